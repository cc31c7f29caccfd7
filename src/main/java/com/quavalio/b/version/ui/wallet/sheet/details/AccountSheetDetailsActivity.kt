/*
 * Shows the details of one account-sheet entry that arrives through the router as a JSON string.
 * RouteNavigator.inject fills mAccountSheetJson in initPrepared, and it must be filled before
 * initData parses it with Gson into mAccountSheetModule. initData then fills the text views, hides
 * each optional row whose value is empty, and lets tradeType hide further rows or recolour the
 * type label.
 */
package com.quavalio.b.version.ui.wallet.sheet.details

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.AccountSheetModule
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_account_sheet_details.*

@Route(path = "/app/accountSheetDetails")
class AccountSheetDetailsActivity:BaseActivity() {
    @Autowired(name = "account_sheet")
    @JvmField
    var mAccountSheetJson: String? = null

    var mAccountSheetModule:AccountSheetModule?=null

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun bindListener() {
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()

        // Gson returns null for a null JSON string, so a missing extra skips the whole let block
        // and the views keep their layout defaults.
        mAccountSheetModule = Gson().fromJson<AccountSheetModule>(mAccountSheetJson,AccountSheetModule::class.java)

        mAccountSheetModule?.let { accountSheet ->
            tvCurrentStatus.text = accountSheet.currentStatus
            business_time.text = accountSheet.tradeTime

            // Each optional row is hidden when its value is empty and filled otherwise; the
            // tradeType switch below can still hide a row that has a value.
            if (accountSheet.orderCode.isEmpty()){
                master_order_code.visibility = View.GONE
            }else{
                tvOrderCode.text = accountSheet.orderCode
            }

            if (accountSheet.tradeNo.isEmpty()){
                master_business_stream.visibility = View.GONE
            }else{
                tvTradeNo.text = accountSheet.tradeNo
            }

            if (accountSheet.remark.isEmpty()){
                master_remark.visibility = View.GONE
            }else{
                tvRemark.text = accountSheet.remark
            }

            tvTradeAmount.text = accountSheet.tradeAmount
            tvTradeType.text = accountSheet.title
            // Example: tradeType "1" hides both the order-code and remark rows whatever they hold,
            // and "2" only turns the type label orange. "3", "4" and any other value keep the
            // earlier choices.
            when (accountSheet.tradeType) {
                "0" -> {
                    master_order_code.visibility = View.GONE
                }
                "1" -> {
                    master_order_code.visibility = View.GONE
                    master_remark.visibility = View.GONE
                }
                "2" -> {
                    tvTradeType.setTextColor(resources.getColor(R.color.light_orange))
                }
                "3", "4" -> {
                }
            }



        }
    }
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun createLayout(): Int{
        return R.layout.activity_account_sheet_details
    }

}
