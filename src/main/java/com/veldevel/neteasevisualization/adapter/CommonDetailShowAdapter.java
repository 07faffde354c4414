/*
 * Shows key/value rows in a RecyclerView, each with an optional divider line. The layout chosen at
 * construction decides whether values sit on the right. onBindViewHolder reads the bean at each
 * position. Rows marked clickable get blue value text that reports their position to the single
 * listener set through setListener. setList swaps the whole backing list and redraws every row.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.CommonDetailShowBean;

import java.util.List;

public class CommonDetailShowAdapter extends RecyclerView.Adapter<CommonDetailShowAdapter.CommonDetailShowViewHolder> {

    private final Context context;
    /**
     * Not final because setList replaces it; getItemCount reads its size, so it must not be null.
     */
    private List<CommonDetailShowBean> list;
    private final LayoutInflater inflater;
    //点击事件监听
    private OnCommonItemClickListener listener;

    // 值的内容靠右对齐
    private final boolean valueAlignRight;

    public CommonDetailShowAdapter(Context context, List<CommonDetailShowBean> list){
        this(context, list, false);
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public CommonDetailShowAdapter(Context context, List<CommonDetailShowBean> list, Boolean valueAlignRight) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.valueAlignRight = valueAlignRight;
    }

    public void setList(List<CommonDetailShowBean> list){
        this.list = list;
        // notifyDataSetChanged redraws all rows, since the new list may differ in both length and
        // content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonDetailShowAdapter.CommonDetailShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout;
        // The flag is fixed per adapter, so every row uses the same layout and viewType is
        // ignored.
        if (valueAlignRight) {
            layout = inflater.inflate(R.layout.item_common_detail_show_right_value, parent, false);
        }else {
            layout = inflater.inflate(R.layout.item_common_detail_show, parent, false);
        }
        return new CommonDetailShowViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonDetailShowViewHolder holder, int position) {
        holder.key.setText(list.get(position).getKey());
        holder.value.setText(list.get(position).getValue());

        if (list.get(position).isShowLine())
            holder.line.setVisibility(View.VISIBLE);
        else
            holder.line.setVisibility(View.GONE);

        // 对可点击项进行点击逻辑的处理
        if (list.get(position).isClickable()) {
            holder.value.setTextColor(context.getResources().getColor(R.color.color_main_blue));
            // The lambda captures position as it was at bind time. If no listener is set when the
            // click happens, the click does nothing.
            holder.value.setOnClickListener(v -> {
                if (listener !=null) {
                    listener.onClick(position);
                }
            });
        }else {
            // A non-clickable row gets its color reset and drops any click listener set on an
            // earlier bind of this holder.
            holder.value.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.value.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnCommonItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the clicked value text.
     */
    public interface OnCommonItemClickListener{
        void onClick(int pos);
    }

    /**
     * Looks up the three views once per inflated row, so binds avoid repeated findViewById calls.
     */
    static class CommonDetailShowViewHolder extends RecyclerView.ViewHolder{
        final TextView key;
        final TextView value;
        final View line;

        CommonDetailShowViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.common_detail_show_key);
            value = itemView.findViewById(R.id.common_detail_show_value);
            line = itemView.findViewById(R.id.common_detail_show_line);
        }
    }
}
