/*
 * Caches the text views of one bus line row so BusLinesAdapter.getView can reuse them through the
 * row's tag.
 */
package com.velralio.bustickets.ui;

import android.widget.TextView;

class BusLineViewHolder {
	final BusLinesAdapter adapter;
	TextView startTimeView;
    TextView startLocationView;
    TextView endLocationView;
    TextView phoneView;
    TextView priceView;
    
    BusLineViewHolder(BusLinesAdapter adapter) {
    	this.adapter = adapter;
    }
}
