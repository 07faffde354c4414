/*
 * Describes the stored UserBean entity to ObjectBox: its database name, entity id, one Property
 * descriptor per persisted field, which of them is the id, how to read an entity's id, and which
 * cursor factory to use. Every descriptor is a static constant built once when the class
 * initializes, and each interface method just returns one of them. Each Property carries the
 * owning entity info, its position, its model id, its Java type and its stored name, so the
 * constants can also serve as typed references to fields when building queries.
 */
package com.veldevel.visualization.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserBean_ implements EntityInfo<UserBean> {

    /**
     * The database name and the entity name are the same string, so getDbName and getEntityName
     * return equal values.
     */
    public final static String __DB_NAME = "UserBean";
    /**
     * Model id of this entity; it has to match the id recorded for UserBean in the stored model.
     */
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "UserBean";
    public final static Class<UserBean> __ENTITY_CLASS = UserBean.class;
    /**
     * Handed to ObjectBox through getCursorFactory so it can create cursors that read and write
     * UserBean objects.
     */
    public final static CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

    /**
     * Shared, stateless id reader returned by getIdGetter.
     */
    @Internal
    static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

    /**
     * Must be declared before the Property constants, because static initializers run in text
     * order and every Property below receives __INSTANCE; declared later, they would get null.
     */
    public static final UserBean_ __INSTANCE = new UserBean_();

    /**
     * Ordinal 0, model id 1; the true argument marks it as the id property, and the last argument
     * gives its stored name.
     */
    @Internal
    public static final Property<UserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The second argument is the ordinal, equal to the field's index in __ALL_PROPERTIES (0 to
     * 55), and the third is its id in the stored model; the two are independent, e.g. account is
     * ordinal 1 with id 2, while userId is ordinal 3 with id 11.
     */
    public static final Property<UserBean> account = new Property<>(__INSTANCE, 1, 2, String.class, "account");
    public static final Property<UserBean> nickname = new Property<>(__INSTANCE, 2, 3, String.class, "nickname");
    public static final Property<UserBean> userId = new Property<>(__INSTANCE, 3, 11, long.class, "userId");
    public static final Property<UserBean> token = new Property<>(__INSTANCE, 4, 4, String.class, "token");
    public static final Property<UserBean> refreshToken = new Property<>(__INSTANCE, 5, 15, String.class, "refreshToken");
    public static final Property<UserBean> autoLogin = new Property<>(__INSTANCE, 6, 10, boolean.class, "autoLogin");
    public static final Property<UserBean> notStartTasks = new Property<>(__INSTANCE, 7, 5, String.class, "notStartTasks");
    public static final Property<UserBean> job = new Property<>(__INSTANCE, 8, 12, String.class, "job");
    /**
     * Declared with a boxed type (as are subscriptionId, isDefaultRole, organizationId and
     * pushType), so the stored value can be null, unlike the primitive long and boolean fields.
     */
    public static final Property<UserBean> jobId = new Property<>(__INSTANCE, 9, 20, Integer.class, "jobId");
    public static final Property<UserBean> subscriptionId = new Property<>(__INSTANCE, 10, 17, Long.class, "subscriptionId");
    public static final Property<UserBean> isDefaultRole = new Property<>(__INSTANCE, 11, 56, Boolean.class, "isDefaultRole");
    public static final Property<UserBean> email = new Property<>(__INSTANCE, 12, 61, String.class, "email");
    public static final Property<UserBean> roleName = new Property<>(__INSTANCE, 13, 62, String.class, "roleName");
    public static final Property<UserBean> userPic = new Property<>(__INSTANCE, 14, 63, String.class, "userPic");
    /**
     * From here through btnBusinessOrderDispatchListBusinessOrderDispatch the flags are primitive
     * boolean, so a flag never set is read as false rather than null.
     */
    public static final Property<UserBean> missionAdd = new Property<>(__INSTANCE, 15, 13, boolean.class, "missionAdd");
    public static final Property<UserBean> workOrderAdd = new Property<>(__INSTANCE, 16, 14, boolean.class, "workOrderAdd");
    public static final Property<UserBean> workOrderList = new Property<>(__INSTANCE, 17, 21, boolean.class, "workOrderList");
    public static final Property<UserBean> qualityList = new Property<>(__INSTANCE, 18, 22, boolean.class, "qualityList");
    public static final Property<UserBean> qualityUpdate = new Property<>(__INSTANCE, 19, 42, boolean.class, "qualityUpdate");
    public static final Property<UserBean> produceTaskList = new Property<>(__INSTANCE, 20, 23, boolean.class, "produceTaskList");
    public static final Property<UserBean> workshopList = new Property<>(__INSTANCE, 21, 24, boolean.class, "workshopList");
    public static final Property<UserBean> transactionList = new Property<>(__INSTANCE, 22, 25, boolean.class, "transactionList");
    public static final Property<UserBean> produceProcessList = new Property<>(__INSTANCE, 23, 26, boolean.class, "produceProcessList");
    public static final Property<UserBean> toolList = new Property<>(__INSTANCE, 24, 27, boolean.class, "toolList");
    public static final Property<UserBean> listPickMaterial = new Property<>(__INSTANCE, 25, 29, boolean.class, "listPickMaterial");
    public static final Property<UserBean> submitPickMaterial = new Property<>(__INSTANCE, 26, 30, boolean.class, "submitPickMaterial");
    public static final Property<UserBean> addPoll = new Property<>(__INSTANCE, 27, 31, boolean.class, "addPoll");
    public static final Property<UserBean> stockOutList = new Property<>(__INSTANCE, 28, 32, boolean.class, "stockOutList");
    public static final Property<UserBean> stockInListStockIn = new Property<>(__INSTANCE, 29, 33, boolean.class, "stockInListStockIn");
    public static final Property<UserBean> appAddQcTask = new Property<>(__INSTANCE, 30, 34, boolean.class, "appAddQcTask");
    public static final Property<UserBean> appKanban = new Property<>(__INSTANCE, 31, 35, boolean.class, "appKanban");
    public static final Property<UserBean> selectMayInStockListOfAPP = new Property<>(__INSTANCE, 32, 36, boolean.class, "selectMayInStockListOfAPP");
    public static final Property<UserBean> submitProductionStockIn = new Property<>(__INSTANCE, 33, 37, boolean.class, "submitProductionStockIn");
    public static final Property<UserBean> selectMarketStockOutList = new Property<>(__INSTANCE, 34, 38, boolean.class, "selectMarketStockOutList");
    public static final Property<UserBean> materialRequisitionList = new Property<>(__INSTANCE, 35, 39, boolean.class, "materialRequisitionList");
    public static final Property<UserBean> stockIn = new Property<>(__INSTANCE, 36, 40, boolean.class, "stockIn");
    public static final Property<UserBean> stockOut = new Property<>(__INSTANCE, 37, 41, boolean.class, "stockOut");
    public static final Property<UserBean> pickTool = new Property<>(__INSTANCE, 38, 43, boolean.class, "pickTool");
    public static final Property<UserBean> calculateSalary = new Property<>(__INSTANCE, 39, 44, boolean.class, "calculateSalary");
    public static final Property<UserBean> inventory = new Property<>(__INSTANCE, 40, 45, boolean.class, "inventory");
    public static final Property<UserBean> toolStockOut = new Property<>(__INSTANCE, 41, 46, boolean.class, "toolStockOut");
    public static final Property<UserBean> toolStockIn = new Property<>(__INSTANCE, 42, 47, boolean.class, "toolStockIn");
    public static final Property<UserBean> toolWorkOrderList = new Property<>(__INSTANCE, 43, 48, boolean.class, "toolWorkOrderList");
    public static final Property<UserBean> submitPlanForLeader = new Property<>(__INSTANCE, 44, 49, boolean.class, "submitPlanForLeader");
    public static final Property<UserBean> listReworkPlan = new Property<>(__INSTANCE, 45, 50, boolean.class, "listReworkPlan");
    public static final Property<UserBean> qcTask1 = new Property<>(__INSTANCE, 46, 51, boolean.class, "qcTask1");
    public static final Property<UserBean> qcTask2 = new Property<>(__INSTANCE, 47, 52, boolean.class, "qcTask2");
    public static final Property<UserBean> qcTask3 = new Property<>(__INSTANCE, 48, 53, boolean.class, "qcTask3");
    public static final Property<UserBean> qcTask4 = new Property<>(__INSTANCE, 49, 54, boolean.class, "qcTask4");
    public static final Property<UserBean> qcTask5 = new Property<>(__INSTANCE, 50, 55, boolean.class, "qcTask5");
    /**
     * These two flags are the ones UserDataHelper.save overwrites from the login response.
     */
    public static final Property<UserBean> btnProductionPlanListDeviceDispatchGroup = new Property<>(__INSTANCE, 51, 57, boolean.class, "btnProductionPlanListDeviceDispatchGroup");
    public static final Property<UserBean> btnBusinessOrderDispatchListBusinessOrderDispatch = new Property<>(__INSTANCE, 52, 58, boolean.class, "btnBusinessOrderDispatchListBusinessOrderDispatch");
    /**
     * Model ids do not follow ordinals: isOrgLeader has ordinal 53 but id 18, and the highest id
     * in use is 63 (userPic).
     */
    public static final Property<UserBean> isOrgLeader = new Property<>(__INSTANCE, 53, 18, boolean.class, "isOrgLeader");
    public static final Property<UserBean> organizationId = new Property<>(__INSTANCE, 54, 19, Long.class, "organizationId");
    /**
     * Last ordinal, 55, so the entity has 56 properties.
     */
    public static final Property<UserBean> pushType = new Property<>(__INSTANCE, 55, 28, Integer.class, "pushType");

    /**
     * Lists the properties in ordinal order, so index i holds the property with ordinal i; adding
     * a property means appending it here with the next ordinal.
     */
    @Internal
    public static final Property<UserBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            account,
            nickname,
            userId,
            token,
            refreshToken,
            autoLogin,
            notStartTasks,
            job,
            jobId,
            subscriptionId,
            isDefaultRole,
            email,
            roleName,
            userPic,
            missionAdd,
            workOrderAdd,
            workOrderList,
            qualityList,
            qualityUpdate,
            produceTaskList,
            workshopList,
            transactionList,
            produceProcessList,
            toolList,
            listPickMaterial,
            submitPickMaterial,
            addPoll,
            stockOutList,
            stockInListStockIn,
            appAddQcTask,
            appKanban,
            selectMayInStockListOfAPP,
            submitProductionStockIn,
            selectMarketStockOutList,
            materialRequisitionList,
            stockIn,
            stockOut,
            pickTool,
            calculateSalary,
            inventory,
            toolStockOut,
            toolStockIn,
            toolWorkOrderList,
            submitPlanForLeader,
            listReworkPlan,
            qcTask1,
            qcTask2,
            qcTask3,
            qcTask4,
            qcTask5,
            btnProductionPlanListDeviceDispatchGroup,
            btnBusinessOrderDispatchListBusinessOrderDispatch,
            isOrgLeader,
            organizationId,
            pushType
    };

    /**
     * Aliases id, so it has to come after id is initialized; declared earlier, it would be null.
     */
    @Internal
    public static final Property<UserBean> __ID_PROPERTY = id;

    /**
     * The unchecked suppression has no effect here, since the field already has the exact return
     * type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<UserBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<UserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<UserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Reads the id field directly, which works because this class shares UserBean's package;
     * passing null throws NullPointerException.
     */
    @Internal
    static final class UserBeanIdGetter implements IdGetter<UserBean> {
        @Override
        public long getId(UserBean object) {
            return object.id;
        }
    }

    /**
     * Returns the shared getter, so no new object is created per call.
     */
    @Internal
    @Override
    public IdGetter<UserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    @Override
    public CursorFactory<UserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
