/*
 * Loads the blacklist one page at a time and removes entries from it, sending each result back to
 * the view. Both methods wrap their parameters in a ReqMessage, call the model, apply a scheduler
 * transformer and subscribe with a NextConsumer and an ErrorConsumer through addSubscribe. A
 * server-side failure and a stream error both end in showFailMsg, and every callback null-checks
 * the view.
 */
package com.quavalio.b.version.ui.setting.blacklist

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BlackListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.PageParams
import com.quavalio.b.version.module.body.RemoveBlackBeeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class BlackListPresenter(view:BlackListContract.View):BasePresenter2<BlackListContract.Model,BlackListContract.View>(BlackListModel(),view){

    fun getBlackList(pageIndex:Int,isRefresh:Boolean,isLoadMore:Boolean){
        val message = ReqMessage<PageParams>()
        message.reqBody = PageParams(pageIndex);
        // Refresh and load-more use the plain applySchedulers; only when both flags are false, as
        // in getBlackList(1, false, false), is applySchedulersWithLoading used.
        addSubscribe(mModel.doGetBlackList(message).compose(if(isRefresh||isLoadMore)RxSchedulers.applySchedulers(getView())else RxSchedulers.applySchedulersWithLoading(getView()))
                .subscribe(object : NextConsumer<BlackListData>() {
                    override fun success(data: BlackListData, msg: String) {
                        getView()?.showBlackList(data)
                    }

                    override fun fail(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }));
    }

    fun doRemoveBlackBee(beeId:String){
        val message = ReqMessage<RemoveBlackBeeParams>()
        message.reqBody = RemoveBlackBeeParams(beeId)
        // Removal always uses the loading transformer, and on success only removeBeeSuccess is
        // called, so this presenter does not reload the list.
        addSubscribe(mModel.doRemoveBee(message).compose(RxSchedulers.applySchedulersWithLoading(getView()))
                .subscribe(object:NextConsumer<NormalModule>(){
                    override fun success(t: NormalModule, msg: String) {
                        getView()?.removeBeeSuccess()
                    }

                    override fun fail(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                },object:ErrorConsumer(){
                    override fun error(msg: String) {
                        getView()?.showFailMsg(msg)
                    }
                }));
    }

}
