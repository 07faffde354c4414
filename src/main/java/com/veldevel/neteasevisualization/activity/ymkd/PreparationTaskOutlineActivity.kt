/*
 * Shows the outline of one preparation task: a header with project fields, a list of its animals
 * and a scrollable table with the same animals, all filled from a single presenter request.
 * onCreate reads the task id, builds the views and asks PreparationTaskPresenter for the outline.
 * The answer comes back through taskInfoResult, which stores the bean in mBean and calls fillData
 * to bind the header, the list and the table. Animals ticked in the list or the table feed the
 * revoke, split and replace buttons; split, replace and abnormal requests report back through the
 * IPreparationTask callbacks. EventBus events from other screens trigger a reload.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bin.david.form.core.SmartTable
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.IDrawFormat
import com.bin.david.form.data.format.draw.ImageResDrawFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.draw.TextImageDrawFormat
import com.bin.david.form.data.table.TableData
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ymkd.PreparationTaskOutlineFormListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.toStr
import java.lang.reflect.Field
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreparationTaskOutlineActivity : YMKDBaseActivity(), IPreparationTask {

    /**
     * Task id from the intent extra, or -1 when the extra is missing. taskInfoResult overwrites it
     * with the returned top id, and that value is the one passed on to the detail screen.
     */
    private var id: Long = -1
    /**
     * Starts empty and is handed to the adapter at creation. fillData later replaces the adapter's
     * rows through setNewInstance, so the rows on screen are not read from this field.
     */
    private var mData: ArrayList<PreparationTaskBean> = arrayListOf()
    private lateinit var hud: KProgressHUD
    private var presenter: PreparationTaskPresenter? = null
    private var adapter: PreparationTaskOutlineFormListAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last outline returned by the presenter: top holds the project header, bottom holds the
     * animal rows. It stays null until the first successful taskInfoResult, so every read goes
     * through safe calls.
     */
    private var mBean: PreparationTaskBean? = null
    lateinit var table: SmartTable<PreparationTaskBean>

    /**
     * Used by the table row click to post a redraw, so the redraw runs after the click callback
     * has returned.
     */
    val handler = Handler()


    /**
     * EventBus registration is guarded so a second register call is not made. The order matters:
     * initView must run before getData, because getData uses hud and presenter, which initView
     * creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preparation_task_outline)
        //注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        id = intent.getLongExtra("id", -1)
        initNav()
        initView()
        getData()
    }

    /**
     * Sets up the progress HUD, the presenter, the animal list with its empty view and the table
     * settings. It ends with initEvent, so the click listeners are attached to an adapter that
     * already exists.
     */
    private fun initView() {
        hud = KProgressHUD(this)
        presenter = PreparationTaskPresenter(this, this)
        // 查询listView 的控件
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        adapter = PreparationTaskOutlineFormListAdapter(mData)
        // Registers the checkbox area as a child click target. Without this line,
        // setOnItemChildClickListener in initEvent never fires for it.
        adapter?.addChildClickViewIds(R.id.select_area)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter?.setEmptyView(emptyView)
        recyclerView!!.adapter = adapter
        // The table's generic type is only asserted by this cast. Columns are bound later by field
        // name in buildTableData.
        table = findViewById(R.id.table) as SmartTable<PreparationTaskBean>
        val config: TableConfig = table.getConfig()
        // Hides the table title and the X/Y sequence headers, so only the column headers and cells
        // show. The paddings add 20 px on each side of the content and the column titles.
        config.isShowTableTitle = false
        config.isShowXSequence = false
        config.isShowYSequence = false
        config.horizontalPadding = 20
        config.columnTitleHorizontalPadding = 20
        initEvent()
    }

    private fun initEvent() {
        adapter?.apply {
            // A tap on a list row opens the detail screen for that animal. The row's position is
            // sent as selectedAnimalIndex together with the serialized outline, so the detail
            // screen can pick the same row from projectInfo.
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as PreparationTaskBean
                // A dailyMedicationId of 0 means the row has nothing to show, so the tap stops
                // with a toast and no navigation.
                if (bean.dailyMedicationId == 0L) {
                    CustomToast.showToast(this@PreparationTaskOutlineActivity, "每日用药ID为空，无法查看数据")
                    return@setOnItemClickListener
                }
                val intent = Intent()
                intent.setClass(this@PreparationTaskOutlineActivity, com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskDetailActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("dailyMedicationId", bean.dailyMedicationId)
                intent.putExtra("projectInfo", Gson().toJson(mBean))
                intent.putExtra("selectedAnimalIndex", position)
                startActivity(intent)
            }
            // Ticking only flips isSelected for animals whose status is 0 or 1; taps on rows with
            // any other status do nothing. Only that one row is refreshed.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.select_area -> {
                        val bean = adapter.data[position] as PreparationTaskBean
                        if (bean.animalStatus == 0 || bean.animalStatus == 1) {
                            bean.isSelected = !bean.isSelected
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        // 批量撤销
        findViewById<TextView>(R.id.revoke_all).setOnClickListener {
            // The batch buttons read the selection from the adapter rows. These rows hold the same
            // bean objects as mBean.bottom, because toMutableList in fillData copies only the
            // list, so a tick made in the table is seen here too.
            val projectInfoList = adapter!!.data
            if (!projectInfoList.any { it.isSelected }) {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "请选择需要撤销的动物")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(
                this@PreparationTaskOutlineActivity,
                PreparationTaskRevokePageActivity::class.java
            )
            val selectedItem = projectInfoList.filter { it.isSelected }
            // Sends the selected rows' own ids, not projectTaskAnimalId, with type 1 to the revoke
            // page.
            intent.putExtra("ids", selectedItem.map { it.id }.toLongArray())
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        // 动物拆分
        findViewById<TextView>(R.id.split).setOnClickListener {
            // 判断底部列表的数据是否存在选中, 没有就提示选中
            val projectInfoList = adapter!!.data
            if (!projectInfoList.any { it.isSelected }) {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "请选择需要拆分的动物")
                return@setOnClickListener
            }
            // 如果全部选中也不能进行拆分
            val allAnimal = adapter?.data?.filter {
                (it.animalStatus == 0 || it.animalStatus == 1)
            }
            val selectAnimal = adapter!!.data.filter { it.isSelected }
            if(selectAnimal.size == allAnimal?.size){
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "项目至少要保留一只动物不能被拆分")
                return@setOnClickListener
            }

            // Falls back to -1 when no outline is loaded. The three id lists come from the same
            // filtered selection, so their elements line up index by index.
            val projectId = mBean?.top?.id ?: -1
            val params = mapOf(
                "projectTaskOperationInfoId" to projectId,
                "projectTaskAnimalIdList" to selectAnimal.map { it.projectTaskAnimalId } ,
                "animalCodeList" to selectAnimal.map { it.animalCode } ,
                "projectTaskAnimalOperationInfoIdList" to selectAnimal.map { it.id }
            )
            // The request is only sent after the user confirms the popup. The result arrives in
            // animalReplaceResult.
            showConfirmPopup { presenter?.requestAnimalSplitResult(params) }
        }

        // 动物替换
        findViewById<TextView>(R.id.replace).setOnClickListener {
            // 判断底部列表的数据是否存在选中, 没有就提示选中
            val projectInfoList = adapter!!.data
            if (!projectInfoList.any { it.isSelected }) {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "请选择需要交换的动物")
                return@setOnClickListener
            }
            // Exactly two animals must be ticked. The first ticked row in list order fills the
            // pre* keys and the second fills the after* keys. Any other count shows a toast.
            val selectedCount = projectInfoList.filter { it.isSelected }
            if (selectedCount.size == 2) {
                val params = mapOf(
                    "preProjectTaskAnimalOperationInfoId" to selectedCount[0].id,
                    "preAnimalCode" to selectedCount[0].animalCode.toStr(""),
                    "preProjectTaskAnimalId" to selectedCount[0].projectTaskAnimalId,
                    "preAnimalTattooNumber" to selectedCount[0].animalTattooNumber,

                    "afterProjectTaskAnimalOperationInfoId" to selectedCount[1].id,
                    "afterAnimalCode" to selectedCount[1].animalCode.toStr(""),
                    "afterProjectTaskAnimalId" to selectedCount[1].projectTaskAnimalId,
                    "afterAnimalTattooNumber" to selectedCount[1].animalTattooNumber,
                )
                showConfirmPopup { presenter?.requestAnimalReplaceResult(params) }
            } else {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "只能选中两个动物进行交换")
            }
        }

        // 添加异常
        findViewById<TextView>(R.id.add_abnormal).setOnClickListener {
            // The input popup is prefilled with the project code. Empty text only shows a toast.
            // Otherwise the reason and the task's top id are sent; the id is the string "0" when
            // no outline is loaded. The HUD is hidden again in addAbnormalResult.
            val xPopup = XPopup.Builder(this@PreparationTaskOutlineActivity)
                .asInputConfirm("请输入异常信息", mBean?.top?.proCode) { text ->
                    if (text.isEmpty()) {
                        CustomToast.showToast(this@PreparationTaskOutlineActivity, "请输入异常信息")
                    } else {
                        val map = HashMap<String, Any>()
                        map["abnormalReason"] = text
                        map["projectTaskOperationInfoId"] = mBean?.top?.id ?: "0"
                        hud.show()
                        presenter?.requestAddAbnormal(map)
                    }
                }
            xPopup.show()
        }

        // 异常记录
        findViewById<TextView>(R.id.abnormal_record).setOnClickListener {
            // The HUD is dismissed in abnormalRecordResult, which also opens the list screen when
            // records exist.
            hud.show()
            presenter?.requestAbnormalRecord()
        }

    }

    /**
     * Shared by split and replace, so both irreversible requests pass through the same confirm
     * dialog before the listener runs.
     */
    private fun showConfirmPopup(confirmListener: OnConfirmListener) {
        XPopup.Builder(this)
            .asConfirm("确认执行", "确认后无法恢复、是否确认？", confirmListener)
            .show()
    }

    private fun initNav() {
        // The back arrow and the title are found inside the main_bar include, not at the root of
        // the layout.
        findViewById<View>(R.id.main_bar).apply {
            findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
            findViewById<TextView>(R.id.common_title).text = "任务详情"
        }
    }

    /**
     * Called at start, after a successful replace and for most EventBus events. Each call shows
     * the HUD, and taskInfoResult dismisses it.
     */
    private fun getData() {
        hud.show()
        presenter!!.requestTaskDetailOutline(id)
    }

    /**
     * Binds a loaded mBean to the screen. When the task's exeStatus is 2 or 3, the batch button
     * bar and the selection tip are hidden, and buildTableData also drops the selection column, so
     * no selection actions are offered for such tasks.
     */
    private fun fillData() {

        findViewById<LinearLayout>(R.id.bottom_layout).visibility = if (mBean?.top?.exeStatus == 2 || mBean?.top?.exeStatus == 3){
            View.GONE
        }else{
            View.VISIBLE
        }
        findViewById<TextView>(R.id.select_tip).visibility = if (mBean?.top?.exeStatus == 2 || mBean?.top?.exeStatus == 3){
            View.GONE
        }else{
            View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_pro_code).text =
            "项目编号：${mBean?.top?.proCode}"
        findViewById<TextView>(R.id.tv_start_date).text =
            "预开展日期：${mBean?.top?.startTime.toStr()}"
        findViewById<TextView>(R.id.tv_end_date).text =
            "预结束日期：${mBean?.top?.endTime.toStr()}"
        // Weight limit and operator show "-" when missing.
        findViewById<TextView>(R.id.tv_weight_limit).text =
            "体重限制/kg：${mBean?.top?.weightLimit ?: "-" }"
        findViewById<TextView>(R.id.tv_animal_num).text =
            "动物数：${mBean?.top?.animalNum}"
        findViewById<TextView>(R.id.tv_operator).text =
            "操作人员：${ mBean?.top?.operatorName ?: "-" }"


        // The adapter gets the whole outline as well as the rows. It then receives a new list
        // holding the same bean instances as mBean.bottom.
        adapter!!.setPreparationTaskBean(mBean)
        adapter!!.setNewInstance(mBean?.bottom?.toMutableList())

        buildTableData()
    }


    /**
     * Builds the table columns over mBean.bottom. Cells are bound by field name, and several
     * columns use custom formats that look up the row bean again by position to draw status
     * colours, suffixes and yes/no text.
     */
    private fun buildTableData() {
        // 定义颜色数组
        val bgColorArray = arrayListOf(
            resources.getColor(R.color.color_main_gray),
            resources.getColor(R.color.color_workshop_blue),
            resources.getColor(R.color.color_gray2),
            resources.getColor(R.color.color_check_red)
        )
        // Draws a 20dp icon for the isSelected column.
        val selectFormat = object : ImageResDrawFormat<Boolean>(
            ToolUtils.dp2px(this, 20).toInt(),
            ToolUtils.dp2px(this, 20).toInt()
        ) {
            override fun getResourceID(t: Boolean?, value: String?, position: Int): Int {
                val mBean = mBean?.bottom?.get(position)
                // For animals with status 2 or 3, the unticked icon is always shown, whatever the
                // flag says. Any other status shows ic_dialog_close when ticked and ic_device_2
                // when not.
                return if(mBean?.animalStatus == 2 || mBean?.animalStatus == 3){
                    // 执行完和实验完的数据 一直给未选中状态
                    R.drawable.ic_device_scan
                }else{
                    // 未执行或执行中的数据根据选中正常返回选中或未选中状态
                    if (t == true) R.drawable.ic_dialog_close else R.drawable.ic_device_2
                }
            }

            override fun getContext(): Context = this@PreparationTaskOutlineActivity
        }

        // Draws the status column as a coloured block instead of text, with a fixed 20dp measured
        // size.
        val animalStatusFormat = object : IDrawFormat<Int> {
            override fun measureWidth(
                column: Column<Int>?,
                position: Int,
                config: TableConfig?
            ): Int = ToolUtils.dp2px(this@PreparationTaskOutlineActivity, 20).toInt()

            override fun measureHeight(
                column: Column<Int>?,
                position: Int,
                config: TableConfig?
            ): Int = ToolUtils.dp2px(this@PreparationTaskOutlineActivity, 20).toInt()

            override fun draw(
                c: Canvas?,
                rect: Rect?,
                cellInfo: CellInfo<Int>?,
                config: TableConfig?
            ) {
                // A null cell or data falls back to index 0, the main gray colour.
                val paint = Paint().apply { color = bgColorArray[cellInfo?.data ?: 0] }
                // Insets the block 30 px from left and right and 35 px from top and bottom.
                // Example: a 100×90 cell gives a 40×20 block.
                val drawRect = Rect(
                    (rect?.left ?: 0) + 30,
                    (rect?.top ?: 0) + 35,
                    (rect?.right ?: 0) - 30,
                    (rect?.bottom ?: 0) - 35
                )
                c?.drawRect(drawRect, paint)
            }
        }

        // 动物编号列字体显示
        val animalCodeFormat = object : TextDrawFormat<String>() {
            override fun measureWidth(
                column: Column<String>?,
                position: Int,
                config: TableConfig?
            ): Int {

                val mBean = mBean?.bottom?.get(position)

                val retain = column?.format(position)
                // Each flag adds its suffix when it is not 0. Example: code A01 with isBreakAnimal
                // 1 and the other two flags 0 gives "A01(拆)". A missing row bean also fails the ==
                // 0 test, so all three suffixes are then added.
                val isBreakAnimal = if (mBean?.isBreakAnimal == 0) { "" } else { "(拆)" }
                val isReplaceAnimal = if (mBean?.isReplaceAnimal == 0) { "" } else { "(替)" }
                val isCoverAnimal = if (mBean?.isCoverAnimal == 0) { "" } else { "(被换下)" }
                val animalCode = "${retain}" + isBreakAnimal + isReplaceAnimal + isCoverAnimal

                // 设置测试字符串并返回宽度
                val paint = config!!.paint
                // Fills the table's content paint with its content style before measuring, so the
                // width matches the font used to draw the cells.
                config!!.contentStyle.fillPaint(paint)

                return paint.measureText(animalCode).toInt()

            }

            override fun draw(
                c: Canvas?,
                rect: Rect?,
                cellInfo: CellInfo<String>?,
                config: TableConfig?
            ) {

                // Finds the row bean through the cell's row index, since the cell itself only
                // carries the field value.
                val mBean = if (cellInfo == null) {
                    null
                } else {
                    mBean?.bottom?.get(cellInfo!!.row)
                }

                val isBreakAnimal = if (mBean?.isBreakAnimal == 0) { "" } else { "(拆)" }
                val isReplaceAnimal = if (mBean?.isReplaceAnimal == 0) { "" } else { "(替)" }
                val isCoverAnimal = if (mBean?.isCoverAnimal == 0) { "" } else { "(被换下)" }

                cellInfo?.let {
                    // Replaces the cell value with the suffixed code before the default text
                    // drawing runs.
                    it.value = it.value.toString() + isBreakAnimal + isReplaceAnimal + isCoverAnimal
                }
                super.draw(c, rect, cellInfo, config)
            }
        }

        // The sex column uses its own draw format class.
        val sexFormat = PreparationTaskOutlineActivitySexDrawFormat()

        val columns = mutableListOf<Column<*>>().apply {
            // The selection column and the tattoo column are marked fixed, so they stay in view
            // while the table scrolls sideways.
            add(Column("操作", "isSelected", selectFormat).apply { isFixed = true })
            add(Column("动物编号", "animalCode", animalCodeFormat))
            add(Column("房间号", "roomName"))
            add(Column("笼位号", "cageNo"))
            add(Column("纹身号", "animalTattooNumber").apply { isFixed = true })
            add(Column("状态", "animalStatus", animalStatusFormat))
            add(Column("性别", "sex", sexFormat))
            add(Column("参考体重/kg", "referenceWeight"))
            add(Column("称重日期", "weighTime"))
            add(Column("给药方式", "administrationType"))
            // The five yes/no columns below each pair an enable flag field with a form text field,
            // which getTextImageDrawFormat reads by reflection.
            add(
                Column(
                    "代谢收集", "metabolism",
                    getTextImageDrawFormat("enableMetabolism", "metabolismForm")
                )
            )
            add(
                Column(
                    "是否禁食", "isFasting",
                    getTextImageDrawFormat("enableFasting", "fastingForm")
                )
            )
            add(
                Column(
                    "特殊禁食", "specialFasting",
                    getTextImageDrawFormat("enableSpecialFasting", "specialFastingForm")
                )
            )
            add(
                Column(
                    "是否给药", "feedMedine",
                    getTextImageDrawFormat("enableFeedMedine", "feedMedineForm")
                )
            )
            add(
                Column(
                    "是否喂食", "feedFood",
                    getTextImageDrawFormat("enableFeedFood", "customFeedFoodForm")
                )
            )
            add(Column("备注", "remark"))
        }

        // Removing index 0 drops the selection column when exeStatus is 2 or 3. This only works
        // while that column is the first one added above.
        if (mBean?.top?.exeStatus == 2 || mBean?.top?.exeStatus == 3){
            columns.removeAt(0)
        }

        // A TableData is built again on each reload, so the row click listener is attached again
        // through tableRowClick.
        val tableData = TableData("动物信息表", mBean?.bottom, columns.toList())
        table.setTableData(tableData)
        tableRowClick()
    }


    // 表格中点击方法。
    private fun tableRowClick() {
        // A click in the selection column flips the flag, unless the animal's status is 2 or 3. A
        // click in any other column opens the detail screen with the same extras as a list row
        // tap, using the table row index.
        table.getTableData()
            .setOnRowClickListener { column, bean, _, row ->
                // 判断列名判断是否需要选中动物
                if (column.getFieldName() == "isSelected") {
                    if(bean.animalStatus == 2 || bean.animalStatus == 3){
                        // 如果执行状态为 执行完和实验完的 不能进行选中操作
                        return@setOnRowClickListener
                    }
                    bean.apply {
                        isSelected = !isSelected
                    }
                    // 通知数据刷新
                    handler.post {
                        table.notifyDataChanged()
                    }
                } else {
                    if (bean.dailyMedicationId == 0L) {
                        CustomToast.showToast(this@PreparationTaskOutlineActivity, "每日用药ID为空，无法查看数据")
                        return@setOnRowClickListener
                    }
                    val intent = Intent()
                    intent.setClass(
                        this@PreparationTaskOutlineActivity,
                        com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskDetailActivity::class.java
                    )
                    intent.putExtra("id", id)
                    intent.putExtra("dailyMedicationId", bean.dailyMedicationId)
                    intent.putExtra("projectInfo", Gson().toJson(mBean))
                    intent.putExtra("selectedAnimalIndex", row)
                    startActivity(intent)
                }
            }
    }


    /**
     * Returns a text-plus-icon format for one yes/no column. paramName1 must name a Long field on
     * the row bean and paramName2 a String field, because both are read with getDeclaredField on
     * the bean's own class.
     */
    private fun getTextImageDrawFormat(
        paramName1: String,
        paramName2: String
    ): TextImageDrawFormat<Long> {
        // 图片数组
        val drawableArrays = arrayListOf(
            R.drawable.ic_clock_black_24dp,
            R.drawable.ic_clear_white_24dp,
            R.drawable.ic_close_black_48dp
        )
        val textImageDrawFormat: TextImageDrawFormat<Long> =
            object : TextImageDrawFormat<Long>(50, 50, 1, 10) {
                override fun getResourceID(t: Long?, value: String?, position: Int): Int {
                    // Maps the value 1, 2 or 3 to icon index 0, 1 or 2; a null value is treated as
                    // 1. Example: t = 2 gives ic_clear_white_24dp.
                    return drawableArrays[((t ?: 1)!! - 1).toInt()]
                }

                override fun getContext(): Context {
                    return this@PreparationTaskOutlineActivity
                }

                override fun measureWidth(
                    column: Column<Long>?,
                    position: Int,
                    config: TableConfig?
                ): Int {
                    // Works out the text that draw will show and measures it with the table's
                    // content paint, so the column width fits it.
                    val mBean = mBean?.bottom?.get(position)
                    mBean?.customFeedFoodForm = "是"
                    val clazz: Class<*>? = mBean?.javaClass
                    val field1: Field? = clazz?.getDeclaredField(paramName1)
                    val field2 = clazz?.getDeclaredField(paramName2)
                    field1?.isAccessible = true
                    field2?.isAccessible = true
                    // When the flag field equals 1, the cell text is the form field, or "-" when
                    // the form is null. Any other flag value gives "否".
                    val type: Long? = field1?.getLong(mBean)
                    val form = if (field2?.get(mBean) != null) field2?.get(mBean) as String else "-"


                    var retails = if (type == 1L) {
                        form
                    } else {
                        "否"
                    }

                    // 设置测试字符串并返回宽度
                    val paint = config!!.paint
                    config.contentStyle.fillPaint(paint)

                    return paint.measureText(retails).toInt()
                }

                override fun draw(
                    c: Canvas?,
                    rect: Rect?,
                    cellInfo: CellInfo<Long>?,
                    config: TableConfig?
                ) {
                    // Repeats the reflective lookup from measureWidth for the cell's row, so the
                    // drawn text matches the measured width, then hands it to the default
                    // text-and-icon drawing.
                    val mBean =
                        if (cellInfo == null) null else mBean?.bottom?.get(cellInfo.row)
                    mBean?.customFeedFoodForm = "是"


                    val clazz: Class<*>? = mBean?.javaClass
                    val field1: Field? = clazz?.getDeclaredField(paramName1)
                    val field2 = clazz?.getDeclaredField(paramName2)
                    field1?.isAccessible = true
                    field2?.isAccessible = true
                    val type: Long? = field1?.getLong(mBean)
                    val form = if (field2?.get(mBean) != null) field2?.get(mBean) as String else "-"


                    var retails = if (type == 1L) {
                        form
                    } else {
                        "否"
                    }

                    cellInfo?.let {
                        it.value = retails
                    }

                    super.draw(c, rect, cellInfo, config)
                }
            }
        return textImageDrawFormat
    }

    override fun taskListResult(
        isSuccess: Boolean,
        data: List<PreparationTaskBean>?,
        message: String,
        totalNum: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * On success without a top section, a toast is shown and the screen closes. With data, the id
     * and mBean are stored before fillData, since fillData and the click handlers read both.
     * Failures only show the message.
     */
    override fun taskInfoResult(
        isSuccess: Boolean,
        data: PreparationTaskBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data?.top == null) {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "暂无数据")
                finish()
                return
            }
            id = data.top?.id ?: -1
            mBean = data
            fillData()
        } else {
            CustomToast.showToast(this@PreparationTaskOutlineActivity, message)

        }
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun executionResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Only dismisses the HUD and shows the server message, whatever the outcome; the outline is
     * not reloaded.
     */
    override fun addAbnormalResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        CustomToast.showToast(this@PreparationTaskOutlineActivity, message)
    }

    /**
     * An empty or null record list ends with a toast. Otherwise each log becomes a ReasonBean
     * whose text is "person：reason" and which carries the log's time, passed as a parcelable list
     * under "data".
     */
    override fun abnormalRecordResult(
        isSuccess: Boolean,
        data: List<ReportLogBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data.isNullOrEmpty()) {
                CustomToast.showToast(this@PreparationTaskOutlineActivity, "暂无历史信息")
                return
            }
            val list: ArrayList<AbnormalReasonListActivity.ReasonBean> =
                ArrayList(data.map { AbnormalReasonListActivity.ReasonBean("${it.abnormalPerson.toStr()}：${it.abnormalReason}", it.abnormalTime) })
            val intent = Intent(this@PreparationTaskOutlineActivity, AbnormalReasonListActivity::class.java)
            intent.putParcelableArrayListExtra("data", list)
            startActivity(intent)
        } else {
            CustomToast.showToast(this@PreparationTaskOutlineActivity, message)
        }
    }

    /**
     * Handles the results of both the split and the replace requests. On success it reloads the
     * outline and posts a Split event. EventBus delivers that event to every registered
     * subscriber, including onPreparationTaskEvent here, which does not ignore that type.
     */
    override fun animalReplaceResult(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            getData()
            // 调用任务列表刷新
            val event = PreparationTaskActivity.PreparationTaskEvent(
                PreparationTaskActivity.PreparationTaskEventType.Split,
                null
            )
            EventBus.getDefault().post(event)
            CustomToast.showToast(this@PreparationTaskOutlineActivity, "操作成功")
        } else {
            CustomToast.showToast(this@PreparationTaskOutlineActivity, message)
        }
    }

    override fun addressDataResult(
        isSuccess: Boolean,
        data: List<AddressBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }




    /**
     * EventBus 消息处理, 都属于重要操作，需要刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparationTaskEvent(event: PreparationTaskActivity.PreparationTaskEvent) {
        // The three detail and execution reload types are ignored on this screen. Every other
        // event type reloads the outline.
        if (event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData
            || event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData
            || event.type == PreparationTaskActivity.PreparationTaskEventType.LastAnimalConfirmExecution
        ) {
            return
        }
        Log.e("TAG", "onPreparationTaskEvent: 准备任务详情目录数据刷新")
        getData()
    }

    /**
     * Pairs with the registration in onCreate, so the destroyed activity no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 解除注册 EventBus
        EventBus.getDefault().unregister(this)
    }
}
