package com.veldevel.neteasevisualization.db;

import io.objectbox.EntityInfo;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.IdGetter;

import java.util.Map;

/**
 * Static metadata for UserBean; its property ids, such as 94 and 97, must match MyObjectBox
 * exactly.
 */
public final class UserBean_ implements EntityInfo<UserBean> {

    public static final String __DB_NAME = "UserBean";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "UserBean";
    public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

    public static final io.objectbox.Property<UserBean>[] __ALL_PROPERTIES;
    public static final io.objectbox.Property<UserBean> __ID_PROPERTY;
    public static final UserBean_ __INSTANCE = new UserBean_();

    public static final io.objectbox.Property<UserBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<UserBean> account = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "account");
    public static final io.objectbox.Property<UserBean> username = new io.objectbox.Property<>(__INSTANCE, 2, 94, String.class, "username");
    public static final io.objectbox.Property<UserBean> userId = new io.objectbox.Property<>(__INSTANCE, 3, 11, long.class, "userId");
    public static final io.objectbox.Property<UserBean> token = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "token");
    public static final io.objectbox.Property<UserBean> autoLogin = new io.objectbox.Property<>(__INSTANCE, 5, 97, Boolean.class, "autoLogin");
    public static final io.objectbox.Property<UserBean> subscriptionId = new io.objectbox.Property<>(__INSTANCE, 6, 17, Long.class, "subscriptionId");
    public static final io.objectbox.Property<UserBean> isAccumulate = new io.objectbox.Property<>(__INSTANCE, 7, 84, Boolean.class, "isAccumulate");
    public static final io.objectbox.Property<UserBean> isOrgLeader = new io.objectbox.Property<>(__INSTANCE, 8, 18, boolean.class, "isOrgLeader");
    public static final io.objectbox.Property<UserBean> organizationId = new io.objectbox.Property<>(__INSTANCE, 9, 19, long.class, "organizationId");
    /**
     * The store column is byte[], and StringFlexMapConverter maps it to and from Map.
     */
    public static final io.objectbox.Property<UserBean> btnPermission = new io.objectbox.Property<>(__INSTANCE, 10, 95, byte[].class, "btnPermission", false, "btnPermission", StringFlexMapConverter.class, Map.class);

    @Override
    public Class<UserBean> getEntityClass() {
        return UserBean.class;
    }

    @Override
    public String getEntityName() {
        return "UserBean";
    }

    @Override
    public String getDbName() {
        return "UserBean";
    }

    @Override
    public io.objectbox.Property<UserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<UserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<UserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    static final class UserBeanIdGetter implements IdGetter<UserBean> {
        @Override
        public long getId(UserBean object) {
            return object.id;
        }
    }
    static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

    /**
     * Declared after __ID_GETTER, which UserBeanCursor reads while its class loads.
     */
    public static final io.objectbox.internal.CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

    static {
        // The order follows the ordinals 0 to 10 given above.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                account,
                username,
                userId,
                token,
                autoLogin,
                subscriptionId,
                isAccumulate,
                isOrgLeader,
                organizationId,
                btnPermission
        };
        __ID_PROPERTY = id;
    }

}
