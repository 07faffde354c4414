/*
 * Handles the broadcast sent when a push notification is clicked. It first aborts the broadcast
 * and lazily builds a MessagePresenter. For the "nca" action it then reads three extras: the
 * message id, a flag and a related record id. It asks the presenter to mark the message read and
 * starts the screen that the flag selects, passing the related id. The presenter reports the read
 * result back through resultHasRead, which only logs. A flag matching no branch starts nothing.
 */
package com.veldevel.visualization.push.pomelo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.veldevel.visualization.activity.ErrorDetailActivity
import com.veldevel.visualization.activity.MaintainOrderOperationActivity
import com.veldevel.visualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.visualization.activity.NewMainPageActivity
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity
import com.veldevel.visualization.activity.QCTaskDetailNewActivity
import com.veldevel.visualization.activity.RepairOrderDetailActivity
import com.veldevel.visualization.activity.ReportProcessActivity
import com.veldevel.visualization.activity.ToolRepairOrderDetailActivity
import com.veldevel.visualization.bean.MessageBean
import com.veldevel.visualization.interfaces.IMessageView
import com.veldevel.visualization.presenter.MessagePresenter

/**
 * Implements IMessageView so the presenter can report back to this receiver. Only resultHasRead
 * acts on the reply.
 */
class MessageNotificationClickedBroadcastReceiver: BroadcastReceiver(), IMessageView {

    /**
     * Built on the first onReceive and reused by later calls on the same receiver instance.
     */
    private var presenter: MessagePresenter? = null

    companion object{
        const val TAG = "broadcast receiver"
        /**
         * Only intents with this action are routed. Any other action still aborts the broadcast
         * and creates the presenter, then returns.
         */
        const val NOTIFICATION_CLICK_ACTION = "nca"
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.e(TAG, "======receive broadcast")

        // Stops lower-priority receivers from getting the broadcast. This only takes effect when
        // the broadcast is ordered.
        abortBroadcast()

        if(presenter == null){
            // Requires a non-null context. A null one throws here, before the action is checked.
            presenter = MessagePresenter(context!!, this)
        }

        if(intent?.action == NOTIFICATION_CLICK_ACTION){

            // Missing extras default to -1. A flag of -1 matches no branch, but the read request
            // below is still sent, with whatever messageId was read.
            val messageId = intent.getLongExtra("messageId", -1)
            val messageFlag = intent.getIntExtra("messageRFlag", -1)
            val messageCId = intent.getLongExtra("messageRId", -1)
            Log.e(TAG, "===get message id ${messageId} message flag ${messageFlag} message r id ${messageCId}")

            // 将该条消息置为已读
            presenter?.requestReadMessage(messageId)
            // The flag picks the target screen and extras. For example, flag 5 with messageRId 42
            // opens RepairOrderDetailActivity with orderId 42 and orderPurpose 32. Several flags
            // share a target but differ in extras.
            when(messageFlag){
                0, 1, 17 ->{
                    val intent1 = Intent()
                    intent1.setClass(context!!,ProductionTaskListDetailActivity().javaClass)
                    // This context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                    // to start an activity from one; without it startActivity throws.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The id is stored as a Long, so the target must read it with getLongExtra.
                    intent1.putExtra("id",messageCId)
                    context.startActivity(intent1)
                }
                2 ->{
                    val intent1 = Intent()
                    intent1.setClass(context!!, QCTaskDetailNewActivity::class.java)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.putExtra("id", messageCId)
                    context.startActivity(intent1)
                }
                3, 12 ->{
                    val intent1 = Intent()
                    intent1.setClass(context!!,MaintainOrderOperationActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.putExtra("orderId",messageCId)
                    // Opens the order with status 0, and needCheckUserId asks the screen to
                    // compare the current user with the operator.
                    intent1.putExtra("orderStatus",0)
                    //表示需要比较操作人
                    intent1.putExtra("needCheckUserId",true)
                    context.startActivity(intent1)
                }
                4, 13 ->{
                    // This local intent shadows the onReceive parameter for the rest of the
                    // branch.
                    val intent =  Intent()
                    intent.setClass(context!!, RepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId", messageCId)
                    // The orderPurpose code differs by flag: 4 and 13 give 20, 5 gives 32, 6 gives
                    // 22, 7 gives 21 and 25 gives 19. All of them pass orderId as a Long.
                    intent.putExtra("orderPurpose", 20)
                    context.startActivity(intent)
                }
                5 ->{
                    val intent =  Intent()
                    intent.setClass(context!!, RepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId", messageCId)
                    intent.putExtra("orderPurpose", 32)
                    context.startActivity(intent)
                }
                6 ->{
                    val intent =  Intent()
                    intent.setClass(context!!, RepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId", messageCId)
                    intent.putExtra("orderPurpose", 22)
                    context.startActivity(intent)
                }
                7 ->{
                    val intent =  Intent()
                    intent.setClass(context!!, RepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId", messageCId)
                    intent.putExtra("orderPurpose", 21)
                    context.startActivity(intent)
                }
                8, 18 ->{
                    val intent1= Intent()
                    intent1.setClass(context!!,ErrorDetailActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The flag itself is passed so the detail screen can tell flag 8 from flag 18.
                    intent1.putExtra("flag", messageFlag)
                    intent1.putExtra("id",messageCId)
                    context.startActivity(intent1)
                }
                9, 14 ->{
                    val intent1 = Intent()
                    // Flags 9 and 14, 10, 11 and 15, 16, 33 and 34 all open NewMainPageActivity
                    // with no extras. CLEAR_TOP with SINGLE_TOP makes an existing instance in the
                    // task receive onNewIntent, after the activities above it are closed.
                    intent1.setClass(context!!,NewMainPageActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                }
                10, 11, 15 ->{
                    val intent1 = Intent()
                    intent1.setClass(context!!,NewMainPageActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                }
                16 ->{
                    val intent1 = Intent()
                    intent1.setClass(context!!,NewMainPageActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                }
                //跳转到上报执行过程页面
                23 ->{
                    // Flag 23 opens the report screen with no extras, so the related id is not
                    // passed on.
                    val vIntent = Intent().apply {
                        setClass(context!!,ReportProcessActivity::class.java)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context!!.startActivity(vIntent)
                }
                25 ->{
                    val intent =  Intent()
                    intent.setClass(context!!, RepairOrderDetailActivity::class.java)
                    // Flag 25 opens the repair order screen with orderPurpose 19.
                    intent.putExtra("orderId",messageCId)
                    intent.putExtra("orderPurpose", 19)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                //模具维护工单，跳转到详情页
                26->{
                    // These intents add NEW_TASK like the other branches, since they start from
                    // the receiver's context.
                    val vIntent = Intent().apply {
                        // Flag 26 passes id as a Long with workOrderType 0. Flag 31 opens the same
                        // screen and type but passes id as an Int, so the target must read the
                        // matching type or it gets the default.
                        setClass(context!!,MouldMaintenanceDetailActivity().javaClass)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("id",messageCId)
                        putExtra("workOrderType", 0)
                    }
                    context!!.startActivity(vIntent)
                }
                //模具维护工单，跳转到详情页
                27->{
                    val vIntent = Intent().apply {
                        setClass(context!!,MouldMaintenanceDetailActivity().javaClass)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Flag 27 passes id as an Int with workOrderType 1. toInt keeps the low 32
                        // bits, so ids beyond Int range wrap.
                        putExtra("id",messageCId.toInt())
                        putExtra("workOrderType", 1)
                    }
                    context!!.startActivity(vIntent)
                }
                28 -> {
                    val intent =  Intent()
                    // Flags 28 and 32 both use orderPurpose 32, but 28 sends orderId as an Int and
                    // 32 sends it as a Long.
                    intent.setClass(context!!, ToolRepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId",messageCId.toInt())
                    intent.putExtra("orderPurpose", 32)
                    context.startActivity(intent)
                }
                29 -> {
                    val intent =  Intent()
                    intent.setClass(context!!, ToolRepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Flags 29 and 30 send orderId as a Long, with orderPurpose 19 and 21.
                    intent.putExtra("orderId",messageCId)
                    intent.putExtra("orderPurpose", 19)
                    context.startActivity(intent)
                }
                30 -> {
                    val intent =  Intent()
                    intent.setClass(context!!, ToolRepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId",messageCId)
                    intent.putExtra("orderPurpose", 21)
                    context.startActivity(intent)
                }
                31 -> {
                    val vIntent = Intent().apply {
                        setClass(context!!,MouldMaintenanceDetailActivity().javaClass)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("id",messageCId.toInt())
                        putExtra("workOrderType", 0)
                    }
                    context!!.startActivity(vIntent)
                }
                32 -> {
                    val intent =  Intent()
                    intent.setClass(context!!, ToolRepairOrderDetailActivity().javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("orderId",messageCId)
                    intent.putExtra("orderPurpose", 32)
                    context.startActivity(intent)
                }
                33 -> {
                    val intent1 = Intent()
                    intent1.setClass(context!!,NewMainPageActivity().javaClass)
                    // Flags 33 and 34 use the same main-page routing as 9 to 16.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // addFlags ORs the bits, so adding them in a different order gives the same
                    // result as the other main-page branches.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(intent1)
                }
                34 -> {
                    val intent1 = Intent()
                    intent1.setClass(context!!,NewMainPageActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                }
                35 -> {
                    val intent1 = Intent()
                    // Flag 35 uses the same routing and extras as flags 0, 1 and 17.
                    intent1.setClass(context!!,ProductionTaskListDetailActivity().javaClass)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.putExtra("id",messageCId)
                    context.startActivity(intent1)
                }
            }
        }
    }

    /**
     * Left empty: this receiver only uses the presenter to mark a message read.
     */
    override fun resultMessageList(
        isSuccess: Boolean,
        list: MutableList<MessageBean>?,
        count: Int,
        message: String
    ) {

    }

    /**
     * The outcome is only logged. message is ignored and a failed read request is not retried.
     */
    override fun resultHasRead(isSuccess: Boolean, message: String) {
        if( isSuccess ){
            Log.e(TAG, "===message has set read by br")
        }else{
            Log.e(TAG, "===message set read by br failed")
        }
    }

    /**
     * Left empty, since this receiver never asks for all messages to be marked read.
     */
    override fun resultHasAllRead(isSuccess: Boolean, message: String) {

    }
}
