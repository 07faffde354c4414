/*
 * Shows a screen of level-by-level report messages held in a fragment, under a title bar whose
 * right button marks every message read for the last stored user. The presenter reports that
 * outcome through its readAllResult LiveData. On true, the activity reloads the fragment's list
 * and toasts success; on false it only toasts failure.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.LevelByLevelReportMessageFragment
import com.veldevel.neteasevisualization.interfaces.ILevelByLevelReportView
import com.veldevel.neteasevisualization.presenter.LevelByLevelReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class LevelByLevelReportMessageListActivity : BaseActivity(), ILevelByLevelReportView {
    private lateinit var presenter: LevelByLevelReportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level_by_level_report_message_list)
        presenter = LevelByLevelReportPresenter(this, this)
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the screen is active.
        presenter.readAllResult.observe(this) {
            if (it) {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment1)
                (fragment as LevelByLevelReportMessageFragment).getData()
                CustomToast.showToast(this, "操作成功")
            } else {
                CustomToast.showToast(this, "操作失败")
            }
        }
        initView()

    }

    private fun initView() {
        findViewById<TextView>(R.id.common_title).text = "逐级上报"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.common_right_func).text ="全部已读"
        findViewById<TextView>(R.id.common_right_func).setOnClickListener {
            // The user id comes from the last user stored in UserDataHelper at the moment of the
            // click.
            val userId = UserDataHelper.getInstance().getLastUser().userId
            presenter.requestReadAllMessage(userId)
        }
    }

    override fun resultMessageList(
        isSuccess: Boolean,
        list: MutableList<MessageBean>?,
        count: Int,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultHasRead(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }
}
