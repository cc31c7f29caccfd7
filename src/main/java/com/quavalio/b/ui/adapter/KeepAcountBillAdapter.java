/*
 * Lists bill entries from a JSONArray, each row showing the entry's title, tradeTime, tradeAmount
 * and an icon loaded from imgPath through GlideUtil. Rows are recycled via a ViewHold tag. The
 * amount's color depends on tradeType: "2" gets light orange, and every other value, including a
 * missing one, gets alpha black.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;
import com.quavalio.b.util.GlideUtil;

public class KeepAcountBillAdapter extends BaseAdapter {
    private JSONArray list;
    private Context   context;

    public KeepAcountBillAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        JSONObject jsonObject = list.getJSONObject(position);
        // Inflates and caches views only when no recycled row is offered; otherwise the ViewHold
        // stored in the tag is reused.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_keep_acounts_bill, null);
            viewHold.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHold.name = (TextView) convertView.findViewById(R.id.name);
            viewHold.date = (TextView) convertView.findViewById(R.id.date);
            viewHold.cost = (TextView) convertView.findViewById(R.id.cost);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.cost.setText(jsonObject.getString("tradeAmount"));
        viewHold.date.setText(jsonObject.getString("tradeTime"));
        viewHold.name.setText(jsonObject.getString("title"));
        // The icon is requested from imgPath on every bind, so a recycled row's image is
        // re-requested for the current record.
        GlideUtil.diskCacheStrategy(jsonObject.getString("imgPath"), context, viewHold.icon);
        // fastjson getString turns a numeric 2 into "2", so both the string and number forms take
        // the orange branch. Setting the color in both branches keeps a recycled row from carrying
        // over its old color.
        if ("2".equals(jsonObject.getString("tradeType"))) {
            viewHold.cost.setTextColor(context.getColor(R.color.light_orange));
        } else {
            viewHold.cost.setTextColor(context.getColor(R.color.alpha_black));
        }
        return convertView;
    }

    static class ViewHold {
        ImageView icon;
        TextView name;
        TextView date;
        TextView cost;
    }
}
