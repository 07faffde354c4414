/*
 * Writes a UserBean into the store through a chain of native collect calls that must run in one
 * fixed order. The first call carries PUT_FLAG_FIRST, the middle ones pass 0, and only the last
 * carries entity.id with PUT_FLAG_COMPLETE and returns the stored id. Two four-slot string calls
 * come first. A mixed call follows for account, username, token, the converted permission map,
 * three longs and three booleans. Eleven four-long calls carry the remaining numbers and booleans.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

/**
 * Writes a UserBean in several collect calls; the last one holds the first ten values and completes the put.
 */
public final class UserBeanCursor extends Cursor<UserBean> {
    /**
     * The store calls this through UserBean_.__CURSOR_FACTORY to get a cursor bound to a
     * transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<UserBean> {
        @Override
        public Cursor<UserBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserBeanCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Ids are copied from UserBean_ once, so each collect slot below names the model id declared
     * there; for example, __ID_username is 94.
     */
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
    private static final int __ID_nickname = UserBean_.nickname.id;
    private static final int __ID_refreshToken = UserBean_.refreshToken.id;
    private static final int __ID_notStartTasks = UserBean_.notStartTasks.id;
    private static final int __ID_job = UserBean_.job.id;
    private static final int __ID_jobId = UserBean_.jobId.id;
    private static final int __ID_isDefaultRole = UserBean_.isDefaultRole.id;
    private static final int __ID_email = UserBean_.email.id;
    private static final int __ID_roleName = UserBean_.roleName.id;
    private static final int __ID_userPic = UserBean_.userPic.id;
    private static final int __ID_missionAdd = UserBean_.missionAdd.id;
    private static final int __ID_workOrderAdd = UserBean_.workOrderAdd.id;
    private static final int __ID_workOrderList = UserBean_.workOrderList.id;
    private static final int __ID_qualityList = UserBean_.qualityList.id;
    private static final int __ID_qualityUpdate = UserBean_.qualityUpdate.id;
    private static final int __ID_produceTaskList = UserBean_.produceTaskList.id;
    private static final int __ID_workshopList = UserBean_.workshopList.id;
    private static final int __ID_transactionList = UserBean_.transactionList.id;
    private static final int __ID_produceProcessList = UserBean_.produceProcessList.id;
    private static final int __ID_toolList = UserBean_.toolList.id;
    private static final int __ID_listPickMaterial = UserBean_.listPickMaterial.id;
    private static final int __ID_submitPickMaterial = UserBean_.submitPickMaterial.id;
    private static final int __ID_addPoll = UserBean_.addPoll.id;
    private static final int __ID_stockOutList = UserBean_.stockOutList.id;
    private static final int __ID_stockInListStockIn = UserBean_.stockInListStockIn.id;
    private static final int __ID_appAddQcTask = UserBean_.appAddQcTask.id;
    private static final int __ID_appKanban = UserBean_.appKanban.id;
    private static final int __ID_selectMayInStockListOfAPP = UserBean_.selectMayInStockListOfAPP.id;
    private static final int __ID_submitProductionStockIn = UserBean_.submitProductionStockIn.id;
    private static final int __ID_selectMarketStockOutList = UserBean_.selectMarketStockOutList.id;
    private static final int __ID_materialRequisitionList = UserBean_.materialRequisitionList.id;
    private static final int __ID_stockIn = UserBean_.stockIn.id;
    private static final int __ID_stockOut = UserBean_.stockOut.id;
    private static final int __ID_pickTool = UserBean_.pickTool.id;
    private static final int __ID_calculateSalary = UserBean_.calculateSalary.id;
    private static final int __ID_inventory = UserBean_.inventory.id;
    private static final int __ID_toolStockOut = UserBean_.toolStockOut.id;
    private static final int __ID_toolStockIn = UserBean_.toolStockIn.id;
    private static final int __ID_toolWorkOrderList = UserBean_.toolWorkOrderList.id;
    private static final int __ID_submitPlanForLeader = UserBean_.submitPlanForLeader.id;
    private static final int __ID_listReworkPlan = UserBean_.listReworkPlan.id;
    private static final int __ID_qcTask1 = UserBean_.qcTask1.id;
    private static final int __ID_qcTask2 = UserBean_.qcTask2.id;
    private static final int __ID_qcTask3 = UserBean_.qcTask3.id;
    private static final int __ID_qcTask4 = UserBean_.qcTask4.id;
    private static final int __ID_qcTask5 = UserBean_.qcTask5.id;
    private static final int __ID_btnProductionPlanListDeviceDispatchGroup = UserBean_.btnProductionPlanListDeviceDispatchGroup.id;
    private static final int __ID_btnBusinessOrderDispatchListBusinessOrderDispatch = UserBean_.btnBusinessOrderDispatchListBusinessOrderDispatch.id;
    private static final int __ID_pushType = UserBean_.pushType.id;
    /**
     * One converter per cursor turns the permission map into bytes during put.
     */
    private final StringFlexMapConverter btnPermissionConverter = new StringFlexMapConverter();

    public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserBean entity) {
        // Reads the id through the shared getter from UserBean_; the result is 0 for an object
        // never put.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserBean entity) {
        // The fields saved on login go first, in calls of a fixed number of values each, strings first.
        String nickname = entity.nickname;
        // Each nullable field gets its model id or 0. A slot with id 0 is skipped, so null values
        // are left out of the stored object.
        int __id_nickname = nickname != null ? __ID_nickname : 0;
        String refreshToken = entity.refreshToken;
        int __id_refreshToken = refreshToken != null ? __ID_refreshToken : 0;
        String notStartTasks = entity.notStartTasks;
        int __id_notStartTasks = notStartTasks != null ? __ID_notStartTasks : 0;
        String job = entity.job;
        int __id_job = job != null ? __ID_job : 0;
        String email = entity.email;
        int __id_email = email != null ? __ID_email : 0;
        String roleName = entity.roleName;
        int __id_roleName = roleName != null ? __ID_roleName : 0;
        String userPic = entity.userPic;
        int __id_userPic = userPic != null ? __ID_userPic : 0;
        // Only this first call sets PUT_FLAG_FIRST and passes 0 as the key. The seven strings fill
        // this call and the next, whose fourth slot is unused.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_nickname, nickname, __id_refreshToken, refreshToken, __id_notStartTasks, notStartTasks, __id_job, job);
        // Second string call: email, roleName, userPic, and an empty fourth slot given id 0 and
        // null.
        collect400000(cursor, 0, 0,
                __id_email, email, __id_roleName, roleName, __id_userPic, userPic, 0, null);
        String account = entity.account;
        int __id1 = account != null ? __ID_account : 0;
        String username = entity.username;
        int __id2 = username != null ? __ID_username : 0;
        String token = entity.token;
        int __id4 = token != null ? __ID_token : 0;
        // The map is converted only when non-null; a null map yields id 0 and a null byte value.
        Map<String, Boolean> btnPermission = entity.btnPermission;
        int __id11 = btnPermission != null ? __ID_btnPermission : 0;
        Long subscriptionId = entity.subscriptionId;
        int __id6 = subscriptionId != null ? __ID_subscriptionId : 0;
        Boolean autoLogin = entity.autoLogin;
        int __id5 = autoLogin != null ? __ID_autoLogin : 0;
        Boolean isAccumulate = entity.isAccumulate;
        int __id7 = isAccumulate != null ? __ID_isAccumulate : 0;

        // Slot layout here is three strings, one byte array, three longs, three int slots, one
        // float and one double; the last two pairs are unused. userId, organizationId and
        // isOrgLeader are primitives, always sent under their fixed ids. Wrapper values are sent
        // only when non-null, and booleans travel as 1 or 0. For example, autoLogin null gives id
        // 0 and value 0, while TRUE gives id 97 and 1.
        collect313311(cursor, 0, 0,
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
        // jobId and pushType are sent as long slots. A null Integer gets id 0 and value 0, so it
        // is not stored.
        Integer jobId = entity.jobId;
        int __id_jobId = jobId != null ? __ID_jobId : 0;
        Integer pushType = entity.pushType;
        int __id_pushType = pushType != null ? __ID_pushType : 0;
        Boolean isDefaultRole = entity.isDefaultRole;
        int __id_isDefaultRole = isDefaultRole != null ? __ID_isDefaultRole : 0;
        // From here each call carries exactly four long slots, with booleans as 1 or 0; missionAdd
        // fills the fourth slot of this first one.
        collect004000(cursor, 0, 0,
                __id_jobId, __id_jobId != 0 ? jobId : 0,
                __id_pushType, __id_pushType != 0 ? pushType : 0,
                __id_isDefaultRole, __id_isDefaultRole != 0 && isDefaultRole ? 1 : 0,
                __ID_missionAdd, entity.missionAdd ? 1 : 0);
        // The eleven four-slot calls carry 41 values: jobId, pushType, isDefaultRole and 38
        // primitive booleans.
        collect004000(cursor, 0, 0,
                __ID_workOrderAdd, entity.workOrderAdd ? 1 : 0,
                __ID_workOrderList, entity.workOrderList ? 1 : 0,
                __ID_qualityList, entity.qualityList ? 1 : 0,
                __ID_qualityUpdate, entity.qualityUpdate ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_produceTaskList, entity.produceTaskList ? 1 : 0,
                __ID_workshopList, entity.workshopList ? 1 : 0,
                __ID_transactionList, entity.transactionList ? 1 : 0,
                __ID_produceProcessList, entity.produceProcessList ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_toolList, entity.toolList ? 1 : 0,
                __ID_listPickMaterial, entity.listPickMaterial ? 1 : 0,
                __ID_submitPickMaterial, entity.submitPickMaterial ? 1 : 0,
                __ID_addPoll, entity.addPoll ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_stockOutList, entity.stockOutList ? 1 : 0,
                __ID_stockInListStockIn, entity.stockInListStockIn ? 1 : 0,
                __ID_appAddQcTask, entity.appAddQcTask ? 1 : 0,
                __ID_appKanban, entity.appKanban ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_selectMayInStockListOfAPP, entity.selectMayInStockListOfAPP ? 1 : 0,
                __ID_submitProductionStockIn, entity.submitProductionStockIn ? 1 : 0,
                __ID_selectMarketStockOutList, entity.selectMarketStockOutList ? 1 : 0,
                __ID_materialRequisitionList, entity.materialRequisitionList ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_stockIn, entity.stockIn ? 1 : 0,
                __ID_stockOut, entity.stockOut ? 1 : 0,
                __ID_pickTool, entity.pickTool ? 1 : 0,
                __ID_calculateSalary, entity.calculateSalary ? 1 : 0);
        // Each middle call passes 0 as key and 0 as flags, so it only adds values to the put
        // opened by the first call.
        collect004000(cursor, 0, 0,
                __ID_inventory, entity.inventory ? 1 : 0,
                __ID_toolStockOut, entity.toolStockOut ? 1 : 0,
                __ID_toolStockIn, entity.toolStockIn ? 1 : 0,
                __ID_toolWorkOrderList, entity.toolWorkOrderList ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_submitPlanForLeader, entity.submitPlanForLeader ? 1 : 0,
                __ID_listReworkPlan, entity.listReworkPlan ? 1 : 0,
                __ID_qcTask1, entity.qcTask1 ? 1 : 0,
                __ID_qcTask2, entity.qcTask2 ? 1 : 0);
        collect004000(cursor, 0, 0,
                __ID_qcTask3, entity.qcTask3 ? 1 : 0,
                __ID_qcTask4, entity.qcTask4 ? 1 : 0,
                __ID_qcTask5, entity.qcTask5 ? 1 : 0,
                __ID_btnProductionPlanListDeviceDispatchGroup, entity.btnProductionPlanListDeviceDispatchGroup ? 1 : 0);
        // String values precede the scalar-only calls; the last call completes the put.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_btnBusinessOrderDispatchListBusinessOrderDispatch, entity.btnBusinessOrderDispatchListBusinessOrderDispatch ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);

        // Writing the id back means a second put of the same object replaces its row rather than
        // adding one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
