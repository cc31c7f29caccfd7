/*
 * Adapts a JSONArray of balance-account transactions into list rows. It inflates
 * listitem_balancedetail only when no recycled view is offered and caches the row's four TextViews
 * in a ViewHold stored as the view's tag. Each row fills its type, money, datetime and balance
 * views from the record's tradeType, tradeAmount and tradeTime strings. Row ids are the positions.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;

public class BalanceDetailAdapter extends BaseAdapter {
    private JSONArray list;
    private Context context;


    public BalanceDetailAdapter(Context context, JSONArray list) {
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
        // The position doubles as the id, so ids stay tied to records only while the array's order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Fetched before the recycling branch; a position outside the array makes the JSONArray
        // lookup throw.
        JSONObject jsonObject = list.getJSONObject(position);
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_balancedetail, null);
            viewHold.type = (TextView) convertView.findViewById(R.id.type);
            viewHold.money = (TextView) convertView.findViewById(R.id.money);
            viewHold.datetime = (TextView) convertView.findViewById(R.id.datetime);
            viewHold.balance = (TextView) convertView.findViewById(R.id.balance);
            convertView.setTag(viewHold);
        } else {
            // The tag holds the ViewHold attached when this view was inflated by the branch above.
            viewHold = (ViewHold) convertView.getTag();
        }
        // Shows the raw tradeType string; no BalanceType lookup turns it into a label here.
        viewHold.type.setText(jsonObject.getString("tradeType"));
        viewHold.money.setText(jsonObject.getString("tradeAmount"));
        viewHold.datetime.setText(jsonObject.getString("tradeTime"));
        viewHold.balance.setText(jsonObject.getString("tradeAmount"));
        return convertView;
    }

    static class ViewHold {
        TextView type;
        TextView money;
        TextView datetime;
        TextView balance;
    }
}
