package com.velralio.bustickets.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.velralio.bustickets.crypto.DensityUtil;

/**
 * ACTION_DIAL only opens the dialer with the number filled in. Text that fails
 * DensityUtil.isPhoneNumber does nothing.
 */
class PhoneDialListener implements View.OnClickListener {
	final BusLinesAdapter adapter;
	
	PhoneDialListener(BusLinesAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		final String number = ((TextView)view).getText().toString();
		// 拨打
		if(DensityUtil.isPhoneNumber(number)) {
			String uri = "tel:" + number;
			 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri)); 
			 adapter.context.startActivity(intent);
		}
	}
}
