/*
 * Holds the per-screen state of a repair order detail page and binds its controls so that user
 * actions update that state. Folder labels toggle between "收起" and "展开" while showing or hiding a
 * container, and the two flag fields record which one is open. The device, template and problem
 * pickers turn the loaded lists into SingleNameWithId entries and open a searchable chooser with
 * them. The stop flag, deadline picker and assignee radios write into the underscore fields, and
 * the remaining controls hand off to separate handler methods.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.RepairProblemTemplateBean
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import pub.devrel.easypermissions.EasyPermissions
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

// initClick wires the click and check listeners of the repair order detail screen: folding of the
// info sections, the single-choice lists for devices, templates and problems, the level buttons,
// the stop flag, the deadline picker and the assignee switches.
class RepairOrderDetailActivity: BaseActivity(),
    IRepairOrderView,
    IUploadImageView,
    IDeviceView,
    EasyPermissions.PermissionCallbacks {

    /**
     * Last deadline string chosen in the picker. It is also read back to preselect the picker's
     * date, so after the first pick its first ten characters must keep the year, month and day
     * positions that the parsing below expects.
     */
    private var currentTime: String? = null
    // 145: section folded, 144: section expanded
    private var flexDeviceInfoState = 145
    /**
     * Same 145/144 convention as the device flag, but driven only by the order info folder.
     */
    private var flexOrderInfoState = 145
    /**
     * Set to 1 when the department radio is checked and to 0 when the person radio is checked. It
     * stays null until one of them fires.
     */
    private var _arrayType: Int? = null
    /**
     * Cleared to null whenever the person radio is checked, so a department id does not linger
     * beside a worker choice.
     */
    private var _repairDepartmentId: Long? = null
    /**
     * Cleared to null whenever the department radio is checked, the mirror of the rule for the
     * department id.
     */
    private var _repairWorkerId: Long? = null
    private var _deadline: String? = null
    /**
     * Null until either stop radio reports a check. After that it holds the last checked answer.
     */
    private var _needStop: Boolean? = null
    /**
     * When null or empty, the template label shows the "无数据" toast instead of opening the chooser.
     */
    private var templateData: MutableList<ROrderTemplateBean>? = null
    private var problemTemplateData: MutableList<RepairProblemTemplateBean>? = null
    /**
     * Source for three choosers: code, model and name. Each shows a different field of the same
     * beans but keeps the same id.
     */
    private var deviceData: MutableList<ROrderDeviceBean>? = null

private fun initClick() {
    findViewById<TextView>(R.id.repair_order_detail_device_info_folder).setOnClickListener {
        if (flexDeviceInfoState == 145){
            flexDeviceInfoState = 144
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
            findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = View.VISIBLE
        } else {
            flexDeviceInfoState = 145
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "展开"
            findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = View.GONE
        }
    }
    // Flips on each click. When the state is 145 it moves to 144, the label becomes "收起" and the
    // container is shown. Otherwise it reverts to 145, "展开" and GONE.
    findViewById<TextView>(R.id.repair_order_detail_order_info_folder).setOnClickListener {
        if (flexOrderInfoState == 145){
            flexOrderInfoState = 144
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
            findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = View.VISIBLE
        } else {
            flexOrderInfoState = 145
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "展开"
            findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = View.GONE
        }
    }
    findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).setOnClickListener {
        if (flexDeviceInfoState == 145){
            flexDeviceInfoState = 144
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
            findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = View.VISIBLE
        } else {
            flexDeviceInfoState = 145
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "展开"
            findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = View.GONE
        }
    }
    findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).setOnClickListener {
        if (flexDeviceInfoState == 145){
            flexDeviceInfoState = 144
            findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "收起"
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = View.VISIBLE
        } else {
            flexDeviceInfoState = 145
            findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "展开"
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = View.GONE
        }
    }
    // An empty or null device list stops the handler with a toast, so the chooser never opens with
    // zero entries.
    findViewById<TextView>(R.id.repair_order_detail_device_code).setOnClickListener {
        if(deviceData.isNullOrEmpty()){
            CustomToast.showToast(this,"无数据")
            return@setOnClickListener
        }
        val intent = Intent()
        intent.setClass(this@RepairOrderDetailActivity, CommonSingleChooseWithSearchActivity::class.java)
        val list = mutableListOf<SingleNameWithId>()
        deviceData?.forEach {
            // Each entry carries the device id widened to Long, the device code as its label, the
            // constant 275 and two empty strings. The model and name lists differ only in label
            // field and constant (276, 277).
            list.add(SingleNameWithId(it.id.toLong(),it.deviceCode,275,"",""))
        }
        // The list is cast to Serializable so it can travel as the "data" extra. The activity is
        // started with startActivity, not for a result.
        intent.putExtra("data", list as Serializable)
        startActivity(intent)
    }
    findViewById<TextView>(R.id.repair_order_detail_device_model).setOnClickListener {
        if (deviceData.isNullOrEmpty()) {
            CustomToast.showToast(this,"无数据")
            return@setOnClickListener
        }
        val intent = Intent()
        intent.setClass(this@RepairOrderDetailActivity, CommonSingleChooseWithSearchActivity::class.java)
        val list = mutableListOf<SingleNameWithId>()
        deviceData?.forEach {
            list.add(SingleNameWithId(it.id.toLong(),it.deviceModel,276,"",""))
        }
        intent.putExtra("data",list as Serializable)
        startActivity(intent)
    }
    findViewById<TextView>(R.id.repair_order_detail_device_name).setOnClickListener {
        if (deviceData.isNullOrEmpty()){
            CustomToast.showToast(this,"无数据")
            return@setOnClickListener
        }
        val intent = Intent()
        intent.setClass(this@RepairOrderDetailActivity,CommonSingleChooseWithSearchActivity::class.java)
        val list = mutableListOf<SingleNameWithId>()
        deviceData?.forEach {
            list.add(SingleNameWithId(it.id.toLong(),it.deviceName,277,"",""))
        }
        intent.putExtra("data",list as Serializable)
        startActivity(intent)
    }
    // Works the same way as the device choosers, but over the template list with the constant 279.
    findViewById<TextView>(R.id.repair_order_detail_template).setOnClickListener {
        if (templateData.isNullOrEmpty()){
            CustomToast.showToast(this,"无数据")
            return@setOnClickListener
        }
        val intent = Intent()
        intent.setClass(this@RepairOrderDetailActivity,CommonSingleChooseWithSearchActivity::class.java)
        val list = mutableListOf<SingleNameWithId>()
        templateData?.forEach {
            list.add(SingleNameWithId(it.id.toLong(),it.name,279,"",""))
        }
        intent.putExtra("data",list as Serializable)
        startActivity(intent)
    }
    findViewById<TextView>(R.id.repair_order_detail_repair_desc).setOnClickListener {
        if (problemTemplateData.isNullOrEmpty()){
            CustomToast.showToast(this,"无数据")
            return@setOnClickListener
        }
        val intent = Intent()
        intent.setClass(this@RepairOrderDetailActivity,CommonSingleChooseWithSearchActivity::class.java)
        val list = mutableListOf<SingleNameWithId>()
        problemTemplateData?.forEach {
            // The problem template id goes in as is, without the toLong conversion used for the
            // other lists.
            list.add(SingleNameWithId(it.id,it.value,280,"",""))
        }
        intent.putExtra("data",list as Serializable)
        startActivity(intent)
    }
    // The three level labels pass the fixed numbers 1, 2 and 3 to displayLevel.
    findViewById<TextView>(R.id.repair_order_detail_level_1).setOnClickListener {
        displayLevel(1)
    }
    findViewById<TextView>(R.id.repair_order_detail_level_2).setOnClickListener {
        displayLevel(2)
    }
    findViewById<TextView>(R.id.repair_order_detail_level_3).setOnClickListener {
        displayLevel(3)
    }
    // Only a change to checked writes the field. The uncheck event from the sibling radio is
    // ignored, so the newly checked button decides the value.
    findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked){
            _needStop = true
        }
    }
    findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked){
            _needStop = false
        }
    }
    findViewById<TextView>(R.id.repair_order_detail_deadline).setOnClickListener {
        // Closes the soft keyboard before the picker dialog opens.
        ToolUtils.hideInputMethod(this)
        // Range start is the current moment, so the picker offers no day before today.
        val start = Calendar.getInstance(Locale.CHINA)
        val end = Calendar.getInstance(Locale.CHINA)
        // Calendar.set(year, month, day) with zero-based months, so 11 is the twelfth month. This
        // fixes the upper bound of the range.
        end[2050, 11] = 31
        val selectDate = Calendar.getInstance(Locale.CHINA)
        // If no deadline was picked yet, today's formatted time seeds currentTime so the substring
        // parsing below has input.
        if (currentTime.isNullOrEmpty()){
            currentTime = ToolUtils.getTime(Date().time)
        }
        // Reads the year from characters 0–3, the month from 5–6 and the day from 8–9, then
        // subtracts one from the month for Calendar. A month field of "03", for example, becomes
        // index 2. The " 23:59:59" suffix added after a pick lies past index 10, so it does not
        // disturb these reads.
        selectDate[Integer.valueOf(currentTime?.substring(0, 4) ?: ""), Integer.valueOf(currentTime?.substring(5, 7) ?: "") - 1] = Integer.valueOf(currentTime?.substring(8, 10) ?: "")
        val pvTime =
            TimePickerBuilder(this@RepairOrderDetailActivity
            ) { date, _ ->
                currentTime = ToolUtils.getTime(date.time) +
                        " 23:59:59"
                // The chosen day is stored with a fixed end-of-day time. The same string becomes
                // both the deadline value and the label text.
                _deadline = currentTime
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = currentTime
            }.isCenterLabel(false)
                .setDate(selectDate)
                .setRangDate(
                    start,
                    end
                ).build()
        pvTime.show()
    }
    // Switching to department assignment shows only the department layout and clears the person
    // label and worker id. That way only the department target stays filled in.
    findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked){
            _arrayType = 1
            findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_person).text = ""
            _repairWorkerId = null
        }
    }
    // The mirror of the department branch. It sets type 0, shows the person layout and clears the
    // department label and id.
    findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked){
            _arrayType = 0
            findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
            findViewById<TextView>(R.id.repair_order_detail_department).text = ""
            _repairDepartmentId = null
        }
    }
    // These click handlers delegate to separate methods and pass the clicked view along.
    findViewById<TextView>(R.id.repair_order_detail_department).setOnClickListener {
        onDepartmentClick(it)
    }
    findViewById<TextView>(R.id.repair_order_detail_person).setOnClickListener {
        onPersonClick(it)
    }
    findViewById<TextView>(R.id.repair_order_detail_support).setOnClickListener {
        onSupportClick(it)
    }
    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setOnClickListener {
        onStartPauseClick(it)
    }
    findViewById<TextView>(R.id.repair_order_detail_operation_button).setOnClickListener {
        onOperationClick(it)
    }
    // The read-only permission labels and the pause reason forward the activity and the clicked
    // view to the numbered lambda helpers.
    findViewById<TextView>(R.id.repair_order_detail_read_can_edit).setOnClickListener {
        initClickLambda42(this, it)
    }
    findViewById<TextView>(R.id.repair_order_detail_read_can_assign).setOnClickListener {
        initClickLambda43(this, it)
    }
    findViewById<TextView>(R.id.repair_order_detail_read_can_execute).setOnClickListener {
        initClickLambda44(this, it)
    }
    findViewById<TextView>(R.id.repair_order_detail_read_can_check).setOnClickListener {
        initClickLambda45(this, it)
    }
    findViewById<TextView>(R.id.repair_order_pause_reason).setOnClickListener {
        initClickLambda46(this, it)
    }

}


}
