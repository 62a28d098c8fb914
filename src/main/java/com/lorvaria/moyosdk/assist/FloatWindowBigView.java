/*
 * Inflates the float_window_big layout into this LinearLayout and wires its back and modify_pw
 * buttons. Each resource is looked up by name in the app's package at run time, so those names
 * must exist among the host app's resources.
 */
package com.lorvaria.moyosdk.assist;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorvaria.platform.UtilsMoyo;

/**
 * 浮动大窗体
 */
public class FloatWindowBigView extends LinearLayout {

	public FloatWindowBigView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(UtilsMoyo.getIdByName(context, "layout", "float_window_big"), this);
		findViewById(UtilsMoyo.getIdByName(context, "id", "back"))
				.setOnClickListener(new SwitchToSmallWindowClickListener(this, context));
		findViewById(UtilsMoyo.getIdByName(context, "id", "modify_pw"))
				.setOnClickListener(new ModifyPasswordClickListener(this));
	}
}
