/*
 * Starts the download of the clicked ad, then cancels the dialog that holds the button if one was
 * given.
 */
package cn.waps.extend;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AdInfo;
import cn.waps.AppConnect;

/**
 * 点击listener
 * 
 *
 */
final class AdDownloadClickListener implements View.OnClickListener {

	private final AdInfo adInfo;
	private final Context context;
	private final Dialog dialog;
	final AppDetail appDetail;

	AdDownloadClickListener(AppDetail appDetail, Context context, AdInfo adInfo, Dialog dialog) {
		this.appDetail = appDetail;
		this.context = context;
		this.adInfo = adInfo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Only the ad's id goes to downloadAd, and the download is started before the dialog is
		// closed.
		AppConnect.getInstance(context).downloadAd(context, adInfo.getAdId());
		// A null dialog is allowed; the download still starts and the cancel step is skipped.
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
