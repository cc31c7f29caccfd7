/*
 * Presenter for appraising bees on an order. It first loads the bee list for an order id and type,
 * then submits an appraisal and tells the view to continue. Both methods follow the same steps:
 * build a ReqMessage, call the model, apply applySchedulers(getView()), and register the
 * subscription with addSubscribe.
 */
package com.quavalio.b.version.ui.bee.appraise

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BeeListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.AppraiseParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class AppraisePresenter(private val view: AppraiseContract.View) : BasePresenter2<AppraiseContract.Model, AppraiseContract.View>(AppraiseModel(), view) {

    /**
     * orderId and orderType go into OrderParams exactly as given, without any checks.
     */
    fun queryBeeList(orderId: String, orderType: String) {
        val message = ReqMessage<OrderParams>().apply {
            reqBody = OrderParams(orderId, orderType)
        }

        addSubscribe(mModel.queryBeeList(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<BeeListData>() {
                    // data is nullable here, so a null response or a null beeList both reach
                    // showBeeList as null.
                    override fun success(data: BeeListData?, msg: String) {
                        getView()?.showBeeList(data?.beeList)
                    }

                    override fun fail(msg: String) {
                        getView().showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(msg: String) {
                        getView().showFailMsg(msg)
                    }
                }))
    }

    /**
     * The caller builds AppraiseParams; the presenter only wraps it, so any required fields must
     * be filled before calling.
     */
    fun doAppraise(params: AppraiseParams) {
        val message = ReqMessage<AppraiseParams>().apply {
            reqBody = params
        }

        addSubscribe(mModel.doAppraise(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<NormalModule>() {
                    // The NormalModule body is not read; success alone triggers doNextAction.
                    override fun success(module: NormalModule, msg: String) {
                        getView()?.doNextAction()
                    }

                    override fun fail(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }))

    }
}
