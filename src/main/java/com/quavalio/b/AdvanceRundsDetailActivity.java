/*
 * Shows the pre-deposit bill records as a paged pull-to-refresh list and opens a detail screen for
 * a tapped record. onload posts the current pageNo, and onNetworkSuccess appends that page to
 * jsonList. On load-more the pull listener advances pageNo, bounded by the totalPage from the last
 * reply. jsonList is the list handed to the adapter and also the one onItemClick reads records
 * from.
 */
package com.quavalio.b;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.constant.SystemConfig;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.AdvanceRundsDetailAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

public class AdvanceRundsDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, MvpView {


    /**
     * pageNo is 1-based. totalPage stays 0 until a reply supplies it, so load-more fetches nothing
     * before the first page has arrived.
     */
    private int pageNo = 1;
    private int totalPage = 0;
    @BindView(R.id.listview)
    PullableListView listview;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @Inject
    ClientPresenter clientPresenter;
    private JSONArray jsonList = new JSONArray();
    private AdvanceRundsDetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advance_runds_detail);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("账单明细");
        // Fetches page 1 as soon as the screen is created.
        onload();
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

    /**
     * 初始化刷新控件
     */

    private void initRefreshLayout() {
        ptrl.setOnPullListener(new PullListener());

        // A GIF that fails to load is only logged, and setup continues.
        try {
            ptrl.setGifRefreshView(new GifDrawable(getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bound list field is replaced by the layout's own pullable view, and the item
        // listener is set on that view.
        listview = (PullableListView) ptrl.getPullableView();
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject jsonObject = jsonList.getJSONObject(position);
        Intent intent = new Intent(context, AdvanceRundsInfoActivity.class);
        // The record is copied into a HashMap, which an Intent can carry as a Serializable;
        // AdvanceRundsInfoActivity reads it back under the same "info" key.
        intent.putExtra("info", new HashMap<>(jsonObject));
        startActivity(intent);
    }

    @Override
    protected void onload() {
        super.onload();
        RequestInfo requestInfo = new RequestInfo();
        JSONObject reqBoby = new JSONObject();
        reqBoby.put("pageNo", pageNo);
        reqBoby.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
        requestInfo.setReqBody(reqBoby);
        clientPresenter.post("/api/merchant/preDeposit/findPreDepositRecordByPage", requestInfo);
    }

    @Override
    protected void request(int requesttype) {
        super.request(requesttype);
    }


    public class PullListener implements PullToRefreshLayout.OnPullListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Resets to page 1 and calls request(1), which in this class only passes through to
            // the base class.
            pageNo = 1;
            request(1);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Example: with totalPage 3, pageNo 2 moves to 3 and fetches it. At pageNo 3 nothing
            // is fetched and the load-more indicator is just closed.
            if (totalPage > pageNo) {
                pageNo = pageNo + 1;
                onload();
            } else {
                ptrl.loadmoreFinish(0);
            }
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {

        switch (responseInfo.getUrl()) {
            case "/api/merchant/preDeposit/findPreDepositRecordByPage":
                hideFailView();
                JSONObject data = responseInfo.getData();
                JSONArray dataList = data.getJSONArray("list");
                try {
                    // If totalPage is missing or not a number, the error is only logged and the
                    // previous totalPage stays in force.
                    totalPage = Integer.valueOf(data.getString("totalPage"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A page-1 reply starts over. A new adapter is set on the list, jsonList is
                // emptied in place because it is the same object just handed to the adapter, and
                // the refresh indicator is closed. An empty first page also shows the fail view.
                if (pageNo == 1) {
                    if (null == dataList || dataList.size() == 0) {
                        showFailView();
                    }
                    adapter = new AdvanceRundsDetailAdapter(context, jsonList);
                    listview.setAdapter(adapter);
                    jsonList.clear();
                    ptrl.refreshFinish(0);
                } else {
                    ptrl.loadmoreFinish(0);
                }
                if (dataList != null) {
                    jsonList.addAll(dataList);
                }
                // Only a page-1 reply creates adapter, so replies for later pages rely on page 1
                // having arrived first.
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }

}
