/*
 * Hosts two order lists, short and long, on a two-page ViewPager with tab buttons and a slide
 * indicator. The title follows the status from the order_status extra. initViews reads that status
 * and passes it to both fragments. It then installs a pager adapter that serves the fragments from
 * fragmentList, short first and long second. Tab clicks and page swipes both move the indicator
 * through slideAnimation. Activity results are forwarded to the fragment on the current page.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.model.OrderType;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.MineGrabOrderAdapter;
import com.quavalio.b.ui.base.BaseSlideActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 查看工单信息
 */
public class MineGrabOrderActivity extends BaseSlideActivity implements MvpView {
    @BindView(R.id.tab_short)
    Button btnUnstart;
    @BindView(R.id.tab_long)
    Button btnStarting;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slide_indicator)
    ImageView slideIndicator;
    @Inject
    ClientPresenter clientPresenter;

    /**
     * Replaced in initViews by the status from the launching intent.
     */
    private OrderStatus orderStatus = OrderStatus.UN_PAY;
    /**
     * Records the last tapped tab, and swipes do not change it.
     */
    private OrderType orderType = OrderType.ShortOrder;
    /**
     * The entry order fixes page positions, with short at index 0 and long at index 1, matching
     * the tab handlers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both fragments are created with the activity and handed to the pager through
     * fragmentList; initViews takes the instances the fragment manager restores instead.
     */
    private LongOrderFragment longFragment = new LongOrderFragment();
    private ShortOrderFragment shortFragment = new ShortOrderFragment();

    private MineGrabOrderAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it exists once the base class's setup
        // runs.
        setContentView(R.layout.activity_mine_grab_order);
        super.onCreate(savedInstanceState);
        setTitle("我的订单");
        // Two slides, one per tab, with the indicator starting on the first.
        setSlideCount(2);
        slideAnimation(0);
    }

    @Override
    protected void request(int type) {

    }

    @Override
    public void onNetworkSuccess(ResponseInfo respInfo) {
    }
    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @Override
    protected void initViews() {
        super.initViews();

        // getInstance turns the order_status extra into an OrderStatus.
        orderStatus = OrderStatus.getInstance(getIntent().getStringExtra("order_status"));
        // Statuses with no case here, such as WAIT_PAY, keep the title set in onCreate.
        switch (orderStatus){
            case UN_PAY:
                setTitle("待付款订单");
            break;
            case WAIT_GRABING:
                setTitle("待抢单订单");
                break;
            case STARTING:
                setTitle("进行中订单");
                break;
            case UN_CONFIRM:
                setTitle("待确认");
                break;
            case UN_APPRAISE:
                setTitle("待评价");
                break;
        }
        slideAnimation(0);
        // Restored instances replace the fresh fields, so the status below reaches the fragments
        // the pager actually shows rather than unused copies.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShortOrderFragment) shortFragment = (ShortOrderFragment) fragment;
            else if (fragment instanceof LongOrderFragment) longFragment = (LongOrderFragment) fragment;
        }
        // Both fragments get the status before the adapter attaches them, so their first request
        // already filters by it.
        shortFragment.setOrderStatus(orderStatus);
        longFragment.setOrderStatus(orderStatus);
        fragmentList.add(shortFragment);
        fragmentList.add(longFragment);
        // The adapter uses the same support fragment manager that the loop above searched, so
        // restored pages and fields refer to the same objects.
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // Only page selection is handled, which keeps the indicator in step with swipes as well as
        // tab clicks.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                slideAnimation(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Pages come straight from fragmentList, so getCount is 2 once initViews has filled it. The
     * other overrides just defer to FragmentPagerAdapter.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return super.isViewFromObject(view, object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @OnClick({R.id.tab_long, R.id.tab_short})
    public void onViewClicked(View view) {
        // Each tab sets orderType, moves the indicator and shows its page: tab_short goes to page
        // 0 and tab_long to page 1.
        switch (view.getId()) {
            case R.id.tab_short:
                orderType = OrderType.ShortOrder;
                slideAnimation(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab_long:
                orderType = OrderType.LongOrder;
                slideAnimation(1);
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page 0 holds shortFragment and any other page longFragment, in line with the order of
        // fragmentList.
        if(viewpager.getCurrentItem() == 0){
            shortFragment.onActivityResult(requestCode,resultCode,data);
        }else{
            longFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
