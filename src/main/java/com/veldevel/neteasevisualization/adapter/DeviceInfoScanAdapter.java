/*
 * Lists device work records in a table whose first row is a header. At layout position 0, convert
 * writes fixed column titles in black and ignores that item. Every other position gets its planned
 * and actual executors, a status label and its creation time, all in gray. The status label
 * depends on the item's type, because type 0 and other types use different numeric status scales.
 * Null or empty fields show a placeholder text instead.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

public class DeviceInfoScanAdapter extends BaseQuickAdapter<DeviceMaintainAndRepairInfo, DeviceInfoScanAdapter.DeviceInfoScanViewHolder> {

    /**
     * Only the first three type-0 codes have constants, and codes 3 and 4 are compared as
     * literals. The label shown for each code comes from the branches in convert, not from these
     * names.
     */
    private static final int WORK_ORDER_UN_START = 0;
    private static final int WORK_ORDER_FINISHED = 1;
    private static final int WORK_ORDER_EXECUTING = 2;

    private final Context context;

    public DeviceInfoScanAdapter(Context context, List<DeviceMaintainAndRepairInfo> list) {
        super(R.layout.item_device_info_scan,list);

        this.context = context;
    }

    @Override
    protected void convert(DeviceInfoScanViewHolder helper, DeviceMaintainAndRepairInfo item) {
        // Position 0 is always drawn as the header regardless of its data, so the item at index 0
        // never appears as a record.
        if (helper.getLayoutPosition() == 0){
            helper.time.setText("创建时间");
            // Colors are set in both branches because a holder reused between header and data rows
            // would otherwise keep the other branch's color.
            helper.time.setTextColor(context.getResources().getColor(R.color.color_black));

            helper.state.setText("状态");
            helper.state.setTextColor(context.getResources().getColor(R.color.color_black));

            helper.person.setText("计划执行人");
            helper.person.setTextColor(context.getResources().getColor(R.color.color_black));

            helper.person1.setText("实际执行人");
            helper.person1.setTextColor(context.getResources().getColor(R.color.color_black));
        }else {
            helper.person.setText(ToolUtils.checkNullOrEmpty(item.getPlanExecuteUserNameJoin(),"暂无"));
            helper.person1.setText(ToolUtils.checkNullOrEmpty(item.getExecuteUserNameJoin(),"暂无"));

            // The status is boxed, so it is checked for null before unboxing to int.
            if (item.getOrderStatus()==null) {
                helper.state.setText("暂无");
            }else {
                int orderState = item.getOrderStatus();
                // Type 0 uses codes 0 to 4 and other types use codes 1 to 8. For example, status 2
                // reads as paused for type 0 but as executing for any other type.
                if(item.getType()==0){
                    if (orderState == WORK_ORDER_UN_START) {
                        helper.state.setText("未开始");
                    }else if (orderState == WORK_ORDER_FINISHED) {
                        helper.state.setText("执行中");
                    }else if (orderState == WORK_ORDER_EXECUTING) {
                        helper.state.setText("暂停中");
                    }else if (orderState == 3) {
                        helper.state.setText("已完成");
                    }else if (orderState == 4) {
                        helper.state.setText("已关闭");
                    }else {
                        // Any code outside the scale shows a dash.
                        helper.state.setText("--");
                    }
                }else{
                    if (orderState == 1) {
                        helper.state.setText("未开始");
                    }else if (orderState == 2) {
                        helper.state.setText("执行中");
                    }else if (orderState == 3) {
                        helper.state.setText("暂停中");
                    }else if (orderState == 4) {
                        helper.state.setText("待审核");
                    }else if (orderState == 5) {
                        helper.state.setText("审核中");
                    }else if (orderState == 6) {
                        helper.state.setText("被驳回");
                    }else if (orderState == 7) {
                        helper.state.setText("已完成");
                    }else if (orderState == 8) {
                        helper.state.setText("已关闭");
                    }else {
                        helper.state.setText("--");
                    }
                }
            }

            if (item.getCreateTime() == null){
                helper.time.setText("暂无");
            }else {
                // Null creation times are caught above, so only a present value reaches
                // ToolUtils.getTime2Second.
                helper.time.setText(ToolUtils.getTime2Second(item.getCreateTime()));
            }


            // Data rows reset all four colors to gray, undoing the black left behind if this
            // holder last showed the header.
            helper.person.setTextColor(context.getResources().getColor(R.color.color_gray2));
            helper.person1.setTextColor(context.getResources().getColor(R.color.color_gray2));
            helper.state.setTextColor(context.getResources().getColor(R.color.color_gray2));
            helper.time.setTextColor(context.getResources().getColor(R.color.color_gray2));
        }
    }

    /**
     * Holds the four text cells, looked up once when the row view is created.
     */
    static class DeviceInfoScanViewHolder extends BaseViewHolder {
        final TextView time;
        final TextView person;
        final TextView person1;
        final TextView state;
        public DeviceInfoScanViewHolder(View view){
            super(view);
            time = view.findViewById(R.id.item_device_scan_time);
            person = view.findViewById(R.id.item_device_scan_person);
            person1 = view.findViewById(R.id.item_device_scan_person1);
            state = view.findViewById(R.id.item_device_scan_state);
        }
    }
}
