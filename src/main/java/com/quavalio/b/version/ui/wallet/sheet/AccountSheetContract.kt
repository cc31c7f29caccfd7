/*
 * Declares both sides of the ledger screen. The Model returns a paged response as an RxJava
 * Observable. The View extends LoadingView and receives a picked year and month, a page of data,
 * or a failure message from the presenter.
 */
package com.quavalio.b.version.ui.wallet.sheet

import com.quavalio.b.version.module.AccountSheetPageData
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.AccountSheetParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

/**
 *  @description: 账户流水契约类
 */
interface AccountSheetContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        /**
         * 账户流水
         */
        fun queryAccountSheet(body: ReqMessage<AccountSheetParams>): Observable<BaseResponse<AccountSheetPageData>>
    }

    interface View : LoadingView {
        /**
         * 日期选择
         */
        fun onDateSelected(year: String?, month: String?)

        /**
         * 账户流水数据
         */
        fun updateList(mData: AccountSheetPageData?)

        /**
         * 请求失败信息
         */
        fun showFailMsg(msg: String?)
    }
}
