/*
 * A query screen where the user collects animal search criteria and then opens
 * AnimalLocationInfoListActivity with them as intent extras. Typing in the project code, tattoo or
 * cage card field asks QueryAnimalPresenter for matches, and the presenter returns them through
 * the IQueryAnimal callbacks, which show them as a dropdown under that field. RFID reads, the room
 * picker and scan results fill the other criteria through callbacks and onActivityResult. Three
 * flags stop the text change caused by picking a dropdown item from starting a new search.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IQueryAnimal
import com.veldevel.neteasevisualization.presenter.ymkd.QueryAnimalPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnShakeProofTextChangeListener
import io.reactivex.rxjava3.disposables.Disposable

class QueryAnimalLocationInfoActivity : YMKDBaseActivity(),IQueryAnimal {
    private lateinit var tattooEt: EditText
    private lateinit var proCodeEt: EditText
    private lateinit var roomNameTv: TextView
    private lateinit var rfidTv: TextView
    private lateinit var cageCardEt: EditText
    private var presenter: QueryAnimalPresenter? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Stays null until a room is picked, so null means no room filter; Reset sets it back to null.
     */
    private var roomId: Long? = null

    private var tattooPopupView: BasePopupView? = null
    private var cageCardPopupView: BasePopupView? = null
    private var proCodePopupView: BasePopupView? = null

    private lateinit var disposable1 : Disposable
    private lateinit var disposable2 : Disposable
    private lateinit var disposable3 : Disposable

    /**
     * Each flag is set just before a dropdown pick writes into its field. The next text callback
     * for that field then skips the search, dismisses the popup and clears the flag.
     */
    private var isSelectCageCardClick = false
    private var isSelectProCodeClick = false
    private var isSelectTattooClick = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_animal)
        // Not cancelable, so the only way out of the scanning dialog is a tag read or the negative
        // button.
        alertDialog = AlertDialog.Builder(this)
            .setTitle("扫描中...")
            .setMessage("请将PDA靠近设备进行识别，如无法识别，点击取消识别后重新操作")
            .setCancelable(false)
            .setNegativeButton("取消识别") { dialog, which ->
                alertDialog!!.dismiss()
                // Stops the reader as well as closing the dialog, so a late read cannot write into
                // rfidTv after the user cancelled.
                RFIDService.stop()
            }.create()
        rfidTv = findViewById(R.id.rfid_tv)
        // The callback closes the scanning dialog and shows the read value, which onClick later
        // sends as the tattoo criterion.
        RFIDService.createRfid(this) {
            Log.e("TAG", "getInventoryData4 ==  $it")
            alertDialog!!.dismiss()
            rfidTv.text = it
        }
        initNav()
    }

    private fun initNav() {
        //初始化presenter
        presenter = QueryAnimalPresenter(this, this)
        val header = findViewById<View>(R.id.main_bar)
        header.findViewById<ImageView>(R.id.common_left).setOnClickListener{
            finish()
        }
        header.findViewById<TextView>(R.id.common_title).text = "查询"

        proCodeEt = findViewById(R.id.pro_code)
        // Keeps the returned Disposable so onDestroy can release it. Non-empty text searches
        // project codes; empty text only closes the popup.
        disposable1 = proCodeEt.setOnShakeProofTextChangeListener {
            if (it.isNotEmpty() && !isSelectProCodeClick) {
                presenter!!.requestSearchProCode(it)
            }else{
                proCodePopupView?.dismiss()
                isSelectProCodeClick = false
            }
        }
        roomNameTv = findViewById(R.id.room_number_text_query)
        tattooEt = findViewById(R.id.tattoo_number_text_query)
        disposable2 = tattooEt.setOnShakeProofTextChangeListener {
            if (it.isNotEmpty() && !isSelectTattooClick) {
                presenter!!.requestSearchAnimalTattoo(it)
            }else{
                tattooPopupView?.dismiss()
                isSelectTattooClick = false
            }
        }
        cageCardEt = findViewById(R.id.cage_card_text_query)
        disposable3 = cageCardEt.setOnShakeProofTextChangeListener {
            if (it.isNotEmpty() && !isSelectCageCardClick) {
                presenter!!.requestSearchCageCard(it)
            }else{
                cageCardPopupView?.dismiss()
                isSelectCageCardClick = false
            }
        }
    }

    /**
     * Disposes all three text subscriptions before the activity is torn down, so no callback
     * reaches the presenter after that.
     */
    override fun onDestroy() {
        disposable1.dispose()
        disposable2.dispose()
        disposable3.dispose()
        super.onDestroy()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btnDetermine -> {
                // Blocks a query with no criteria at all; any single non-empty field or a picked
                // room is enough.
                if(proCodeEt.text.isEmpty() && cageCardEt.text.isEmpty() && roomId == null && tattooEt.text.isEmpty() && rfidTv.text.isEmpty()){
                    CustomToast.showToast(this,"请输入至少一个查询条件")
                    return
                }
                val intent = Intent()
                intent.setClass(this, AnimalLocationInfoListActivity::class.java)
                intent.putExtra("tattoo",tattooEt.text.toString())
                intent.putExtra("roomId",roomId)
                intent.putExtra("roomName",roomNameTv.text)
                intent.putExtra("cageCard",cageCardEt.text.toString())
                // Always sends the fixed type 111 to the list screen.
                intent.putExtra("type",111)
                intent.putExtra("proCode",proCodeEt.text.toString())
                // Reuses the "tattoo" key, so an RFID value replaces typed text: tattoo "A12" with
                // RFID "E200" sends tattoo "E200".
                if(rfidTv.text.isNotEmpty()){
                    intent.putExtra("tattoo",rfidTv.text.toString())
                }
                startActivity(intent)
            }
            // Clears every criterion, including roomId. The edit text clears also fire the text
            // listeners, which close any open dropdowns.
            R.id.btnReset ->{
                proCodeEt.text.clear()
                tattooEt.text.clear()
                rfidTv.text = ""
                roomNameTv.text = ""
                cageCardEt.text.clear()
                roomId = null
            }
            // Shows the dialog before starting the reader, so the read callback always has a
            // dialog to dismiss.
            R.id.rfid_tv->{
                alertDialog?.show()
                RFIDService.start()
            }
            R.id.room_number_text_query->{
                val intent = Intent()
                intent.setClass(this, RoomListActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("title", "选择房间号")
                // Request code 0 marks the room picker reply in onActivityResult.
                startActivityForResult(intent, 0)
            }
            R.id.matchIcon -> {
                openScan(2,0)
            }
            R.id.tattooIcon -> {
                openScan(1,0)

            }
        }
    }

    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent, for example a cancelled picker or scan, leaves all fields unchanged.
        if(data == null ) return
        if(requestCode == 0){
            // The id arrives as a string and is parsed here; a missing id leaves roomId null.
            roomId = data.getStringExtra("id")?.toLong()
            val name = data.getStringExtra("name")
            roomNameTv.text = name
            return
        }
        val bundle = data.getBundleExtra("data")
        // Scan replies carry their text in the "data" bundle under "content"; if that text is
        // missing, nothing changes.
        val result = bundle?.getString("content") ?: return
        when(requestCode){
            1->{
                // Takes the part after the last colon of the first segment: "t:A12;c:C7" gives
                // "A12". Text with no ";" or ":" is used whole.
                tattooEt.setText(result.split(";").first().split(":").last())
            }
            2->{
                // Uses the last segment instead: "t:A12;c:C7" gives "C7".
                cageCardEt.setText(result.split(";").last().split(":").last())
            }
        }
    }

    override fun queryResult(isSuccess: Boolean, data: List<AnimalBean>?, message: String, totalNum: Int) {
        if(isSuccess){
            // Closes the previous tattoo dropdown before building a new one, so each field shows
            // one popup at a time. On failure nothing is shown and any earlier popup stays open.
            tattooPopupView?.dismiss()
            tattooPopupView = XPopup.Builder(this)
                .atView(tattooEt)
                .isViewMode(true)
                .isRequestFocus(false)
                .isClickThrough(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asAttachList(data?.map { it.animalTattooNumber }?.toTypedArray(),
                    null
                ) { i, it ->
                    isSelectTattooClick = true
                    // This setText fires the tattoo text listener; because the flag is already
                    // set, the listener closes the popup instead of searching again.
                    tattooEt.setText(it)
                    tattooEt.setSelection(it.length)
                    tattooPopupView?.dismiss()
                }
                .show()
        }
    }

    override fun queryProCodeResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        if(isSuccess){
            proCodePopupView?.dismiss()
            // Same pattern as queryResult, listing each PreparationTaskBean's proCode under the
            // project code field.
            proCodePopupView = XPopup.Builder(this)
                .atView(proCodeEt)
                .isViewMode(true)
                .isRequestFocus(false)
                .isClickThrough(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asAttachList(data?.map { it.proCode }?.toTypedArray(),
                null
            ) { i, it ->
                isSelectProCodeClick = true
                // Placing the cursor after the chosen code lets the user keep typing right away.
                proCodeEt.setText(it)
                proCodeEt.setSelection(it.length)
                proCodePopupView?.dismiss()
            }
                .show()
        }
    }

    override fun lightUpResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun lightUpRedResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun lightUpGreenResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun seekCageCardResult(isSuccess: Boolean, data: SingleCheckResultBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun queryCageCardResult(isSuccess: Boolean, data: List<AnimalBean>?, message: String, totalNum: Int) {
        if(isSuccess){
            cageCardPopupView?.dismiss()
            // Cage card matches come back as AnimalBean and are listed by their cageCard value.
            cageCardPopupView = XPopup.Builder(this)
                .atView(cageCardEt)
                .isViewMode(true)
                .isRequestFocus(false)
                .isClickThrough(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asAttachList(data?.map { it.cageCard }?.toTypedArray(),
                null
            ) { i, it ->
                isSelectCageCardClick = true
                // Together with isSelectCageCardClick, keeps this programmatic text change from
                // starting a new cage card search.
                cageCardEt.setText(it)
                cageCardEt.setSelection(it.length)
                cageCardPopupView?.dismiss()
            }
                .show()
        }
    }
}
