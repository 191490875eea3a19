/*
 * Base activity for the app's screens. onCreate reads the theme's window animation style and keeps
 * its close-enter and close-exit animation resources. finish replays those resources through
 * overridePendingTransition. When the window first gains focus, it stores the top of the visible
 * display frame in the application as the status bar height, but only while the stored value is
 * still 0.
 */
package com.velralio.bustickets.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;

import com.velralio.bustickets.application.BusApplication;

public class BaseActivity extends Activity {

	private int closeEnterAnimation;
	private int closeExitAnimation;

	private void loadActivityAnimations() {
		TypedArray typedArray = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();

		// The second lookup resolves inside the animation style found above; a missing attribute
		// leaves the field 0, which overridePendingTransition takes as no animation.
		typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
				new int[] { android.R.attr.activityCloseEnterAnimation,android.R.attr.activityCloseExitAnimation });
		closeEnterAnimation = typedArray.getResourceId(0, 0);
		closeExitAnimation = typedArray.getResourceId(1, 0);
	    
		typedArray.recycle();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(closeEnterAnimation,closeExitAnimation);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		loadActivityAnimations();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			// 已经可以获取焦点
			BusApplication application = BusApplication.getInstance();
			if(application.getStatusBarHeight() == 0) {
				// 尚未记录,从窗口可见区域顶部取值
				Rect rect = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
				
				// A top of 0 is not stored, so a later focus gain can try again.
				if(rect.top > 0) {
					// 保存结果
					application.setStatusBarHeight(rect.top);
				}
			}
		}
	}
}
