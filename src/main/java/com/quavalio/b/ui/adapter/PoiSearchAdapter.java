/*
 * Feeds an AbsListView from a list of AMap PoiItem results. The constructor and setList keep a
 * non-null list, and getCount, getItem and getView read it by position. getView builds a
 * two-TextView row only when no recycled view is passed in, keeps its text views in a ViewHolder
 * stored as the row's tag, and on reuse only swaps the text. The list is held by reference, not
 * copied.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of POI search results: the place name, and under it its address (snippet). The row views
 * are built in code.
 */
public class PoiSearchAdapter extends BaseAdapter {
    private Context context;
    private List<PoiItem> list;

    /**
     * Goes through setList so a null list passed here also becomes an empty one.
     */
    public PoiSearchAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        setList(list);
    }

    /**
     * Replaces the rows; a null list shows none. Call notifyDataSetChanged afterwards.
     */
    public void setList(List<PoiItem> list) {
        this.list = list != null ? list : new ArrayList<PoiItem>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after setList the same id can name a different place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(12);
            row.setPadding(padding, padding, padding, padding);
            // The row takes the list's own layout params type, full width and as tall as its two
            // lines.
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            holder.title = new TextView(context);
            holder.title.setTextColor(Color.parseColor("#333333"));
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(holder.title);
            holder.snippet = new TextView(context);
            holder.snippet.setTextColor(Color.parseColor("#999999"));
            holder.snippet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LinearLayout.LayoutParams snippetParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 4dp gap between the name and the address.
            snippetParams.topMargin = dp(4);
            row.addView(holder.snippet, snippetParams);
            // The else branch casts this tag back, so any convertView given here must be a row
            // built by this method.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.snippet.setText(item.getSnippet());
        return convertView;
    }

    /**
     * Converts dp to pixels with the screen density and truncates toward zero. At density 3.0,
     * dp(12) gives 36; at 1.5, dp(12) gives 18.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder {
        TextView title;
        TextView snippet;
    }
}
