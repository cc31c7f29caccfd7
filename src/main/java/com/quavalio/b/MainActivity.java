/*
 * Runs the home screen: a ticker of recent grab-order messages, monthly hiring statistics for a
 * chosen year and month, order-status shortcuts and a left slide menu, with most actions sending
 * logged-out users to login. Every server call goes through request(action), which maps an action
 * code to an endpoint and posts it through the injected ClientPresenter. Results come back in
 * onNetworkSuccess, which dispatches on the response URL string. Shared preferences carry state
 * between these steps: the deposit check stores account_status and is_deposit_ample, and the
 * publish button reads them later. A Timer pages the ticker every three seconds, and the activity
 * registers with RefreshUIMonitor so that refresh() can update the unread-message dot.
 */
package com.quavalio.b;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.application.JobApplication;
import com.quavalio.b.core.RefreshUI;
import com.quavalio.b.core.RefreshUIMonitor;
import com.quavalio.b.greendao.MessageDao;
import com.quavalio.b.model.Message;
import com.quavalio.b.model.OnDownloadListener;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.LoadingDialog;
import com.quavalio.b.ui.dialog.OperateDialog;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.util.TimeUtil;
import com.quavalio.b.util.ViewUtil;
import com.quavalio.b.version.config.event.LogoutEvent;
import com.jkb.slidemenu.SlideMenuLayout;
import com.ixrerio.baselib.router.RouteNavigator;
import com.ixrerio.baselib.utils.ContextHolder;
import com.ixrerio.baselib.utils.SettingsUtils;
import com.ixrerio.baselib.utils.SystemUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.kaelaela.verticalviewpager.VerticalViewPager;

import org.simple.eventbus.Subscriber;

/**
 * RefreshUI supplies the refresh() callback that RefreshUIMonitor invokes on registered screens.
 */
public class MainActivity extends BaseActivity implements RefreshUI, MvpView {

    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.actionbar_sys_title)
    ImageView actionbarSysTitle;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.btn_left)
    ImageButton btnLeft;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.banner)
    RoundedImageView banner;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager verticalViewpager;
    @BindView(R.id.main_slide_menu)
    SlideMenuLayout mainSlideMenu;
    @BindView(R.id.starting)
    TextView starting;
    @BindView(R.id.unpay)
    TextView unpay;
    @BindView(R.id.unstart)
    TextView unstart;
    @BindView(R.id.unappraise)
    TextView unappraise;
    @BindView(R.id.unconfirm)
    TextView unconfirm;
    @BindView(R.id.publish)
    ImageView publish;
    @BindView(R.id.slide_icon)
    RoundedImageView slideIcon;
    @BindView(R.id.slide_name)
    TextView slideName;
    @BindView(R.id.slide_wallet)
    TextView slideWallet;
    @BindView(R.id.slide_order)
    TextView slideOrder;
    @BindView(R.id.slide_customer_service)
    TextView slideCustomerService;
    @BindView(R.id.slide_setting)
    TextView slideSetting;
    @BindView(R.id.master)
    LinearLayout master;
    @BindView(R.id.guide_image)
    ImageView guideImage;
    @BindView(R.id.guide_skip)
    Button guideSkip;
    @BindView(R.id.guide_master)
    RelativeLayout guideMaster;

    /**
     * Package-private and non-final so MainActivity_MembersInjector can assign it. It is null
     * until the inject call in onCreate, so no request may run before that call.
     */
    ClientPresenter clientPresenter;


    /**
     * Holds the ticker pages. The pager adapter reads from this list by position, and addViews
     * appends to it.
     */
    private List<View> mViews = new ArrayList<>();

    private List<String> marqueeList = new ArrayList<>();
    private List<String> iconList = new ArrayList<>();

    @BindView(R.id.statistics_employmentCount)
    TextView statisticsEmploymentCount;
    @BindView(R.id.statistics_employmentTimes)
    TextView statisticsEmploymentTimes;
    @BindView(R.id.statistics_payCount)
    TextView statisticsPayCount;
    @BindView(R.id.statistics_orderCount)
    TextView statisticsOrderCount;
    @BindView(R.id.month)
    TextView monthView;

    @BindView(R.id.msg_prompt)
    ImageView msgPrompt;
    @BindView(R.id.master_right)
    FrameLayout masterRight;
    @BindView(R.id.warning)
    TextView warning;

    /**
     * Year and month sent with the monthly statistics request (action 2). onResume sets them to
     * the current date for logged-in users, and the date picker overwrites them.
     */
    private int mYear = 0;
    private int mMonth = 0;

    /**
     * Index of the next ticker page to show. The timer thread advances it and wraps it to 0 once
     * it reaches mViews.size().
     */
    private int mPostion = 0;

    /**
     * Index of the tutorial image. It is incremented before the switch in onViewClicked reads it.
     */
    private int mGuideStep = 1;


    /**
     * Replaced on every addViews call, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    /**
     * Set when publish is tapped but the cached account flags do not pass. The next deposit-check
     * response then navigates to publish instead of running the guide logic.
     */
    private boolean isClickPublish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content, view binding and presenter injection come before super.onCreate. The bound
        // views and clientPresenter are therefore already set when the base class runs and when
        // the requests below call the presenter.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);

        // The left action-bar button opens or closes the slide menu for logged-in users and routes
        // everyone else to login.
        setOnLeftButtonClick(() -> {
            if (GlobVariable.isLogin()) {
                mainSlideMenu.toggleLeftSlide();
            } else {
                RouteNavigator.navigate("/app/login");
            }
        });

        mainSlideMenu.addOnSlideChangedListener(new com.jkb.slidemenu.OnSlideChangedListener() {
            @Override
            public void onSlideChanged(SlideMenuLayout slideMenuLayout, boolean isOpen, boolean isSlideEnd) {
                // Ties the main content to the menu state: ViewUtil.subViewControl receives false
                // while the menu is open and true once it closes.
                ViewUtil.subViewControl(master, !isOpen);
                // A swipe can open the menu without the left button, so a logged-out user is
                // closed back out here and sent to login.
                if (isOpen && !GlobVariable.isLogin()) {
                    mainSlideMenu.closeLeftSlide();
                    RouteNavigator.navigate("/app/login");
                }
            }
        });

        //初始化默认左侧按钮图标
        setLeftIcon(R.drawable.ic_home_person_center);

        //添加自动刷新监听
        RefreshUIMonitor.getInstance().add(this);

        // Startup requests for ticker messages (3), the city list (4) and the version check (5).
        // Actions 1 and 2 depend on login and are sent from onResume instead.
        request(3);
        request(4);
        request(5);


    }

    /**
     * Toggles the slide menu when a LogoutEvent is posted with the event_logout tag.
     */
    @Subscriber(tag = "event_logout")
    public void refreshUIStatus(LogoutEvent event) {
        mainSlideMenu.toggleLeftSlide();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The unread dot is recomputed on every resume.
        refreshMsgPromot();
        // Logged-in users get the statistics reset to the current year and month, plus fresh
        // deposit-check (1) and statistics (2) requests. Logged-out users see dash placeholders
        // and the default avatar.
        if (GlobVariable.isLogin()) {
            mYear = TimeUtil.getYear(new Date());
            mMonth = TimeUtil.getMonth(new Date());
            monthView.setText(mYear + "-" + mMonth);
            // Falls back to a fixed label when the stored name is blank.
            slideName.setText(StringUtil.isBlank(SharedPreferencesUtil.getInstance().getString("name")) ? "未认证" : SharedPreferencesUtil.getInstance().getString("name"));
            GlideUtil.diskCacheStrategy(SharedPreferencesUtil.getInstance().getString("facade_path"), context, slideIcon, R.drawable.ic_default);
            request(1);
            request(2);
        } else {
            statisticsEmploymentCount.setText("-");
            statisticsEmploymentTimes.setText("-");
            statisticsPayCount.setText("-");
            statisticsOrderCount.setText("-");
            monthView.setText("-");
            slideName.setText("未登录");
            slideIcon.setImageResource(R.drawable.ic_default);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        super.initViews();
        // Any touch on the main content closes an open slide menu. Returning false lets the touch
        // continue to the content's own handlers.
        master.setOnTouchListener((v, event) -> {
            if (mainSlideMenu.isLeftSlideOpen()) {
                mainSlideMenu.toggleLeftSlide();
            }
            return false;
        });

        verticalViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Single click handler for every listed view, dispatched by view id. The banner case and
     * unmatched ids do nothing.
     */
    @OnClick({R.id.publish, R.id.month, R.id.unpay, R.id.unstart, R.id.starting, R.id.unappraise, R.id.unconfirm, R.id.slide_icon, R.id.slide_name, R.id.slide_wallet, R.id.slide_order, R.id.slide_customer_service, R.id.slide_setting, R.id.guide_image, R.id.guide_skip, R.id.banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish:
                if (!GlobVariable.isLogin()) {
                    RouteNavigator.navigate("/app/login");
                } else {
                    // Publish opens directly only when the cached account_status is "2" and
                    // is_deposit_ample is "1". Otherwise a loading dialog is shown, the deposit
                    // check (action 1) is re-sent, and onNetworkSuccess navigates to publish when
                    // the response arrives.
                    if ("2".equals(SharedPreferencesUtil.getInstance().getString("account_status"))
                            && "1".equals(SharedPreferencesUtil.getInstance().getString("is_deposit_ample"))
                            ) {
                        RouteNavigator.navigate("/app/publish");
                    } else {
                        isClickPublish = true;
                        showLoading();
                        request(1);
                    }
                }
                break;
            case R.id.month:
                if (GlobVariable.isLogin()) {
                    showDatePicker();
                } else {
                    RouteNavigator.navigate("/app/login");
                }

                break;
            case R.id.unpay:
                RouteNavigator.navigate("/app/todoList", "order_status", "wait_pay");
                break;
            case R.id.unstart:
                RouteNavigator.navigate("/app/todoList", "order_status", "wait_grab_order");
                break;
            case R.id.starting:
                RouteNavigator.navigate("/app/todoList", "order_status", "processing");
                break;
            case R.id.unappraise:
                RouteNavigator.navigate("/app/todoList", "order_status", "comment");
                break;
            case R.id.unconfirm:
                RouteNavigator.navigate("/app/todoList", "order_status", "be_confirmed");
                break;
            case R.id.slide_icon:
                // The avatar and name only redirect logged-out users; for logged-in users these
                // taps do nothing.
                if (!GlobVariable.isLogin()) {
                    RouteNavigator.navigate("/app/login");
                    return;
                }
                break;
            case R.id.slide_name:
                if (!GlobVariable.isLogin()) {
                    RouteNavigator.navigate("/app/login");
                    return;
                }
                break;
            case R.id.slide_wallet:
                RouteNavigator.navigate("/app/wallet");
                break;
            case R.id.slide_order:
                RouteNavigator.navigate("/app/wholeOrder");
                break;
            case R.id.slide_customer_service:
                RouteNavigator.navigate("/app/customService");
                break;
            case R.id.slide_setting:
                RouteNavigator.navigate("/app/setting");
                break;
            case R.id.guide_image:
                // Starting from 1, the first tap moves to step 2 and shows guide2. The next tap
                // shows guide3 and enables the skip button. Steps above 3 match no case and leave
                // the image unchanged.
                mGuideStep++;
                switch (mGuideStep) {
                    case 1:
                        guideImage.setImageResource(R.drawable.guide1);
                        break;
                    case 2:
                        guideImage.setImageResource(R.drawable.guide2);
                        break;
                    case 3:
                        guideImage.setImageResource(R.drawable.guide3);
                        guideSkip.setEnabled(true);
                        break;
                }
                break;
            case R.id.banner:
                break;
        }
    }


    private void showDatePicker() {
        // Builds a styled year-month picker whose selection updates the month label and reloads
        // the statistics.
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 1);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setContentPadding(70, 0);
        picker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(this, 10f));
        picker.setLabel("", "", "");
        picker.setResetWhileWheel(false);
        picker.setTopLineVisible(false);
        picker.setTitleText("");
        picker.setTopBackgroundColor(Color.TRANSPARENT);
        picker.setCancelText("取消");
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(Color.BLACK);
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#00b734"));
        picker.setTextSize(20);
        picker.setLabelTextColor(Color.BLACK);
        picker.setTextPadding(15);
        picker.setLineSpaceMultiplier(2.5f);
        picker.setTextColor(Color.parseColor("#00b734"));
        picker.setDividerConfig(new WheelView.DividerConfig()
                .setThick(3f)
                .setRatio(0.1f)
                .setColor(Color.parseColor("#00b734")));
        // The listener is an OnYearMonthPickListener, so only a year and a month come back, both
        // as strings.
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                monthView.setText(year + "-" + month);
                // 按所选年月查询统计
                mYear = Integer.parseInt(year);
                // Both fields are parsed before request(2) reads them, so this order must be kept.
                mMonth = Integer.parseInt(month);
                request(2);
            }
        });
        int year = TimeUtil.getCurrentYear();
        int month = TimeUtil.getCurrentMonth();
        // The range ends at the current year and month, so no future month can be picked; the
        // current month is preselected.
        picker.setRangeStart(2018, 5, 1);
        picker.setRangeEnd(year, month, 1);
        picker.setSelectedItem(year, month);
        picker.setLabel("", "", "");
        picker.show();
        picker.getCancelButton().getPaint().setFakeBoldText(true);
        picker.getSubmitButton().getPaint().setFakeBoldText(true);
    }

    @Override
    protected void request(int action) {
        // Maps an action code to an endpoint and posts it: 1 deposit check, 2 monthly statistics,
        // 3 ticker messages, 4 city list, 5 version check. Any other code sends nothing after
        // super.request runs.
        String url;
        RequestInfo requestInfo = RequestInfo.getInstance();
        JSONObject reqBody = new JSONObject();
        super.request(action);
        switch (action) {
            case 3:
                url = "/api/home/newGrabOrderInfo";
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData(url, requestInfo);
                break;
            case 1:
                url = "/api/home/findPreDepositAmple";
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData(url, requestInfo);
                break;
            case 2:
                url = "/api/home/monthEmployment";
                // Sends whatever mYear and mMonth hold at call time: the current date from
                // onResume, or the picker's last choice.
                reqBody.put("month", mMonth);
                reqBody.put("year", mYear);
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData(url, requestInfo);
                break;

            case 4:
                url = "/api/busicity/findCityList";
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData(url, requestInfo);
                break;

            case 5:
                url = "/api/merchant/newVersionUpdate";
                // Sends the installed app's version code so the response can report whether an
                // update applies.
                reqBody.put("versionCode", SystemUtils.getVersionCode(ContextHolder.getContext()));
                requestInfo.setReqBody(reqBody);
                clientPresenter.postData(url, requestInfo);
                break;
        }
    }


    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject reqObject = responseInfo.getData();
        // Cases must match the URL literals used in request(), or the response is silently
        // ignored.
        switch (responseInfo.getUrl()) {
            case "/api/home/newGrabOrderInfo":
                // Each entry of the list array becomes one ticker page.
                JSONArray array = reqObject.getJSONArray("list");
                addViews(array);
                break;

            case "/api/home/findPreDepositAmple":
                String isAmple = responseInfo.getData().getString("isAmple");
                String checkStatus = responseInfo.getData().getString("checkStatus");
                // Both flags are cached so a later publish tap can decide without a request.
                SharedPreferencesUtil.getInstance().putString("account_status", checkStatus);
                SharedPreferencesUtil.getInstance().putString("is_deposit_ample", isAmple);
                //如果登录点击了发布，成功后跳页面
                if (isClickPublish) {
                    hideLoading();
                    RouteNavigator.navigate("/app/publish");
                    isClickPublish = false;
                    return;
                }

                if (GlobVariable.isLogin()) {
                    //该用户未看过引导时显示引导页
                    if (checkStatus.equals("2") && SharedPreferencesUtil.getInstance().getString("is_first_login").equals("")) {
                        View view = findViewById(R.id.master);
                        LinearLayout viewById = (LinearLayout) findViewById(R.id.ll_order);
                        NewbieGuide.with(MainActivity.this)
                                .setLabel("guide1")
                                .anchor(view)
                                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(btnLeft)
                                        .setBackgroundColor(0).setLayoutRes(R.layout.view_guide_one, new int[0]))
                                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(publish)
                                        .setBackgroundColor(0).setLayoutRes(R.layout.view_guide_two, new int[0]))
                                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(viewById)
                                        .setBackgroundColor(0).setLayoutRes(R.layout.view_guide_three, new int[0]))
                                .show();
                        //保存已显示过引导的状态
                        SharedPreferencesUtil.getInstance().putString("is_first_login", "1");

                    }
                    return;
                }
                break;

            case "/api/home/monthEmployment":
                // Fields map one-to-one onto the four statistics views, and the shared loading
                // dialog is dismissed here.
                statisticsEmploymentCount.setText(reqObject.getString("employmentNumber"));
                statisticsEmploymentTimes.setText(reqObject.getString("employmentDuration"));
                statisticsPayCount.setText(reqObject.getString("expendSum"));
                statisticsOrderCount.setText(reqObject.getString("billNumber"));
                LoadingDialog.getInstance(context).dismiss();
                break;

            case "/api/busicity/findCityList":
                // The whole response object is stored as a JSON string under city_name.
                String cityList = reqObject.toJSONString();
                SharedPreferencesUtil.getInstance().putString("city_name", cityList);
                break;


            case "/api/merchant/newVersionUpdate":
                String isUpdate = reqObject.getString("isUpdate");
                final String url = reqObject.getString("url");
                final String prompt = reqObject.getString("prompt");

                OperateDialog operateDialog = OperateDialog.getInstance();
                //判断是否有更新
                if (!"1".equals(isUpdate)) {
                    operateDialog.setNegative("取消", new OperateDialog.OnNevigationListener() {
                        @Override
                        public void callBack() {
                            if ("2".equals(isUpdate)) {
                                operateDialog.dismiss();
                            } else if ("3".equals(isUpdate)) {
                                SettingsUtils.openAppSettings((Context) context);
                            }
                        }
                    }).setPostive("版本升级", new OperateDialog.OnPostiveListener() {
                        @Override
                        public void callBack() {
                            // A non-cancelable 0–100 progress dialog keeps the user waiting until
                            // the download ends; onDownloading feeds it progress.
                            final ProgressDialog pd;// 进度条对话框
                            pd = new ProgressDialog(MainActivity.this);
                            pd.setTitle("版本更新");
                            pd.setProgress(0);
                            pd.setMax(100);
                            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            pd.setCancelable(false);
                            pd.setCanceledOnTouchOutside(false);
                            pd.show();
                            clientPresenter.download(url, new OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    pd.cancel();
                                    // 安装应用
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // 通过FileProvider创建一个content类型的Uri
                                            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                        } else {
                                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                        }
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onDownloading(int progress) {
                                    pd.setProgress(progress);

                                }

                                @Override
                                public void onDownloadFailed() {
                                    // A failed download only closes the progress dialog; nothing
                                    // else is shown.
                                    pd.cancel();
                                }
                            });

                        }
                    }).setText(prompt).setTitle("版本更新").show();


                }

                break;
        }
    }

    /**
     * Rebuilds the ticker. It cancels the old timer, appends one inflated page per list entry to
     * mViews, installs a new adapter, and schedules page changes after 1 s and then every 3 s.
     */
    private void addViews(JSONArray array) {
        timer.cancel();
        timer = new Timer();
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            View view = LayoutInflater.from(context).inflate(R.layout.vvp_listitem_vertical_viewpager, null);
            RoundedImageView icon = (RoundedImageView) view.findViewById(R.id.icon);
            TextView content = (TextView) view.findViewById(R.id.content);
            // Loads the avatar from headPortrait through Glide's disk cache.
            GlideUtil.diskCacheStrategy(jsonObject.getString("headPortrait"), context, icon);
            content.setText(jsonObject.getString("message"));
            mViews.add(view);
        }
        verticalViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The adapter adds and removes the same cached views instead of inflating new
                // ones, so each page view exists once.
                container.removeView(mViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself, so an identity comparison is enough.
                return view == object;
            }
        });
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The position is copied before posting because the timer thread increments
                // mPostion straight after. With 3 pages the UI shows 0, 1, 2, 0 and so on.
                final int position = mPostion;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verticalViewpager.setCurrentItem(position);
                    }
                });
                mPostion++;
                if (mPostion >= mViews.size()) {
                    mPostion = 0;
                }
            }
        }, 1000, 3 * 1000);
    }


    /**
     * Shows the message dot when the local database holds any message with Is_readed 0 and hides
     * it when there are none.
     */
    private void refreshMsgPromot() {
        //查询
        List<Message> messages = JobApplication.getDaoInstant().getMessageDao().queryBuilder().where(MessageDao.Properties.Is_readed.eq(0)).list();
        // A null query result leaves the dot's visibility unchanged.
        if (messages != null) {
            if (messages.size() > 0) {
                msgPrompt.setVisibility(View.VISIBLE);
            } else {
                msgPrompt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRightButtonClick(ImageView icon) {
        super.onRightButtonClick(icon);
        RouteNavigator.navigate("/app/message");
    }

    @Override
    public void refresh() {
        refreshMsgPromot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops page changes from being posted to a destroyed activity.
        // Removing from the monitor balances the add in onCreate.
        timer.cancel();
        RefreshUIMonitor.getInstance().remove(this);
    }
}
