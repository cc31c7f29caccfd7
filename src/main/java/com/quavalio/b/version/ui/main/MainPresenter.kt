/*
 * Connects the main screen's view to MainModel. Each request method builds a ReqMessage with its
 * params body, passes it to the model, applies RxSchedulers threading (with or without a loading
 * indicator) and registers the subscription through addSubscribe. Results come back through
 * NextConsumer, where success passes the data on and fail passes the server message, while
 * ErrorConsumer handles request errors; both failure paths end in showFailMsg. Every callback
 * checks getView() for null before calling it. showDatePicker opens a year-month picker dialog and
 * hands the picked values to the view.
 */
package com.quavalio.b.version.ui.main

import android.app.Activity
import android.content.Context
import android.graphics.Color

import cn.qqtheme.framework.widget.WheelView

import com.quavalio.b.util.TimeUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.EmploymentModule
import com.quavalio.b.version.module.IdentifyModule
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.EmploymentParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.dialog.PickerDialog
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class MainPresenter(private val view: MainContract.View) :
    BasePresenter2<MainContract.Model, MainContract.View>(MainModel(), view) {

    /**
     * Returns the view given to the constructor directly, without the null check that the
     * callbacks below apply to getView().
     */
    fun getCurrentView(): MainContract.View {
        return view
    }

    fun doCheckVersion(versionCode: String) {
        val message = ReqMessage<VersionParams>()
        message.reqBody = VersionParams(versionCode)

        // The version check always uses the loading variant, unlike the two queries below, which
        // let the caller choose.
        addSubscribe(mModel.doCheckVersion(message).compose(RxSchedulers.applySchedulersWithLoading(getView()))
            .subscribe(object : NextConsumer<VersionModule>() {

                // The response message in responseBodyMessage is ignored; only the module goes to
                // the view.
                override fun success(object1: VersionModule?, responseBodyMessage: String?) {
                    if (getView() != null) {
                        getView()!!.readVersionInfo(object1)
                    }
                }

                override fun fail(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }))
    }

    /**
     * runLoading picks the transformer: true shows the loading indicator for this request, false
     * applies schedulers only.
     */
    fun findPreDepositAmple(runLoading: Boolean) {
        val message = ReqMessage<BlankParams>()
        message.reqBody = BlankParams()

        addSubscribe(mModel.findPreDepositAmple(message)
            .compose(if (runLoading) RxSchedulers.applySchedulersWithLoading(getView()) else RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<IdentifyModule>() {

                override fun success(object1: IdentifyModule?, responseBodyMessage: String?) {
                    if (getView() != null) {
                        getView()!!.identifyInfoQueried(object1)
                    }
                }

                override fun fail(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }))
    }

    fun showDatePicker(context: Context, selectedYear: Int, selectedMonth: Int) {
        // The cast throws if context is not an Activity, so callers must pass one.
        val picker = cn.qqtheme.framework.picker.DatePicker(context as Activity, 1)
        // Empty labels leave no unit text next to the wheels.
        picker.setLabel("", "", "")
        // The earliest selectable date is 2018, month 5, and the latest is the current year and
        // month, so the range grows as time passes.
        picker.setRangeStart(2018, 5)
        picker.setRangeEnd(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth())
        // The caller supplies the initial year and month, so repeated opens can start from the
        // last selection.
        picker.setSelectedItem(selectedYear, selectedMonth)

        val dialog = PickerDialog.Builder(context, picker)
            .setPadding(70, 0)
            .setDividerConfig(
                WheelView.DividerConfig().setThick(3.0f).setRatio(0.1f)
                    .setColor(Color.parseColor("#00b734"))
            ).build()
        // The listener is attached before show; a pick passes year and month as strings to the
        // view's onDateSelected.
        picker.setOnDatePickListener(object : cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener {
            override fun onDatePicked(year: String?, month: String?) {
                if (getView() != null) {
                    getView()!!.onDateSelected(year, month)
                }
            }
        })
        dialog.show()
    }

    fun queryEmployment(year: String, month: String, runLoading: Boolean) {
        val message = ReqMessage<EmploymentParams>()
        // year and month are sent as strings, matching what onDateSelected delivers, so a picked
        // date can be passed straight into this query.
        message.reqBody = EmploymentParams(year, month)

        addSubscribe(mModel.queryEmployment(message)
            .compose(if (runLoading) RxSchedulers.applySchedulersWithLoading(getView()) else RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<EmploymentModule>() {

                override fun success(object1: EmploymentModule?, responseBodyMessage: String?) {
                    if (getView() != null) {
                        getView()!!.employmentQueried(object1)
                    }
                }

                override fun fail(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    if (getView() != null) {
                        getView()!!.showFailMsg(errorMessage)
                    }
                }
            }))
    }
}
