/*
 * Binds production-order progress rows from ReportProcessBean, with paging support through
 * LoadMoreModule. Each row shows a progress ring, order codes, times and a state label. The label
 * and its background both come from the order-state code: the label by array index and the
 * background through getOrderStateBackground. A null state displays the label at index 0, while
 * getOrderStateBackground returns the blue background for null.
 */
package com.veldevel.visualization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.ReportProcessBean;
import com.veldevel.visualization.util.ToolUtils;
import com.veldevel.visualization.widget.CircleProgressBarWithNumber;

import java.util.List;

/**
 * 任务状态页面
 */
public class ReportProcessAdapter extends BaseQuickAdapter<ReportProcessBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Indexed directly by the order-state code, in the same order as the cases in
     * getOrderStateBackground; index 9 is the unknown label.
     */
    private final String[] state = {"生产中", "已完成", "部分完成", "已关闭", "已排产", "未排产", "已取消", "部分排产", "已延期", "未知"};

    public ReportProcessAdapter(List<ReportProcessBean> data) {
        super(R.layout.item_report_process, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportProcessBean item) {
        // A null state falls back to 0, so it shows the first label.
        int status = item.getOrderState() != null ? item.getOrderState() : 0;
        CircleProgressBarWithNumber progressBar = helper.getView(R.id.report_process_percent_new);
        // intValue drops any fraction, so a ratio of 66.7 draws as 66.
        progressBar.setProgress(item.getProcessRatio().intValue());
        // The postpone tag shows only when the order is postponed and its state is not 2, so a
        // postponed order in state 2 hides it.
        helper.setText(R.id.report_process_name, item.getOrderCode() + "")
                .setText(R.id.report_process_dismantle, "拆解度: " + item.getDisassemblyRatio() + "%")
                .setText(R.id.report_process_produce_order, "生产单号: " + ToolUtils.checkNullOrEmpty(item.getProductionOrderCode()))
                .setText(R.id.report_process_order_time, "下单时间: " + ToolUtils.getTime(item.getOrderTime()))
                .setText(R.id.report_process_deliver_time, "交付时间: " + ToolUtils.getTime(item.getDeliverTime()))
                .setVisible(R.id.report_process_state_type, (item.isPostpone() && status != 2))
                .setText(R.id.report_process_state, state[status])
                .setBackgroundResource(R.id.report_process_state, getOrderStateBackground(item));
    }

    /**
     * 根据状态背景设置
     *
     * @param item 当前条目
     * @return 状态背景id
     */
    private int getOrderStateBackground(ReportProcessBean item) {
        // The null case is handled first because the unboxing on the next line would fail on null.
        if (item.getOrderState() == null) {
            return R.drawable.common_left_corner_blue_bg;
        }
        int type = item.getOrderState();
        // Several codes share a drawable: 0 and 4 are gray, 1 and 6 use the green corner, 2 alone
        // uses the left green corner, and the rest are blue.
        switch (type) {
            // 生产中
            case 0:
                return R.drawable.common_left_corner_gray_bg;
            // 已完成
            case 1:
                return R.drawable.common_green_corner_bg;
            // 部分完成
            case 2:
                return R.drawable.common_left_corner_green_bg;
            // 已关闭
            case 3:
                return R.drawable.common_left_corner_blue_bg;
            // 已排产
            case 4:
                return R.drawable.common_left_corner_gray_bg;
            // 未排产
            case 5:
                return R.drawable.common_left_corner_blue_bg;
            // 已取消
            case 6:
                return R.drawable.common_green_corner_bg;
            // 部分排产
            case 7:
                return R.drawable.common_left_corner_blue_bg;
            // 已延期
            case 8:
                return R.drawable.common_left_corner_blue_bg;
            // 未知
            default:
                return R.drawable.common_left_corner_blue_bg;
        }
    }
}
