/*
 * Runs the refund request screen: the user taps one of five reason rows, may type an opinion for
 * the last row, confirms in a dialog, and the request goes to RefundPresenter. The tapped index is
 * used in three parallel arrays (rows, check icons, reason ids), so all three must stay in the
 * same order. bindListener relies on the arrays built in initData and must run after it. The
 * presenter answers through refundSuccess or showFailMsg.
 */
package com.quavalio.b.version.ui.wallet.refund

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.OperateDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_refund.*

/**
 * 申请退款页
 */
@Route(path = "/app/refund")
class RefundActivity: BaseMVPActivity<RefundPresenter>(), RefundContract.View {
    // Check icons in the same order as reasonRlArray, so icon i belongs to row i.
    private lateinit var imageViewArray: Array<ImageView>
    private lateinit var reasonRlArray: Array<RelativeLayout>
    // Stays empty until a row is tapped, and the apply button refuses to submit while it is blank.
    var reasonId = ""
    // Only filled at confirm time, from the text box and only while that box is visible.
    var opinion = ""

    // Reason ids sent to the server, in row order, so the row index picks the id.
    private val reasonIdArray: Array<String> by lazy {
        arrayOf("002af3d70c6545b1858a791cd814f45d", "005ee4f612e84e8fb836e2b395c5e8d5", "009746a313174733afb02c352ef80227", "0293bbc3f85e4bb3aab6c7aa11e4896a", "03135c97d3cb4f488af2328e3f7c5fd3")
    }

    override fun createLayout(): Int {
        return R.layout.activity_refund
    }

    override fun createPresenter() {
        mPresenter = RefundPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
        // Index 4 (master_other) is the row that the click listener treats as the free-text
        // reason.
        imageViewArray = arrayOf(ivOne, ivTwo, ivThree, ivFour, ivFive)
        reasonRlArray = arrayOf(master_no_buiness, master_stop_business, master_service_low_quality, master_other_ditch, master_other)
    }

    /**
     * 设置沉浸状态栏
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        reasonRlArray.forEachIndexed { index, relativeLayout ->
            relativeLayout.setOnClickListener {
                //如果点击的是其他的理由， 则出现输入框
                if (index==4) {
                    etSuggestion.visibility = View.VISIBLE
                } else {
                    // Choosing any other row clears the opinion and hides the box, so text typed
                    // earlier is not sent.
                    opinion = ""
                    etSuggestion.visibility = View.GONE
                }

                // For example, tapping index 2 checks ivThree, unchecks the other four icons and
                // stores reasonIdArray[2].
                setImageViewDrawable(index)
                reasonId = reasonIdArray[index]
            }
        }

        btnApply.setOnClickListener {
            // Stops the submit with a prompt when no row has been tapped yet.
            if (StringUtil.isBlank(reasonId)) {
                showFailMsg("请选择取消原因")
                return@setOnClickListener
            }
            OperateDialog.getInstance(this)
                    .setTitle("确定申请退款")
                    .setText("")
                    .setPostive("确定", object : OperateDialog.OnPostiveListener{
                        override fun callBack() {
                            // The text is read only now and only if the box is visible: typing
                            // text, then tapping row 1, sends "".
                            val opinion1 =  if (etSuggestion.visibility == View.VISIBLE) etSuggestion.text.toString() else ""
                            opinion = opinion1
                            mPresenter.doRefund(opinion, reasonId)
                        }

                    }).show()
        }
    }

    // Leaves exactly one icon checked, the one at the selected index.
    private fun setImageViewDrawable(selected: Int) {
        imageViewArray.forEachIndexed { index, imageView ->
            if (index== selected) {
                imageView.setImageResource(R.drawable.ic_publish_checked)
            }else {
                imageView.setImageResource(R.drawable.ic_publish_unchecked)
            }
        }
    }

    /**
     * 退款请求成功
     */
    override fun refundSuccess() {
        // The activity closes only after the success prompt reports it has finished.
        PromptDialog.getInstance(this, "申请成功").setOnFinishListener(object : PromptDialog.OnFinishListener{
            override fun callBack() {
                finish()
            }

        }).show()
    }

    // Shows both the local validation message and errors passed on by the presenter.
    override fun showFailMsg(failMsg: String) {
        PromptDialog.getInstance(this, failMsg).show()
    }

}
