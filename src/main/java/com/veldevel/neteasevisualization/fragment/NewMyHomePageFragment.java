/*
 * Shows the signed-in user's profile tab and its account actions. initView looks up the profile
 * views, then asks UserInfoPresenter for the user, which reports back through resultUserInfo to
 * fill them in. Taps go to onClick. Change password opens its own screen and privacy opens a web
 * page. Logout first asks for confirmation in a dialog, then tells LogoutPresenter, clears
 * auto-login on the stored user and opens the login screen.
 */
package com.veldevel.neteasevisualization.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ChangePwdActivity;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.activity.WebViewActivity;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ILogoutView;
import com.veldevel.neteasevisualization.interfaces.IUserView;
import com.veldevel.neteasevisualization.presenter.LogoutPresenter;
import com.veldevel.neteasevisualization.presenter.UserInfoPresenter;

public class NewMyHomePageFragment extends Fragment implements View.OnClickListener, IUserView, ILogoutView {

    /**
     * Filled only by resultUserInfo; until a successful result arrives they keep the text from the
     * layout.
     */
    private TextView name,subName,position,phone,department,permissions;
    private ImageView headImage;
    private final String[] permissionsTitles = new String[]{"采购 ","商务 ","质量 ","管理 ","安全 ","设备故障 ","其他"};

    /**
     * Kept as a field because the logout dialog's callback uses it after initView has returned.
     */
    private LogoutPresenter logoutPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_my_home_page, container,false);

        initView(view);

        return view;
    }

    private void initView(View view) {

        ConstraintLayout my_tool_bar = view.findViewById(R.id.my_tool_bar);
        ImageView back_button = my_tool_bar.findViewById(R.id.common_left);
        back_button.setVisibility(View.GONE);
        TextView tool_title_text = my_tool_bar.findViewById(R.id.common_title);
        tool_title_text.setText("个人中心");

        name = view.findViewById(R.id.name_text);
        subName = view.findViewById(R.id.sub_name_text);
        position = view.findViewById(R.id.position_text);
        phone = view.findViewById(R.id.phone_text);
        department = view.findViewById(R.id.department_text);
        permissions = view.findViewById(R.id.permissions_text);
        headImage = view.findViewById(R.id.head_image);

        LinearLayout changePwdBtn = view.findViewById(R.id.change_pwd_btn);
        LinearLayout loginOutBtn = view.findViewById(R.id.login_out_btn);

        changePwdBtn.setOnClickListener(this);
        loginOutBtn.setOnClickListener(this);
        view.findViewById(R.id.privacy).setOnClickListener(this);

        // Sent once the views are looked up, since resultUserInfo writes into them.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(getActivity(),this);
        userInfoPresenter.requestUserInfo();
        logoutPresenter = new LogoutPresenter(getActivity(),this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.change_pwd_btn:
                intent = new Intent();
                intent.setClass(getActivity(), ChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.login_out_btn:
                CommonSingleAlertDialogFragment dialogFragment = new CommonSingleAlertDialogFragment();
                // The logout work is deferred to the dialog's listener, so the button tap itself
                // only shows the dialog.
                dialogFragment.setListener(() ->
                {
                    logoutPresenter.logout();
                    boolean isHuawei = RomUtils.isHuawei();
                    if (!isHuawei) {
                        RomUtils.isXiaomi();
                    }

                    // Stores autoLogin as false on the last user record and writes it back through
                    // updateUser, so the change outlives this screen. getLastUser must not return
                    // null here.
                    UserBean userBean = UserDataHelper.getInstance().getLastUser();
                    userBean.autoLogin = false;
                    UserDataHelper.getInstance().updateUser(userBean);
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                });
                // The dialog is given its title and body in the "title" and "content" arguments.
                Bundle bundle = new Bundle();
                bundle.putString("title","提示");
                bundle.putString("content","确认退出当前账号?");
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(),"");
                break;
            case R.id.privacy://隐私权
                // WebViewActivity is given the page address in the "url" extra.
                Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                intent1.putExtra("url","http://203.0.113.10/privacy.html");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void resultUserInfo(boolean success, @Nullable UserInfoBean userInfo, @Nullable String error) {
        // On failure the error is ignored and the views keep their current text. On success
        // userInfo is dereferenced directly, so a success result must carry it.
        if (success) {
            name.setText(userInfo.getName());
            // Sex "0" shows 女, any other non-null value shows 男, and null shows "--". A null or
            // empty nation shows "--". For example, sex "1" with nation "" gives "性别 男 | 民族 --".
            subName.setText("性别 "+(userInfo.getSex() == null? "--" : userInfo.getSex().equals("0") ? "女" : "男")+" | 民族 "+((userInfo.getNation() == null || userInfo.getNation().isEmpty()) ? "--" : userInfo.getNation()));
            position.setText(userInfo.getJob());
            phone.setText(userInfo.getAccountName());
            department.setText(userInfo.getWorkshopOrganizationName());
            permissions.setText(userInfo.getRoleName());
            // Only the first URL is used, and getUrlList must be non-null. Glide shows the default
            // head icon while loading and if the load fails.
            if(!userInfo.getUrlList().isEmpty()){
                Glide.with(getContext()).load(Uri.parse(userInfo.getUrlList().get(0))).placeholder(R.mipmap.icon_user_head).error(R.mipmap.icon_user_head).into(headImage);
            }
        }
    }

    @Override
    public void resultChangePwd(boolean success, @Nullable String error) {

    }

    @Override
    public void resultLogout(boolean success, @Nullable String error) {

    }
}
