/*
 * Turns each UploadImageBean from the intent into a ShowImageFragment page carrying its url and
 * name. It then opens the pager at the requested index.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.fragment.ShowImageFragment

/**
 * Pages through an order's images ("images", a list of UploadImageBean), opening at "position".
 */
class ShowImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_images)
        findViewById<ImageView>(R.id.show_image_left).setOnClickListener { finish() }
        @Suppress("UNCHECKED_CAST")
        val images = intent.getSerializableExtra("images") as? List<UploadImageBean> ?: emptyList()
        val fragments = images.map {
            ShowImageFragment().apply {
                arguments = Bundle().apply {
                    putString("imageUrl", it.url)
                    // An image without a file name is labelled by its id; for example, id 42 gives
                    // "42".
                    putString("imageName", it.fileName ?: "${it.id}")
                }
            }
        }
        val pager = findViewById<ViewPager>(R.id.show_images_view_pager)
        // Gives one blank title per page, to match the adapter's pairing of pages and titles.
        pager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, Array(fragments.size) { "" })
        // ViewPager clamps an out-of-range position to the nearest page.
        pager.currentItem = intent.getIntExtra("position", 0)
    }
}
