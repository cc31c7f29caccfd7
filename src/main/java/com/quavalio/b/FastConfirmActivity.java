/*
 * Runs a quick confirmation screen for one order. On create it posts the order id and type to the
 * confirm-details endpoint, and the success callback fills in the actual and total salary, the
 * list with its count, and a prompt built from late minutes and a deduction. Two image radios
 * choose between confirming with the whole salary ("1", the default) or the actual salary ("0"),
 * kept in isWholeSalary. Confirm posts that choice with confirmType ALL; on success the activity
 * returns result code 1 with the caller's list position and finishes.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.FastConfirmBeeAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.CustomListView;

import javax.inject.Inject;

public class FastConfirmActivity extends BaseActivity implements MvpView {
    @BindView(R.id.actual_salary)
    TextView actualSalary;
    @BindView(R.id.actual_salary_prompt)
    TextView actualSalaryPrompt;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.radio_actual_salary)
    ImageView radioActualSalary;
    @BindView(R.id.master_confirm_actual_salary)
    RelativeLayout masterConfirmActualSalary;
    @BindView(R.id.whole_salary)
    TextView wholeSalary;
    @BindView(R.id.radio_whole_salary)
    ImageView radioWholeSalary;
    @BindView(R.id.master_confirm_whole_salary)
    RelativeLayout masterConfirmWholeSalary;
    @BindView(R.id.cuttle)
    ImageView cuttle;
    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.whole_salary_prompt)
    TextView wholeSalaryPrompt;


    private String orderId;
    private String orderType;
    /**
     * "1" selects the whole salary and "0" the actual salary, sent as isWhole; starting at "1"
     * means confirming without touching the radios chooses the whole salary.
     */
    private String isWholeSalary = "1";
    private FastConfirmBeeAdapter mAdapter = null;
    private JSONArray mList = null;
    /**
     * Replaced from the intent in initDatas, where a missing extra gives 0.
     */
    private int mCheckedPostion = -1;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fast_confirm);
        // Injection has to happen before onload below posts through clientPresenter.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("快速确认");
        onload();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        mCheckedPostion = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void onload() {
        super.onload();
        // The request body carries only the order id and type.
        JSONObject parma = new JSONObject();
        parma.put("orderId", orderId);
        parma.put("orderType", orderType);
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(parma);
        clientPresenter.post("/api/todolist/quickConfirmDetails", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject data = responseInfo.getData();
        String url = responseInfo.getUrl();
        // The response url tells which post finished; any other url is ignored.
        switch (url) {
            case "/api/todolist/quickConfirmDetails"://快速确认接单详情
                // Both salary values are shown exactly as received, with no formatting.
                actualSalary.setText(data.getString("actualSalary"));
                wholeSalary.setText(data.getString("totalSalary"));

                // A new adapter is built each time details arrive, and the title counts the
                // entries in mList.
                mList = data.getJSONArray("beeList");
                mAdapter = new FastConfirmBeeAdapter(context, mList);
                listview.setAdapter(mAdapter);

                title.setText("接单小海绵共" + mList.size() + "人");

                // The prompt places beLate and deduction into fixed text; e.g. beLate "15" and
                // deduction "3" give a sentence with 15 minutes and 3 in those two places.
                StringBuilder sb = new StringBuilder();
                sb.append("小海绵累计迟到");
                sb.append(data.getString("beLate"));
                sb.append("分钟,可扣除");
                sb.append(data.getString("deduction"));
                sb.append("元,确认后预付款余额将退回余额");
                prompt.setText(sb.toString());
                break;

            case "/api/todolist/orderConfirm"://确认提交
                Intent intent = new Intent();
                intent.putExtra("position", mCheckedPostion);
                // Result code 1 with the position lets the caller tell which row was confirmed.
                setResult(1, intent);
                FastConfirmActivity.this.finish();
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.cuttle, R.id.radio_whole_salary, R.id.radio_actual_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The confirm body sends the salary choice as it stands when the button is pressed.
            case R.id.confirm:
                JSONObject parma = new JSONObject();
                parma.put("orderId", orderId);
                parma.put("orderType", orderType);
                parma.put("confirmType", "ALL");
                parma.put("isWhole", isWholeSalary);
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setReqBody(parma);
                clientPresenter.post("/api/todolist/orderConfirm", requestInfo);
                break;

            case R.id.cuttle:
                // Hiding the list shows the up arrow, and showing it shows the down arrow.
                if (listview.getVisibility() == View.VISIBLE) {
                    listview.setVisibility(View.GONE);
                    cuttle.setImageResource(R.drawable.ic_upware_arrow);
                } else {
                    listview.setVisibility(View.VISIBLE);
                    cuttle.setImageResource(R.drawable.ic_downward_arrow);
                }
                break;

            case R.id.radio_whole_salary:
                // Both images change together with isWholeSalary, so the choice shown after a
                // click matches the value that will be sent.
                radioWholeSalary.setImageResource(R.drawable.ic_publish_checked);
                radioActualSalary.setImageResource(R.drawable.ic_publish_unchecked);
                isWholeSalary = "1";
                break;

            case R.id.radio_actual_salary:
                radioActualSalary.setImageResource(R.drawable.ic_publish_checked);
                radioWholeSalary.setImageResource(R.drawable.ic_publish_unchecked);
                isWholeSalary = "0";
                break;
        }
    }
}
