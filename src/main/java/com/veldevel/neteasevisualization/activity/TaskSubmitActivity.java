/*
 * Records a production report ("报工") for one plan task. It reads the task context from intent
 * extras, collects the qualified, unqualified and waste counts and the working hours, builds a
 * parameter map and sends it through TaskDetailPresenter. Results return through the
 * IProductDetailView callbacks, and only a few of them do anything here. For users whose
 * isAccumulate flag is TRUE, the qualified count is derived: the cumulative count entered, minus
 * the already-reported count fetched from the server, minus the unqualified and waste counts.
 * Choosing an execution group replaces executantIds and fetches the already-reported count again.
 * The fields executantIds, executionGroupId, alreadySubmitNum and secondaryCheckFlag are shared
 * between the callbacks and submit().
 */
package com.veldevel.neteasevisualization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lxj.xpopup.XPopup;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.common.ExecutionGroupActivity;
import com.veldevel.neteasevisualization.app.util.ExtendUtilKt;
import com.veldevel.neteasevisualization.app.weight.popup.CustomUserPopupView;
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean;
import com.veldevel.neteasevisualization.bean.PickMateriaDetailBean;
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean;
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean;
import com.veldevel.neteasevisualization.bean.UserInfoBean;
import com.veldevel.neteasevisualization.bean.WorkerBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IProductDetailView;
import com.veldevel.neteasevisualization.presenter.TaskDetailPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter;
import com.veldevel.neteasevisualization.util.EditTextExpandKt;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the submit button and the execution-group field, and as the
 * presenter's view.
 */
public class TaskSubmitActivity extends BaseActivity implements View.OnClickListener, IProductDetailView {
    /**
     * Passed to setResult when a submit fails with no usable message, so the calling screen can
     * tell that the task has expired rather than just been cancelled.
     */
    public static final int TASK_ERROR = 153;// 任务失效
    /**
     * Read from the intent with a default of 2 and sent unchanged as "workerAction".
     */
    private int workerAction;
    /**
     * Plan id from the "id" extra, default -1; it is sent as "productionPlanId".
     */
    private Long id;
    private boolean isNewPlan;
    private int callingMode = 0;// 调用方式
    /**
     * Any value that is not positive is rewritten to -1 in submit() before it is sent.
     */
    private Long splitPrintId;
    private TextView executionGroup;
    /**
     * Stays null until a group is chosen. Once it is positive, the already-reported query is made
     * per group instead of per user.
     */
    private Long executionGroupId;
    /**
     * Set only when the extra is present, so it stays null otherwise and is then left out of the
     * submit map.
     */
    private Long scanDeviceId;// 扫码时的设备id
    private EditText workingHoursEt;
    private KProgressHUD progressHUD;
    private EditText pass;// 合格数量
    private EditText unpass;// 不合格数量
    private EditText materialWasteCount;// 料废
    private EditText operationalWasteCount;// 工废

    /**
     * Starts with the logged-in user's id. A group selection replaces the whole list, and the
     * first element is the user sent in the already-reported query.
     */
    private List<Long> executantIds = new ArrayList<>();// 执行人
    private int SELECT_EXECUTION_GROUP = 101;
    /**
     * A value of 0 means no dispatch group, and submit() omits the key in that case.
     */
    private Long dispatchGroupId;
    private String token;
    private TaskDetailPresenter presenter;
    /**
     * Normally 0. The confirm dialog sets it to 1 or 2 just before resubmitting, and every submit
     * result resets it to 0.
     */
    private int secondaryCheckFlag = 0;
    /**
     * Fallback sent as "buttonEnumType" when the intent carries no positive "buttonEnumType"
     * extra.
     */
    private int splitPlanType = -1;
    private int splitStatus = 0;
    /**
     * Server-provided already-reported count, kept as text and stored by resultAlreadyReportCount;
     * it is subtracted in calculateQualifiedNumber.
     */
    private String alreadySubmitNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_submit);
        workerAction = getIntent().getIntExtra("workerAction", 2);
        id = getIntent().getLongExtra("id", -1);
        isNewPlan = getIntent().getBooleanExtra("isNewPlan", false);
        splitPrintId = getIntent().getLongExtra("splitPrintId", -1);
        unitType = getIntent().getStringExtra("unitType");
        dispatchGroupId = getIntent().getLongExtra("dispatchGroupId", 0L);
        splitPlanType = getIntent().getIntExtra("splitPlanType", -1);
        // The hasExtra check keeps scanDeviceId null instead of -1 when the caller passed no
        // device.
        if (getIntent().hasExtra("scanDeviceId"))
            scanDeviceId = getIntent().getLongExtra("scanDeviceId", -1);
        splitStatus = getIntent().getIntExtra("splitStatus", 0);
        callingMode = getIntent().getIntExtra("callingMode", 0);
        String token = UserDataHelper.getInstance().getLastUser().token;
        this.token = token;
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new TaskDetailPresenter(this, this);
        executantIds.add(Long.valueOf(UserDataHelper.getInstance().getLastUser().userId));// 添加默认的执行人 目前就自己
        // Views must be bound before the request, because its callback writes to pass and the
        // cumulative field.
        initView();
        // 计算累计已报
        requestAlreadyReportCount();
    }

    /**
     * Does nothing unless the user is in accumulate mode, where null counts as false. If an
     * execution group with a positive id is chosen, the user id is sent as null and the group id
     * is sent. Example: group 7 sends user null and group 7; with no group, it sends the first
     * executant and group null.
     */
    private void requestAlreadyReportCount() {
        Boolean isAccumulate = UserDataHelper.getInstance().getLastUser().isAccumulate;
        if (!Boolean.TRUE.equals(isAccumulate)) {
            return;
        }
        // The split, device and procedure ids come from extras and default to 0 when absent.
        Long productionSplitId = getIntent().getLongExtra("splitId", 0L);
        Long productionReportUserId = executantIds.isEmpty() ? 0 : executantIds.get(0);
        Long clampingDeviceId = getIntent().getLongExtra("deviceId", 0L);
        Long productionReportExecuteGroupId = executionGroupId;
        if (executionGroupId != null && executionGroupId > 0) {
            productionReportUserId = null;
        }

        Long procedureId = getIntent().getLongExtra("procedureId", 0L);
        presenter.requestAlreadyReportCount(productionSplitId, productionReportUserId, productionReportExecuteGroupId, clampingDeviceId, procedureId);
    }

    private void initView() {
        // All six unit labels show the same unit text; they keep their layout defaults when
        // unitType is null or empty.
        if (unitType != null && !unitType.isEmpty()) {
            TextView unit1 = findViewById(R.id.unit1);
            unit1.setText(unitType);
            TextView unit2 = findViewById(R.id.unit2);
            unit2.setText(unitType);
            TextView unit3 = findViewById(R.id.unit3);
            unit3.setText(unitType);
            TextView unit4 = findViewById(R.id.unit4);
            unit4.setText(unitType);
            TextView unit5 = findViewById(R.id.unit5);
            unit5.setText(unitType);
            TextView unit6 = findViewById(R.id.unit6);
            unit6.setText(unitType);
        }
        // 累计模式下 合格数由程序计算得出
        LinearLayout accumulate_mode = findViewById(R.id.accumulate_mode);
        Boolean isAccumulate = UserDataHelper.getInstance().getLastUser().isAccumulate;
        // The accumulate panel is shown only when the flag is exactly TRUE.
        accumulate_mode.setVisibility(Boolean.TRUE.equals(isAccumulate) ? View.VISIBLE : View.GONE);

        EditText task_submit_product = findViewById(R.id.cumulative_count);
        // Each change to the cumulative count recomputes the qualified count. pass itself has no
        // listener, so calculateQualifiedNumber writing to it cannot loop.
        EditTextExpandKt.addTextChangedListenerStyle2(task_submit_product, editable -> {
            calculateQualifiedNumber();
            return null;
        });

        workingHoursEt = findViewById(R.id.working_hours);
        pass = findViewById(R.id.task_submit_pass_num_edit);
        unpass = findViewById(R.id.task_submit_unpass_num_edit);
        materialWasteCount = findViewById(R.id.material_waste_count);
        operationalWasteCount = findViewById(R.id.operational_waste_count);

        // All count fields share one filter set, and working hours get their own filter with
        // different limits.
        InputFilter[] filters = DecimalDigitsInputFilter.getFilters(new DecimalDigitsInputFilter(8, 5));
        pass.setFilters(filters);
        unpass.setFilters(filters);
        materialWasteCount.setFilters(filters);
        operationalWasteCount.setFilters(filters);
        task_submit_product.setFilters(filters);
        workingHoursEt.setFilters(DecimalDigitsInputFilter.getFilters(new DecimalDigitsInputFilter(8, 1)));
        //录入的不合格数 料废 工废 都会影响合格数
        EditTextExpandKt.addTextChangedListenerStyle2(unpass, editable -> {
            calculateQualifiedNumber();
            return null;
        });
        EditTextExpandKt.addTextChangedListenerStyle2(materialWasteCount, editable -> {
            calculateQualifiedNumber();
            return null;
        });
        EditTextExpandKt.addTextChangedListenerStyle2(operationalWasteCount, editable -> {
            calculateQualifiedNumber();
            return null;
        });

        ConstraintLayout toolbar = findViewById(R.id.task_submit_toolbar);
        ImageView back = toolbar.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        TextView titleTv = toolbar.findViewById(R.id.common_title);
        titleTv.setText("报工");

        executionGroup = findViewById(R.id.execution_group);
        TextView task_submit = findViewById(R.id.task_submit);
        executionGroup.setOnClickListener(this);
        task_submit.setOnClickListener(this);
        // Only the hint is set: a non-negative defaultCount wins, otherwise executeCount is used.
        // Example: defaultCount absent (-1) and executeCount 12 gives the hint 12. submit() reads
        // the text, not the hint, so an untouched field is sent as 0.
        double executeCount = getIntent().getDoubleExtra("executeCount", 0);
        double defaultCount = getIntent().getDoubleExtra("defaultCount", -1);
        if (defaultCount >= 0) {
            pass.setHint(ExtendUtilKt.formatAsString(defaultCount));
        } else {
            pass.setHint(ExtendUtilKt.formatAsString(executeCount));
        }
    }

    /**
     * Accumulate mode only. qualified = cumulative − alreadySubmitNum − unqualified − material
     * waste − operational waste. Example: 100 − 60 − 5 − 2 − 3 = 30. The result can be negative,
     * and submit() then refuses it.
     */
    private void calculateQualifiedNumber() {
        Boolean isAccumulate = UserDataHelper.getInstance().getLastUser().isAccumulate;
        if (!Boolean.TRUE.equals(isAccumulate)) {
            return;
        }
        Double productionReportCount = ExtendUtilKt.wy_toDouble(((EditText) findViewById(R.id.cumulative_count)).getText().toString());
        Double alreadySubmitNum = ExtendUtilKt.wy_toDouble(this.alreadySubmitNum);
        Double unqualified = ExtendUtilKt.wy_toDouble(unpass.getText().toString());
        Double materialWasteCount = ExtendUtilKt.wy_toDouble(this.materialWasteCount.getText().toString());
        Double operationalWasteCount = ExtendUtilKt.wy_toDouble(this.operationalWasteCount.getText().toString());

        Double qualifiedNum = productionReportCount - alreadySubmitNum - unqualified - materialWasteCount - operationalWasteCount;
        pass.setText(ExtendUtilKt.formatAsStringStyle5(qualifiedNum));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_submit:
                submit();
                break;
            case R.id.execution_group:
                Intent intent = new Intent();
                intent.setClass(this, ExecutionGroupActivity.class);
                // The chosen group comes back in onActivityResult under this request code.
                startActivityForResult(intent, SELECT_EXECUTION_GROUP);
                break;
            default:
                break;
        }
    }

    private String unitType;

    /**
     * Each empty count field counts as 0, and a non-empty one is parsed with Double.valueOf.
     * Example: all four fields empty gives a sum of 0, which is rejected with a toast before any
     * request is made.
     */
    private void submit() {
        double qualifiedProcessCount;
        if (pass.getText().toString().isEmpty()) {
            qualifiedProcessCount = 0;
        } else {
            qualifiedProcessCount = Double.valueOf(pass.getText().toString());
        }
        double unqualifiedProcessCount;
        if (unpass.getText().toString().isEmpty()) {
            unqualifiedProcessCount = 0;
        } else {
            unqualifiedProcessCount = Double.valueOf(unpass.getText().toString());
        }
        double operationalWasteCount;
        if (this.operationalWasteCount.getText().toString().isEmpty()) {
            operationalWasteCount = 0;
        } else {
            operationalWasteCount = Double.valueOf(this.operationalWasteCount.getText().toString());
        }
        double materialWasteCount;
        if (this.materialWasteCount.getText().toString().isEmpty()) {
            materialWasteCount = 0;
        } else {
            materialWasteCount = Double.valueOf(this.materialWasteCount.getText().toString());
        }

        // 异常的数据前端限制 不准提交
        if(qualifiedProcessCount < 0){
            CustomToast.showToast(this, "合格数量异常，无法提交");
            return;
        }
        // A total of exactly 0 is rejected as well, because the test is <= 0.
        if(qualifiedProcessCount+unqualifiedProcessCount+operationalWasteCount+materialWasteCount <= 0){
            CustomToast.showToast(this, "合格数+不合格数+工废数+料废数不能小于0");
            return;
        }

        Switch aswitch = (Switch) findViewById(R.id.is_piece);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("workerAction", workerAction);
        paramsMap.put("qualifiedProcessCount", qualifiedProcessCount);
        paramsMap.put("unqualifiedProcessCount", unqualifiedProcessCount);
        paramsMap.put("materialWasteCount", materialWasteCount);
        paramsMap.put("operationalWasteCount", operationalWasteCount);
        paramsMap.put("isNewPlan", isNewPlan);
        paramsMap.put("secondaryCheckFlag", secondaryCheckFlag);
        paramsMap.put("userIdList", executantIds);
        // The switch state is sent as a boolean; the existing note gives true as 随件 and false as
        // 不随.
        paramsMap.put("isPiece", aswitch.isChecked());//是否随件  true随 false 不随
        paramsMap.put("productionPlanId", id);
        paramsMap.put("callingMode", callingMode);
        // Working hours are sent as raw text, so an empty field is sent as an empty string.
        paramsMap.put("workingHours", workingHoursEt.getText().toString());
        // The field itself is overwritten, so a resubmit from the confirm dialog sends the same
        // -1.
        if (splitPrintId == null || splitPrintId <= 0) {
            splitPrintId = -1L;
        }
        paramsMap.put("splitPrintId", splitPrintId);
        if (scanDeviceId != null)
            paramsMap.put("scanDeviceId", scanDeviceId);

        // A positive "buttonEnumType" extra takes priority; otherwise splitPlanType is sent, which
        // may be -1.
        int buttonEnumType = getIntent().getIntExtra("buttonEnumType", 0);
        if (buttonEnumType > 0) {
            paramsMap.put("buttonEnumType", buttonEnumType);
        } else {
            paramsMap.put("buttonEnumType", splitPlanType);
        }
        if (executionGroupId != null) {
            paramsMap.put("executionGroupId", executionGroupId); // 执行组id
        }
        if (dispatchGroupId != 0L) {
            paramsMap.put("dispatchGroupId", dispatchGroupId);
        }
        // The HUD stays up until resultProductPlanSubmit dismisses it.
        showProgress();
        presenter.requestPlanSubmit(paramsMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_EXECUTION_GROUP) {
            if (data == null) {
                return;
            }
            ExecutionGroupBean executionGroupBean = GsonUtils.fromJson(data.getStringExtra("data"), ExecutionGroupBean.class);
            // The selected users are identified by getId, while the group users are identified by
            // getUserId.
            List<UserInfoBean> selectUser = (List<UserInfoBean>) GsonUtils.fromJson(data.getStringExtra("selectUser"), GsonUtils.getListType(UserInfoBean.class));
            List<UserInfoBean> groupUser = (List<UserInfoBean>) GsonUtils.fromJson(data.getStringExtra("groupUser"), GsonUtils.getListType(UserInfoBean.class));
            List<Long> userIdList = new ArrayList<>();
            for (UserInfoBean userInfoBean : selectUser) {
                userIdList.add(userInfoBean.getId());
            }
            List<Long> userIdList1 = new ArrayList<>();
            for (UserInfoBean userInfoBean : groupUser) {
                userIdList1.add(userInfoBean.getUserId());
            }
            // The group users are appended after the selected ones without removing duplicates,
            // and the combined list replaces the executants.
            userIdList.addAll(userIdList1);
            executantIds = userIdList;
            executionGroup.setText(executionGroupBean.getGroupName());
            executionGroupId = executionGroupBean.getId();

            // A new group changes the already-reported baseline, so the count is fetched again.
            requestAlreadyReportCount();
        }
    }


    @Override
    public void resultPlanDetailInfo(boolean success, ProductPlanDetailBean result, String msg) {
    }

    @Override
    public void resultPlanDetailStatus(boolean success, ProductDetailStatusBean productDetailStatusBean, String msg) {
    }

    @Override
    public void resultDepartmentMemberList(boolean success, List<WorkerBean> data, String msg) {
    }

    @Override
    public void resultAssign(boolean success, String msg) {
    }

    @Override
    public void resultAssignNew(boolean success, String msg) {
    }

    /**
     * Resetting the flag first means a later ordinary submit never carries an earlier dialog
     * choice.
     */
    @Override
    public void resultProductPlanSubmit(boolean success, String msg) {
        secondaryCheckFlag = 0;
        dismissProgress();
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            // The literal text "null" is handled like a missing message: the screen reports task
            // expiry with TASK_ERROR and closes.
            if (msg != null && !msg.equals("null")) {
                // When the server answers about manual completion, the user confirms and the same
                // field values are sent again with the chosen secondaryCheckFlag.
                if (msg.contains("手动完结")) {
                    secondaryDialog(msg);
                } else {
                    CustomToast.showToast(this, msg, 2000);
                }
            } else {
                CustomToast.showToast(this, "该任务可能已失效，请返回刷新", 2000);
                setResult(TASK_ERROR);
                finish();
            }
        }
    }

    /**
     * In XPopup's asConfirm argument order, "否" is the cancel text and "是" the confirm text. So
     * the first lambda ("是") sends flag 1 and the second ("否") sends flag 2. Both resubmit the
     * current field values, and the final false keeps the cancel button visible.
     */
    private void secondaryDialog(String msg) {
        secondaryCheckFlag = 0;
        new XPopup.Builder(this)
                .asConfirm("提示", msg,
                        "否", "是",
                        () -> {
                            secondaryCheckFlag = 1;
                            submit();
                        }, () -> {
                            secondaryCheckFlag = 2;
                            submit();
                        }, false)
                .show();
    }

    @Override
    public void resultPickMateriaDetailInfo(boolean success, PickMateriaDetailBean pickMateriaDetailBean, String msg) {
    }

    /**
     * Shows the group names as a bottom list, indexed the same as list, so the position chosen
     * maps back to its bean.
     */
    @Override
    public void resultExecutionGroup(boolean success, List<ExecutionGroupBean> list, String msg) {
        progressHUD.dismiss();
        if (success) {
            List<String> groupNameList = new ArrayList<>();
            for (ExecutionGroupBean executionGroupBean : list) {
                groupNameList.add(executionGroupBean.getGroupName());
            }
            new XPopup.Builder(this)
                    .asBottomList("选择执行组", groupNameList.toArray(new String[0]),
                            (position, text) -> {
                                executionGroup.setText(text);// 执行组名称
                                executionGroupId = list.get(position).getId();
                                // 获取已报数
                                requestAlreadyReportCount();
                                presenter.requestExecutionGroupUser(executionGroupId);
                            }).show();
        } else {
            CustomToast.showToast(this, msg);
        }
    }

    /**
     * An empty member list only shows a toast and leaves executantIds unchanged.
     */
    @Override
    public void resultExecutionGroupUser(boolean success, List<UserInfoBean> list, String msg) {
        progressHUD.dismiss();
        if (success) {
            if (list.isEmpty()) {
                CustomToast.showToast(this, "该执行组下暂无人员");
                return;
            }
            new XPopup.Builder(this)
                    .asCustom(new CustomUserPopupView(this, list, selectList -> {
                        List<Long> userIdList = new ArrayList<>();
                        for (UserInfoBean userBean : selectList) {
                            // The executants become exactly the users picked in the popup,
                            // identified by their userId.
                            userIdList.add(userBean.getUserId());
                        }
                        executantIds = userIdList;// 更新选择的执行人
                    })).show();
        } else {
            CustomToast.showToast(this, msg);
        }
    }

    /**
     * 获取累计已报数量
     */
    @Override
    public void resultAlreadyReportCount(boolean success, String result, String msg) {
        // On failure nothing changes, so the previous baseline and entered values stay in place.
        progressHUD.dismiss();
        if (success) {
            EditText productionReportCountEt = findViewById(R.id.cumulative_count);
            // Clearing the cumulative field fires its listener, which still uses the old baseline.
            // pass is therefore cleared afterwards, so no stale qualified count is left against
            // the new baseline.
            productionReportCountEt.setText("");
            pass.setText("");

            alreadySubmitNum = result;

            TextView alreadySubmitNumTv = findViewById(R.id.already_submit_num);
            // The stored text and the label show the same server value; the calculation parses the
            // stored copy.
            alreadySubmitNumTv.setText(result);
        }
    }

    @Override
    public void resultAddInspection(boolean success, String msg) {
    }

    @Override
    public void resultIndependentBindDevice(boolean success, Long data, String msg) {
    }

    /**
     * Paired with dismissProgress, which runs when the submit result arrives.
     */
    private void showProgress() {
        progressHUD.show();
    }

    private void dismissProgress() {
        progressHUD.dismiss();
    }
}
