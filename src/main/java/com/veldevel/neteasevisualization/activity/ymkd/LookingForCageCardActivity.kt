/*
 * Runs a cage-card check screen. On open it reads the card, room and tattoo values and their ids
 * from the launching intent. It then asks the presenter to light the card's lamp and to verify the
 * record, and shows a searching panel while it waits. Results come back through the
 * ILookingForCageCard callbacks: verificationResult compares the old and new record, then either
 * shows success with a lasting green light or fills the difference rows and shows failure with a
 * lasting red light. The bottom button text set by each result view decides, in onClick, which
 * screen opens next.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ILookingForCageCard
import com.veldevel.neteasevisualization.presenter.ymkd.LookingForCageCardPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.util.HashMap

/**
 * 实时校验页面
 * 寻找笼牌
 */
class LookingForCageCardActivity : YMKDBaseActivity(), ILookingForCageCard {

    /**
     * Progress indicator created in initView; inventoryResults dismisses it.
     */
    private lateinit var hud: KProgressHUD

    private lateinit var presenter: LookingForCageCardPresenter

    private lateinit var resultIcon: ImageView
    private lateinit var resultTitle: TextView
    private lateinit var infoView: LinearLayout
    private lateinit var searchView: LinearLayout
    private lateinit var bottomView: LinearLayout
    private lateinit var bottomBtn: TextView

    /**
     * Request map built once in initView. Later light requests read roomId and cageCard back from
     * it, and the `as Long` casts rely on roomId having been stored from getLongExtra.
     */
    private lateinit var body: HashMap<String, Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cage_card_check)
        initNav()
        initView()
    }

    private fun initView() {

        hud = KProgressHUD(this)

        presenter = LookingForCageCardPresenter(this, this)

        resultIcon = findViewById(R.id.result_icon)
        resultTitle = findViewById(R.id.result_title)
        infoView = findViewById(R.id.info_layout)
        searchView = findViewById(R.id.search_layout)
        bottomView = findViewById(R.id.bottom_layout)
        bottomBtn = findViewById(R.id.bottom_btn)

        // The bottom bar stays hidden until a result arrives, so the button cannot be pressed
        // before its text is set.
        showSearching()

        body = HashMap()
        // A missing string extra becomes an empty string, so these keys never hold null.
        body["cageCard"] = intent.getStringExtra("cageCard") ?: ""
        body["roomName"] = intent.getStringExtra("roomName") ?: ""
        body["animalTattooNumber"] = intent.getStringExtra("animalTattooNumber") ?: ""
        //额外接收的 id 参数
        body["cageCardId"] = intent.getLongExtra("cageCardId", -1)
        // A missing id extra becomes -1, which is still sent to the presenter.
        body["roomId"] = intent.getLongExtra("roomId", -1)
        body["animalId"] = intent.getLongExtra("animalId", -1)

        //点亮笼牌灯
        presenter.requestLightUp(body["roomId"]as Long, body["cageCard"].toString())

        //验证
        presenter.requestVerification(body)


    }

    /*
    寻找笼牌
     */
    private fun showSearching() {
        searchView.visibility = View.VISIBLE
        bottomView.visibility = View.GONE
    }

    /*
    校验失败，显示差异
     */
    @SuppressLint("SetTextI18n")
    private fun showVerificationFail() {
        // The failure view keeps the info rows visible so the old and new values can be compared.
        // Its button text "盘点" routes onClick to the inventory screen.
        resultIcon.setImageResource(R.mipmap.icon_main_22)
        resultTitle.text = "校验失败"
        resultTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_blue0))
        bottomBtn.text = "盘点"
        infoView.visibility = View.VISIBLE
        searchView.visibility = View.GONE
        bottomView.visibility = View.VISIBLE
    }

    /*
    其他错误
     */
    private fun showVerificationOtherFail(v: String) {

        // Same layout as a verification failure, but the title shows the given text and the
        // difference rows are hidden.
        resultIcon.setImageResource(R.mipmap.icon_main_22)
        resultTitle.text = v
        resultTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_blue0))
        bottomBtn.text = "盘点"
        infoView.visibility = View.GONE
        searchView.visibility = View.GONE
        bottomView.visibility = View.VISIBLE

    }

    /*
      校验成功
     */
    private fun showVerificationSuccess() {
        // The button text "确认" routes onClick to the preparation execution screen.
        resultIcon.setImageResource(R.mipmap.icon_tab_bar_item3_s)
        resultTitle.text = "校验成功"
        resultTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_black_alpha))
        bottomBtn.text = "确认"
        infoView.visibility = View.GONE
        searchView.visibility = View.GONE
        bottomView.visibility = View.VISIBLE
    }

    //导航栏
    @SuppressLint("SetTextI18n")
    private fun initNav() {
        val nav: View = findViewById(R.id.main_bar)
        nav.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        nav.findViewById<TextView>(R.id.common_title).text = "寻找笼牌"
    }

    //按钮事件
    fun onClick(v: View) {
        // Routing depends on the button's current text. The strings set in the show methods must
        // match these branches exactly, and any other text does nothing.
        when (v.id) {
            R.id.bottom_btn -> {
                val btn = v as TextView
                when (btn.text) {
                    "盘点" -> {
                        // Finishing before starting the next screen means Back from that screen
                        // does not return here.
                        finish()
                        //启动 盘点页面
                        val intent = Intent()
                        intent.setClass(this@LookingForCageCardActivity, InventoryActivity::class.java)
                        startActivity(intent)
                    }
                    "确认" -> {
                        finish()
                        //准备执行页面
                        val id = this.intent.getLongExtra("id", -1)
                        val dailyMedicationId = this.intent.getLongExtra("dailyMedicationId", -1)
                        val intent = Intent()
                        intent.setClass(this@LookingForCageCardActivity, PreparationTaskExecutionActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("dailyMedicationId", dailyMedicationId)
                        intent.putExtra("projectInfo", this.intent.getStringExtra("projectInfo"))
                        intent.putExtra("selectedAnimalIndex", this.intent.getIntExtra("selectedAnimalIndex", 0))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    //验证结果回调
    @SuppressLint("SetTextI18n")
    override fun verificationResult(isSuccess: Boolean, data: SingleCheckResultBean?, message: String) {
        if (isSuccess) {
            // A successful call that returns no data is treated as "card not found": a toast is
            // shown and the screen closes.
            if (data == null) {
                CustomToast.showToast(this, "未查询到笼牌，请稍后再试")
                finish()
                return
            }

            // Either side may be null. Two nulls compare equal, so if both old and new are
            // missing, all three fields match and the check counts as success.
            val newCageCard = data.new?.cageCard
            val newRoomName = data.new?.roomName
            val newTattooNumber = data.new?.animalTattooNumber

            val oldCageCard = data.old?.cageCard
            val oldRoomName = data.old?.roomName
            val oldTattooNumber = data.old?.animalTattooNumber

            // Success only when room, card and tattoo all match. Example: old room A1, card 12,
            // tattoo 7 against new A1, 12, 7 takes this path. If only the room differs, the
            // failure path runs and only the room row is highlighted.
            if (newCageCard == oldCageCard && newRoomName == oldRoomName && newTattooNumber == oldTattooNumber) {
                //持续绿灯
                presenter.requestLightUpLastingGreen(
                    body["roomId"] as Long,
                    body["cageCard"].toString()
                )
                //成功
                showVerificationSuccess()
                return
            }


            // For each field, only the old value's text colour marks the difference: gray when it
            // differs, dark gray when equal. The new value keeps its layout colour.
            val roomColor: Int = if (newRoomName != oldRoomName) {
                R.color.color_main_gray
            } else {
                R.color.colorBlack666
            }
            val old_room = findViewById<TextView>(R.id.old_room)
            old_room.setTextColor(resources.getColor(roomColor))
            old_room.text = oldRoomName
            val new_room = findViewById<TextView>(R.id.new_room)
            new_room.text = newRoomName

            val cageCardColor: Int = if (newCageCard != oldCageCard) {
                R.color.color_main_gray
            } else {
                R.color.colorBlack666
            }
            val old_cage = findViewById<TextView>(R.id.old_cage)
            old_cage.setTextColor(resources.getColor(cageCardColor))
            old_cage.text = oldCageCard
            val new_cage = findViewById<TextView>(R.id.new_cage)
            new_cage.text = newCageCard

            val tattooColor: Int = if (newTattooNumber != oldTattooNumber) {
                R.color.color_main_gray
            } else {
                R.color.colorBlack666
            }
            val old_animal = findViewById<TextView>(R.id.old_tattoo)
            old_animal.setTextColor(resources.getColor(tattooColor))
            old_animal.text = oldTattooNumber
            val new_animal = findViewById<TextView>(R.id.new_tattoo)
            new_animal.text = newTattooNumber

            //红色 持续灯亮
            presenter.requestLightUpLastingRed(
                body["roomId"] as Long,
                body["cageCard"].toString()
            )
            // Called after the rows are filled, so the info panel appears with its values already
            // set.
            showVerificationFail()

        } else {
            // A failed request shows the presenter's message and closes the screen without showing
            // any result view.
            CustomToast.showToast(this, message)
            finish()
        }
    }

    //盘点结果回调
    override fun inventoryResults(isSuccess: Boolean, message: String) {
        hud.dismiss()
    }

    /**
     * Lamp callbacks ignore their results, so a lamp failure does not change what the screen
     * shows.
     */
    override fun lightUpResult(isSuccess: Boolean, message: String) {
    }

    override fun lightUpGreenResult(isSuccess: Boolean, message: String) {
    }

    override fun lightUpRedResult(isSuccess: Boolean, message: String) {
    }


}
