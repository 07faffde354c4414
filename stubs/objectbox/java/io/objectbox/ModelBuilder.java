// Stand-in for ObjectBox's ModelBuilder (its native library isn't served for Arm): writes down the
// model MyObjectBox describes, one line of text per call, and returns it as bytes.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * The model is kept as plain text lines in this stub, unlike ObjectBox, which encodes it as a
 * FlatBuffers binary that its native store reads.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private void add(String what, Object... values) {
        model.append(what);
        for (Object value : values) model.append(' ').append(value);
        model.append('\n');
    }

    public void lastEntityId(int id, long uid) {
        add("lastEntityId", id, uid);
    }

    public void lastIndexId(int id, long uid) {
        add("lastIndexId", id, uid);
    }

    public void lastRelationId(int id, long uid) {
        add("lastRelationId", id, uid);
    }

    public EntityBuilder entity(String name) {
        add("entity", name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            add("id", id, uid);
            return this;
        }

        public void lastPropertyId(int id, long uid) {
            add("lastPropertyId", id, uid);
        }

        public void flags(int flags) {
            add("flags", flags);
        }

        public PropertyBuilder property(String name, int type) {
            add("property", name, type);
            return new PropertyBuilder();
        }

        public void entityDone() {
            add("entityDone");
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            add("propertyId", id, uid);
            return this;
        }

        public void flags(int flags) {
            add("propertyFlags", flags);
        }
    }
}
