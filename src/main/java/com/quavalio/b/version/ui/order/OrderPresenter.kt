/*
 * Loads paged order lists and shows a year-month picker for an order screen. getPageData builds a
 * request and picks a scheduler transform in getObservable. It then subscribes through
 * addSubscribe. Results and failures reach the screen only through getView(), so nothing is
 * delivered while it returns null. showDatePicker builds and shows a picker dialog, and its
 * selection is also passed on to the view through getView().
 */
package com.quavalio.b.version.ui.order

import android.app.Activity
import android.content.Context
import android.graphics.Color

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.widget.WheelView

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.WholeOrderParams
import com.ixrerio.baselib.dialog.PickerDialog
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.utils.RxSchedulers

import io.reactivex.Observable

class OrderPresenter(private val view: OrderContract.View) : BasePresenter2<OrderContract.Model, OrderContract.View>(OrderModel(),view) {
    /**
     * Returns the view given to the constructor directly instead of going through the nullable
     * getView().
     */
    fun getOrderView(): OrderContract.View {
        return view
    }

    fun getPageData(
        pageNUm: Int,
        orderStatus: String,
        orderType: String,
        time: String,
        showLoading: Boolean,
        showEmpty: Boolean
    ) {
        // The page number goes in as a string, together with the fixed "10" and the three filters,
        // in the order WholeOrderParams takes them.
        val body = ReqMessage<WholeOrderParams>()
        body.reqBody =
            WholeOrderParams(pageNUm.toString(), "10", orderStatus, orderType, time)
        addSubscribe(getObservable("/api/allorders/findOrderByPage", body, showLoading, showEmpty)
            .subscribe(object : NextConsumer<PageData<TodoModule>>() {
                override fun success(data: PageData<TodoModule>?, msg: String?) {
                    // A null view or null data ends the callback silently; for example a response
                    // whose data is null updates nothing and shows no message.
                    getView()?.let { attachedView ->
                        data?.let {
                            attachedView.updateList(it.hasNextPage(),it.list)
                        }
                    }
                }

                // A failed response and a transport error both end in showFailMsg, so the view
                // receives the same kind of call for either.
                override fun fail(msg: String) {
                  getView()?.showFailMsg(msg)
                }
            }, object : ErrorConsumer() {
                override fun error(msg: String) {
                   getView()?.showFailMsg(msg)
                }
            })
        )
    }

    private fun getObservable(
        action: String,
        body: ReqMessage<WholeOrderParams>,
        showLoading: Boolean,
        showEmpty: Boolean
    ): Observable<BaseResponse<PageData<TodoModule>>> {
        return if (showLoading || showEmpty) {
            mModel.getPageData(action, body).compose(RxSchedulers.applySchedulers(this.getView()))
        } else
            mModel.getPageData(action, body).compose(RxSchedulers.applySchedulersWithLoading(this.getView()))

    }

    /**
     * 选择日期
     * @param ctx
     */
    fun showDatePicker(ctx: Context,month:Int,day:Int) {
        // The cast throws ClassCastException when ctx is not an Activity, so callers must pass
        // one.
        val picker = DatePicker(ctx as Activity, 1)
        picker.setLabel("", "", "")
        // Selectable years run from 2010 to 2050 inclusive.
        picker.setRangeStart(2010, 1, 1)
        picker.setRangeEnd(2050, 12, 31)
        picker.setSelectedItem(month, day)
        val dialog = PickerDialog.Builder(ctx, picker)
            .setPadding(70, 0)
            .setDividerConfig(WheelView.DividerConfig().setThick(3.0f).setRatio(0.1f).setColor(Color.parseColor("#00b734")))
            .build()
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
            // Inside this listener, month is the picked String, which shadows the Int parameter of
            // showDatePicker; year and month reach the view as strings.
            override fun onDatePicked(year: String, month: String) {
                getView()?.onDateSelected(year,month)
            }
        })
        // The listener is attached before the dialog is shown, so every pick made in the dialog
        // reaches the view.
        dialog.show()
    }
}
