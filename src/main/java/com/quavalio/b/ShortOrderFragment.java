/*
 * Paged list of short orders in one status, shown in a pull-to-refresh list. onload or a pull-down
 * resets to page 1, and a pull-up moves to the next page; both go through request(1), which posts
 * the order type, status filter, page number and page size. onNetworkSuccess replaces the rows on
 * page 1 and appends them on later pages, showing the fail view when the first page is empty.
 * Tapping a row opens the screen for that order's status, and a result code of 1 from those
 * screens reloads from page 1.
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

public class ShortOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, MvpView {

    @BindView(R.id.listview)
    PullableListView listview;
    private MineGrabOrderAdapter adapter;
    /**
     * Backing rows for the adapter: replaced on page 1 and appended to on later pages, which the
     * adapter shows after notifyDataSetChanged.
     */
    private JSONArray list;
    /**
     * Status filter sent with every page request; it starts at WAIT_PAY and can be changed through
     * setOrderStatus.
     */
    private OrderStatus orderStatus = OrderStatus.WAIT_PAY;
    /**
     * Page to request next: set to 1 by onload and incremented by each pull-up before the request
     * is sent.
     */
    private int pageNo = 1;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @Inject
    ClientPresenter clientPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger sets clientPresenter here, with this fragment as the MvpView given to UserModule.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (PullableListView) view.findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        onload();
    }

    @Override
    protected void onload() {
        super.onload();
        // Resetting pageNo first makes onNetworkSuccess treat the reply as a fresh first page and
        // rebuild the adapter.
        pageNo = 1;
        request(1);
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
        // The order's concreteStatus decides the target screen; taps are ignored while the list is
        // empty.
        if (!list.isEmpty()) {
            JSONObject object = list.getJSONObject(position);
            OrderStatus status = OrderStatus.getInstance(object.getString("concreteStatus"));
            Intent intent = new Intent();
            switch (status) {
                // Unpaid and awaiting-payment orders are opened for a result so that a returned
                // code 1 can refresh the list. The two target screens read different extra key
                // names.
                case UN_PAY://待付款
                    intent.setClass(context, PublishConfirmActivity.class);
                    intent.putExtra("order_id", object.getString("orderId"));
                    intent.putExtra("order_type", OrderType.ShortOrder.getType());
                    startActivityForResult(intent, 1);
                    break;
                case WAIT_PAY:
                    intent.setClass(context, WaitPayActivity.class);
                    intent.putExtra("orderId", object.getString("orderId"));
                    intent.putExtra("orderType", OrderType.ShortOrder.getType());
                    intent.putExtra("orderStatus", status.getStatus());
                    startActivityForResult(intent, 1);
                    break;
                default:
                    // Other statuses open through the context without a result, so returning from
                    // the details screen never reloads the list.
                    intent.setClass(context, OrderInfoActivity.class);
                    intent.putExtra("order_id", object.getString("orderId"));
                    intent.putExtra("order_type", OrderType.ShortOrder.getType());
                    intent.putExtra("order_status", object.getString("concreteStatus"));
                    context.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the order changed on the server, so the list is loaded again.
        if (resultCode == 1) {
            onload();
        }
    }

    private void initRefreshLayout() {
        // The pull listener is set before the GIFs load, so it stays in place even if loading a
        // drawable throws; those errors are only printed.
        ptrl.setOnPullListener(new PullListener());
        try {
            ptrl.setGifRefreshView(new GifDrawable(getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // listview is replaced by the refresh layout's pullable view, overriding the reference
        // found in onViewCreated.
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
        load();
    }

    @Override
    protected void request(int flag) {
        super.request(flag);
        JSONObject jsonObject = new JSONObject();
        RequestInfo requestInfo = new RequestInfo();
        // Only flag 1 builds and sends a page request; any other flag only reaches the base class.
        if (flag==1) {
            jsonObject.put("orderType", OrderType.ShortOrder.getType());
            jsonObject.put("orderStatus", orderStatus.getStatus());
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
            requestInfo.setReqBody(jsonObject);
            clientPresenter.post("/api/todolist/findOrderByPage", requestInfo);
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo response) {
        // Any earlier fail view is hidden first; a page-1 reply shows it again only if the
        // returned list is empty.
        hideFailView(ptrl);
        response.getData();
        String url = response.getUrl();
        switch (url) {
            case "/api/todolist/findOrderByPage":
                if (pageNo == 1) {
                    hideFailView(null);
                    list = response.getData().getJSONArray("list");
                    // A missing list becomes an empty array, so the adapter always gets a non-null
                    // list and item clicks see isEmpty.
                    if (list == null)
                        list = new JSONArray();
                    adapter = new MineGrabOrderAdapter(context, list, OrderType.ShortOrder,1);
                    listview.setAdapter(adapter);
                    // Page-1 replies end the pull-down animation; later pages end the pull-up one
                    // instead.
                    ptrl.refreshFinish(0);
                    if (list == null || list.size() == 0)
                        showFailView(ptrl);
                } else {
                    JSONArray listData = response.getData().getJSONArray("list");
                    // A page with no list leaves the rows unchanged but still ends the load-more
                    // animation.
                    if (listData != null)
                        list.addAll(listData);
                    adapter.notifyDataSetChanged();
                    ptrl.loadmoreFinish(0);
                }
                break;
        }

    }

    public class PullListener implements PullToRefreshLayout.OnPullListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            onload();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Example: after the first page, pageNo is 1; a pull-up makes it 2 and requests page
            // 2, whose reply is appended because pageNo is no longer 1.
            pageNo += 1;
            request(1);
        }
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changing the status does not reload the list; the new filter applies from the next request.
     */
    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

}
