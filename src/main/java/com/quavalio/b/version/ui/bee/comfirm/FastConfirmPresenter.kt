/*
 * Turns the activity's input into ReqMessage bodies, calls the model, and sends results back to
 * the view. Both requests go through RxSchedulers.applySchedulers with the view and are registered
 * through addSubscribe. A success leads to updateUI or doNextAction. A failure reported through
 * NextConsumer's fail and an error caught by ErrorConsumer both end in showFailMsg, so the user
 * sees the same kind of dialog for either. Every callback uses getView()?., so it does nothing
 * when getView() returns null.
 */
package com.quavalio.b.version.ui.bee.comfirm

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.FastConfirmModule
import com.quavalio.b.version.module.body.FastConfirmParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class FastConfirmPresenter(private val view: FastConfirmContract.View)
    : BasePresenter2<FastConfirmContract.Model,FastConfirmContract.View>(FastConfirmModel(),view){

    fun queryDetails(orderId:String,orderType:String){
        val message= ReqMessage<OrderParams>()
        // The order id and type arrive already converted to strings by the activity.
        message.reqBody= OrderParams(orderId,orderType)

        addSubscribe(
            mModel.queryDetails(message).compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(
                    object: NextConsumer<FastConfirmModule>(){
                        override fun success(module: FastConfirmModule?, s: String?) {
                            // The module may be null, and updateUI then leaves the screen
                            // unchanged.
                            getView()?.updateUI(module)
                        }

                        override fun fail(s: String?) {
                            getView()?.showFailMsg(s)
                        }
                    },
                    object: ErrorConsumer(){
                        override fun error(s: String?) {
                            getView()?.showFailMsg(s)
                        }
                    }
                )
        )
    }

    fun fastConfirmOrder(params: FastConfirmParams){
        val message= ReqMessage<FastConfirmParams>()
        message.reqBody=params

        addSubscribe(
            mModel.fastConfirmOrder(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(
                    object: NextConsumer<Any>(){
                        override fun success(datas: Any?, s: String?) {
                            // The response data is ignored; only the fact of success matters here.
                            getView()?.doNextAction()
                        }

                        override fun fail(s: String?) {
                            getView()?.showFailMsg(s)
                        }
                    },
         object: ErrorConsumer(){
                        override fun error(errorInfo: String?) {
                            getView()?.showFailMsg(errorInfo)
                        }
                    }
                )
        )
    }

}
