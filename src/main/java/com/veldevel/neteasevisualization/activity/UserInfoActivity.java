/*
 * Shows the current user's profile and handles password change and logout. onCreate asks
 * UserInfoPresenter for the profile. resultUserInfo then fills the name, a line with sex and
 * ethnicity, and a RecyclerView of label and value rows, using "--" for missing values. The logout
 * button opens a confirmation dialog whose callback does a ROM-dependent push or notification
 * cleanup, turns off auto-login for the stored user, clears the launcher badge and returns to
 * LoginActivity.
 */
package com.veldevel.neteasevisualization.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.CommonDetailShowAdapter;
import com.veldevel.neteasevisualization.bean.CommonDetailShowBean;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment;
import com.veldevel.neteasevisualization.interfaces.ILogoutView;
import com.veldevel.neteasevisualization.interfaces.IUserView;
import com.veldevel.neteasevisualization.presenter.LogoutPresenter;
import com.veldevel.neteasevisualization.presenter.UserInfoPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.RomUtil;
import com.veldevel.neteasevisualization.util.ToolUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, IUserView, ILogoutView{
    private RecyclerView recyclerView;
    private TextView name, subName;
    private LogoutPresenter logoutPresenter;
    /**
     * Labels indexed by the numeric strings in the profile's responsible types; every entry except
     * the last ends with a space, so concatenated labels stay apart.
     */
    private final String[] permissions = new String[]{"采购 ", "商务 ", "质量 ", "管理 ", "安全 ", "设备故障 ", "其他"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initView();
        // The profile presenter is needed only for this one request, so it stays local;
        // logoutPresenter is kept as a field because the dialog callback uses it later.
        UserInfoPresenter presenter = new UserInfoPresenter(this,this);
        presenter.requestUserInfo();
        logoutPresenter = new LogoutPresenter(this,this);
    }

    private void initView(){
        ImageView ivBack = findViewById(R.id.user_info_left);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        name = findViewById(R.id.user_name);
        subName = findViewById(R.id.user_sub_name);
        recyclerView = findViewById(R.id.user_info_list_view);
        findViewById(R.id.change_pwd_btn).setOnClickListener(this);
        findViewById(R.id.logout_btn).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.change_pwd_btn:
                Intent intent = new Intent();
                intent.setClass(this, ChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.logout_btn:
                // Nothing happens until the user confirms in the dialog; the callback below holds
                // the whole logout sequence.
                CommonSingleAlertDialogFragment dialog = new CommonSingleAlertDialogFragment();
                dialog.setListener(() -> {
                    // 退出登录
                    if (RomUtil.isEmui()) {
                        logoutPresenter.logout();
                    } else if (RomUtil.isMiui()) {
                        MiPushClient.unregisterPush(this);
                    } else {
                        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        nm.cancelAll();
                    }
                    // These steps run right after the cleanup on every ROM, without waiting for
                    // resultLogout; saving the user with autoLogin false keeps the next launch
                    // from signing in automatically.
                    UserBean lastUser = UserDataHelper.getInstance().getLastUser();
                    lastUser.autoLogin = false;
                    UserDataHelper.getInstance().updateUser(lastUser);

                    // 将icon数字清零
                    ShortcutBadger.applyCount(this, 0);

                    Intent jumpIntent = new Intent();
                    jumpIntent.setClass(this, LoginActivity.class);
                    startActivity(jumpIntent);
                    // Finishing removes this screen from the back stack once LoginActivity has
                    // been started.
                    finish();
                });
                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("content", "确认退出当前账号?");
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void resultUserInfo(boolean result, UserInfoBean body, String msg) {
        if (result) {
            name.setText(body.getName());
            // Sex "0" shows as female and any other non-null value as male; a null sex, or a null
            // or empty nation, shows "--".
            subName.setText("性别 " + (body.getSex() == null ? "--" : (body.getSex().equals("0") ? "女" : "男")) + " | " + "民族 " + (body.getNation() == null || body.getNation().isEmpty() ? "--" : body.getNation()));
            List<CommonDetailShowBean> beans = new ArrayList<>();
            beans.add(new CommonDetailShowBean("职位", body.getJob()));
            beans.add(new CommonDetailShowBean("工号", body.getEmployeeId() ==null || body.getEmployeeId().isEmpty() ? "--":body.getEmployeeId()));
            beans.add(new CommonDetailShowBean("班组", body.getTeam()==null || body.getTeam().isEmpty() ? "--":body.getTeam()));
            beans.add(new CommonDetailShowBean("手机", body.getContact() ==null  || body.getContact().isEmpty() ? "--":body.getContact()));
            // A non-null birthday is formatted by ToolUtils.getTime; a null birthday shows "--".
            beans.add(new CommonDetailShowBean("生日", body.getBirthday() == null ? "--" : ToolUtils.getTime(body.getBirthday())));
            beans.add(new CommonDetailShowBean("邮箱", body.getEmail() == null || body.getEmail().isEmpty() ? "--":body.getEmail()));
            // Each responsible type must be a decimal index from 0 to 6. For example, ["0","2"]
            // concatenates the first and third labels into one value. A null or empty array gives
            // "--".
            if (body.getResponsibleType() != null && body.getResponsibleType().length != 0) {
                StringBuilder sb = new StringBuilder();
                for (String s : body.getResponsibleType()) {
                    sb.append(permissions[Integer.valueOf(s)]);
                }
                beans.add(new CommonDetailShowBean("权限", sb.toString()));
            } else {
                beans.add(new CommonDetailShowBean("权限", "--"));
            }
            beans.add(new CommonDetailShowBean("分厂/车间/供应商", body.getVendor() == null || body.getVendor().isEmpty() ? "--":body.getVendor()));
            // A new adapter and layout manager are set on every successful result, replacing any
            // earlier rows.
            CommonDetailShowAdapter adapter = new CommonDetailShowAdapter(this,beans);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        }
    }

    @Override
    public void resultChangePwd(boolean result, String message) {

    }

    @Override
    public void resultLogout(boolean result, String message) {
        // Only a failed logout request is reported, as a toast; success shows nothing here.
        if (!result) {
            CustomToast.showToast(this, message, 2000);
        }
    }
}
