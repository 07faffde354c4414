/*
 * Shows the current user's transactions in five tabs and lets them create a new one. onCreate
 * builds the toolbar and the pager, reads the last stored user id and asks TaskPresenter for the
 * task list. resultOtherTaskList then sorts that list into five reusable lists by mission state
 * and by whether the user is the applicant, responsible or implementing person, and hands each
 * list to its fragment. The same reload runs after a successful result from the create screen and
 * whenever a fragment reports a refresh through onTransactionRefresh.
 */
package com.veldevel.neteasevisualization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.ProductionPlanBean;
import com.veldevel.neteasevisualization.bean.TransactionBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.TransactionCenterFragment;
import com.veldevel.neteasevisualization.interfaces.ITaskView;
import com.veldevel.neteasevisualization.presenter.TaskPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TransactionCenterActivity extends BaseActivity implements ITaskView, TransactionCenterFragment.OnTransactionProcessListener {
    private SlidingTabLayout transactionTabLayout;
    private ViewPager transactionViewPager;
    /**
     * Tab titles in pager order; they must stay aligned with the order in which initLayout adds
     * fragments to the fragments list, not with the field declaration order.
     */
    private final String[] transactionTitles = {"未完成", "我的申请", "我的指派", "我的任务","已完成"};
    private TransactionCenterFragment unfinishedFragment, finishedFragment, applyFragment, dutyFragment, executeFragment;
    /**
     * Filled by resultOtherTaskList and cleared at the start of each successful reload; the same
     * list objects are passed to the fragments through displayData.
     */
    private final List<TransactionBean> unfinishedTransactionList = new ArrayList<>(),
            finishedTransactionList = new ArrayList<>(),
            applyTransactionList = new ArrayList<>(),
            dutyTransactionList = new ArrayList<>(),
            executeTransactionList = new ArrayList<>();
    /**
     * Backing list for TransactionAdapter; an index in this list is the pager position.
     */
    private final List<TransactionCenterFragment> fragments = new ArrayList<>();
    private TaskPresenter presenter;
    private long userId;
    /**
     * Request code that onActivityResult checks, so only a return from the create screen triggers
     * a reload.
     */
    private static final int JUMP2TRANSACTION_FOR_CALLBACK = 0x111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_center);
        // initView must run first because initLayout uses the pager and tab layout that initView
        // looks up.
        initView();
        initLayout();
        // Set before the first request so the ownership checks in resultOtherTaskList compare
        // against the current user.
        userId = UserDataHelper.getInstance().getLastUser().userId;
        presenter = new TaskPresenter(this, this);
        presenter.requestOtherTaskList();
    }

    private void showFragmentRefreshing() {
        unfinishedFragment.refreshing();
        finishedFragment.refreshing();
        applyFragment.refreshing();
        dutyFragment.refreshing();
        executeFragment.refreshing();
    }
    private void dismissFragmentRefreshing() {
        unfinishedFragment.dismissRefresh();
        finishedFragment.dismissRefresh();
        applyFragment.dismissRefresh();
        dutyFragment.dismissRefresh();
        executeFragment.dismissRefresh();
    }
    private void initView() {
        ConstraintLayout toolBar = findViewById(R.id.transaction_center_tool_bar);
        ImageView ivBack = toolBar.findViewById(R.id.common_left);
        ivBack.setOnClickListener(v -> finish());
        TextView tvCommonTitle = toolBar.findViewById(R.id.common_title);
        tvCommonTitle.setText("事务中心");
        ImageView newTransaction = toolBar.findViewById(R.id.common_right_image_func);
        newTransaction.setImageResource(R.mipmap.icon_add);
        // Opens the create screen for a result, so a successful creation reloads the lists (see
        // onActivityResult).
        newTransaction.setOnClickListener(v-> {
            Intent intent = new Intent();
            intent.setClass(this, CreateAndOperateTransactionActivity.class);
            intent.putExtra("type",16);
            startActivityForResult(intent, JUMP2TRANSACTION_FOR_CALLBACK);
        });

        transactionTabLayout = findViewById(R.id.transaction_center_tab_layout);
        transactionViewPager = findViewById(R.id.transaction_center_view_pager);
    }

    private void initLayout() {
        unfinishedFragment = new TransactionCenterFragment();
        // Each of the five fragments gets its own Bundle with a distinct "type" argument, set
        // before the fragment is handed to the pager.
        Bundle bundle = new Bundle();
        bundle.putInt("type",17);
        unfinishedFragment.setArguments(bundle);

        finishedFragment = new TransactionCenterFragment();
        bundle = new Bundle();
        bundle.putInt("type",18);
        finishedFragment.setArguments(bundle);

        applyFragment = new TransactionCenterFragment();
        bundle = new Bundle();
        bundle.putInt("type",19);
        applyFragment.setArguments(bundle);

        dutyFragment = new TransactionCenterFragment();
        bundle = new Bundle();
        bundle.putInt("type",20);
        dutyFragment.setArguments(bundle);

        executeFragment = new TransactionCenterFragment();
        bundle = new Bundle();
        bundle.putInt("type",21);
        executeFragment.setArguments(bundle);

        // Every fragment reports refresh requests back to this activity, which reloads all tabs at
        // once.
        unfinishedFragment.setListener(this);
        finishedFragment.setListener(this);
        applyFragment.setListener(this);
        dutyFragment.setListener(this);
        executeFragment.setListener(this);

        // Pager order is unfinished, apply, duty, execute, finished, matching transactionTitles;
        // the finished fragment is added last even though it was built second.
        fragments.add(unfinishedFragment);
        fragments.add(applyFragment);
        fragments.add(dutyFragment);
        fragments.add(executeFragment);
        fragments.add(finishedFragment);

        TransactionAdapter transactionAdapter = new TransactionAdapter(getSupportFragmentManager());
        transactionViewPager.setAdapter(transactionAdapter);
        // A limit of size minus one (4 for five pages) keeps every page alive once it is created,
        // so later displayData calls reach all fragments.
        transactionViewPager.setOffscreenPageLimit(fragments.size() - 1);
        transactionTabLayout.setViewPager(transactionViewPager, transactionTitles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code matches and the create screen returned RESULT_OK; a
        // cancelled screen leaves the lists as they are.
        if (requestCode == JUMP2TRANSACTION_FOR_CALLBACK && resultCode == Activity.RESULT_OK) {
            presenter.requestOtherTaskList();
        }
    }

    /**
     * True when the user holds any one of the three roles; each id is null-checked first because
     * it is a boxed value that is unboxed for the comparison with userId.
     */
    private boolean taskRelated2User(TransactionBean transactionBean) {
        return (transactionBean.getApplyUserId() != null && transactionBean.getApplyUserId() == userId)
                || (transactionBean.getResponsibleUserId() != null && transactionBean.getResponsibleUserId() == userId)
                || (transactionBean.getImplementUserId() != null && transactionBean.getImplementUserId() == userId);
    }

    /**
     * Same null-then-compare pattern as taskRelated2User, limited to a single role.
     */
    private boolean isTaskApplyPerson(TransactionBean transactionBean) {
        return transactionBean.getApplyUserId() != null && transactionBean.getApplyUserId() == userId;
    }
    private boolean isTaskDutyPerson(TransactionBean transactionBean) {
        return transactionBean.getResponsibleUserId() != null && transactionBean.getResponsibleUserId() == userId;
    }
    private boolean isTaskExecutePerson(TransactionBean transactionBean) {
        return transactionBean.getImplementUserId() != null && transactionBean.getImplementUserId() == userId;
    }

    @Override
    public void resultOtherTaskList(boolean result, List<TransactionBean> data, String message) {
        // On success the five lists are rebuilt from scratch, and one bean can land in several of
        // them. For example, a state 1 bean where the user is both applicant and responsible goes
        // into unfinished, apply and duty.
        if (result) {
            // 已完成的任务不仅需要完成状态是已完成,还需要筛选出与当前user相关的人物(申请人、责任人、执行人)
            clearAllData();
            // 显示不同类型的事务数据
            for (int i = 0; i < data.size(); i++) {
                // Each unfinished check below tests a different state value, so a bean is added to
                // the unfinished list at most once.
                Integer state = data.get(i).getMissionState();
                if(state == 5 && taskRelated2User(data.get(i)))
                    finishedTransactionList.add(data.get(i));
                if (state == 0 && isTaskApplyPerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 1 && isTaskDutyPerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 6 && isTaskApplyPerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 2 && isTaskExecutePerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 3 && isTaskExecutePerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 7 && isTaskExecutePerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));
                if (state == 4 && isTaskApplyPerson(data.get(i)))
                    unfinishedTransactionList.add(data.get(i));

                // The tab lists use their own state sets. A state 1 bean where the user is
                // applicant but not responsible appears in the apply tab but not in the unfinished
                // one, because the unfinished check for state 1 looks only at the responsible
                // person.
                TransactionBean bean = data.get(i);
                //申请
                if (bean.getApplyUserId() != null && bean.getApplyUserId() == userId && (bean.getMissionState() == 0 || bean.getMissionState() == 1 || bean.getMissionState() == 4 || bean.getMissionState() == 6)) {//申请人
                    applyTransactionList.add(bean);
                }
                //指派
                if (bean.getResponsibleUserId() != null && bean.getResponsibleUserId() == userId && bean.getMissionState() == 1) {//责任人
                    dutyTransactionList.add(bean);
                }
                //任务
                if (bean.getImplementUserId() != null && bean.getImplementUserId() == userId && (bean.getMissionState() == 3 || bean.getMissionState() == 2 || bean.getMissionState() == 7)) {
                    executeTransactionList.add(bean);
                }
            }
            // Each fragment receives its list only after every bean has been sorted, and the
            // refresh indicators are hidden afterwards.
            unfinishedFragment.displayData(unfinishedTransactionList);
            finishedFragment.displayData(finishedTransactionList);
            applyFragment.displayData(applyTransactionList);
            dutyFragment.displayData(dutyTransactionList);
            executeFragment.displayData(executeTransactionList);
            dismissFragmentRefreshing();
        }
        else{
            // On failure the message is shown through CustomToast and every fragment is passed
            // null instead of a list.
            CustomToast.showToast(this, message, 2000);
            unfinishedFragment.displayData(null);
            finishedFragment.displayData(null);
            applyFragment.displayData(null);
            dutyFragment.displayData(null);
            executeFragment.displayData(null);
        }

    }

    /**
     * 清空所有数据
     */
    private void clearAllData() {
        // Clears the lists in place instead of replacing them, because they are final fields
        // reused by every reload.
        unfinishedTransactionList.clear();
        finishedTransactionList.clear();
        applyTransactionList.clear();
        dutyTransactionList.clear();
        executeTransactionList.clear();
    }

    @Override
    public void resultProductPlan(boolean result, String message, List<ProductionPlanBean> data, int page, int total) {

    }

    @Override
    public void onTransactionRefresh() {
        // A refresh from any single fragment reloads the whole task list and redistributes it to
        // all five tabs.
        presenter.requestOtherTaskList();
    }


    /**
     * Pages come straight from the fragments list, so position i shows fragments.get(i) under
     * transactionTitles[i].
     */
    private class TransactionAdapter extends FragmentPagerAdapter {
        public TransactionAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
