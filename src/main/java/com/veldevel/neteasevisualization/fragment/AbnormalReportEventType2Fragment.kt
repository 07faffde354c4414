package com.veldevel.neteasevisualization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.veldevel.neteasevisualization.R

/**
 * Form fragment for a second abnormal-report event type, bound to the four-title layout.
 */
class AbnormalReportEventType2Fragment : Fragment() {

    private lateinit var deviceInfoTV: TextView
    private lateinit var handlerTV: TextView
    private lateinit var errorCodeTV: EditText
    private lateinit var remarkTV: TextView
    private lateinit var radioGroup: RadioGroup

    var params = hashMapOf<String, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_common_four_title_layout, container, false)
        initView(view)
        return view
    }

    private fun initView(v: View){
        deviceInfoTV = v.findViewById(R.id.device_mode_tv)
        // Although typed EditText, this is bound to the view with id event_type, so that view must
        // be an EditText subclass or the lookup fails at first use.
        errorCodeTV = v.findViewById(R.id.event_type)
        radioGroup = v.findViewById(R.id.result_item_1)
        handlerTV = v.findViewById(R.id.issue)
        remarkTV = v.findViewById(R.id.row_reverse)

        initClickEvent()
    }

    private fun initClickEvent(){
        deviceInfoTV.setOnClickListener {

        }

        handlerTV.setOnClickListener {

        }

    }
}
