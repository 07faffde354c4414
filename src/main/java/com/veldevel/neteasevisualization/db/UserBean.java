/*
 * Stored user record with 59 fields counting id. UserBeanCursor writes each field to the model
 * property of the same name declared in MyObjectBox and UserBean_.
 */
package com.veldevel.neteasevisualization.db;

import java.util.Map;

public class UserBean {
    /**
     * Package-private and 0 until the first put, when UserBeanCursor writes the assigned id back.
     */
    long id;

    public String account;

    public String username;

    public long userId;

    public String token;

    /**
     * Starts as false, so a new record stores false rather than leaving the property empty;
     * setting it to null later leaves it unstored.
     */
    public Boolean autoLogin = false;

    // 我的用户当前是否有关注的订阅
    public Long subscriptionId;

    /**
     * As a Boolean wrapper, null is left unstored, unlike the primitive booleans below, which
     * always store 0 or 1.
     */
    public Boolean isAccumulate;

    // 是否是主任用户
    public boolean isOrgLeader;

    // 我的机构id
    public long organizationId;

    // 权限信息
    public Map<String, Boolean> btnPermission;

    // The fields below are saved on login and read by the app centre and chart pages.
    public String nickname;//昵称
    /**
     * Defaults to an empty string, so even a fresh record writes a refreshToken value.
     */
    public String refreshToken = "";
    public String notStartTasks;
    public String job;
    /**
     * jobId and pushType are Integer wrappers, stored as numbers only when non-null.
     */
    public Integer jobId;
    public Boolean isDefaultRole;
    public String email;
    public String roleName;
    public String userPic;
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
    public Integer pushType;//推送类型
}
