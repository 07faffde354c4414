/*
 * Fills a four-column row layout from each ChartListCellBean: BaseQuickAdapter inflates the row
 * and calls convert on every bind, and convert paints all four cells white before writing the
 * bean's four texts in order.
 */
package com.veldevel.neteasevisualization.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.ChartListCellBean;

import java.util.List;

public class ChartListCellAdapter extends BaseQuickAdapter<ChartListCellBean, BaseViewHolder> {

    public ChartListCellAdapter(List<ChartListCellBean> list) {
        super(R.layout.chart_list_cell, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartListCellBean item) {
        // White is set on every bind, so a reused row shows a white background whatever its cells
        // held before.
        helper.setBackgroundColor(R.id.textView1,Color.WHITE)
                .setBackgroundColor(R.id.textView2,Color.WHITE)
                .setBackgroundColor(R.id.textView3,Color.WHITE)
                .setBackgroundColor(R.id.textView4,Color.WHITE);
        helper.setText(R.id.textView1,item.getText1())
                .setText(R.id.textView2,item.getText2())
                .setText(R.id.textView3,item.getText3())
                .setText(R.id.textView4,item.getText4());
    }

}
