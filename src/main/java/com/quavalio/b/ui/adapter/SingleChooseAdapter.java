/*
 * Shows a list of strings in which one row, chosen by index, is drawn in a darker colour than the
 * rest. The highlighted index is set at construction or through setCheckedIndex, and getView
 * compares it with each row's position as it binds. Rows reuse a ViewHolder cached in the view's
 * tag.
 */
package com.quavalio.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalio.b.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChooseAdapter extends BaseAdapter {
	/**
	 * Starts empty, so an adapter built with only a Context has zero rows.
	 */
	private List<String> list= new ArrayList<>();
	/**
	 * Defaults to 0, so the first row is highlighted. An index outside 0 to size-1 highlights no
	 * row.
	 */
	private int checkedIndex = 0;
	private Context context;

	public SingleChooseAdapter(Context context){
		this.context = context;
	}

	public SingleChooseAdapter(Context context, List<String> list,int checkdIndex){
		this.list = list;
		this.checkedIndex = checkdIndex;
		this.context = context;
	}

	/**
	 * Only stores the index. Rows already on screen keep their colours until the adapter's views
	 * are bound again.
	 */
	public void setCheckedIndex(int checkedIndex){
		this.checkedIndex = checkedIndex;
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
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_singlechoose, null);
			viewHolder.text = convertView.findViewById(R.id.text);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set a colour, so a recycled row that was highlighted is reset when it
		// shows another position.
		if(checkedIndex==position){
			viewHolder.text.setTextColor(context.getResources().getColor(R.color.light_black));
		}else{
			viewHolder.text.setTextColor(context.getResources().getColor(R.color.light_grey2));
		}
		viewHolder.text.setText(list.get(position));
		return convertView;
	}
	static class ViewHolder{
		TextView text;

	}

}
