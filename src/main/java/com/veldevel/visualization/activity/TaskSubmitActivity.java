/*
 * Collects pass, unpass and broken quantities for one task and sends them to TaskDetailPresenter
 * as a pause or finish submission. onCreate reads the task's ids and settings from the intent and
 * the last user's token. initView then labels the units, picks the title from workerAction and
 * puts a default count in the pass field's hint. The reason inputs for unpass and broken stay
 * hidden until their quantity field has text. Clicking tab_item2 validates, shows the HUD and
 * calls submit. resultProductPlanSubmit closes the screen with RESULT_OK on success, or with
 * TASK_ERROR when no usable error message comes back.
 */
package com.veldevel.visualization.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.PickMateriaDetailBean;
import com.veldevel.visualization.bean.ProductDetailStatusBean;
import com.veldevel.visualization.bean.ProductPlanDetailBean;
import com.veldevel.visualization.bean.WorkerBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IProductDetailView;
import com.veldevel.visualization.presenter.TaskDetailPresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;

import java.util.List;

public class TaskSubmitActivity extends BaseActivity implements View.OnClickListener
        , IProductDetailView {

    /**
     * Result code sent to the caller when submission fails with a null error message or the
     * literal text "null".
     */
    public static final int TASK_ERROR = 153;
    /**
     * Values for workerAction, which defaults to STATUS_PAUSED when the intent has no extra. Any
     * value other than STATUS_PAUSED gets the finish title.
     */
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_FINISHED = 3;

    private int workerAction;
    private Long id;
    private KProgressHUD progressHUD;
    private boolean isNewPlan;
    /**
     * -1L when the intent lacks the extra; it is passed to the presenter unchanged.
     */
    private Long splitPrintId;
    /**
     * Quantity already counted as qualified, read from the intent; onClick adds it to the typed
     * pass count.
     */
    private Double qualifiedProcessCount;
    private TaskDetailPresenter presenter;
    private String token;
    /**
     * Stays null unless the intent carries "scanDeviceId", so the presenter can receive null for
     * it.
     */
    private Long scanDeviceId;
    private Long dispatchGroupId;

    private EditText pass;
    private EditText unpass;
    private EditText broken;
    private TextView unPassReasonTag;
    private TextView brokenReasonTag;
    private EditText unPassReason;
    private EditText brokenReason;
    private String unitType;
    /**
     * When true, initView makes the unpass and broken inputs and their labels INVISIBLE, which
     * keeps the space they take in the layout.
     */
    private boolean need2hideBrokenAndUnPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoil_procedures_submit);
        workerAction = getIntent().getIntExtra("workerAction",STATUS_PAUSED);
        id = getIntent().getLongExtra("id",-1L);
        isNewPlan = getIntent().getBooleanExtra("isNewPlan", false);
        splitPrintId = getIntent().getLongExtra("splitPrintId",-1L);
        unitType = getIntent().getStringExtra("unitType");
        dispatchGroupId = getIntent().getLongExtra("dispatchGroupId",0L);
        // hasExtra is checked so that an absent extra leaves the field null instead of storing the
        // default 0.
        if (getIntent().hasExtra("scanDeviceId")){
            scanDeviceId = getIntent().getLongExtra("scanDeviceId",0);
        }
        // Needs a stored last user; its token is read once here and reused on every submit.
        token = UserDataHelper.getInstance().getLastUser().token;
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new TaskDetailPresenter(this,this);
        initView();
    }
    private void initView() {
        // The unit label replaces the text of three views only when unitType is non-empty;
        // otherwise the layout's own text stays.
        if (unitType != null && !unitType.isEmpty()){
            TextView tvUnitType1 = findViewById(R.id.space_around);
            tvUnitType1.setText(unitType);
            TextView tvUnitType2 = findViewById(R.id.state_tv);
            tvUnitType2.setText(unitType);
            TextView tvUnitType3 = findViewById(R.id.size);
            tvUnitType3.setText(unitType);
        }

        broken = findViewById(R.id.tab_item3);
        unpass = findViewById(R.id.tag_accessibility_pane_title);
        pass = findViewById(R.id.tag_accessibility_clickable_spans);

        View redLine = findViewById(R.id.tag);
        View blueLine = findViewById(R.id.tag_accessibility_actions);
        TextView tvYiYouColon = findViewById(R.id.sin);
        TextView tvUnitType3 = findViewById(R.id.size);
        TextView tvStateColon = findViewById(R.id.state);
        TextView tvUnitType2 = findViewById(R.id.state_tv);
        unPassReasonTag = findViewById(R.id.tag_unhandled_key_event_manager);
        brokenReasonTag = findViewById(R.id.status_item);
        unPassReason = findViewById(R.id.tag_transition_group);
        brokenReason = findViewById(R.id.status_bar_latest_event_content);
        if (need2hideBrokenAndUnPass){
            redLine.setVisibility(View.INVISIBLE);
            blueLine.setVisibility(View.INVISIBLE);
            tvUnitType2.setVisibility(View.INVISIBLE);
            tvStateColon.setVisibility(View.INVISIBLE);
            tvUnitType3.setVisibility(View.INVISIBLE);
            tvYiYouColon.setVisibility(View.INVISIBLE);
            unpass.setVisibility(View.INVISIBLE);
            broken.setVisibility(View.INVISIBLE);
        }
        ConstraintLayout cl = findViewById(R.id.tag_accessibility_heading);
        ImageView back = cl.findViewById(R.id.common_filter_item_name);
        back.setOnClickListener(v -> finish());
        TextView tvTitle = cl.findViewById(R.id.common_single_string_text_recycler_view);
        // The title only tells pause from finish; workerAction itself is what the presenter
        // receives.
        if (workerAction == STATUS_PAUSED){
            tvTitle.setText("暂停任务");
        }else {
            tvTitle.setText("完成任务");
        }
        // tab_item2 acts as the submit button and is handled in onClick.
        findViewById(R.id.tab_item2).setOnClickListener(this);

        Double executeCount = getIntent().getDoubleExtra("executeCount",0.0);
        Double defaultCount = getIntent().getDoubleExtra("defaultCount",-1.0);
        boolean postInOrder = getIntent().getBooleanExtra("postInOrder",false);
        qualifiedProcessCount = getIntent().getDoubleExtra("qualifiedProcessCount",0.0);
        int unQualifiedProcessCount = getIntent().getIntExtra("needNum",0);

        // The hint shows defaultCount when it is non-negative, otherwise executeCount. For
        // example, with no defaultCount (-1.0) and executeCount 12.0 the hint reads "12.0". It is
        // only a hint, so an empty pass field still submits 0.
        if (defaultCount >= 0){
            pass.setHint(String.valueOf(defaultCount));
        }else {
            pass.setHint(String.valueOf(executeCount));
        }
        // The watchers are attached first, then both reason rows start hidden because the quantity
        // fields start empty.
        unPassAndBrokenTextListener();
        hideUnPassReason();
        hideBrokenReason();
    }

    /**
     * Each watcher toggles its reason row on every edit. Any text at all, even "0", shows the row,
     * and clearing the field hides it again.
     */
    private void unPassAndBrokenTextListener(){
        unpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0){
                    showUnPassReason();
                }else {
                    hideUnPassReason();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        broken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0){
                    showBrokenReason();
                }else {
                    hideBrokenReason();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * The hide methods use GONE, so the reason rows take no space while hidden.
     */
    private void hideUnPassReason(){
        unPassReason.setVisibility(View.GONE);
        unPassReasonTag.setVisibility(View.GONE);
    }
    private void hideBrokenReason(){
        brokenReason.setVisibility(View.GONE);
        brokenReasonTag.setVisibility(View.GONE);
    }
    private void showUnPassReason(){
        unPassReason.setVisibility(View.VISIBLE);
        unPassReasonTag.setVisibility(View.VISIBLE);
    }
    private void showBrokenReason(){
        brokenReason.setVisibility(View.VISIBLE);
        brokenReasonTag.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_item2){
          try {
           // Parses the pass text, with empty counted as 0, so that a malformed number aborts
           // before anything is sent. For example, "1.5" gives 1.5 plus qualifiedProcessCount,
           // while "abc" jumps to the catch.
           Double totalCount = Double.valueOf(pass.getText().toString().isEmpty()?0
                    : Double.valueOf(pass.getText().toString()))
                    + Double.valueOf(qualifiedProcessCount);
            // The HUD is shown before submit(). A NumberFormatException thrown inside submit() for
            // the unpass or broken text is caught here too, and the catch dismisses the HUD.
            progressHUD.show();
            submit();
          } catch (NumberFormatException e) {
            dismissProgress();
            CustomToast.showToast(this,"请输入正确的数量",2000);
          }
        }
    }
    /**
     * Each empty field counts as 0 and any other text is parsed with Double.valueOf. A reason is
     * sent only when its count is above 0, otherwise an empty string. So unpass "0" shows the
     * reason field but still sends "".
     */
    private void submit() {
        double passCount;
        double unPassCount;
        double brokenCount;
        if (unpass.getText().toString().isEmpty()){
            unPassCount = 0;
        }else {
            unPassCount = Double.valueOf(unpass.getText().toString());
        }
        if (broken.getText().toString().isEmpty()){
            brokenCount = 0;
        }else {
            brokenCount = Double.valueOf(broken.getText().toString());
        }
         if (pass.getText().toString().isEmpty()){
            passCount = 0;
        }else {
            passCount = Double.valueOf(pass.getText().toString());
        }
        presenter.requestPlanSubmit(token,id,workerAction,passCount,unPassCount,brokenCount,unPassCount > 0 ? unPassReason.getText().toString() : "",brokenCount > 0 ? brokenReason.getText().toString() : "",isNewPlan,splitPrintId,scanDeviceId,dispatchGroupId);
    }

    @Override
    public void resultProductPlanSubmit(boolean isSuccess, Long taskState, String errorMsg) {
        // The HUD is dismissed before either outcome is handled.
        dismissProgress();
        if (isSuccess){
            setResult(RESULT_OK);
            finish();
        }else {
            // A real message is shown and the screen stays open so the counts can be corrected.
            // Otherwise the task is treated as stale: TASK_ERROR is returned and the screen
            // closes.
            if (errorMsg  != null && !errorMsg.equals("null")){
                CustomToast.showToast(this,errorMsg,2000);
            }else {
                CustomToast.showToast(this,"该任务可能已失效，请返回刷新",2000);
                setResult(TASK_ERROR);
                finish();
            }
        }
    }
    private void showProgress() {
        progressHUD.show();
    }
    private void dismissProgress() {
        progressHUD.dismiss();
    }
    /**
     * This callback and the other empty IProductDetailView callbacks below get no handling here,
     * because this screen only uses the submit result.
     */
    @Override
    public void resultIndependentBindDevice(boolean isSuccess, Long deviceId, String errorInfo) {

    }

    @Override
    public void resultPlanDetailStatus(boolean isSuccess, ProductDetailStatusBean bean, String errorInfo) {

    }

    @Override
    public void resultPlanDetailInfo(boolean isSuccess,  ProductPlanDetailBean productPlanDetailBean, String errorInfo) {

    }

    @Override
    public void resultAssignNew(boolean is, String code) {

    }

    @Override
    public void resultDepartmentMemberList(boolean isSuccess, List<WorkerBean> list, String errorInfo) {

    }

    @Override
    public void resultAssign(boolean is, String msg) {

    }

    @Override
    public void resultPickMateriaDetailInfo(boolean isSuccess, PickMateriaDetailBean pickMateriaDetailBean, String errorInfo) {

    }

    @Override
    public void resultAddInspection(boolean isSuccess, String errorInfo) {

    }
}
