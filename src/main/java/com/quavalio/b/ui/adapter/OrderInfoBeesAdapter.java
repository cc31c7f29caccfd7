/*
 * Lists the workers on one order from a JSON array. Each row shows nickname, avatar, certification
 * badge, sign-in/sign-off or cancellation time, pay and an action button. The OrderStatus given to
 * the constructor governs all rows: under UN_CONFIRM a tap starts a confirm exchange, and under
 * UN_APPRAISE it opens AppraiseActivity for result. The adapter is also the MvpView of its own
 * ClientPresenter. A confirm tap posts singleConfirmDetails, and onNetworkSuccess builds an
 * OrderConfirmDialog from the reply. The dialog's positive button posts orderConfirm, whose reply
 * marks the row confirmed. mBeeId and mOperatePostion carry the tapped row across these
 * asynchronous steps.
 */
package com.quavalio.b.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.AppraiseActivity;
import com.quavalio.b.R;
import com.ixrerio.baselib.manager.AppManager;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.dialog.LoadingDialog;
import com.quavalio.b.ui.dialog.OrderConfirmDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderInfoBeesAdapter extends BaseAdapter implements MvpView {

    private Context context;

    private JSONArray list;

    /**
     * A single status shared by every row. Per-row flags (isConfirm, isEvaluate, isCancel) only
     * choose between variants within it.
     */
    private OrderStatus orderStatus;
    private String mOrderId;
    private String mOrderType;

    static class ViewHold{
        TextView name;
        RoundedImageView icon;
        ImageView auth;
        TextView signtime;
        ImageView platformAuth;
        TextView operate;
        TextView cost;
        TextView costPrompt;
        TextView late;
    }

    public OrderInfoBeesAdapter(Context context, JSONArray list, String mOrderId, String mOrderType, OrderStatus orderStatus) {
        this.context = context;
        this.list = list;
        this.orderStatus = orderStatus;
        this.mOrderId = mOrderId;
        this.mOrderType = mOrderType;
        // Created with this adapter as its view, so replies and errors for its posts come back to
        // onNetworkSuccess and the other MvpView callbacks here.
        clientPresenter = new ClientPresenter(this);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Set on an unconfirmed or unappraised tap. The orderConfirm reply reads it to mark that row,
     * so a later tap before the reply arrives would redirect the mark.
     */
    private int mOperatePostion;
    ClientPresenter clientPresenter;

    /**
     * Requires mBeeId to be set first; the confirm tap assigns it just before calling here. The
     * reply is handled in onNetworkSuccess.
     */
    private void getSingleConfirmInfo(){
        JSONObject body = new JSONObject();
        body.put("orderId", mOrderId);
        body.put("orderType", mOrderType);
        body.put("beeId", mBeeId);
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(body);
        clientPresenter.post("/api/todolist/singleConfirmDetails", requestInfo);

    }


    /**
     * Worker id from the last confirm tap. It is sent both in the details request and later in the
     * orderConfirm body, so both requests refer to the same worker.
     */
    private String mBeeId;
    /**
     * Kept so the orderConfirm reply can dismiss it. It is assigned only in the
     * singleConfirmDetails reply, which comes before that reply.
     */
    private OrderConfirmDialog mOrderConfirmDialog;

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final JSONObject item = list.getJSONObject(position);
        ViewHold vh;
        if (convertView == null) {
            vh = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_info_bees, null);

            vh.name =  convertView.findViewById(R.id.name);
            vh.icon = convertView.findViewById(R.id.icon);
            vh.auth = convertView.findViewById(R.id.platform_auth);
            vh.signtime = convertView.findViewById(R.id.sign_time);
            // auth and platformAuth both look up R.id.platform_auth, so they hold the same view;
            // the badge code below uses auth.
            vh.platformAuth = convertView.findViewById(R.id.platform_auth);
            vh.operate = convertView.findViewById(R.id.operate);
            vh.cost = convertView.findViewById(R.id.cost);
            vh.costPrompt = convertView.findViewById(R.id.cost_prompt);
            vh.late = convertView.findViewById(R.id.be_late);
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        vh.operate.setVisibility(View.VISIBLE);
        // Confirmed or appraised rows get a grey label on white, while pending ones get a blue
        // action button. Statuses without a case leave the button's style and text unchanged.
        switch (orderStatus) {


            case UN_CONFIRM:
                if ("1".equals(item.getString("isConfirm"))) {
                    vh.operate.setBackgroundResource(R.color.white);
                    vh.operate.setTextColor(context.getResources().getColor(R.color.light_grey2));
                    vh.operate.setText("已确认");
                } else {
                    vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                    vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                    vh.operate.setText("确认");
                }
                break;
            case UN_APPRAISE:
                if ("1".equals(item.getString("isEvaluate"))) {
                    vh.operate.setBackgroundResource(R.color.white);
                    vh.operate.setTextColor(context.getResources().getColor(R.color.light_grey2));
                    vh.operate.setText("已评价");
                } else {
                    vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                    vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                    vh.operate.setText("评价");
                }
                break;



            case STARTING://进行中
                vh.operate.setBackgroundResource(R.drawable.shape_corners_lightgrey2);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("进行中");
                break;
            case GRABING_FULL:
            case GRABING_EMPTY://接单为空
            case GRABING_NOT_EMPTY://接单不为空
                vh.operate.setBackgroundResource(R.drawable.shape_corners_lightgrey2);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("未开始");
                break;
            default:
                break;
        }
        // Placed after the switch so a cancelled row shows the grey cancelled label whatever the
        // order status.
        if ("1".equals(item.getString("isCancel"))) {
            vh.operate.setBackgroundResource(R.color.white);
            vh.operate.setTextColor(context.getResources().getColor(R.color.light_grey2));
            vh.operate.setText("已取消");
        }

        vh.name.setText(item.getString("nickname"));

        // The three branches choose which time, pay label and amount show. Example: lateSeconds 15
        // makes the late view visible with 迟到15分钟 and the prompt 预计服务薪资. The check is on the
        // string "0", so a missing lateSeconds takes the late branch.
        if ("1".equals(item.getString("isCancel"))) {
            vh.signtime.setText("取消时间:　"+item.getString("cancelDate"));
            vh.costPrompt.setText("取消订单赔付");
            vh.cost.setText(item.getString("cancelCompensate"));
            vh.late.setVisibility(View.GONE);
        } else if ("0".equals(item.getString("lateSeconds"))){
            //签到迟到时间字段为0，表示不迟到
            vh.signtime.setText(item.getString("signInTime")+"签到　"+item.getString("signOffTime")+"签退");
            vh.late.setVisibility(View.GONE);
            vh.costPrompt.setText("服务薪资");
            vh.cost.setText(item.getString("serviceSalary"));
        } else {
            //签到了但是迟到了
            vh.signtime.setText(item.getString("signInTime")+"签到　"+item.getString("signOffTime")+"签退");
            vh.late.setVisibility(View.VISIBLE);
            vh.late.setText("迟到"+item.getString("lateSeconds") + "分钟");
            vh.costPrompt.setText("预计服务薪资");
            vh.cost.setText(item.getString("serviceSalary"));
        }

        // Set visible or gone every time, so a recycled row does not keep another worker's badge.
        if ("1".equals(item.getString("isBeeCert"))) {
            vh.auth.setVisibility(View.VISIBLE);
        } else {
            vh.auth.setVisibility(View.GONE);
        }
        GlideUtil.diskCacheStrategy(item.getString("beeImg"), context, vh.icon);

        vh.operate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // What a tap does depends on the shared order status. A row that is already
                // cancelled, confirmed or appraised does nothing.
                if ("1".equals(item.getString("isCancel"))) {
                    return;
                }
                switch (orderStatus) {
                    case UN_APPRAISE:
                        if ("1".equals(item.getString("isEvaluate"))) {
                            break;
                        }
                        // Recorded like in the confirm branch, although the shown code reads it
                        // only in the orderConfirm reply.
                        mOperatePostion = position;
                        Intent intent = new Intent(context, AppraiseActivity.class);
                        intent.putExtra("order_id", mOrderId);
                        intent.putExtra("order_type", mOrderType);
                        intent.putExtra("nickname", item.getString("nickname"));
                        intent.putExtra("icon", item.getString("beeImg"));
                        intent.putExtra("position", position);
                        intent.putExtra("bee_id", item.getString("beeId"));

                        intent.putExtra("is_reward", item.getString("isReward"));
                        ((Activity) context).startActivityForResult(intent, 2);
                        break;
                    case UN_CONFIRM:
                        if ("1".equals(item.getString("isConfirm"))) {
                            break;
                        }
                        mOperatePostion = position;
                        // Must be set before getSingleConfirmInfo, whose request body reads it.
                        mBeeId = item.getString("beeId");
                        getSingleConfirmInfo();
                        break;

                    default:
                        break;
                }
            }
        });

        return convertView;
    }

    @Override
    public void onNetworkSuccess(ResponseInfo result) {
        // Dispatches on the request URL; replies to any other URL are ignored.
        switch (result.getUrl()) {
            case "/api/todolist/singleConfirmDetails":
                mSingleConfirmInfo = result.getData();

                mOrderConfirmDialog = OrderConfirmDialog.getInstance(context, mSingleConfirmInfo);
                mOrderConfirmDialog.setPostive("确定", new OrderConfirmDialog.OnPostiveListener() {
                    @Override
                    public void callBack(String str) {
                        JSONObject body = new JSONObject();
                        body.put("orderId", mOrderId);
                        body.put("orderType", mOrderType);
                        body.put("confirmType", "SINGLE");
                        // The string the dialog's callback returns is sent unchanged as isWhole.
                        body.put("isWhole", str);
                        body.put("beeId", mBeeId);
                        RequestInfo requestInfo = new RequestInfo();
                        requestInfo.setReqBody(body);
                        clientPresenter.post("/api/todolist/orderConfirm", requestInfo);
                    }

                }).show();
                break;
            case "/api/todolist/orderConfirm":
                mOrderConfirmDialog.dismiss();
                PromptDialog.getInstance(context, result.getMessage()).show();
                // Marks the row as confirmed locally rather than reloading. After the rebind the
                // button shows 已确认 and further taps on it return without action.
                list.getJSONObject(mOperatePostion).put("isConfirm", "1");
                notifyDataSetChanged();
                break;
        }
    }


    private JSONObject mSingleConfirmInfo;

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(context).show();

    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(context).dismiss();

    }

    @Override
    public void onNetworkError(String error) {
        // Errors and failures are both shown as a prompt dialog carrying the given message.
        PromptDialog.getInstance(context, error).show();
    }

    @Override
    public void onNetworkFailure(String failure) {
        PromptDialog.getInstance(context, failure).show();
    }

    @Override
    public void onNetworkClose() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void tokenTimeOut() {
        // On token expiry the user is asked to log in again. Closing the prompt routes to the
        // login page and then finishes every activity held by AppManager.
        PromptDialog.getInstance(context).setPrompt("请重新登陆").setOnFinishListener(() -> {
            RouteNavigator.navigate("/app/login");
            AppManager.finishAll();
        }).show();
    }
}
