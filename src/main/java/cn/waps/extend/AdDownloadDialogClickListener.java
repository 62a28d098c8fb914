/*
 * Click handler that asks the shared AppConnect instance to download the ad held in adInfo, then
 * closes the dialog it was shown in, if any.
 */
package cn.waps.extend;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

final class AdDownloadDialogClickListener implements View.OnClickListener {

	private final Context context;
	private final AdInfo adInfo;
	private final Dialog dialog;
	final AppDetail appDetail;

	AdDownloadDialogClickListener(AppDetail appDetail, Context context, AdInfo adInfo, Dialog dialog) {
		this.appDetail = appDetail;
		this.context = context;
		this.adInfo = adInfo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The ad is named by its id alone, and the request goes out before the dialog is
		// cancelled.
		AppConnect.getInstance(context).downloadAd(context, adInfo.getAdId());
		// Passing a null dialog is allowed and just skips the cancel.
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
