/*
 * Shows an order confirmation screen and drives its payment. initViews fills the labels either
 * from the "json" and "response" intent maps or, when an order id and type arrive, from a
 * findUnPayOrderDetails request. Tapping pay chains the requests through onNetworkSuccess:
 * confirmOrder, then findHeadOfficeBranch, then either an Alipay payOrder or a password check
 * followed by confirmPay. mJson, orderId, orderType, payCost and mPayMode are shared across these
 * callbacks, so a later request reads what an earlier response or dialog stored. Each finished
 * payment or cancellation sets result 1 and closes the screen.
 */
package com.quavalio.b;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.model.OrderType;
import com.quavalio.b.model.PayMode;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseAlipayActivity;
import com.quavalio.b.ui.dialog.PayPwdDialog;
import com.quavalio.b.ui.dialog.PaySalaryDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.order.cancel.OrderCancelActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class PublishConfirmActivity extends BaseAlipayActivity implements MvpView {

    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.postion)
    TextView postion;
    @BindView(R.id.treatment)
    TextView treatment;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.flatform)
    TextView flatform;
    @BindView(R.id.number_of_people)
    TextView numberOfPeople;
    @BindView(R.id.working_hours)
    TextView workingHours;
    @BindView(R.id.subtotal_salary)
    TextView subtotalSalary;
    @BindView(R.id.ontime_cost)
    TextView ontimeCost;
    @BindView(R.id.platform_cost)
    TextView platformCost;
    @BindView(R.id.total_cost)
    TextView totalCost;
    @BindView(R.id.single_salary)
    TextView singleSalary;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.pay)
    Button pay;
    private boolean isOntime = false;
    /**
     * Toggled by tapping ontime_cost. It decides whether totalCost includes timelyCost and is sent
     * to confirmOrder as isTimely "1" or "0".
     */
    private boolean isTimeOn = false;
    /**
     * First read from the "order_id" extra, then replaced by the merged map's orderId when both
     * maps are present. The details, payOrder and confirmPay requests send it, and the cancel
     * action reads it when clicked.
     */
    private String orderId;
    /**
     * Requests 1, 2 and 4 call getType() on it, so it must be resolved before any of them runs.
     */
    private OrderType orderType;
    /**
     * Starts as the merged intent maps; only the pending-order details response replaces it. Later
     * reads such as timelyId or amountSum therefore see the order's data.
     */
    private JSONObject mJson=new JSONObject();
    @Inject
    ClientPresenter clientPresenter;
    /**
     * Amount sent with the Alipay payOrder request; it is assigned from amountSum on either entry
     * path.
     */
    private String payCost;
    /**
     * Holds the text typed in PayPwdDialog; request(5) sends only its md5 digest.
     */
    private String inputPwd;
    /**
     * Picks the payOrder or confirmPay branch of request(4). It is set to the mode chosen in the
     * pay dialog.
     */
    private PayMode mPayMode=PayMode.ALIPAY;


    /**
     * The layout is set and clientPresenter injected before super.onCreate runs. The Alipay
     * success callback sets the same result code 1 that the confirmPay and cancel paths set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_confirm);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        onPaySuccessCallBack = new OnPaySuccessCallBack() {
            @Override
            public void onSuccess() {
                setResult(1);
                finish();
            }
        };
    }

    /**
     * Handles two entry paths. An order_id with a known order_type triggers request(2) and adds a
     * cancel action. A "json" plus "response" pair fills mJson and the labels at once. If both are
     * present, both paths run.
     */
    @Override
    protected void initViews() {
        super.initViews();
        HashMap hashMap = (HashMap) getIntent().getSerializableExtra("json");
        //订单信息
        HashMap response = (HashMap) getIntent().getSerializableExtra("response");
        //待支付订单跳转过来的--传orderid和orderType
        orderId = getIntent().getStringExtra("order_id");
        orderType = OrderType.getInstance(getIntent().getStringExtra("order_type"));
        // Needs a non-blank id and a type that OrderType.getInstance recognised; otherwise neither
        // the details request nor the cancel action is set up.
        if(StringUtil.isNotBlank(orderId)&&orderType!=null){
            //获取到订单信息
            request(2);
            //取消订单
            addActionButton("取消订单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,OrderCancelActivity.class);
                    intent.putExtra("orderId",orderId);
                    // The cancel screen receives the unpaid status under the key "orderType" and
                    // is started with request code 1. Its result code 1 is handled in
                    // onActivityResult.
                    intent.putExtra("orderType", OrderStatus.UN_PAY.getStatus());
                    startActivityForResult(intent,1);
                }
            });
        }
        // Both maps are needed. Because response is merged after hashMap, a key present in both
        // takes the response value, e.g. an amountSum of "90" in hashMap and "100" in response
        // leaves "100".
        if (hashMap != null && response != null) {
            mJson.putAll(hashMap);
            mJson.putAll(response);
            payCost=mJson.getString("amountSum");
            orderId = mJson.getString("orderId");
            orderType=OrderType.getInstance(mJson.getString("orderType"));
            String serviceTimeStr = "";
            // A TIMELY order shows a single serviceDate. Any other type shows a start-to-end date
            // range. Both forms then append the work hours after a full-width space.
            if ("TIMELY".equals(mJson.getString("orderType"))) {
                serviceTimeStr = mJson.getString("serviceDate") + "　" + mJson.getString("workStartTime") + "~" + mJson.getString("workEndTime");
            } else {
                serviceTimeStr = mJson.getString("serviceStartDate") + "至" + mJson.getString("serviceEndDate") + "　" + mJson.getString("workStartTime") + "~" + mJson.getString("workEndTime");
            }
            serviceTime.setText("服务时间:" + serviceTimeStr);
            postion.setText("工作岗位:" + mJson.getString("workTypeNameStr"));
            treatment.setText("工作待遇:" + mJson.getString("isPackLodgingStr"));
            age.setText("年龄要求:" + mJson.getString("ageRangeFrom") + "~" + mJson.get("ageRangeTo") + "周岁");
            sex.setText("性别要求:" + mJson.getString("genderStr"));
            // Only the string "1" shows the certified label; any other value, including a missing
            // key, shows the uncertified one.
            flatform.setText("平台认证:" + ("1".equals(mJson.getString("isBeeCert")) ? "认证" : "非认证"));
            numberOfPeople.setText(mJson.getString("peopleCounts"));
            workingHours.setText(mJson.getString("workHour"));
            salary.setText(mJson.getString("hourlyServiceSalary"));
            singleSalary.setText(mJson.getString("singleSumSalary"));
            subtotalSalary.setText(mJson.getString("salarySum"));
            ontimeCost.setText(mJson.getString("timelyCost"));
            platformCost.setText(mJson.getString("usageFee"));
            totalCost.setText(mJson.getString("amountSum"));
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }


    /**
     * The three views are bound with debounced listeners. The platform_cost case does nothing, and
     * the pay case starts the request chain.
     */
    @OnClick({R.id.ontime_cost, R.id.platform_cost, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ontime_cost://立即及时
                isTimeOn=!isTimeOn;
                Drawable right01 = context.getResources().getDrawable(isTimeOn?R.drawable.ic_publish_checked:R.drawable.ic_publish_unchecked);
                right01.setBounds(0, 0, right01.getMinimumWidth(),right01.getMinimumHeight());
                ontimeCost.setCompoundDrawables(null, null, right01, null);
                // With amountSum "100" and timelyCost "20", the sum is the Double 120.0, so
                // totalCost shows "120.0". Unchecking restores the raw "100" text.
                if(isTimeOn){
                    //加上及时费用
                    Double d=Double.valueOf(mJson.getString("amountSum"))+Double.valueOf(mJson.getString("timelyCost"));
                    totalCost.setText(d.toString());
                }else{
                    totalCost.setText(mJson.getString("amountSum"));
                }
                break;
            case R.id.platform_cost://平台服务费
                break;
            case R.id.pay://支付
                request(1);
                break;
        }
    }
    /**
     * Each case builds a fresh JSON body and posts it through clientPresenter. The responses are
     * routed by URL in onNetworkSuccess, which starts the next step.
     */
    @Override
    protected void request(int requestType) {
        super.request(requestType);
        RequestInfo requestInfo = RequestInfo.getInstance();
        JSONObject jsonObject = new JSONObject();
        switch (requestType){
            case 1://点击确认支付按钮
                // timelyId, orderId and timelyAmount come from mJson, but orderType comes from the
                // field. totalPay is the displayed text, so with the timely option on it is the
                // summed value, such as "120.0".
                jsonObject.put("timelyId",mJson.getString("timelyId"));
                jsonObject.put("orderType",orderType.getType());
                jsonObject.put("orderId",mJson.getString("orderId"));
                jsonObject.put("timelyAmount",mJson.getString("timelyCost"));
                jsonObject.put("isTimely",isTimeOn?"1":"0");
                jsonObject.put("totalPay",totalCost.getText().toString());
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/billing/confirmOrder", requestInfo);
                break;
            case 2://待支付发布订单时候请求订单详情
                jsonObject.put("orderId",orderId);
                jsonObject.put("orderType",orderType.getType());
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/todolist/findUnPayOrderDetails", requestInfo);
                break;
            // Posts an empty body; the response's office fields feed the PaySalaryDialog.
            case 3:
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchantaccount/findHeadOfficeBranch",requestInfo);
                break;
            case 4:
                // mPayMode is ALIPAY unless the pay dialog picked a balance mode. The Alipay
                // branch sends payCost as the amount, and the other branch sends the mode's status
                // as payType.
                if(mPayMode==PayMode.ALIPAY){
                    jsonObject.put("orderId",orderId);
                    jsonObject.put("orderType",orderType.getType());
                    jsonObject.put("amount",payCost);
                    requestInfo.setReqBody(jsonObject);
                    clientPresenter.post("/api/billing/payOrder",requestInfo);
                }else{
                    jsonObject.put("orderId",orderId);
                    jsonObject.put("orderType",orderType.getType());
                    jsonObject.put("payType",mPayMode.getStatus());
                    requestInfo.setReqBody(jsonObject);
                    clientPresenter.post("/api/billing/confirmPay",requestInfo);
                }
                break;
            case 5:
                jsonObject.put("password",StringUtil.md5(inputPwd));
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/paypassword/verifyPayPassword",requestInfo);
                break;
        }
    }

    /**
     * Moves the payment flow on by one step per response URL. confirmOrder leads to request(3),
     * the office lookup opens the pay dialog, password verification leads to request(4), and
     * payOrder or confirmPay complete the payment.
     */
    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // Each response is read locally; only the pending-order details replace the mJson field.
        JSONObject mJson = responseInfo.getData();
        String url = responseInfo.getUrl();
        String gender = "";
        switch (url) {
            case "/api/billing/payOrder":
                // orderInfoStr is inherited from BaseAlipayActivity. payV2 runs only when the
                // response carries a non-blank orderStr; otherwise this response does nothing.
                orderInfoStr=mJson.getString("orderStr");
                if(StringUtil.isNotBlank(orderInfoStr)){
                    payV2();
                }
                break;
            case "/api/billing/confirmPay":
                PromptDialog.getInstance(context,"支付成功").setOnFinishListener(new PromptDialog.OnFinishListener() {
                    @Override
                    public void callBack() {
                        setResult(1);
                        finish();
                    }
                }).show();
                break;
            case "/api/merchantaccount/findHeadOfficeBranch":
                // Without a payment password set (flag not "1"), the flow stops at the
                // password-setup screen and the user must tap pay again.
                if("1".equals(GlobVariable.ALREADY_PAY_PWD)){
                    String isHeadOffice = mJson.getString("isHeadOffice");
                    String headOfficeAmount = mJson.getString("headOfficeAmount");
                    String branchAmount = mJson.getString("branchAmount");
                    PaySalaryDialog.getInstance(context).setText(isHeadOffice,headOfficeAmount,branchAmount)
                            .setOnPositiveClick(new PaySalaryDialog.OnPostiveListener() {
                                @Override
                                public void callBack(PayMode mode) {
                                    // The chosen mode is resolved again from its status. Only the
                                    // three listed modes lead on; any other leaves the flow idle.
                                    final PayMode payMode = PayMode.getInstance(mode.getStatus());
                                    switch (payMode){
                                        case ALIPAY:
                                            mPayMode=PayMode.ALIPAY;
                                            request(4);
                                            break;
                                        case CHAIN_PAY:
                                        case BALANCE_PAY:
                                            PayPwdDialog.getInstance(context).setOnPositiveClick(new PayPwdDialog.OnPostiveListener() {
                                                @Override
                                                public void callBack(String str) {
                                                    inputPwd=str;
                                                    // Both balance modes land here. Either mode makes
                                                    // request(4) take the confirmPay branch once the
                                                    // password is verified.
                                                    mPayMode=payMode;
                                                    request(5);
                                                }
                                            }).show();
                                            break;
                                    }
                                }
                            }).show();
                }else{
                    startActivity(PayPwdEditActivity.class, "titleStr", "设置支付密码");
                }
                break;
            case "/api/billing/confirmOrder":
                // A successful confirmOrder always continues to the office-balance lookup.
                request(3);
                break;
            case "/api/paypassword/verifyPayPassword":
                // Verification only runs on the balance path, where mPayMode is already a balance
                // mode, so request(4) takes the confirmPay branch.
                request(4);
                break;
            case "/api/todolist/findUnPayOrderDetails"://返回当前待支付订单详情
                // Replaces the field, so later requests read timelyId, orderId, timelyCost and
                // amountSum from this order.
                this.mJson=mJson;
                payCost=mJson.getString("amountSum");
                // A code not listed leaves gender as the empty string, and the label ends after
                // its prefix; workTreat below behaves the same way.
                switch (mJson.getString("gender")) {
                    case "UNLIMIT":
                        gender = "不限制";
                        break;
                    case "MALE":
                        gender = "男";
                        break;
                    case "FEMALE":
                        gender = "女";
                        break;
                }
                String treatment = "";
                switch (mJson.getString("workTreat")) {
                    case "0":
                        treatment = "不提供";
                        break;
                    case "1":
                        treatment = "包食";
                        break;
                    case "2":
                        treatment = "包宿";
                        break;
                    case "3":
                        treatment = "包住宿";
                        break;
                }
                serviceTime.setText("服务时间:" + mJson.getString("serviceDateStr")+" "+mJson.getString("workTimeStr"));
                postion.setText("工作岗位:" + mJson.getString("workTypeName"));
                this.treatment.setText("工作待遇:" + treatment);
                age.setText("年龄要求:" + mJson.getString("ageRangeStr")+"周岁");
                this.sex.setText("性别要求:" + gender);
                flatform.setText("平台认证:" + ("1".equals(mJson.get("isBeeCert")) ? "认证" : "非认证"));
                numberOfPeople.setText(mJson.getString("peopleCounts"));
                workingHours.setText(mJson.getString("workHour"));
                salary.setText(mJson.getString("hourlyServiceSalary"));
                singleSalary.setText(mJson.getString("singleSumSalary"));
                subtotalSalary.setText(mJson.getString("salarySum"));
                ontimeCost.setText(mJson.getString("timelyCost"));
                platformCost.setText(mJson.getString("usageFee"));
                totalCost.setText(mJson.getString("amountSum"));
                break;
        }
    }

    /**
     * Any request code returning result 1, such as a finished cancellation, closes this screen
     * with result 1 as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==1){
            setResult(1);
            finish();
        }
    }
}
