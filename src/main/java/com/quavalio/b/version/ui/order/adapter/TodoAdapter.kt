/*
 * Binds one order summary per row of a recycler list: the order's concreteStatus picks the status
 * label text, its colour and background, and whether the grab-count view shows. It then fills in
 * the price, date, headcount, work type and image, and shows or hides the timely and certified
 * badges. All work happens in convert, which the base adapter calls for each visible row with a
 * holder that may have been used before. Clicks on the status label go through the adapter's
 * child-click mechanism, not through a listener set here.
 */
package com.quavalio.b.version.ui.order.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.TodoModule

class TodoAdapter : BaseQuickAdapter<TodoModule, BaseViewHolder>(R.layout.item_todo, emptyList()) {

    companion object {
        const val TYPE_TODO = 0
        const val TYPE_WHOLE = 1
    }

    /**
     * Set by setType to TYPE_TODO or TYPE_WHOLE; convert does not read it, so every row is drawn
     * the same way whichever type is set.
     */
    private var type = TYPE_TODO

    fun setType(type: Int) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder?, item: TodoModule?) {
        // A null item leaves the row as it is, so a recycled holder keeps the previous order's
        // content.
        item?.run {
            var state = ""
            // A status not listed here leaves state empty and keeps whatever colour, background
            // and count visibility the recycled view last had.
            when(concreteStatus){
                "not_started" ->{
                    state = "已满员"
                    // In BaseViewHolder the boolean of setGone is the visibility flag: true shows
                    // number_of_people_right and false hides it with GONE. Only un_pay and
                    // wait_pay hide the count.
                    helper?.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.light_blue2))
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_light_blue)
                            ?.setGone(R.id.number_of_people_right,true)
                }
                "grabing_not_empty" -> {
                    state = "未满员"
                    helper?.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.light_blue2))
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_lightgrey2)
                            ?.setGone(R.id.number_of_people_right,true)
                }
                "grabing_empty" -> {
                    state = "未接单"
                    helper?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_lightgrey2)
                            ?.setGone(R.id.number_of_people_right,true)
                }
                "un_pay" -> {
                    state = "未付款"
                    helper?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.ic_short_light_blue)
                            ?.setGone(R.id.number_of_people_right,false)
                }
                "wait_pay" -> {
                    state = "待付款"
                    helper?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.ic_short_light_blue)

                            ?.setGone(R.id.number_of_people_right,false)
                }
                "processing" -> {
                    //进行中
                    state = "进行中"
                    // setVisible(…, true) also shows the count; setVisible with false would leave
                    // it INVISIBLE rather than GONE.
                    helper?.setTextColor(R.id.tvStatus,Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_lightgrey2)
                            ?.setVisible(R.id.number_of_people_right,true)
                }
                "grabing_full" -> {
                    state = "已满员"
                    helper?.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.light_blue2))
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_light_blue)
                            ?.setGone(R.id.number_of_people_right,true)
                }
                "cancelled" -> {
                    //已取消
                    state = "已取消"
                    helper?.setTextColor(R.id.tvStatus, Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_lightgrey2)
                            ?.setVisible(R.id.number_of_people_right,true)
                }
                "completed" -> {
                    state = "已完成"
                    helper?.setTextColor(R.id.tvStatus, Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.shape_corners_lightgrey2)
                            ?.setGone(R.id.number_of_people_right,true)
                }
                "be_confirmed" -> {
                    //待确认
                    state = "快速确认"
                    helper?.setTextColor(R.id.tvStatus, Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.ic_short_light_blue)

                            ?.setGone(R.id.number_of_people_right,true)

                  }
                "comment" -> {
                    //评价
                    state = "快速评价"
                    helper?.setTextColor(R.id.tvStatus, Color.WHITE)
                            ?.setBackgroundRes(R.id.tvStatus, R.drawable.ic_short_light_blue)
                            ?.setGone(R.id.number_of_people_right,true)

                   }
            }
            helper?.setText(R.id.tvStatus,state)
            // The fields are put straight into templates, so paySum 120 shows as "120元" and
            // grabOrderNumber 3 shows as "(3人接单)". A null field prints as "null".
            val content = "${item.paySum}元"
            val serviceDate = "${item.serviceDateStr}  ${item.workTimeStr}"
            val module = "${item.title}人订单"
            val num =  "(${item.grabOrderNumber}人接单)"
            val workTypeName =  item.workTypeName

            helper?.setText(R.id.module,module)
                ?.setText(R.id.number_of_people_right,num)
                ?.setText(R.id.datetime,serviceDate)
                ?.setText(R.id.location,workTypeName)
                ?.setText(R.id.content, content)
                ?.addOnClickListener(R.id.tvStatus)

            // ic_default is passed as both the loading and the error drawable, so a missing beeImg
            // still shows that picture.
            helper?.itemView?.findViewById<ImageView>(R.id.icon)?.loadImgWithLoadingAndError(item.beeImg,R.drawable.ic_default,
                    R.drawable.ic_default)

            // Only the exact string "1" shows the badge; any other value, including null, hides it
            // with GONE.
            if(item.isTimely == "1"){
                helper?.setVisible(R.id.ontime,true)
            }else{
                helper?.setGone(R.id.ontime,false)
            }
            if(item.isBeeCert == "1"){
                helper?.setVisible(R.id.platform_auth,true)
            }else{
                helper?.setGone(R.id.platform_auth,false)
            }
        }
    }
}
