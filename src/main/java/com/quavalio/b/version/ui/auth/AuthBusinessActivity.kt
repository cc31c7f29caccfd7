/*
 * Business-info form where bindListener wires taps that open the presenter's time and canteen
 * pickers or launch ChooseAddressActivity for a result. The presenter answers through
 * timeSelected, initCanteenList and canteenSelected. Both time buttons share one callback, so
 * timeType routes each pick to the start or end slot, and the two slots are cross-checked so the
 * end stays strictly later.
 */
package com.quavalio.b.version.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.CanteenModule
import com.quavalio.b.version.ui.main.MainActivity_
import com.quavalio.b.version.ui.map.activity.ChooseAddressActivity
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar
import kotlinx.android.synthetic.main.activity_authencation_info_.*

/**认证信息(营业信息)
 */
class AuthBusinessActivity :BaseMVPActivity<AuthBusinessPresenter>() , AuthBusinessContract.View {

    // Index of the last chosen canteen, handed back so the picker reopens there; 0 until a choice
    // is made.
    private var canteenSelectedPos: Int = 0;
    companion object {
        const val TIME_START = 0
        const val TIME_END = 1
    }
    override fun createLayout(): Int {
        return R.layout.activity_authencation_info_;
    }

    override fun createPresenter() {
        this.mPresenter = AuthBusinessPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        titleBar.setOnTitleBarChildViewClickListener(object : TitleBar.OnChildViewClickListener {
            override fun onClick(view: View) {
                // The right title text opens MainActivity_ without finishing this screen or saving
                // any field.
                if (view.id === R.id.titleBar_rightText_id) {
                    startActivity(Intent(this@AuthBusinessActivity, MainActivity_::class.java) )
                }
            }
        })
        business_time_start.setOnClickListener {
            // Set before the picker opens, because the shared timeSelected callback reads it to
            // choose the slot.
            timeType = TIME_START
            mPresenter.showDoublePicker(this,10,0)
        }
        business_time_end.setOnClickListener {//选择营业结束时间
            timeType = TIME_END
            mPresenter.showDoublePicker(this,22,0)
        }

        type.setOnClickListener {
            // With no list yet, this tap only requests it; initCanteenList just stores the data,
            // so the picker appears on a later tap.
            if (mCanteenList.isEmpty()){
                mPresenter.getCanteenList(this@AuthBusinessActivity)
            }else{

                mPresenter.showCanteenPicker(this@AuthBusinessActivity,mCanteenList,canteenSelectedPos)
            }
        }

        area.setOnClickListener {
            var intent = Intent(this@AuthBusinessActivity, ChooseAddressActivity::class.java)
            startActivityForResult(intent,0)
        }
    }

    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var timeType: Int = 0 //0开始时间 1结束时间
    // -1 marks that no end is chosen yet, which makes the start check skip the comparison.
    private var selectedEndHour: Int = -1
    private var selectedEndMinute: Int = 0

    private var defCanteenName = "中餐"
    private var startTime = ""
    private var endTime = ""
    // The minute value is multiplied by 15, then checked against the other slot. A rejected pick
    // shows the prompt and changes nothing. Example: with the start at 10:15, an end of 10:15
    // fails the minute check, while 10:30 is accepted.
    override fun timeSelected(hour: Int, minute: Int, time: String?) {
        // Index 3 becomes 45.
        var minuteValue = minute*15
        when(timeType) {
            TIME_START -> {
                if (selectedEndHour >= 0 && (hour > selectedEndHour || (hour == selectedEndHour && minuteValue >= selectedEndMinute))) {
                    PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                    return;
                }
                selectedHour = hour
                selectedMinute = minuteValue
                // Hour and minute are kept even when time is null; a later start change is
                // checked against an end already chosen.
                if (time!=null) {
                    startTime = time
                    business_time_start.text = time
                }
                //选择营业开始时间
            }
            TIME_END -> {
                //选择营业结束时间
                if (hour<selectedHour){
                    PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                    return;
                }
                if (hour == selectedHour){
                    if (minuteValue <= selectedMinute) {
                        PromptDialog.getInstance(this).setPrompt("工作结束时间应晚于工作开始时间").show()
                        return;
                    }
                }
                selectedEndHour = hour
                selectedEndMinute = minuteValue
                if (time!=null) {
                    endTime = time
                    business_time_end.text = time
                }
            }
        }
    }

    private var mCanteenList : List<CanteenModule> =emptyList()
    override fun initCanteenList(data: List<CanteenModule>?) {
        // Null data keeps the earlier list, so if it is still empty, the next tap requests it
        // again.
        if (data!=null) {
            mCanteenList = data
        }
    }

    override fun canteenSelected(pos: Int, bean: CanteenModule?) {
        // The position is kept even when bean is null; the label and defCanteenName change only
        // with a bean.
        canteenSelectedPos = pos;
        if (bean!=null) {
            type.text = bean.canteenName
            defCanteenName = bean.canteenName;
        }
    }

}
