/*
 * Static metadata for the UserBean entity, read by the store and by UserBeanCursor: its names,
 * entity id 1, one Property per stored field with ordinal and model id, the id getter and the
 * cursor factory. Static fields initialise in textual order, so __INSTANCE is built before the 59
 * Property constants that take it. The closing static block fills __ALL_PROPERTIES and
 * __ID_PROPERTY only after every constant exists. The model ids here must equal those in
 * MyObjectBox, and UserBeanCursor copies them into its own constants.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.EntityInfo;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.IdGetter;

import java.util.Map;

public final class UserBean_ implements EntityInfo<UserBean> {

    public static final String __DB_NAME = "UserBean";
    /**
     * Entity id 1 matches getEntityId and the id given to UserBean in MyObjectBox; OSSToken holds
     * 2.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "UserBean";
    public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

    /**
     * Has no initialiser because it lists constants declared further down; the static block at the
     * end fills it.
     */
    public static final io.objectbox.Property<UserBean>[] __ALL_PROPERTIES;
    public static final io.objectbox.Property<UserBean> __ID_PROPERTY;
    /**
     * Declared before the Property constants, each of which takes it as its owning entity info.
     */
    public static final UserBean_ __INSTANCE = new UserBean_();

    /**
     * Arguments are the owner, the ordinal in __ALL_PROPERTIES, the model property id, the Java
     * type and the name. Only id passes true as the id marker, plus its database name.
     */
    public static final io.objectbox.Property<UserBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<UserBean> account = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "account");
    /**
     * Ordinal and id differ: username is ordinal 2 but model id 94, and the cursor writes it under
     * 94.
     */
    public static final io.objectbox.Property<UserBean> username = new io.objectbox.Property<>(__INSTANCE, 2, 94, String.class, "username");
    /**
     * userId is a primitive long, so the cursor always writes it, 0 when unset.
     */
    public static final io.objectbox.Property<UserBean> userId = new io.objectbox.Property<>(__INSTANCE, 3, 11, long.class, "userId");
    public static final io.objectbox.Property<UserBean> token = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "token");
    /**
     * Boolean wrapper with model id 97, the highest id in the entity and the lastPropertyId
     * recorded in MyObjectBox.
     */
    public static final io.objectbox.Property<UserBean> autoLogin = new io.objectbox.Property<>(__INSTANCE, 5, 97, Boolean.class, "autoLogin");
    /**
     * Long wrapper at ordinal 6 with id 17; null leaves it unstored.
     */
    public static final io.objectbox.Property<UserBean> subscriptionId = new io.objectbox.Property<>(__INSTANCE, 6, 17, Long.class, "subscriptionId");
    public static final io.objectbox.Property<UserBean> isAccumulate = new io.objectbox.Property<>(__INSTANCE, 7, 84, Boolean.class, "isAccumulate");
    public static final io.objectbox.Property<UserBean> isOrgLeader = new io.objectbox.Property<>(__INSTANCE, 8, 18, boolean.class, "isOrgLeader");
    /**
     * Primitive long, always written, like userId.
     */
    public static final io.objectbox.Property<UserBean> organizationId = new io.objectbox.Property<>(__INSTANCE, 9, 19, long.class, "organizationId");
    /**
     * The stored type is byte[] while the field is a Map. The last two arguments name
     * StringFlexMapConverter and the Map type, and UserBeanCursor runs the same converter on put.
     */
    public static final io.objectbox.Property<UserBean> btnPermission = new io.objectbox.Property<>(__INSTANCE, 10, 95, byte[].class, "btnPermission", false, "btnPermission", StringFlexMapConverter.class, Map.class);
    /**
     * From nickname on, ordinals keep rising by one while ids jump: nickname is 11 and 3,
     * refreshToken 12 and 15, notStartTasks 13 and 5.
     */
    public static final io.objectbox.Property<UserBean> nickname = new io.objectbox.Property<>(__INSTANCE, 11, 3, String.class, "nickname");
    public static final io.objectbox.Property<UserBean> refreshToken = new io.objectbox.Property<>(__INSTANCE, 12, 15, String.class, "refreshToken");
    public static final io.objectbox.Property<UserBean> notStartTasks = new io.objectbox.Property<>(__INSTANCE, 13, 5, String.class, "notStartTasks");
    public static final io.objectbox.Property<UserBean> job = new io.objectbox.Property<>(__INSTANCE, 14, 12, String.class, "job");
    /**
     * Integer wrapper at ordinal 15 with id 20, stored only when non-null.
     */
    public static final io.objectbox.Property<UserBean> jobId = new io.objectbox.Property<>(__INSTANCE, 15, 20, Integer.class, "jobId");
    /**
     * Boolean wrapper at ordinal 16 with id 56.
     */
    public static final io.objectbox.Property<UserBean> isDefaultRole = new io.objectbox.Property<>(__INSTANCE, 16, 56, Boolean.class, "isDefaultRole");
    public static final io.objectbox.Property<UserBean> email = new io.objectbox.Property<>(__INSTANCE, 17, 61, String.class, "email");
    public static final io.objectbox.Property<UserBean> roleName = new io.objectbox.Property<>(__INSTANCE, 18, 62, String.class, "roleName");
    public static final io.objectbox.Property<UserBean> userPic = new io.objectbox.Property<>(__INSTANCE, 19, 63, String.class, "userPic");
    /**
     * The primitive booleans from missionAdd to btnBusinessOrderDispatchListBusinessOrderDispatch
     * fill ordinals 20 to 57 and always store 0 or 1.
     */
    public static final io.objectbox.Property<UserBean> missionAdd = new io.objectbox.Property<>(__INSTANCE, 20, 13, boolean.class, "missionAdd");
    public static final io.objectbox.Property<UserBean> workOrderAdd = new io.objectbox.Property<>(__INSTANCE, 21, 14, boolean.class, "workOrderAdd");
    public static final io.objectbox.Property<UserBean> workOrderList = new io.objectbox.Property<>(__INSTANCE, 22, 21, boolean.class, "workOrderList");
    public static final io.objectbox.Property<UserBean> qualityList = new io.objectbox.Property<>(__INSTANCE, 23, 22, boolean.class, "qualityList");
    /**
     * qualityUpdate sits at ordinal 24 but id 42, out of step with its neighbours qualityList (22)
     * and produceTaskList (23).
     */
    public static final io.objectbox.Property<UserBean> qualityUpdate = new io.objectbox.Property<>(__INSTANCE, 24, 42, boolean.class, "qualityUpdate");
    public static final io.objectbox.Property<UserBean> produceTaskList = new io.objectbox.Property<>(__INSTANCE, 25, 23, boolean.class, "produceTaskList");
    public static final io.objectbox.Property<UserBean> workshopList = new io.objectbox.Property<>(__INSTANCE, 26, 24, boolean.class, "workshopList");
    public static final io.objectbox.Property<UserBean> transactionList = new io.objectbox.Property<>(__INSTANCE, 27, 25, boolean.class, "transactionList");
    public static final io.objectbox.Property<UserBean> produceProcessList = new io.objectbox.Property<>(__INSTANCE, 28, 26, boolean.class, "produceProcessList");
    public static final io.objectbox.Property<UserBean> toolList = new io.objectbox.Property<>(__INSTANCE, 29, 27, boolean.class, "toolList");
    /**
     * listPickMaterial has id 29; id 28 belongs to pushType, the last ordinal.
     */
    public static final io.objectbox.Property<UserBean> listPickMaterial = new io.objectbox.Property<>(__INSTANCE, 30, 29, boolean.class, "listPickMaterial");
    public static final io.objectbox.Property<UserBean> submitPickMaterial = new io.objectbox.Property<>(__INSTANCE, 31, 30, boolean.class, "submitPickMaterial");
    public static final io.objectbox.Property<UserBean> addPoll = new io.objectbox.Property<>(__INSTANCE, 32, 31, boolean.class, "addPoll");
    public static final io.objectbox.Property<UserBean> stockOutList = new io.objectbox.Property<>(__INSTANCE, 33, 32, boolean.class, "stockOutList");
    public static final io.objectbox.Property<UserBean> stockInListStockIn = new io.objectbox.Property<>(__INSTANCE, 34, 33, boolean.class, "stockInListStockIn");
    public static final io.objectbox.Property<UserBean> appAddQcTask = new io.objectbox.Property<>(__INSTANCE, 35, 34, boolean.class, "appAddQcTask");
    public static final io.objectbox.Property<UserBean> appKanban = new io.objectbox.Property<>(__INSTANCE, 36, 35, boolean.class, "appKanban");
    public static final io.objectbox.Property<UserBean> selectMayInStockListOfAPP = new io.objectbox.Property<>(__INSTANCE, 37, 36, boolean.class, "selectMayInStockListOfAPP");
    public static final io.objectbox.Property<UserBean> submitProductionStockIn = new io.objectbox.Property<>(__INSTANCE, 38, 37, boolean.class, "submitProductionStockIn");
    public static final io.objectbox.Property<UserBean> selectMarketStockOutList = new io.objectbox.Property<>(__INSTANCE, 39, 38, boolean.class, "selectMarketStockOutList");
    public static final io.objectbox.Property<UserBean> materialRequisitionList = new io.objectbox.Property<>(__INSTANCE, 40, 39, boolean.class, "materialRequisitionList");
    public static final io.objectbox.Property<UserBean> stockIn = new io.objectbox.Property<>(__INSTANCE, 41, 40, boolean.class, "stockIn");
    public static final io.objectbox.Property<UserBean> stockOut = new io.objectbox.Property<>(__INSTANCE, 42, 41, boolean.class, "stockOut");
    /**
     * From pickTool (ordinal 43, id 43) to qcTask5 (55, 55), ordinal and id coincide; the cursor
     * uses only the id.
     */
    public static final io.objectbox.Property<UserBean> pickTool = new io.objectbox.Property<>(__INSTANCE, 43, 43, boolean.class, "pickTool");
    public static final io.objectbox.Property<UserBean> calculateSalary = new io.objectbox.Property<>(__INSTANCE, 44, 44, boolean.class, "calculateSalary");
    public static final io.objectbox.Property<UserBean> inventory = new io.objectbox.Property<>(__INSTANCE, 45, 45, boolean.class, "inventory");
    public static final io.objectbox.Property<UserBean> toolStockOut = new io.objectbox.Property<>(__INSTANCE, 46, 46, boolean.class, "toolStockOut");
    public static final io.objectbox.Property<UserBean> toolStockIn = new io.objectbox.Property<>(__INSTANCE, 47, 47, boolean.class, "toolStockIn");
    public static final io.objectbox.Property<UserBean> toolWorkOrderList = new io.objectbox.Property<>(__INSTANCE, 48, 48, boolean.class, "toolWorkOrderList");
    public static final io.objectbox.Property<UserBean> submitPlanForLeader = new io.objectbox.Property<>(__INSTANCE, 49, 49, boolean.class, "submitPlanForLeader");
    public static final io.objectbox.Property<UserBean> listReworkPlan = new io.objectbox.Property<>(__INSTANCE, 50, 50, boolean.class, "listReworkPlan");
    public static final io.objectbox.Property<UserBean> qcTask1 = new io.objectbox.Property<>(__INSTANCE, 51, 51, boolean.class, "qcTask1");
    public static final io.objectbox.Property<UserBean> qcTask2 = new io.objectbox.Property<>(__INSTANCE, 52, 52, boolean.class, "qcTask2");
    public static final io.objectbox.Property<UserBean> qcTask3 = new io.objectbox.Property<>(__INSTANCE, 53, 53, boolean.class, "qcTask3");
    public static final io.objectbox.Property<UserBean> qcTask4 = new io.objectbox.Property<>(__INSTANCE, 54, 54, boolean.class, "qcTask4");
    public static final io.objectbox.Property<UserBean> qcTask5 = new io.objectbox.Property<>(__INSTANCE, 55, 55, boolean.class, "qcTask5");
    /**
     * Ordinal 56 but id 57, since id 56 already belongs to isDefaultRole.
     */
    public static final io.objectbox.Property<UserBean> btnProductionPlanListDeviceDispatchGroup = new io.objectbox.Property<>(__INSTANCE, 56, 57, boolean.class, "btnProductionPlanListDeviceDispatchGroup");
    public static final io.objectbox.Property<UserBean> btnBusinessOrderDispatchListBusinessOrderDispatch = new io.objectbox.Property<>(__INSTANCE, 57, 58, boolean.class, "btnBusinessOrderDispatchListBusinessOrderDispatch");
    /**
     * Last ordinal, 58, yet model id 28; an Integer wrapper stored only when non-null.
     */
    public static final io.objectbox.Property<UserBean> pushType = new io.objectbox.Property<>(__INSTANCE, 58, 28, Integer.class, "pushType");

    /**
     * Each override returns the same value as the matching static constant above, so the store
     * sees entity id 1 and name UserBean either way.
     */
    @Override
    public Class<UserBean> getEntityClass() {
        return UserBean.class;
    }

    @Override
    public String getEntityName() {
        return "UserBean";
    }

    /**
     * The database name equals the entity name, as in MyObjectBox.
     */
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

    /**
     * Must stay 1 to match __ENTITY_ID and the model.
     */
    @Override
    public int getEntityId() {
        return 1;
    }

    /**
     * Reads the package-private id field, which needs this class to stay in the same package as
     * UserBean; an unsaved object gives 0.
     */
    static final class UserBeanIdGetter implements IdGetter<UserBean> {
        @Override
        public long getId(UserBean object) {
            return object.id;
        }
    }
    static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

    /**
     * Creating the nested Factory does not load UserBeanCursor itself, so the cursor's copied ids
     * are read only when a cursor is first made.
     */
    public static final io.objectbox.internal.CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

    static {
        // The order follows the ordinals 0 to 58 given above.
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
                btnPermission,
                nickname,
                refreshToken,
                notStartTasks,
                job,
                jobId,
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
                pushType
        };
        // getIdProperty returns this ordinal-0 id property.
        __ID_PROPERTY = id;
    }

}
