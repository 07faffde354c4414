/*
 * Records a spare-part replacement: the user picks a spare part from a list or by scanning its QR
 * code, then a device linked to that part, an optional usage site, a quantity, a date and an
 * executor, and submits. Selections cascade: setting a part requests its device list and clears
 * the chosen device, and setting a device requests the usage sites for that part and device pair
 * and clears the chosen site. Presenter responses arrive through the LiveData observers registered
 * in initDataObserve, and child screens return through onActivityResult, keyed by request codes.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import java.util.Calendar
import java.util.Locale

/**
 * 备件更换
 */

class SparePartsReplaceActivity : BaseActivity() {

    lateinit var presenter: SparePartsPresenter
    lateinit var commonDataPresenter: CommonDataPresenter
    lateinit var kProgressHUD: KProgressHUD

    lateinit var code: TextView
    lateinit var name: TextView
    lateinit var deviceCode: TextView
    lateinit var deviceName: TextView
    lateinit var used: TextView
    lateinit var quantity: TextView
    lateinit var executeDate: TextView
    lateinit var creator: TextView

    /**
     * Set from the list screen (request 10) or the scan detail response; submit and device
     * scanning both require it.
     */
    var sparePartsBean: SparePartsBean? = null //备件
    /**
     * Filled only by a successful partDeviceListData response; the device picker reads positions
     * from this same list.
     */
    var mDeviceData: List<DeviceBean>? = null
    var deviceBean: DeviceBean? = null //设备
    /**
     * Filled only by a successful partUsedList response, which is requested once a device is set.
     */
    var mUsedData: List<SparePartsBean>? = null
    var sparePartUsed: SparePartsBean? = null //使用部位
    /**
     * Preset to the last logged-in user in initView and replaced by the person picker result, so
     * submit normally passes its executor check without a selection.
     */
    var executeId: Long? = null //执行人


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_replace)
        initView()
        initDataObserve()
    }

    private fun initView() {
        findViewById<View>(R.id.main_bar).apply {
            findViewById<TextView>(R.id.common_title).text = "备件更换"
            findViewById<ImageView>(R.id.common_left)
                .setOnClickListener {
                    finish()
                }
        }
        code = findViewById(R.id.code)
        name = findViewById(R.id.name)
        deviceCode = findViewById(R.id.device_code)
        deviceName = findViewById(R.id.device_name)
        used = findViewById(R.id.use_site)
        quantity = findViewById(R.id.quantity)
        // Defaults to the current time, so a replacement date is present even if the picker is
        // never opened.
        executeDate = findViewById<TextView>(R.id.replace_date).apply {
            text = ToolUtils.getCurrentTime()
        }
        creator = findViewById<TextView>(R.id.executor).apply {
            text = UserDataHelper.getInstance().lastUser.nickname
            executeId = UserDataHelper.getInstance().lastUser.userId
        }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)

        // Submit checks only that quantity is non-empty and sends its raw text, so this filter is
        // the only format check on the value.
        quantity.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(10, 5))
    }

    private fun initDataObserve() {
        //设备信息
        commonDataPresenter.deviceBeanData.observe(this) {
            // Every observer dismisses the HUD, including those whose requests were started
            // without showing it.
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                deviceBean = it.data
                // Copies the numeric id into deviceId as a string, for example id 42 becomes "42".
                deviceBean?.deviceId = deviceBean?.id.toString()
                setDeviceInfo()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        //发一条请求去拿到备件的详细数据
        presenter.sparePartsDetail.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                sparePartsBean = it.data
                setSparePartsInfo()
            }
        }
        //获取更换备件设备
        presenter.partDeviceListData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mDeviceData = it.data
            }
        }
        //获取更换备件使用部位
        presenter.partUsedListData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mUsedData = it.data
            }
        }
        //备件更换
        presenter.commonResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this,"提交成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.code, R.id.name -> {//备件
                //跳转到备件列表
                val intent = Intent(this, SparePartsListActivity::class.java)
                // The result is accepted only when it comes back with resultCode 100.
                startActivityForResult(intent, 10)
            }
            R.id.device_code, R.id.device_name -> {//设备
                // Empty until a part is chosen and its device list has loaded successfully.
                if (mDeviceData.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可以选择的设备，请更换备件")
                    return
                }
                val mList = mDeviceData!!

                val list = mList.map { it.deviceCode }
                // Labels are device codes in list order, so the clicked position indexes
                // mDeviceData directly.
                XPopup.Builder(this).asCenterList("选择设备", list.toTypedArray()) { position: Int, text: String ->
                    deviceBean = mDeviceData!![position]
                    setDeviceInfo()
                }.show()
            }
            // A part must exist first because setDeviceInfo dereferences sparePartsBean with !!.
            R.id.device_scan -> {//设备扫一扫
                //先保证，选择了备件
                if (sparePartsBean == null) {
                    CustomToast.showToast(this, "请先选择备件")
                    return
                }
                //跳转扫码界面
                val intent = Intent(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, 13)
            }
            R.id.replace_date -> {//时间
                // The formatted date is written into the tapped view, which is executeDate; the
                // range's upper bound is now, so future dates cannot be picked.
                TimePickerBuilder(this) { date, _ ->
                    (view as TextView).text = ToolUtils.getTime(date.time)
                }
                    .setRangDate(null, Calendar.getInstance(Locale.CHINA))
                    .isCenterLabel(false)
                    .build()
                    .show()
            }
            R.id.executor -> {//执行人
                // The picker returns a UserInfoBean as JSON under "data", handled under request
                // 14.
                val intent = Intent(this, PersonListGeneralActivity::class.java).apply {
                    putExtra("title", "选择执行人")
                    putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE4)
                }
                startActivityForResult(intent, 14)
            }
            R.id.use_site -> {//选择使用部位
                // Empty until a device is set and its usage-site list has loaded.
                if (mUsedData.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可以选择的部位，请更换设备")
                    return
                }
                val mList = mUsedData!!

                val list = mList.map { it.usedName }
                XPopup.Builder(this).asCenterList("选择使用部位", list.toTypedArray()) { position: Int, text: String ->
                    sparePartUsed = mUsedData!![position]
                    used.text = text
                }.show()
            }
            // Scans a spare-part code; the result is handled under request 11.
            R.id.scan -> {
                val intent = Intent(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, 11)
            }
            R.id.submit -> {//提交
                //备件
                if (sparePartsBean == null) {
                    CustomToast.showToast(this, "请添加备件")
                    return
                }
                //设备
                if (deviceBean == null) {
                    CustomToast.showToast(this, "请添加设备")
                    return
                }
                //数量
                if (quantity.text.isNullOrEmpty()) {
                    CustomToast.showToast(this, "请填写数量")
                    return
                }
                //更换日期
                if (executeDate.text.isNullOrEmpty()) {
                    CustomToast.showToast(this, "请选择更换日期")
                    return
                }
                //执行人
                if (executeId == null) {
                    CustomToast.showToast(this, "请选择执行人")
                    return
                }

                // LinkedHashMap keeps the keys in insertion order.
                val map: MutableMap<String, Any> = LinkedHashMap()
                map["deviceId"] = deviceBean!!.id
                map["executeDate"] = executeDate.text
                map["executeId"] = executeId!!
                map["quantity"] = quantity.text.toString()
                map["replaceType"] = 1
                map["sparePartId"] = sparePartsBean!!.id
                //使用部位，使用部位可传可不传，不传的话，就传个无效值
                map["sparePartUsedId"] = sparePartUsed?.id ?: -1L
                map["unitPrice"] = sparePartsBean!!.unitPrice

                // The response arrives in the commonResult observer.
                presenter.partReplacementCreate(map)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen closed without returning data changes nothing.
        if (data == null) {
            return
        }
        if (requestCode == 10 && resultCode == 100) {
            sparePartsBean = GsonUtils.fromJson(data.getStringExtra("data"), SparePartsBean::class.java)
            setSparePartsInfo()
        } else if (requestCode == 11) {//备件扫一扫，再按备件编号获取备件详情
            val bundle = data.getBundleExtra("data") ?: return
            val content = bundle.getString("content") ?: return
            // The returned map carries isCorrect, with "0" meaning rejected together with message,
            // otherwise the part code under content.
            val sparePartsCode = QRCodeType.isSparePartsCode(content)
            if (sparePartsCode["isCorrect"] == "0") {
                CustomToast.showToast(this, sparePartsCode["message"])
                return
            }
            // The detail response goes to the sparePartsDetail observer, which calls
            // setSparePartsInfo and so starts the device cascade.
            presenter.sparePartDetailBySparePartId(sparePartsCode["content"] as String)
        } else if (requestCode == 12) {//设备手动选择
            deviceBean = GsonUtils.fromJson(data.getStringExtra("data"), DeviceBean::class.java)
            setDeviceInfo()
        } else if (requestCode == 13) {//设备扫一扫
            val bundle = data.getBundleExtra("data") ?: return
            val content = bundle.getString("content") ?: return
            val device = QRCodeType.isDevice(content)
            if (device["isCorrect"] == "0") {
                CustomToast.showToast(this, device["message"])
                return
            }
            // Shown here and dismissed by the deviceBeanData observer, which then calls
            // setDeviceInfo.
            kProgressHUD.show()
            commonDataPresenter.getDeviceInfoByQrCode(device["content"]!!)
        } else if (requestCode == 14) {//执行人
            val user = GsonUtils.fromJson(data.getStringExtra("data"), UserInfoBean::class.java)

            // Takes id and name from UserInfoBean, whereas the preset in initView uses
            // lastUser.userId and nickname.
            executeId = user.id
            creator.text = user.name
        }

    }

    //设置备件的数据
    private fun setSparePartsInfo() {
        // Requires sparePartsBean to be non-null, since it is dereferenced with !! below.
        code.text = sparePartsBean?.partCode
        name.text = sparePartsBean?.partName

        // The device list depends on the part, so any chosen device is cleared and must be picked
        // again.
        presenter.partDeviceListData(sparePartsBean!!.id)
        deviceBean = null
        deviceCode.text = null
        deviceName.text = null
    }

    //设置设备的数据
    private fun setDeviceInfo() {
        deviceCode.text = deviceBean?.deviceCode
        deviceName.text = deviceBean?.deviceName

        // Requires both a part and a device; usage sites depend on that pair, so any previously
        // chosen site is cleared.
        presenter.partUsedList(sparePartsBean!!.id, deviceBean!!.id)
        sparePartUsed = null
        used.text = null
    }

}
