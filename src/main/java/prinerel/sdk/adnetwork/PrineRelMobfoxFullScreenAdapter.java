/*
 * Serves MobFox interstitials through PrineRel's full-screen contract, and video requests reuse
 * the same path. loadInterstitial builds an InterstitialAd on mActivity and stores it in mAd1 only
 * after it loads; showInterstitial then casts and shows it. MobFox callbacks map to onAmrReady,
 * onAmrFail, onAmrDismiss, onAmrComplete and onAmrClick.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;

public class PrineRelMobfoxFullScreenAdapter extends PrineRelFullScreenInterface {

	public PrineRelMobfoxFullScreenAdapter(PrineRelBannerResponseItem adUnit) {
		super(adUnit);
		isSingleton = false;
		isSingletonForIntAndRewardedBoth = false;
		
	}

	@Override
	protected void loadInterstitial() {
		// A new InterstitialAd is made for each load, and mActivity must still reference a live
		// activity at that point.
		final InterstitialAd ad = new InterstitialAd(mActivity.get());
		
		ad.setListener(new InterstitialAdListener() {
			
			@Override
			public void onInterstitialLoaded(InterstitialAd interstitial) {
				mAd1 = ad;
				onAmrReady();
			}
			
			@Override
			public void onInterstitialFailed(InterstitialAd interstitial, Exception error) {
				// The listener is cleared on failure so no later callback from the failed ad
				// reaches this adapter.
				ad.setListener(null);
				onAmrFail();
			}
			
			@Override
			public void onInterstitialClosed(InterstitialAd interstitial) {
				onAmrDismiss();
			}

			@Override
			public void onInterstitialFinished() {
				onAmrComplete();
			}

			@Override
			public void onInterstitialClicked(InterstitialAd interstitial) {
				onAmrClick();
			}

			@Override
			public void onInterstitialShown(InterstitialAd interstitial) {
			}
		});
		
		ad.setInventoryHash(mBannerResponseItem.AdSpaceId);
		
		ad.load();
		
	}
	
	@Override
	protected void showInterstitial() {
		((InterstitialAd)mAd1).show();
	}

	@Override
	protected void loadVideo() {
		loadInterstitial();
	}
	
	@Override
	protected void showVideo() {
		showInterstitial();
	}
}
