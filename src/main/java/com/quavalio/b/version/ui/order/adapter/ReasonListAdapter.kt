/*
 * Renders each reason row with its reasonName and a checked or unchecked icon chosen from
 * isChecked. It only reflects that flag, so whoever toggles isChecked must also refresh the row.
 */
package com.quavalio.b.version.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.module.ReasonModule

class ReasonListAdapter : BaseQuickAdapter<ReasonModule,BaseViewHolder>(R.layout.item_reason_list, ArrayList()){
    override fun convert(helper: BaseViewHolder?, item: ReasonModule?) {
        item?.let {
            helper?.setText(R.id.tvReason,item.reasonName)
                ?.setImageResource(R.id.ivCheck,if(item.isChecked) R.drawable.ic_publish_checked else R.drawable.ic_publish_unchecked)
        }
    }
}
