/*
 * Sets the shared static flag Constants.isRefreshEndflag to true on every broadcast received,
 * without reading the intent or context.
 */
package cn.jalvonex.weather.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jalvonex.weather.Constants;

/**
 * @descripction 自动刷新广播接收器
 *
 */
public class RefreshReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Constants.isRefreshEndflag = true;
	}
	
}
