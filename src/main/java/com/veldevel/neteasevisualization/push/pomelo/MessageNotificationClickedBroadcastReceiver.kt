/*
 * Handles taps on push notifications that arrive as a broadcast with action
 * NOTIFICATION_CLICK_ACTION. onReceive reads messageId, messageRFlag and messageRId from the
 * intent and asks a lazily created MessagePresenter to mark messageId as read. It then uses the
 * flag to choose which activity to open, passing messageRId under the extra key and type that
 * screen uses. The receiver also acts as the presenter's IMessageView, and it only logs or ignores
 * those callbacks. Unknown flags open nothing, including the -1 default for a missing flag, but
 * the read request is still sent.
 */
package com.veldevel.neteasevisualization.push.pomelo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.veldevel.neteasevisualization.activity.AbnormalListActivity
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity
import com.veldevel.neteasevisualization.activity.MaintainOrderOperationActivity
import com.veldevel.neteasevisualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.neteasevisualization.activity.NewMainPageActivity
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity
import com.veldevel.neteasevisualization.activity.ReportProcessActivity
import com.veldevel.neteasevisualization.activity.ToolRepairOrderDetailActivity
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.interfaces.IMessageView
import com.veldevel.neteasevisualization.presenter.MessagePresenter

/**
 * 消息通知被点击后的广播接收处理器
 */
class MessageNotificationClickedBroadcastReceiver : BroadcastReceiver() , IMessageView {

    /**
     * Senders must use NOTIFICATION_CLICK_ACTION as the intent action. With any other action,
     * onReceive only aborts the broadcast and creates the presenter.
     */
    companion object {
        // 通知点击的广播动作
        const val NOTIFICATION_CLICK_ACTION = "nca"

        /**
         * Log tag shared by every log call in this receiver.
         */
        const val TAG = "broadcast receiver"
    }

    /**
     * Built with the Context of the first broadcast this instance handles and reused after that.
     * Android creates a new instance for each broadcast to a manifest-declared receiver, so for
     * such a receiver this field starts out null every time.
     */
    private var presenter:MessagePresenter? = null

    /**
     * Expects a non-null context, because the presenter creation and every branch use context!!.
     * abortBroadcast runs before the action check, so in an ordered broadcast no lower-priority
     * receiver sees anything that reaches here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e(TAG, "======receive broadcast")
        // 中断广播
        this.abortBroadcast()
        if(presenter == null){
            // Passes this receiver as the presenter's IMessageView.
            presenter = MessagePresenter(context!!, this)
        }
        // 如果响应广播的动作正确
        if(intent != null && intent.action == NOTIFICATION_CLICK_ACTION){
            // 提取推送消息对应的业务id
            val messageId = intent.getLongExtra("messageId", -1)
            // getIntExtra and getLongExtra return the given -1 when the key is missing or was
            // stored with another type. For example, a messageRFlag put as a Long reads back as -1
            // and falls to else.
            val messageFlag = intent.getIntExtra("messageRFlag", -1)
            // A missing messageRId is still forwarded to the target screen, as -1.
            val messageRId = intent.getLongExtra("messageRId", -1)
            Log.e(TAG, "===get message id $messageId message flag $messageFlag message r id $messageRId")
            // 设置已读
            presenter?.requestReadMessage(messageId)
            // 设置跳转逻辑
            when(messageFlag){
                // Each branch builds an explicit Intent. NEW_TASK is required because
                // startActivity is called on a receiver Context, which is not an Activity. Flags
                // 0, 1 and 17 open the production task detail with the record id under "id" as a
                // Long.
                0,1,17 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ProductionTaskListDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId)
                    context.startActivity(intentJump)
                }
                // QC task detail, with the record id under "id" as a Long.
                2 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewQcTaskDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId)
                    context.startActivity(intentJump)
                }
                // Maintenance order operation screen, with orderId, orderStatus fixed at 0 and
                // needCheckUserId set to true.
                3,12 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, MaintainOrderOperationActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderStatus", 0)
                    intentJump.putExtra("needCheckUserId", true)
                    context.startActivity(intentJump)
                }
                // Flags 4 to 7, 13 and 25 all open RepairOrderDetailActivity with orderId as a
                // Long and differ only in orderPurpose: 4 and 13 send 20, 5 sends 32, 6 sends 22,
                // 7 sends 21, and 25 sends 19.
                4,13 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, RepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 20)
                    context.startActivity(intentJump)
                }
                5 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, RepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 32)
                    context.startActivity(intentJump)
                }
                6 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, RepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 22)
                    context.startActivity(intentJump)
                }
                7 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, RepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 21)
                    context.startActivity(intentJump)
                }
                // Unlike the other branches, the triggering flag itself (8 or 18) is forwarded
                // under "flag" together with the id.
                8, 18 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ErrorDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("flag", messageFlag)
                    intentJump.putExtra("id", messageRId)
                    context.startActivity(intentJump)
                }
                // These branches bring the main page forward without a record id. CLEAR_TOP with
                // SINGLE_TOP finishes any activities above an existing NewMainPageActivity and
                // delivers the intent to that instance through onNewIntent. If no instance exists,
                // a new one is created.
                9,14 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewMainPageActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                10,11,15 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewMainPageActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                16 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewMainPageActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                // The report process screen opens with no extras, so messageRId is not used here.
                23 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ReportProcessActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                // Extras are added before the flags here, which does not change the resulting
                // intent.
                25 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, RepairOrderDetailActivity::class.java)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 19)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                // Mould maintenance detail with workOrderType 1. The id is sent as an Int, and
                // toInt keeps only the low 32 bits: 4294967297L becomes 1, while the -1 default
                // stays -1.
                27 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, MouldMaintenanceDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId.toInt())
                    intentJump.putExtra("workOrderType", 1)
                    context.startActivity(intentJump)
                }
                // Same screen with workOrderType 0, but here "id" is sent as a Long. Extras keep
                // their type, so this value and the Int sent by flags 27 and 31 are read back by
                // different getters.
                26 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, MouldMaintenanceDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId)
                    intentJump.putExtra("workOrderType", 0)
                    context.startActivity(intentJump)
                }
                // Same as flag 26 except that the id is narrowed to Int.
                31 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, MouldMaintenanceDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId.toInt())
                    intentJump.putExtra("workOrderType", 0)
                    context.startActivity(intentJump)
                }
                // Tool repair order detail. Flags 28, 29, 30 and 32 differ in orderPurpose: 28 and
                // 32 send 32, 29 sends 19, and 30 sends 21. Only flag 28 narrows orderId to Int.
                28 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ToolRepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId.toInt())
                    intentJump.putExtra("orderPurpose", 32)
                    context.startActivity(intentJump)
                }
                30 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ToolRepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 21)
                    context.startActivity(intentJump)
                }
                29 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ToolRepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 19)
                    context.startActivity(intentJump)
                }
                32 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ToolRepairOrderDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("orderId", messageRId)
                    intentJump.putExtra("orderPurpose", 32)
                    context.startActivity(intentJump)
                }
                // Like 9 to 16, flags 33 and 34 add NEW_TASK when starting from the
                // receiver context.
                33 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewMainPageActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                // Abnormal list opened on tabType 1, with no record id.
                38 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, AbnormalListActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("tabType", 1)
                    context.startActivity(intentJump)
                }
                // Flag 35 opens production task detail with NEW_TASK, like flags 0, 1 and 17.
                35 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, ProductionTaskListDetailActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentJump.putExtra("id", messageRId)
                    context.startActivity(intentJump)
                }
                // Same main-page intent as flag 33.
                34 ->{
                    val intentJump = Intent()
                    intentJump.setClass(context!!, NewMainPageActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intentJump)
                }
                else ->{

                }
            }
        }
    }

    /**
     * This receiver only calls requestReadMessage on the presenter, so a list result has nothing
     * to update.
     */
    override fun resultMessageList(
        isResultSuccess: Boolean,
        messageList: List<MessageBean>?,
        allCount: Int,
        message: String
    ) {
        // ignore the message list in br
    }

    /**
     * Only logs whether marking the message as read succeeded. The message text is not used and a
     * failure is not retried.
     */
    override fun resultHasRead(isResultSuccess: Boolean, message: String) {
        if(isResultSuccess) Log.e(TAG, "===message has set read by br")
        else Log.e(TAG, "===message set read by br failed")
    }

    /**
     * Ignored, because this receiver never asks for all messages to be marked as read.
     */
    override fun resultHasAllRead(isResultSuccess: Boolean, message: String) {
        // ignore the set-all-read in br
    }

}
