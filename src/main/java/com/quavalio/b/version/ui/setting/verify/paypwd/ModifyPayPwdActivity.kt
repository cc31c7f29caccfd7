/*
 * Screen for setting or changing the payment password on a six-digit keypad. Digits build up in
 * inputText, and six circles show how many are typed. At step 1 the entry is kept in inputPayPwd;
 * at step 2 the repeat goes to ModifyPayPwdPresenter only if it matches, otherwise a prompt shows
 * and the flow returns to step 1. Success marks the password as set in shared preferences and
 * closes the screen.
 */
package com.quavalio.b.version.ui.setting.verify.paypwd

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.ui.widget.XNumberKeyboardView
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar

/**
 * 设置页修改/设置支付密码
 */
@Route(path = "/app/modifyPayPwd")
class ModifyPayPwdActivity: BaseMVPActivity<ModifyPayPwdPresenter>(), ModifyPayPwdContract.View {

    /**
     * 1 means first entry and 2 means confirmation; doNextStep wraps 2 back to 1.
     */
    private var curStep = 1
    private var inputText = ""
    private var inputPayPwd = ""

    @JvmField
    @Autowired(name = "titleStr")
    var titleStr: String? = null

    /**
     * Filled in initData with the six circle views, in the order of the digits they show.
     */
    private var imageViewArray = ArrayList<ImageView>()

    override fun initPrepared() {
        // This fills titleStr from the "titleStr" extra, and initData reads it.
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = ModifyPayPwdPresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_modify_pay_pwd
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        // With no title passed, the title bar keeps whatever the layout sets.
        titleStr?.let { findViewById<TitleBar>(R.id.titleBar).setCenterText(it) }
        imageViewArray = arrayListOf(findViewById(R.id.circle1), findViewById(R.id.circle2),
                findViewById(R.id.circle3), findViewById(R.id.circle4),
                findViewById(R.id.circle5), findViewById(R.id.circle6))
        setTitle()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        findViewById<XNumberKeyboardView>(R.id.view_keyboard)
                .setIOnKeyboardListener(object : XNumberKeyboardView.IOnKeyboardListener {
                    override fun onInsertKeyEvent(key: String?) {
                        inputText += key
                        setImageViewBackground()
                        // On reaching six digits the step decides: step 1 keeps the entry, step 2
                        // compares it with the kept one.
                        if (inputText.length == 6) {
                            when(curStep) {
                                1 -> {
                                    inputPayPwd = inputText
                                    doNextStep()
                                }
                                2 -> {
                                    if (inputText == inputPayPwd) {
                                        // Both arguments are equal here, since this branch runs
                                        // only when the two entries match.
                                        mPresenter.modifyPwd(inputText, inputPayPwd)
                                    } else {
                                        PromptDialog.getInstance(this@ModifyPayPwdActivity,
                                                "两次输入密码不一致,请重新输入").show()
                                        // On a mismatch doNextStep moves from step 2 back to step
                                        // 1, so both entries must be typed again.
                                        doNextStep()
                                    }
                                }
                            }
                        }
                    }

                    override fun onDeleteKeyEvent() {
                        // Delete on empty input does nothing; otherwise the last digit is dropped
                        // and the circles redrawn.
                        if (inputText.isNotEmpty()) {
                            inputText = inputText.substring(0, inputText.length - 1)
                            setImageViewBackground()
                        }
                    }
                })
    }

    private fun doNextStep() {
        // Example: from step 2 curStep becomes 3 and is reset to 1; from step 1 it becomes 2.
        curStep++
        if (curStep == 3) {
            curStep = 1
        }
        inputText = ""
        resetStatus()
        setTitle()
    }

    private fun setTitle() {
        findViewById<TextView>(R.id.tv_title).text = if (curStep == 1)  "请输入支付密码" else "请再次输入支付密码"
    }

    private fun resetStatus() {
        for (index in imageViewArray.indices) {
            imageViewArray[index].setImageResource(R.drawable.shape_circle_black_white)
        }
    }

    private fun setImageViewBackground() {
        for (index in imageViewArray.indices) {
            // The circle at index i is filled once at least i+1 digits are typed; with 4 digits,
            // circles 0 to 3 are filled and 4 and 5 stay hollow.
            if (inputText.length >= index + 1) {
                imageViewArray[index].setImageResource(R.drawable.shape_circle_black)
            } else {
                imageViewArray[index].setImageResource(R.drawable.shape_circle_black_white)
            }
        }
    }

    override fun showFailMsg(message: String?) {
        PromptDialog.getInstance(this, message).show()
    }

    override fun finishPage(message: String?) {
        PromptDialog.getInstance(this, message).setOnFinishListener(object :PromptDialog.OnFinishListener{
            override fun callBack() {
                // Records that a payment password now exists, before the screen closes.
                SharedPreferencesUtil.getInstance().putString("already_pay_pwd", "1")
                finish()
            }

        }).show()
    }
}
