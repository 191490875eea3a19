/*
 * Shows the bus lines between two cities chosen on the search screen. onCreate reads the city ids
 * and names from the intent, binds the views with an empty adapter, then starts BusLinesLoadTask
 * with the two ids. That task later replaces the adapter, builds the station drop-down and swaps
 * the loading layout for the lines page. The package-private fields are shared with the task and
 * the click listeners, which reach into this activity directly.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.bustickets.R;
import com.velralio.bustickets.ui.dropdown.DropDownDialog;

import java.util.HashMap;

public class BusLinesActivity extends BaseActivity {
	/**
	 * Both ids stay -1 when the intent lacks them; they go unchanged to the load task as origin
	 * and destination.
	 */
	private int fromLocationId = -1;
	private int toLocationId = -1;
	private String fromLocation = "";
	/**
	 * Package-private because BusLinesLoadTask hands it to the adapter as the end location shown
	 * on every row.
	 */
	String toLocation = "";
	private TextView titleView = null;
	private ImageView backButton = null;
	ListView linesList = null;
	private RelativeLayout dropDownLayout = null;
	/**
	 * Stays null until the load task finds at least one station, so the drop-down listener checks
	 * it before use.
	 */
	DropDownDialog stationDialog = null;
	ImageView dropDownArrow = null;
	TextView currentStation = null;
	RelativeLayout linesPage = null;
	RelativeLayout loadingLayout = null;
	ImageView loadingImage = null;
	BusLinesAdapter adapter = null;
	HashMap stationMap = new HashMap();
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		if(intent != null) {
			fromLocationId = intent.getIntExtra("extra_from_location_id", -1);
			toLocationId = intent.getIntExtra("extra_to_location_id", -1);
			fromLocation = intent.getStringExtra("extra_from_location");
			toLocation = intent.getStringExtra("extra_to_location");
		}
	}

	private void initViews() { // 初始化控件
		titleView = (TextView) findViewById(R.id.bl_tv_title);
		titleView.setText(fromLocation + "-" + toLocation);
		
		backButton = (ImageView) findViewById(R.id.bl_iv_back);
		backButton.setOnClickListener(new BusLinesBackListener(this));
		
		linesList = (ListView) findViewById(R.id.bl_lv_lines);
		// Placeholder so the list has an adapter before data arrives; the load task swaps in a new
		// one.
		adapter = new BusLinesAdapter(this);
		linesList.setAdapter(adapter);
		
		currentStation = (TextView) findViewById(R.id.bl_tv_cur_station);
		
		dropDownArrow = (ImageView) findViewById(R.id.bl_iv_drop_down_arrow);
		dropDownLayout = (RelativeLayout) findViewById(R.id.bl_rl_drop_down);
		dropDownLayout.setOnClickListener(new BusLinesDropDownListener(this));
		
		linesPage = (RelativeLayout) findViewById(R.id.bl_rl_bus_lines_page);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.bl_rl_loading);
		loadingImage = (ImageView) findViewById(R.id.bl_iv_loading);
	}

	private void loadBusLines() {
		BusLinesLoadTask task = new BusLinesLoadTask(this);
		// Element 0 is the origin id and element 1 the destination id; fetchLines reads them in
		// that order.
		Integer[] cityIds = new Integer[]{fromLocationId,toLocationId};
		task.execute(cityIds);
	}

	final View createFooterView() { // 列表底部的footer
		return LayoutInflater.from(this).inflate(R.layout.buslines_footer, null, false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_lines);
		
		// Extras must be read before initViews, which builds the title from them, and before the
		// load, which needs the ids.
		readIntentExtras();
		
		initViews();
		
		loadBusLines();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_bus_lines, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without further action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
