/*
 * Declares the order confirmation contract. The Model lists the order, balance and payment
 * endpoints; each takes a ReqMessage wrapping a typed params body and returns a BaseResponse
 * stream. The View lists the callbacks the presenter uses for cancellation, order details, the
 * recomputed fee, the balance, payment success and failure text.
 */
package com.quavalio.b.version.ui.order.confirm;

import com.quavalio.b.version.module.BalanceModule;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.NormalModule;
import com.quavalio.b.version.module.OrderConfirmModule;
import com.quavalio.b.version.module.OrderModule;
import com.quavalio.b.version.module.PayModule;
import com.quavalio.b.version.module.body.BalanceParams;
import com.quavalio.b.version.module.body.OrderConfirmParams;
import com.quavalio.b.version.module.body.OrderParams;
import com.quavalio.b.version.module.body.PayParams;
import com.quavalio.b.version.module.body.ReqMessage;
import com.quavalio.b.version.module.body.VerifyPayParams;
import com.quavalio.b.version.module.body.VerifyPayPwdParams;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface ConfirmOrderContract {

    /**
     * Every method takes a ReqMessage whose reqBody holds the params. verifyPay alone returns a
     * Flowable, because the presenter returns it from a flatMap over the Flowable from
     * AliPayHelper.
     */
    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {

        /**
         * 取消订单
         */
        Observable<BaseResponse<NormalModule>> cancelOrder(ReqMessage<OrderParams> reqMessage);

        /**
         * 查看订单详情
         */
        Observable<BaseResponse<OrderModule>> checkOrderDetails(ReqMessage<OrderParams> reqMessage);

        /**
         * 确认订单
         */
        Observable<BaseResponse<OrderConfirmModule>> confirmOrder(ReqMessage<OrderConfirmParams> reqMessage);

        /**
         * 查询账户余额
         */
        Observable<BaseResponse<BalanceModule>> queryBalance(ReqMessage<Object> reqMessage);

        /**
         * 支付宝付款信息获取
         */
        Observable<BaseResponse<PayModule>> aliPay(ReqMessage<PayParams> reqMessage);

        /**
         * 付款回执验证
         */
        Flowable<BaseResponse<Object>> verifyPay(ReqMessage<VerifyPayParams> reqMessage);

        /**
         * 支付密码验证
         */
        Observable<BaseResponse<NormalModule>> verifyPayPwd(ReqMessage<VerifyPayPwdParams> reqMessage);

        /**
         * 余额付款
         */
        Observable<BaseResponse<NormalModule>> balancePay(ReqMessage<BalanceParams> reqMessage);
    }

    interface View extends LoadingView {

        void orderCanceled();

        void showFailTips(String message);

        void initView(OrderModule module);

        /**
         * Called with the confirmOrder result before the balance query is sent, so the fee is
         * shown even if the balance request later fails.
         */
        void flushTotalFee(OrderConfirmModule module);

        /**
         * The final step of the presenter's confirmOrder chain: it receives the balance that is
         * queried only after a successful confirmation.
         */
        void balanceQueried(BalanceModule module);

        /**
         * Both the AliPayHelper path and the balance path call this, so the view cannot tell which
         * payment method succeeded.
         */
        void paySuccess();

    }

}
