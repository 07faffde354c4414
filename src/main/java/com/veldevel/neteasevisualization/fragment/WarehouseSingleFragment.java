/*
 * Fills a detail form for one warehouse stock record from the fragment's argument Bundle, using
 * one layout for both stock-in and stock-out entries. onCreateView inflates the layout and looks
 * up the content and caption TextViews. When arguments are present, stockType decides the caption
 * texts and which time and type code are shown, and then the shared text fields are copied. With
 * no arguments the layout keeps its default text.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.ToolUtils;

public class WarehouseSingleFragment extends Fragment {
    public WarehouseSingleFragment(){
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_materiel_single, container, false);
        TextView tv_appcode = rootView.findViewById(R.id.tag_title1_content);
        TextView tv_materialSummaryNo = rootView.findViewById(R.id.tag_title2_content);
        TextView tv_productBatchNo = rootView.findViewById(R.id.tag_title3_content);
        TextView tv_peoplename = rootView.findViewById(R.id.tag_title4_content);
        TextView tv_quantityOfIn_OutStorage = rootView.findViewById(R.id.tag_title5_content);
        TextView tv_unitOfQuantity = rootView.findViewById(R.id.tag_title6_content);
        TextView tv_warehouseName = rootView.findViewById(R.id.tag_title7_content);//仓库
        TextView text_type = rootView.findViewById(R.id.tag_title8_content);
        // Caption views for rows 1 and 5 to 8; unlike the *_content views, their label text
        // changes with the record's direction.
        TextView appdate = rootView.findViewById(R.id.tag_title1);
        TextView tv_q = rootView.findViewById(R.id.tag_title5);
        TextView tv_u = rootView.findViewById(R.id.tag_title6);
        TextView tv_wn = rootView.findViewById(R.id.tag_title7);
        TextView tv_ty = rootView.findViewById(R.id.tag_title8);
        // Row holding the applicant, hidden only for stock-in records.
        LinearLayout startTime = rootView.findViewById(R.id.tag_applicant_row);
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle returns 0 for a missing int or long key, so a Bundle without stockType is
            // shown as stock-in and a missing time is passed on as 0.
            int stockType = bundle.getInt("stockType");
            Long ios = bundle.getLong("timeOfStockIn");
            Long oos = bundle.getLong("timeOfStockOut");
            String mscn = bundle.getString("materialCode");
            String pbn = bundle.getString("productionBatch");
            String pn = bundle.getString("applicantName");
            String qos = bundle.getString("amount");
            String uos = bundle.getString("unitOfQuantity");
            String wn = bundle.getString("warehouseName");
            int iot = bundle.getInt("stockInType");//入库
            int oot = bundle.getInt("stockOutType");//出库
            // Stays empty when the type code is not 1, 2 or 3, so an unknown code leaves the type
            // field blank.
            String tn = "";
            if (stockType == 0){//入库
                tv_q.setText("入库数量");
                tv_u.setText("入库单位");
                tv_wn.setText("入库仓库");
                tv_ty.setText("入库类型");
                startTime.setVisibility(View.GONE);
                appdate.setText("入库时间");
                // The first content field shows the stock-in time, formatted by
                // ToolUtils.getTime2Minute; the stock-out time is not used in this branch.
                tv_appcode.setText(ToolUtils.getTime2Minute(ios));
                if (iot == 1) {
                    tn = "生产入库";
                }else if (iot == 2){
                    tn = "盘点入库";
                }else if (iot == 3){
                    tn = "采购入库";
                }
                text_type.setText(tn);
            }else{
                tv_q.setText("出库数量");
                tv_u.setText("出库单位");
                tv_wn.setText("出库仓库");
                tv_ty.setText("出库类型");
                appdate.setText("出库时间");
                tv_appcode.setText(ToolUtils.getTime2Minute(oos));
                if (oot == 1) {
                    tn = "盘点出库";
                }else if (oot == 2){
                    tn = "销售出库";
                }else if (oot == 3){
                    tn = "生产出库";
                }
                text_type.setText(tn);
            }
            // These fields are the same for both directions.
            tv_materialSummaryNo.setText(mscn);
            tv_productBatchNo.setText(pbn);
            tv_peoplename.setText(pn);
            tv_quantityOfIn_OutStorage.setText(qos);
            tv_unitOfQuantity.setText(uos);
            tv_warehouseName.setText(wn);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
