/*
 * Shows the spare animals of one study in a list and lets the user open the replacement screen for
 * a chosen row. Fragment arguments give an id and a type, while the study number and the
 * replacement context come from the host activity's intent. When the view is created, the fragment
 * builds the list, attaches the click handler and asks the presenter for data. The presenter
 * answers through spareAnimalResult, which fills the adapter. A click checks the type and the
 * row's used flag first, then forwards the activity's extras and the row as JSON to
 * SpareAnimalReplaceActivity.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.SpareAnimalReplaceActivity
import com.veldevel.neteasevisualization.adapter.ymkd.SpareAnimalInfoListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.SpareAnimalBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ISpareAnimal
import com.veldevel.neteasevisualization.presenter.ymkd.SpareAnimalPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SpareAnimalListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SpareAnimalListFragment : Fragment(), ISpareAnimal {
    /**
     * Stays -1 when the fragment is created without arguments.
     */
    private var id: Long = -1
    /**
     * Sent with the list request and checked on every click; a value of 2 blocks replacement.
     */
    private var type: Int = -1
    private lateinit var adapter: SpareAnimalInfoListAdapter
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: SpareAnimalPresenter
    /**
     * Backing list given to the adapter; each successful load replaces it with a new copy instead
     * of editing it in place.
     */
    private var mData = ArrayList<SpareAnimalBean>()
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getLong(ARG_PARAM1)
            type = it.getInt(ARG_PARAM2)//1实验动物,2项目动物
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_ymkd_list, container, false)
        initView(view)
        return view
    }

    /**
     * Order matters: hud and presenter must exist before getData runs, and the adapter must be
     * built before initEvent attaches its listener.
     */
    private fun initView(view: View) {
        hud = KProgressHUD(requireActivity())
        presenter = SpareAnimalPresenter(requireActivity(), this)
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(5))
        recyclerView.layoutManager = layoutManager
        adapter = SpareAnimalInfoListAdapter(mData)
        val adapterImage: View = LayoutInflater.from(context)
            .inflate(R.layout.common_no_data, null)
        // The adapter shows this view while the list has no rows, for example before the first
        // load finishes or after an empty result.
        adapter.setEmptyView(adapterImage)
        recyclerView.adapter = adapter
        initEvent()
        getData()
    }

    private fun initEvent() {
        // Checks run in order: type 2 is refused first, then rows already used; only after both
        // does the replacement screen open.
        adapter.setOnItemClickListener { adpt, _, position ->
            if (type == 2){
                CustomToast.showToast(context, "项目动物无法替换")
                return@setOnItemClickListener
            }
            val data = adpt.data[position] as SpareAnimalBean
            if (data.used == 1L){
                CustomToast.showToast(context, "该动物已被替换")
                return@setOnItemClickListener
            }
            // These locals shadow the fields, so type and id here come from the host activity's
            // intent, defaulting to -1, not from the fragment arguments.
            val type = requireActivity().intent.getIntExtra("type", -1)
            val id = requireActivity().intent.getLongExtra("id", -1L)
            val performNode = requireActivity().intent.getStringExtra("performNode")
            val animalCode = requireActivity().intent.getStringExtra("animalCode")
            val animalTattooNumber = requireActivity().intent.getStringExtra("animalTattooNumber")
            val intent = Intent()
            intent.setClass(requireActivity(), SpareAnimalReplaceActivity::class.java)
            intent.putExtra("studyNo", requireActivity().intent.getStringExtra("studyNo"))
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            intent.putExtra("performNode", performNode)
            intent.putExtra("animalCode", animalCode)
            intent.putExtra("animalTattooNumber", animalTattooNumber)
            // The row is passed as a JSON string, so the receiving screen has to parse it back
            // into a SpareAnimalBean.
            intent.putExtra("bean", Gson().toJson(data))
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param id Parameter 1.
         * @param type Parameter 2.
         * @return A new instance of fragment SpareAnimalListFragment.
         */
        @JvmStatic
        fun newInstance(id: Long, type: Int) =
            SpareAnimalListFragment().apply {
                // Keys must match those read in onCreate: id goes under ARG_PARAM1 and type under
                // ARG_PARAM2.
                arguments = Bundle().apply {
                    putLong(ARG_PARAM1, id)
                    putInt(ARG_PARAM2, type)
                }
            }
    }

    private fun getData() {
        // The loading indicator stays up until spareAnimalResult dismisses it; a missing studyNo
        // is sent as an empty string.
        val studyNo = requireActivity().intent.getStringExtra("studyNo")
        hud.show()
        presenter.requestSpareAnimal(studyNo ?: "", type)
    }

    override fun spareAnimalResult(
        isSuccess: Boolean,
        data: List<SpareAnimalBean>?,
        message: String,
        totalNum: Int
    ) {
        // Dismissed on both outcomes; on failure the list keeps its earlier rows and only the
        // message is shown.
        hud.dismiss()
        if (isSuccess) {
            // A copy of the returned rows, none for a null list.
            mData = ArrayList(data.orEmpty())
            adapter.setNewInstance(mData)
        } else {
            CustomToast.showToast(requireActivity(), message)
        }
    }

    override fun replaceResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }
}
