/*
 * Shows a paged list from the findBeeByPage endpoint inside a pull-to-refresh layout. onCreate
 * injects the presenter and calls onload, which posts page 1. A pull triggers request(1): refresh
 * first resets pageNo to 1, and load more first adds one to pageNo while totalNo is larger.
 * onNetworkSuccess handles each reply by matching its URL. Page 1 replaces the list and the
 * adapter, and a later page is appended. pageNo and totalNo are shared by the pull listener and
 * the reply handler.
 */
package com.quavalio.b;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.quavalio.b.ui.adapter.BlackListAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

public class BlackListActivity extends BaseActivity implements AdapterView.OnItemClickListener, MvpView {

    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;

    /**
     * Data given to the adapter. It is replaced on page 1 and extended on later pages.
     */
    private JSONArray mList = new JSONArray();
    private BlackListAdapter mAdapter;

    /**
     * The page last requested, starting at 1. onNetworkSuccess reads it to decide between
     * replacing the list and appending to it.
     */
    private int pageNo = 1;
    /**
     * The totalCount value from the last reply. onLoadMore compares it with pageNo to decide
     * whether to fetch again.
     */
    private int totalNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the injected presenter must both be in place before onload runs on the
        // last line, because onload posts through clientPresenter.
        this.setContentView(R.layout.activity_blacklist);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);

        setTitle("屏蔽的小海绵");
        this.onload();
    }

    @Override
    protected void onload() {
        super.onload();
        // Resets paging so the reply is treated as a fresh first page.
        pageNo = 1;
        RequestInfo requestInfo = new RequestInfo();
        JSONObject reqBody = new JSONObject();
        reqBody.put("pageNo", pageNo);
        reqBody.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
        requestInfo.setReqBody(reqBody);
        // The reply is handled in onNetworkSuccess, which matches on this exact URL string.
        clientPresenter.post("/api/merchantbeeblack/findBeeByPage", requestInfo);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.initRefreshLayout();
    }

    private void initRefreshLayout() {
        ptrl.setOnPullListener(new PullListener());
        try {
            // If either GIF fails to load, the error is only logged, and the pull listener set
            // above stays active.
            ptrl.setGifRefreshView(new GifDrawable(getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Swaps the bound list for the refresh layout's own pullable child, so the adapter set
        // later is attached to that view.
        listview = (PullableListView) ptrl.getPullableView();
    }

    @Override
    protected void request(int action) {
        super.request(action);
        // Only action 1 sends anything, and it posts whatever pageNo the caller has just set.
        if (action == 1) {
            RequestInfo requestInfo = new RequestInfo();
            JSONObject reqBody = new JSONObject();
            reqBody.put("pageNo", pageNo);
            reqBody.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
            requestInfo.setReqBody(reqBody);
            clientPresenter.post("/api/merchantbeeblack/findBeeByPage", requestInfo);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public class PullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            pageNo = 1;
            request(1);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Example: with totalNo 3 and pageNo 2, pageNo becomes 3 and page 3 is requested. At
            // pageNo 3 the load-more indicator is simply closed.
            if (totalNo > pageNo) {
                pageNo++;
                request(1);
            } else {
                ptrl.loadmoreFinish(0);
            }
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject resBody = responseInfo.getData();
        switch (responseInfo.getUrl()) {
            case "/api/merchantbeeblack/findBeeByPage":
                hideFailView();
                // Updated on every page so that the next load-more check uses the latest total.
                totalNo = resBody.getInteger("totalCount");
                if (pageNo == 1) {
                    mList = resBody.getJSONArray("list");
                    // An empty first page shows the fail view, but an adapter is still installed.
                    if (mList == null || mList.isEmpty()) {
                        showFailView();
                    }
                    mAdapter = new BlackListAdapter(context, mList);
                    listview.setAdapter(mAdapter);
                    ptrl.refreshFinish(0);
                } else {
                    // Appends to mList, the array handed to the current adapter, then tells the
                    // adapter to redraw.
                    mList.addAll(resBody.getJSONArray("list"));
                    mAdapter.notifyDataSetChanged();
                    ptrl.loadmoreFinish(0);
                }
        }
    }

}
