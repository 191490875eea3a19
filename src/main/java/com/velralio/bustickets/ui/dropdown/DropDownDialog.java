/*
 * Full-width AlertDialog that drops down a list of strings and reports taps to a
 * DropDownItemListener. onCreate sizes the window and wires up the content layout, the outer mask
 * and the list. show plays an enter animation on the content. dismiss plays an exit animation
 * whose listener chain ends in dismissImmediately. setItems can swap the list at any time.
 */
package com.velralio.bustickets.ui.dropdown;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velralio.bustickets.R;
import com.velralio.bustickets.crypto.DensityUtil;

import java.util.ArrayList;

public class DropDownDialog extends AlertDialog {

	ArrayList items = new ArrayList();

	RelativeLayout contentLayout = null;
	private View outerMask = null;
	ListView listView = null;
	DropDownAdapter adapter = null;
	DropDownItemListener listener = null;
	
	/**
	 * Pixels left free below the dialog; onCreate subtracts this from the window height.
	 */
	private int bottomMargin = 0;
	
	public DropDownDialog(Context context, int theme, int bottomMargin) {
		super(context, theme);
		this.bottomMargin = bottomMargin;
	}

	final void dismissImmediately() {
		super.dismiss();
	}

	public void setListener(DropDownItemListener listener) {
		this.listener = listener;
	}

	/**
	 * The adapter exists only after onCreate. Before that, the new list is just stored and read on
	 * the first bind.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * This only starts the exit animation; dismissImmediately closes the window later.
	 * contentLayout is assigned in onCreate, so this expects the dialog to have been shown.
	 */
	@Override
	public void dismiss() {
		Animation dismissAnim = AnimationUtils.loadAnimation(
				getContext(), R.anim.drop_down_exit_anim);
		dismissAnim.setAnimationListener(new DismissAnimationListener(this));
		contentLayout.startAnimation(dismissAnim);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		int screenHeight = 0;
		// Display.getSize exists from API 13; older releases fall back to getHeight.
		if (Build.VERSION.SDK_INT >= 13) {
			Point size = new Point();
			display.getSize(size);
			screenHeight = size.y;
		} else {
			screenHeight = display.getHeight();
		}
		window.getDecorView().setPadding(0, 0, 0, 0);
		// No window animation is set, so only the content layout's own enter and exit animations
		// play.
		window.setWindowAnimations(0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.x = 0;

		lp.y = DensityUtil.dpToPx(getContext(), 50.0F);
		// Example: if dpToPx returns 150, a 1920-pixel screen with bottomMargin 100 gives a height
		// of 1670.
		lp.height = screenHeight - lp.y - bottomMargin;

		window.setAttributes(lp);

		setContentView(R.layout.drop_down_dlg);

		contentLayout = (RelativeLayout) findViewById(R.id.drop_down_dlg_rl_content);

		outerMask = findViewById(R.id.drop_down_dlg_v_outer_mask);
		outerMask.setOnClickListener(new OuterMaskClickListener(this));

		listView = (ListView) findViewById(R.id.drop_down_dlg_lv_data);
		adapter = new DropDownAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DropDownItemClickListener(this));
	}

	@Override
	public void show() {
		// super.show runs onCreate on the first show, so contentLayout is assigned before the
		// enter animation starts.
		super.show();

		Animation enterAnim = AnimationUtils.loadAnimation(
				getContext(), R.anim.drop_down_enter_anim);
		enterAnim.setAnimationListener(new EnterAnimationListener(this));
		contentLayout.startAnimation(enterAnim);
	}

}
