/*
 * Shows a paged pull-to-refresh list of long orders filtered by one order status, and opens a
 * matching screen when a row is tapped. onCreate injects a presenter. request uses it to post the
 * query, and the reply comes back through onNetworkSuccess. That method replaces the rows when
 * pageNo is 1 and appends them otherwise. A pull-down, or a result code of 1 from a started
 * screen, resets pageNo to 1 through onload, while a pull-up increments it first. setOrderStatus
 * must run before initViews for the first request to use that status, because the status is read
 * on each request and each tap.
 */
package com.quavalio.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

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
import com.quavalio.b.ui.base.BaseFragment;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;
import com.quavalio.b.version.ui.order.waitpay.WaitPayActivity;

import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

public class LongOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, MvpView {


    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @BindView(R.id.listview)
    PullableListView listview;

    @Inject
    ClientPresenter clientPresenter;

    /**
     * Defaults to WAIT_PAY until the owner sets a status, and the same value both filters the
     * query and picks the screen a tap opens.
     */
    private OrderStatus orderStatus = OrderStatus.WAIT_PAY;

    /**
     * One-based page index sent as pageNo, which onNetworkSuccess checks to choose between
     * replacing and appending rows.
     */
    private int pageNo = 1;

    /**
     * The array given to the adapter on the first page, to which later pages are added before the
     * adapter is told to refresh.
     */
    private JSONArray list;

    private MineGrabOrderAdapter adapter;

    public LongOrderFragment() {

    }

    @Override
    protected void onload() {
        super.onload();
        // Resetting to 1 makes the next reply replace the rows instead of appending them.
        pageNo = 1;
        request(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Injection happens in onCreate, so clientPresenter is set before initViews calls request.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_long_order, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the tap handler, so onItemClick receives the tapped row's
        // position.
        listview = (PullableListView) view.findViewById(R.id.listview);
        listview.setOnItemClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes list directly, so each row maps to the array element at the same
        // index.
        JSONObject obj = list.getJSONObject(position);
        Intent intent = new Intent();
        // The UN_PAY and WAIT_PAY screens are started for a result, so their return can reach
        // onActivityResult and reload. Any other status opens the info screen through the context
        // with no result.
        switch (orderStatus){
            case UN_PAY:
                intent.setClass(context, PublishConfirmActivity.class);
                // The extra keys differ per screen: order_id and order_type here, and orderId,
                // orderType and orderStatus for WaitPayActivity.
                intent.putExtra("order_id", obj.getString("orderId"));
                intent.putExtra("order_type", OrderType.LongOrder.getType());
                startActivityForResult(intent,1);
                break;
            case WAIT_PAY:
                intent.setClass(context, WaitPayActivity.class);
                intent.putExtra("orderId", obj.getString("orderId"));
                intent.putExtra("orderType", OrderType.LongOrder.getType());
                intent.putExtra("orderStatus", orderStatus.getStatus());
                startActivityForResult(intent,1);
                break;
            default:
                intent.setClass(context, OrderInfoActivity.class);
                // The info screen gets the row's own concreteStatus, not the list's filter status.
                intent.putExtra("order_status", obj.getString("concreteStatus"));
                intent.putExtra("order_id", obj.getString("orderId"));
                intent.putExtra("order_type", OrderType.LongOrder.getType());
                context.startActivity(intent);
                break;
        }
    }


    /**
     * Installed on ptrl in initRefreshLayout, and both callbacks reuse the fragment's own load
     * path.
     */
    public class PullListener implements PullToRefreshLayout.OnPullListener {


        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            onload();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // The page is advanced before the request so the reply is appended. For example, after
            // the first page pageNo becomes 2 and onNetworkSuccess takes its else branch.
            pageNo = pageNo + 1;
            request(1);
        }
    }


    private void initRefreshLayout() {
        ptrl.setOnPullListener(new PullListener());
        try {
            // A missing resource or a decoding failure for either animation is only logged, and
            // setup continues.
            ptrl.setGifRefreshView(new GifDrawable(this.getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(this.getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This reference to the list inside ptrl replaces the one found in onViewCreated.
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
        // The first page is requested only after the refresh layout is wired, so the reply can end
        // its refresh animation.
        request(1);
    }

    @Override
    protected void request(int type) {
        super.request(type);
        JSONObject req = new JSONObject();
        RequestInfo reqInfo = new RequestInfo();
        // Only type 1 fills the query, and any other type posts an empty body.
        if(type == 1){
            req.put("orderType", OrderType.LongOrder.getType());
            req.put("orderStatus", orderStatus.getStatus());
            req.put("pageNo", pageNo);
            // Each pull-up asks for DEFAULT_PAGE_SIZE more rows.
            req.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
        }

        reqInfo.setReqBody(req);

        // onNetworkSuccess matches this same path string to handle the reply.
        clientPresenter.post("/api/todolist/findOrderByPage", reqInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo respInfo) {
        JSONObject resp = null;
        // Any empty-state view is hidden first, so it reappears only if this reply has no rows.
        hideFailView(ptrl);
        resp = respInfo.getData();
        String reqUrl = respInfo.getUrl();
        switch (reqUrl) {
            case "/api/todolist/findOrderByPage":
                // 如果是第一页
                if (pageNo == 1) {
                    hideFailView(null);
                    JSONObject object = respInfo.getData();
                    list = object.getJSONArray("list");
                    // A new adapter is built for every first page, which drops rows that earlier
                    // pull-ups had added.
                    adapter = new MineGrabOrderAdapter(context,list, OrderType.LongOrder,1);
                    listview.setAdapter(adapter);
                    // refreshFinish(0) ends the pull-down animation whether or not rows came back.
                    ptrl.refreshFinish(0);

                    if (list == null || list.size() == 0) {
                        showFailView(ptrl);
                    }
                } else {
                    JSONArray morelist = respInfo.getData().getJSONArray("list");
                    // A reply without a list, or one before any first page, adds nothing but still
                    // ends the load-more animation.
                    if (list != null && morelist != null) {
                        list.addAll(morelist);
                        adapter.notifyDataSetChanged();
                    }
                    ptrl.loadmoreFinish(0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the order changed on the server (the screens return no "position"
        // extra), so the list is loaded again.
        if (resultCode == 1) {
            onload();
        }
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        // Takes effect on the next request or tap, and rows already shown are not filtered again.
        this.orderStatus = orderStatus;
    }
}
