/*
 * Describes OSSToken to ObjectBox: its names, entity id 2, one Property per field, the id getter
 * and the cursor factory. MyObjectBox registers __INSTANCE, and OSSTokenCursor reads the property
 * ids from the static Property fields.
 */
package com.veldevel.visualization.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OSSToken_ implements EntityInfo<OSSToken> {

public static final String __DB_NAME = "OSSToken";

public static final int __ENTITY_ID = 2;

public static final String __ENTITY_NAME = "OSSToken";

public static final Class<OSSToken> __ENTITY_CLASS = OSSToken.class;

public static final CursorFactory<OSSToken> __CURSOR_FACTORY = new OSSTokenCursor.Factory();

@Internal
static final OSSTokenIdGetter __ID_GETTER = new OSSTokenIdGetter();

/**
 * Declared before the Property fields because each one passes __INSTANCE; static fields initialize
 * in text order, so moving it below them would leave them holding null.
 */
public final static OSSToken_ __INSTANCE = new OSSToken_();

/**
 * The second argument matches the property's index in __ALL_PROPERTIES and the third its id in
 * MyObjectBox; true marks id as the id property.
 */
public final static Property<OSSToken> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public final static Property<OSSToken> stsToken = new Property<>(__INSTANCE, 1, 2, String.class, "stsToken");

public final static Property<OSSToken> accessKeySecret = new Property<>(__INSTANCE, 2, 3, String.class, "accessKeySecret");

public final static Property<OSSToken> baseURL = new Property<>(__INSTANCE, 3, 4, String.class, "baseURL");

public final static Property<OSSToken> bucket = new Property<>(__INSTANCE, 4, 5, String.class, "bucket");

public final static Property<OSSToken> region = new Property<>(__INSTANCE, 5, 6, String.class, "region");

public final static Property<OSSToken> accessKeyId = new Property<>(__INSTANCE, 6, 7, String.class, "accessKeyId");

public final static Property<OSSToken> endpoint = new Property<>(__INSTANCE, 7, 8, String.class, "endpoint");

/**
 * Long rather than long, so date may be null.
 */
public final static Property<OSSToken> date = new Property<>(__INSTANCE, 8, 9, Long.class, "date");

/**
 * Listed in ordinal order, 0 to 8.
 */
@SuppressWarnings("unchecked")
public final static Property<OSSToken>[] __ALL_PROPERTIES = new Property[]{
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

public final static Property<OSSToken> __ID_PROPERTY = id;

@Override
public Class<OSSToken> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Property<OSSToken>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<OSSToken> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<OSSToken> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<OSSToken> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

/**
 * Reads the id field directly, which works because both classes share a package and the field is
 * package-private.
 */
@Internal
static final class OSSTokenIdGetter implements IdGetter<OSSToken> {

        @Override
        public long getId(OSSToken object) {
            return object.id;
        }
}
}
