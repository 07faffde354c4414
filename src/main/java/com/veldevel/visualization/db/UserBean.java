/*
 * Keeps one user's account details, session tokens, profile fields and a set of boolean permission
 * flags as an ObjectBox entity stored on the device. UserBeanCursor reads these public fields
 * directly when the object is written to the store.
 */
package com.veldevel.visualization.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserBean {
    /**
     * Object id used by ObjectBox. A value of 0 makes the next put insert a new object, and the
     * cursor then writes the assigned id back into this field.
     */
    @Id
    long id;

    public String account;//账号
    public String nickname;//昵称
    public long userId;
    public String token;
    /**
     * Starts as an empty string rather than null, because the cursor skips null strings on put, so
     * a fresh bean still stores this property.
     */
    public String refreshToken = "";
    public boolean autoLogin;//自动登录
    public String notStartTasks;
    public String job;
    /**
     * The boxed Integer, Long and Boolean fields may be null. The cursor writes them only when
     * they are non-null, so null stays distinct from 0 or false.
     */
    public Integer jobId;
    public Long subscriptionId;
    public Boolean isDefaultRole;
    public String email;
    public String roleName;
    public String userPic;
    //待办
    public boolean missionAdd;//工单申请
    public boolean workOrderAdd;//工单下达
    public boolean workOrderList;//工单下达
    public boolean qualityList;//质检
    public boolean qualityUpdate;//品质管理
    public boolean produceTaskList;//作业任务
    public boolean workshopList;
    public boolean transactionList;//销售出库
    public boolean produceProcessList;//生产流程
    public boolean toolList;//刀具管理
    public boolean listPickMaterial;//领料
    public boolean submitPickMaterial;//领料核算
    public boolean addPoll;//盘点和调整
    public boolean stockOutList;
    public boolean stockInListStockIn;//采购入库验收
    public boolean appAddQcTask;//移动端手动生成品质验收
    public boolean appKanban;//看板
    public boolean selectMayInStockListOfAPP;
    public boolean submitProductionStockIn;//生产入库核算
    public boolean selectMarketStockOutList;//销售出库核算
    public boolean materialRequisitionList;//物料请购
    public boolean stockIn;//物料采购
    public boolean stockOut;//销售出库
    public boolean pickTool;
    public boolean calculateSalary;
    public boolean inventory;
    public boolean toolStockOut;
    public boolean toolStockIn;
    public boolean toolWorkOrderList;
    public boolean submitPlanForLeader;
    public boolean listReworkPlan;
    public boolean qcTask1;
    public boolean qcTask2;
    public boolean qcTask3;
    public boolean qcTask4;
    public boolean qcTask5;
    public boolean btnProductionPlanListDeviceDispatchGroup;
    public boolean btnBusinessOrderDispatchListBusinessOrderDispatch;
    public boolean isOrgLeader;
    public Long organizationId;
    public Integer pushType;//推送类型
}
