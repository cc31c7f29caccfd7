/*
 * Binds one worker row per BeeInfoModule: name, avatar, certification badge, sign-in and sign-off
 * line, lateness, and salary or cancel time. It also sets up a tvStatus button whose text, colours
 * and enabled state depend on the order status set through setOrderStatus. The item's confirmed,
 * evaluated and canceled flags also shape the button. Taps on tvStatus are registered as child
 * clicks, so the adapter's owner handles them.
 */
package com.quavalio.b.version.ui.order.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.BeeInfoModule

class BeeInfoAdapter : BaseQuickAdapter<BeeInfoModule,BaseViewHolder>(R.layout.item_bee_info, ArrayList()){
    /**
     * Must be set through setOrderStatus before the first row binds, because reading it
     * uninitialised in convert throws UninitializedPropertyAccessException. Changing it does not
     * rebind rows already shown.
     */
    private lateinit var mOrderStatus:String

    fun setOrderStatus(orderStatus: String){
        mOrderStatus = orderStatus
    }
    @SuppressLint("ResourceType")
    override fun convert(helper: BaseViewHolder?, item: BeeInfoModule?) {
        item?.let {
            helper?.setText(R.id.name,item.nickname)?.addOnClickListener(R.id.tvStatus)
            val signIn = item.signInTime
            val signOff = item.signOffTime
            val tvStatus = helper?.itemView?.findViewById<TextView>(R.id.tvStatus)
            // Reset on every bind because holders are recycled; without it, a holder reused from a
            // disabled comment row would stay disabled under another status.
            tvStatus?.isEnabled = true
            when(mOrderStatus){
                "completed"->{//已结束
                    helper?.setText(R.id.tvStatus,"已确认")
                        ?.setTextColor(R.id.tvStatus,mContext.resources.getColor(R.color.light_grey2))
                        ?.setBackgroundRes(R.id.tvStatus,R.color.white)
                }
                "not_started","grabing_full","grabing_empty","grabing_not_empty"->{//待开始
                    helper?.setText(R.id.tvStatus,"未开始")
                        ?.setTextColor(R.id.tvStatus,Color.WHITE)
                        ?.setBackgroundRes(R.id.tvStatus,R.drawable.shape_corners_lightgrey2)
                }
                "processing"->{//进行中
                    helper?.setText(R.id.tvStatus,"进行中")
                        ?.setTextColor(R.id.tvStatus,Color.WHITE)
                        ?.setBackgroundRes(R.id.tvStatus,R.drawable.shape_corners_lightgrey2)
                }
                "be_confirmed"->{//待确认
                    // Only be_confirmed looks at isConfirmed: a confirmed worker gets the grey 已确认
                    // label, otherwise the blue 确认 button.
                    if(item.isConfirmed()){
                        helper?.setText(R.id.tvStatus,"已确认")
                            ?.setTextColor(R.id.tvStatus,mContext.resources.getColor(R.color.light_grey2))
                            ?.setBackgroundRes(R.id.tvStatus,R.color.white)
                    }else{
                        helper?.setText(R.id.tvStatus,"确认")
                            ?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus,R.drawable.ic_short_light_blue)
                    }
                }
                "comment"->{//待评价
                    // Only the "comment" status disables the button. It is disabled once the
                    // worker has been evaluated, or when the worker was canceled.
                    tvStatus?.isEnabled = !item.isEvaluated() && !item.isCanceled()
                    if(item.isEvaluated()){
                        helper?.setText(R.id.tvStatus,"已评价")
                            ?.setTextColor(R.id.tvStatus,mContext.resources.getColor(R.color.light_grey2))
                            ?.setBackgroundRes(R.id.tvStatus,R.color.white)
                    }else{
                        helper?.setText(R.id.tvStatus,"评价")
                            ?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus,R.drawable.ic_short_light_blue)
                    }
                }
            }
            // Four cases, chosen by which times are non-empty; for example signIn "08:00" and
            // signOff "" give "08:00 签到   未签离".
            var signInfo = if(signIn.isNotEmpty() && signOff.isNotEmpty())
                "$signIn 签到   $signOff 签离"
            else if(signIn.isNotEmpty())
                "$signIn 签到   未签离"
            else if(signOff.isNotEmpty())
                "未签到   $signOff 签离"
            else
                "未签到 未签离"
            helper?.setText(R.id.sign_time,signInfo)
            // Runs after the status switch, so a canceled worker always shows 已取消 whatever the
            // order status. The button stays enabled except under comment, where the rule above
            // already sets it to false for canceled items.
            if(item.isCanceled()){
                helper?.setText(R.id.tvStatus,"已取消")
                    ?.setTextColor(R.id.tvStatus,mContext.resources.getColor(R.color.light_grey2))
                    ?.setBackgroundRes(R.id.tvStatus,R.color.white)
                // setGone(id, false) makes the view GONE, so a canceled row shows the cancel time
                // in cost_prompt instead of times and salary.
                helper?.setGone(R.id.sign_time,false)
                    ?.setGone(R.id.cost,false)
                    ?.setGone(R.id.be_late,false)
                    ?.setText(R.id.cost_prompt,"取消时间：${item.cancelDate}")
            }else{
                helper?.setGone(R.id.sign_time,true)
                    ?.setGone(R.id.cost,true)
                // lateSeconds is compared as a string: exactly "0" hides be_late, while any other
                // value such as "15" shows 迟到15分钟.
                if("0" == item.lateSeconds){
                    helper?.setText(R.id.sign_time,signInfo)
                        ?.setGone(R.id.be_late,false)
                        ?.setText(R.id.cost_prompt, "实际薪资 ")
                        ?.setText(R.id.cost,item.serviceSalary)
                }else{
                    helper?.setText(R.id.sign_time,signInfo)
                        ?.setText(R.id.be_late,"迟到${item.lateSeconds}分钟")
                        ?.setGone(R.id.be_late,true)
                        ?.setText(R.id.cost_prompt, "实际薪资 ")
                        ?.setText(R.id.cost,item.serviceSalary)
                }
            }
            // setVisible hides with INVISIBLE, so the badge keeps its space; it shows only when
            // isBeeCert is exactly "1".
            helper?.setVisible(R.id.platform_auth,"1" == item.isBeeCert)
            val icon = helper?.itemView?.findViewById<ImageView>(R.id.icon)
            icon?.apply {
                // Both drawable arguments are ic_default, so the same image stands in while
                // loading and on failure.
                this.loadImgWithLoadingAndError(
                    item.beeImg,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                )
            }
        }
    }

}
