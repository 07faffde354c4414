/*
 * A compound row with a title, an editable field and a required marker, inflated from a layout
 * into this LinearLayout. The initial title, text, hint, input type, enabled state, length limit
 * and marker come from the MyInputItemView styled attributes read in init. Afterwards, the setters
 * change the title, text, hint and enabled state, and getContent returns the field's text as a
 * String.
 */
package com.veldevel.neteasevisualization.util

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr

/**
 * desc   : 有编辑框输入item
 */
class MyInputItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes)  {

    private lateinit var titleTv: TextView
    private lateinit var contentEt: EditText
    private lateinit var mustTv: TextView

    init {
        // Values are read by position in the R.styleable.MyInputItemView array, so indexes 0 to 6
        // must match that array's order.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.MyInputItemView)
        val title = array?.getString(6)
        val content = array?.getString(0)
        val hint = array?.getString(2)
        val mustShow = array?.getBoolean(5, false)
        // Plain text input when the attribute is absent.
        val inputType = array?.getInt(3,InputType.TYPE_CLASS_TEXT)
        val isEnable = array?.getBoolean(1,true)
        // Without the attribute the limit is 10 characters, so typing stops at the tenth
        // character.
        val inputLenLimit = array?.getInteger(4,10)
        // Recycled before inflation, once every value has been copied into locals.
        array?.recycle()
        //加载视图(直接绑定所有)
        LayoutInflater.from(context).inflate(R.layout.my_input_item_view_layout, this)
        titleTv = findViewById(R.id.title_tv)
        contentEt = findViewById(R.id.content_et)
        mustTv = findViewById(R.id.must_tv)
        titleTv.text=title
        contentEt.setText(content)
        contentEt.hint=hint
        contentEt.inputType=inputType?:InputType.TYPE_CLASS_TEXT
        contentEt.isEnabled= isEnable?:true
        // Assigning the array replaces any filters set by the layout, leaving only the length
        // filter.
        contentEt.filters = arrayOf(InputFilter.LengthFilter(inputLenLimit?:10))
        // GONE also removes the space the marker would take.
        mustTv.visibility=if (mustShow==true) View.VISIBLE else View.GONE
    }



    // 设置标题
    fun setTitle(string: String){
        titleTv.text=string
    }

    // 设置内容
    fun setContent(string: String){
        contentEt.setText(string)
    }

    //设置提示信息
    fun setHint(string: String){
        contentEt.hint=string
    }

    fun getContent():String{
        return contentEt.text.toStr("")
    }

    fun clearContent(){
        contentEt.setText(null)
    }

    //设置是否可以输入
    fun setEnable(boolean: Boolean){
        contentEt.isEnabled=boolean
    }
}
