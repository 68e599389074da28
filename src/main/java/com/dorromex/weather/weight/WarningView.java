/*
 * A vertical LinearLayout; orientation is set once at construction.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.widget.LinearLayout;

public class WarningView extends LinearLayout {
	public WarningView(Context context) {
		super(context);
		initView();
	}

	public final void initView() {
		setOrientation(VERTICAL);
	}
}
