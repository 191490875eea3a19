/*
 * Search screen where the user picks a start and end city. The two city fields open
 * SearchCityActivity on touch, and onActivityResult writes the chosen name and id back to the
 * field matching the request code. The switch button swaps the two cities, and the search button
 * starts BusLinesActivity with both ids and names. The fields and ids are package-private because
 * those listeners read and write them directly.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velralio.bustickets.R;
import com.velralio.bustickets.application.BusApplication;
import com.velralio.bustickets.city.CityHolder;
import com.velralio.bustickets.update.UpdateChecker;

public class MainSearchActivity extends BaseActivity {

	private ImageView configButton = null;
	private ImageView switchButton = null;
	EditText startCityEdit = null;
	EditText endCityEdit = null;
	private Button searchButton = null;

	/**
	 * Stay -1 until a city is picked; only onActivityResult and SwitchCitiesListener change them.
	 */
	int startCityId = -1;
	int endCityId = -1;

	private void initViews() {
		startCityEdit = (EditText) findViewById(R.id.main_et_start_city);
		endCityEdit = (EditText) findViewById(R.id.main_et_end_city);
		startCityEdit.setLongClickable(false); // 禁用长按功能
		endCityEdit.setLongClickable(false);
		
		// 注册点击事件，点击启动城市搜索页面
		CityFieldTouchListener touchListener = new CityFieldTouchListener(this);
		new CityFieldClickListener(this);
		// Both fields share one touch listener, which tells them apart by comparing the view with
		// these fields.
		startCityEdit.setOnTouchListener(touchListener);
		endCityEdit.setOnTouchListener(touchListener);

		configButton = (ImageView) findViewById(R.id.main_iv_config);
		configButton.setOnClickListener(new ConfigClickListener(this));

		switchButton = (ImageView) findViewById(R.id.main_iv_switch);
		switchButton.setOnClickListener(new SwitchCitiesListener(this));
		
		searchButton = (Button) findViewById(R.id.main_btn_search);
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case 101:
				if(resultCode == RESULT_OK) {
					// 用户选择了起始城市
					String city = data.getStringExtra("extra_selected_city");
					// An empty or missing name leaves the field and its id unchanged.
					if(!TextUtils.isEmpty(city)) {
						startCityEdit.setText(city);
						startCityEdit.setSelection(city.length());
						// Falls back to -1 when the result lacks an id.
						startCityId = data.getIntExtra("extra_selected_city_id", -1);
					}
				}
				break;
			case 102:
				// 用户选择了去程城市
				if(resultCode == RESULT_OK) {
					String city = data.getStringExtra("extra_selected_city");
					if(!TextUtils.isEmpty(city)) {
						endCityEdit.setText(city);
						endCityEdit.setSelection(city.length());
						// Same handling as the start city, for the end field.
						endCityId = data.getIntExtra("extra_selected_city_id", -1);
					}
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_search);

		initViews();
		
		// 预先加载城市缓存
		CityHolder.getInstance(BusApplication.getAppContext());
		
		// 检查更新
		new UpdateChecker(this).checkForUpdate(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main_search, menu);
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
