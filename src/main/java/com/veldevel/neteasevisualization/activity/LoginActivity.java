/*
 * Login screen: on creation it wires the username/password form, asks the presenter for the latest
 * release and pre-fills the last stored account name. Submitting a filled form sends a password
 * login through LoginPresenter, shows a progress overlay and locks the button; the presenter
 * answers through the ILoginView callbacks. resultLogin copies the returned token, profile and
 * per-feature permission flags onto the stored UserBean, persists it, and opens either the regular
 * main page or the charts page depending on the appKanban flag. resultCheckVersion decides whether
 * to start an in-app APK download, and a separate button hands off to the ADFS login screen.
 */
package com.veldevel.neteasevisualization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.ADFSLoginPageActivity;
import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.bean.NewVersionBean;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILoginView;
import com.veldevel.neteasevisualization.presenter.LoginPresenter;
import com.veldevel.neteasevisualization.request.MSGraphRequestWrapper;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

public class LoginActivity extends BaseActivity implements ILoginView {

    private TextView loginBtn;
    private EditText userNameEt;
    private EditText passwordEt;
    /**
     * Built with this activity as its ILoginView, so every request result comes back through the
     * result* methods below.
     */
    private LoginPresenter presenter;
    /**
     * Local user store; its last user record is the one resultLogin fills in and writes back.
     */
    private UserDataHelper dataHelper;
    /**
     * Shown when a login request starts and dismissed first thing in resultLogin, on success and
     * failure alike.
     */
    private KProgressHUD progressHUD;
    private IMultipleAccountPublicClientApplication mMultipleAccountApp;
    /**
     * Account returned by the last successful interactive MSAL sign-in.
     */
    private IAccount mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Views are looked up first because fillDefaultUserName writes into userNameEt; the click
        // handler only reads presenter and progressHUD when tapped, by which time they are
        // assigned below.
        initView();
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new LoginPresenter(this, this);
        // The version check is requested on every creation of this screen; its answer arrives
        // asynchronously in resultCheckVersion.
        presenter.requestCheckVersion();
        dataHelper = UserDataHelper.getInstance();
        // Needs both dataHelper and the views, so it has to come last.
        fillDefaultUserName();
    }

    private void fillDefaultUserName(){
        // Pre-fills only when a previous user record exists and has a non-null account; the
        // password field is always left empty.
        if (dataHelper.getLastUser() != null && dataHelper.getLastUser().account != null){
            userNameEt.setText(dataHelper.getLastUser().account);
        }
    }

    private void initView(){
        loginBtn = findViewById(R.id.login_commit);
        userNameEt = findViewById(R.id.login_username_edit);
        passwordEt = findViewById(R.id.login_pwd_edit);
        loginBtn.setOnClickListener(view -> {
            String username = userNameEt.getText().toString();
            String password = passwordEt.getText().toString();
            // Both fields must be non-empty; the text is not trimmed, so input made only of spaces
            // counts as filled.
            if (username.isEmpty() || password.isEmpty()){
                CustomToast.showToast(this, "请填写账号密码", 2000);
            }else {
                // The app version from ToolUtils is sent along with the credentials.
                presenter.requestLogin(username, password, "", 1, ToolUtils.getVersion(getApplicationContext()));
                progressHUD.show();
                // Locking the button blocks a second request while one is pending; resultLogin
                // releases it only when the login fails, so after a success it stays locked.
                loginBtn.setEnabled(false);
                loginBtn.setClickable(false);
            }
        });

        // ADFS login runs in its own activity, started without waiting for a result, so nothing
        // here hears back from it.
        findViewById(R.id.login_adfs).setOnClickListener(view -> startActivity(new Intent(this, ADFSLoginPageActivity.class)));
    }

    //＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝以下是ADFS登陆相关代码，使用volley库，未采用Presenter模式＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    private AuthenticationCallback getAuthInteractiveCallback() {
        // Success keeps the MSAL account and passes the token straight to the Graph call; an error
        // shows its message as a toast; a cancel does nothing.
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                /* Successfully got a token. */
                // Once the authentication flow has completed successfully, we will get an IAuthenticationResult back from MSAL.
                mAccount = authenticationResult.getAccount();
                callGraphAPI(authenticationResult);
            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                CustomToast.showToast(LoginActivity.this, exception.getMessage());
            }

            @Override
            public void onCancel() {
                /* User canceled the authentication */
            }
        };
    }

    /**
     * Calls the Graph /me endpoint with the access token through the Volley helper; a response is
     * only logged and nothing is stored, while an error is logged and shown as a toast.
     */
    private void callGraphAPI(IAuthenticationResult authenticationResult) {
        final String accessToken = authenticationResult.getAccessToken();

        MSGraphRequestWrapper.callGraphAPIUsingVolley(
                this,
                "https://graph.microsoft.com/v1.0/me",
                accessToken,
                response -> {
                    Log.d("TAG", "Response: " + response.toString());
                },
                error -> {
                    Log.d("TAG", "Error: " + error.toString());
                    CustomToast.showToast(LoginActivity.this, error.getMessage());
                });
    }

    //＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝以上是ADFS登陆相关代码，使用volley库，未采用Presenter模式＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    @Override
    public void resultLogin(boolean connectSuccess, LoginOrTokenLoginBean loginBean, String message) {
        // Dismissed before branching so the overlay closes whichever way the login ends.
        progressHUD.dismiss();
        if (connectSuccess){
            // The response is saved first and then read back as the last user, so every field set
            // below lands on that stored record and is written back together by updateUser.
            dataHelper.save(loginBean);
            UserBean user = dataHelper.getLastUser();
            // Each permission copy is guarded by its own null check: a flag missing from the
            // response leaves the value already on the stored user unchanged instead of clearing
            // it.
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_mission_add() != null){
                user.missionAdd = loginBean.getBtnPermission().getBtn_mission_add();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_workOrder_add() != null){
                user.workOrderAdd = loginBean.getBtnPermission().getBtn_workOrder_add();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_workOrder_list() != null){
                user.workOrderList = loginBean.getBtnPermission().getBtn_workOrder_list();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list() != null){
                user.qualityList = loginBean.getBtnPermission().getBtn_qcTask_list();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_update() != null){
                user.qualityUpdate = loginBean.getBtnPermission().getBtn_qcTask_update();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_plan_listPlanByWorker() != null){
                user.produceTaskList = loginBean.getBtnPermission().getBtn_plan_listPlanByWorker();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_workshop_getDataModelList() != null){
                user.workshopList = loginBean.getBtnPermission().getBtn_workshop_getDataModelList();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_mission_list() != null){
                user.transactionList = loginBean.getBtnPermission().getBtn_mission_list();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_order_listSplitProcess() != null){
                user.produceProcessList = loginBean.getBtnPermission().getBtn_order_listSplitProcess();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_tool_listTool() != null){
                user.toolList = loginBean.getBtnPermission().getBtn_tool_listTool();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial() != null){
                user.listPickMaterial = loginBean.getBtnPermission().getBtn_pickMaterial_listPickMaterial();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial() != null){
                user.submitPickMaterial = loginBean.getBtnPermission().getBtn_pickMaterial_submitPickMaterial();
            }

            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_addPoll() != null){
                user.addPoll = false;
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stockOut_list() != null){
                user.stockOutList = loginBean.getBtnPermission().getBtn_stockOut_list();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stockIn_listStockIn() != null){
                user.stockInListStockIn = loginBean.getBtnPermission().getBtn_stockIn_listStockIn();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_appAddQcTask() != null){
                user.appAddQcTask = loginBean.getBtnPermission().getBtn_qcTask_appAddQcTask();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_appKanban_monthOrderCount() != null){
                user.appKanban = loginBean.getBtnPermission().getBtn_appKanban_monthOrderCount();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP() != null){
                user.selectMayInStockListOfAPP = loginBean.getBtnPermission().getBtn_purchase_selectMayInStockListOfAPP();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stock_submitProductionStockIn() != null){
                user.submitProductionStockIn = loginBean.getBtnPermission().getBtn_stock_submitProductionStockIn();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList() != null){
                user.selectMarketStockOutList = loginBean.getBtnPermission().getBtn_stock_selectMarketStockOutList();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_materialRequisition_submit() != null){
                user.materialRequisitionList = loginBean.getBtnPermission().getBtn_materialRequisition_submit();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stockInOut_stockIn() != null){
                user.stockIn = loginBean.getBtnPermission().getBtn_stockInOut_stockIn();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stockInOut_stockOut() != null){
                user.stockOut = loginBean.getBtnPermission().getBtn_stockInOut_stockOut();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_stockInOut_stockOut() != null){
                user.stockOut = loginBean.getBtnPermission().getBtn_stockInOut_stockOut();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_tool_pickTool() != null){
                user.pickTool = loginBean.getBtnPermission().getBtn_tool_pickTool();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_user_calculateSalary() != null){
                user.calculateSalary = loginBean.getBtnPermission().getBtn_user_calculateSalary();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_inventory_listAppData() != null){
                user.inventory = loginBean.getBtnPermission().getBtn_inventory_listAppData();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_tool_stockOut() != null){
                user.toolStockOut = loginBean.getBtnPermission().getBtn_tool_stockOut();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_tool_stockIn() != null){
                user.toolStockIn = loginBean.getBtnPermission().getBtn_tool_stockIn();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_tool_workOrderList() != null){
                user.toolWorkOrderList = loginBean.getBtnPermission().getBtn_tool_workOrderList();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader() != null){
                user.submitPlanForLeader = loginBean.getBtnPermission().getBtn_productionPlan_submitPlanForLeader();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan() != null){
                user.listReworkPlan = loginBean.getBtnPermission().getBtn_reworkPlan_listReworkPlan();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list_1() != null){
                user.qcTask1 = loginBean.getBtnPermission().getBtn_qcTask_list_1();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list_2() != null){
                user.qcTask2 = loginBean.getBtnPermission().getBtn_qcTask_list_2();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list_3() != null){
                user.qcTask3 = loginBean.getBtnPermission().getBtn_qcTask_list_3();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list_4() != null){
                user.qcTask4 = loginBean.getBtnPermission().getBtn_qcTask_list_4();
            }
            if (loginBean.getBtnPermission() != null && loginBean.getBtnPermission().getBtn_qcTask_list_5() != null){
                user.qcTask5 = loginBean.getBtnPermission().getBtn_qcTask_list_5();
            }
            // The account name is taken from the text field, not from the response, so the next
            // launch pre-fills exactly what was typed.
            user.account = userNameEt.getText().toString();
            user.token = loginBean.getToken();
            user.nickname = loginBean.getNickName();
            user.email = loginBean.getEmail();
            user.userPic = loginBean.getUserPic();
            user.roleName = loginBean.getRoleName();
            user.userId = loginBean.getId();
            user.refreshToken = loginBean.getRefreshToken();
            user.pushType = loginBean.getPushType();
            user.btnPermission = loginBean.getBtnPermission();
            user.autoLogin = true;

            Log.e("t", "===login job id : " + loginBean.getJobId());
            // A missing job id is stored as 1.
            if (loginBean.getJobId() != null){
                user.jobId = loginBean.getJobId();
            }else {
                user.jobId = 1;
            }
            user.subscriptionId = loginBean.getSubscriptionId();
            // A null leader flag from the response is stored as false.
            if (loginBean.isOrgLeader() == null){
                user.isOrgLeader = false;
            }else {
                user.isOrgLeader = loginBean.isOrgLeader();
            }

            user.organizationId = loginBean.getOrganizationId();
            // Persists all the changes above in one update; the navigation below reads appKanban
            // from the in-memory object.
            dataHelper.updateUser(user);


            // Users without the kanban flag go to NewMainPageActivity with the signature, expiry
            // time and nonce from the response as extras; users with it go to
            // ChartsMainPageActivity with no extras.
            if (!user.appKanban) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, NewMainPageActivity.class);
                intent.putExtra("sign", loginBean.getSignature());
                intent.putExtra("time", loginBean.getExpireTime());
                intent.putExtra("nonce", loginBean.getNonce());
                startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, ChartsMainPageActivity.class);
                startActivity(intent);
            }
        }else {
            // On failure the presenter's message is shown and the button locked at submit time is
            // released for another try.
            CustomToast.showToast(this, message, 2000);
            loginBtn.setEnabled(true);
            loginBtn.setClickable(true);
        }
    }

    @Override
    public void resultTokenLogin(boolean success, LoginOrTokenLoginBean bean, String msg) {

    }

    @Override
    public void resultRefreshToken(boolean success, LoginOrTokenLoginBean bean, String msg) {

    }

    @Override
    public void resultCheckVersion(boolean success, String msg, NewVersionBean bean) {
        // Goes on only for a successful answer that carries a non-empty version string; anything
        // else leaves the app as it is.
        if (success && bean != null && bean.getPdaVersion() != null && !bean.getPdaVersion().isEmpty()){
            long t = System.currentTimeMillis();
            // The update is offered only within 7 days minus 30 minutes of the release's creation
            // time: 604800000 - 1800000 = 603000000 ms, which still fits in an int. Past that
            // window the method returns without downloading.
            if (t > (bean.getGmtCreate().getTime() + (1000 * 60 * 60 * 24 * 7 - 1000 * 60 * 30))){
                return;
            }
            // Version names are compared as integers with the dots removed: app "2.0.5" becomes
            // 205 and server "2.1.0" becomes 210, and since 205 < 210 a download starts. A name
            // holding anything but digits and dots makes parseInt throw NumberFormatException.
            int appVersion = Integer.parseInt(AppUtils.getAppVersionName().replace(".", ""));
            int latestVersion = Integer.parseInt(bean.getPdaVersion().replace(".", ""));
            // An equal or newer installed version ends the check here.
            if (appVersion >= latestVersion){
                return;
            }
            UpdateConfiguration configuration = new UpdateConfiguration();
            // Whether the upgrade is forced comes from the server's needUpdate flag.
            configuration.setForcedUpgrade(bean.isNeedUpdate());
            DownloadManager manager = DownloadManager.getInstance(this);
            // The APK is fetched from the server's URL and labelled with the version name and
            // description from the same response.
            manager.setApkUrl(bean.getDownloadUrl())
                    .setApkName("Animal Preparation.apk")
                    .setSmallIcon(R.mipmap.icon_lamp_green)
                    .setConfiguration(configuration)
                    .setApkVersionCode(Integer.MAX_VALUE)
                    .setApkDescription(bean.getPdaInfo())
                    .setApkVersionName(bean.getPdaVersion())
                    .download();
        }
    }

    @Override
    public void finish() {
        // Does not call super.finish(); it launches the device home screen through ActivityUtils
        // instead, so a call to finish() leaves this activity in place rather than closing it.
        ActivityUtils.startHomeActivity();
    }

    private void loadAccount() {
    }

    @Override
    public void resultAdfsLogin(boolean success, String msg) {

    }

}
