// Stand-in for the Google Mobile Ads SDK (no ad network here): a blank banner that reports
// itself loaded as soon as it is asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void destroy() {
		adListener = null;
	}
}
