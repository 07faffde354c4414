/*
 * Shows one image full screen: the toolbar title comes from the name extra and Glide loads the img
 * extra into the page's ImageView.
 */
package com.veldevel.neteasevisualization.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.veldevel.neteasevisualization.R;

public class ImageShowActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        initView();
    }

    private void initView() {
        ConstraintLayout toolBar = findViewById(R.id.image_show_toolbar);
        ImageView back = toolBar.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        TextView title = toolBar.findViewById(R.id.common_title);
        // A missing name extra gives a null, so the title shows empty.
        title.setText(getIntent().getStringExtra("name"));

        String imageUrl = getIntent().getStringExtra("img");
        ImageView imageView = findViewById(R.id.image_file);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request is cleared
        // when the activity is destroyed.
        Glide.with(this).load(imageUrl).into(imageView);
    }
}
