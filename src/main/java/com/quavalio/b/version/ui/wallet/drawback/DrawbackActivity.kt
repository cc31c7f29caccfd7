/*
 * Screen registered with ARouter at /app/drawback. It creates its DrawbackPresenter in
 * createPresenter, supplies the drawback layout and applies the StatusBarUtil status-bar setup,
 * and shows any failure text the presenter reports in a PromptDialog.
 */
package com.quavalio.b.version.ui.wallet.drawback

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

@Route(path = "/app/drawback")
class DrawbackActivity : BaseMVPActivity<DrawbackPresenter>(),DrawbackContract.View {

    override fun createPresenter() {
        mPresenter = DrawbackPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
    }
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

    }
    override fun createLayout(): Int {
        return R.layout.activity_drawback
    }

    override fun drawbackSuccess() {

    }

    /**
     * The dialog still opens for an empty failMsg, because the presenter turns a null message into
     * an empty string before calling this.
     */
    override fun showFailMsg(failMsg: String) {
        PromptDialog.getInstance(this,failMsg).show()
    }
}
