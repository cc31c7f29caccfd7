/*
 * Screen that checks an entered ID card number with the server and, on success, moves on to the
 * account-edit route. The activity creates its presenter and rejects a blank entry locally, using
 * the same dialog as server failures. Otherwise it hands the raw text to the presenter, which
 * calls back either verificationSuccess or showFailMessage.
 */
package com.quavalio.b.version.ui.setting.verification

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_idverification.*

@Route(path = "/app/idCardVerification")
class IDVerificationActivity : BaseMVPActivity<IDVerificationPresenter>(), IDVerificationContract.View {

    override fun createPresenter() {
        mPresenter = IDVerificationPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        btnConfirm.setOnClickListener {
            // The text is passed unchanged to the presenter, and no local format check is done
            // beyond this blank test.
            if (StringUtil.isBlank(etIdCard.text.toString())) {
                showFailMessage("请输入负责人身份证号")
            } else {
                mPresenter.doVerification(etIdCard.text.toString())
            }
        }
    }

    override fun verificationSuccess() {
        PromptDialog.getInstance(this, "验证成功")
                .setOnFinishListener {
                    RouteNavigator.navigate("/app/aliPayAccountEdit")
                }
                .show()
    }

    override fun showFailMessage(message: String?) {
        PromptDialog.getInstance(this, message).show()
    }

    override fun createLayout(): Int {
        return R.layout.activity_idverification
    }
}
