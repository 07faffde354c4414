/*
 * Static description of the OSSToken entity, read by the store and by OSSTokenCursor: its names,
 * entity id 2, one Property per field, the id getter and the cursor factory. The constants are
 * built in textual order, so __INSTANCE exists before the Property objects that reference it. The
 * static block that fills __ALL_PROPERTIES runs only after all of them are set.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

public final class OSSToken_ implements EntityInfo<OSSToken> {

    public static final String __DB_NAME = "OSSToken";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "OSSToken";
    public static final Class<OSSToken> __ENTITY_CLASS = OSSToken.class;

    public static final io.objectbox.Property<OSSToken>[] __ALL_PROPERTIES;
    public static final io.objectbox.Property<OSSToken> __ID_PROPERTY;
    public static final OSSToken_ __INSTANCE = new OSSToken_();

    /**
     * Arguments are the owning info, the ordinal in __ALL_PROPERTIES, the model property id, the
     * Java type and the name; the id property also passes true and its database name. The model id
     * must equal the one in MyObjectBox; for example, date is 9 there and here.
     */
    public static final io.objectbox.Property<OSSToken> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<OSSToken> stsToken = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "stsToken");
    public static final io.objectbox.Property<OSSToken> accessKeySecret = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "accessKeySecret");
    public static final io.objectbox.Property<OSSToken> baseURL = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "baseURL");
    public static final io.objectbox.Property<OSSToken> bucket = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "bucket");
    public static final io.objectbox.Property<OSSToken> region = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "region");
    public static final io.objectbox.Property<OSSToken> accessKeyId = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "accessKeyId");
    public static final io.objectbox.Property<OSSToken> endpoint = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "endpoint");
    public static final io.objectbox.Property<OSSToken> date = new io.objectbox.Property<>(__INSTANCE, 8, 9, Long.class, "date");

    @Override
    public Class<OSSToken> getEntityClass() {
        return OSSToken.class;
    }

    @Override
    public String getEntityName() {
        return "OSSToken";
    }

    @Override
    public String getDbName() {
        return "OSSToken";
    }

    @Override
    public io.objectbox.Property<OSSToken>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<OSSToken> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OSSToken> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<OSSToken> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    /**
     * Reads the package-private id field directly, which keeps this class in the same package as
     * OSSToken. An unsaved object gives 0.
     */
    static final class OSSTokenIdGetter implements IdGetter<OSSToken> {
        @Override
        public long getId(OSSToken object) {
            return object.id;
        }
    }
    static final OSSTokenIdGetter __ID_GETTER = new OSSTokenIdGetter();

    /**
     * Creating the nested Factory does not initialise OSSTokenCursor's own static fields; that
     * happens only when a cursor is first made.
     */
    public static final io.objectbox.internal.CursorFactory<OSSToken> __CURSOR_FACTORY = new OSSTokenCursor.Factory();

    static {
        // Array order must follow the ordinals 0 to 8 passed above, with id first at ordinal 0.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                stsToken,
                accessKeySecret,
                baseURL,
                bucket,
                region,
                accessKeyId,
                endpoint,
                date
        };
        __ID_PROPERTY = id;
    }

}
