/*
 * Shows the detail of one preparation task for the currently selected animal and lets the user act
 * on it. The data arrives as a sticky EventBus event, and fillData writes it into the inflated
 * layout. Every record shown is taken from the top object and the last element of the bean's
 * bottom list. The buttons open the revoke, cage-card, execution and location screens, with ids
 * taken from that same record. Previous/next buttons move the parent activity's
 * selectedAnimalIndex and ask it to reload. An RFID scan, shown under a blocking dialog, checks a
 * read value against the displayed tattoo number.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.AnimalLocationInfoListActivity
import com.veldevel.neteasevisualization.activity.ymkd.LookingForCageCardActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskDetailActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskExecutionActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskRevokePageActivity
import com.veldevel.neteasevisualization.activity.ymkd.RFIDService
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.toStr
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by PreparationTaskDetailActivity, because several handlers cast activity to it
 * without a check.
 */
class PreparationTaskDetailType1Fragment : Fragment() {
    /**
     * Root view inflated in onCreateView; fillData does nothing while it is null.
     */
    private var mView: View? = null
    /**
     * Latest bean received from the event; it stays null until the first ReloadDetailData event,
     * so every read of it is null-safe.
     */
    private var mBean: PreparationTaskBean? = null
    /**
     * Built once per view creation and shown while an RFID read is in progress.
     */
    private var alertDialog: AlertDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(
            R.layout.fragment_preparation_task_detail,
            container,
            false
        )
        // Not cancelable, so back or an outside tap cannot close it; only the negative button or a
        // completed read dismisses it.
        alertDialog = AlertDialog.Builder(context)
            .setTitle("扫描中...")
            .setMessage("请将PDA靠近设备进行识别，如无法识别，点击取消识别后重新操作")
            .setCancelable(false)
            .setNegativeButton("取消识别",
                DialogInterface.OnClickListener { _, _ ->
                    alertDialog!!.dismiss()
                    // Stops the reader as well as closing the dialog, so a cancelled scan does not
                    // keep reading in the background.
                    RFIDService.stop()
                })
            .create()
        // Listeners are wired before any data exists; each handler reads mBean when clicked, so it
        // always uses the latest event data.
        initEvent()
        return mView
    }

    private fun initEvent() {
        // Opens the revoke page in mode 2 for the current animal record only.
        mView?.findViewById<TextView?>(R.id.tv_rollBack)?.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), PreparationTaskRevokePageActivity::class.java)
            intent.putExtra("type", 2)
            // Sends a one-element array; with no bean or no id the value is -1.
            intent.putExtra("ids", longArrayOf(mBean?.bottom?.last()?.id ?: -1))
            startActivity(intent)
        }

        mView?.findViewById<TextView?>(R.id.find_cage)?.let { textView3 ->
            textView3.setOnClickListener {
                // The click only navigates while the label still holds this exact text; any other
                // text makes the button inert.
                if (textView3.text == "寻找笼牌") {
                    val intent = Intent()
                    intent.setClass(requireActivity(), LookingForCageCardActivity::class.java)
                    val animalData = mBean?.top
                    val bottomAnimal = mBean?.bottom?.last()
                    intent.putExtra("id", animalData?.id)
                    intent.putExtra("dailyMedicationId", bottomAnimal?.dailyMedicationId)
                    intent.putExtra("cageCard", bottomAnimal?.cageCard)
                    intent.putExtra("roomName", bottomAnimal?.roomName)
                    intent.putExtra("animalTattooNumber", bottomAnimal?.animalTattooNumber)
                    intent.putExtra("cageCardId", bottomAnimal?.animalCageCardId)
                    intent.putExtra("roomId", bottomAnimal?.roomId)
                    intent.putExtra("animalId", bottomAnimal?.animalId)
                    // The selected index is read from the parent, and projectInfo is forwarded
                    // unchanged from the parent's launching intent.
                    val parent = activity as PreparationTaskDetailActivity
                    intent.putExtra("projectInfo", activity?.intent?.getStringExtra("projectInfo"))
                    intent.putExtra("selectedAnimalIndex", parent.selectedAnimalIndex)
                    startActivity(intent)
                }
            }
        }
        mView?.findViewById<TextView?>(R.id.itemRow)?.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), PreparationTaskExecutionActivity::class.java)
            val animalData = mBean?.top
            val bottomAnimal = mBean?.bottom?.last()
            intent.putExtra("id", animalData?.id)
            intent.putExtra("dailyMedicationId", bottomAnimal?.dailyMedicationId)
            // Marks the execution screen as opened directly from this detail page.
            intent.putExtra("isDirectExecution", true)
            val parent = activity as PreparationTaskDetailActivity
            intent.putExtra("projectInfo", activity?.intent?.getStringExtra("projectInfo"))
            intent.putExtra("selectedAnimalIndex", parent.selectedAnimalIndex)
            startActivity(intent)
        }
        mView?.findViewById<TextView>(R.id.prev)
            ?.setOnClickListener { upOrNext(true) }
        mView?.findViewById<TextView>(R.id.next)?.setOnClickListener { upOrNext(false) }
        // Showing the dialog before starting the reader keeps the UI blocked for the whole read;
        // this layout is only visible when animalStatus is 2.
        mView?.findViewById<LinearLayout?>(R.id.layoutOxy)?.setOnClickListener {
            alertDialog?.show()
            RFIDService.start()
        }
        // Registers the read callback: the dialog is closed first, then the value read is compared
        // with the record's tattoo number and the result is shown as a toast.
        RFIDService.createRfid(requireContext()) {
            alertDialog!!.dismiss()
            // Plain string equality; a null bean or tattoo number never matches a non-null read,
            // so the mismatch toast appears.
            if (mBean?.bottom?.last()?.animalTattooNumber == it) {
                CustomToast.showToast(activity, "纹身号信息匹配")
            } else {
                CustomToast.showToast(activity, "纹身号信息不匹配")
            }
        }
    }

    /**
     * Moves the selection one step within projectInfo.bottom, then updates the parent's
     * dailyMedicationId and calls its getData to fetch data for the new selection.
     */
    private fun upOrNext(isUp: Boolean) {
        val parent = activity as PreparationTaskDetailActivity
        if (isUp) {
            // At index 0, stepping back gives -1, so a toast is shown and nothing changes.
            if (parent.selectedAnimalIndex - 1 < 0) {
                CustomToast.showToast(parent, "已经是第一个了")
                return
            }
            parent.selectedAnimalIndex = parent.selectedAnimalIndex - 1
        } else {
            // With 3 animals and index 2, 2 + 1 = 3 >= 3, so "next" stops at the last one.
            if (parent.selectedAnimalIndex + 1 >= parent.projectInfo.bottom.size) {
                CustomToast.showToast(parent, "已经是最后一个了")
                return
            }
            parent.selectedAnimalIndex = parent.selectedAnimalIndex + 1
        }
        // Must run after the index change so the id matches the newly selected animal.
        parent.dailyMedicationId = parent.projectInfo.bottom[parent.selectedAnimalIndex].dailyMedicationId
        parent.getData()
    }

    /**
     * Fills every label from the current bean, and also writes clamped status values back into the
     * bean's bottom record.
     */
    private fun fillData() {
        mView?.let {
            val bottomData = mBean
            val animalData = bottomData?.top
            val animalBottomData = bottomData?.bottom?.last()
            val layout3 = it.findViewById<LinearLayout>(R.id.layout3)
            // animalStatus 2 or 3 hides layout3; only status 2 shows the RFID layout, so the two
            // panels can both be visible only for other statuses.
            layout3.visibility =
                if (animalBottomData?.animalStatus == 2 || animalBottomData?.animalStatus == 3) View.GONE else View.VISIBLE
            val layoutOxy = it.findViewById<LinearLayout>(R.id.layoutOxy)
            layoutOxy.visibility =
                if (animalBottomData?.animalStatus == 2) View.VISIBLE else View.GONE
            val blueText1 = it.findViewById<TextView>(R.id.blueText1)
            blueText1.text = "项目编号：${animalData?.proCode.toStr()}"
            //动物编号
            val blueText2 = it.findViewById<TextView>(R.id.blueText2)
            blueText2.text = "动物编号：${animalBottomData?.animalCode.toStr()}"
            //纹身号
            val blueText3 = it.findViewById<TextView>(R.id.blueText3)
            blueText3.text = "纹身号：${animalBottomData?.animalTattooNumber.toStr()}"
            // exeStatus 2 or 3 marks the tattoo number as a blue link; otherwise it is gray and
            // the click below does nothing.
            blueText3.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (animalData?.exeStatus == 2 || animalData?.exeStatus == 3) R.color.color_blue else R.color.color_gray1
                )
            )
            // The click checks the same exeStatus rule again, then opens the location list for
            // this tattoo number.
            blueText3.setOnClickListener {
                if (animalData?.exeStatus == 2 || animalData?.exeStatus == 3) {
                    val intent = Intent()
                    intent.setClass(requireContext(), AnimalLocationInfoListActivity::class.java)
                    intent.putExtra("tattoo", animalBottomData?.animalTattooNumber)
                    startActivity(intent)
                }
            }
            //预计开展日期
            val blueText4 = it.findViewById<TextView>(R.id.blueText4)
            blueText4.text = "预计开展日期：${animalData?.startTime.toStr()}"
            //预计结束日期
            val blueText5 = it.findViewById<TextView>(R.id.blueText5)
            blueText5.text = "预计结束日期：${animalData?.endTime.toStr()}"
            //体重限制
            val blueText6 = it.findViewById<TextView>(R.id.blueText6)
            blueText6.text = "体重限制/kg：${animalData?.weightLimit ?: "-"}"
            //参考体重
            val blueText7 = it.findViewById<TextView>(R.id.blueText7)
            blueText7.text = "参考体重/kg：${animalBottomData?.referenceWeight ?: "-"}"
            //房间号
            val text11 = it.findViewById<TextView>(R.id.text11)
            text11.text = "房间号：${animalBottomData?.roomName.toStr("-")}"
            //笼位号
            val text12 = it.findViewById<TextView>(R.id.text12)
            text12.text = "笼位号：${animalBottomData?.cageNo ?: "-"}"
            //性别
            val text13 = it.findViewById<TextView>(R.id.text13)
            // Only 1 and 2 have labels; null or any other value falls to the third label.
            text13.text = "性别：${
                if (animalBottomData?.sex == 1L) {
                    "雄"
                } else if (animalBottomData?.sex == 2L) {
                    "雌"
                } else {
                    "未知"
                }
            }"
            //给药方式
            val text14 = it.findViewById<TextView>(R.id.text14)
            text14.text = "给药方式：${animalBottomData?.administrationType ?: "-"}"
            //称重日期
            val text15 = it.findViewById<TextView>(R.id.text15)
            text15.text = "称重日期：${animalBottomData?.weighTime ?: "-"}"
            //作业人员
            val text16 = it.findViewById<TextView>(R.id.text16)
            text16.text = "作业人员：${animalData?.operatorName ?: "-"}"
            //备注
            val text17 = it.findViewById<TextView>(R.id.text17)
            text17.text = "备注：${animalBottomData?.remark ?: "-"}"

            // Status colors indexed by status - 1: status 1 gives color_gray2, 2 gives
            // color_check_red, 3 gives color_main_gray. Before the lookups below, the five status
            // fields are modified in place on the bean, so any value of 0 or less becomes 1 and
            // persists in mBean.
            var colorList = arrayListOf(
                R.color.color_gray2,
                R.color.color_check_red,
                R.color.color_main_gray
            );

            //新陈代谢药物
            animalBottomData?.takeIf { it.metabolism.toInt() <= 0 }
                ?.apply { metabolism = 1 }
            //禁食
            animalBottomData?.takeIf { it.isFasting.toInt() <= 0 }
                ?.apply { isFasting = 1 }
            //特殊禁饮
            animalBottomData?.takeIf { it.specialFasting.toInt() <= 0 }
                ?.apply { specialFasting = 1 }
            //饲料加药
            animalBottomData?.takeIf { it.feedMedine.toInt() <= 0 }
                ?.apply { feedMedine = 1 }
            //增补饲料
            animalBottomData?.takeIf { it.feedFood.toInt() <= 0 }
                ?.apply { feedFood = 1 }


            // Each item shows its text in one view and its status color in a separate view
            val text18 = it.findViewById<TextView>(R.id.text18)
            // Each Bg view only carries the background color; its paired text view carries the
            // label.
            val text18Bg = it.findViewById<TextView>(R.id.text18Bg)
            val text19 = it.findViewById<TextView>(R.id.text19)
            val text19Bg = it.findViewById<TextView>(R.id.text19Bg)
            val text20 = it.findViewById<TextView>(R.id.text20)
            val text20Bg = it.findViewById<TextView>(R.id.text20Bg)
            val text21 = it.findViewById<TextView>(R.id.text21)
            val text21Bg = it.findViewById<TextView>(R.id.text21Bg)
            val text22 = it.findViewById<TextView>(R.id.text22)
            val text22Bg = it.findViewById<TextView>(R.id.text22Bg)

            //新陈代谢药物
            val text18Str =
                if (animalBottomData?.enableMetabolism == 1L) animalBottomData?.metabolismForm else "否"
            text18.text = text18Str
            // With metabolism 2 the index is 1, which is color_check_red. When the record is null,
            // the fallback 1 gives index 0, which is gray.
            val text18Color = colorList[(animalBottomData?.metabolism?.toInt() ?: 1) - 1]
            text18Bg.setBackgroundColor(ContextCompat.getColor(requireActivity(), text18Color))

            //禁食
            val text19Str =
                if (animalBottomData?.enableFasting == 1L) animalBottomData?.fastingForm else "否"
            // When the fasting feature is not enabled, the fixed "no" label is shown in place of
            // fastingForm.
            text19.text = text19Str
            val text19Color = colorList[(animalBottomData?.isFasting?.toInt() ?: 1) - 1]
            text19Bg.setBackgroundColor(ContextCompat.getColor(requireActivity(), text19Color))

            //特殊禁饮
            val text20Str =
                if (animalBottomData?.enableSpecialFasting == 1L) animalBottomData?.specialFastingForm else "否"
            text20.text = text20Str
            val text20Color = colorList[(animalBottomData?.specialFasting?.toInt() ?: 1) - 1]
            text20Bg.setBackgroundColor(ContextCompat.getColor(requireActivity(), text20Color))

            //饲料加药
            val text21Str =
                if (animalBottomData?.enableFeedMedine == 1L) animalBottomData?.feedMedineForm else "否"
            text21.text = text21Str
            val text21Color = colorList[(animalBottomData?.feedMedine?.toInt() ?: 1) - 1]
            text21Bg.setBackgroundColor(ContextCompat.getColor(requireActivity(), text21Color))

            //增补饲料
            val text22Str =
                if (animalBottomData?.enableFeedFood == 1L) "是" else "否"
            // Unlike the other four items, supplementary feed shows only a yes/no label and no
            // form text.
            text22.text = text22Str
            val text22Color = colorList[(animalBottomData?.feedFood?.toInt() ?: 1) - 1]
            text22Bg.setBackgroundColor(ContextCompat.getColor(requireActivity(), text22Color))
        }
    }

    /**
     * Sticky delivery means the last posted event reaches this fragment as soon as it registers,
     * so data posted before the view existed still fills it. MAIN keeps the view updates on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPreparationTaskEvent(event: PreparationTaskActivity.PreparationTaskEvent) {
        if (event.type == PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData) {
            Log.e("TAG", "onPreparationTaskEvent: 准备任务详情数据刷新")
            // Other event types are ignored; only a reload replaces the bean and redraws.
            mBean = event.bean
            fillData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens after the view exists, so the sticky event's fillData finds mView
        // set. The guard avoids registering twice if the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only in onDestroy, so events can still arrive between view destruction and
        // fragment destruction.
        EventBus.getDefault().unregister(this)
    }
}
