/*
 * Loads every transaction through TaskPresenter and sorts them into five tabs for the current
 * user, by mission state and by the user's role as applicant, responsible person or implementer.
 * onCreate sets up the toolbar and builds or reuses five TransactionCenterFragment pages. It then
 * joins them to a ViewPager and a SlidingTabLayout and requests the list. A fragment's refresh and
 * a successful return from the create screen both request the list again. resultOtherTaskList
 * clears the five lists, refills them in a single pass and hands each list to its fragment.
 */
package com.veldevel.visualization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.ProductionPlanBean;
import com.veldevel.visualization.bean.TransactionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.fragment.TransactionCenterFragment;
import com.veldevel.visualization.interfaces.ITaskView;
import com.veldevel.visualization.presenter.TaskPresenter;
import com.veldevel.visualization.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TransactionCenterActivity extends BaseActivity implements ITaskView,
        TransactionCenterFragment.OnTransactionProcessListener{
    /**
     * Request code for the create screen; the list is reloaded only when that screen returns
     * RESULT_OK.
     */
    private static final int JUMP2TRANSACTION_FOR_CALLBACK = 0x111;
    private SlidingTabLayout transactionTabLayout;
    private ViewPager transactionViewPager;
    /**
     * Tab titles line up by index with the fragments list (unfinished, apply, duty, execute,
     * finished), not with the order the fields are declared.
     */
    private final String[] transactionTitles = {"未完成", "我的申请", "我的指派", "我的任务",  "已完成"};
    private TransactionCenterFragment unfinishedFragment;
    private TransactionCenterFragment finishedFragment;
    private TransactionCenterFragment applyFragment;
    private TransactionCenterFragment dutyFragment;
    private TransactionCenterFragment executeFragment;

    /**
     * These lists are reused across loads: clearAllData empties them in place before each refill,
     * and the fragments receive the same list objects every time.
     */
    private final List<TransactionBean> unfinishedTransactionList = new ArrayList<>();
    private final List<TransactionBean> finishedTransactionList = new ArrayList<>();
    private final List<TransactionBean> applyTransactionList = new ArrayList<>();
    private final List<TransactionBean> dutyTransactionList = new ArrayList<>();
    private final List<TransactionBean> executeTransactionList = new ArrayList<>();
    private final List<TransactionCenterFragment> fragments = new ArrayList<>();
    private TaskPresenter presenter;
    /**
     * Id of the last stored user, compared against each transaction's applicant, responsible and
     * implementer ids.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_or_get_material_list_activity);
        initView();
        initLayout();
        // userId is set before the request is sent, so it is ready when resultOtherTaskList runs.
        userId = UserDataHelper.getInstance().getLastUser().userId;
        presenter = new TaskPresenter(this,this);
        presenter.requestOtherTaskList();
    }
    private void showFragmentRefreshing(){
        unfinishedFragment.refreshing();
        finishedFragment.refreshing();
        applyFragment.refreshing();
        dutyFragment.refreshing();
        executeFragment.refreshing();
    }
    /**
     * Called only after a successful load.
     */
    private void dismissFragmentRefreshing(){
        unfinishedFragment.dismissRefresh();
        finishedFragment.dismissRefresh();
        applyFragment.dismissRefresh();
        dutyFragment.dismissRefresh();
        executeFragment.dismissRefresh();
    }
    private void initView(){
        ConstraintLayout cl = findViewById(R.id.time);
        ImageView ivBack = cl.findViewById(R.id.common_filter_item_name);
        ivBack.setOnClickListener(v -> finish());
        TextView tvTitle = cl.findViewById(R.id.common_single_string_text_recycler_view);
        tvTitle.setText("事务中心");
        ImageView ivAdd = cl.findViewById(R.id.list_content);
        // The add button is made visible only when the user has missionAdd; otherwise it keeps the
        // layout's visibility. Its click opens the create screen with type 16.
        boolean isHaveAuthority = UserDataHelper.getInstance().getLastUser().missionAdd;
        if (isHaveAuthority){
            ivAdd.setVisibility(View.VISIBLE);
        }
        ivAdd.setImageResource(R.mipmap.dialog_close_icon);
        ivAdd.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CreateAndOperateTransactionActivity.class);
            intent.putExtra("type", 16);
            startActivityForResult(intent,JUMP2TRANSACTION_FOR_CALLBACK);
        });

        transactionTabLayout = findViewById(R.id.textinput_suffix_text);
        transactionViewPager = findViewById(R.id.time_item);
    }

    private void initLayout(){

        // Type codes 17 to 21 mark each tab. findOrCreateFragment first reuses a fragment the
        // FragmentManager already holds with a matching "type" argument. Only a new fragment has
        // null arguments, so only new ones get a bundle set.
        unfinishedFragment = findOrCreateFragment(17);
        Bundle unBundle = new Bundle();
        unBundle.putInt("type", 17);
        if (unfinishedFragment.getArguments() == null) unfinishedFragment.setArguments(unBundle);

        finishedFragment = findOrCreateFragment(18);
        Bundle finishedBundle = new Bundle();
        finishedBundle.putInt("type", 18);
        if (finishedFragment.getArguments() == null) finishedFragment.setArguments(finishedBundle);

        applyFragment = findOrCreateFragment(19);
        Bundle applyBundle = new Bundle();
        applyBundle.putInt("type", 19);
        if (applyFragment.getArguments() == null) applyFragment.setArguments(applyBundle);

        dutyFragment = findOrCreateFragment(20);
        Bundle dutyFragmentBundle = new Bundle();
        dutyFragmentBundle.putInt("type", 20);
        if (dutyFragment.getArguments() == null) dutyFragment.setArguments(dutyFragmentBundle);

        executeFragment = findOrCreateFragment(21);
        Bundle executeBundle = new Bundle();
        executeBundle.putInt("type", 21);
        if (executeFragment.getArguments() == null) executeFragment.setArguments(executeBundle);

        // Every fragment reports pull-to-refresh back through this activity's
        // onTransactionRefresh.
        unfinishedFragment.setListener(this);
        finishedFragment.setListener(this);
        applyFragment.setListener(this);
        dutyFragment.setListener(this);
        executeFragment.setListener(this);

        fragments.add(unfinishedFragment);
        fragments.add(applyFragment);
        fragments.add(dutyFragment);
        fragments.add(executeFragment);
        fragments.add(finishedFragment);


        transactionViewPager.setAdapter(new TransactionAdapter(getSupportFragmentManager()));
        // With five pages the limit is 4, so every page is kept alive beside the current one.
        transactionViewPager.setOffscreenPageLimit(fragments.size() - 1);
        transactionTabLayout.setViewPager(transactionViewPager,transactionTitles);
    }

    /**
     * Linear scan over the manager's fragments. If none is a TransactionCenterFragment with the
     * requested type, a new fragment with no arguments is returned, and the caller must give it
     * its type.
     */
    private TransactionCenterFragment findOrCreateFragment(int type) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionCenterFragment && f.getArguments() != null
                    && f.getArguments().getInt("type") == type) {
                return (TransactionCenterFragment) f;
            }
        }
        return new TransactionCenterFragment();
    }

    @Override
    public void resultProductPlan(boolean isSuccess, String error, List<ProductionPlanBean> productionPlanBeans, int count, int needNum) {

    }

    /**
     * Serves pages by position straight from the shared fragments list, so the page order follows
     * the order of the adds in initLayout.
     */
    private class TransactionAdapter extends FragmentPagerAdapter {

        public TransactionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful return from the create screen; a cancelled one leaves
        // the lists as they are.
        if (requestCode == JUMP2TRANSACTION_FOR_CALLBACK && resultCode == RESULT_OK){
            presenter.requestOtherTaskList();
        }
    }

    /**
     * True if the user holds any one of the three roles. Each id is null-checked first, because
     * comparing a boxed id with the primitive userId unboxes it.
     */
    private boolean taskRelated2User(TransactionBean transactionBean){
        return (transactionBean.getApplyUserId() != null && transactionBean.getApplyUserId() == userId)
                || (transactionBean.getResponsibleUserId() != null && transactionBean.getResponsibleUserId() == userId)
                || (transactionBean.getImplementUserId() != null && transactionBean.getImplementUserId() == userId);
    }
    private boolean isTaskApplyPerson(TransactionBean transactionBean){
        return (transactionBean.getApplyUserId() != null && transactionBean.getApplyUserId() == userId);
    }
    private boolean isTaskDutyPerson(TransactionBean transactionBean){
        return (transactionBean.getResponsibleUserId() != null && transactionBean.getResponsibleUserId() == userId);
    }
    private boolean isTaskExecutePerson(TransactionBean transactionBean){
        return (transactionBean.getImplementUserId() != null && transactionBean.getImplementUserId() == userId);
    }
    /**
     * Each transaction is tested against every tab. Unfinished takes states 0, 4 and 6 for the
     * applicant, state 1 for the responsible person, and states 2, 3 and 7 for the implementer.
     * Because the states exclude each other, a transaction is added to unfinished at most once.
     * Finished takes state 5 for any role. A transaction can still land in several tabs: in state
     * 1 with the user as both applicant and responsible, it goes to unfinished, apply and duty.
     */
    @Override
    public void resultOtherTaskList(boolean isSuccess, List<TransactionBean> transactionBeanList, String errorMsg) {
        if (isSuccess){
            clearAllData();
            for (int i = 0; i < transactionBeanList.size(); i++) {
                Integer aimStateEndFinish = 5;
                Integer aimStateApply = 0;
                Integer aimStateAssign = 1;
                Integer aimStateOrderApply = 6;
                Integer aimStateExecuting = 2;
                Integer aimStateExecutePause = 3;
                Integer aimStateProblemRemind = 7;
                Integer aimStateRemoved = 4;
                // getMissionState must not return null here, since equals is called on it.
                Integer currentMissionState = transactionBeanList.get(i).getMissionState();
                if (currentMissionState.equals(aimStateEndFinish) && taskRelated2User(transactionBeanList.get(i))){
                    finishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateApply) && isTaskApplyPerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateAssign) && isTaskDutyPerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateOrderApply) && isTaskApplyPerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateExecuting) && isTaskExecutePerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateExecutePause) && isTaskExecutePerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateProblemRemind) && isTaskExecutePerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }
                if (currentMissionState.equals(aimStateRemoved) && isTaskApplyPerson(transactionBeanList.get(i))){
                    unfinishedTransactionList.add(transactionBeanList.get(i));
                }

                TransactionBean transaction = transactionBeanList.get(i);
                // The mission state is unboxed for these comparisons. Apply takes states 0, 1, 4
                // and 6, duty takes state 1, and execute takes states 2, 3 and 7, each only for
                // the matching role.
                if (transaction.getApplyUserId() != null && transaction.getApplyUserId() == userId
                        && (transaction.getMissionState() == 0 || transaction.getMissionState() == 1
                        || transaction.getMissionState() == 4 || transaction.getMissionState() == 6)){
                    applyTransactionList.add(transaction);
                }
                if (transaction.getResponsibleUserId() != null && transaction.getResponsibleUserId() == userId && transaction.getMissionState() == 1){
                    dutyTransactionList.add(transaction);
                }
                if (transaction.getImplementUserId() != null && transaction.getImplementUserId() == userId
                        && (transaction.getMissionState() == 3 || transaction.getMissionState() == 2 || transaction.getMissionState() == 7)){
                    executeTransactionList.add(transaction);
                }
            }
            // The field lists themselves are handed over, so the next load clears the same objects
            // the fragments were given.
            unfinishedFragment.displayData(unfinishedTransactionList);
            finishedFragment.displayData(finishedTransactionList);
            applyFragment.displayData(applyTransactionList);
            dutyFragment.displayData(dutyTransactionList);
            executeFragment.displayData(executeTransactionList);
            dismissFragmentRefreshing();
        }else {
            // On failure the error is toasted and every fragment gets null. The stored lists are
            // left as they were.
            CustomToast.showToast(this,errorMsg,2000);
            unfinishedFragment.displayData(null);
            finishedFragment.displayData(null);
            applyFragment.displayData(null);
            dutyFragment.displayData(null);
            executeFragment.displayData(null);
        }
    }

    private void clearAllData() {
        unfinishedTransactionList.clear();
        finishedTransactionList.clear();
        applyTransactionList.clear();
        dutyTransactionList.clear();
        executeTransactionList.clear();
    }

    /**
     * A pull-to-refresh in any tab reloads the whole list, and all five tabs are redistributed in
     * resultOtherTaskList.
     */
    @Override
    public void onTransactionRefresh() {
        presenter.requestOtherTaskList();
    }
}
