/*
 * Feeds a fastjson array of objects to a list-style view. Each row shows an image loaded from the
 * item's "beeImg" field and a radio icon driven by its "checked" field. Recycled rows reuse the
 * ViewHold stored in the view's tag, so views are looked up only once per inflated row.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class BeeInfoHeadIconAdapter extends BaseAdapter {
    private JSONArray list;
    private Context context;

    public BeeInfoHeadIconAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The array passed to the constructor must be non-null, because size() on null throws
        // NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.getJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the item if the array is reordered.
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        JSONObject json = list.getJSONObject(position);
        // A row is inflated and its views looked up only when there is no recycled view. Otherwise
        // the cached holder is taken from the tag.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_bee_headicon_honrizontal, null);
            viewHold.icon = convertView.findViewById(R.id.icon);
            viewHold.radio = convertView.findViewById(R.id.radio);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        GlideUtil.diskCacheStrategy(json.getString("beeImg"), context, viewHold.icon);
        // Any non-blank value other than "0" counts as checked, so "1" or "true" shows the checked
        // icon. "0", or a value StringUtil.isBlank rejects, shows the unchecked one.
        if (!"0".equals(json.getString("checked")) && !StringUtil.isBlank(json.getString("checked"))) {
            // Both branches set an image, so a recycled row never keeps the previous item's radio
            // state.
            viewHold.radio.setImageResource(R.drawable.ic_bee_checked);
        } else {
            viewHold.radio.setImageResource(R.drawable.ic_bee_uncheck);
        }
        return convertView;
    }

    static class ViewHold {
        private RoundedImageView icon;
        private ImageView radio;
    }
}
