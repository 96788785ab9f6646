/*
 * Shows a short toast for every broadcast it receives and otherwise ignores the intent.
 */
package com.calrezo.sellermodule.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class JPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context,"received jpush push!",Toast.LENGTH_SHORT).show();
	}
}
