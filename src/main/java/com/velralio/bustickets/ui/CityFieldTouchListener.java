/*
 * Opens the city search screen when a finger lifts from either city field. It passes the field's
 * current text as the search key and a hint naming which city is asked for. Request codes 101 and
 * 102 match the cases in MainSearchActivity.onActivityResult.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velralio.bustickets.R;

class CityFieldTouchListener implements View.OnTouchListener {
	final MainSearchActivity activity;
	
	CityFieldTouchListener(MainSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_UP) {
			// 手指抬起时触发
			Intent intent = new Intent(activity, SearchCityActivity.class);
			intent.putExtra("extra_search_key", 
					((EditText)view).getText().toString());
			
			if(view == activity.startCityEdit) { // 点击了起始城市输入框
				intent.putExtra("extra_search_hint", activity.getString(R.string.start_city));
				activity.startActivityForResult(intent, 101);
				// 取消动画
				activity.overridePendingTransition(0, 0);
			} else if(view == activity.endCityEdit) { // 目的城市
				intent.putExtra("extra_search_hint", activity.getString(R.string.arrive_city));
				activity.startActivityForResult(intent, 102);
				// 取消动画
				activity.overridePendingTransition(0, 0);
			}
			
		}
		
		// Returns false so the EditText still handles the touch itself.
		return false;
	}
}
