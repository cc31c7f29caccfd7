/*
 * Screen for typing feedback and sending it through FeedbackPresenter. The submit button checks
 * the text before any request is made. The presenter's outcome comes back through doNextAction or
 * showFailMsg. Both show a PromptDialog, but only the success dialog closes the screen, and only
 * when its finish callback fires.
 */
package com.quavalio.b.version.ui.setting.feedback

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

@Route(path = "/app/feedback")
class FeedbackActivity : BaseMVPActivity<FeedbackPresenter>(), FeedbackContract.View {

    /**
     * The submit listener calls mPresenter, so it has to be assigned before any click can reach
     * doFeedback.
     */
    override fun createPresenter() {
        mPresenter = FeedbackPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent(){
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val etFeedback = findViewById<EditText>(R.id.etFeedback)
            // The empty check runs first so that empty input gets its own message. For example, 5
            // characters pass this check but fail the length check below. Neither check trims, so
            // spaces count toward the length.
            if (etFeedback.text.isEmpty()){
                showFailMsg("请输入反馈内容")
                return@setOnClickListener
            }
            val etFeedback2 = findViewById<EditText>(R.id.etFeedback)
            if (etFeedback2.text.length < 10){
                showFailMsg("请输入10字以上的反馈内容")
                return@setOnClickListener
            }
            mPresenter.doFeedback(findViewById<EditText>(R.id.etFeedback).text.toString())
        }
    }

    override fun doNextAction(message: String?) {
        PromptDialog.getInstance(this,message)
            .setOnFinishListener(object : PromptDialog.OnFinishListener{
                override fun callBack() {
                    finish()
                }
            }).show()
    }

    /**
     * Failure only shows the prompt and leaves the screen open, so the typed text stays for a
     * retry.
     */
    override fun showFailMsg(message: String?) {
        PromptDialog.getInstance(this,message).show()
    }

    override fun createLayout(): Int {
        return R.layout.activity_feedback
    }
}
