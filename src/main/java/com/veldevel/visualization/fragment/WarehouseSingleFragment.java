/*
 * Shows one stock document's details: onCreateView inflates the layout and, when arguments were
 * passed, copies the document fields from the Bundle into the text views. stockType chooses
 * between two label sets, and between the stock-in and stock-out time and type code. The other
 * fields are written the same way in both cases. Without arguments the layout is returned with its
 * XML defaults.
 */
package com.veldevel.visualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.util.ToolUtils;

/**
 * 入库单详情
 */

public class WarehouseSingleFragment extends Fragment  {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        final View view = inflater.inflate(R.layout.dialog_header_style_1, container, false);
        TextView  mTimeIn =  view.findViewById(R.id.src_over);
        TextView  mTimeOut =  view.findViewById(R.id.standard);
        TextView  mWarehouse =  view.findViewById(R.id.standard_info);
        TextView  mChanPin =  view.findViewById(R.id.start);
        TextView  mNumber =  view.findViewById(R.id.startToEnd);
        TextView  mDanWei =  view.findViewById(R.id.start_btn);
        TextView  mPeople =  view.findViewById(R.id.start_time);
        TextView  mChange =  view.findViewById(R.id.stat_search_edit_text);
        TextView  mTime =  view.findViewById(R.id.src_in);
        TextView  mShuliang =  view.findViewById(R.id.startHorizontal);
        TextView  mWorkShop =  view.findViewById(R.id.startVertical);
        TextView  mWarehouse_all =  view.findViewById(R.id.progressVisibilityBar);
        TextView  mPeople3 =  view.findViewById(R.id.start_time_tv);
        LinearLayout mZhuangTai = view.findViewById(R.id.side_bar);


        // getArguments() is null when the fragment was created without a Bundle, and then no view
        // is filled.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a document without stockType is shown
            // as stock-in; any value other than 0 takes the stock-out branch.
            int stockType= arguments.getInt("stockType");//单据类型  0：入库单  1:出库单
            // getLong also defaults to 0 when the key is absent; the result is boxed into Long
            // here and unboxed again when passed to getTime2Minute.
            Long timeOfStockIn = arguments.getLong("timeOfStockIn");
            Long timeOfStockOut = arguments.getLong("timeOfStockOut");
            String materialCode = arguments.getString("materialCode");
            String productionBatch = arguments.getString("productionBatch");
            String applicantName = arguments.getString("applicantName");
            String amount = arguments.getString("amount");
            String unitOfQuantity = arguments.getString("unitOfQuantity");
            String warehouseName = arguments.getString("warehouseName");

            int stockInType = arguments.getInt("stockInType");
            int stockOutType = arguments.getInt("stockOutType");

           // Stays empty when the type code is not 1, 2 or 3, so mChange then shows nothing; e.g.
           // stockInType 4 leaves it blank.
           String stockType1="";

            if (stockType == 0){
                mShuliang.setText("入库数量");
                mWorkShop.setText("入库单位");
                mWarehouse_all.setText("入库仓库");
                mPeople3.setText("入库类型");
                // Only the stock-in branch hides mZhuangTai; the stock-out branch leaves its
                // visibility as the layout sets it.
                mZhuangTai.setVisibility(View.GONE);
                mTime.setText("入库时间");
                mTimeIn.setText(com.veldevel.visualization.util.ToolUtils.getTime2Minute(timeOfStockIn));
                if (stockInType == 1){
                    stockType1 = "生产入库";
                }else if (stockInType == 2){
                    stockType1 = "盘点入库";
                }else if (stockInType ==3){
                    stockType1 ="采购入库";
                }
                mChange.setText(stockType1);
            }else {
                mShuliang.setText("出库数量");
                mWorkShop.setText("出库单位");
                mWarehouse_all.setText("出库仓库");
                mPeople3.setText("出库类型");
                mTime.setText("出库时间");
                // mTimeIn receives the time in both branches, here the stock-out time, while
                // mTimeOut below is given materialCode rather than a time.
                mTimeIn.setText(com.veldevel.visualization.util.ToolUtils.getTime2Minute(timeOfStockOut));
                if (stockOutType == 1){
                    stockType1 = "盘点出库";
                }else if (stockOutType == 2){
                    stockType1 = "销售出库";
                }else if (stockOutType ==3){
                    stockType1 ="生产出库";
                }
                mChange.setText(stockType1);
            }

            mTimeOut.setText(materialCode);
            mWarehouse.setText(productionBatch);
            mChanPin.setText(applicantName);
            mNumber.setText(amount);
            mDanWei.setText(unitOfQuantity);
            mPeople.setText(warehouseName);


        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
