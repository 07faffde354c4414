/*
 * Writes UserBean objects into an ObjectBox store without reflection. Static fields cache each
 * property's id from UserBean_, and put spreads the entity's fields over a sequence of collect
 * calls on the native cursor handle. Each call carries a fixed number of string slots and scalar
 * slots. The final call also passes entity.id and returns the id the store assigned, which put
 * copies back into the entity. Factory lets the store build this cursor for a given transaction
 * and native handle.
 */
package com.veldevel.visualization.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - do not modify.
 * Cursor implementation for {@link UserBean}. Generated to avoid reflection APIs.
 */
@SuppressWarnings("unused")
public final class UserBeanCursor extends Cursor<UserBean> {
    /**
     * Reads the id field of a UserBean for getId, without reflection.
     */
    private final static UserBean_.UserBeanIdGetter ID_GETTER = UserBean_.__ID_GETTER;


    /**
     * Property ids looked up once when the class loads. put passes one of these beside each value,
     * and passes 0 in its place when a value should not be written.
     */
    private final static int __ID_account = UserBean_.account.id;
    private final static int __ID_nickname = UserBean_.nickname.id;
    private final static int __ID_userId = UserBean_.userId.id;
    private final static int __ID_token = UserBean_.token.id;
    private final static int __ID_refreshToken = UserBean_.refreshToken.id;
    private final static int __ID_autoLogin = UserBean_.autoLogin.id;
    private final static int __ID_notStartTasks = UserBean_.notStartTasks.id;
    private final static int __ID_job = UserBean_.job.id;
    private final static int __ID_jobId = UserBean_.jobId.id;
    private final static int __ID_subscriptionId = UserBean_.subscriptionId.id;
    private final static int __ID_isDefaultRole = UserBean_.isDefaultRole.id;
    private final static int __ID_email = UserBean_.email.id;
    private final static int __ID_roleName = UserBean_.roleName.id;
    private final static int __ID_userPic = UserBean_.userPic.id;
    private final static int __ID_missionAdd = UserBean_.missionAdd.id;
    private final static int __ID_workOrderAdd = UserBean_.workOrderAdd.id;
    private final static int __ID_workOrderList = UserBean_.workOrderList.id;
    private final static int __ID_qualityList = UserBean_.qualityList.id;
    private final static int __ID_qualityUpdate = UserBean_.qualityUpdate.id;
    private final static int __ID_produceTaskList = UserBean_.produceTaskList.id;
    private final static int __ID_workshopList = UserBean_.workshopList.id;
    private final static int __ID_transactionList = UserBean_.transactionList.id;
    private final static int __ID_produceProcessList = UserBean_.produceProcessList.id;
    private final static int __ID_toolList = UserBean_.toolList.id;
    private final static int __ID_listPickMaterial = UserBean_.listPickMaterial.id;
    private final static int __ID_submitPickMaterial = UserBean_.submitPickMaterial.id;
    private final static int __ID_addPoll = UserBean_.addPoll.id;
    private final static int __ID_stockOutList = UserBean_.stockOutList.id;
    private final static int __ID_stockInListStockIn = UserBean_.stockInListStockIn.id;
    private final static int __ID_appAddQcTask = UserBean_.appAddQcTask.id;
    private final static int __ID_appKanban = UserBean_.appKanban.id;
    private final static int __ID_selectMayInStockListOfAPP = UserBean_.selectMayInStockListOfAPP.id;
    private final static int __ID_submitProductionStockIn = UserBean_.submitProductionStockIn.id;
    private final static int __ID_selectMarketStockOutList = UserBean_.selectMarketStockOutList.id;
    private final static int __ID_materialRequisitionList = UserBean_.materialRequisitionList.id;
    private final static int __ID_stockIn = UserBean_.stockIn.id;
    private final static int __ID_stockOut = UserBean_.stockOut.id;
    private final static int __ID_pickTool = UserBean_.pickTool.id;
    private final static int __ID_calculateSalary = UserBean_.calculateSalary.id;
    private final static int __ID_inventory = UserBean_.inventory.id;
    private final static int __ID_toolStockOut = UserBean_.toolStockOut.id;
    private final static int __ID_toolStockIn = UserBean_.toolStockIn.id;
    private final static int __ID_toolWorkOrderList = UserBean_.toolWorkOrderList.id;
    private final static int __ID_submitPlanForLeader = UserBean_.submitPlanForLeader.id;
    private final static int __ID_listReworkPlan = UserBean_.listReworkPlan.id;
    private final static int __ID_qcTask1 = UserBean_.qcTask1.id;
    private final static int __ID_qcTask2 = UserBean_.qcTask2.id;
    private final static int __ID_qcTask3 = UserBean_.qcTask3.id;
    private final static int __ID_qcTask4 = UserBean_.qcTask4.id;
    private final static int __ID_qcTask5 = UserBean_.qcTask5.id;
    private final static int __ID_btnProductionPlanListDeviceDispatchGroup = UserBean_.btnProductionPlanListDeviceDispatchGroup.id;
    private final static int __ID_btnBusinessOrderDispatchListBusinessOrderDispatch = UserBean_.btnBusinessOrderDispatchListBusinessOrderDispatch.id;
    private final static int __ID_isOrgLeader = UserBean_.isOrgLeader.id;
    private final static int __ID_organizationId = UserBean_.organizationId.id;
    private final static int __ID_pushType = UserBean_.pushType.id;

    /**
     * Delegates to ID_GETTER, so it returns entity.id exactly as stored in the object, which is 0
     * for an object that has not been put yet.
     */
    @Override
    public final long getId(UserBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds this cursor to the transaction and the native cursor handle, using the UserBean entity
     * metadata from UserBean_.
     */
    public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBean_.__INSTANCE, boxStore);
    }

    /**
     * Each collect call must run in this order within one put. The first call passes 1 as its flag
     * argument, the middle calls pass 0, and the last call passes 2 together with entity.id. A
     * call only sends the properties listed in its own arguments.
     */
    @Override
    public final long put(UserBean entity) {
        String account = entity.account;
        // A null string gets property id 0, so that slot is skipped and the property is stored as
        // absent rather than as an empty string.
        int __id1 = account != null ? __ID_account : 0;
        String nickname = entity.nickname;
        int __id2 = nickname != null ? __ID_nickname : 0;
        String token = entity.token;
        int __id3 = token != null ? __ID_token : 0;
        String refreshToken = entity.refreshToken;
        int __id4 = refreshToken != null ? __ID_refreshToken : 0;
        // This first batch carries four strings and is the only call that passes 1 as its flag
        // argument.
        collect400000(cursor, 0, 1,
                __id1, account, __id2, nickname, __id3, token, __id4, refreshToken);

        String notStartTasks = entity.notStartTasks;
        int __id5 = notStartTasks != null ? __ID_notStartTasks : 0;
        String job = entity.job;
        int __id6 = job != null ? __ID_job : 0;
        String email = entity.email;
        int __id7 = email != null ? __ID_email : 0;
        String roleName = entity.roleName;
        int __id8 = roleName != null ? __ID_roleName : 0;
        // Second batch of four nullable strings, following the same null rule as the first.
        collect400000(cursor, 0, 0,
                __id5, notStartTasks, __id6, job, __id7, email, __id8, roleName);

        // userPic is the only string here. The other three string or byte slots of this call are
        // sent as 0 and null, so they are unused.
        String userPic = entity.userPic;
        int __id9 = userPic != null ? __ID_userPic : 0;
        Long subscriptionId = entity.subscriptionId;
        int __id10 = subscriptionId != null ? __ID_subscriptionId : 0;
        Long organizationId = entity.organizationId;
        int __id11 = organizationId != null ? __ID_organizationId : 0;
        Integer jobId = entity.jobId;
        int __id12 = jobId != null ? __ID_jobId : 0;
        Integer pushType = entity.pushType;
        int __id13 = pushType != null ? __ID_pushType : 0;
        // Mixed scalars. For example, when subscriptionId is null, __id10 is 0 and a literal 0 is
        // passed instead of the Long, so the Long is never unboxed, which would throw
        // NullPointerException. userId is primitive and always written. autoLogin travels as 1 or
        // 0. The trailing 0 slots carry nothing.
        collect313311(cursor, 0, 0,
                __id9, userPic, 0, null, 0, null, 0, null,
                __ID_userId, entity.userId, __id10, __id10 != 0 ? subscriptionId : 0, __id11, __id11 != 0 ? organizationId : 0, __id12, __id12 != 0 ? jobId : 0,
                __id13, __id13 != 0 ? pushType : 0, __ID_autoLogin, entity.autoLogin ? 1 : 0, 0, 0, 0, 0);

        Boolean isDefaultRole = entity.isDefaultRole;
        int __id14 = isDefaultRole != null ? __ID_isDefaultRole : 0;
        // Because the && short-circuits, a null isDefaultRole is not unboxed: its id is 0 and its
        // value 0. For example, Boolean.FALSE gives __id14 set to the property id and a value of
        // 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 && isDefaultRole ? 1 : 0, __ID_missionAdd, entity.missionAdd ? 1 : 0, __ID_workOrderAdd, entity.workOrderAdd ? 1 : 0, __ID_workOrderList, entity.workOrderList ? 1 : 0,
                __ID_qualityList, entity.qualityList ? 1 : 0, __ID_qualityUpdate, entity.qualityUpdate ? 1 : 0, 0, 0, 0, 0);

        // From here the string slots are empty. Each call carries six boolean flags as 1 or 0 in
        // its six scalar slots, leaving the two trailing pairs as 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_produceTaskList, entity.produceTaskList ? 1 : 0, __ID_workshopList, entity.workshopList ? 1 : 0, __ID_transactionList, entity.transactionList ? 1 : 0, __ID_produceProcessList, entity.produceProcessList ? 1 : 0,
                __ID_toolList, entity.toolList ? 1 : 0, __ID_listPickMaterial, entity.listPickMaterial ? 1 : 0, 0, 0, 0, 0);

        // Next six permission flags, same layout as the call before.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_submitPickMaterial, entity.submitPickMaterial ? 1 : 0, __ID_addPoll, entity.addPoll ? 1 : 0, __ID_stockOutList, entity.stockOutList ? 1 : 0, __ID_stockInListStockIn, entity.stockInListStockIn ? 1 : 0,
                __ID_appAddQcTask, entity.appAddQcTask ? 1 : 0, __ID_appKanban, entity.appKanban ? 1 : 0, 0, 0, 0, 0);

        // Next six flags, same layout.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_selectMayInStockListOfAPP, entity.selectMayInStockListOfAPP ? 1 : 0, __ID_submitProductionStockIn, entity.submitProductionStockIn ? 1 : 0, __ID_selectMarketStockOutList, entity.selectMarketStockOutList ? 1 : 0, __ID_materialRequisitionList, entity.materialRequisitionList ? 1 : 0,
                __ID_stockIn, entity.stockIn ? 1 : 0, __ID_stockOut, entity.stockOut ? 1 : 0, 0, 0, 0, 0);
        // Next six flags, same layout.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_pickTool, entity.pickTool ? 1 : 0, __ID_calculateSalary, entity.calculateSalary ? 1 : 0, __ID_inventory, entity.inventory ? 1 : 0, __ID_toolStockOut, entity.toolStockOut ? 1 : 0,
                __ID_toolStockIn, entity.toolStockIn ? 1 : 0, __ID_toolWorkOrderList, entity.toolWorkOrderList ? 1 : 0, 0, 0, 0, 0);
        // Next six flags, same layout.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_submitPlanForLeader, entity.submitPlanForLeader ? 1 : 0, __ID_listReworkPlan, entity.listReworkPlan ? 1 : 0, __ID_qcTask1, entity.qcTask1 ? 1 : 0, __ID_qcTask2, entity.qcTask2 ? 1 : 0,
                __ID_qcTask3, entity.qcTask3 ? 1 : 0, __ID_qcTask4, entity.qcTask4 ? 1 : 0, 0, 0, 0, 0);
        // The closing call takes entity.id and the remaining four flags. With an id of 0 the store
        // assigns a new id. With an existing id the stored object with that id is overwritten. It
        // returns the id actually used.
        long __assignedId = collect004000(cursor, entity.id, 2,
                __ID_qcTask5, entity.qcTask5 ? 1 : 0, __ID_btnProductionPlanListDeviceDispatchGroup, entity.btnProductionPlanListDeviceDispatchGroup ? 1 : 0, __ID_btnBusinessOrderDispatchListBusinessOrderDispatch, entity.btnBusinessOrderDispatchListBusinessOrderDispatch ? 1 : 0, __ID_isOrgLeader, entity.isOrgLeader ? 1 : 0);
        // Writes the id back so a later put of the same object updates it instead of inserting a
        // duplicate.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Handed to the store so it can create a UserBeanCursor for each transaction that needs one.
     */
    @Internal
    static final class Factory implements CursorFactory<UserBean> {
        @Override
        public Cursor<UserBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserBeanCursor(tx, cursor, boxStore);
        }
    }
}
