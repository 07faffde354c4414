/*
 * Runs an inventory check and shows its outcome. On create it shows a HUD and calls requestCheck
 * on LookingForCageCardPresenter, and the outcome arrives in inventoryResults, which sets the
 * result icon and title and reveals the bottom button layout. On success the HUD stays up for
 * another five seconds before the views change. On failure the views change at once unless the
 * message holds the in-progress text. Both exits set result code 1 before finishing.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.os.Handler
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

class InventoryActivity : YMKDBaseActivity(), ILookingForCageCard {
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: LookingForCageCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cage_card_check)
        initNav()
        initView()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = LookingForCageCardPresenter(this, this)
        // The HUD is shown before the request so it covers the wait until inventoryResults or
        // verificationResult dismisses it.
        hud.show()
        presenter.requestCheck()
    }

    private fun initNav() {
        val bar = findViewById<View>(R.id.main_bar)
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            // Result code 1 is set on both exit paths, the nav back icon and the bottom button, so
            // the caller sees the same code either way.
            setResult(1)
            finish()
        }
        bar.findViewById<TextView>(R.id.common_title).text = "盘点"
    }

    /**
     * Public with a single View parameter, which is the signature the android:onClick layout
     * attribute requires.
     */
    fun onClick(view: View) {
        if (view.id == R.id.bottom_btn) {
            setResult(1)
            finish()
        }
    }

    /**
     * Only dismisses the HUD, and both data and message are ignored.
     */
    override fun verificationResult(
        isSuccess: Boolean,
        data: SingleCheckResultBean?,
        message: String
    ) {
        hud.dismiss()
    }

    override fun inventoryResults(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            // On success the HUD stays visible for a further 5000 ms, and the result views are
            // swapped only after that delay.
            Handler().postDelayed({
                hud.dismiss()
                findViewById<ImageView>(R.id.result_icon)
                    .setImageResource(R.mipmap.icon_tab_bar_item3_s)
                val temp = findViewById<TextView>(R.id.result_title)
                temp.text = "盘点成功"
                temp.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_black_alpha))
                // The bottom layout becomes visible only once a final result is shown, which gives
                // access to bottom_btn as the second way out.
                findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE
            }, 5000)
        } else {
            // Failure dismisses the HUD at once, unlike the delayed success path.
            hud.dismiss()
            // A message containing "盘点中" only shows a toast and leaves the result views unchanged;
            // any other failure shows the failure icon, text and the bottom button.
            if (message.contains("盘点中")) {
                CustomToast.showToast(this, message)
            } else {
                findViewById<ImageView>(R.id.result_icon)
                    .setImageResource(R.mipmap.icon_main_22)
                val temp = findViewById<TextView>(R.id.result_title)
                temp.text = "盘点失败"
                temp.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_blue0))
                findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE
                CustomToast.showToast(this, message)
            }
        }
    }

    override fun lightUpResult(isSuccess: Boolean, message: String) = TODO("Not yet implemented")

    override fun lightUpGreenResult(isSuccess: Boolean, message: String) = TODO("Not yet implemented")

    override fun lightUpRedResult(isSuccess: Boolean, message: String) = TODO("Not yet implemented")
}
