/*
 * Lets the user pick a room by walking a city, park, floor and room tree fetched once through
 * SelectRoomPresenter, then opens CageManageActivity for the tapped room. onCreate wires views and
 * listeners, shows the progress HUD and requests the tree, and addressResult stores it in mData
 * and opens the city list. Each level's popup records its index, opens the next level and resets
 * everything below it. Once a floor is chosen, its rooms fill the list adapter as "label|id"
 * strings, the same shape as entries in the SharedPreferences history set, so one row layout and
 * one removal rule serve both.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ISelectRoom
import com.veldevel.neteasevisualization.presenter.ymkd.SelectRoomPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.wySplit

class SelectRoomActivity : YMKDBaseActivity(), ISelectRoom {
  /**
   * Opened in initView on the file RoomQueryHistory; the string set stored under key holds entries
   * shaped "name|id".
   */
  lateinit var sp: SharedPreferences
  lateinit var kProgressHUD: KProgressHUD
  /**
   * Root of the address tree, null until addressResult gets a non-empty list. The later popups use
   * it with !! because they only run after a city index was set from it.
   */
  var mData: List<AddressBean>? = null
  lateinit var cityName: TextView
  lateinit var parkName: TextView
  lateinit var floorName: TextView
  lateinit var roomName: TextView

  lateinit var cityItem: LinearLayout
  lateinit var parkItem: LinearLayout
  lateinit var floorItem: LinearLayout
  lateinit var roomItem: LinearLayout

  /**
   * -1 means nothing is chosen at that level. These index into mData and its nested children
   * lists, so a lower index is only valid for the current values of the ones above it.
   */
  var selectedCityIndex = -1
  var selectedParkIndex = -1
  var selectedFloorIndex = -1
  var selectedRoomIndex = -1

  lateinit var recyclerView: RecyclerView
  lateinit var adapter: HistoryListAdapter

  lateinit var presenter: SelectRoomPresenter
  var key = "history"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_select_room)
    initNav()
    initView()
    initEvent()
    // The HUD stays up until addressResult dismisses it, on success or on failure.
    kProgressHUD.show()
    presenter.requestAddress()
  }

  private fun initView() {
    sp = getSharedPreferences("RoomQueryHistory", Context.MODE_PRIVATE)
    kProgressHUD = KProgressHUD(this)

    presenter = SelectRoomPresenter(this, this)

    cityName = findViewById(R.id.city_name)
    parkName = findViewById(R.id.park_name)
    floorName = findViewById(R.id.floor_name)
    roomName = findViewById(R.id.room_name)

    cityItem = findViewById(R.id.city_item)
    parkItem = findViewById(R.id.park_item)
    floorItem = findViewById(R.id.floor_item)
    roomItem = findViewById(R.id.room_item)


    recyclerView = findViewById(R.id.recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.addItemDecoration(RecyclerSpace(1))

    adapter = HistoryListAdapter()
    val emptyView =
      LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
    // Shown while the list is empty, for example before a floor is picked or after reset clears
    // it.
    adapter.setEmptyView(emptyView)
    recyclerView.adapter = adapter
    // Registers item_icon for child clicks, which the delete handler in initEvent depends on.
    adapter.addChildClickViewIds(R.id.item_icon)


  }

  private fun refreshRecyclerView() {
    // toMutableSet copies the stored set, since the set getStringSet returns must not be modified.
    // A missing key yields an empty set, which empties the list.
    val historyQueryList = sp.getStringSet(key, emptySet())?.toMutableSet()
    adapter.setList(historyQueryList)
  }

  private fun initEvent() {
    // Name and id are read back from the row's text views, so they are whatever convert displayed.
    adapter.setOnItemClickListener { _, view, _ ->
      val roomName = view.findViewById<TextView>(R.id.item_text1).text.toString()
      val roomId = view.findViewById<TextView>(R.id.item_text2).text.toString()

      pushCageManagePage(roomId, roomName)
    }
    adapter.setOnItemChildClickListener { adapter, view, position ->
      val roomItem = view.parent as View
      val roomName = roomItem.findViewById<TextView>(R.id.item_text1).text.toString()
      val roomId = roomItem.findViewById<TextView>(R.id.item_text2).text.toString()

      val historyQueryList = sp.getStringSet(key, emptySet())?.toMutableSet()

      // The entry is rebuilt in the stored "name|id" shape, and only an exact match is removed
      // from preferences.
      historyQueryList?.remove("$roomName|$roomId")
      // apply writes in the background; the adapter row is removed at once without rereading
      // preferences.
      sp.edit().putStringSet(key, historyQueryList).apply()

      adapter.removeAt(position)
    }

    cityItem.setOnClickListener { showCityPopupView() }
    parkItem.setOnClickListener { showParkPopupView() }
    floorItem.setOnClickListener { showFloorPopupView()}
    roomItem.setOnClickListener { showRoomPopupView()}
  }

  /**
   * Does nothing if called before addressResult has stored data, since mData is still null.
   */
  private fun showCityPopupView(){
    val names = mData?.map { it.label }?.toTypedArray() ?: return
    getPopupView(cityItem,names){position, text ->
      if (position != selectedCityIndex) {
        cityName.text = text
        selectedCityIndex = position
        showParkPopupView()
        // reset runs right after the park popup is shown and before the user can pick, so
        // selectedParkIndex is -1 when that pick is compared, and any park is accepted.
        reset(1)
      }
    }.show()
  }

  private fun showParkPopupView() {
    if (selectedCityIndex == -1) {
      CustomToast.showToast(this, "请先选择城市")
      return
    }
    // Not null here, because selectedCityIndex is only set inside the city popup, which needs
    // mData.
    val parkData = mData!![selectedCityIndex].children
    if (parkData != null && parkData.isNotEmpty()) {
      val names = parkData.map { it.label }.toTypedArray()
      getPopupView(parkItem, names) { position, text ->
        if (position != selectedParkIndex) {
          parkName.text = text
          selectedParkIndex = position
          showFloorPopupView()
          reset(2)
        }
      }.show()
    } else {
      CustomToast.showToast(this, "选择的城市下没有园区信息")
    }
  }

  private fun showFloorPopupView() {
    if (selectedParkIndex == -1) {
      CustomToast.showToast(this, "请先选择园区")
      return
    }
    // Walks city then park by index. A null or empty floor list gives a toast and leaves the
    // current selection as it is.
    val parkData = mData!![selectedCityIndex].children!![selectedParkIndex].children
    if (parkData != null && parkData.isNotEmpty()) {
      val names = parkData.map { it.label }.toTypedArray()
      getPopupView(floorItem, names) { position, text ->
        if (position != selectedFloorIndex) {
          floorName.text = text
          selectedFloorIndex = position
          showRoomPopupView()
          reset(3)
        }
      }.show()
    } else {
      CustomToast.showToast(this, "选择的园区下没有楼层信息")
    }
  }

  private fun showRoomPopupView() {
    if (selectedFloorIndex == -1) {
      CustomToast.showToast(this, "请先选择楼层")
      return
    }
    val floorData = mData!![selectedCityIndex].children!![selectedParkIndex].children!![selectedFloorIndex].children
    if (floorData != null && floorData.isNotEmpty()) {
      // Each room becomes one "label|id" string; label 101 with id 7 gives "101|7", the shape that
      // convert and the delete handler expect.
      adapter.setList(floorData.map { "${it.label}|${it.id}" })
    } else {
      CustomToast.showToast(this, "选择的楼层下没有房间信息")
    }
  }

  private fun pushCageManagePage(roomId: String, roomName: String) {
    val intent = Intent(this, CageManageActivity::class.java)
    intent.putExtra("roomId", roomId)
    intent.putExtra("roomName",roomName)
    startActivity(intent)
  }

  /**
   * Reads, copies, adds to and writes back the whole set, then reloads the list from it. Because
   * it is a set, adding a name already present leaves it unchanged.
   */
  private fun saveOneHistory(name: String) {
    val searchHistoryList = sp.getStringSet(key, emptySet())?.toMutableSet()
    searchHistoryList?.add(name)
    sp.edit().putStringSet(key, searchHistoryList).apply()
    refreshRecyclerView()

  }
  /**
   * type is the level just chosen: 1 clears park, floor and room, 2 clears floor and room, 3
   * clears only room. Types 1 and 2 also empty the list because its rooms belong to a floor no
   * longer selected. Type 3 keeps it because showRoomPopupView has just filled it.
   */
  private fun reset(type: Int) {
    if (type == 1) {
      parkName.text = null
      floorName.text = null
      roomName.text = null
      selectedParkIndex = -1
      selectedFloorIndex = -1
      selectedRoomIndex = -1
      adapter.setList(null)
    }
    if (type == 2) {
      floorName.text = null
      roomName.text = null
      selectedFloorIndex = -1
      selectedRoomIndex = -1
      adapter.setList(null)
    }
    if (type == 3) {
      roomName.text = null
      selectedRoomIndex = -1
    }
  }
  private fun getPopupView(
    view: View,
    data: Array<String>,
    selectListener: OnSelectListener
  ): BasePopupView {
    // Anchored to the tapped row and centred on it. Click-through with no shadow lets touches
    // reach the screen beneath while the list is open.
    return XPopup.Builder(this)
      .atView(view)
      .isViewMode(true)
      .isCenterHorizontal(true)
      .isRequestFocus(false)
      .isClickThrough(true)
      .hasShadowBg(false)
      .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
      .asAttachList(data, null, selectListener)
  }

  private fun initNav() {
    val nav = findViewById<View>(R.id.main_bar)
    nav.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
    nav.findViewById<TextView>(R.id.common_title).text = "选择房间"
  }

  inner class HistoryListAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_ymkd_lines,
    null
  ) {
    /**
     * The first piece of item.wySplit("|") goes to item_text1 and the last piece to item_text2.
     * The delete icon is hidden in every row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
      holder.setText(R.id.item_text1, item.wySplit("|").first())
        .setText(R.id.item_text2, item.wySplit("|").last())
        .setGone(R.id.item_icon, true)
    }
  }

  /**
   * On failure the screen shows message and closes. A successful but empty result keeps the screen
   * open with nothing to select.
   */
  override fun addressResult(isSuccess: Boolean, data: List<AddressBean>?, message: String) {
    kProgressHUD.dismiss()
    if (isSuccess) {
      if (data != null && data.isNotEmpty()) {
        mData = data
        showCityPopupView()
      } else {
        CustomToast.showToast(this, "没有可供选择的数据")
      }
    } else {
      CustomToast.showToast(this, message)
      finish()
    }

  }


}
