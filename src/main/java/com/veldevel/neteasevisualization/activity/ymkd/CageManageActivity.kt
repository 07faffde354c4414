/*
 * Shows one room's cage layout as rows of four cells (zs, zx, ys, yx), loaded through
 * CageManagePresenter and drawn by ListAdapter. In normal mode, tapping a cell starts a scan and
 * binds the scanned cage card to it, asking first if the cell is already bound. Edit mode lets the
 * user pick bound cells for batch unbinding, add rows on either side, and delete the last row.
 * Binding runs in order: toScan stores the cell, onActivityResult reads the card code, the card's
 * state is checked, then bind() sends the request. Each presenter request shows kProgressHUD and
 * its result callback hides it, reloading the list after a successful change.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.CageManageItemBean
import com.veldevel.neteasevisualization.bean.ymkd.CageManageRowBean
import com.veldevel.neteasevisualization.bean.ymkd.RoomCageBindInfoBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ICageManage
import com.veldevel.neteasevisualization.presenter.ymkd.CageManagePresenter
import com.veldevel.neteasevisualization.util.CustomToast

//房间笼位管理
class CageManageActivity: YMKDBaseActivity(), ICageManage {

    /**
     * Normal sends a tapped cell to bind or replace, while Edit only toggles selection on bound
     * cells; the adapter reads this value on every bind.
     */
    enum class CageManageItemState{
        Normal,Edit
    }

    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: CageManagePresenter
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ListAdapter
    lateinit var addView: LinearLayout
    lateinit var addLRowLl: LinearLayout
    lateinit var addRRowLl: LinearLayout
    lateinit var editOrUnBindTv: TextView
    lateinit var cancelTv: TextView
    /**
     * The cell picked before scanning; it is kept while the scan screen is open so bind() can send
     * its id after the result comes back.
     */
    private  var bindItemBean: CageManageItemBean? = null
    var state = CageManageItemState.Normal

    /**
     * Stays -1 if the "roomId" extra is missing, and that value is still passed to every presenter
     * request.
     */
    var roomId: Long = -1
    var roomName = ""
    /**
     * Holds the card code parsed from the scan result, which checkCageCardStateResult later passes
     * on through bind().
     */
    var cageCard: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cage_manage)
        // The id comes as a string extra, so it is converted here with toLong.
        roomId = intent.getStringExtra("roomId")?.toLong() ?: -1
        roomName = intent.getStringExtra("roomName") ?: ""
        // roomName has to be read before this call, because initNav builds the title from it.
        initNav()
        initView()
        // Comes after initView because it uses the lateinit kProgressHUD and presenter that
        // initView creates.
        getData()
    }

    private fun initView(){
        kProgressHUD = KProgressHUD(this)
        presenter = CageManagePresenter(this,this)
        recyclerView = findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        // reverseLayout draws the adapter data in reverse order, so the row at adapter position 0
        // sits at the far end of the list.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        adapter = ListAdapter()
        // Shown when setList gets an empty or null list.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data,null));
        // Only views registered here trigger setOnItemChildClickListener below: the four cells and
        // the delete button.
        adapter.addChildClickViewIds(
            R.id.zs_cell,
            R.id.zx_cell,
            R.id.ys_cell,
            R.id.yx_cell,
            R.id.delete_row
        )
        recyclerView.adapter = adapter

        addView = findViewById(R.id.add_layout)
        addLRowLl = findViewById(R.id.add_left)
        addLRowLl.setOnClickListener {
            addRow(0)
        }
        addRRowLl = findViewById(R.id.add_right)
        addRRowLl.setOnClickListener {
            addRow(1)
        }

        editOrUnBindTv = findViewById(R.id.edit)
        cancelTv = findViewById(R.id.cancel_edit)
        editOrUnBindTv.setOnClickListener {
            // The button's text doubles as the mode flag: stateChange sets it to "编辑" in Normal
            // mode and "批量解绑" in Edit mode.
            if(editOrUnBindTv.text=="编辑"){
                state = CageManageItemState.Edit
                stateChange()
            }else{
                //解绑
                unBind()
            }
        }

        cancelTv.setOnClickListener {
            state = CageManageItemState.Normal
            stateChange()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean: CageManageRowBean = adapter.data[position] as CageManageRowBean
            when(view.id){
                R.id.zs_cell ->{
                   itemClickHandle(position, bean.zs)
                }
                R.id.zx_cell ->{
                    itemClickHandle(position, bean.zx)
                }
                R.id.ys_cell ->{
                    itemClickHandle(position, bean.ys)
                }
                R.id.yx_cell ->{
                    itemClickHandle(position, bean.yx)
                }
                R.id.delete_row ->{
                    // The row's own lineNumber is sent to the server, not its adapter position.
                    deleteRow(bean,bean.lineNumber)
                }
            }
        }
    }

    /**
     * A null cell (no cage in that slot) is ignored. In Normal mode a bound cell asks before
     * replacing and an unbound one goes straight to the scan. In Edit mode only bound cells can be
     * toggled.
     */
    private fun itemClickHandle(position: Int,item: CageManageItemBean?){
        if (item != null) {
            if(state== CageManageItemState.Normal){
                if(item.isBindCageCard==1){
                    //已绑定笼牌，确认后替换
                    popReplaceDialog(item)
                }else{
                    toScan(item)
                }
            }else{
                if(item.isBindCageCard == 1){
                    // The selection flag lives on the bean itself, so it lasts until the list is
                    // replaced by getData.
                    item.selected = !item.selected
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun popReplaceDialog(item: CageManageItemBean){
        // Confirming takes the same scan path as an unbound cell, so the new card replaces the old
        // one through the usual check and bind steps.
        XPopup.Builder(this).asConfirm(null,"当前笼位已绑定${item.cageCard}\n确认是否要替换？"){
            toScan(item)
        }.show()
    }

    private fun toScan(item:  CageManageItemBean){
        bindItemBean = item
        // Request code 1 is the only one that onActivityResult handles.
        openScan(1)
    }

    private fun getData(){
        kProgressHUD.show()
        presenter.requestCageList(roomId)
    }

    //添加行 0：左 1：右
    private fun addRow(type: Int){
        // Picks the row to fill. If a row has no cell on the chosen side, the first such row is
        // reused; otherwise a new number is made from the last row. For example, with rows 1,2,3
        // and row 2's zs null, a left add gives 2, and if none is null it gives 4. An empty list
        // gives 1.
        var lineNumber = 1
        if(adapter.data.isNotEmpty()){
            lineNumber = when (type) {
                0 -> if(adapter.data.any { it.zs==null }){
                    adapter.data.first(){ it.zs==null }.lineNumber
                }else{
                    adapter.data.last().lineNumber+1
                }
                1 -> if(adapter.data.any { it.ys==null }){
                    adapter.data.first(){ it.ys==null }.lineNumber
                }else{
                    adapter.data.last().lineNumber+1
                }
                else ->{
                    1
                }
            }
        }
        // Pads one-digit numbers, so 5 gives "05" and 12 gives "12". A left add then sends the
        // codes "左上05" and "左下05" for the top and bottom cells.
        val id = if(lineNumber<10){"0${lineNumber}"}else{"$lineNumber"}
        var codes = listOf<String>()
        when(type){
            0->{
                codes = listOf("左上${id}","左下${id}")
            }
            1->{
                codes = listOf("右上${id}","右下${id}")
            }
        }
        kProgressHUD.show()
        presenter.requestAddRow(roomId,lineNumber,codes)
    }

    /**
     * The user only has to confirm when at least one of the row's four cells has a card bound.
     * Otherwise the delete request goes out at once.
     */
    private fun deleteRow(bean: CageManageRowBean,lineNumber: Int){
        val hasBind = listOf(
            bean.zs,bean.zx,bean.ys,bean.yx
        ).any {
            it?.isBindCageCard==1
        }
        if(hasBind){
            XPopup.Builder(this).asConfirm(null,"笼位已绑定电子笼牌，是否删除？"){
                requestDeleteRow(lineNumber)
            }.show()
        }else{
            requestDeleteRow(lineNumber)
        }
    }

    private fun requestDeleteRow(lineNumber: Int){
        kProgressHUD.show()
        presenter.requestDeleteRow(roomId,lineNumber)
    }

    //编辑 或 取消编辑
    private fun stateChange(){
        // Rebinds every row, since the check marks, bound labels and delete button all depend on
        // state. Leaving Edit mode does not reset the selected flags.
        adapter.notifyDataSetChanged()
        if(state== CageManageItemState.Normal){
            editOrUnBindTv.text = "编辑"
            cancelTv.visibility = View.GONE
            addView.visibility = View.GONE
        }else{
            editOrUnBindTv.text = "批量解绑"
            cancelTv.visibility = View.VISIBLE
            addView.visibility = View.VISIBLE
        }
    }

    /**
     * Gathers every selected cell across all rows into a list of {"id": id} maps for one batch
     * request. If nothing is selected it shows a toast and sends no request.
     */
    private fun unBind(){
        val ids = mutableListOf<Map<String,String>>()
        adapter.data.forEach{
            pickSelected(ids, it.zs)
            pickSelected(ids, it.zx)
            pickSelected(ids, it.ys)
            pickSelected(ids, it.yx)
        }
        if(ids.isEmpty()){
            CustomToast.showToast(this,"请先选中需要解绑的笼位")
            return
        }
        kProgressHUD.show()
        presenter.requestUnBind(ids)
    }

    private fun pickSelected(ids: MutableList<Map<String,String>>, bean: CageManageItemBean?){
        if (bean != null) {
            if(bean.selected){
                ids.add(mapOf("id" to bean.id))
            }
        }
    }

    private fun bind(){
        kProgressHUD.show()
        // Relies on toScan having set bindItemBean and onActivityResult having set cageCard before
        // this runs.
        presenter.requestBind(bindItemBean?.id!!,cageCard!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent, such as a scan closed without a result, does nothing.
        if(data==null)return
        when (requestCode) {
            1 -> {
                // The raw content is read from the "content" key of the "data" bundle extra. If it
                // is missing, the method returns and cageCard keeps its earlier value.
                cageCard = if (data.getBundleExtra("data")?.getString("content") != null) {
                    data.getBundleExtra("data")?.getString("content").toString()
                } else return
                //笼牌码取最后一个“;”段中最后一个“:”之后的内容
                val splitList = cageCard?.split(";")
                // For example, "a:1;b:XYZ" gives the segment "b:XYZ" and then "XYZ". Text with no
                // ";" or ":" is kept whole.
                cageCard = splitList?.last().toString().split(":").last()
                if(cageCard!=null){
                    kProgressHUD.show()
                    // The card's state is checked before binding, and the answer arrives in
                    // checkCageCardStateResult.
                    presenter.requestCheckCageCardState(cageCard!!,roomId)
                }else{
                    CustomToast.showToast(this,"笼牌码内容为空")
                }
            }
        }
    }

    private fun initNav() {
        val navigationLayout = findViewById<View>(R.id.main_bar)
        navigationLayout.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        val title = navigationLayout.findViewById<TextView>(R.id.common_title)
        title.text = "${roomName}房间笼位图"
    }

    //笼位列表
    override fun cageListResult(
        isSuccess: Boolean,
        roomCageBindInfoBean: RoomCageBindInfoBean?,
        data: List<CageManageRowBean>?,
        message: String
    ) {
        // Hides the HUD that getData showed.
        kProgressHUD.dismiss()
        if(isSuccess){
            // The three counters come from roomCageBindInfoBean, and a null bean prints as "null"
            // in these strings.
            findViewById<TextView>(R.id.total).text = "当前总笼位数：${roomCageBindInfoBean?.allCageNo}"
            findViewById<TextView>(R.id.bound).text = "已绑定笼位数：${roomCageBindInfoBean?.bind}"
            findViewById<TextView>(R.id.unbound).text = "未绑定笼位数：${roomCageBindInfoBean?.noBind}"
            // setList replaces all rows, and an empty or null list shows the empty view set in
            // initView.
            adapter.setList(data)
        }else{
            CustomToast.showToast(this,message)
        }
    }

    //添加笼位
    override fun addRowResult(isSuccess: Boolean, message: String) {
        // Add, delete, unbind and bind results all show the server message, and on success they
        // reload the whole list with getData.
        kProgressHUD.dismiss()
        CustomToast.showToast(this,message)
        if(isSuccess){
            getData()
        }
    }

    override fun deleteRowResult(
        isSuccess: Boolean,
        message: String
    ) {
        kProgressHUD.dismiss()
        CustomToast.showToast(this,message)
        if(isSuccess){
            getData()
        }
    }

    override fun checkCageCardStateResult(isSuccess: Boolean, message: String) {
        kProgressHUD.dismiss()
        if(isSuccess){
            bind()
        }else{
            // A failure whose message contains "笼牌已绑定" lets the user force the bind with the same
            // bind() call. Any other failure only shows a toast.
            if(message.contains("笼牌已绑定")){
                XPopup.Builder(this).asConfirm(null,message+"\n是否强制绑定？"){
                    bind()
                }.show()
            }else{
                CustomToast.showToast(this,message)
            }
        }
    }

    override fun unBindResult(isSuccess: Boolean, message: String) {
        kProgressHUD.dismiss()
        CustomToast.showToast(this,message)
        if(isSuccess){
            getData()
        }

    }

    override fun bindResult(isSuccess: Boolean, message: String) {
        kProgressHUD.dismiss()
        CustomToast.showToast(this,message)
        if(isSuccess){
            getData()
        }
    }


    /**
     * Draws one CageManageRowBean per row. It reads the outer state, so a mode change must be
     * followed by notifyDataSetChanged to redraw the rows.
     */
    inner class ListAdapter : BaseQuickAdapter<CageManageRowBean, BaseViewHolder>(R.layout.item_cage_row) {

        override fun convert(holder: BaseViewHolder, item: CageManageRowBean) {
            val lineNumberStr = item.lineNumber.toString()
            // For example, lineNumber 7 gives "07", which labels cells that have no bean.
            val paddedLineNumber = if(lineNumberStr.length==1) "0$lineNumberStr" else lineNumberStr
            /***********笼位号*******************/
            val zsText = if(item.zs!=null){ item.zs.cageNo }else{"左上${paddedLineNumber}"}
            // A missing cell falls back to a made-up label such as "左下07", but setVisible below
            // hides missing cells anyway.
            val zxText = if(item.zx!=null){ item.zx.cageNo }else{"左下${paddedLineNumber}"}
            val ysText = if(item.ys!=null){ item.ys.cageNo }else{"右上${paddedLineNumber}"}
            val yxText = if(item.yx!=null){ item.yx.cageNo }else{"右下${paddedLineNumber}"}
            /***********绑定的笼卡号*****************/
            val zsCageNoText = if(item.zs!=null&& item.zs.isBindCageCard==1){ item.zs.cageCard }else{"扫码添加"}
            // Only a bound cell shows its card code; unbound or missing cells show "扫码添加".
            val zxCageNoText = if(item.zx!=null&& item.zx.isBindCageCard==1){ item.zx.cageCard }else{"扫码添加"}
            val ysCageNoText = if(item.ys!=null&& item.ys.isBindCageCard==1){ item.ys.cageCard }else{"扫码添加"}
            val yxCageNoText = if(item.yx!=null&& item.yx.isBindCageCard==1){ item.yx.cageCard }else{"扫码添加"}

            /***********笼位背景*****************/
            val zsHeadBg = if(item.zs!=null&& item.zs.isBindCageCard==1){ R.drawable.common_blue_corner_bg }else{R.drawable.common_gray_stroke_bg}
            val zxHeadBg = if(item.zx!=null&& item.zx.isBindCageCard==1){ R.drawable.common_blue_corner_bg }else{R.drawable.common_gray_stroke_bg}
            val ysHeadBg = if(item.ys!=null&& item.ys.isBindCageCard==1){ R.drawable.common_blue_corner_bg }else{R.drawable.common_gray_stroke_bg}
            val yxHeadBg = if(item.yx!=null&& item.yx.isBindCageCard==1){ R.drawable.common_blue_corner_bg }else{R.drawable.common_gray_stroke_bg}

            /***********非编辑状态下已绑定时显示*****************/
            val zsCageCardGone = if(item.zs!=null){ item.zs.isBindCageCard!=1 || state== CageManageItemState.Edit }else{true}
            // The bound label shows only for a bound cell in Normal mode, and it is hidden for
            // missing cells.
            val zxCageCardGone = if(item.zx!=null){ item.zx.isBindCageCard!=1 || state== CageManageItemState.Edit }else{true}
            val ysCageCardGone = if(item.ys!=null){ item.ys.isBindCageCard!=1 || state== CageManageItemState.Edit }else{true}
            val yxCageCardGone = if(item.yx!=null){ item.yx.isBindCageCard!=1 || state== CageManageItemState.Edit }else{true}

            /***********编辑出现*****************/
            val zsRowGone = !(item.zs != null && ( item.zs.isBindCageCard == 1 && item.zs.selected && state == CageManageItemState.Edit) )
            // The check mark shows only on a selected, bound cell while in Edit mode.
            val zxRowGone = !(item.zx != null && ( item.zx.isBindCageCard == 1 && item.zx.selected && state == CageManageItemState.Edit) )
            val ysRowGone = !(item.ys != null && ( item.ys.isBindCageCard == 1 && item.ys.selected && state == CageManageItemState.Edit) )
            val yxRowGone = !(item.yx != null && ( item.yx.isBindCageCard == 1 && item.yx.selected && state == CageManageItemState.Edit) )

            /***********运行状态背景*****************/
            val zsRowBg = if(item.zs?.runStatus == 1){R.drawable.common_green_corner_bg}else{R.drawable.btn_blue_stroke_rectangle_selector}
            // runStatus 1 gives the green background, and any other value, or a missing cell,
            // gives the blue-stroke one.
            val zxRowBg = if(item.zx?.runStatus == 1){R.drawable.common_green_corner_bg}else{R.drawable.btn_blue_stroke_rectangle_selector}
            val ysRowBg = if(item.ys?.runStatus == 1){R.drawable.common_green_corner_bg}else{R.drawable.btn_blue_stroke_rectangle_selector}
            val yxRowBg = if(item.yx?.runStatus == 1){R.drawable.common_green_corner_bg}else{R.drawable.btn_blue_stroke_rectangle_selector}

            // The delete button shows only in Edit mode and only on the row at the last adapter
            // position. With 3 rows, that is position 2.
            holder.setText(R.id.line_number,lineNumberStr)
                .setText(R.id.zs_no, zsText)
                .setText(R.id.zx_no, zxText)
                .setText(R.id.ys_no, ysText)
                .setText(R.id.yx_no, yxText)
                .setText(R.id.zs_card, zsCageNoText)
                .setText(R.id.zx_card, zxCageNoText)
                .setText(R.id.ys_card, ysCageNoText)
                .setText(R.id.yx_card, yxCageNoText)
                .setGone(R.id.zs_bound,zsCageCardGone)
                .setGone(R.id.zx_bound,zxCageCardGone)
                .setGone(R.id.ys_bound,ysCageCardGone)
                .setGone(R.id.yx_bound,yxCageCardGone)
                .setGone(R.id.zs_check,zsRowGone)
                .setGone(R.id.zx_check,zxRowGone)
                .setGone(R.id.ys_check,ysRowGone)
                .setGone(R.id.yx_check,yxRowGone)
                .setGone(R.id.delete_row,state== CageManageItemState.Normal || holder.layoutPosition+1 != adapter.data.size)
            holder.setBackgroundResource(R.id.zs_cell,zsHeadBg)
                .setBackgroundResource(R.id.zx_cell,zxHeadBg)
                .setBackgroundResource(R.id.ys_cell,ysHeadBg)
                .setBackgroundResource(R.id.yx_cell,yxHeadBg)
            // The run indicator is hidden unless the cell exists and is bound, since a null cell
            // makes isBindCageCard != 1 true.
            holder.setBackgroundResource(R.id.zs_run,zsRowBg)
                .setBackgroundResource(R.id.zx_run,zxRowBg)
                .setBackgroundResource(R.id.ys_run,ysRowBg)
                .setBackgroundResource(R.id.yx_run,yxRowBg)
                .setGone(R.id.zs_run,item.zs?.isBindCageCard != 1)
                .setGone(R.id.zx_run,item.zx?.isBindCageCard != 1)
                .setGone(R.id.ys_run,item.ys?.isBindCageCard != 1)
                .setGone(R.id.yx_run,item.yx?.isBindCageCard != 1)
            // BaseViewHolder.setVisible uses INVISIBLE, so a missing cell still takes up its space
            // and keeps the columns lined up.
            holder.setVisible(R.id.zs_cell,item.zs != null)
                .setVisible(R.id.zx_cell,item.zx != null)
                .setVisible(R.id.ys_cell,item.ys != null)
                .setVisible(R.id.yx_cell,item.yx != null)
            // Position 0 gets its own badge background even when it is also the last row. The last
            // row otherwise gets the red selector, and middle rows get a flat color.
            if(holder.layoutPosition==0) {
                holder.setBackgroundResource(R.id.line_number,R.drawable.btn_white_with_blue_stroke_selector)
            }else{
                if(holder.layoutPosition+1==adapter.data.size){
                    holder.setBackgroundResource(R.id.line_number,R.drawable.btn_red_selector)
                }else{
                    holder.setBackgroundColor(R.id.line_number, resources.getColor(R.color.color_check_red))
                }
            }
        }
    }

}
