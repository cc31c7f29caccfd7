/*
 * Binds a JSON array of orders to list rows. Each row shows a title, a taker count, a work type, a
 * time, a salary, an avatar and two badges, plus an action button whose look and tap target follow
 * the order's concreteStatus. getView reads one JSONObject per position and reuses row views
 * through a ViewHold tag. The constructor's type decides which JSON keys fill the time and salary.
 * Tapping the button opens a payment, confirmation, appraisal or detail screen; four of these are
 * started for result, so the hosting context must then be an Activity.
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
import com.quavalio.b.FastAppraiseActivity;
import com.quavalio.b.OrderInfoActivity;
import com.quavalio.b.PublishConfirmActivity;
import com.quavalio.b.R;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.model.OrderType;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.version.ui.bee.comfirm.FastConfirmActivity;
import com.quavalio.b.version.ui.order.waitpay.WaitPayActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineGrabOrderAdapter extends BaseAdapter {

    /**
     * Values for the constructor's type argument, compared in getView: TYPE_SHEDULE fills time and
     * salary from serviceDateStr and paySum, TYPE_WHOLE from serviceDate and salary.
     */
    public static final int TYPE_SHEDULE = 1;
    public static final int TYPE_WHOLE = 2;

    /**
     * Inflates rows and resolves colors. The click handler casts it to Activity for the UN_PAY,
     * WAIT_PAY, UN_APPRAISE and UN_CONFIRM taps, so it must be an Activity whenever such rows can
     * appear.
     */
    private Context context;

    /**
     * Held by reference as given to the constructor. getCount and getView read it on each call, so
     * a caller that changes this array and then calls notifyDataSetChanged sees the change.
     */
    private JSONArray list;

    /**
     * One order type for the whole list. Its getType() goes into the extras of every launched
     * screen except OrderInfoActivity, which gets the row's own orderType string.
     */
    private OrderType orderType;
    private int type;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; it is stored as
     * the row view's tag.
     */
    static class ViewHold {
        TextView lblSalary;
        TextView salary;
        TextView postion;
        TextView operate;
        RoundedImageView icon;
        TextView numberOfPeople;
        TextView grabOrderCount;
        TextView datetime;
        ImageView ontime;
        ImageView platformAuth;
    }

    /**
     * @param type      区分时间单和全天单：TYPE_SHEDULE、TYPE_WHOLE，其它值不显示时间和薪资
     */
    public MineGrabOrderAdapter(Context context, JSONArray list, OrderType orderType, int type) {
        this.context = context;
        this.list = list;
        this.orderType = orderType;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so row data is read only from list
     * by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final JSONObject orderInfo = list.getJSONObject(position);
        // Parsed once per bind. The click listener below captures it, so a row's button style and
        // its tap action come from the same status value.
        final OrderStatus orderStatus = OrderStatus.getInstance(orderInfo.getString("concreteStatus"));
        ViewHold vh;
        if (convertView == null) {
            vh = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_mine_grab_order, null);

            vh.lblSalary = convertView.findViewById(R.id.lbl_salary);
            vh.salary = convertView.findViewById(R.id.salary);

            vh.operate = convertView.findViewById(R.id.operate);
            vh.icon = convertView.findViewById(R.id.icon);
            vh.numberOfPeople = convertView.findViewById(R.id.number_of_people);
            vh.grabOrderCount = convertView.findViewById(R.id.number_of_people_right);
            vh.postion = convertView.findViewById(R.id.postion);
            vh.datetime = convertView.findViewById(R.id.datetime);
            vh.ontime = convertView.findViewById(R.id.ontime);
            vh.platformAuth = convertView.findViewById(R.id.platform_auth);
            // The else branch below relies on every row view made here carrying this holder as its
            // tag.
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        // Statuses without a case below clear the button's background and text, so nothing from an
        // earlier bind is kept.
        vh.operate.setVisibility(View.VISIBLE);
        switch (orderStatus) {
            case WAIT_PAY://待支付
                vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("待付款");
                break;
            case UN_PAY://未支付
                vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("未付款");
                break;
            case GRABING_EMPTY://接单为空
                vh.operate.setBackgroundResource(R.drawable.shape_corners_lightgrey2);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("未接单");
                break;
            case GRABING_NOT_EMPTY://接单不为空
                vh.operate.setBackgroundResource(R.drawable.shape_corners_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.light_blue2));
                vh.operate.setText("未满员");
                break;
            case NO_START://已满员
                vh.operate.setBackgroundResource(R.drawable.shape_corners_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.light_blue));
                vh.operate.setText("已满员");
                break;
            case STARTING://进行中
                vh.operate.setBackgroundResource(R.drawable.shape_corners_lightgrey2);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("进行中");
                break;
            case UN_APPRAISE://待评价
                vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("快速评价");
                break;
            case UN_CONFIRM://待确认
                vh.operate.setBackgroundResource(R.drawable.ic_short_light_blue);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("快速确认");
                break;
            case COMPLETE://已完成
                vh.operate.setBackgroundResource(R.drawable.shape_corners_lightgrey2);
                vh.operate.setTextColor(context.getResources().getColor(R.color.white));
                vh.operate.setText("已完成");
                break;
            default:
                vh.operate.setBackgroundResource(0);
                vh.operate.setText("");
                break;
        }

        // The empty defaults are what any type other than the two constants shows. Because they
        // are always written, they also overwrite text that a recycled row kept from another
        // order.
        String mDatetime = "";
        String mSalary = "";
        if (type == TYPE_SHEDULE) { //时间
            mDatetime = orderInfo.getString("serviceDateStr");
            mSalary = orderInfo.getString("paySum");
        } else if (type == TYPE_WHOLE) { //全天
            mDatetime = orderInfo.getString("serviceDate");
            mSalary = orderInfo.getString("salary");
        }


        vh.numberOfPeople.setText(orderInfo.getString("title"));
        // Example: grabOrderNumber 3 shows (3人接单).
        vh.grabOrderCount.setText("(" + orderInfo.getString("grabOrderNumber") + "人接单)");
        vh.datetime.setText(mDatetime);
        vh.postion.setText(orderInfo.getString("workTypeName"));
        vh.salary.setText(mSalary);

        GlideUtil.diskCacheStrategy(orderInfo.getString("beeImg"), context, vh.icon);
        // Both badges are set visible or gone on every bind, since a recycled row may still show
        // the previous order's badge. Only the exact string 1 shows a badge; any other value, or a
        // missing key, hides it.
        if ("1".equals(orderInfo.getString("isTimely"))) {
            vh.ontime.setVisibility(View.VISIBLE);
        } else {
            vh.ontime.setVisibility(View.GONE);
        }

        if ("1".equals(orderInfo.getString("isBeeCert"))) {
            vh.platformAuth.setVisibility(View.VISIBLE);
        } else {
            vh.platformAuth.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so a reused button acts on this row's order,
        // status and position, not on those of the row it was first made for.
        vh.operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only the cases listed here react to a tap. GRABING_EMPTY, GRABING_NOT_EMPTY,
                // NO_START and COMPLETE do nothing. WAIT_GRABING and STARTING open
                // OrderInfoActivity on the row's order.
                switch (orderStatus) {
                    case UN_PAY:
                        // Extra keys differ per branch: this branch, OrderInfoActivity and
                        // FastAppraiseActivity use order_id/order_type, while WaitPayActivity and
                        // FastConfirmActivity use orderId/orderType.
                        intent.putExtra("order_id", orderInfo.getString("orderId"));
                        intent.putExtra("order_type", orderType.getType());
                        // Started for result with request code 1, like the WAIT_PAY, UN_APPRAISE
                        // and UN_CONFIRM branches, so all four results reach the host Activity's
                        // onActivityResult under the same code.
                        intent.setClass(context, PublishConfirmActivity.class);

                        ((Activity) context).startActivityForResult(intent, 1);
                        break;
                    case WAIT_PAY:
                        intent.putExtra("orderId", orderInfo.getString("orderId"));
                        intent.putExtra("orderType", orderType.getType());
                        intent.putExtra("orderStatus", orderStatus.getStatus());
                        intent.setClass(context, WaitPayActivity.class);
                        ((Activity) context).startActivityForResult(intent, 1);
                        break;
                    case WAIT_GRABING:
                    case STARTING:
                        intent.putExtra("order_id", orderInfo.getString("orderId"));
                        // Takes the order type from the row's JSON rather than from the adapter's
                        // orderType field.
                        intent.putExtra("order_type", orderInfo.getString("orderType"));
                        intent.putExtra("order_status", orderStatus.getStatus());
                        intent.setClass(context, OrderInfoActivity.class);
                        // Plain startActivity, so no result comes back from the detail screen.
                        context.startActivity(intent);
                        break;
                    case UN_APPRAISE:
                        Intent intent1 = new Intent(context, FastAppraiseActivity.class);
                        intent1.putExtra("order_id", orderInfo.getString("orderId"));
                        intent1.putExtra("order_type", orderType.getType());
                        // position is the final getView parameter captured when this row was
                        // bound, not the row's current index at tap time.
                        intent1.putExtra("position", position);
                        ((Activity) context).startActivityForResult(intent1, 1);
                        break;
                    case UN_CONFIRM:
                        Intent intent2 = new Intent(context, FastConfirmActivity.class);
                        intent2.putExtra("orderId", orderInfo.getString("orderId"));
                        intent2.putExtra("orderType", orderType.getType());
                        intent2.putExtra("orderStatus", orderStatus.getStatus());
                        intent2.putExtra("position", position);
                        ((Activity) context).startActivityForResult(intent2, 1);
                        break;
                    default:
                        break;
                }
            }
        });

        return convertView;
    }
}
