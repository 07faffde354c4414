/*
 * Screen that either creates a new transaction record or shows an existing one and offers the
 * actions its state allows. onCreate reads the "type" and "data" extras; add mode shows a blank
 * editable form, while any other type fills the form from the record, asks for its process list
 * and lets judgeTheFunction pick buttons and editable fields from the record's state and the type.
 * Type, duty person, execute person and deadline are chosen through pickers, and picks trigger
 * presenter requests whose callbacks store the candidate lists. Every action button calls one
 * presenter method and shows the HUD; each result callback dismisses it, shows the message, and on
 * success returns RESULT_OK and closes the screen.
 */
package com.veldevel.neteasevisualization.activity;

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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.OtherTaskProcessBean;
import com.veldevel.neteasevisualization.bean.TaskOtherPersonBean;
import com.veldevel.neteasevisualization.bean.TransactionBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.OtherTaskRejectDialogFragment;
import com.veldevel.neteasevisualization.interfaces.IOtherTaskProcessView;
import com.veldevel.neteasevisualization.interfaces.ITaskOtherOperationView;
import com.veldevel.neteasevisualization.presenter.TaskOtherOperationPresenter;
import com.veldevel.neteasevisualization.presenter.TaskOtherProcessPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateAndOperateTransactionActivity extends BaseActivity implements View.OnClickListener, ITaskOtherOperationView, IOtherTaskProcessView {
    /**
     * Values of the "type" intent extra. ADD opens the blank creation form; every other value
     * opens an existing record, and judgeTheFunction combines it with the record's state to decide
     * which buttons and fields are active.
     */
    public static final int TRANSACTION_TYPE_ADD = 16;
    public static final int TRANSACTION_TYPE_UNFINISHED = 17;
    public static final int TRANSACTION_TYPE_FINISHED = 18;
    public static final int TRANSACTION_TYPE_APPLY = 19;
    public static final int TRANSACTION_TYPE_DUTY = 20;
    public static final int TRANSACTION_TYPE_EXECUTE = 21;

    // 待申请
    public static final int TRANSACTION_STATE_WAIT_APPLY = 0;
    // 申请中
    public static final int TRANSACTION_STATE_APPLYING = 1;
    // 派单中
    public static final int TRANSACTION_STATE_ASSIGNING = 2;
    // 执行中
    public static final int TRANSACTION_STATE_EXECUTING = 3;
    // 已完结
    public static final int TRANSACTION_STATE_FINISHED = 4;
    // 已关闭
    public static final int TRANSACTION_STATE_CLOSED = 5;
    // 被责任人拒绝
    public static final int TRANSACTION_STATE_REJECTED_FROM_DUTY = 6;
    // 被申请人拒绝
    public static final int TRANSACTION_STATE_REJECTED_FROM_APPLY = 7;

    /**
     * Form fields; each read-only or editable state is set per record by judgeTheFunction and
     * disableAllInput.
     */
    private TextView taskType;
    private TextView taskDutyPerson;
    private TextView taskTime;
    private EditText taskTitle;
    private EditText taskContent;
    private TextView taskExecutePerson;
    private LinearLayout taskExecutePersonLayout;
    private TextView taskApplyPerson;
    private LinearLayout taskApplyPersonLayout;
    private TextView rejectReason;
    private LinearLayout rejectReasonLayout;

    // 保存
    private TextView taskBtnSave;
    // 提交
    private TextView taskBtnSubmit;
    // 派单
    private TextView taskBtnAssign;
    // 拒绝
    private TextView taskBtnReject;
    // 完成
    private TextView taskBtnFinish;
    // 关闭
    private TextView taskBtnClose;
    // 删除
    private TextView taskBtnDelete;
    // 确定
    private TextView taskBtnConfirm;

    private TextView title;
    private TextView rightFunc;

    /**
     * The "type" extra, 0 when absent, which matches no constant and so takes the existing-record
     * path.
     */
    private int currentType;
    /**
     * Record passed in the "data" extra; absent in add mode, so code that reads it runs only on
     * the existing-record path or from buttons shown there.
     */
    private TransactionBean currentData;
    private TaskOtherOperationPresenter presenter;
    /**
     * Copied from the record in judgeTheFunction; also read by the reject listener and the
     * process-list callback to tell the two reject kinds apart.
     */
    private int currentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_transaction);

        // Current user's id, compared with the chosen duty person's id to decide whether the
        // execute-person row is shown.
        userId = UserDataHelper.getInstance().getLastUser().userId;
        // List position is the mission type value: the picked index is sent to the presenter, and
        // showData looks the stored type back up by index, so reordering or inserting entries
        // changes the meaning of saved records.
        taskOtherType.add("采购");
        taskOtherType.add("商务");
        taskOtherType.add("质量");
        taskOtherType.add("管理");
        taskOtherType.add("安全");
        taskOtherType.add("设备故障");
        taskOtherType.add("其他");

        // The HUD must exist before any request is sent, because every result callback dismisses
        // it.
        progressHUD = ToolUtils.initProgressHUD(this);
        presenter = new TaskOtherOperationPresenter(this, this);

        // Views must be bound before the mode branches below touch them.
        initView();
        currentType = getIntent().getIntExtra("type", 0);
        currentData = getIntent().getParcelableExtra("data");

        // Add mode: only save and submit; execute, applicant and the progress link are hidden, the
        // link because it needs a record id that does not exist yet.
        if (currentType == TRANSACTION_TYPE_ADD) {
            taskBtnSave.setVisibility(View.VISIBLE);
            taskBtnSubmit.setVisibility(View.VISIBLE);

            taskExecutePersonLayout.setVisibility(View.GONE);
            title.setText("新建事务");
            taskApplyPersonLayout.setVisibility(View.GONE);
            rightFunc.setVisibility(View.GONE);
        } else {
            // The process list is fetched only to find a reject reason; its callback reads
            // currentState, which judgeTheFunction sets after this request is issued.
            TaskOtherProcessPresenter processPresenter = new TaskOtherProcessPresenter(this, this);
            processPresenter.requestProcessList(currentData.getId());
            progressHUD.show();
            // showData must run after taskOtherType is filled, since it indexes that list with the
            // record's type.
            showData();
            judgeTheFunction();
        }
    }

    /**
     * Copies state, type index, duty and execute ids from the record into the working fields so
     * that save, submit and assign resend existing values unless the user picks new ones, then
     * shows only the buttons for this state and type. For example, state APPLYING opened with type
     * DUTY shows reject and assign, locks every field except the execute-person picker, and
     * requests the execute candidates. A state matching no case changes nothing after the
     * reject-reason reset.
     */
    private void judgeTheFunction() {
        if (currentData == null)
            return;

        // Reject reason starts hidden and read-only; only the two rejected states make it visible
        // again.
        rejectReasonLayout.setVisibility(View.GONE);
        rejectReason.setClickable(false);
        rejectReason.setFocusable(false);
        rejectReason.setTextColor(getResources().getColor(R.color.color_gray_text));

        currentState = currentData.getMissionState();
        // A null type keeps the index at -1, which stops the person-list requests below.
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
            // Waiting-to-apply or rejected by the duty person: APPLY and UNFINISHED may still
            // edit, save, submit or delete, and the duty candidates are loaded so the duty person
            // can be picked again; any other type sees it read-only.
            case TRANSACTION_STATE_WAIT_APPLY:
            case TRANSACTION_STATE_REJECTED_FROM_DUTY:
                title.setText("申请事务");
                if (currentType == TRANSACTION_TYPE_APPLY || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnSave.setVisibility(View.VISIBLE);
                    taskBtnSubmit.setVisibility(View.VISIBLE);
                    taskBtnDelete.setVisibility(View.VISIBLE);

                    if (currentTaskTypeIndex != -1) {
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
            // Applying: the applicant may only delete, while DUTY and UNFINISHED decide by
            // assigning or rejecting.
            case TRANSACTION_STATE_APPLYING:
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_APPLY) {
                    taskBtnDelete.setVisibility(View.VISIBLE);
                    disableAllInput();
                } else if (currentType == TRANSACTION_TYPE_DUTY || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnReject.setVisibility(View.VISIBLE);
                    taskBtnAssign.setVisibility(View.VISIBLE);

                    disableAllInput();
                    // disableAllInput just locked the execute-person field, so it is reopened here
                    // for choosing who executes.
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
            // Assigned or rejected by the applicant: EXECUTE and UNFINISHED get the confirm
            // button; all fields stay locked.
            case TRANSACTION_STATE_ASSIGNING:
            case TRANSACTION_STATE_REJECTED_FROM_APPLY:
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_EXECUTE || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnConfirm.setVisibility(View.VISIBLE);
                }
                disableAllInput();
                if (currentState == TRANSACTION_STATE_REJECTED_FROM_APPLY) {
                    rejectReasonLayout.setVisibility(View.VISIBLE);
                }
                break;
            case TRANSACTION_STATE_EXECUTING:
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_EXECUTE || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnFinish.setVisibility(View.VISIBLE);
                }
                disableAllInput();
                break;
            // Finished: APPLY and UNFINISHED may close it or object; the reject button is
            // relabelled "异议", and because the state is not APPLYING its listener sends
            // requestReject2Task.
            case TRANSACTION_STATE_FINISHED:
                title.setText("事务详情");
                if (currentType == TRANSACTION_TYPE_APPLY || currentType == TRANSACTION_TYPE_UNFINISHED) {
                    taskBtnClose.setVisibility(View.VISIBLE);
                    taskBtnReject.setVisibility(View.VISIBLE);
                    taskBtnReject.setText("异议");
                }
                disableAllInput();
                break;
            case TRANSACTION_STATE_CLOSED:
                title.setText("事务详情");
                disableAllInput();
                break;
        }
    }

    /**
     * Fills the form from the record. A type of null or -1 leaves the type text blank; a deadline
     * is formatted with ToolUtils.getTime and kept in currentTime so the date picker starts there
     * and submit resends it, while a null deadline clears the field and leaves currentTime null.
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
     * Locks every input by turning off click and focus; title and content are also greyed. Buttons
     * are untouched, so callers set button visibility on their own.
     */
    private void disableAllInput() {
        taskTitle.setClickable(false);
        taskTitle.setFocusable(false);
        taskTitle.setTextColor(getResources().getColor(R.color.color_gray_text));
        taskContent.setClickable(false);
        taskContent.setFocusable(false);
        taskContent.setTextColor(getResources().getColor(R.color.color_gray_text));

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
     * Binds the views and wires the toolbar. The progress link reads currentData when clicked,
     * which is why onCreate hides it in add mode.
     */
    private void initView() {
        ConstraintLayout toolBar = (ConstraintLayout) findViewById(R.id.create_task_toolbar);
        title = toolBar.findViewById(R.id.common_title);
        ImageView back = toolBar.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        // 右侧功能
        rightFunc = toolBar.findViewById(R.id.common_right_func);
        rightFunc.setVisibility(View.VISIBLE);
        rightFunc.setText("查看进度");
        // Opens the process screen for this record, passing its id as "missionId".
        rightFunc.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, TaskOtherProcessActivity.class);
            intent.putExtra("missionId", currentData.getId());
            startActivity(intent);
        });

        taskType = findViewById(R.id.task_new_type);
        taskDutyPerson = findViewById(R.id.task_new_duty_person);
        taskTime = findViewById(R.id.task_new_time);
        taskTitle = findViewById(R.id.task_new_title);
        taskContent = findViewById(R.id.task_new_content);
        // 选择文件
        ImageView taskFile = findViewById(R.id.task_new_file);
        taskExecutePerson = findViewById(R.id.task_new_execute_person);
        taskExecutePersonLayout = findViewById(R.id.task_new_execute_person_layout);
        taskApplyPerson = findViewById(R.id.task_new_apply_person);
        taskApplyPersonLayout = findViewById(R.id.task_new_apply_person_layout);
        rejectReason = findViewById(R.id.task_new_reject_reason);
        rejectReasonLayout = findViewById(R.id.reject_reason_layout);

        taskBtnSubmit = findViewById(R.id.task_new_submit);
        taskBtnSave = findViewById(R.id.task_new_save);
        taskBtnAssign = findViewById(R.id.task_new_assign);
        taskBtnReject = findViewById(R.id.task_new_reject);
        taskBtnFinish = findViewById(R.id.task_new_finish);
        taskBtnClose = findViewById(R.id.task_new_close);
        taskBtnDelete = findViewById(R.id.task_new_delete);
        taskBtnConfirm = findViewById(R.id.task_new_confirm);

        // All pickers and action buttons go through onClick, which dispatches on the view id.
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
     * Mission type names; see onCreate for why the order matters.
     */
    private final List<String> taskOtherType = new ArrayList<>();
    /**
     * -1 means no type chosen; the person-list requests are skipped while it is -1.
     */
    private int currentTaskTypeIndex = -1;
    /**
     * Duty candidates from the last successful resultDutyPersonList; null until a response
     * arrives, and the duty picker refuses to open while it is null or empty.
     */
    private List<TaskOtherPersonBean> currentDutyList;
    /**
     * -1L after a type change, so a duty person from the previous type is not kept.
     */
    private Long currentDutyPersonId;
    /**
     * Execute candidates from the last successful resultExecutePersonList; the execute picker
     * refuses to open while it is null or empty.
     */
    private List<TaskOtherPersonBean> currentExecuteList;
    private Long currentExecutePersonId;
    private long userId;
    private KProgressHUD progressHUD;
    /**
     * Deadline text from ToolUtils.getTime; the date picker reads characters 0-3 as year, 5-6 as
     * month and 8-9 as day, so the text must keep that layout and be at least 10 characters.
     */
    private String currentTime;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_new_type:
                // The keyboard is hidden first so it does not cover the picker.
                hideInputMethod();
                // Picking a type stores its index, clears the duty person text and id, and
                // requests the duty candidates for that type, so a person from another type cannot
                // be submitted.
                OptionsPickerView typeView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    Log.e("tag", "type: " + taskOtherType.get(options1));
                    currentTaskTypeIndex = options1;
                    taskType.setText(taskOtherType.get(options1));
                    // 责任人
                    taskDutyPerson.setText("");
                    currentDutyPersonId = -1L;
                    presenter.requestDutyPersonList(currentTaskTypeIndex);
                    progressHUD.show();
                }).build();
                typeView.setPicker(taskOtherType);
                typeView.show();
                break;
            case R.id.task_new_duty_person:
                hideInputMethod();
                if (currentDutyList == null || currentDutyList.size() == 0) {
                    CustomToast.showToast(CreateAndOperateTransactionActivity.this, "当前无可选责任人", 2000);
                    return;
                }
                // Names are built in list order, so the picker index selects the same entry in
                // dutyPersons and currentDutyList.
                List<String> dutyPersons = new ArrayList<>();
                for (int i = 0; i < currentDutyList.size(); i++) {
                    dutyPersons.add(currentDutyList.get(i).getName());
                }
                OptionsPickerView dutyView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    taskDutyPerson.setText(dutyPersons.get(options1));
                    currentDutyPersonId = currentDutyList.get(options1).getId();
                    // Picking yourself as duty person shows the execute-person row and loads its
                    // candidates; picking anyone else hides it again.
                    if (currentDutyPersonId == userId) {
                        taskExecutePersonLayout.setVisibility(View.VISIBLE);
                        presenter.requestExecutePersonList(currentTaskTypeIndex);
                        progressHUD.show();
                    } else {
                        taskExecutePersonLayout.setVisibility(View.GONE);
                    }
                }).build();
                dutyView.setPicker(dutyPersons);
                dutyView.show();
                break;
            case R.id.task_new_execute_person:
                hideInputMethod();
                if (currentExecuteList == null || currentExecuteList.size() == 0) {
                    CustomToast.showToast(CreateAndOperateTransactionActivity.this, "当前无可选执行人", 2000);
                    return;
                }
                // Built in list order so the picked index matches currentExecuteList.
                List<String> executePersons = new ArrayList<>();
                for (int i = 0; i < currentExecuteList.size(); i++) {
                    executePersons.add(currentExecuteList.get(i).getName());
                }
                OptionsPickerView executeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        taskExecutePerson.setText(executePersons.get(options1));
                        currentExecutePersonId = currentExecuteList.get(options1).getId();
                    }
                }).build();
                executeView.setPicker(executePersons);
                executeView.show();
                break;
            case R.id.task_new_time:
                hideInputMethod();
                // Selectable range runs from now to the end date below; month 11 is December
                // because Calendar months start at 0.
                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance(Locale.CHINA);
                endDate.set(2050, 11, 31);
                // With no deadline yet, the picker starts on today.
                if (currentTime == null || currentTime.isEmpty()) {
                    currentTime = ToolUtils.getTime(new Date().getTime());
                }
                Calendar selectedDate = Calendar.getInstance(Locale.CHINA);
                // Subtracts 1 from the month because Calendar months start at 0, so month text
                // "03" becomes index 2.
                selectedDate.set(
                        Integer.valueOf(currentTime.substring(0, 4)),
                        Integer.valueOf(currentTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentTime.substring(8, 10)));

                // The picked date is formatted back into currentTime, which submit and save then
                // send.
                TimePickerBuilder timePickerView = new TimePickerBuilder(this, (date, v) -> {
                    String time = ToolUtils.getTime(date.getTime());
                    Log.e("tag", time);
                    currentTime = time;
                    taskTime.setText(currentTime);
                }).isCenterLabel(false).setDate(selectedDate).setRangDate(startDate, endDate);
                timePickerView.build().show();
                break;
            // Submit runs only when hasFullFilled passes. The int argument is 1 here and 0 in
            // save; that flag is the only difference between the two paths, and add or update is
            // chosen by whether the screen is in add mode.
            case R.id.task_new_submit:
                if (hasFullFilled()) {
                    progressHUD.show();
                    if (currentType == TRANSACTION_TYPE_ADD) {
                        presenter.requestAddTask(1,
                                taskTitle.getText().toString(),
                                currentDutyPersonId,
                                currentExecutePersonId,
                                currentTaskTypeIndex,
                                currentTime,
                                taskContent.getText().toString(),
                                null);

                    } else {
                        presenter.requestUpdateTask(
                                currentData.getId(),
                                1,
                                taskTitle.getText().toString(),
                                currentDutyPersonId,
                                currentExecutePersonId,
                                currentTaskTypeIndex,
                                currentTime,
                                taskContent.getText().toString(),
                                null);

                    }
                }
                break;
            // Save skips hasFullFilled, so a partial draft can be sent with the type index still
            // -1 and person ids unset.
            case R.id.task_new_save:
                progressHUD.show();
                if (currentType == TRANSACTION_TYPE_ADD) {
                    presenter.requestAddTask(0,
                            taskTitle.getText().toString(),
                            currentDutyPersonId,
                            currentExecutePersonId,
                            currentTaskTypeIndex,
                            currentTime,
                            taskContent.getText().toString(),
                            null);
                } else {
                    presenter.requestUpdateTask(
                            currentData.getId(),
                            0,
                            taskTitle.getText().toString(),
                            currentDutyPersonId,
                            currentExecutePersonId,
                            currentTaskTypeIndex,
                            currentTime,
                            taskContent.getText().toString(),
                            null);
                }
                break;
            case R.id.task_new_assign:
                // Assign resends the record's own title, duty person, type, deadline and content
                // unchanged; only the execute person comes from this screen's picker.
                presenter.requestAssignTask(
                        currentData.getId(),
                        currentData.getMissionTitle(),
                        currentData.getResponsibleUserId(),
                        currentExecutePersonId,
                        currentData.getMissionType(),
                        ToolUtils.getTime(currentData.getDeadline()),
                        currentData.getContent(),
                        null);
                progressHUD.show();
                break;
            case R.id.task_new_reject:
                // The dialog returns a reason; APPLYING uses requestReject1Task, every other
                // state, including the finished-state objection, uses requestReject2Task.
                OtherTaskRejectDialogFragment dialog = new OtherTaskRejectDialogFragment();
                dialog.setListener(reason -> {
                    if (currentState == TRANSACTION_STATE_APPLYING) {
                        presenter.requestReject1Task(currentData.getId(), reason);
                    } else {
                        presenter.requestReject2Task(currentData.getId(), reason);
                    }
                });
                dialog.show(getSupportFragmentManager(), "reject");
                break;
            case R.id.task_new_finish:
                presenter.requestFinishTask(currentData.getId());
                progressHUD.show();
                break;
            case R.id.task_new_close:
                presenter.requestCloseTask(currentData.getId());
                progressHUD.show();
                break;
            case R.id.task_new_delete:
                presenter.requestDeleteTask(currentData.getId());
                progressHUD.show();
                break;
            case R.id.task_new_confirm:
                presenter.requestConfirmTask(currentData.getId());
                progressHUD.show();
                break;
        }
    }

    /**
     * Requires title, type, duty person and deadline to show non-empty text; content and execute
     * person are optional. On failure a toast asks the user to complete the form.
     */
    private boolean hasFullFilled() {
        if (!taskTitle.getText().toString().isEmpty() &&
                !taskType.getText().toString().isEmpty() &&
                !taskDutyPerson.getText().toString().isEmpty() &&
                !taskTime.getText().toString().isEmpty()) {
            return true;
        }
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, "请将内容填写完整", 2000);
        return false;
    }

    /**
     * On failure the previous candidate list is kept and the message is not shown.
     */
    @Override
    public void resultDutyPersonList(boolean success, List<TaskOtherPersonBean> list, String msg) {
        progressHUD.dismiss();
        if (success) {
            currentDutyList = list;
        }
    }

    @Override
    public void resultExecutePersonList(boolean success, List<TaskOtherPersonBean> list, String msg) {
        progressHUD.dismiss();
        if (success) {
            currentExecuteList = list;
        }
    }

    /**
     * Every action callback follows this pattern: the server message is shown either way, and only
     * on success does the screen return RESULT_OK to its caller and close, leaving the form as it
     * was on failure.
     */
    @Override
    public void resultAddTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            Log.e("tag", "ADD SUCCESS");
            finish();
        }
    }

    @Override
    public void resultUpdateTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultAssignTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultRejectTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultFinishTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultCloseTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultDeleteTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void resultConfirmTask(boolean success, String msg) {
        progressHUD.dismiss();
        CustomToast.showToast(CreateAndOperateTransactionActivity.this, msg, 2000);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Scans all process entries: action 6 supplies the reason when rejected by the duty person,
     * action 8 when rejected by the applicant. If several match, the last one wins; null content
     * shows as empty.
     */
    @Override
    public void resultOtherTaskProcessList(boolean success, List<OtherTaskProcessBean> list, String msg) {
        progressHUD.dismiss();
        if (success) {
            for (OtherTaskProcessBean bean : list) {
                if ((bean.getAction() == 6 && currentState == TRANSACTION_STATE_REJECTED_FROM_DUTY) ||
                        (bean.getAction() == 8 && currentState == TRANSACTION_STATE_REJECTED_FROM_APPLY)) {
                    rejectReason.setText(bean.getContent() == null ? "" : bean.getContent());
                }
            }
        }
    }

    /**
     * Does nothing unless some view has focus and a window token to hide the keyboard from.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            IBinder windowToken = getCurrentFocus().getWindowToken();
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
