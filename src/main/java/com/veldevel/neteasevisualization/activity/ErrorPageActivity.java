/*
 * Hosts ErrorFragment in the root_fragment container, under a shared toolbar whose back icon
 * finishes the activity.
 */
package com.veldevel.neteasevisualization.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.fragment.ErrorFragment;

/**
 * 承载异常列表fragment的页面。
 */
public class ErrorPageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_page);
        // Title and back views are looked up inside the toolbar container rather than the whole
        // layout.
        ConstraintLayout toolBar = findViewById(R.id.error_tool_bar);
        TextView centerTittle = toolBar.findViewById(R.id.common_title);
        centerTittle.setText("异常列表");
        ImageView back = toolBar.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        // A recreated activity gets its ErrorFragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // root_fragment is the container view in activity_error_page that receives the
            // fragment.
            transaction.add(R.id.root_fragment, new ErrorFragment());
            transaction.commit();
        }
    }
}
