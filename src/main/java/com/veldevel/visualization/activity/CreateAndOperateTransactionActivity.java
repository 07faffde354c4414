/*
 * Creates a new transaction record or acts on an existing one, depending on the intent's type
 * extra and the record's mission state. onCreate loads the user id and type labels, binds the
 * views, then either shows an empty editable form in add mode or fills the form from the passed
 * TransactionBean. For an existing record it also requests the process history and lets
 * judgeTheFunction choose which buttons and inputs stay live. Taps in onClick open pickers that
 * write the chosen type index, person ids and deadline into fields, or send requests through
 * TaskOtherOperationPresenter. Each result callback dismisses the progress HUD, and every
 * task-action callback toasts its message and, on success, finishes with RESULT_OK.
 */
package com.veldevel.visualization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.OtherTaskProcessBean;
import com.veldevel.visualization.bean.TaskOtherPersonBean;
import com.veldevel.visualization.bean.TransactionBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.fragment.OtherTaskRejectDialogFragment;
import com.veldevel.visualization.interfaces.IOtherTaskProcessView;
import com.veldevel.visualization.interfaces.ITaskOtherOperationView;
import com.veldevel.visualization.presenter.TaskOtherOperationPresenter;
import com.veldevel.visualization.presenter.TaskOtherProcessPresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateAndOperateTransactionActivity extends BaseActivity implements View.OnClickListener, ITaskOtherOperationView, IOtherTaskProcessView {
    /**
     * Mission-state values as returned by getMissionState; judgeTheFunction switches on them, and
     * onClick and the process-list callback compare currentState against the raw numbers 1, 6 and
     * 7.
     */
    public static final int TRANSACTION_STATE_WAIT_APPLY = 0;
    public static final int TRANSACTION_STATE_APPLYING = 1;
    public static final int TRANSACTION_STATE_ASSIGNING = 2;
    public static final int TRANSACTION_STATE_EXECUTING = 3;
    public static final int TRANSACTION_STATE_FINISHED = 4;
    public static final int TRANSACTION_STATE_CLOSED = 5;
    public static final int TRANSACTION_STATE_REJECTED_FROM_DUTY = 6;
    public static final int TRANSACTION_STATE_REJECTED_FROM_APPLY = 7;
    private TextView rightFunc, title;

    private TextView taskType, taskDutyPerson, taskTime, taskExecutePerson, taskApplyPerson;
    private TextView rejectReason;
    private EditText taskTitle, taskContent;
    private TextView taskBtnSubmit, taskBtnSave, taskBtnReject, taskBtnAssign, taskBtnFinish, taskBtnClose, taskBtnDelete, taskBtnConfirm;
    private LinearLayout taskExecutePersonLayout, taskApplyPersonLayout, rejectReasonLayout;

    /**
     * Mission state copied from currentData in judgeTheFunction. onClick reads it later to pick
     * the reject request, and resultOtherTaskProcessList reads it to pick the reject-reason entry.
     */
    private int currentState;

    /**
     * Values of the type intent extra. TRANSACTION_TYPE_ADD selects the empty form; the others are
     * combined with the mission state to decide which buttons appear.
     */
    public static final int TRANSACTION_TYPE_ADD = 16;
    public static final int TRANSACTION_TYPE_UNFINISHED = 17;
    public static final int TRANSACTION_TYPE_FINISHED = 18;
    public static final int TRANSACTION_TYPE_APPLY = 19;
    public static final int TRANSACTION_TYPE_DUTY = 20;
    public static final int TRANSACTION_TYPE_EXECUTE = 21;

    private int currentType;
    private KProgressHUD progressHUD;
    private TaskOtherOperationPresenter presenter;

    /**
     * Logged-in user's id, compared with the chosen duty person to decide whether an executor may
     * be picked.
     */
    private long userId;

    /**
     * Type labels in picker order. A position in this list is the type index sent to the presenter
     * and stored as the bean's mission type.
     */
    private final List<String> taskOtherType = new ArrayList<>();
    /**
     * -1 means no type is chosen yet; judgeTheFunction skips its person-list requests while the
     * index is -1.
     */
    private int currentTaskTypeIndex = -1;
    /**
     * Ids sent with save, submit and assign. They start as the bean's values and are replaced by
     * picker choices; choosing a new type resets the duty id to -1.
     */
    private Long currentDutyPersonId;
    private Long currentExecutePersonId;
    /**
     * Deadline string produced by ToolUtils.getTime. showData or the time picker sets it, save and
     * submit send it unchanged, and the time picker parses it by character position to seed its
     * start date.
     */
    private String currentTime;

    /**
     * Candidate people fetched for the current type index. They stay null until the matching
     * presenter callback succeeds, and the pickers refuse to open while a list is null or empty.
     */
    private List<TaskOtherPersonBean> currentDutyList, currentExecuteList;

    /**
     * Record passed in the intent's data extra; its id is sent with every action on an existing
     * record.
     */
    private TransactionBean currentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);

        // Must be read before any duty person is picked, since the duty picker compares against
        // it.
        userId = UserDataHelper.getInstance().getLastUser().userId;
        taskOtherType.add("采购");
        taskOtherType.add("商务");
        taskOtherType.add("质量");
        taskOtherType.add("管理");
        taskOtherType.add("安全");
        taskOtherType.add("设备故障");
        taskOtherType.add("其他");

        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new TaskOtherOperationPresenter(this, this);

        initView();

        // A missing extra gives 0, which matches no constant and so takes the non-add branch.
        currentType = getIntent().getIntExtra("type", 0);
        currentData = getIntent().getParcelableExtra("data");

        // Add mode offers only save and submit and hides the executor and applicant rows. The
        // progress link is hidden because no record id exists yet.
        if (currentType == TRANSACTION_TYPE_ADD) {
            taskBtnSave.setVisibility(View.VISIBLE);
            taskBtnSubmit.setVisibility(View.VISIBLE);
            taskExecutePersonLayout.setVisibility(View.GONE);
            title.setText("新建事务");
            taskApplyPersonLayout.setVisibility(View.GONE);
            rightFunc.setVisibility(View.GONE);

        } else {
            // Outside add mode the intent must carry data, since its id is read right away. The
            // process list is fetched so resultOtherTaskProcessList can fill in the reject reason.
            IOtherTaskProcessView iOtherTaskProcessView = this;
            TaskOtherProcessPresenter taskOtherProcessPresenter = new TaskOtherProcessPresenter(this, iOtherTaskProcessView);
            taskOtherProcessPresenter.requestProcessList(currentData.getId());
            // This HUD is dismissed by whichever callback arrives first: the process list, or a
            // person list that judgeTheFunction requested.
            progressHUD.show();

            showData();
            judgeTheFunction();
        }

    }

    /**
     * Sets the title, visible buttons and editable fields from the pair of mission state and entry
     * type. It also seeds the picker fields from the bean, so a save or assign without new picks
     * sends the stored values. Example: state 1 (applying) with type 20 (duty) greys all fields
     * and shows reject and assign. It then re-enables only the executor field, after requesting
     * its candidate list.
     */
    private void judgeTheFunction() {
        if (currentData == null) {
            return;
        }

        // The reject reason starts hidden and read-only; only the two rejected states show it
        // again below.
        rejectReasonLayout.setVisibility(View.GONE);
        rejectReason.setClickable(false);
        rejectReason.setFocusable(false);
        rejectReason.setTextColor(getResources().getColor(R.color.color_gray1));

        currentState = currentData.getMissionState();
        if (currentData.getMissionType() != null) {
            currentTaskTypeIndex = currentData.getMissionType();
        }
        if (currentData.getResponsibleUserId() != null) {
            currentDutyPersonId = currentData.getResponsibleUserId();
        }
        if (currentData.getImplementUserId() != null) {
            currentExecutePersonId = currentData.getImplementUserId();
        }

        switch (currentState) {
            // While assigning, or after a rejection at apply, executors and the unfinished list
            // may confirm; every entry type sees the record read-only.
            case TRANSACTION_STATE_ASSIGNING:
            case TRANSACTION_STATE_REJECTED_FROM_APPLY: {
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_EXECUTE || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnConfirm.setVisibility(View.VISIBLE);
                }
                disableAllInput();
                if (currentState == TRANSACTION_STATE_REJECTED_FROM_APPLY) {
                    rejectReasonLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            // When waiting, or returned by the duty person, the applicant and the unfinished list
            // may edit, save, submit or delete; other entry types only view.
            case TRANSACTION_STATE_REJECTED_FROM_DUTY:
            case TRANSACTION_STATE_WAIT_APPLY: {
                title.setText("申请事务");
                if (currentType == TRANSACTION_TYPE_APPLY || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnSave.setVisibility(View.VISIBLE);
                    taskBtnSubmit.setVisibility(View.VISIBLE);
                    taskBtnDelete.setVisibility(View.VISIBLE);
                    if (currentTaskTypeIndex != -1) {
                        // Loads duty candidates for the stored type, so the duty picker works
                        // without picking the type again.
                        presenter.requestDutyPersonList(currentTaskTypeIndex);
                    }
                    taskExecutePersonLayout.setVisibility(View.GONE);
                    taskApplyPersonLayout.setVisibility(View.GONE);
                } else {
                    disableAllInput();
                }
                if (currentState == TRANSACTION_STATE_REJECTED_FROM_DUTY) {
                    rejectReasonLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            // While applying, the applicant may only delete. The duty person and the unfinished
            // list may reject or assign.
            case TRANSACTION_STATE_APPLYING: {
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_APPLY) {
                    taskBtnDelete.setVisibility(View.VISIBLE);
                    disableAllInput();
                } else if(currentType ==TRANSACTION_TYPE_DUTY || currentType ==TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnReject.setVisibility(View.VISIBLE);
                    taskBtnAssign.setVisibility(View.VISIBLE);
                    disableAllInput();
                    // Runs after disableAllInput, which would otherwise turn these off again, so
                    // the duty person can choose an executor.
                    taskExecutePerson.setClickable(true);
                    taskExecutePerson.setFocusable(true);
                    taskExecutePerson.setHint("请选择");
                    if (currentTaskTypeIndex != -1) {
                        presenter.requestExecutePersonList(currentTaskTypeIndex);
                    }
                } else {
                    disableAllInput();
                }
                break;
            }
            case TRANSACTION_STATE_EXECUTING: {
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_EXECUTE || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnFinish.setVisibility(View.VISIBLE);
                }
                disableAllInput();
                break;
            }
            // For a finished record the reject button is relabelled and shown beside close.
            // onClick then sends it through requestReject2Task, because the state is not 1.
            case TRANSACTION_STATE_FINISHED: {
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_APPLY || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnClose.setVisibility(View.VISIBLE);
                    taskBtnReject.setVisibility(View.VISIBLE);
                    taskBtnReject.setText("异议");
                }

                disableAllInput();
                break;
            }
            case TRANSACTION_STATE_CLOSED: {
                title.setText("事务详情");
                disableAllInput();
                break;
            }
        }
    }

    /**
     * Copies the bean into the form. The mission type is used as an index into taskOtherType, so
     * it must be null, -1 or 0 to 6. A null deadline leaves currentTime unchanged and shows an
     * empty field.
     */
    private void showData() {
        taskTitle.setText(currentData.getMissionTitle());
        if (currentData.getMissionType() != null && currentData.getMissionType() != -1) {
            taskType.setText(taskOtherType.get(currentData.getMissionType()));
        }
        taskDutyPerson.setText(currentData.getResponsibleUserName());
        taskExecutePerson.setText(currentData.getImplementUserName());
        if (currentData.getDeadline() != null) {
            currentTime = ToolUtils.getTime(currentData.getDeadline());
            taskTime.setText(currentTime);
        } else {
            taskTime.setText("");
        }
        taskContent.setText(currentData.getContent());
        taskApplyPerson.setText(currentData.getApplyUserName());
    }

    /**
     * Greys the two text inputs and turns off click and focus on them and on the four picker
     * fields. It clears the hints so empty read-only fields show nothing.
     */
    private void disableAllInput() {
        taskTitle.setClickable(false);
        taskTitle.setFocusable(false);
        taskTitle.setTextColor(getResources().getColor(R.color.color_gray1));
        taskContent.setClickable(false);
        taskContent.setFocusable(false);
        taskContent.setTextColor(getResources().getColor(R.color.color_gray1));
        taskType.setClickable(false);
        taskType.setFocusable(false);
        taskTime.setClickable(false);
        taskTime.setFocusable(false);

        taskDutyPerson.setClickable(false);
        taskDutyPerson.setFocusable(false);
        taskExecutePerson.setClickable(false);
        taskExecutePerson.setFocusable(false);

        taskContent.setHint("");
        taskExecutePerson.setHint("");
    }

    /**
     * Binds every view and registers this activity as the click listener for the four picker
     * fields and eight buttons; onClick tells them apart by view id. The progress link is shown
     * here and hidden again by onCreate in add mode.
     */
    private void initView() {
        ConstraintLayout contentTv = findViewById(R.id.content_tv);
        title = contentTv.findViewById(R.id.common_single_string_text_recycler_view);
        ImageView back_image = contentTv.findViewById(R.id.common_filter_item_name);
        back_image.setOnClickListener(view -> finish());
        rightFunc = contentTv.findViewById(R.id.common_filter_item_unit);
        rightFunc.setVisibility(View.VISIBLE);
        rightFunc.setText("查看进度");
        // Opens TaskOtherProcessActivity for this record's id, so it needs currentData to be set.
        rightFunc.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, TaskOtherProcessActivity.class);
            intent.putExtra("missionId", currentData.getId());
            startActivity(intent);
        });

        taskType = findViewById(R.id.submit_btn);
        taskDutyPerson = findViewById(R.id.subItemUnqualified);
        taskTime = findViewById(R.id.subItemWaterTankNumber);
        taskTitle = findViewById(R.id.submit_area);
        taskContent = findViewById(R.id.subItemQualified);

        taskExecutePerson = findViewById(R.id.subItemUnqualifiedTv2);
        taskExecutePersonLayout = findViewById(R.id.subItemUnqualifiedLl2);

        taskApplyPerson = findViewById(R.id.statusbarutil_translucent_view);
        taskApplyPersonLayout = findViewById(R.id.stock_in_out_type);

        rejectReason = findViewById(R.id.sub_title1);
        rejectReasonLayout = findViewById(R.id.produce_multi_block_view_legend);

        taskBtnSubmit = findViewById(R.id.submenuarrow);
        taskBtnSave = findViewById(R.id.sub_title_tv);
        taskBtnAssign = findViewById(R.id.stop);
        taskBtnReject = findViewById(R.id.sub_title);
        taskBtnFinish = findViewById(R.id.sub_recycler_view);
        taskBtnClose = findViewById(R.id.stop_view);
        taskBtnDelete = findViewById(R.id.subItemRadioGroup);
        taskBtnConfirm = findViewById(R.id.stretch);

        taskType.setOnClickListener(this);
        taskDutyPerson.setOnClickListener(this);
        taskExecutePerson.setOnClickListener(this);
        taskTime.setOnClickListener(this);
        taskBtnSubmit.setOnClickListener(this);
        taskBtnSave.setOnClickListener(this);
        taskBtnAssign.setOnClickListener(this);
        taskBtnReject.setOnClickListener(this);
        taskBtnFinish.setOnClickListener(this);
        taskBtnClose.setOnClickListener(this);
        taskBtnDelete.setOnClickListener(this);
        taskBtnConfirm.setOnClickListener(this);

    }

    /**
     * Dispatches by view id. Action buttons send a request for currentData's id and show the HUD;
     * picker fields open a picker that writes into the state fields.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stretch: {
                presenter.requestConfirmTask(currentData.getId());
                progressHUD.show();
                break;
            }
            case R.id.subItemRadioGroup: {
                presenter.requestDeleteTask(currentData.getId());
                progressHUD.show();
                break;
            }
            case R.id.stop_view: {
                presenter.requestCloseTask(currentData.getId());
                progressHUD.show();
                break;
            }
            case R.id.sub_recycler_view: {
                presenter.requestFinishTask(currentData.getId());
                progressHUD.show();
                break;
            }
            // The dialog hands back the typed reason. State 1 (applying) uses the first reject
            // request and any other state, such as finished, uses the second. No HUD is shown
            // here, though resultRejectTask still dismisses it.
            case R.id.sub_title: {
                OtherTaskRejectDialogFragment alarmRejectDialogFragment = new OtherTaskRejectDialogFragment();
                alarmRejectDialogFragment.setListener(content -> {
                    if (currentState == 1) {
                        presenter.requestReject1Task(currentData.getId(), content);
                    } else {
                        presenter.requestReject2Task(currentData.getId(), content);
                    }
                });
                alarmRejectDialogFragment.show(getSupportFragmentManager(), "reject");
                break;
            }
            // Assign resends the stored record unchanged apart from the executor picked on this
            // screen, reformatting the stored deadline through ToolUtils.getTime.
            case R.id.stop: {
                presenter.requestAssignTask(currentData.getId(), currentData.getMissionTitle(), currentData.getResponsibleUserId(),
                        currentExecutePersonId, currentData.getMissionType(), ToolUtils.getTime(currentData.getDeadline()), currentData.getContent(),
                        null);
                progressHUD.show();
                break;
            }
            // Save sends status flag 0 with no completeness check, while submit below sends 1 only
            // after hasFullFilled passes. Add mode creates a record; other modes update the record
            // with currentData's id.
            case R.id.sub_title_tv: {
                progressHUD.show();
                if (currentType == TRANSACTION_TYPE_ADD) {
                    presenter.requestAddTask(0, taskTitle.getText().toString(), currentDutyPersonId, currentExecutePersonId, currentTaskTypeIndex, currentTime, taskContent.getText().toString(), null);
                } else {
                    presenter.requestUpdateTask(currentData.getId(), 0, taskTitle.getText().toString(), currentDutyPersonId, currentExecutePersonId, currentTaskTypeIndex, currentTime, taskContent.getText().toString(), null);
                }
                break;
            }
            case R.id.submenuarrow: {
                if (!hasFullFilled()) {
                    return;
                }

                progressHUD.show();
                if (currentType == TRANSACTION_TYPE_ADD) {
                    presenter.requestAddTask(1, taskTitle.getText().toString(), currentDutyPersonId, currentExecutePersonId, currentTaskTypeIndex, currentTime, taskContent.getText().toString(), null);
                } else {
                    presenter.requestUpdateTask(currentData.getId(), 1, taskTitle.getText().toString(), currentDutyPersonId, currentExecutePersonId, currentTaskTypeIndex, currentTime, taskContent.getText().toString(), null);
                }
                break;
            }
            case R.id.subItemWaterTankNumber: {
                hideInputMethod();
                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance(Locale.CHINA);
                // Month 11 is December because Calendar months start at zero, so the selectable
                // range runs from now to the end of 2050.
                endDate.set(2050, 11, 31);
                // With no deadline yet the picker starts at today. This also sets currentTime, so
                // a later save sends today even if no date is picked.
                if (currentTime == null || currentTime.isEmpty()) {
                    currentTime = ToolUtils.getTime(new Date().getTime());
                }
                Calendar selectDate = Calendar.getInstance(Locale.CHINA);
                // Parses by position, so currentTime must hold a four-digit year at 0, a two-digit
                // month at 5 and a two-digit day at 8. One is subtracted from the month because
                // Calendar months start at zero.
                selectDate.set(Integer.valueOf(currentTime.substring(0, 4)), Integer.valueOf(currentTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentTime.substring(8, 10)));
                // A confirmed date replaces both currentTime and the shown text.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    String time = ToolUtils.getTime(date.getTime());
                    Log.e("tag", time);
                    currentTime = time;
                    taskTime.setText(time);
                }).isCenterLabel(false).setDate(selectDate).setRangDate(startDate, endDate).build();
                pvTime.show();
                break;
            }
            case R.id.submit_btn: {
                hideInputMethod();
                // options1 is the position in taskOtherType and becomes the new type index.
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    Log.e("tag", "type: " + taskOtherType.get(options1));
                    currentTaskTypeIndex = options1;
                    taskType.setText(taskOtherType.get(options1));
                    // Duty candidates depend on the type, so the old duty choice is cleared and
                    // the list for the new type is fetched.
                    taskDutyPerson.setText("");
                    currentDutyPersonId = -1L;
                    presenter.requestDutyPersonList(currentTaskTypeIndex);
                    progressHUD.show();
                }).build();
                optionsPickerView.setPicker(taskOtherType);
                optionsPickerView.show();
                break;
            }
            case R.id.subItemUnqualified: {
                hideInputMethod();
                // Without fetched candidates there is nothing to pick, so only a toast is shown.
                if (currentDutyList == null || currentDutyList.size() == 0) {
                    CustomToast.showToast(this, "当前无可选责任人", 2000);
                    return;
                }
                List<String> dutyPersons = new ArrayList<>();
                for (int i = 0; i < currentDutyList.size(); i++) {
                    dutyPersons.add(currentDutyList.get(i).getName());
                }
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    taskDutyPerson.setText(dutyPersons.get(options1));
                    // Picker positions match currentDutyList order, because dutyPersons was built
                    // from that list in order.
                    currentDutyPersonId = currentDutyList.get(options1).getId();
                    // The executor can only be chosen when the current user is the responsible person
                    if (currentDutyPersonId == userId) {
                        taskExecutePersonLayout.setVisibility(View.VISIBLE);
                        presenter.requestExecutePersonList(currentTaskTypeIndex);
                        progressHUD.show();
                    } else {
                        taskExecutePersonLayout.setVisibility(View.GONE);
                    }
                }).build();
                optionsPickerView.setPicker(dutyPersons);
                optionsPickerView.show();
                break;
            }
            case R.id.subItemUnqualifiedTv2: {
                hideInputMethod();
                // Executor candidates come from judgeTheFunction or from the duty picker when the
                // current user is the duty person.
                if (currentExecuteList == null || currentExecuteList.size() == 0) {
                    CustomToast.showToast(this, "当前无可选执行人", 2000);
                    return;
                }
                List<String> executePersons = new ArrayList<>();
                for (int i = 0; i < currentExecuteList.size(); i++) {
                    executePersons.add(currentExecuteList.get(i).getName());
                }
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        taskExecutePerson.setText(executePersons.get(options1));
                        currentExecutePersonId = currentExecuteList.get(options1).getId();
                    }
                }).build();
                optionsPickerView.setPicker(executePersons);
                optionsPickerView.show();
                break;
            }
        }

    }

    /**
     * Requires title, type, duty person and deadline text to be non-empty; content and executor
     * are optional. It checks the shown text, so values filled in by showData count even if
     * untouched.
     */
    private boolean hasFullFilled() {
        if (taskTitle.getText().toString().isEmpty() || taskType.getText().toString().isEmpty()
                || taskDutyPerson.getText().toString().isEmpty() || taskTime.getText().toString().isEmpty()) {
            CustomToast.showToast(this, "请将内容填写完整", 2000);
            return false;
        }
        return true;
    }


    /**
     * On failure the earlier list stays in place and msg is not shown.
     */
    @Override
    public void resultDutyPersonList(boolean successful, List<TaskOtherPersonBean> taskOtherPersonBeans, String msg) {
        progressHUD.dismiss();
        if (successful) {
            currentDutyList = taskOtherPersonBeans;
        }
    }

    /**
     * Same handling as the duty list: the list is replaced only on success.
     */
    @Override
    public void resultExecutePersonList(boolean successful, List<TaskOtherPersonBean> taskOtherPersonBeans, String msg) {
        progressHUD.dismiss();
        if (successful) {
            currentExecuteList = taskOtherPersonBeans;
        }
    }

    /**
     * On success the screen closes with RESULT_OK. On failure it stays open with the message
     * shown, so the user can try again.
     */
    @Override
    public void resultAddTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            Log.e("tag", "ADD SUCCESS");
            finish();
        }
    }

    @Override
    public void resultUpdateTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultAssignTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Serves both reject requests from onClick.
     */
    @Override
    public void resultRejectTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultFinishTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultCloseTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultDeleteTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultConfirmTask(boolean successful, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(this, msg, 2000);
        if (successful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Hides the soft keyboard before a picker opens. It does nothing when no view has focus or the
     * focused view has no window token.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            IBinder token = getCurrentFocus().getWindowToken();
            if (token != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Fills the reject reason from the process history. It takes an action-6 entry when the state
     * is 6 (rejected by duty), or an action-8 entry when the state is 7 (rejected at apply). Later
     * matches overwrite earlier ones, so the last matching entry in list order wins. A null
     * content shows empty text.
     */
    @Override
    public void resultOtherTaskProcessList(boolean successful, List<OtherTaskProcessBean> otherTaskProcessBeans, String msg) {
        progressHUD.dismiss();
        if (successful) {
            for (OtherTaskProcessBean processBean : otherTaskProcessBeans) {
                if (processBean.getAction() == 6 && currentState == 6 || processBean.getAction() == 8 && currentState == 7) {
                    rejectReason.setText(processBean.getContent() == null ? "" : processBean.getContent());
                }
            }
        }
    }
}
