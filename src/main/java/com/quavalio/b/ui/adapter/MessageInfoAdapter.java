/*
 * Shows a List of Message objects as list rows, each with a photo loaded through GlideUtil plus
 * the message's time, title and summary. Rows are recycled through a ViewHold cached in each
 * view's tag, so view lookups happen only when a row is first inflated.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalio.b.R;
import com.quavalio.b.model.Message;
import com.quavalio.b.util.GlideUtil;

import java.util.List;

public class MessageInfoAdapter extends BaseAdapter{
	private List<Message> list;
	private Context context;
	public MessageInfoAdapter(Context context,List<Message> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		// The list must be non-null when the adapter is created, or size() throws
		// NullPointerException.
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

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold viewHold;
		Message msg = list.get(position);
		// Views are found by id only for a newly inflated row. A recycled row gets its holder back
		// from the tag set below.
		if(convertView==null){
			viewHold = new ViewHold();
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_message_info, null);
			viewHold.time = convertView.findViewById(R.id.msg_time);
			viewHold.title = convertView.findViewById(R.id.msg_title);
			viewHold.content = convertView.findViewById(R.id.msg_content);
			viewHold.icon = convertView.findViewById(R.id.msg_icon);
			convertView.setTag(viewHold);
		}else{
			viewHold = (ViewHold) convertView.getTag();
		}
		// Every field is rebound on each call, so a recycled row shows nothing left over from the
		// message it held before.
		GlideUtil.diskCacheStrategy(msg.getPhotoPath(),context,viewHold.icon);
		viewHold.time.setText(msg.getTime());
		viewHold.content.setText(msg.getSummary());
		viewHold.title.setText(msg.getTitle());
		return convertView;
	}
	/**
	 * Holds the four row views, so getView avoids repeated findViewById calls on recycled rows.
	 */
	static class ViewHold{
		ImageView icon;
		TextView title, time,content;

	}

}
