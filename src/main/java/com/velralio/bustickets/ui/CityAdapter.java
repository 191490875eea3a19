/*
 * List adapter that shows a list of CityInfo objects as rows in a ListView. getView inflates a row
 * only when no recycled view is given and caches the row's views in a CityViewHolder stored on the
 * view's tag. Each call then rebinds the icon and the label. The showHistory flag, fixed in the
 * constructor, picks the same icon for every row: the history icon when true, the search icon when
 * false. getCount and getCityName treat a null list as empty.
 */
package com.velralio.bustickets.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.bustickets.R;
import com.velralio.bustickets.city.CityInfo;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * A raw list whose elements are cast to CityInfo on every read. The field keeps the caller's
	 * list reference.
	 */
	private ArrayList cities = null;
	private boolean showHistory = false;

	public CityAdapter(Context context, ArrayList alCities, boolean isHistory) {
		super();
		this.context = context;
		cities = alCities;
		this.showHistory = isHistory;
	}

	public CityInfo getCity(int position) {
		return (CityInfo) cities.get(position);
	}
	
	public String getCityName(int position) {
		if (null == cities) {
			return null;
		}
		CityInfo info = (CityInfo) cities.get(position);
		return info.cityName;
	}
	
	@Override
	public int getCount() {
		return null == cities ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCityName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			CityViewHolder holder = new CityViewHolder();

			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.search_city_item, null, false);

			holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.cityName = (TextView) view.findViewById(R.id.tv_city);
			holder.divider = view.findViewById(R.id.sci_v_divider);
			view.setTag(holder);
		}

		CityViewHolder holder = (CityViewHolder) view.getTag();
		if (!showHistory) {
			holder.icon.setImageResource(R.drawable.search_city_search_icon);
		} else {
			holder.icon.setImageResource(R.drawable.search_city_history_icon);
		}

		CityInfo city = (CityInfo) cities.get(position);
		// An empty or null name leaves the label unset.
		if (!TextUtils.isEmpty(city.cityName)) {
			String cityName = city.cityName;

			// A non-null code other than "-" is appended in parentheses. For example, name A with
			// code B shows as "A(B)". A code of "-" or null shows the name alone.
			if (!"-".equals(city.cityCode)) {
				if (city.cityCode != null) {
					cityName = cityName + "(" + city.cityCode + ")";
				}
			}

			holder.cityName.setText(cityName);
		}
		return view;
	}
	
}
