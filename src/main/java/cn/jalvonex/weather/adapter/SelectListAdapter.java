/*
 * Shows search results, one line of text each, in the city search grid, with the selectlist row
 * layout.
 */
package cn.jalvonex.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalvonex.weather.R;

/**
 * 查询结果列表adapter
 */
public class SelectListAdapter extends BaseAdapter {
	private Context mContext;
	private String[] mItems;

	public SelectListAdapter(Context c, String[] items) {
		mContext = c;
		mItems = items;
	}

	public int getCount() {
		return mItems.length;
	}

	public Object getItem(int position) {
		return mItems[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.selectlist, parent, false);
		}
		((TextView) convertView.findViewById(R.id.sellist)).setText(mItems[position]);
		return convertView;
	}
}
