/*
 * Runs a quick appraisal screen for one order. On create it posts the order id and type to the
 * evaluation-details endpoint, and the success callback fills the list and the title count. The
 * rating bar chooses which of two label sets is shown, high-star or low-star, and the label
 * listener keeps mCheckedLabels in step with the selected labels of that set. Confirm posts the
 * checked labels, remark and star count; on that post's success the activity returns result code 1
 * with the caller's list position and finishes. The reward view opens FastRewardActivity and hides
 * itself once that screen returns code 1.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.adapter.FastConfirmBeeAdapter;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.CustomListView;
import com.quavalio.b.ui.widget.RatingBarView;

import java.util.Arrays;

import javax.inject.Inject;

public class FastAppraiseActivity extends BaseActivity implements MvpView {

    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cuttle)
    ImageView cuttle;
    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.ratingbar)
    RatingBarView ratingbar;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * highIds lines up by index with highLabelList, and lowIds with lowLabelList, so a label's
     * position picks the id at the same index; both sets end with id "11" for their shared last
     * label.
     */
    private String[] highIds = {"1", "2", "3", "4", "5", "11"};
    private String[] lowIds = {"6", "7", "8", "9", "10", "11"};

    private String[] highLabelList = {"干净利落", "礼貌热情", "有服务经验",
            "准点到达", "工作效率高", "其它"};
    private String[] lowLabelList = {"迟到", "态度一般", "无服务经验",
            "工作效率低", "不注重细节", "其它"};

    /**
     * Holds one object per selected label, each with labelId and labelName; it is sent as
     * labelList and cleared whenever the rating crosses from one label set to the other.
     */
    private JSONArray mCheckedLabels;
    private FastConfirmBeeAdapter mAdapter;
    /**
     * 1 means the high label set is shown and 2 the low set; it starts at 1 to match the set
     * initViews shows first.
     */
    private int mAppraiseMode = 1;
    private JSONArray bees;
    /**
     * Caller's list row, replaced from the intent in initDatas and handed back in the result.
     */
    private int mCheckedPostion = -1;
    private String orderId;
    private String orderType;

    @Inject
    ClientPresenter clientPresenter;

    public FastAppraiseActivity() {
        mCheckedLabels = new JSONArray();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fast_appraise);
        // Injection has to happen before onload below, which calls clientPresenter.post.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("快速评价");
        onload();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Starts on the high set, matching the initial mAppraiseMode of 1.
        labelsView.setLabels(Arrays.asList(highLabelList));
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                JSONObject json = new JSONObject();
                // Id and name come from the set that matches the current star count, using the
                // same >3 threshold as the rating listener, so position indexes the set on screen;
                // e.g. at 4 stars position 1 gives id "2", at 2 stars id "7".
                json.put("labelId", ratingbar.getStarCount() > 3 ? highIds[position] : lowIds[position]);
                json.put("labelName", ratingbar.getStarCount() > 3 ? highLabelList[position] : lowLabelList[position]);
                if (isSelect) {
                    mCheckedLabels.add(json);
                } else {
                    // The entry is removed only if it equals this freshly built object with the
                    // same id and name.
                    mCheckedLabels.remove(json);
                }
            }
        });

        ratingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object star, int rating) {
                // 4 or more stars select mode 1, 3 or fewer select mode 2; e.g. going from 4 to 3
                // stars flips to mode 2 and swaps the labels, while going from 4 to 5 changes
                // nothing here.
                int appraiseMode = 2;
                if (rating > 3) {
                    appraiseMode = 1;
                }
                if (appraiseMode != mAppraiseMode) {
                    // Checked labels belong to the other set once the mode flips, so they are
                    // dropped with the shown set.
                    mCheckedLabels.clear();
                    mAppraiseMode = appraiseMode;
                    if (mAppraiseMode == 1) {
                        labelsView.setLabels(Arrays.asList(highLabelList));
                    } else {
                        labelsView.setLabels(Arrays.asList(lowLabelList));
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Missing extras leave orderId and orderType null, and a missing position becomes 0,
        // replacing the field's -1.
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        mCheckedPostion = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void onload() {
        super.onload();
        JSONObject parma = new JSONObject();
        parma.put("orderId", orderId);
        parma.put("orderType", orderType);
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(parma);
        clientPresenter.post("/api/todolist/quickEvaluatDetails", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // The response url tells which of the two posts finished, so one callback serves both; any
        // other url is ignored.
        JSONObject data = responseInfo.getData();
        String url = responseInfo.getUrl();
        switch (url) {
            case "/api/todolist/quickEvaluatDetails"://快速评价详情
                bees = data.getJSONArray("beeList");
                // The count in the title is the number of entries in beeList.
                title.setText("评价小海绵共" + bees.size() + "人");
                mAdapter = new FastConfirmBeeAdapter(context, bees);
                listview.setAdapter(mAdapter);
                break;

            case "/api/todolist/orderEvaluat"://评价提交
                Intent intent = new Intent();
                intent.putExtra("position", mCheckedPostion);
                // Result code 1 with the position lets the caller tell which row was appraised.
                setResult(1, intent);
                FastAppraiseActivity.this.finish();
                break;
        }
    }

    @Override
    protected void request(int requestCode) {
        super.request(requestCode);
    }

    /**
     * Dispatches on the clicked view's id. cuttle toggles the list, and reward opens
     * FastRewardActivity with request code 1 and reward type ALL. The confirm case builds the same
     * body as the no-argument handler but with evaluaType SINGLE.
     */
    @OnClick({R.id.cuttle, R.id.reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                //提交评价
                JSONObject parma = new JSONObject();
                parma.put("labelList", mCheckedLabels);
                parma.put("orderId", orderId);
                parma.put("orderType", orderType);
                parma.put("remark", suggestion.getText().toString());
                parma.put("evaluaType", "SINGLE");
                parma.put("start", ratingbar.getStarCount());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setReqBody(parma);
                clientPresenter.post("/api/todolist/orderEvaluat", requestInfo);
                break;

            case R.id.reward://打赏
                Intent all = new Intent(context, FastRewardActivity.class);
                all.putExtra("order_id", orderId);
                all.putExtra("order_type", orderType);
                all.putExtra("reward_type", "ALL");
                startActivityForResult(all, 1);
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
        }
    }

    /**
     * Posts the appraisal for all with evaluaType ALL, the current labels, remark text and the
     * star count under "start"; the reply arrives in onNetworkSuccess. With no labels chosen,
     * labelList is sent as an empty array.
     */
    @OnClick(R.id.confirm)
    public void onViewClicked() {
        //提交评价（全部）
        JSONObject parma = new JSONObject();
        parma.put("labelList", mCheckedLabels);
        parma.put("orderId", orderId);
        parma.put("orderType", orderType);
        parma.put("remark", suggestion.getText().toString());
        parma.put("evaluaType", "ALL");
        parma.put("start", ratingbar.getStarCount());
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(parma);
        clientPresenter.post("/api/todolist/orderEvaluat", requestInfo);
    }

    /**
     * Any returned result code 1 hides the reward view; requestCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            reward.setVisibility(View.GONE);
        }
    }
}
