/*
 * Loads and shows NativeX ads for PrineRel's full-screen contract; video and offerwall requests
 * reuse the interstitial path. Loading calls fetchAdStateless with the first NATIVEX init id and
 * the AdSpaceId as placement. Showing checks readiness by placement and then shows the ready ad.
 * NativeX keeps the ad itself, so no ad object is stored and the destroy methods do nothing.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.mraid.AdInfo;

public class PrineRelNativexFullScreenAdapter extends PrineRelFullScreenInterface {

	public PrineRelNativexFullScreenAdapter(PrineRelBannerResponseItem adUnit) {
		super(adUnit);
		isSingleton = true;
		isSingletonForIntAndRewardedBoth = true;
	}

	@Override
	protected void loadInterstitial() {

		// getInitId("NATIVEX") must return at least one id, because element 0 is passed here.
		MonetizationManager.fetchAdStateless(mActivity.get(), PrineRel.getInstance().getInitId("NATIVEX")[0], mBannerResponseItem.AdSpaceId,
		        new OnAdEventV2() {
			        @Override
			        public void onEvent(AdEvent adEvent, AdInfo adInfo, String errorMessage) {

				        // A fresh fetch and an already fetched ad both count as ready. No ad, an
				        // error and expiry count as failure. Any other event is ignored.
				        switch (adEvent) {
				        case FETCHED:
				        case ALREADY_FETCHED:
					        onAmrReady();
					        break;
				        case NO_AD:
				        case ERROR:
				        case EXPIRED:
					        onAmrFail();
					        break;
				        }

			        }
		        });

	}

	@Override
	protected void showInterstitial() {

		// If NativeX has no ready ad for the placement, the method does nothing and no callback is
		// reported.
		if (MonetizationManager.isAdReady(mBannerResponseItem.AdSpaceId))
			MonetizationManager.showReadyAd(mActivity.get(), mBannerResponseItem.AdSpaceId, new OnAdEventV2() {
				@Override
				public void onEvent(AdEvent adEvent, AdInfo adInfo, String errorMessage) {
					switch (adEvent) {
					// Leaving the app is reported as a click.
					case USER_NAVIGATES_OUT_OF_APP:
						onAmrClick();
						break;
					case DISMISSED:
						onAmrDismiss();
						break;
					case VIDEO_COMPLETED:
						onAmrComplete();
						break;
					}
				}
			});
	}

	@Override
	protected void destroyInterstitial() {

	}

	@Override
	protected void loadVideo() {
		loadInterstitial();
	}

	@Override
	protected void showVideo() {
		showInterstitial();
	}

	@Override
	protected void destroyVideo() {

	}

	@Override
	protected void loadOfferwall() {
		loadInterstitial();
	}

	@Override
	protected void showOfferwall() {
		showInterstitial();
	}
}
