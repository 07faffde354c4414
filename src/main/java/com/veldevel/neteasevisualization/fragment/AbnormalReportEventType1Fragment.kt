/*
 * Builds a form for reporting an abnormal event, where the order number, device and handler fields
 * are filled by picker screens. Each picker is started for a result under its own request code,
 * and onActivityResult uses that code to send the returned Intent back to the matching label.
 * initView binds every lateinit view and then wires the listeners, so the fields are set before
 * any click or result can use them.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ListQCTaskWorkOrderActivity
import com.veldevel.neteasevisualization.activity.SearchPageActivity

class AbnormalReportEventType1Fragment : Fragment() {

    private lateinit var orderNumberTV: TextView
    private lateinit var procedureNameTV: TextView
    private lateinit var materialInfoTV: TextView
    private lateinit var deviceInfoTV: TextView
    private lateinit var quantityET: EditText
    private lateinit var handlerTV: TextView
    private lateinit var remarkTV: TextView

    var params = hashMapOf<String, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // attachToRoot is false because the fragment manager adds the returned view to container
       // itself.
       val view = inflater.inflate(R.layout.fragment_abnormal_report_event_type1, container, false)
        initView(view)
        return view
    }

    private fun initView(v: View){
        orderNumberTV = v.findViewById(R.id.order_number)
        procedureNameTV = v.findViewById(R.id.procedure_name)
        materialInfoTV = v.findViewById(R.id.material_info)
        deviceInfoTV = v.findViewById(R.id.device_info)
        quantityET = v.findViewById(R.id.quantity)
        handlerTV = v.findViewById(R.id.handler)
        remarkTV = v.findViewById(R.id.remark)

        initClickEvent()
    }

    private fun initClickEvent(){
        // The chosen order returns under ORDER_SELECT, and its "productionBatchCode" extra becomes
        // this label's text.
        orderNumberTV.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), ListQCTaskWorkOrderActivity::class.java)
            startActivityForResult(intent, ORDER_SELECT)
        }

        procedureNameTV.setOnClickListener {

        }

        materialInfoTV.setOnClickListener {

        }

        // The device and handler pickers both open SearchPageActivity and differ only by the
        // "searchType" extra (6 here, 4 below); the request code is what separates their results
        // here.
        deviceInfoTV.setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 6)
            intent.setClass(requireContext(), SearchPageActivity::class.java)
            startActivityForResult(intent, DEVICE_SELECT)
        }

        handlerTV.setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 4)
            intent.setClass(requireContext(), SearchPageActivity::class.java)
            startActivityForResult(intent, HANDLER)
        }
    }

    /**
     * A result without a data Intent changes nothing, and requestCode alone picks the label that
     * receives the string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data == null){
            return
        }
        when(requestCode){
            ORDER_SELECT -> {
                orderNumberTV.text = data.getStringExtra("productionBatchCode")
            }
            DEVICE_SELECT -> {
                deviceInfoTV.text = data.getStringExtra("name")
            }
            HANDLER -> {
                handlerTV.text = data.getStringExtra("name")
            }
        }
    }

    /**
     * onActivityResult dispatches on these codes alone, so they must stay distinct.
     */
    companion object {
        val ORDER_SELECT = 16
        val DEVICE_SELECT = 18
        val HANDLER = 19
    }
}
