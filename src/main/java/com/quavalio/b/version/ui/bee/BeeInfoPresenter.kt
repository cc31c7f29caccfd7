/*
 * Presenter for the bee details screen that turns view requests into network calls and routes the
 * results back to the view. Each method wraps its arguments in a ReqMessage and passes it to the
 * model's Observable. It applies the shared RxSchedulers transformer with compose and registers
 * the subscription through addSubscribe. A NextConsumer/ErrorConsumer pair then sends the outcome
 * to the view. Every callback reaches the view through getView()?., so nothing is called when
 * getView() returns null.
 */
package com.quavalio.b.version.ui.bee

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BeeDetailsInfoModule
import com.quavalio.b.version.module.CommentListModule
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.BeeCommentParams
import com.quavalio.b.version.module.body.BeeInfoParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class BeeInfoPresenter constructor(private val view: BeeInfoContract.View) :
    BasePresenter2<BeeInfoContract.Model, BeeInfoContract.View>(BeeInfoModel(), view) {

    /**
     * showLoading picks the transformer: applySchedulersWithLoading(getView()) when true, plain
     * applySchedulers(getView()) when false, so a silent refresh can reuse the same request.
     */
    fun doGetBeeInfo(beeId: String, showLoading: Boolean) {
        val message = ReqMessage<BeeInfoParams>().apply {
            reqBody = BeeInfoParams(beeId)
        }

        addSubscribe(mModel.doGetBeeInfo(message)
                .compose(if (showLoading) RxSchedulers.applySchedulersWithLoading(getView()) else RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<BeeDetailsInfoModule>() {
                    // The whole details module is handed to updateUI unchanged; the presenter does
                    // no mapping of its own.
                    override fun success(module: BeeDetailsInfoModule, msg: String) {
                        getView()?.updateUI(module)
                    }

                    // fail and error both end in showFailMsg, so the view shows the same message
                    // path for a reported failure and for a stream error.
                    override fun fail(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }))
    }

    /**
     * The page size is fixed at 10 in BeeCommentParams; only beeId, labelId and page vary, and the
     * caller must track which page to ask for next.
     */
    fun doGetCommentList(beeId: String, labelId: String, page: Int, showLoading: Boolean) {
        val message = ReqMessage<BeeCommentParams>().apply {
            reqBody = BeeCommentParams(beeId, labelId, page, 10)
        }

        addSubscribe(mModel.doGetCommentList(message)
                .compose(if (showLoading) RxSchedulers.applySchedulersWithLoading(getView()) else RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<CommentListModule>() {
                    // Each page's module goes to showCommentList as is; whether it appends or
                    // replaces is up to the view.
                    override fun success(module: CommentListModule, msg: String) {
                        getView()?.showCommentList(module)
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


    /**
     * Unlike the two queries, this call always uses applySchedulers without the loading variant,
     * and both endpoints take the same BeeInfoParams body carrying only beeId.
     */
    fun doModifyBeeBlackStatus(beeId: String, isBlack: Boolean) {
        val message = ReqMessage<BeeInfoParams>().apply {
            reqBody = BeeInfoParams(beeId)
        }
        // Already blacklisted: remove from the list; otherwise add to it
        addSubscribe(mModel.doModifyBeeBlackStatus(
                if (isBlack) "/api/merchantbeeblack/unDefriend" else "/api/merchantbeeblack/addDefriend",
                message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<NormalModule>() {
                    // The response body is ignored; the view is only told to toggle, so the
                    // isBlack passed in must match the state the view currently shows, or the
                    // toggle ends up on the wrong side.
                    override fun success(module: NormalModule, msg: String) {
                        getView()?.switchBeeBlackStatus()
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
