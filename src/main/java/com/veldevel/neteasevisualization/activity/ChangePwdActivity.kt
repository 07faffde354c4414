/*
 * Validates the three password fields on the device and only then passes the old and new passwords
 * to UserInfoPresenter. The presenter is built with this activity as both context and IUserView,
 * so its reply comes back through resultChangePwd here. resultUserInfo is part of the same
 * interface and does nothing on this screen.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle

import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.databinding.ActivityChangePwdBinding
import com.veldevel.neteasevisualization.interfaces.IUserView
import com.veldevel.neteasevisualization.presenter.UserInfoPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * Changes the signed-in user's password: the old one, then the new one twice.
 */
class ChangePwdActivity : BaseActivity(), IUserView {
    private lateinit var binding: ActivityChangePwdBinding
    private lateinit var presenter: UserInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = UserInfoPresenter(this, this)
        binding.changePwdToolbar.commonTitle.text = "修改密码"
        binding.changePwdToolbar.commonLeft.setOnClickListener { finish() }
        binding.changePwdBtn.setOnClickListener {
            val oldPwd = binding.oldPwdEdit.text.toString()
            val newPwd = binding.newPwdEdit.text.toString()
            // Checks run in order and stop at the first failure: empty old password, then empty
            // new password, then a mismatch with the confirm field. Text is not trimmed, so a
            // field holding only spaces counts as filled.
            when {
                oldPwd.isEmpty() -> CustomToast.showToast(this, "请输入原密码")
                newPwd.isEmpty() -> CustomToast.showToast(this, "请输入新密码")
                newPwd != binding.new2PwdEdit.text.toString() -> CustomToast.showToast(this, "两次输入的新密码不一致")
                else -> presenter.requestChangePwd(oldPwd, newPwd)
            }
        }
    }

    /**
     * The server message is shown on success and on failure. The screen closes only on success, so
     * a failed change keeps the form open for another try.
     */
    override fun resultChangePwd(ischeck: Boolean, message: String) {
        CustomToast.showToast(this, message)
        if (ischeck) {
            finish()
        }
    }

    override fun resultUserInfo(ischeck: Boolean, userInfoBean: UserInfoBean?, message: String) {
    }
}
