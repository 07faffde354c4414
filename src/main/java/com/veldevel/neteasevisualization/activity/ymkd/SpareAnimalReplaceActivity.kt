/*
 * Confirms the replacement of an animal by a chosen spare one and submits it. The spare animal
 * arrives as JSON in the "bean" extra. The old animal's code and tattoo number, the perform node
 * and a type arrive as other extras, and initView shows them. The submit click merges the bean's
 * dataFromRMS with the replace fields, shows the HUD and calls presenter.requestReplace. The
 * presenter reports back through replaceResult.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.SpareAnimalBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ISpareAnimal
import com.veldevel.neteasevisualization.presenter.ymkd.SpareAnimalPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus

class SpareAnimalReplaceActivity : YMKDBaseActivity(),
    ISpareAnimal {
    private lateinit var presenter: SpareAnimalPresenter
    private lateinit var hud: KProgressHUD

    private var type = -1
    private var performNode = ""
    private var animalCode = ""
    private var bean: SpareAnimalBean? = null
    private var id = -1L
    private var animalTattooNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_animal_replace)
        // If the extra is missing, Gson yields null. The new tattoo then shows empty, and the
        // request map starts empty.
        bean =
            Gson().fromJson(intent.getStringExtra("bean"), SpareAnimalBean::class.java)

        // The hud and presenter used by the submit click are created in initView.
        initNav()
        initView()
        initEvent()
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.submit).setOnClickListener {
            val gson = Gson()
            // Round-tripping through JSON turns dataFromRMS into a mutable map so the replace
            // fields can be added next to its own keys. With bean or its dataFromRMS null, toJson
            // gives "null", the parsed map is null, and the replace fields go in an empty map.
            val map = gson.fromJson(gson.toJson(bean?.dataFromRMS), MutableMap::class.java) as MutableMap<String?, Any?>? ?: mutableMapOf()
            // Missing extras are sent as empty text.
            map["studyNo"] = intent.getStringExtra("studyNo").orEmpty()
            // The old animal's tattoo comes from the intent, and the spare's tattoo comes from the
            // bean.
            map["beforeTattooNo"] = animalTattooNumber
            map["afterTattooNo"] = bean?.animalPosition?.animalTattooNumber ?: ""
            // The reason is sent exactly as typed, empty text included.
            map["replaceReason"] = findViewById<EditText>(R.id.reason_edit).text.toString()
            map["oldAnimalId"] = intent.getStringExtra("animalCode").orEmpty()

            // The HUD is dismissed in replaceResult on success and on failure.
            hud.show()
            presenter.requestReplace(map)
        }
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = SpareAnimalPresenter(this, this)
        // A missing extra gives -1, so a successful replace neither posts the event nor navigates.
        type = intent.getIntExtra("type", -1)
        id = intent.getLongExtra("id", -1L)
        performNode = intent.getStringExtra("performNode").orEmpty()
        animalCode = intent.getStringExtra("animalCode").orEmpty()
        animalTattooNumber = intent.getStringExtra("animalTattooNumber").orEmpty()
        findViewById<TextView>(R.id.animal_code).text = animalCode
        findViewById<TextView>(R.id.tattoo).text = animalTattooNumber

        findViewById<TextView>(R.id.new_tattoo).text = bean?.animalPosition?.animalTattooNumber ?: ""
        findViewById<TextView>(R.id.perform_node).text = performNode
    }

    private fun initNav() {
        val nav = findViewById<View>(R.id.main_bar)
        val back = nav.findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        val title = nav.findViewById<TextView>(R.id.common_title)
        title.text = "备用动物替换"
    }

    override fun spareAnimalResult(isSuccess: Boolean, data: List<SpareAnimalBean>?, message: String, totalNum: Int) {

    }

    override fun replaceResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // Only type 1 reacts to success. It posts a ReplaceAnimal event on the default
            // EventBus, then opens PreparationTaskOutlineActivity without finishing this screen.
            // Other types only dismiss the HUD.
            if(type == 1){
                val event = PreparationTaskActivity.PreparationTaskEvent(
                    PreparationTaskActivity.PreparationTaskEventType.ReplaceAnimal, null,
                )
                EventBus.getDefault().post(event)
                val intent = Intent()
                intent.setClass(this@SpareAnimalReplaceActivity, PreparationTaskOutlineActivity::class.java)
                startActivity(intent)
            }
        } else {
            // On failure the server message is shown and the screen stays, so the user can submit
            // again.
            CustomToast.showToast(this, message)
        }
    }
}
