/*
 * Loads bus lines off the UI thread and builds the lines screen from the result. onPreExecute
 * starts the loading spinner. doInBackground pages through BusListClient until the reported total
 * is reached. onPostExecute either fills the activity's adapter, list footer and station
 * drop-down, or shows a toast and finishes the activity. It writes straight into
 * BusLinesActivity's package-private fields, and the dialog listeners it creates reach the
 * activity back through this task.
 */
package com.velralio.bustickets.ui;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.velralio.bustickets.R;
import com.velralio.bustickets.application.BusApplication;
import com.velralio.bustickets.network.BusListClient;
import com.velralio.bustickets.network.proto.BusListResponse;
import com.velralio.bustickets.network.proto.LineInfo;
import com.velralio.bustickets.network.proto.StationInfo;
import com.velralio.bustickets.ui.dropdown.DropDownDialog;

import java.util.ArrayList;

class BusLinesLoadTask extends AsyncTask {
	final BusLinesActivity activity;
	
	BusLinesLoadTask(BusLinesActivity activity) {
		this.activity = activity;
	}
	
	protected BusListResponse fetchLines(Integer... params) { // 获取车次信息
		// Expects two ids in order: origin, then destination.
		int originId = params[0];
		int destinationId = params[1];
		
		BusListResponse response = null;

		// 分页获取所有车次
		int page = 0;
		int pageSize = 100;
		int totalCount = 0;
		// Example with pageSize 100 and a total of 250: pages 0, 1 and 2 are fetched, and after
		// the third page 3*100 >= 250 ends the loop.
		do {
			BusListResponse next = BusListClient.fetchBusList(originId, destinationId, page, pageSize);
			page += 1;
			// A failed page stops paging and keeps what earlier pages gathered; if the first page
			// fails the result is null.
			if (next == null) {
				break;
			}

			if (response == null) {
				// The first page's response becomes the accumulator, so its result code and
				// stations are the ones shown; later pages add only lines.
				response = next;
			} else {
				for (LineInfo lineInfo : next.getLines()) {
					response.addLine(lineInfo);
				}
			}

			// The total is re-read from each page, so the stop check uses the latest count.
			totalCount = next.getTotalCount();
			if (page * pageSize >= totalCount) {
				break;
			}
		} while (true);
		
		return response;
	}
	
	protected void showResult(BusListResponse response) { // 展示乘车信息列表
		if (response != null) {
			// Result code 0 is the only success; any other code shows the network error toast and
			// closes the screen.
			if (response.getResultCode() == 0) {
				if (response.getLinesCount() == 0) { // 无结果
					Toast.makeText(activity, R.string.bus_lines_not_found, 
							Toast.LENGTH_SHORT).show();
					
					activity.finish();
					return;
				}
				
				// 加载站点信息
				activity.stationMap.clear();
				int stationsCount = response.getStationsCount();
				
				if (stationsCount > 0) {
					// 获得状态栏高度
					int statusBarHeight = BusApplication.getInstance().getStatusBarHeight();
					// 有站点时增加下拉界面
					activity.stationDialog = new DropDownDialog(activity, R.style.DropDownDialog, statusBarHeight);
					
					ArrayList stations = new ArrayList();
					String allStations = activity.getResources().getString(R.string.drop_down_all_stations);
					// The all-stations label comes first and is the same string indexStations maps
					// to -1, so choosing it clears the filter.
					stations.add(allStations);
					for (StationInfo station : response.getStations()) {
						stations.add(station.getName());
					}
					activity.stationDialog.setItems(stations);
					activity.stationDialog.getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
					activity.stationDialog.setCanceledOnTouchOutside(true); // 点击外部消失
					activity.stationDialog.setOnDismissListener(new DropDownDismissListener(this));
					activity.stationDialog.setListener(new StationSelectedListener(this));
				}
				
				// 隐藏等待界面，显示结果界面
				activity.linesPage.setVisibility(View.VISIBLE);
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingLayout.clearAnimation();
				
				// A fresh adapter replaces the placeholder from initViews; stations are indexed
				// after setLines and before the list is bound.
				activity.adapter = new BusLinesAdapter(activity);
				activity.adapter.setLines(response.getLines());
				activity.adapter.indexStations(response.getStations());
				
				activity.adapter.setEndLocation(activity.toLocation);
				// The footer is added before setAdapter, the order older ListView versions
				// require.
				activity.linesList.addFooterView(activity.createFooterView());
				activity.linesList.setAdapter(activity.adapter);
			} else {
				Toast.makeText(activity, 
						R.string.network_error_bus_lines_loading, 
						Toast.LENGTH_SHORT).show();
				
				activity.finish();
			}
		} else {
			// 数据读取失败
			Toast.makeText(activity, 
					R.string.error_bus_lines_loading, 
					Toast.LENGTH_SHORT).show();
			
			activity.finish();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// The cast works because loadBusLines passes an Integer[].
		return fetchLines((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((BusListResponse) result);
	}

	@Override
	protected void onPreExecute() {
		Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.loading_circle_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());
        activity.loadingImage.startAnimation(operatingAnim);
	}
}
