/*
 * Hosts DeviceWorkOrderFragment in the root_fragment container under a shared toolbar. The back
 * icon finishes the page, and the right-side add icon opens RepairOrderDetailActivity to create a
 * work order.
 */
package com.veldevel.neteasevisualization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.DeviceWorkOrderFragment;

public class DeviceWorkOrderActivity extends BaseActivity {
    private final boolean isDepartmentLeader = UserDataHelper.getInstance().getLastUser().isOrgLeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_work_order);
        ConstraintLayout toolBar = findViewById(R.id.device_tool_bar);
        TextView centerTittle = toolBar.findViewById(R.id.common_title);
        centerTittle.setText("维保工单");
        ImageView back = toolBar.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        // The toolbar's right image slot is reused as the add-order button and made visible here.
        ImageView additional = toolBar.findViewById(R.id.common_right_image_func);
        additional.setImageResource(R.mipmap.icon_add);
        additional.setVisibility(View.VISIBLE);
        //添加工单
        additional.setOnClickListener(v->{
            Intent intent=new Intent();
            // The value 16 is sent under the key orderPurpose; no order or device id is passed.
            intent.putExtra("orderPurpose",16);
            intent.setClass(this,RepairOrderDetailActivity.class);
            startActivity(intent);
        });
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment is added only on first creation; after recreation the
            // restored instance is kept.
            transaction.add(R.id.root_fragment, new DeviceWorkOrderFragment());
            transaction.commit();
        }
    }
}
