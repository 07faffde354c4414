// Stand-in for ObjectBox's BoxStoreBuilder (its native library isn't served for Arm): gathers the
// entities and puts the store's file under the Android context's files dir.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;

    /** The model is not read: the stand-in store takes each entity's properties from its EntityInfo. */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        directory = new File(context.getFilesDir(), "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(new File(directory, "data"), entities);
    }
}
