/*
 * Shows production order progress rows, with load-more paging support from LoadMoreModule. convert
 * draws the progress ratio in a circular bar. It also writes the order code, disassembly ratio,
 * production order code, and formatted order and delivery times. The state label takes its text
 * from an index into the state array and its background from getOrderStateBackground.
 */
package com.veldevel.neteasevisualization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.ReportProcessBean;
import com.veldevel.neteasevisualization.util.ToolUtils;
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

import java.util.List;

public class ReportProcessAdapter extends BaseQuickAdapter<ReportProcessBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Indexed directly by order state, and a null state counts as 0 and gets the first label. For
     * example, state 2 shows the partly-done label.
     */
    private final String[] state = {"生产中","已完成","部分完成","已关闭","已排产","未排产","已取消","部分排产","已延期","未知"};

    public ReportProcessAdapter(List<ReportProcessBean> list) {
        super(R.layout.item_report_process, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportProcessBean item) {
        int orderState = item.getOrderState() != null ? item.getOrderState() : 0;

        CircleProgressBarWithNumber circleProgress = helper.getView(R.id.report_process_percent_new);
        // intValue drops any fraction of the ratio before it reaches the progress bar.
        circleProgress.setProgress(item.getProcessRatio().intValue());

        helper.setText(R.id.report_process_name, "" + item.getOrderCode())
                .setText(R.id.report_process_dismantle, "拆解度: "+item.getDisassemblyRatio()+"%")
                .setText(R.id.report_process_produce_order, "生产单号: "+ ToolUtils.checkNullOrEmpty(item.getProductionOrderCode()))
                .setText(R.id.report_process_order_time, "下单时间: "+ToolUtils.getTime(item.getOrderTime()))
                .setText(R.id.report_process_deliver_time, "交付时间: "+ToolUtils.getTime(item.getDeliverTime()))
                .setVisible(R.id.report_process_state_type, item.isPostpone() && orderState != 2) // 部分完成是2
                .setText(R.id.report_process_state, state[orderState])
                .setBackgroundResource(R.id.report_process_state, getOrderStateBackground(item));
    }

    /**
     * A null state gets gray. States 0 and 4 are green, 1 and 6 are blue, 2 is red, and any other
     * value is gray.
     */
    private int getOrderStateBackground(ReportProcessBean item){
        if (item.getOrderState() == null)
            return R.drawable.common_left_corner_gray_bg;
        else {
            switch (item.getOrderState()){
                case 4:
                    return R.drawable.common_left_corner_green_bg;
                case 0:
                    return R.drawable.common_left_corner_green_bg;
                case 1:
                case 6:
                    return R.drawable.common_left_corner_blue_bg;
                case 2:
                    return R.drawable.common_left_corner_red_bg;
                default:
                    return R.drawable.common_left_corner_gray_bg;
            }
        }
    }
}
