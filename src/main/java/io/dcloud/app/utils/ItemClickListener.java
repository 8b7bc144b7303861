/*
 * Callback that receives the clicked View and its integer position.
 */
package io.dcloud.app.utils;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(View v, int position);
}
