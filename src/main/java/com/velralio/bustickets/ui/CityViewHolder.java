/*
 * Caches one city row's icon, label and divider views, kept on the row's tag.
 */
package com.velralio.bustickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CityViewHolder {
	ImageView icon;
	TextView cityName;
	View divider;
}
