/*
 * Binds Quotes items to list rows, showing each quote's text at size 30 in a custom font on a grey
 * background. A row is inflated only the first time, and after that it is reused through a
 * ViewHolder kept in the view's tag.
 */
package com.nd.oshosaying;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CatagoryAdapter extends ArrayAdapter<Quotes> {

	Context context;
	TextView text;

	public CatagoryAdapter(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * getView reads context, and only this constructor sets it.
	 */
	public CatagoryAdapter(Context context, int textViewResourceId,
			List<Quotes> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;

	}

	private class ViewHolder {
		TextView txtTitle;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		Quotes rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row already carries its holder in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.categery_list_row, null);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.text_catagery_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/Plumeria_sans.ttf");

		holder.txtTitle.setTypeface(tf);
		holder.txtTitle.setBackgroundColor(Color.parseColor("#CCCCCC"));

		holder.txtTitle.setText(rowItem.getQuotes());
		holder.txtTitle.setTextSize(30);

		return convertView;
	}
}
