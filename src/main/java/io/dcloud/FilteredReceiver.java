/*
 * Wraps a callback so that it only gets broadcasts whose action appears in the given filter.
 * Nothing is forwarded if either the callback or the filter is null.
 */
package io.dcloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.dcloud.feature.internal.receiver.ReceiverCallback;

class  FilteredReceiver extends BroadcastReceiver{
	ReceiverCallback receiver = null;
	IntentFilter filter = null;
	FilteredReceiver(ReceiverCallback rec, IntentFilter filter){
		receiver = rec;
		this.filter = filter;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent whose action is not listed in the filter is silently dropped.
		if(receiver != null && filter != null && filter.hasAction(intent.getAction()))receiver.onReceive(context, intent);
	}	
}
