/*
 * Declares the contract for the order-publishing screen. The Model supplies the job, board and sex
 * option lists as RxJava observables, plus a fixed hour and minute table and the network publish
 * call. The View gets those lists, each picker selection, and the publish result or failure
 * message. PublishPresenter sits between them: it pulls data from the Model and reports it back
 * through the View callbacks.
 */
package com.quavalio.b.version.ui.order.publish;

import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.BroadModule;
import com.quavalio.b.version.module.PublishModule;
import com.quavalio.b.version.module.SexModule;
import com.quavalio.b.version.module.WorkModule;
import com.quavalio.b.version.module.body.ReqMessage;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface PublishContract {
    /**
     * Extends LoadingView, which is what RxSchedulers.applySchedulers receives in the presenter.
     */
    interface View extends LoadingView {
        //显示失败
        void showFailTips(String msg);
        //初始化工作岗位数组
        void initWorkList(List<WorkModule> module);
        //初始化是否包吃
        void initBroadList(List<BroadModule> module);
        //初始化性别
        void initSexList(List<SexModule> module);
        //工作岗位选择
        void workSelected(int index, WorkModule module);
        //服务时间选择
        void serviceDateSelected(String year, String month, String day);
        //短期服务时间选择
        void serviceDateSelected(Date date, String year, String month, String day);
        // 上岗时间选择
        void timeSelected(int index1, int index2, String time);
        //性别要求选择
        void sexSelected(int index, SexModule module);
        //是否包吼宿
        void broadSelected(int index, BroadModule module);
        //确认下单
        void confirmOrder(PublishModule module, String msg);
    }

    /**
     * The qualified name is needed because this nested interface is also called Model and would
     * otherwise hide the base library's Model.
     */
    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {
        Observable<List<WorkModule>> getWorkList();
        Observable<List<BroadModule>> getBroadList();
        Observable<List<SexModule>> getSexList();
        //获取上岗时间的时分选项 key first:小时 second:分钟(间隔15分钟)
        HashMap<String, List<String>> getMap();

        /**
         * The reply arrives wrapped in BaseResponse, and the presenter splits it through
         * NextConsumer into success or fail.
         */
        Observable<BaseResponse<PublishModule>> publish(ReqMessage message);
    }
}
