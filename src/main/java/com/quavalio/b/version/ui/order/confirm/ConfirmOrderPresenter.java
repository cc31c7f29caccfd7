/*
 * Runs the order screen's server calls and reports outcomes to the view. Each public request
 * method wraps its arguments in a ReqMessage, calls ConfirmOrderModel, applies RxSchedulers with
 * the view and registers the subscription through addSubscribe. NextConsumer's fail and
 * ErrorConsumer's error both end in showFailTips. confirmOrder queries the balance only after a
 * successful confirmation, and balancePay pays only after the password check succeeds. The AliPay
 * flow fetches an order string, passes it to AliPayHelper, and then sends the result back to the
 * server for verification.
 */
package com.quavalio.b.version.ui.order.confirm;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.consumer.ErrorConsumer;
import com.quavalio.b.version.consumer.NextConsumer;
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
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.pay.AliPayHelper;
import com.ixrerio.baselib.utils.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ConfirmOrderPresenter extends BasePresenter2<ConfirmOrderContract.Model, ConfirmOrderContract.View> {

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        // The presenter creates its own ConfirmOrderModel, so callers supply only the view.
        super(new ConfirmOrderModel(), view);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId, String orderType) {
        // Builds an OrderParams body from the id and type. On success the NormalModule result is
        // not read, and the view only hears orderCanceled.
        ReqMessage<OrderParams> reqMessage = new ReqMessage<>();
        reqMessage.setReqBody(new OrderParams(orderId, orderType));
        addSubscribe(mModel.cancelOrder(reqMessage)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<NormalModule>() {
                    @Override
                    public void success(NormalModule resultData, String message) {
                        getView().orderCanceled();
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }

    /**
     * 查看订单详情
     */
    public void checkOrderDetails(String orderId, String orderType) {
        // Uses the same OrderParams body as cancelOrder, and the OrderModule it returns goes
        // straight to initView.
        ReqMessage<OrderParams> reqMessage = new ReqMessage<>();
        reqMessage.setReqBody(new OrderParams(orderId, orderType));
        addSubscribe(mModel.checkOrderDetails(reqMessage)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<OrderModule>() {
                    @Override
                    public void success(OrderModule resultData, String message) {
                        getView().initView(resultData);
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderId, String orderType, String timely, String timelyAmount, String timelyId, String totalPay) {
        // All six arguments are strings copied into OrderConfirmParams unchanged, and no amount is
        // parsed or checked here.
        ReqMessage<OrderConfirmParams> reqMessage = new ReqMessage<>();
        OrderConfirmParams params = new OrderConfirmParams();
        params.setOrderId(orderId);
        params.setOrderType(orderType);
        params.setTimely(timely);
        params.setTimelyAmount(timelyAmount);
        params.setTimelyId(timelyId);
        params.setTotalPay(totalPay);
        reqMessage.setReqBody(params);
        // confirmOrder and queryBalance run as one chain, so a single subscription and one set of
        // consumers cover both requests.
        addSubscribe(mModel.confirmOrder(reqMessage)
                .flatMap(new Function<BaseResponse<OrderConfirmModule>, ObservableSource<BaseResponse<BalanceModule>>>() {
                    @Override
                    public ObservableSource<BaseResponse<BalanceModule>> apply(BaseResponse<OrderConfirmModule> moduleBaseResponse) {
                        // A failed confirmation becomes a BaseResponse of BalanceModule that keeps
                        // the original code and message and carries an empty BalanceModule. This
                        // keeps the stream's type and sends the failure to the consumer below
                        // without any balance request.
                        if (!moduleBaseResponse.isSuccess()) {
                            //确认订单异常，跳过查询账户余额步骤
                            return Observable.just(new BaseResponse<BalanceModule>(moduleBaseResponse.getCode(),
                                    moduleBaseResponse.getMessage(),
                                    new BalanceModule()));
                        }
                        // Runs inside flatMap before the balance request, so the view gets the
                        // confirmed fee even when the balance query that follows fails.
                        getView().flushTotalFee(moduleBaseResponse.getData());
                        ReqMessage<Object> objectReqMessage = new ReqMessage<>();
                        // The balance query has no parameters, so its body is an empty Object.
                        objectReqMessage.setReqBody(new Object());
                        return ConfirmOrderPresenter.this.mModel.queryBalance(objectReqMessage);
                    }
                })
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<BalanceModule>() {
                    @Override
                    public void success(BalanceModule resultData, String message) {
                        getView().balanceQueried(resultData);
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String orderId, String orderType, String totalFee) {
        // Requests the payment order string for the order and the amount, and totalFee is sent as
        // a string without conversion. On success, control moves to startAliPay rather than to the
        // view.
        ReqMessage<PayParams> reqMessage = new ReqMessage<>();
        PayParams payParams = new PayParams();
        payParams.setOrderId(orderId);
        payParams.setOrderType(orderType);
        payParams.setAmount(totalFee);
        reqMessage.setReqBody(payParams);
        addSubscribe(mModel.aliPay(reqMessage)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<PayModule>() {
                    @Override
                    public void success(PayModule resultData, String message) {
                        startAliPay(resultData);
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }


    /**
     * Runs the client-side payment with the server's order string and then asks the server to
     * verify the result. The view is cast to Activity for AliPayHelper, so it has to be an
     * Activity.
     */
    private void startAliPay(PayModule payModule) {
        // A null module or an empty order string ends the flow here, with no view callback.
        if (payModule == null || payModule.getOrderStr().isEmpty()) {
            return;
        }
        addSubscribe(new AliPayHelper((Activity) getView())
                .pay(payModule.getOrderStr())
                .flatMap(payResult -> {
                    // A local payment failure emits a BaseResponse with code "201" and the payment
                    // info as its message instead of calling the server. It therefore reaches the
                    // same consumer as the verification response.
                    if (!payResult.isSuccess()) {
                        //支付宝付款失败，返回失败结果交由统一处理
                        return Flowable.just(new BaseResponse<Object>("201", payResult.getPayInfo(), ""));
                    }
                    ReqMessage<VerifyPayParams> reqMessage = new ReqMessage<>();
                    reqMessage.setReqBody(new VerifyPayParams(payResult.getResult()));
                    // The verification Flowable gets its own applyFlowableSchedulers, because the
                    // outer AliPayHelper stream has none applied here.
                    return ConfirmOrderPresenter.this.mModel.verifyPay(reqMessage).compose(RxSchedulers.applyFlowableSchedulers(getView()));
                })
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object resultData, String message) {
                        // The verification payload is ignored, and only reaching success matters.
                        getView().paySuccess();
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                },new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }


    private void verifyPayResult(String payResult) {
        ReqMessage<VerifyPayParams> reqMessage = new ReqMessage<>();
        reqMessage.setReqBody(new VerifyPayParams(payResult));
    }

    /**
     * 账户余额付款
     */
    public void balancePay(String pwd, String orderId, String orderType, String payType) {
        // The password goes through StringUtil.md5 before it is placed in VerifyPayPwdParams, so
        // the raw pwd is not put in this request.
        ReqMessage<VerifyPayPwdParams> reqMessage = new ReqMessage<>();
        reqMessage.setReqBody(new VerifyPayPwdParams(StringUtil.md5(pwd)));
        addSubscribe(mModel.verifyPayPwd(reqMessage)
                .flatMap(new Function<BaseResponse<NormalModule>, ObservableSource<BaseResponse<NormalModule>>>() {
                    @Override
                    public ObservableSource<BaseResponse<NormalModule>> apply(BaseResponse<NormalModule> response) {
                        // A failed password check is re-emitted unchanged, so its code and message
                        // reach the consumer and no balance payment is requested.
                        if (!response.isSuccess()) {
                            //支付密码验证异常，跳过账户付款步骤
                            return Observable.just(response);
                        }
                        // orderId, orderType and payType are captured from balancePay's arguments
                        // and sent only after the password check succeeds.
                        ReqMessage<BalanceParams> objectReqMessage = new ReqMessage<>();
                        BalanceParams balanceParams = new BalanceParams();
                        balanceParams.setOrderId(orderId);
                        balanceParams.setOrderType(orderType);
                        balanceParams.setPayType(payType);
                        objectReqMessage.setReqBody(balanceParams);
                        return ConfirmOrderPresenter.this.mModel.balancePay(objectReqMessage);
                    }
                })
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<NormalModule>() {
                    @Override
                    public void success(NormalModule resultData, String message) {
                        getView().paySuccess();
                    }

                    @Override
                    public void fail(String message) {
                        getView().showFailTips(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailTips(error);
                    }
                }));
    }

    /**
     * Opens the /app/webPage route through ARouter with a title and a relative page path.
     * greenChannel skips ARouter interceptors for this navigation.
     */
    public void checkAgreement() {
        ARouter.getInstance()
                .build("/app/webPage")
                .withString("pageTitle", "及时达服务协议")
                .withString("pageUrl", "bssp-b/protocols/intime_protocol.html")
                .greenChannel()
                .navigation();
    }

}
