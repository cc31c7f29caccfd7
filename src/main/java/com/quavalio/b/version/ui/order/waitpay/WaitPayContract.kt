/*
 * Declares both sides of the wait-pay screen's MVP split. Each Model method sends one request
 * wrapped in ReqMessage and returns an RxJava stream of BaseResponse. The View methods show those
 * results on screen. WaitPayActivity implements View, and WaitPayModel implements Model.
 */
package com.quavalio.b.version.ui.order.waitpay

import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BalanceParams
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.PayParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Flowable
import io.reactivex.Observable

interface WaitPayContract {

    /**
     * Six of these calls return Observable. verifyPay returns Flowable<BaseResponse<Any>>, so
     * callers must handle it as a different stream type.
     */
    interface Model: com.ixrerio.baselib.mvp.presenter.Model{

        //余额支付
        fun balancePay(body: ReqMessage<BalanceParams>): Observable<BaseResponse<NormalModule>>
        //支付宝支付
        fun getOrderInfo(body: ReqMessage<PayParams> ): Observable<BaseResponse<PayModule>>
        //查询余额
        fun queryBalance(body: ReqMessage<BlankParams>): Observable<BaseResponse<BalanceModule>>
        //取消订单
        fun doCancelOrder(body: ReqMessage<OrderParams>): Observable<BaseResponse<NormalModule>>
        //获取订单详情
        fun getOrderDetails(body: ReqMessage<OrderParams>): Observable<BaseResponse<OrderDetailsModule>>
        //支付校验
        fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>>
        //支付密码验证
        fun verifyPayPwd(body: ReqMessage<VerifyPayPwdParams>): Observable<BaseResponse<NormalModule>>

    }

    /**
     * Each result arrives as a nullable module or message, so implementers must cope with null.
     */
    interface View: LoadingView{

        /**
         * This receives the loaded order details, or null.
         */
        fun updateUI(module: OrderDetailsModule?)
        //取消订单
        fun orderCanceled()
        //显示支付方式
        fun showPayWayDialog(module: BalanceModule?)
        //付款成功
        fun paySuccess()
        //显示提示信息
        fun showFailMsg(msg: String?)

    }
}
