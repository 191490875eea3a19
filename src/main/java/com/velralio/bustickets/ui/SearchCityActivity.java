/*
 * City search screen. It shows recent searches while the input is empty and live matches from
 * CityHolder while text is typed, swapping a new CityAdapter into the same list each time. The
 * activity watches its own input, so afterTextChanged drives the swap. readIntentExtras runs after
 * initViews, so a seeded search key triggers a first search. Item clicks, back, clear-input and
 * clear-history are handled by separate listeners that use this activity's package-private fields.
 */
package com.velralio.bustickets.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.velralio.bustickets.R;
import com.velralio.bustickets.city.CityHolder;
import com.velralio.bustickets.db.CityDao;

import java.util.ArrayList;
import java.util.Timer;

public class SearchCityActivity extends BaseActivity implements TextWatcher {

	private ListView historyList = null;
	EditText searchInput = null;
	Button clearHistoryButton = null;
	private ImageView backButton = null;
	private ImageView clearInputButton = null;
	/**
	 * Replaced, not updated, on every history load and every text change.
	 */
	CityAdapter cityAdapter = null;
	
	private void readIntentExtras() {
		Intent intent = this.getIntent();
		String searchKey = intent.getStringExtra("extra_search_key");
		String hint = intent.getStringExtra("extra_search_hint");
		if(!TextUtils.isEmpty(searchKey)) {
			// Setting text here fires afterTextChanged, which runs the search for the passed key.
			searchInput.setText(searchKey);
		}
		if(!TextUtils.isEmpty(hint)) {
			searchInput.setHint(hint);
		}
	}

	private void initViews() { // 初始化控件
		clearHistoryButton = (Button) findViewById(R.id.btn_clear_history);
		
		// 默认显示键盘
		searchInput = (EditText) findViewById(R.id.et_search_input);
		// Registered before readIntentExtras sets the initial text, so that text is searched too.
		searchInput.addTextChangedListener(this);
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		searchInput.setSelection(0);
		searchInput.setCursorVisible(true);

		historyList = (ListView) findViewById(R.id.lv_search_history);
		// loadHistory uses clearHistoryButton, which is bound at the top of this method.
		loadHistory(); // 加载历史记录
		historyList.setOnItemClickListener(new CityItemClickListener(this));

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new CancelClickListener(this));
		
		clearInputButton = (ImageView) findViewById(R.id.search_city_iv_clear);
		clearInputButton.setOnClickListener(new ClearTextClickListener(this));
		
		clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));
	}

	final void loadHistory() { // 加载历史搜索记录并展示出来
		ArrayList cities = CityDao.queryRecentSearches();
		// A null query result leaves the current adapter and button state as they were.
		if (cities != null) {
			// This method only makes the button visible; hiding it is left to afterTextChanged.
			if(cities.size() != 0) // 不为空才显示出来
				clearHistoryButton.setVisibility(View.VISIBLE);
			
			// The true flag marks the adapter as holding history, unlike the false used for search
			// results.
			cityAdapter = new CityAdapter(this, cities, true); // 这是历史记录
			historyList.setAdapter(cityAdapter);
			cityAdapter.notifyDataSetChanged();
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_city);

		initViews();
		
		// Runs after initViews because it writes to searchInput.
		readIntentExtras();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_city, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override public void afterTextChanged(Editable s) {
		// Emptying the input restores history and hides the clear-input button.
		if (TextUtils.isEmpty(s.toString())) { // 内容为空，显示搜索记录
			loadHistory();
			clearInputButton.setVisibility(View.GONE);
		} else {
			CityHolder holder = CityHolder.getInstance(getApplicationContext());
			// Each change searches the whole current text: typing a second character searches both
			// characters, not just the new one.
			ArrayList cities = holder.searchCities(s.toString());
			
			cityAdapter = new CityAdapter(this, cities, false);
			historyList.setAdapter(cityAdapter);
			cityAdapter.notifyDataSetChanged();
			clearInputButton.setVisibility(View.VISIBLE);
			clearHistoryButton.setVisibility(View.GONE); // 输入的时候，不显示"清除记录"
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 城市输入框默认光标在末尾
		searchInput.setSelection(searchInput.getText().length());
		
		// 500ms 后开启键盘
		Timer timer = new Timer();
		// A new Timer is made on each resume; ShowKeyboardTask runs on that Timer's own thread
		// after 500 ms.
		timer.schedule(new ShowKeyboardTask(this), 500);
	}
	
}
