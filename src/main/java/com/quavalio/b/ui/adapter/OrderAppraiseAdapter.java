/*
 * Shows appraisals from a JSON array as list rows, each with a name, avatar, date, suggestion
 * text, a read-only star rating and a set of labels. getView turns the row's labelList objects
 * into plain strings through castList before binding. Row views are reused through a ViewHold tag.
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
import com.donkingliang.labels.LabelsView;
import com.quavalio.b.R;
import com.quavalio.b.ui.widget.RatingBarView;
import com.quavalio.b.util.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderAppraiseAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference; getCount and getView read it on each call.
     */
    private JSONArray list;

    static class ViewHold {
        TextView name;
        RoundedImageView icon;
        TextView suggestion;
        RatingBarView ratingBar;
        LabelsView labelsView;
        TextView date;
    }

    public OrderAppraiseAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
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

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final JSONObject item = list.getJSONObject(i);
        // labels starts as an empty list, so a missing or empty labelList still reaches setLabels.
        // That clears any labels a recycled row showed.
        JSONArray labelList = item.getJSONArray("labelList");
        List<String> labels = new ArrayList<>();
        if (labelList != null && !labelList.isEmpty()) {
            labels = castList(labelList);
        }
        ViewHold vh;
        if (convertView == null) {
            vh = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_appraise, null);

            vh.name = convertView.findViewById(R.id.name);
            vh.icon = convertView.findViewById(R.id.icon);
            vh.suggestion = convertView.findViewById(R.id.suggestion);
            vh.ratingBar = convertView.findViewById(R.id.ratingbar);
            vh.labelsView = convertView.findViewById(R.id.labels_view);
            vh.date = convertView.findViewById(R.id.date);
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        vh.name.setText(item.getString("name"));
        GlideUtil.diskCacheStrategy(item.getString("imgPath"), context, vh.icon);
        vh.date.setText(item.getString("date"));
        vh.suggestion.setText(item.getString("suggestion"));
        vh.ratingBar.setStar(item.getInteger("star"), true);
        // Clickable is turned off so the bar only displays the appraisal's star count.
        vh.ratingBar.setClickable(false);

        vh.labelsView.setLabels(labels);
        return convertView;
    }

    /**
     * Maps each element's labelName to a string, keeping order. Example:
     * [{"labelName":"A"},{"labelName":"B"}] gives ["A","B"]. Every element must be a JSON object;
     * one without labelName adds null.
     */
    private List<String> castList(JSONArray html) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < html.size(); i++) {
            JSONObject item = html.getJSONObject(i);
            labels.add(item.getString("labelName"));
        }
        return labels;
    }
}
