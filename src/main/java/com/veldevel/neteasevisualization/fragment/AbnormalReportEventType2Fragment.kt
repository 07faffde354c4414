/*
 * Inflates the second event-type form and binds its device, error code, radio group, handler and
 * remark views. The device and handler labels get click listeners whose bodies do nothing.
 */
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
 * Form fragment for a second abnormal-report event type.
 */
class AbnormalReportEventType2Fragment : Fragment() {

    /**
     * Every lateinit view here is assigned in initView, which onCreateView calls before returning
     * the view, so none may be read earlier.
     */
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
        val view = inflater.inflate(R.layout.fragment_abnormal_report_event_type2, container, false)
        initView(view)
        return view
    }

    /**
     * Runs only once the layout is inflated: findViewById looks only inside v, so each id must
     * exist in fragment_abnormal_report_event_type2.
     */
    private fun initView(v: View){
        deviceInfoTV = v.findViewById(R.id.device_info)
        errorCodeTV = v.findViewById(R.id.error_code)
        radioGroup = v.findViewById(R.id.radio_group)
        handlerTV = v.findViewById(R.id.handler)
        remarkTV = v.findViewById(R.id.remark)

        initClickEvent()
    }

    private fun initClickEvent(){
        deviceInfoTV.setOnClickListener {

        }

        handlerTV.setOnClickListener {

        }

    }
}
