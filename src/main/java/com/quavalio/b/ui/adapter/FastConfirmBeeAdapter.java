/*
 * Renders a list of bees for quick confirmation from a JSONArray. Each row shows the nickname, a
 * sign-in and sign-off line, the actual salary and a rounded avatar loaded via GlideUtil. Rows are
 * recycled through a ViewHold tag. The sign-time text turns grey when isBeLate is "0" and red for
 * any other value.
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
import com.quavalio.b.util.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class FastConfirmBeeAdapter extends BaseAdapter {
    private Context    context;
    private JSONArray  list;

    public FastConfirmBeeAdapter(Context context, JSONArray list) {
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
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        JSONObject jsonObject = list.getJSONObject(position);
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_fast_confirm_bees, null);
            viewHold.name = (TextView) convertView.findViewById(R.id.name);
            viewHold.icon = (RoundedImageView) convertView.findViewById(R.id.icon);
            viewHold.signtime = (TextView) convertView.findViewById(R.id.sign_time);
            viewHold.salary = (TextView) convertView.findViewById(R.id.salary);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.name.setText(jsonObject.getString("nickname"));
        // Built by string concatenation, so a missing time is appended as the text "null". For
        // example, signInTime "09:00" with no signOffTime gives "签到09:00 签离null".
        viewHold.signtime.setText("签到" + jsonObject.getString("signInTime") + " 签离" + jsonObject.getString("signOffTime"));
        viewHold.salary.setText(jsonObject.getString("actualSalary"));
        // Any value other than "0", including a missing field, takes the red branch. The color is
        // set on every bind, so a recycled row never keeps the previous record's color.
        if ("0".equals(jsonObject.getString("isBeLate"))) {
            // Context.getColor(int) requires API level 23 or later.
            viewHold.signtime.setTextColor(context.getColor(R.color.light_grey2));
        } else {
            viewHold.signtime.setTextColor(context.getColor(R.color.red));
        }
        // Passes an empty int array as the extra argument, which selects the GlideUtil overload
        // that takes one; its effect is defined in GlideUtil.
        GlideUtil.diskCacheStrategy(jsonObject.getString("beeImg"), context, viewHold.icon, new int[0]);
        return convertView;
    }

    static class ViewHold {
        TextView name;
        RoundedImageView icon;
        TextView signtime;
        TextView salary;
    }
}
