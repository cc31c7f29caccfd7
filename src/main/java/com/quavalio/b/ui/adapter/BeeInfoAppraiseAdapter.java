/*
 * Shows a list of appraisals from a JSONArray, one row per JSON object. Each row has the creation
 * time, merchant name, content text and a merchant image loaded through GlideUtil. Rows are
 * recycled through a ViewHold tag, so only a row's first creation inflates listitem_bee_appraise
 * and looks up its views. The adapter keeps a reference to the array it was given, so later
 * changes to that array appear once the list refreshes.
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

public class BeeInfoAppraiseAdapter extends BaseAdapter {
    private Context    context;
    private JSONArray  list;

    public BeeInfoAppraiseAdapter(Context context, JSONArray list) {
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
        // The position serves as the row id, so ids follow list order rather than any field of the
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        JSONObject jsonObject = list.getJSONObject(position);
        // Only a fresh row pays for inflation and view lookups; a recycled row reuses the holder
        // found through its tag.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_bee_appraise, null);
            viewHold.time = (TextView) convertView.findViewById(R.id.time);
            viewHold.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHold.nickName = (TextView) convertView.findViewById(R.id.nick_name);
            viewHold.appraise = (TextView) convertView.findViewById(R.id.appraise);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.time.setText(jsonObject.getString("createTime"));
        viewHold.nickName.setText(jsonObject.getString("merchantName"));
        viewHold.appraise.setText(jsonObject.getString("content"));
        // Called on every bind, including for recycled rows, so each row's icon is requested from
        // this record's merchantImg. Caching behavior is decided inside GlideUtil.
        GlideUtil.diskCacheStrategy(jsonObject.getString("merchantImg"), context, viewHold.icon);
        return convertView;
    }

    /**
     * Holds the four views found at inflation, so binding a recycled row needs no findViewById
     * calls.
     */
    static class ViewHold {
        TextView time;
        TextView nickName;
        TextView appraise;
        ImageView icon;
    }
}
