/*
 * Shows the user's orders as a paged list, filtered by order type, status and service month, and
 * loads each page through the injected presenter. Each filter dialog callback, a pull-down refresh
 * and an OK activity result go through onload, which resets pageNo to 1 and posts the current
 * filters. A pull-up load asks for the next page only while pageNo is below totalPage.
 * onNetworkSuccess rebuilds the adapter and clears the shared list for page 1, or appends rows for
 * later pages, then refreshes the list. Tapping a row opens OrderInfoActivity with that row's id,
 * type and status.
 */
package com.quavalio.b;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.constant.SystemConfig;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.model.OrderType;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.MineGrabOrderAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.DatePickerDialog;
import com.quavalio.b.ui.dialog.OrderStatusDialog;
import com.quavalio.b.ui.dialog.OrderTypeDialog;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 我的订单
 */
public class OrderWholeActivity extends BaseActivity implements AdapterView.OnItemClickListener, MvpView {

    @Inject
    ClientPresenter       clientPresenter;
    @BindView(R.id.listview)
    PullableListView      listview;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout   ptrl;
    @BindView(R.id.filter_order_type)
    TextView              filterOrderType;
    @BindView(R.id.master_order_type)
    LinearLayout          masterOrderType;
    @BindView(R.id.filter_order_status)
    TextView              filterOrderStatus;
    @BindView(R.id.master_order_status)
    LinearLayout          masterOrderStatus;
    @BindView(R.id.filter_date)
    TextView              filterDate;
    @BindView(R.id.master_date)
    LinearLayout          masterDate;

    /**
     * These three start empty and are sent as they are in every request until a filter dialog sets
     * them.
     */
    private String           mOrderType    = "";
    private String           mOrderStatus  = "";
    private String           mServiceTime  = "";
    /**
     * Backing rows for the adapter: a page 1 response clears it and every response appends to it,
     * so a clicked position indexes straight into it.
     */
    private JSONArray        list          = new JSONArray();// 公共数据集合
    private int         pageNo = 1;
    /**
     * totalPage is replaced by each response, and onLoadMore compares it with pageNo to decide
     * whether another page exists.
     */
    private int         totalPage = 1;
    private MineGrabOrderAdapter adapter;

    @Override
    protected void onload() {
        super.onload();
        pageNo = 1;
        request(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_whole);
        // Injection runs before onload below, so clientPresenter is set when the first request is
        // posted.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("我的订单");
        onload();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's fields are read by key and passed on as string extras, so rows lacking a key
        // send null for that extra.
        JSONObject jsonObject = list.getJSONObject(position);
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("order_id", jsonObject.getString("orderId"));
        intent.putExtra("order_type", jsonObject.getString("orderType"));
        intent.putExtra("order_status", jsonObject.getString("concreteStatus"));
        startActivity(intent);
    }

    @OnClick({R.id.master_order_type, R.id.master_order_status, R.id.master_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_order_type:
                OrderTypeDialog.getInstance(context).setOnPositiveClick(new OrderTypeDialog.OnPostiveListener() {
                    @Override
                    public void callBack(OrderType orderType) {
                        mOrderType = orderType.getType();
                        filterOrderType.setText(orderType.getName());
                        onload();
                    }
                }).show();
                break;
            case R.id.master_order_status:
                OrderStatusDialog.getInstance(context).setOnPositiveClick(new OrderStatusDialog.OnPostiveListener() {
                    @Override
                    public void callBack(OrderStatus orderStatus) {
                        mOrderStatus = orderStatus.getStatus();
                        filterOrderStatus.setText(orderStatus.getName());
                        onload();
                    }
                }).show();
                break;
            case R.id.master_date:
                DatePickerDialog.getInstance(context).setOnPositiveClick(new DatePickerDialog.OnPostiveListener() {
                    @Override
                    public void callBack(int year, int month, int day) {
                        // Only the year and a zero-padded month are kept and the day is dropped;
                        // month 3 gives "<year>-03" and month 11 gives "<year>-11".
                        mServiceTime = year + "-" + (month < 10 ? "0" + month : month);
                        filterDate.setText(mServiceTime);
                        onload();
                    }
                }).show();
                break;
        }
    }

    private void initRefreshLayout() {
        ptrl.setOnPullListener(new PullListener());
        try {
            // A missing drawable or a read error is only printed, and setup goes on to the next
            // step.
            ptrl.setGifRefreshView(new GifDrawable(getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Replaces the bound listview with the refresh layout's own pullable view, so later
        // setAdapter calls reach the view the layout drives.
        listview = (PullableListView) ptrl.getPullableView();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRefreshLayout();
    }

    @Override
    protected void request(int tag) {
        super.request(tag);
        // 参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderType", mOrderType);
        jsonObject.put("orderStatus", mOrderStatus);
        jsonObject.put("serviceTime", mServiceTime);
        // pageNo holds whatever onload or onLoadMore last set; the tag argument does not change
        // the body.
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(jsonObject);
        clientPresenter.post("/api/allorders/findOrderByPage", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        super.hideFailView();
        String url = responseInfo.getUrl();
        switch (url) {
            case "/api/allorders/findOrderByPage":
                JSONArray jsonArray = responseInfo.getData().getJSONArray("list");
                totalPage = responseInfo.getData().getInteger("totalPage");
                if (pageNo == 1) {
                    // The new adapter wraps the same list object, so the clear below and the
                    // addAll after it both show up at notifyDataSetChanged.
                    adapter = new MineGrabOrderAdapter(context, list, OrderType.WholeOrder, 2);
                    listview.setAdapter(adapter);
                    listview.setOnItemClickListener(this);
                    list.clear();
                    ptrl.refreshFinish(0);
                    // An empty first page shows the base fail view; hideFailView at the top of
                    // this method removes it on the next success.
                    if (jsonArray == null || jsonArray.size() == 0) {
                        showFailView();
                    }
                } else {
                    // Later pages only close the load-more indicator, and their rows are appended
                    // below.
                    ptrl.loadmoreFinish(0);
                }
                if (jsonArray != null) {
                    list.addAll(jsonArray);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from an activity launched from here reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            onload();
        }
    }

    /**
     * 下拉刷新，上拉加载监听器
     */
    public class PullListener implements PullToRefreshLayout.OnPullListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            onload();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // With totalPage 3, pulls load pages 2 and 3, and any further pull only closes the
            // indicator.
            if (totalPage > pageNo) {
                pageNo += 1;
                request(1);
            } else {
                ptrl.loadmoreFinish(0);
            }
        }
    }
}
