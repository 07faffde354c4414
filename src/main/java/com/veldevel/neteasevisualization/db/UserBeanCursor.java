package com.veldevel.neteasevisualization.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

/**
 * Writes a UserBean in one collect call that holds all ten values.
 */
public final class UserBeanCursor extends Cursor<UserBean> {
    static final class Factory implements CursorFactory<UserBean> {
        @Override
        public Cursor<UserBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final UserBean_.UserBeanIdGetter ID_GETTER = UserBean_.__ID_GETTER;

    private static final int __ID_account = UserBean_.account.id;
    private static final int __ID_username = UserBean_.username.id;
    private static final int __ID_userId = UserBean_.userId.id;
    private static final int __ID_token = UserBean_.token.id;
    private static final int __ID_autoLogin = UserBean_.autoLogin.id;
    private static final int __ID_subscriptionId = UserBean_.subscriptionId.id;
    private static final int __ID_isAccumulate = UserBean_.isAccumulate.id;
    private static final int __ID_isOrgLeader = UserBean_.isOrgLeader.id;
    private static final int __ID_organizationId = UserBean_.organizationId.id;
    private static final int __ID_btnPermission = UserBean_.btnPermission.id;
    /**
     * Holds its own converter per cursor, so no converter is shared between threads.
     */
    private final StringFlexMapConverter btnPermissionConverter = new StringFlexMapConverter();

    public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserBean entity) {
        String account = entity.account;
        int __id1 = account != null ? __ID_account : 0;
        String username = entity.username;
        int __id2 = username != null ? __ID_username : 0;
        String token = entity.token;
        int __id4 = token != null ? __ID_token : 0;
        Map<String, Boolean> btnPermission = entity.btnPermission;
        int __id11 = btnPermission != null ? __ID_btnPermission : 0;
        Long subscriptionId = entity.subscriptionId;
        int __id6 = subscriptionId != null ? __ID_subscriptionId : 0;
        Boolean autoLogin = entity.autoLogin;
        int __id5 = autoLogin != null ? __ID_autoLogin : 0;
        Boolean isAccumulate = entity.isAccumulate;
        int __id7 = isAccumulate != null ? __ID_isAccumulate : 0;

        // Both flags in a single call, because the whole entity fits in one put.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE | PUT_FLAG_FIRST,
                __id1, account,
                __id2, username,
                __id4, token,
                __id11, __id11 != 0 ? btnPermissionConverter.convertToDatabaseValue(btnPermission) : null,
                __ID_userId, entity.userId,
                __id6, __id6 != 0 ? subscriptionId : 0,
                __ID_organizationId, entity.organizationId,
                __id5, __id5 != 0 && autoLogin ? 1 : 0,
                __id7, __id7 != 0 && isAccumulate ? 1 : 0,
                __ID_isOrgLeader, entity.isOrgLeader ? 1 : 0,
                0, 0,
                0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }
}
