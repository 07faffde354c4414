/*
 * The read-only counterpart of the input row: a title, a content TextView, a required marker and
 * an arrow icon inflated into this LinearLayout. The starting values come from the MyItemView
 * styled attributes. The arrow shows only when the clickable attribute is true, and a supplied
 * drawable replaces its image. The setters update the text, hint and arrow visibility later.
 */
package com.veldevel.neteasevisualization.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr

/**
 * desc   : 我自定义的item
 */
class MyItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes)  {

    private lateinit var titleTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var mustTv: TextView
    private lateinit var arrowIv: ImageView

    init {
        // Indexes 0 to 5 are positions in the R.styleable.MyItemView array and must match that
        // array's order.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.MyItemView)
        val title = array?.getString(5)
        val content = array?.getString(1)
        val hint = array?.getString(2)
        val mustShow = array?.getBoolean(3, false)
        val itemClickable = array?.getBoolean(0, false)
        // This is null when the attribute is absent, and then the layout's own arrow image stays.
        val arrowImg = array?.getDrawable(4)
        array?.recycle()
        //加载视图(直接绑定所有)
        LayoutInflater.from(context).inflate(R.layout.my_item_view_layout, this)
        titleTv = findViewById(R.id.title_tv)
        contentTv = findViewById(R.id.content_tv)
        mustTv = findViewById(R.id.must_tv)
        arrowIv = findViewById(R.id.arrow_iv)
        titleTv.text=title
        contentTv.setText(content)
        contentTv.hint=hint
        mustTv.visibility=if (mustShow==true) View.VISIBLE else View.GONE
        // Clickability only decides whether the arrow shows; no click listener is attached here.
        arrowIv.visibility=if (itemClickable==true) View.VISIBLE else View.GONE
        if (arrowImg!=null){
            arrowIv.setImageDrawable(arrowImg)
        }
    }

    // 设置标题
    fun setTitle(string: String){
        titleTv.text=string
    }

    // 设置内容
    fun setContent(string: String){
        contentTv.setText(string)
    }

  //设置提示信息
    fun setHint(string: String){
        contentTv.hint=string
    }

    fun getContent():String{
        return contentTv.text.toStr("")
    }

  //设置item是否可以点击
    fun setItemClickable(boolean: Boolean){
        // This only toggles the arrow and leaves click handling unchanged.
        arrowIv.visibility=if (boolean) View.VISIBLE else View.GONE
    }

    fun clearContent(){
        contentTv.setText(null)
    }
}
