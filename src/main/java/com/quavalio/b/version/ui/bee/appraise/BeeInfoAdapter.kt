/*
 * Binds each BeeInfoModule to an item_appraise_bee row showing nickname, sign-in and sign-off
 * times and actualSalary. It also sets the colour of the time text from isBeLate and loads beeImg
 * with ic_default as the placeholder.
 */
package com.quavalio.b.version.ui.bee.appraise

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.BeeInfoModule

class BeeInfoAdapter : BaseQuickAdapter<BeeInfoModule, BaseViewHolder>(R.layout.item_appraise_bee, ArrayList()) {

    override fun convert(holder: BaseViewHolder?, module: BeeInfoModule?) {
        module?.let {
            // For example, signInTime "09:00" and signOffTime "18:00" give "签到 09:00  签离 18:00",
            // with two spaces before the second label.
            val signTime = "签到 ${it.signInTime}  签离 ${it.signOffTime}"
            holder?.setText(R.id.tvUserName, it.nickname)
                    ?.setText(R.id.tvSignTime, signTime)
                    ?.setText(R.id.tvSalary, it.actualSalary)

            // "0" sets #F42A03 and "1" sets #999999. Any other value leaves the colour as the
            // layout or the row's previous binding set it.
            when (it.isBeLate) {
                "0" -> holder?.setTextColor(R.id.tvSignTime, Color.parseColor("#F42A03"))
                "1" -> holder?.setTextColor(R.id.tvSignTime, Color.parseColor("#999999"))
            }

            holder?.itemView?.findViewById<ImageView>(R.id.imageView)?.loadImgWithLoadingAndError(
                    url = it.beeImg, loadingImg = R.drawable.ic_default, errorImg = R.drawable.ic_default)
        }
    }
}
