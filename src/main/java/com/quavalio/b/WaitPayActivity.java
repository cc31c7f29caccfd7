/*
 * Shows a pending order's details and walks the user through paying for it. Creation loads the
 * details with request step 1. The pay button starts step 4, whose reply either sends the user to
 * set a payment password or opens a payment-method dialog. Balance and chain payments collect a
 * password and verify it in step 2 before confirming payment in step 3. Alipay goes straight to
 * step 3, which fetches an order string for the inherited Alipay flow. Every successful path, and
 * a completed cancellation, returns result code 1 and finishes. Replies are dispatched by URL in
 * onNetworkSuccess, which shares state with the steps through the order, payment and password
 * fields.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.model.OrderStatus;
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

import javax.inject.Inject;

/**
 * 待支付订单
 */

public class WaitPayActivity extends BaseAlipayActivity implements MvpView {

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
    @BindView(R.id.salary_cost)
    TextView salaryCost;
    @BindView(R.id.ontiem_cost)
    TextView ontiemCost;
    @BindView(R.id.platform_cost)
    TextView platformCost;
    @BindView(R.id.total_cost)
    TextView totalCost;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.ontime)
    ImageView ontime;
    @BindView(R.id.pay_cost)
    TextView payCost;
    @BindView(R.id.pay)
    Button pay;

    /**
     * Data of the latest reply; each onNetworkSuccess call overwrites it before dispatching on the
     * URL.
     */
    private JSONObject json;
    /**
     * Password typed into the password dialog; step 2 sends it as the whole body to be verified.
     */
    private String inputPwd;
    /**
     * Order identifiers taken from the launching intent; they go into the detail and payment
     * requests and are forwarded to the cancel screen.
     */
    private String orderId;
    private String orderType;
    /**
     * Status string of the PayMode chosen in the payment dialog; step 3 turns it back into a
     * PayMode to pick the endpoint, and non-Alipay payments send it as payType.
     */
    private String payType;
    /**
     * Order total taken from the details reply; the Alipay request sends it as the amount, so it
     * is filled only after step 1 has answered.
     */
    private String payCount;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the injection both come before super.onCreate, so the base class already
        // has the content view and the presenter when its onCreate runs.
        setContentView(R.layout.activity_wait_pay);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        // Step 1 loads the order details that fill the screen.
        request(1);
        addActionButton("取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,OrderCancelActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderType",orderType);
                intent.putExtra("orderStatus", OrderStatus.WAIT_PAY.getStatus());
                // Request code 1 only labels the launch; onActivityResult reacts to result code 1
                // whatever the request code.
                startActivityForResult(intent,1);
            }
        });


    }

    @Override
    protected void initViews() {
        super.initViews();
        // Success handler held by the base class; like the confirmPay and cancel paths, it returns
        // result code 1 and closes.
        onPaySuccessCallBack = new OnPaySuccessCallBack() {
            @Override
            public void onSuccess() {
                setResult(1);
                finish();
            }
        };

    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }


    /**
     * 请求
     *
     * @param index 当前步骤
     */
    @Override
    protected void request(int index) {
        // Each call builds a fresh JSON body and posts it; replies come back through
        // onNetworkSuccess and are keyed by URL. An index outside 1 to 4 sends nothing.
        RequestInfo requestInfo = RequestInfo.getInstance();
        JSONObject object = new JSONObject();
        switch (index){
            case 1:
                object.put("orderId",orderId);
                object.put("orderType",orderType);
                requestInfo.setReqBody(object);
                clientPresenter.post("/api/todolist/findPendPayOrderDetails",requestInfo);
                break;
            case 2:
                // Step 2 sends only the password; the order fields are not needed until step 3.
                object.put("password", inputPwd);
                requestInfo.setReqBody(object);
                clientPresenter.post("/api/paypassword/verifyPayPassword", requestInfo);
                break;
            case 3:
                // payType holds the status chosen in the payment dialog, so step 3 must follow a
                // choice made there.
                PayMode payMode = PayMode.getInstance(payType);
                //判断是否支付宝支付
                if (payMode == PayMode.ALIPAY) {
                    object.put("orderId",orderId);
                    object.put("orderType",orderType);
                    // The Alipay body carries the amount from the details reply instead of a
                    // payType.
                    object.put("amount",payCount);
                    requestInfo.setReqBody(object);
                    clientPresenter.post("/api/billing/payOrder",requestInfo);
                }else {
                    object.put("orderId",orderId);
                    object.put("orderType",orderType);
                    object.put("payType",payType);
                    requestInfo.setReqBody(object);
                    clientPresenter.post("/api/billing/confirmPay",requestInfo);
                }
                break;
            case 4:
                // Step 4 posts an empty body; its reply supplies the balances shown in the payment
                // dialog.
                requestInfo.setReqBody(object);
                clientPresenter.post("/api/merchantaccount/findHeadOfficeBranch",requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Each reply replaces json. index is scratch space reused by the two label mappings below.
        json = info.getData();
        int index = 0 ;
        switch (info.getUrl()){
            case "/api/todolist/findPendPayOrderDetails":
                //性别
                String gender = "";
                // Two-stage mapping: the code string picks an index, and the index picks the
                // label. "MALE" gives index 1 and the male label; an unrecognised code gives -1,
                // which matches no label, so gender stays empty.
                switch (json.getString("gender")){
                    case "UNLIMIT":
                        index = 0 ;
                        break;
                    case "MALE":
                        index = 1 ;
                        break;
                    case "FEMALE":
                        index = 2 ;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index){
                    case 0:
                        gender = "不限制";
                        break;
                    case 1:
                        gender = "男";
                        break;
                    case 2:
                        gender = "女";
                        break;
                }

                String workTreat = "";
                // index is reassigned in every branch, default included, so the gender result
                // cannot carry over. "2" gives index 2 and its label; any other code leaves
                // workTreat empty.
                switch (json.getString("workTreat")){
                    case "3":
                        index = 3;
                        break;
                    case "2":
                        index = 2;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "0":
                        index = 0;
                        break;
                    default:
                        index = -1;
                        break;
                }

                switch (index){
                    case 3:
                        workTreat = "包住宿";
                        break;
                    case 2:
                        workTreat = "包宿";
                        break;
                    case 1:
                        workTreat = "包食";
                        break;
                    case 0:
                        workTreat = "不提供";
                        break;
                }
                // Stored for the Alipay request in step 3; the same value fills both the total
                // view and the pay-amount view.
                payCount = json.getString("paySum");
                serviceTime.setText("服务时间:"+json.getString("serviceDateStr"));
                postion.setText("工作岗位:"+json.get("workTypeName"));
                treatment.setText("工作待遇:"+workTreat);
                age.setText("年龄要求:"+json.getString("ageRangeStr"));
                sex.setText("性别要求:"+gender);
                // get returns the raw value and String.equals matches only a String, so only the
                // text "1" shows as certified; any other value, a number included, shows the
                // non-certified label.
                flatform.setText("平台认证:"+("1".equals(json.get("isBeeCert"))?"认证":"非认证"));
                salaryCost.setText(json.getString("salarySum"));
                ontiemCost.setText(json.getString("timelySum"));
                platformCost.setText(json.getString("usageFee"));
                totalCost.setText(json.getString("paySum"));
                orderCode.setText(json.getString("orderCode"));
                createtime.setText(json.getString("createTime"));
                payCost.setText(json.getString("paySum"));

                // Only "0" hides the on-time icon; any other value leaves it as the layout set it.
                if ("0".equals(json.getString("isTimely"))){
                    /*如果非准点付款*/
                    ontime.setVisibility(View.GONE);
                }
                break;
            // Reached only for balance and chain payments; success moves on to step 3 with the
            // payType already chosen.
            case "/api/paypassword/verifyPayPassword":
                //密码验证通过后发起支付
                request(3);
                break;
            case "/api/billing/payOrder":
                /*返回支付宝支付订单信息*/
                orderInfoStr = json.getString("orderStr");
                // The order string is stored in the inherited orderInfoStr field before payV2 is
                // called; a blank string skips payV2, and nothing further happens.
                if (StringUtil.isNotBlank(orderInfoStr)) {
                    payV2();
                }
                break;
            case "/api/billing/confirmPay":
                // The screen closes with result code 1 only when the prompt's finish callback
                // fires.
                PromptDialog.getInstance(context,"支付成功").setOnFinishListener(new PromptDialog.OnFinishListener() {
                    @Override
                    public void callBack() {
                        setResult(1);
                        finish();
                    }
                }).show();
                break;
            case "/api/merchantaccount/findHeadOfficeBranch":
                /*已设置支付密码则选择支付方式,否则去设置支付密码*/

                if ("1".equals(GlobVariable.ALREADY_PAY_PWD)) {
                    // The isHeadOffice flag and both balances are handed to the dialog exactly as
                    // received.
                    String type = json.getString("isHeadOffice");
                    String balanceHead = json.getString("headOfficeAmount");
                    String balanceBranch = json.getString("branchAmount");
                    PaySalaryDialog.getInstance(context)
                            .setText(type,balanceHead, balanceBranch)
                            .setOnPositiveClick(new PaySalaryDialog.OnPostiveListener() {
                                @Override
                                public void callBack(PayMode obj) {
                                    // Recorded before branching so that steps 2 and 3 both see the
                                    // chosen mode; a mode not listed below is recorded but starts
                                    // no request.
                                    payType = obj.getStatus();
                                    switch (obj) {
                                        case CHAIN_PAY:
                                            // Balance and chain payments both need the password:
                                            // the dialog stores the entry and runs step 2, and a
                                            // successful step 2 triggers step 3.
                                            PayPwdDialog.getInstance(context)
                                                    .setOnPositiveClick(new PayPwdDialog.OnPostiveListener() {
                                                        @Override
                                                        public void callBack(String object) {
                                                            inputPwd = object;
                                                            request(2);
                                                        }
                                                    }).show();
                                            break;
                                        case BALANCE_PAY:
                                            PayPwdDialog.getInstance(context)
                                                    .setOnPositiveClick(new PayPwdDialog.OnPostiveListener() {
                                                        @Override
                                                        public void callBack(String object) {
                                                            inputPwd = object;
                                                            request(2);
                                                        }
                                                    }).show();
                                            break;
                                        case ALIPAY:

                                            // Alipay needs no password, so it goes straight to
                                            // step 3.
                                            request(3);

                                            break;
                                    }
                                }
                            }).show();
                }else {
                    // Without a payment password, the user is sent to set one instead of paying.
                    startActivity(PayPwdEditActivity.class);
                }
                break;
        }
    }


    @OnClick(R.id.pay)
    public void onViewClicked() {
        // Pay starts with step 4, which fetches the balances before any payment method is chosen.
        request(4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is passed up and the screen closes; any other result code keeps it open.
        if (resultCode == 1){
            setResult(1);
            finish();
        }
    }
}
