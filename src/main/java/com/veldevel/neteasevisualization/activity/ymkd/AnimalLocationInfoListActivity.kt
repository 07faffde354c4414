/*
 * Lists the animals matched by a query built from the launching intent's extras, and lets the user
 * light up the cage card of a tapped row. onCreate builds the navigation bar and list, then asks
 * QueryAnimalPresenter for data, and queryResult fills the adapter. After a confirmed tap, the
 * activity chains three presenter requests through their callbacks. It requests the light-up, then
 * a cage card check, then a lasting green or red light. The tapped row is kept in mBean for every
 * step of that chain, and the progress HUD is shown before each request and dismissed in its
 * callback.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ymkd.QueryAnimalLocationInfoListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IQueryAnimal
import com.veldevel.neteasevisualization.presenter.ymkd.QueryAnimalPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * 查询动物信息
 */
class AnimalLocationInfoListActivity : YMKDBaseActivity(),IQueryAnimal {
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: QueryAnimalPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var recyclerView: RecyclerView? = null
    private var numPage = 1
    private var mData = ArrayList<AnimalBean>()
    private lateinit var adapter: QueryAnimalLocationInfoListAdapter
    /**
     * Set only when a light-up is confirmed and read by lightUpResult and seekCageCardResult;
     * being lateinit, reading it before any confirmation throws.
     */
    private lateinit var mBean: AnimalBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_list)
        initNav()
        initView()
        // Loads the list as soon as the views exist; hud and presenter must already be created by
        // initView.
        getData(1)
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = QueryAnimalPresenter(this, this)
        refreshLayout = findViewById(R.id.refresh_layout)

        // 初始化RecyclerView
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = QueryAnimalLocationInfoListAdapter(mData)
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView?.adapter = adapter

        // Registers listeners on refreshLayout and adapter, so it must run after both are
        // assigned.
        initEvent()
    }

    private fun initEvent() {
        refreshLayout.setOnRefreshListener {
            getData(1)
        }
        // These locals are captured by the click lambda and persist across clicks as its debounce
        // state.
        var lastClickTime = 0L
        var currentClickIndex = -1

        adapter.setOnItemClickListener { _, _, position ->
            val currentTime = SystemClock.uptimeMillis()
            // A repeat tap on the same position within 10000 ms is refused. For example, a tap on
            // row 2 at 5000 ms is accepted, and another on row 2 at 12000 ms gives 7000 < 10000,
            // so it is refused. A tap on a different row passes at once.
            if (currentTime - lastClickTime < 10000 && currentClickIndex == position) {
                CustomToast.showToast(this,"请勿重复点击，稍后重试")
            } else {
                lastClickTime = currentTime
                currentClickIndex = position

                // The dialog cannot be cancelled, so the user must pick a button; Cancel resets
                // lastClickTime to 0 so the same row can be retried immediately.
                AlertDialog.Builder(this)
                    .setTitle("是否点亮笼牌？")
                    .setMessage("确认后切勿返回，否则可能出现亮灯失败")
                    .setPositiveButton("确认") { dialog, _ ->
                        dialog.dismiss()
                        // Stores the tapped row so the later callbacks act on the same animal.
                        mBean = adapter.data[position]
                        hud.setLabel("笼牌点亮中...").show()
                        presenter.requestLightUp(mBean.roomId, mBean.cageCard)
                    }
                    .setNegativeButton("取消") { _, _ ->
                        lastClickTime = 0
                    }
                    .setCancelable(false).create().show()
            }
        }
    }

    private fun getData(numPage: Int) {
        // Extras are re-read on every call, so a pull-to-refresh repeats the same query.
        val proCode: String? = intent.getStringExtra("proCode")
        val tattooNumber: String? = intent.getStringExtra("tattoo")
        val roomId: Long = intent.getLongExtra("roomId", -1L)
        val roomName: String? = intent.getStringExtra("roomName")
        val cageCard: String? = intent.getStringExtra("cageCard")
        val type = intent.getIntExtra("type", -1)
        // Only type 111 uses the POST variant with roomName and proCode; any other value,
        // including the default -1, uses roomId, which is -1 when that extra is absent.
        if (type == 111) {
            hud.show()
            presenter.requestQueryPost(tattooNumber,roomName,cageCard,proCode)
        } else {
            hud.show()
            presenter.requestQuery(tattooNumber,roomId,cageCard)
        }

    }

    private fun initNav() {
        val typeNav: View = findViewById(R.id.main_bar)
        val back: ImageView = typeNav.findViewById<View>(R.id.common_left) as ImageView
        back.setOnClickListener { view -> finish() }
        val title: TextView =
            typeNav.findViewById<View>(R.id.common_title) as TextView
        title.text = "动物信息"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code of 0x01 from a launched activity reloads the list.
        if (resultCode == 0x01) {
            getData(1)
        }
    }

    override fun queryResult(isSuccess: Boolean, data: List<AnimalBean>?, message: String, totalNum: Int) {
        hud.dismiss()
        refreshLayout.isRefreshing = false
        if (isSuccess) {
            // A null list on success leaves the current rows in place; a non-null one replaces
            // them.
            data?.let {
                adapter.setNewInstance(it as MutableList<AnimalBean>?)
            }
        } else {
            CustomToast.showToast(this,message)
        }
        // Runs on failure too, using the rows already shown. With 20 rows and totalNum 20,
        // load-more ends; with 20 rows and totalNum 35, it is marked complete.
        if (adapter.data.size >= totalNum) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun queryProCodeResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    override fun lightUpResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // The HUD is dismissed and shown again with a new label for the check step.
            hud.setLabel("验证笼牌信息...").show()
            val map: HashMap<String, Any> = hashMapOf()
            // Null fields are sent as "" for text and -1L for ids.
            map["cageCard"] = mBean.cageCard ?: ""
            map["roomName"] = mBean.roomName ?: ""
            map["animalTattooNumber"] = mBean.animalTattooNumber ?: ""
            map["cageCardId"] = mBean.cageCardId ?: -1L
            map["roomId"] = mBean.roomId ?: -1L
            map["animalId"] = mBean.animalId ?: -1L
            presenter.requestSeekCageCard(map)
        } else {
            CustomToast.showToast(this,message)
        }
    }

    override fun lightUpGreenResult(isSuccess: Boolean, message: String) {
        // The message is shown whether or not the green light succeeded.
        hud.dismiss()
        CustomToast.showToast(this,message)
    }

    override fun lightUpRedResult(isSuccess: Boolean, message: String) {
    }

    override fun seekCageCardResult(isSuccess: Boolean, data: SingleCheckResultBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // On success, null data means no cage card was found, so the screen closes.
            if (data == null) {
                CustomToast.showToast(this,"未查询到笼牌，请稍后再试")
                finish()
                return
            }
            val cageCardCur = data.new?.cageCard
            val roomCur = data.new?.roomName
            val tattooCur = data.new?.animalTattooNumber
            val cageCardPre = data.old?.cageCard
            val roomPre = data.old?.roomName
            val tattooPre = data.old?.animalTattooNumber
            // Green is requested only when cage card, room and tattoo all match between new and
            // old; null equals null here. Otherwise red is requested without showing the HUD
            // again.
            if (cageCardCur == cageCardPre && roomCur == roomPre && tattooCur == tattooPre) {
                hud.setLabel("笼牌点亮中...").show()
                presenter.requestLightUpLastingGreen(mBean.roomId, mBean.cageCard)
            } else {
                presenter.requestLightUpLastingRed(mBean.roomId, mBean.cageCard)
            }
        } else {
            CustomToast.showToast(this,message)
        }
    }

    override fun queryCageCardResult(
        isSuccess: Boolean, data: List<AnimalBean>?, message: String, totalNum: Int
    ) {
        TODO("Not yet implemented")
    }

}
