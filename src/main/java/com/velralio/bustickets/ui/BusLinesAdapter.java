/*
 * Backs the bus lines list. It holds the full line list from a response, a filtered view of it by
 * departure station, and two lookups built from the response's stations. setLines resets the
 * filter. indexStations builds id-to-station and name-to-id maps plus a -1 entry for the
 * all-stations label, and filterByStation uses the name map to narrow the rows. getView renders
 * each filtered line with its station's name and phone, the shared end location, a styled price
 * and a dial listener on the phone text.
 */
package com.velralio.bustickets.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.bustickets.R;
import com.velralio.bustickets.network.proto.LineInfo;
import com.velralio.bustickets.network.proto.StationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车次信息列表
 * 
 */
public class BusLinesAdapter extends BaseAdapter {

    /**
     * Package-private so PhoneDialListener can start the dial activity from it.
     */
    Context context = null;
    private List allLines = null; // 筛选前
    /**
     * Either the same list object as allLines when unfiltered, or a new list holding only the
     * matching lines.
     */
    private List filteredLines = null; // 筛选后
    // 站点id到站点信息的映射
 	private HashMap stationsById = new HashMap();
 	// 站点名字到id的映射
 	private HashMap idByName = new HashMap();
 	private String endLocation = ""; // 要去哪个城市
 	
 	public BusLinesAdapter(Context context) {
 		this.context = context;
 	}
 	
	/**
	 * Position indexes the filtered list, so it matches what getCount reports; returns null before
	 * setLines.
	 */
	public LineInfo getLine(int position) { // 得到滤过后的第几行
		return filteredLines == null ? null : (LineInfo)filteredLines.get(position);
	}
	
	public void setEndLocation(String location) {
		endLocation = location;
	}
	
	public void setLines(List lines) {
		allLines = lines;
		// Both point at the same list, so a fresh set of lines always starts unfiltered.
		filteredLines = lines;
	}
 	
	public void filterByStation(String station) { // station必须与indexStations中所用的相同
		// The name must be a key placed by indexStations, since the stored Integer is unboxed
		// here; the all-stations label maps to -1.
		int id = (Integer)idByName.get(station);
		
		if(allLines != null) {
			if(id == -1) { // 没筛选,用全部的车次来显示
				filteredLines = allLines;
			} else {
				// Example: with lines at stations 3, 5, 3 and id 3, the new list holds the first
				// and third lines in their original order.
				List lines = new ArrayList();
				
				// 在所有车次里过滤出本站的
				for(LineInfo line : (List<LineInfo>)allLines) {
					// A line belongs to a station when its getStationId equals the station id;
					// getView uses the same key to find the line's station.
					if(line != null && line.getStationId() == id)
						lines.add(line);
				}
				filteredLines = lines;
			}
			
			// Only runs when lines exist; with allLines still null the filter state is left as it
			// was.
			notifyDataSetChanged();
		}
	}
	
	// 将站点信息和id作为映射索引
	public void indexStations(List stations) {
		if(stations != null) {
			// Both maps are rebuilt from scratch so stations from an earlier call do not linger; a
			// null list leaves them untouched.
			stationsById.clear();
			idByName.clear();
			
			for(StationInfo station : (List<StationInfo>)stations) {
				stationsById.put(station.getId(), station);
				// A repeated station name keeps the id of the last station with that name.
				idByName.put(station.getName(), station.getId());
			}
			
			// 所有
			idByName.put(context.getResources().getString(R.string.drop_down_all_stations), -1);
		}
	}
	
    @Override public int getCount() {
        return filteredLines == null ? 0 : filteredLines.size();
    }

    @Override public Object getItem(int position) {
        return getLine(position);
    }

    @Override public long getItemId(int position) {
        // The id is the position in the filtered list, so ids change whenever the filter changes.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        BusLineViewHolder holder = null;
        // New rows inflate the item layout and store a holder in the tag; recycled rows take the
        // holder back from the tag.
        if (convertView == null) {
            holder = new BusLineViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
            		R.layout.bus_line_item, parent, false);

            holder.startTimeView = (TextView)convertView.findViewById(R.id.bli_tv_start_time);
            holder.startLocationView = (TextView)convertView.findViewById(R.id.bli_tv_start_location);
            holder.endLocationView = (TextView)convertView.findViewById(R.id.bli_tv_end_location);
            holder.priceView = (TextView)convertView.findViewById(R.id.bli_tv_price);
            holder.phoneView = (TextView)convertView.findViewById(R.id.bli_tv_phone);
            convertView.setTag(holder);
        } else {
            holder = (BusLineViewHolder)convertView.getTag();
        }

        LineInfo line = getLine(position);
        if (line != null) {
        	holder.startTimeView.setText(line.getStartTime());
        	// A line whose station id has no indexed station shows an empty name and phone.
        	StationInfo station = (StationInfo)stationsById.get(line.getStationId());
			String startLocation = station == null ? "" : station.getName();
			String phone = station == null ? "" : station.getPhone();
			
			holder.startLocationView.setText(startLocation);
        	
        	holder.endLocationView.setText(endLocation);
        	
        	// 价格
        	String priceDesc = "¥暂无";
        	// A price of 45 shows "¥45"; 0 or less shows the unavailable text, smaller and in the
        	// empty-info color.
        	if(line.getPrice() > 0) { // 有票价的线路
        		priceDesc = "¥" + line.getPrice();
        		// Color and size are set in both branches because a recycled row keeps the style
        		// of the line it showed before.
        		holder.priceView.setTextColor(context.getResources().getColor(R.color.bus_line_price));
        		holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        	} else {
        		holder.priceView.setTextColor(context.getResources().getColor(R.color.bus_line_empty_info_text));
        		holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        	}
        	
        	holder.priceView.setText(priceDesc);
        	
        	// 电话
        	if(TextUtils.isEmpty(phone)) {
        		// An empty phone, including one from a missing station, gets the placeholder text,
        		// empty-info color and empty-phone icon.
        		holder.phoneView.setTextColor(context.getResources().getColor(R.color.bus_line_empty_info_text));
        		holder.phoneView.setText("暂无");
                holder.phoneView.setCompoundDrawablesWithIntrinsicBounds(
                		context.getResources().getDrawable(R.drawable.ic_phone_empty), null, null, null);
        	} else {
        		holder.phoneView.setTextColor(context.getResources().getColor(R.color.bus_line_phone_text));
        		holder.phoneView.setText(phone);
                holder.phoneView.setCompoundDrawablesWithIntrinsicBounds(
                		context.getResources().getDrawable(R.drawable.ic_phone), null, null, null);
        	}
        	// A new listener is attached on each bind; it reads whatever text the view shows, so
        	// the placeholder is left to its number check.
        	holder.phoneView.setOnClickListener(new PhoneDialListener(this));
        }

        return convertView;
    }
}
