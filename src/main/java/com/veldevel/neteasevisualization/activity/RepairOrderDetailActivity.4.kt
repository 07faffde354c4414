package com.veldevel.neteasevisualization.activity

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pub.devrel.easypermissions.EasyPermissions

/**
 * Detail screen for one repair order. It implements the repair-order, image-upload and device view
 * callbacks, plus EasyPermissions callbacks for runtime permission results.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
    EasyPermissions.PermissionCallbacks {

    // Folding state of the info panels: 145 = folded, 144 = unfolded
    private var flexDeviceInfoState = 145
    private var flexOrderInfoState = 145
    private var flexSolveInfoState = 145
    private var flexExecuteInfoState = 145

    /**
     * These stay null until loaded. The picker click handlers treat null and empty alike and show
     * a "no data" toast instead of opening the chooser.
     */
    private var deviceData : List<ROrderDeviceBean>? = null
    private var problemTemplateData : List<RepairProblemTemplateBean>? = null
    private var templateData : List<ROrderTemplateBean>? = null

    /**
     * Set to 1 when assigning to a department and to 0 when assigning to a person. It stays null
     * until one of the two radio buttons is checked.
     */
    private var _arrayType: Int? = null
    private var _repairWorkerId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var currentTime : String? = null
    private var _deadline: String? = null
    /**
     * Stays null until a need-stop radio button is checked. Only a checked state writes it;
     * unchecking never clears it.
     */
    private var _needStop: Boolean? = null

    /**
     * Wires every click and check listener on the screen. The menu builders inside it append rows
     * to their container on each tap without clearing earlier rows, so repeated taps add duplicate
     * entries.
     */
    private fun initClick() {
        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).setOnClickListener {
            if(flexDeviceInfoState == 145) {
                flexDeviceInfoState = 144
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = TextView.VISIBLE
            }else {
                flexDeviceInfoState = 145
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).setOnClickListener {
            if(flexOrderInfoState == 145) {
                flexOrderInfoState = 144
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = TextView.VISIBLE
            }else {
                flexOrderInfoState = 145
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).setOnClickListener {
            if(flexSolveInfoState == 145) {
                flexSolveInfoState = 144
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = TextView.VISIBLE
            }else {
                flexSolveInfoState = 145
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).setOnClickListener {
            if(flexExecuteInfoState == 145) {
                flexExecuteInfoState = 144
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = TextView.VISIBLE
            }else {
                flexExecuteInfoState = 145
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = TextView.GONE
            }
        }

        // The code, model and name pickers all send the same device list to the chooser. Only the
        // label field and the tag (275, 276, 277) differ, which is how the result can be told
        // apart.
        findViewById<TextView>(R.id.repair_order_detail_device_code).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            // This creates an activity instance only to read its class. Any constructor side
            // effects run on each tap.
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                // Arguments are the id, the shown text, the picker tag, and two empty extra
                // strings. Templates use tag 279, problem descriptions 280, and users 278.
                mutableList.add(SingleNameWithId(it.id, it.deviceCode, 275, "", ""))
            }
            // ArrayList is Serializable, so the list can travel as an Intent extra. The element
            // type must also be Serializable, or putting or reading the extra fails.
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_device_model).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.deviceModel, 276, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_device_name).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.deviceName, 277, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_template).setOnClickListener {
            if(templateData == null || templateData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            templateData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.name, 279, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_repair_desc).setOnClickListener {
            if(problemTemplateData == null || problemTemplateData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            problemTemplateData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.value, 280, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_level_1).setOnClickListener {
            displayLevel(1)
        }

        findViewById<TextView>(R.id.repair_order_detail_level_2).setOnClickListener {
            displayLevel(2)
        }

        findViewById<TextView>(R.id.repair_order_detail_level_3).setOnClickListener {
            displayLevel(3)
        }

        // Each radio button sets the flag only on its checked transition. The sibling's uncheck
        // event is ignored, so the last checked button wins.
        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                _needStop = true
        }

        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                _needStop = false
        }

        findViewById<TextView>(R.id.repair_order_detail_deadline).setOnClickListener {
            ToolUtils.hideInputMethod(this)
            // The picker range runs from now to 31 Dec 2050. Calendar months are 0-based, so 11 is
            // December.
            val startTime = Calendar.getInstance(Locale.CHINA)
            val endTime = Calendar.getInstance(Locale.CHINA)
            endTime.set(2050, 11, 31)
            val tempTime = Calendar.getInstance(Locale.CHINA)
            // With no earlier pick, the picker opens on today. The substring calls below assume
            // the string starts as "yyyy-MM-dd". For example, "2024-03-05 ..." gives year 2024,
            // month 3-1=2, day 5. A shorter string throws.
            if(currentTime.isNullOrEmpty()) {
                currentTime = ToolUtils.getTime(Date().time)
            }
            tempTime.set(
                Integer.valueOf(currentTime?.substring(0, 4) ?: ""),
                Integer.valueOf(currentTime?.substring(5, 7) ?: "") - 1,
                Integer.valueOf(currentTime?.substring(8, 10) ?: "")
            )
            TimePickerBuilder(this
            ) { date, _ ->
                currentTime = ToolUtils.getTime(date.time) + " 23:59:59"
                _deadline = currentTime
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = currentTime
            }.isCenterLabel(false)
                .setDate(tempTime).setRangDate(startTime, endTime)
                .build()
                .show()
        }

        // Switching to department assignment hides the person row and clears the chosen worker.
        // The person handler does the reverse, so only one of the worker id and department id
        // stays set.
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                _arrayType = 1
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = TextView.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = TextView.VISIBLE

                findViewById<TextView>(R.id.repair_order_detail_person).text = ""
                _repairWorkerId = null
            }
        }

        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                _arrayType = 0
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = TextView.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = TextView.GONE

                findViewById<TextView>(R.id.repair_order_detail_department).text = ""
                _repairDepartmentId = null
            }
        }

        // This builds the department drop-down. With no departments it does nothing and the menu
        // stays hidden.
        findViewById<TextView>(R.id.repair_order_detail_department).setOnClickListener {
            var findView: View? = null
            if(person.departments.isNullOrEmpty()) {
                return@setOnClickListener
            }
            for(i in person.departments!!.indices) {
                val child = LinearLayout(this)
                child.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtils.dip2px(30).toInt())
                child.setPadding(
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt()
                )
                // Rows cycle through three background colors by index. For example, indexes 0, 3
                // and 6 share color1.
                when(i%3) {
                    0 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color1)) }
                    1 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color2)) }
                    2 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color3)) }
                }
                // The last row is remembered so it can get the larger 24dp bottom padding after
                // the loop.
                if(i == person.departments!!.size - 1) {
                    findView = child
                }
                val textView = TextView(this)
                textView.gravity = Gravity.CENTER_VERTICAL
                val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                param.leftMargin = ToolUtils.dip2px(6).toInt()
                textView.layoutParams = param
                textView.text = person.departments!![i].name
                // The text and the row both handle taps, so a tap anywhere on the row selects the
                // department. Choosing one clears the involve tag, so the person menu then lists
                // only departments with users.
                textView.setOnClickListener { _ ->
                    findViewById<TextView>(R.id.repair_order_detail_department).text = person.departments!![i].name
                    _repairDepartmentId = person.departments!![i].id
                    findViewById<View>(R.id.repair_order_detail_involve).tag = null
                    findViewById<ScrollView>(R.id.repair_order_detail_menu_department).visibility = TextView.GONE
                }
                child.setOnClickListener {
                    findViewById<TextView>(R.id.repair_order_detail_department).text = person.departments!![i].name
                    _repairDepartmentId = person.departments!![i].id
                    findViewById<View>(R.id.repair_order_detail_involve).tag = null
                    findViewById<ScrollView>(R.id.repair_order_detail_menu_department).visibility = TextView.GONE
                }
                child.addView(textView)
                findViewById<LinearLayout>(R.id.repair_order_detail_menu_department_container).addView(child)
            }
            // The placeholder row is removed once real rows exist. After the first removal this
            // call finds nothing to remove.
            findViewById<LinearLayout>(R.id.repair_order_detail_menu_department_container).removeView(findViewById(R.id.repair_order_detail_menu_department_empty))
            findView?.setPadding(
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(24).toInt()
            )
            findViewById<ScrollView>(R.id.repair_order_detail_menu_department).visibility = TextView.VISIBLE
        }

        // 点击选择用户，弹出用户选择框
        findViewById<TextView>(R.id.repair_order_detail_person).setOnClickListener {
            // The starting value is replaced by the last added row if any department qualifies.
            // Otherwise the padding below goes to the empty placeholder.
            var findView: View? = if(person.departments.isNullOrEmpty()) {
                null
            } else {
                findViewById(R.id.repair_order_detail_menu_department_empty)
            }
            if(person.departments.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // 标记是否能够选择页面外用户
            var involve = false
            // Only a tag that is exactly Boolean true turns on involve. Any other tag, or null,
            // leaves departments without users hidden.
            findViewById<View>(R.id.repair_order_detail_involve).tag?.let { if(it as? Boolean == true) {
                involve = true
            } }
            // 生成用户选项列表
            for(i in person.departments!!.indices) {
                val currentDepartment = person.departments!![i]
                // Departments without users are shown only in involve mode. They are labeled
                // "(无老师)", and tapping them only shows a toast.
                if(involve || !currentDepartment.users.isNullOrEmpty()) {
                    val child = LinearLayout(this)
                    child.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtils.dip2px(30).toInt())
                    child.setPadding(
                        ToolUtils.dip2px(6).toInt(),
                        ToolUtils.dip2px(6).toInt(),
                        ToolUtils.dip2px(6).toInt(),
                        ToolUtils.dip2px(6).toInt()
                    )
                    when(i%3) {
                        0 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color1)) }
                        1 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color2)) }
                        2 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color3)) }
                    }
                    findView = child
                    val textView = TextView(this)
                    textView.gravity = Gravity.CENTER_VERTICAL
                    val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    param.leftMargin = ToolUtils.dip2px(6).toInt()
                    textView.layoutParams = param
                    textView.text = currentDepartment.name + (if(currentDepartment.users.isNullOrEmpty()) { "(无老师)" } else { "" })
                    child.setOnClickListener {
                        if(currentDepartment.users.isNullOrEmpty()) {
                            CustomToast.showToast(this, "无老师")
                            return@setOnClickListener
                        }
                        val intent = Intent()
                        intent.setClass(this, CommonSingleChooseWithSearchActivity::class.java)
                        val mutableList = ArrayList<SingleNameWithId>()
                        currentDepartment.users!!.forEach {
                            // An id of null here throws. A missing name is shown as empty text.
                            mutableList.add(SingleNameWithId(it.id!!, it.name ?: "", 278, "", ""))
                        }
                        intent.putExtra("data", mutableList as Serializable)
                        startActivity(intent)
                    }
                    child.addView(textView)
                    findViewById<LinearLayout>(R.id.repair_order_detail_menu_person_container).addView(child)
                }
            }
            // 设置底部留白
            findViewById<LinearLayout>(R.id.repair_order_detail_menu_person_container).removeView(findViewById(R.id.repair_order_detail_menu_person_empty))
            findView?.setPadding(
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(24).toInt()
            )
            findViewById<ScrollView>(R.id.repair_order_detail_menu_person).visibility = TextView.VISIBLE
        }

        findViewById<TextView>(R.id.repair_order_detail_support).setOnClickListener {
            doSubmitAssistant()
        }
        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setOnClickListener {
            doPause()
        }

        findViewById<TextView>(R.id.repair_order_detail_operation_button).setOnClickListener {
            // Orders that are created or assigned go through assignment. Every other status goes
            // through approval.
            if(orderStatus == OrderStatus.RO_STATUS_CREATE || orderStatus == OrderStatus.RO_STATUS_ASSIGN) {
                doAssign()
            }else {
                doApprove()
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_read_can_edit).setOnClickListener {
            getRepairOrderById(orderId, false, true, false)
        }

        findViewById<TextView>(R.id.repair_order_detail_read_can_assign).setOnClickListener {
            doClaim()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_execute).setOnClickListener {
            doExecute()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_check).setOnClickListener {
            // When checkFinish is 0, a check dialog asks for pass or fail. Any other value skips
            // the dialog and sends the plain request.
            if(checkFinish == 0) {
                val floatView = LayoutInflater.from(this).inflate(R.layout.repair_order_check_finish, null)
                val dialog = AlertDialog.Builder(this)
                    .setTitle("验收")
                    .setMessage("")
                    .setPositiveButton("通过") {_, _ ->
                        val reason = floatView.findViewById<EditText>(R.id.repair_order_check_finish_reason).text.toString()
                        getRepairOrderById(orderId, false,false, true, false, reason)
                    }
                    .setNegativeButton("不通过", null)
                    .setView(floatView)
                    .create()
                // The negative button is overridden after show, so an empty reason keeps the
                // dialog open instead of dismissing it. The null listener passed to the builder
                // would otherwise close it right away.
                dialog.setOnShowListener {
                    floatView.findViewById<EditText>(R.id.repair_order_check_finish_reason).setOnFocusChangeListener {
                        _, hasFocus -> if(!hasFocus) { ToolUtils.hideInputMethod(this) }
                    }
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                        val reason = floatView.findViewById<EditText>(R.id.repair_order_check_finish_reason).text.toString()
                        if(TextUtils.isEmpty(reason)) {
                            CustomToast.showToast(this, "请填写验收不通过原因")
                        }else {
                            getRepairOrderById(orderId, false,false, false, true, reason)
                            dialog.dismiss()
                        }
                    }
                }
                dialog.show()
            }else {
                getRepairOrderById(orderId, false,false, false, false)
            }
        }

        findViewById<TextView>(R.id.repair_order_pause_reason).setOnClickListener {
            // This menu lists reasonList, but it is gated on person.departments. With no
            // departments it never opens, even if reasons exist.
            var findView: View? = if(person.departments.isNullOrEmpty()) {
                null
            } else {
                findViewById(R.id.repair_order_stop_reason_menu_empty)
            }
            if(person.departments.isNullOrEmpty()) {
                return@setOnClickListener
            }
            for(i in reasonList.indices) {
                val currentReason = reasonList[i]
                val child = LinearLayout(this)
                child.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUtils.dip2px(30).toInt())
                child.setPadding(
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt(),
                    ToolUtils.dip2px(6).toInt()
                )
                when(i%3) {
                    0 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color1)) }
                    1 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color2)) }
                    2 -> { child.setBackgroundColor(ContextCompat.getColor(this, R.color.work_order_list_color3)) }
                }
                findView = child
                val textView = TextView(this)
                textView.gravity = Gravity.CENTER_VERTICAL
                val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                param.leftMargin = ToolUtils.dip2px(6).toInt()
                textView.layoutParams = param
                textView.text = currentReason.name ?: ""
                child.setOnClickListener {
                    // A reason that needs no picture collects text via CommonTextInputActivity
                    // under REQUEST_PICK_REASON. A reason that needs a picture is chosen at once,
                    // asks for permissions, and resets the picture list and its panels.
                    if(!currentReason.requirePic) {
                        val intent = Intent()
                        intent.setClass(this, CommonTextInputActivity::class.java)
                        intent.putExtra("title", "理由")
                        intent.putExtra("data", currentReason.id!!)
                        startActivityForResult(intent, REQUEST_PICK_REASON)
                    }else {
                        requestPermissions(this)
                        // This is set only on the picture path. On the text path the reason id
                        // travels in the intent as "data".
                        _stopReason = currentReason.id!!
                        findViewById<TextView>(R.id.repair_order_pause_reason).text = currentReason.name ?: ""
                        findViewById<ScrollView>(R.id.repair_order_stop_reason_menu).visibility = TextView.GONE
                        picList.clear()
                        adapter.setButtonVisibility(true)
                        findViewById<LinearLayout>(R.id.repair_order_resume_pic_container).visibility = TextView.VISIBLE
                        findViewById<GridView>(R.id.repair_order_resume_pic_container).visibility = TextView.GONE
                        findViewById<LinearLayout>(R.id.repair_order_stop_reason_pic_container).visibility = TextView.VISIBLE
                    }
                }
                child.addView(textView)
                findViewById<LinearLayout>(R.id.repair_order_stop_reason_menu_container).addView(child)
            }
            findViewById<LinearLayout>(R.id.repair_order_stop_reason_menu_container).removeView(findViewById(R.id.repair_order_stop_reason_menu_empty))
            findView?.setPadding(
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(6).toInt(),
                ToolUtils.dip2px(24).toInt()
            )
            findViewById<ScrollView>(R.id.repair_order_stop_reason_menu).visibility = TextView.VISIBLE
        }
    }

}
