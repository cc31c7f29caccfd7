/*
 * Shows the details of one order. onCreate reads the order id, type and status from the launching
 * intent, adds a top action button chosen by that status, and posts a detail request.
 * onNetworkSuccess turns the response codes into labels, cost texts and visibility flags on the
 * bound views, then builds the beeList adapter. The fields orderId, orderType and orderStatus are
 * shared by the request, the buttons, the adapter and the appraise screen. A result of 1 from the
 * cancel screen closes this screen with result 1, and a result for request code 2 marks one list
 * entry as evaluated.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.model.OrderType;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.OrderInfoBeesAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.CustomListView;
import com.quavalio.b.util.MatcherUtil;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;
import com.quavalio.b.version.ui.order.cancel.OrderCancelActivity;

import javax.inject.Inject;

/**
 * 订单详情
 */

public class OrderInfoActivity extends BaseActivity implements MvpView {
    /**
     * Raw intent extras: getStringExtra gives null when the extra is absent, and the request body
     * and button intents pass that value on unchanged.
     */
    private String orderId;
    private String orderType;
    /**
     * Parsed once from the "order_status" extra; the switch below uses it to pick the action
     * button, and it is also handed to the list adapter.
     */
    private OrderStatus orderStatus;
    @BindView(R.id.number_of_people)
    TextView numberOfPeople;
    @BindView(R.id.number_of_people_right)
    TextView numberOfPeopleRight;
    @BindView(R.id.ontime)
    ImageView ontime;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.postion)
    TextView postion;
    @BindView(R.id.treatment)
    TextView treatment;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.platform_auth)
    TextView platformAuth;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.cost_salary)
    TextView costSalary;
    @BindView(R.id.cost_ontime)
    TextView costOntime;
    @BindView(R.id.cost_platform)
    TextView costPlatform;
    @BindView(R.id.cost_total)
    TextView costTotal;
    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.cancel_prompt)
    TextView cancelPrompt;
    @BindView(R.id.master_appraise)
    RelativeLayout masterAppraise;
    @BindView(R.id.master_cancel)
    LinearLayout masterCancel;
    @BindView(R.id.cancel_title)
    TextView cancelTitle;
    @BindView(R.id.cancel_amerce)
    TextView cancelAmerce;
    @BindView(R.id.cancel_cause)
    TextView cancelCause;

    /**
     * Filled by the component built in onCreate; it must be set before request(1) runs, which
     * happens at the end of onCreate.
     */
    @Inject
    ClientPresenter clientPresenter;
    private OrderInfoBeesAdapter mBeeAdapter;
    private JSONArray beeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_order_info);
        super.onCreate(savedInstanceState);
        // Injection happens before request(1) at the end of this method, because that request goes
        // through clientPresenter.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        orderStatus = OrderStatus.getInstance(getIntent().getStringExtra("order_status"));
        // The four grabbing and not-started statuses get a cancel button. The started,
        // unconfirmed, unappraised and completed statuses may get a sign-record button. Any other
        // status gets no button.
        switch (orderStatus) {
            case GRABING_EMPTY:
            case GRABING_NOT_EMPTY:
            case GRABING_FULL:
            case NO_START:
                addActionButton("取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderCancelActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderType", orderType);
                        // The cancel screen receives camelCase keys, unlike the snake_case keys
                        // read above. Request code 1 is the one onActivityResult checks to close
                        // this screen after a cancel.
                        intent.putExtra("orderStatus", orderStatus.getStatus());
                        startActivityForResult(intent, 1);
                    }
                });
                break;
            case UN_APPRAISE:
            case COMPLETE:
            case STARTING:
            case UN_CONFIRM:
                // Among the four finished or running statuses, only long orders get the
                // sign-record button.
                if (OrderType.LongOrder.getType().equals(orderType)) {
                    addActionButton("签单记录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, SignListActivity.class);
                            intent.putExtra("order_id", orderId);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }

        request(1);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes beeList directly, so the list rows must map
                // one-to-one onto its entries.
                startActivity(BeeInfoActivity.class, "beeId", beeList.getJSONObject(position).getString("beeId"));
            }
        });
    }

    @Override
    protected void request(int reqtype) {
        super.request(reqtype);
        JSONObject body = new JSONObject();
        RequestInfo requestInfo = new RequestInfo();
        // Only request type 1 builds and posts a body; any other value sends nothing.
        switch (reqtype) {
            case 1:
                body.put("orderId", orderId);
                body.put("orderType", orderType);
                requestInfo.setReqBody(body);
                // This URL is also the key that onNetworkSuccess switches on to recognise the
                // reply.
                clientPresenter.post("/api/todolist/findOrderDetails", requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject jsonObject = responseInfo.getData();
        switch (responseInfo.getUrl()) {
            case "/api/todolist/findOrderDetails":
                // Each code field below is mapped to a label, and a code not listed leaves the
                // label as an empty string. For example, payType "YU" is shown as "支付方式:余额".
                String payType = "";
                switch (jsonObject.getString("payType")) {
                    case "ALIPAY":
                        payType = "支付宝";
                        break;
                    case "YU":
                        payType = "余额";
                        break;
                    case "TOTAL":
                        payType = "总店余额";
                        break;
                }
                String gender = "";
                switch (jsonObject.getString("gender")) {
                    case "MALE":
                        gender = "男";
                        break;
                    case "FEMALE":
                        gender = "女";
                        break;
                    case "UNLIMIT":
                        gender = "不限制";
                        break;
                }
                String treat="";
                // Example: workTreat "1" ends up as "工作待遇:包食"; any code outside 0 to 3 gives
                // "工作待遇:".
                switch (jsonObject.getString("workTreat")) {
                    case "0":
                        treat = "不提供";
                        break;
                    case "1":
                        treat = "包食";
                        break;
                    case "2":
                        treat = "包宿";
                        break;
                    case "3":
                        treat = "包住宿";
                        break;
                }
                String canceled = "";
                switch (jsonObject.getString("concreteStatus")) {
                    case "timeout_off":
                        canceled = "交易超时关闭 ";
                        break;
                    case "merchant_cancel":
                        canceled = "我取消了订单 ";
                        break;
                    case "un_pay_cancel":
                        canceled = "取消未付款订单 ";
                        break;
                    case "system_cancel":
                        canceled = "系统关闭";
                        break;
                }
                JSONArray array = jsonObject.getJSONArray("beeList");
                numberOfPeople.setText(jsonObject.getString("peopleCounts") + "人订单");
                numberOfPeopleRight.setText("（" + jsonObject.getString("grabOrderNumber") + "人抢单）");
                serviceTime.setText("服务时间:" + jsonObject.getString("serviceDateStr") + "　" + jsonObject.getString("workTimeStr"));
                postion.setText("工作岗位:" + jsonObject.getString("workTypeName"));
                sex.setText("性别要求:" + gender);
                treatment.setText("工作待遇:" + treat);
                costSalary.setText("薪资合计: " + jsonObject.getString("salarySum"));
                costOntime.setText("及时达合计:" + jsonObject.getString("timelySum"));
                // Any isBeeCert value other than "0", including a missing one, is shown as
                // certified (认证).
                platformAuth.setText("是否认证:" + ("0".equals(jsonObject.getString("isBeeCert")) ? "非认证" : "认证"));
                orderCode.setText("订单编号:" + jsonObject.getString("orderCode"));
                createtime.setText("下单时间:" + jsonObject.getString("createTime"));
                age.setText("年龄限制:" + jsonObject.getString("ageRangeStr"));
                costTotal.setText( "支付合计" + jsonObject.getString("paySum"));
                costPlatform.setText("平台使用费:" + jsonObject.getString("usageFee"));
                payWay.setText("支付方式:" + payType);
                cancelTitle.setText(canceled);
                cancelCause.setText(jsonObject.getString("cancelCause"));
                // The penalty is shown only if MatcherUtil.isMoney accepts it; once hidden here,
                // nothing in this method makes it visible again.
                if (MatcherUtil.isMoney(jsonObject.getString("cancelAmerce"))) {
                    cancelAmerce.setText(jsonObject.getString("cancelAmerce"));
                } else {
                    cancelAmerce.setVisibility(View.GONE);
                }
                // The cancel block appears only when concreteStatus equals the status string of
                // OrderStatus.CANCEL.
                if (OrderStatus.CANCEL.getStatus().equals(jsonObject.getString("concreteStatus"))) {
                    masterCancel.setVisibility(View.VISIBLE);
                } else {
                    masterCancel.setVisibility(View.GONE);
                }
                if ("1".equals(jsonObject.getString("isTimely"))) {
                    ontime.setVisibility(View.VISIBLE);
                } else {
                    ontime.setVisibility(View.GONE);
                }
                // Example: peopleNumber "3" shows "3人取消订单,订单已重新回到", while "0" hides the prompt.
                if ("0".equals(jsonObject.getString("peopleNumber"))) {
                    cancelPrompt.setVisibility(View.GONE);
                } else {
                    cancelPrompt.setText(jsonObject.getString("peopleNumber") + "人取消订单,订单已重新回到");
                }
                if ("0".equals(jsonObject.getString("isAppraise"))) {
                    masterAppraise.setVisibility(View.GONE);
                } else {
                    masterAppraise.setVisibility(View.VISIBLE);
                }
                // A null or empty beeList hides the list; this branch never makes it visible
                // again.
                if (array == null || array.isEmpty()) {
                    listview.setVisibility(View.GONE);
                }
                break;
        }

        // This runs after the switch for every response, and builds a new adapter from the reply's
        // beeList together with the same order fields.
        beeList = jsonObject.getJSONArray("beeList");
        mBeeAdapter = new OrderInfoBeesAdapter(context, beeList, orderId, orderType, orderStatus);
        listview.setAdapter(mBeeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the cancel screen (request code 1) is passed up to this screen's caller as
        // result 1, and this screen closes.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        } else if (requestCode == 2 && resultCode == 1) {
            int postion = data.getIntExtra("postion", 0);
            beeList.getJSONObject(postion).put("isEvaluate", 1);
            mBeeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * master_appraise is visible only when the response's isAppraise is not "0". It opens the
     * appraise screen with the same snake_case order keys this screen reads.
     */
    @OnClick(R.id.master_appraise)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_appraise:
                Intent intent = new Intent(context, OrderAppraiseActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_type", orderType);
                startActivity(intent);
                break;
        }
    }
}
