/*
 * Shows the app version, gets the storage permissions requested, and after a one-second delay
 * decides which screen comes next. When the delayed handler message fires, it reads the last
 * stored user. With no user, or with auto login off, it opens the login screen; otherwise it asks
 * LoginPresenter for a token login. The presenter replies through the ILoginView callbacks. A
 * successful token login or token refresh saves the response, copies job id and button-permission
 * flags onto the stored user, writes it back and opens the charts page or the main page depending
 * on the kanban flag. A failed token login falls back to a refresh, a failed refresh falls back to
 * the login screen, and every path that leaves the splash finishes it.
 */
package com.veldevel.neteasevisualization.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.bean.NewVersionBean;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILoginView;
import com.veldevel.neteasevisualization.presenter.LoginPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 闪屏页
 */
public class SplashActivity extends BaseActivity implements ILoginView, EasyPermissions.PermissionCallbacks {
    private LoginPresenter presenter;
    private UserDataHelper userDataHelper;//数据库帮助类
    /**
     * Holds the user read when the routing message fires. Both result callbacks later point it at
     * the same object they patch and save, so a write through this field and a write through their
     * local variable change one record.
     */
    private UserBean userBean;
    private static final int NEED_PERMISSION = 0x11;
    /**
     * Both storage permissions are asked for together, and hasPermissions is true only when every
     * entry in this array is held.
     */
    private final String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Sets up the version label, starts the permission check that leads to routing, then creates
     * the presenter and database helper that routing relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        // This runs before presenter and userDataHelper are assigned. That works because the
        // routing message is only posted with a one-second delay and is handled on this same
        // main-thread looper after onCreate has returned, when both fields are set.
        checkPermission();
        presenter = new LoginPresenter(this, this);
        userDataHelper = UserDataHelper.getInstance();
    }

    private void getIntentData(Intent intent) {
        if (null != intent) {
            String msgId = intent.getStringExtra("_push_msgid");
            String cmd = intent.getStringExtra("_push_cmd_type");
            int notifyId = intent.getIntExtra("_push_notifyid", -1);
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                for (String key : bundle.keySet()) {
                    String value = bundle.getString(key);
                    Log.i("TAG", "receive data from push, key = " + key + ", content = " + value);
                }
            }
            Log.i("TAG", "receive data from push, msgId = " + msgId + ", cmd = " + cmd + ", notifyId = " + notifyId);
        } else {
            Log.i("TAG", "intent = null");
        }
    }

    private void initView() {
        // The version label is the only view this screen fills; it shows "v" followed by whatever
        // ToolUtils.getVersion returns.
        TextView tv_version = findViewById(R.id.app_version_text);
        tv_version.setText(("v" + ToolUtils.getVersion(getApplicationContext())));
    }

    /**
     * EasyPermissions calls this method again once every permission tied to NEED_PERMISSION has
     * been granted. When the permissions are not all held yet, they are asked for, and routing
     * then waits for the permission callbacks.
     */
    @AfterPermissionGranted(NEED_PERMISSION)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this, needPermissions)) {
            // Removing any pending routing message first keeps just one queued when this method
            // runs more than once, for example from onCreate and again from EasyPermissions after
            // a grant.
            handler.removeMessages(1);
            // The one-second delay keeps the splash visible and defers routing until the activity
            // is fully created.
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // The string is the rationale EasyPermissions can show with the request. The outcome
            // arrives through onRequestPermissionsResult, and no routing message is queued on this
            // branch.
            EasyPermissions.requestPermissions(this, "需要存储权限", NEED_PERMISSION, needPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the annotated checkPermission. Without it, a user who had to answer the system
        // dialog would never get a routing message and would stay on the splash.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Created while the activity is constructed, so it binds to the main thread's looper. The
     * callback ignores msg.what, so any message it receives starts the routing decision.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The stored user is looked up only now, when the delayed message is handled, not in
            // onCreate.
            userBean = userDataHelper.getLastUser();
            // There is no stored user, or the user turned auto login off: go to the login screen.
            // Otherwise the saved token is checked first; resultTokenLogin picks the next screen.
            if (null == userBean || !userBean.autoLogin) {
                jump2Login();
            } else {
                presenter.requestTokenLogin();
            }
            // Returning false lets the Handler's own handleMessage run as well; that method is not
            // overridden here, so it has no further effect.
            return false;
        }
    });

    /**
     * Used when there is no usable stored session and when a token refresh fails. Finishing
     * removes the splash, so Back on the login screen does not come back here.
     */
    private void jump2Login() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty; this activity issues only token-login and refresh requests.
     */
    @Override
    public void resultLogin(boolean result, LoginOrTokenLoginBean orTokenLoginBean, String msg) {

    }

    /**
     * Handles the answer to requestTokenLogin. On success it saves the response, patches the
     * stored user with leader flag, organisation, job id and permission flags, writes the user
     * back and opens the next screen. On failure it moves on to a refresh, so this method never
     * opens the login screen itself.
     */
    @Override
    public void resultTokenLogin(boolean result, LoginOrTokenLoginBean orTokenLoginBean, String msg) {
        if (result) {
            // The response is saved first and the last user is read back afterwards; the patches
            // below are applied to that read-back record.
            UserDataHelper.getInstance().save(orTokenLoginBean);
            Log.e("tag", "**token login succeed**");
            // The stored copy is patched instead of a new object built from the response, so
            // fields this branch does not touch keep their saved values, including the token
            // itself.
            UserBean currentUser = UserDataHelper.getInstance().getLastUser();
            // From here userBean and currentUser are the same object, so the later blocks that
            // assign through userBean still change the record that updateUser writes.
            userBean = currentUser;
            // A null leader flag is stored as false; a non-null one is copied as it is.
            if (orTokenLoginBean.isOrgLeader() == null) {
                currentUser.isOrgLeader = false;
            } else {
                currentUser.isOrgLeader = orTokenLoginBean.isOrgLeader();
            }
            currentUser.organizationId = orTokenLoginBean.getOrganizationId();
            currentUser.btnPermission = orTokenLoginBean.getBtnPermission();
            Log.e("t", "===token login job id: " + orTokenLoginBean.getJobId());
            currentUser.jobId = orTokenLoginBean.getJobId();
            // A missing job id defaults to 1. For example, a response with jobId null leaves the
            // user with jobId 1.
            if (orTokenLoginBean.getJobId() != null) {
                currentUser.jobId = orTokenLoginBean.getJobId();
            } else {
                currentUser.jobId = 1;
            }
            // Every block from here to the updateUser call has the same guard: it assigns only
            // when both the permission object and the named flag are non-null. A null flag leaves
            // the value already stored on the user unchanged, and a null permission object skips
            // all of them.
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_mission_add() != null) {
                    currentUser.missionAdd = orTokenLoginBean.getBtnPermission().getBtn_mission_add();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workOrder_add() != null) {
                    currentUser.workOrderAdd = orTokenLoginBean.getBtnPermission().getBtn_workOrder_add();
                }
            }
            //app 工单列表权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workOrder_list() != null) {
                    currentUser.workOrderList = orTokenLoginBean.getBtnPermission().getBtn_workOrder_list();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list() != null) {
                    currentUser.qualityList = orTokenLoginBean.getBtnPermission().getBtn_qcTask_list();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_update() != null) {
                    currentUser.qualityUpdate = orTokenLoginBean.getBtnPermission().getBtn_qcTask_update();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_plan_listPlanByWorker() != null) {
                    currentUser.produceTaskList = orTokenLoginBean.getBtnPermission().getBtn_plan_listPlanByWorker();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workshop_getDataModelList() != null) {
                    currentUser.workshopList = orTokenLoginBean.getBtnPermission().getBtn_workshop_getDataModelList();
                }
            }
            //交易记录
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_mission_list() != null) {
                    currentUser.transactionList = orTokenLoginBean.getBtnPermission().getBtn_mission_list();
                }
            }
            //生产流程
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_order_listSplitProcess() != null) {
                    currentUser.produceProcessList = orTokenLoginBean.getBtnPermission().getBtn_order_listSplitProcess();
                }
            }
            //标准刀具权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_listTool() != null) {
                    currentUser.toolList = orTokenLoginBean.getBtnPermission().getBtn_tool_listTool();
                }
            }
            //领料列表
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial() != null) {
                    currentUser.listPickMaterial = orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial() != null) {
                    userBean.submitPickMaterial = orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial();
                }
            }
            // 投诉权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_addPoll() != null) {
                    userBean.addPoll = false;
                }
            }
            // 出库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockOut_list() != null) {
                    userBean.stockOutList = orTokenLoginBean.getBtnPermission().getBtn_stockOut_list();
                }
            }
            // 入库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockIn_listStockIn() != null) {
                    userBean.stockInListStockIn = orTokenLoginBean.getBtnPermission().getBtn_stockIn_listStockIn();
                }
            }
            // 回水手动创建 权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_appAddQcTask() != null) {
                    userBean.appAddQcTask = orTokenLoginBean.getBtnPermission().getBtn_qcTask_appAddQcTask();
                }
            }
            // 看板页面权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                // This flag later picks the destination: true opens the charts page, false the
                // main page. When the response lacks it, the value already stored on the user
                // decides.
                if (orTokenLoginBean.getBtnPermission().getBtn_appKanban_monthOrderCount() != null) {
                    userBean.appKanban = orTokenLoginBean.getBtnPermission().getBtn_appKanban_monthOrderCount();
                }
            }
            // 采购入库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP() != null) {
                    userBean.selectMayInStockListOfAPP = orTokenLoginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP();
                }
            }
            // 生产入库添加权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stock_submitProductionStockIn() != null) {
                    userBean.submitProductionStockIn = orTokenLoginBean.getBtnPermission().getBtn_stock_submitProductionStockIn();
                }
            }
            // 销售出库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList() != null) {
                    userBean.selectMarketStockOutList = orTokenLoginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList();
                }
            }
            //领料申请 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_materialRequisition_submit() != null) {
                    userBean.materialRequisitionList = orTokenLoginBean.getBtnPermission().getBtn_materialRequisition_submit();
                }
            }
            //入库申请列表 list
             if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockIn() != null) {
                    userBean.stockIn= orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockIn();
                }
            }
            // 出库申请列表 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockOut() != null) {
                    userBean.stockOut= orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockOut();
                }
            }
            // 我要领取
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_pickTool() != null) {
                    userBean.pickTool= orTokenLoginBean.getBtnPermission().getBtn_tool_pickTool();
                }
            }
            // 工资核算
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_user_calculateSalary() != null) {
                    userBean.calculateSalary= orTokenLoginBean.getBtnPermission().getBtn_user_calculateSalary();
                }
            }
            // 盘库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_inventory_listAppData() != null) {
                    userBean.inventory= orTokenLoginBean.getBtnPermission().getBtn_inventory_listAppData();
                }
            }
            // 刀具申请库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_stockOut() != null) {
                    userBean.toolStockOut= orTokenLoginBean.getBtnPermission().getBtn_tool_stockOut();
                }
            }
            // 刀具归还库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_stockIn() != null) {
                    userBean.toolStockIn= orTokenLoginBean.getBtnPermission().getBtn_tool_stockIn();
                }
            }
            // 刀具工单
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_workOrderList() != null) {
                    userBean.toolWorkOrderList= orTokenLoginBean.getBtnPermission().getBtn_tool_workOrderList();
                }
            }
            // 我要提交
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader() != null) {
                    userBean.submitPlanForLeader= orTokenLoginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader();
                }
            }
            // 返工计划领取 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan() != null) {
                    userBean.listReworkPlan= orTokenLoginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan();
                }
            }
            // 专检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_1() != null) {
                    userBean.qcTask1= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_1();
                }
            }
            // 入库检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_2() != null) {
                    userBean.qcTask2= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_2();
                }
            }
            // 回水
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_3() != null) {
                    userBean.qcTask3= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_3();
                }
            }
            // 首检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_4() != null) {
                    userBean.qcTask4= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_4();
                }
            }
            // 工序检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_5() != null) {
                    userBean.qcTask5= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_5();
                }
            }

            // Writes the patched record back, including the fields assigned through userBean,
            // since both names refer to it.
            UserDataHelper.getInstance().updateUser(currentUser);
            // The charts page is started with no extras. The main page gets the response's
            // signature, expiry time and nonce under the keys sign, time and nonce.
            if (userBean.appKanban) {//显示大数据
                Intent intent = new Intent();
                intent.setClass(this, ChartsMainPageActivity.class);
                startActivity(intent);
            } else {//非大数据
                Intent intent = new Intent();
                intent.setClass(this, NewMainPageActivity.class);
                intent.putExtra("sign", orTokenLoginBean.getSignature());
                intent.putExtra("time", orTokenLoginBean.getExpireTime());
                intent.putExtra("nonce", orTokenLoginBean.getNonce());
                startActivity(intent);
            }
            // Finishing after either start keeps the splash out of the back stack.
            finish();
        } else {
            Log.e("tag", "**token login failed, start refresh token**");
            // A failed token login is followed by a single refresh request. resultRefreshToken
            // then routes the same way as the success branch above, or falls back to the login
            // screen.
            presenter.requestRefreshToken();
        }
    }

    /**
     * Left empty for the same reason as resultLogin: no ADFS login is started from this screen.
     */
    @Override
    public void resultAdfsLogin(boolean result, String msg) {

    }

    /**
     * Handles the answer to requestRefreshToken and mirrors the success branch of
     * resultTokenLogin. It also rewrites the identity fields: nickname from the username, the new
     * token and refresh token, user id and subscription id, with auto login switched on. It does
     * not set the leader or organisation fields. A failure ends at the login screen, so the token,
     * refresh and login steps cannot loop back into each other.
     */
    @Override
    public void resultRefreshToken(boolean result, LoginOrTokenLoginBean orTokenLoginBean, String msg) {
        if (result) {
            UserDataHelper.getInstance().save(orTokenLoginBean);
            Log.e("tag", "**refresh token succeed**");
            // As in token login, the just-saved response is followed by reading back the stored
            // user, which is then overwritten field by field.
            UserBean bean = UserDataHelper.getInstance().getLastUser();
            // userBean now aliases bean. The later blocks that assign through userBean instead of
            // bean still modify the object saved by updateUser below.
            userBean = bean;
            bean.nickname = orTokenLoginBean.getUsername();
            // Auto login is set to true so that on the next start handleMessage takes the
            // token-login path again instead of opening the login screen.
            bean.autoLogin = true;
            bean.token = orTokenLoginBean.getToken();
            // Same default as in token login: a null job id becomes 1.
            if (orTokenLoginBean.getJobId() != null) {
                bean.jobId = orTokenLoginBean.getJobId();
            } else {
                bean.jobId = 1;
            }
            bean.refreshToken = orTokenLoginBean.getRefreshToken();
            bean.userId = orTokenLoginBean.getUserId();
            bean.subscriptionId = orTokenLoginBean.getSubscriptionId();
            // The whole permission object is stored, as well as the individual flags copied from
            // it below.
            bean.btnPermission = orTokenLoginBean.getBtnPermission();
            // The blocks that follow use the guard described in resultTokenLogin: a flag is
            // written only when the permission object and that flag are both non-null, so missing
            // flags keep their stored values.
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_mission_add() != null) {
                    bean.missionAdd = orTokenLoginBean.getBtnPermission().getBtn_mission_add();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workOrder_add() != null) {
                    bean.workOrderAdd = orTokenLoginBean.getBtnPermission().getBtn_workOrder_add();
                }
            }
            //app 工单列表权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workOrder_list() != null) {
                    bean.workOrderList = orTokenLoginBean.getBtnPermission().getBtn_workOrder_list();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list() != null) {
                    bean.qualityList = orTokenLoginBean.getBtnPermission().getBtn_qcTask_list();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_update() != null) {
                    bean.qualityUpdate = orTokenLoginBean.getBtnPermission().getBtn_qcTask_update();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_plan_listPlanByWorker() != null) {
                    bean.produceTaskList = orTokenLoginBean.getBtnPermission().getBtn_plan_listPlanByWorker();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_workshop_getDataModelList() != null) {
                    bean.workshopList = orTokenLoginBean.getBtnPermission().getBtn_workshop_getDataModelList();
                }
            }
            //交易记录
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_mission_list() != null) {
                    bean.transactionList = orTokenLoginBean.getBtnPermission().getBtn_mission_list();
                }
            }
            //生产流程
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_order_listSplitProcess() != null) {
                    bean.produceProcessList = orTokenLoginBean.getBtnPermission().getBtn_order_listSplitProcess();
                }
            }
            //标准刀具权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_listTool() != null) {
                    bean.toolList = orTokenLoginBean.getBtnPermission().getBtn_tool_listTool();
                }
            }
            //领料列表
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial() != null) {
                    bean.listPickMaterial = orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial();
                }
            }
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial() != null) {
                    bean.submitPickMaterial = orTokenLoginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial();
                }
            }
            // 投诉权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_addPoll() != null) {
                    userBean.addPoll = false;
                }
            }
            // 出库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockOut_list() != null) {
                    bean.stockOutList = orTokenLoginBean.getBtnPermission().getBtn_stockOut_list();
                }
            }
            // 入库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockIn_listStockIn() != null) {
                    bean.stockInListStockIn = orTokenLoginBean.getBtnPermission().getBtn_stockIn_listStockIn();
                }
            }
            // 回水手动创建 权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                // Assignments from here on go through userBean. Because it points to bean, they
                // are included when bean is saved.
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_appAddQcTask() != null) {
                    userBean.appAddQcTask = orTokenLoginBean.getBtnPermission().getBtn_qcTask_appAddQcTask();
                }
            }
            // 看板页面权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_appKanban_monthOrderCount() != null) {
                    userBean.appKanban = orTokenLoginBean.getBtnPermission().getBtn_appKanban_monthOrderCount();
                }
            }
            // 采购入库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP() != null) {
                    userBean.selectMayInStockListOfAPP = orTokenLoginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP();
                }
            }
            // 生产入库添加权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stock_submitProductionStockIn() != null) {
                    userBean.submitProductionStockIn = orTokenLoginBean.getBtnPermission().getBtn_stock_submitProductionStockIn();
                }
            }
            // 销售出库权限
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList() != null) {
                    userBean.selectMarketStockOutList = orTokenLoginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList();
                }
            }
            //领料申请 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_materialRequisition_submit() != null) {
                    userBean.materialRequisitionList = orTokenLoginBean.getBtnPermission().getBtn_materialRequisition_submit();
                }
            }
            //入库申请列表 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockIn() != null) {
                    userBean.stockIn= orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockIn();
                }
            }
            // 出库申请列表 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockOut() != null) {
                    userBean.stockOut= orTokenLoginBean.getBtnPermission().getBtn_stockInOut_stockOut();
                }
            }
            // 我要领取
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_pickTool() != null) {
                    userBean.pickTool= orTokenLoginBean.getBtnPermission().getBtn_tool_pickTool();
                }
            }
            // 工资核算
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_user_calculateSalary() != null) {
                    userBean.calculateSalary= orTokenLoginBean.getBtnPermission().getBtn_user_calculateSalary();
                }
            }
            // 盘库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_inventory_listAppData() != null) {
                    userBean.inventory= orTokenLoginBean.getBtnPermission().getBtn_inventory_listAppData();
                }
            }
            // 刀具申请库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_stockOut() != null) {
                    userBean.toolStockOut= orTokenLoginBean.getBtnPermission().getBtn_tool_stockOut();
                }
            }
            // 刀具归还库
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_stockIn() != null) {
                    userBean.toolStockIn= orTokenLoginBean.getBtnPermission().getBtn_tool_stockIn();
                }
            }
            // 刀具工单
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_tool_workOrderList() != null) {
                    userBean.toolWorkOrderList= orTokenLoginBean.getBtnPermission().getBtn_tool_workOrderList();
                }
            }
            // 我要提交
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader() != null) {
                    userBean.submitPlanForLeader= orTokenLoginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader();
                }
            }
            // 返工计划领取 list
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan() != null) {
                    userBean.listReworkPlan= orTokenLoginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan();
                }
            }
            // 专检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_1() != null) {
                    userBean.qcTask1= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_1();
                }
            }
            // 入库检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_2() != null) {
                    userBean.qcTask2= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_2();
                }
            }
            // 回水
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_3() != null) {
                    userBean.qcTask3= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_3();
                }
            }
            // 首检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_4() != null) {
                    userBean.qcTask4= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_4();
                }
            }
            // 工序检
            if (orTokenLoginBean.getBtnPermission() != null) {
                if (orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_5() != null) {
                    userBean.qcTask5= orTokenLoginBean.getBtnPermission().getBtn_qcTask_list_5();
                }
            }
            // Saves through the helper kept in the field. It came from
            // UserDataHelper.getInstance() in onCreate, the same accessor the save call above
            // uses.
            userDataHelper.updateUser(bean);
            // Same destination rule as token login: the kanban flag selects the charts page;
            // otherwise the main page opens with the sign, time and nonce extras.
            if (userBean.appKanban) {
                Intent intent = new Intent();
                intent.setClass(this, ChartsMainPageActivity.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent();
                intent.setClass(this, NewMainPageActivity.class);
                intent.putExtra("sign",orTokenLoginBean.getSignature());
                intent.putExtra("time",orTokenLoginBean.getExpireTime());
                intent.putExtra("nonce",orTokenLoginBean.getNonce());
                startActivity(intent);

            }
            // Finishing here, as in the token-login branch, keeps the splash from being reachable
            // with Back.
            finish();
        } else {
            Log.e("tag","**refresh token failed, go to login page**");
            // Ends the chain. A refresh failure goes straight to the login screen without another
            // token attempt.
            jump2Login();
        }
    }

    /**
     * Left empty; no version check is started from this screen.
     */
    @Override
    public void resultCheckVersion(boolean result, String netVersion, NewVersionBean newVersionBean) {

    }

    /**
     * Reached once the user grants the storage permissions. It queues the routing message with the
     * same one-second delay used in checkPermission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Denial does not block the app. After the toast the routing message is still queued, so the
     * user continues to login or to a main screen without storage access.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CustomToast.showToast(this, "无权限导致部分功能将无法正常使用");
        // Removing any pending routing message before posting leaves one queued, even if one was
        // already waiting.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }
}
