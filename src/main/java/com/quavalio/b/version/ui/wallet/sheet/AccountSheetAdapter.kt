/*
 * Binds each ledger entry to a row. The amount, trade time and title are set as text, and the
 * image is loaded from imgPath with the same default drawable used while loading and on error. The
 * amount colour is chosen by tradeType.
 */
package com.quavalio.b.version.ui.wallet.sheet

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.AccountSheetModule

/**
 *  @description: 账户流水列表
 */
class AccountSheetAdapter : BaseQuickAdapter<AccountSheetModule, BaseViewHolder>(R.layout.item_account_sheet, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, mAccountSheetModule: AccountSheetModule?) {
        mAccountSheetModule?.apply {
            helper?.setText(R.id.tvAmount, tradeAmount)
                    ?.setText(R.id.tvTradeTime, tradeTime)
                    ?.setText(R.id.tvShopName, title)
            helper?.itemView?.findViewById<ImageView>(R.id.ivShop)?.apply {
                loadImgWithLoadingAndError(imgPath, R.drawable.ic_default, R.drawable.ic_default)
            }
            // Only tradeType "2" gets the orange amount; every other value, null included, gets
            // the black colour. Both branches set a colour, so a recycled row never keeps the
            // previous row's colour.
            if ("2" == tradeType) {
                helper?.setTextColor(R.id.tvAmount, mContext.resources.getColor(R.color.light_orange))
            } else {
                helper?.setTextColor(R.id.tvAmount, mContext.resources.getColor(R.color.alpha_black))
            }
        }
    }
}
