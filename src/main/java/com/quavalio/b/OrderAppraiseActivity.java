/*
 * Shows the evaluations of one order in a list. initDatas reads the order id and type from the
 * launching intent and then calls onload, which posts them to the evaluation endpoint. The reply
 * arrives in onNetworkSuccess, which fills the list through a new adapter or shows the fail view
 * when no rows came back.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.OrderAppraiseAdapter;
import com.quavalio.b.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * 评论
 */
public class OrderAppraiseActivity extends BaseActivity implements MvpView {

    @BindView(R.id.listview)
    ListView listview;

    private String orderId;
    // 订单类型
    private String orderType;

    private OrderAppraiseAdapter mAdapter;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_appraise);
        // Injection comes before super.onCreate, so clientPresenter is set before any base setup
        // runs.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setTitle("我的评价");

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        orderType = getIntent().getStringExtra("order_type");
        orderId = getIntent().getStringExtra("order_id");

        // The extras are read just above, so the request body built in onload carries them.
        onload();
    }

    @Override
    protected void initViews() {
        super.initViews();


    }

    @Override
    public void onNetworkSuccess(ResponseInfo respInfo) {
        JSONObject resp = respInfo.getData();
        String reqUrl = respInfo.getUrl();
        switch (reqUrl) {
            case "/api/todolist/findMyOrderEvaluat":
                // An earlier empty state is cleared before this reply is judged.
                hideFailView();
                JSONArray evaluateList = resp.getJSONArray("list");
                // A missing or empty list shows the fail view and leaves any earlier adapter in
                // place.
                if(evaluateList == null || evaluateList.isEmpty()){
                    showFailView();
                }else {
                    mAdapter = new OrderAppraiseAdapter(context,evaluateList);
                    listview.setAdapter(mAdapter);
                }

                break;
        }
    }

    @Override
    protected void request(int type) {
        // Only the base behaviour runs here, and the fetch is done in onload instead.
        super.request(type);
    }

    @Override
    protected void onload() {
        super.onload();
        RequestInfo reqInfo = new RequestInfo();
        JSONObject req = new JSONObject();
        req.put("orderId", orderId);
        req.put("orderType", orderType);
        reqInfo.setReqBody(req);
        clientPresenter.post("/api/todolist/findMyOrderEvaluat", reqInfo);
    }
}
