/*
 * Collects a star rating, labels and a text remark for an order and posts them as one evaluation.
 * initDatas reads the order and bee details from the launching intent. initViews fills the header
 * and wires the label and rating listeners, which together keep mCheckedLabels in step with the
 * label set on screen. Confirm posts the evaluation, and on success the activity returns its list
 * position to the caller and finishes. The reward button instead opens RewardActivity for a
 * result, after which that button is hidden.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.widget.RatingBarView;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.version.ui.bee.reward.RewardActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

import javax.inject.Inject;

public class AppraiseActivity extends BaseActivity implements MvpView {

    @BindView(R.id.labels_view)
    LabelsView labelsView;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.ratingbar)
    RatingBarView ratingbar;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.name)
    TextView name;
    /**
     * Parallel arrays: index i of highIds names highLabelList[i], and likewise for the low pair.
     * Both pairs have six entries and share the final id 11, so a label position maps to an id
     * through whichever pair matches the current star count.
     */
    private String[] highIds = {"1", "2", "3", "4", "5", "11"};
    private String[] lowIds = {"6", "7", "8", "9", "10", "11"};
    private String[] highLabelList = {"干净利落", "礼貌热情", "有服务经验", "准点到达", "工作效率高", "其它"};
    private String[] lowLabelList = {"迟到", "态度一般", "无服务经验", "工作效率低", "不注重细节", "其它"};
    private int mAppraiseMode = 1;//1: more than 3 stars, 2: 3 stars or fewer
    /**
     * Labels currently selected, each a JSON object with labelId and labelName, sent as labelList
     * on confirm.
     */
    private JSONArray mCheckedLabels = new JSONArray();
    @Inject
    ClientPresenter clientPresenter;

    private String orderId;
    private String orderType;
    private String mNickName;  //昵称
    private String mIcon;//头像
    private int mPostion;
    private String mBeeId;
    private String mIsReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appraise);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("评价");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Needs mIcon and mNickName, so initDatas must already have run.
        GlideUtil.diskCacheStrategy(mIcon, context, icon);
        name.setText(mNickName);
        // A value of 1 for is_reward hides the reward button; any other value, including a missing
        // extra, leaves it shown.
        if("1".equals(mIsReward)){
            reward.setVisibility(View.GONE);
        }
        labelsView.setLabels(Arrays.asList(highLabelList));
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                JSONObject jsonObject = new JSONObject();
                // Picks the set from the live star count; for example, with 4 stars position 1
                // records id 2 and the second high label, while with 3 stars it records id 7.
                jsonObject.put("labelId", ratingbar.getStarCount() > 3 ? highIds[position] : lowIds[position]);
                jsonObject.put("labelName", ratingbar.getStarCount() > 3 ? highLabelList[position] : lowLabelList[position]);
                if (isSelect) {
                    mCheckedLabels.add(jsonObject);
                } else {
                    // A fresh object is built, and fastjson's JSONObject compares by content, so
                    // removal finds the entry added earlier with the same id and name.
                    mCheckedLabels.remove(jsonObject);
                }
            }
        });
        ratingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object value, int starCount) {
                // Example: moving from 4 to 2 stars switches the mode from 1 to 2, clears the
                // selections and shows the low set; moving from 2 to 1 keeps mode 2 and changes
                // nothing here.
                int appraiseMode = starCount > 3 ? 1 : 2;
                // Crossing the 3/4-star boundary shows the other set and clears the selections,
                // because their ids belong to the other set.
                if (appraiseMode != mAppraiseMode) {
                    mCheckedLabels.clear();
                    mAppraiseMode = appraiseMode;
                    if (appraiseMode == 1) {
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
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        mNickName=getIntent().getStringExtra("nickname");
        mIcon=getIntent().getStringExtra("icon");
        // Defaults to 0 when the caller omits the position extra.
        mPostion=getIntent().getIntExtra("position",0);
        mBeeId=getIntent().getStringExtra("bee_id");
        mIsReward=getIntent().getStringExtra("is_reward");
    }

    @OnClick({R.id.reward, R.id.confirm})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.reward:
                intent = new Intent(context, RewardActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderType",orderType);
                JSONObject beeInfo = new JSONObject();
                beeInfo.put("beeId", mBeeId);
                beeInfo.put("beeImg", mIcon);
                beeInfo.put("nickname", mNickName);
                intent.putExtra("beeInfo", beeInfo.toJSONString());
                intent.putExtra("rewardType", "SINGLE");
                // Uses request code 1; the result is handled in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.confirm:
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("labelList", mCheckedLabels);
                jsonObject.put("orderId", orderId);
                jsonObject.put("orderType", orderType);
                jsonObject.put("remark", suggestion.getText().toString());
                jsonObject.put("evaluaType", "SINGLE");
                // The star count is sent under the key start.
                jsonObject.put("start", ratingbar.getStarCount());
                jsonObject.put("beeId",mBeeId);
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/todolist/orderEvaluat", requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        switch (responseInfo.getUrl()) {
            case "/api/todolist/orderEvaluat":
                Intent intent=new Intent();
                intent.putExtra("postion",mPostion);
                // Returns result code 1 with the position under the key postion, which differs
                // from the key position read in initDatas.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    protected void request(int index) {
        super.request(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the reward button for any request and result code, including a cancelled reward
        // screen.
        reward.setVisibility(View.GONE);
    }
}
