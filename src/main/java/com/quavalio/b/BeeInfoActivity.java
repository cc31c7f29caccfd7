/*
 * Detail screen for one bee, identified by the "bee_id" intent extra, with a paged and
 * label-filtered list of its comments. onCreate sends the details request through onload and the
 * first comment page through request(1). onNetworkSuccess dispatches on the response URL: details
 * fill the profile, photos, labels and a shield/unshield action button; comment pages replace or
 * extend the list; the two blacklist replies flip mIsShield and the button text. pageNo,
 * mLabelCheckedPostion, idLabels and mIsShield are shared between the label listener, the pull
 * listener, the button and request, so resetting one of them without the others changes what the
 * next request asks for.
 */
package com.quavalio.b;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.quavalio.b.application.constant.SystemConfig;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.BeeInfoAppraiseAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.DialDialog;
import com.quavalio.b.ui.widget.CustomListView;
import com.quavalio.b.ui.widget.RatingBarView;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableScrollView;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.PhoneFuncUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

public class BeeInfoActivity extends BaseActivity implements PullableScrollView.ScrollViewListener, MvpView {

    @BindView(R.id.link_bee)
    TextView linkBee;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender)
    ImageView gender;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.platform_auth)
    ImageView platformAuth;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.stature)
    TextView stature;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.service_count)
    TextView serviceCount;
    @BindView(R.id.ratingbar)
    RatingBarView ratingbar;
    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.image2)
    RoundedImageView image2;
    @BindView(R.id.image3)
    RoundedImageView image3;
    @BindView(R.id.image1)
    RoundedImageView image1;
    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @BindView(R.id.scroll_view)
    PullableScrollView scrollView;

    @Inject
    ClientPresenter clientPresenter;
    private String beeId;
    private JSONObject beeInfo;
    /**
     * Shield state as reported by "isBlack": 0 means not shielded, 1 means shielded. The action
     * button reads it at click time to choose between request(2) and request(3).
     */
    private int mIsShield = 0;

    private JSONArray appraiseList = new JSONArray();
    /**
     * "totalCount" from the last comment response; onLoadMore keeps paging while it is larger than
     * pageNo.
     */
    private int totalNo;
    private int pageNo = 1;
    private BeeInfoAppraiseAdapter appraiseAdapter;
    /**
     * nameLabels and idLabels are parallel arrays filled by castLabels, so index i holds the
     * display text and id of the same label.
     */
    private String[] nameLabels;
    private String[] idLabels;
    /**
     * Index into idLabels of the label that filters comments; -1 means no filter.
     */
    private int mLabelCheckedPostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bee_info);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("小海绵详情");
        beeId = getIntent().getStringExtra("bee_id");

        onload();
        request(1);
    }

    @Override
    protected void onload() {
        super.onload();
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beeId", beeId);
        requestInfo.setReqBody(jsonObject);
        clientPresenter.post("/api/todolist/findBeeDetails", requestInfo);

    }

    @Override
    protected void request(int flag) {
        super.request(flag);
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        switch (flag) {
            case 1:
                jsonObject.put("beeId", beeId);
                // The label id is only added when a label is selected, and labels are only shown
                // after the details response has filled idLabels, so the index is in range.
                if (mLabelCheckedPostion > -1)
                    jsonObject.put("labelId", idLabels[mLabelCheckedPostion]);
                jsonObject.put("pageNo", pageNo);
                jsonObject.put("pageSize", SystemConfig.DEFAULT_PAGE_SIZE);
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/todolist/findBeeComment", requestInfo);
                break;
            case 2:
                jsonObject.put("beeId", beeId);
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchantbeeblack/addDefriend", requestInfo);
                break;
            case 3:
                jsonObject.put("beeId", beeId);
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchantbeeblack/unDefriend", requestInfo);
                break;
        }


    }

    @Override
    protected void initViews() {
        super.initViews();
        ratingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object source, int currentScore) {
                // Only shows the score; the bar is made non-clickable right after.
                Toast.makeText(context, "rating= " + currentScore, Toast.LENGTH_SHORT).show();
            }
        });
        ratingbar.setClickable(false);
        // initRefreshLayout replaces scrollView with the layout's pullable view, so it must run
        // before the listener is attached below.
        initRefreshLayout();
        scrollView.setScrollViewListener(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void onScrollChanged(PullableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        switch (info.getUrl()) {
            case "/api/todolist/findBeeDetails":
                beeInfo = info.getData();
                mIsShield = beeInfo.getInteger("isBlack");

                // Only the exact values "0" and "1" change the view; any other value leaves the
                // certificate badge and gender image as the layout defines them.
                if ("0".equals(beeInfo.getString("isBeeCert"))) {
                    platformAuth.setVisibility(View.GONE);
                }
                if ("1".equals(beeInfo.getString("gender"))) {
                    gender.setImageResource(R.drawable.gender_man);
                }

                // The button's text follows the state at load time, but the click handler reads
                // mIsShield when clicked, so after a successful shield the same button sends
                // unDefriend.
                addActionButton(mIsShield == 0 ? "屏蔽小海绵" : "取消屏蔽", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsShield == 1) {
                            //取消屏蔽
                            request(3);
                        } else {
                            //添加屏蔽
                            request(2);
                        }
                    }
                });
                GlideUtil.diskCacheStrategy(beeInfo.getString("beeImg"), context, headIcon);
                name.setText(beeInfo.getString("nickname"));
                signature.setText(beeInfo.getString("introduce"));
                age.setText(beeInfo.getString("age"));
                identity.setText(beeInfo.getString("identity"));
                stature.setText(beeInfo.getString("height") + "cm");
                weight.setText(beeInfo.getString("weight") + "kg");

                serviceCount.setText(beeInfo.getString("serviceHours") + "小时");
                // The star count arrives as a string and is parsed to an int.
                ratingbar.setStarCount(Integer.valueOf(beeInfo.getString("star")));
                // Must run before setLabels below, which reads nameLabels.
                castLabels(beeInfo.getJSONArray("labelList"));

                // Photos map in order to image2, image3, then image1. A missing array or fewer
                // entries leave the remaining views untouched, e.g. two photos fill image2 and
                // image3 only.
                JSONArray photoPathes = beeInfo.getJSONArray("photoPath");
                if (photoPathes != null) {
                    if (photoPathes.size() > 0) {
                        GlideUtil.diskCacheStrategy(photoPathes.getJSONObject(0).getString("photoPath"), context, image2);

                    }


                    if (photoPathes.size() > 1) {
                        GlideUtil.diskCacheStrategy(photoPathes.getJSONObject(1).getString("photoPath"), context, image3);

                    }
                    if (photoPathes.size() > 2) {
                        GlideUtil.diskCacheStrategy(photoPathes.getJSONObject(2).getString("photoPath"), context, image1);
                    }

                }

                labelsView.setLabels(Arrays.asList(nameLabels));
                labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        // Only a selection resets paging and reloads page 1 with the new filter;
                        // deselecting leaves the previous filter in place.
                        if (isSelect) {
                            mLabelCheckedPostion = position;
                            pageNo = 1;
                            request(1);
                        }
                    }
                });

                break;
            case "/api/todolist/findBeeComment":
                JSONObject data = info.getData();
                totalNo = data.getInteger("totalCount");

                // Page 1 replaces the list and builds a new adapter on it. Later pages append into
                // that same JSONArray and only notify the adapter, so the adapter must already
                // exist from a page-1 response.
                if (pageNo == 1) {
                    ptrl.refreshFinish(0);
                    appraiseList = data.getJSONArray("commentList");

                    appraiseAdapter = new BeeInfoAppraiseAdapter(context, appraiseList);
                    listview.setAdapter(appraiseAdapter);
                } else {
                    ptrl.loadmoreFinish(0);
                    appraiseList.addAll(data.getJSONArray("commentList"));
                    appraiseAdapter.notifyDataSetChanged();
                }

                break;
            case "/api/merchantbeeblack/addDefriend":
                ((TextView) actionbuttons.get(0)).setText("取消屏蔽");
                mIsShield = 1;
                break;
            case "/api/merchantbeeblack/unDefriend":
                ((TextView) actionbuttons.get(0)).setText("屏蔽小海绵");
                mIsShield = 0;
                break;

        }
    }

    @OnClick(R.id.link_bee)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_bee:
                // Before the details response arrives there is no number to dial, so the click is
                // ignored.
                if (beeInfo == null) {
                    break;
                }
                DialDialog dialDialog = new DialDialog(context);
                dialDialog.setText(beeInfo.getString("mobileNumber"));
                dialDialog.setTitle(beeInfo.getString("nickname"));
                dialDialog.setPostive("拨打", new DialDialog.OnPostiveListener() {
                    @Override
                    public void callBack() {
                        // The number is read from beeInfo again when the dial button is pressed,
                        // not when the dialog was built.
                        PhoneFuncUtil.callPhone(context, beeInfo.getString("mobileNumber"));
                    }
                });
                dialDialog.show();

                break;
        }
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {

        ptrl.setOnPullListener(new PullListener());
        try {
            // A GIF that fails to load is only logged, and the layout is still used.
            ptrl.setGifRefreshView(new GifDrawable(getResources(), R.drawable.gif_dakuan));
            ptrl.setGifLoadmoreView(new GifDrawable(getResources(), R.drawable.gif_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        scrollView = (PullableScrollView) ptrl.getPullableView();

    }

    private void castLabels(JSONArray labelList) {
        // Builds the parallel label arrays. Example: an entry with labelName "A", useNumber "5"
        // and labelId "7" gives nameLabels[i] = "A(5)" and idLabels[i] = "7".
        nameLabels = new String[labelList.size()];
        idLabels = new String[labelList.size()];
        for (int i = 0; i < labelList.size(); i++) {
            JSONObject o = labelList.getJSONObject(i);
            nameLabels[i] = o.getString("labelName") + "(" + o.getString("useNumber") + ")";
            idLabels[i] = o.getString("labelId");
        }

    }

    /**
     * Pull-down reloads everything from page 1, and pull-up fetches the next comment page.
     */
    public class PullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Clears the action buttons because the details response adds the shield button again,
            // and resets paging and the label filter so page 1 is unfiltered.
            actionbuttons.clear();
            pageNo = 1;
            mLabelCheckedPostion = -1;
            onload();
            request(1);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Example: totalNo 3 and pageNo 2 requests page 3; at pageNo 3 the check fails and the
            // load-more state simply ends.
            if (totalNo > pageNo) {
                pageNo++;
                request(1);
            } else {
                ptrl.loadmoreFinish(0);
            }
        }
    }
}
