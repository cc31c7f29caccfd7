/*
 * Feeds a ListView from a fastjson JSONArray of advance-funds records, one row per element. The
 * view-holder pattern lets recycled rows skip inflation and findViewById. Each row shows the
 * record's tradeTime, tradeTypeStr and title strings. setList swaps the backing array, but the
 * list redraws only after the caller invokes notifyDataSetChanged.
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

public class AdvanceRundsDetailAdapter extends BaseAdapter {
    private JSONArray list;
    private Context context;


    public AdvanceRundsDetailAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the array size on each call, so an empty array shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        JSONObject jsonObject = list.getJSONObject(position);
        // A null convertView means no row is free for reuse, so one is inflated and its holder is
        // stored as the tag. Otherwise the tag from that earlier inflation is read back.
        if (convertView == null) {
            viewHold = new ViewHold();
            // Inflating with a null parent means the XML root's layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_advance_runds_recharge, null);
            viewHold.date = (TextView) convertView.findViewById(R.id.date);
            viewHold.money = (TextView) convertView.findViewById(R.id.money);
            viewHold.prompt = (TextView) convertView.findViewById(R.id.prompt);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // fastjson getString returns null for a missing key, and TextView shows null as empty
        // text, so absent fields leave the row blank.
        viewHold.date.setText(jsonObject.getString("tradeTime"));
        viewHold.money.setText(jsonObject.getString("tradeTypeStr"));
        viewHold.prompt.setText(jsonObject.getString("title"));
        return convertView;
    }

    static class ViewHold {
        TextView date;
        TextView money;
        TextView prompt;
    }

    public JSONArray getList() {
        return list;
    }

    public void setList(JSONArray list) {
        this.list = list;
    }
}
