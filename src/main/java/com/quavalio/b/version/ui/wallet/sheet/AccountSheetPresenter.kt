/*
 * Turns the activity's paging state into a ledger request and routes the result back to the view;
 * it also opens the year-month picker. queryAccountSheet wraps the page, a fixed size, the year
 * and the month in a ReqMessage. It chooses a scheduler through getObservable and registers the
 * subscription with addSubscribe. Success goes to updateList, while a failed response and a stream
 * error both go to showFailMsg. The picker reports its choice through onDateSelected, which
 * restarts the query in the activity.
 */
package com.quavalio.b.version.ui.wallet.sheet

import android.app.Activity
import android.content.Context
import android.graphics.Color

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.widget.WheelView

import com.quavalio.b.util.TimeUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.AccountSheetPageData
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.AccountSheetParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.dialog.PickerDialog
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.utils.RxSchedulers

import io.reactivex.Observable

/**
 *  @description: 账户流水presenter
 */
class AccountSheetPresenter(val view: AccountSheetContract.View)
    : BasePresenter2<AccountSheetContract.Model, AccountSheetContract.View>(AccountSheetModel(), view) {

    /**
     * 账户流水
     */
    fun queryAccountSheet(
            page: Int,
            currentYear: String,
            currentMonth: String,
            isPullRefresh: Boolean,
            isPullLoadMore: Boolean
    ) {
        val baseReq = ReqMessage<AccountSheetParams>()
        // The page size is fixed at 10. Page numbers follow the activity's curPage, which starts
        // at 1.
        baseReq.reqBody = AccountSheetParams(page, 10, currentYear, currentMonth)
        // There are two failure routes, fail from the response consumer and error from the stream
        // consumer. Both end in showFailMsg, so the view can close its header or footer and roll
        // back its page.
        addSubscribe(getObservable(baseReq, isPullRefresh, isPullLoadMore).subscribe(object : NextConsumer<AccountSheetPageData>() {
            override fun success(mData: AccountSheetPageData?, mMsg: String?) {
                getView()?.updateList(mData)
            }

            override fun fail(mMsg: String?) {
                getView().showFailMsg(mMsg)
            }
        }, object : ErrorConsumer() {
            override fun error(str: String?) {
                getView().showFailMsg(str)
            }
        })
        )

    }

    private fun getObservable(baseReq: ReqMessage<AccountSheetParams>, isPullRefresh: Boolean, isPullLoadMore: Boolean): Observable<BaseResponse<AccountSheetPageData>> =
            if (isPullRefresh || isPullLoadMore) {
                mModel.queryAccountSheet(baseReq).compose(RxSchedulers.applySchedulers(getView()))
            } else {
                mModel.queryAccountSheet(baseReq).compose(RxSchedulers.applySchedulersWithLoading(getView()))
            }


    /**
     * 日期选择器
     */
    fun showDatePicker(context: Context, selectedYear: Int, selectedMonth: Int) {
        // The context is cast to Activity, so a caller must pass one; the activity passes itself.
        val mDatePicker = DatePicker(context as Activity, 1)
        mDatePicker.setLabel("", "", "")
        mDatePicker.setRangeStart(2018, 4)
        // The range ends at the current year and month, so future months cannot be picked. The
        // start is a fixed year and month.
        mDatePicker.setRangeEnd(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth())
        // Preselects the year and month the screen is currently showing.
        mDatePicker.setSelectedItem(selectedYear, selectedMonth)
        val mPickerDialog = PickerDialog.Builder(context, mDatePicker).setPadding(70, 0)
                .setDividerConfig(WheelView.DividerConfig().setThick(3f).setRatio(0.1f).setColor(Color.parseColor("#00b734"))).build()
        // The picked year and month come back as strings, and they are handed to the view's
        // onDateSelected only if a view is attached.
        mDatePicker.setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
            override fun onDatePicked(year: String?, month: String?) {
                getView()?.let {
                    it.onDateSelected(year, month)
                }
            }

        })
        mPickerDialog.show()
    }
}
