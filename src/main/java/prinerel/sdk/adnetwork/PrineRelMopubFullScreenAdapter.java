/*
 * Serves MoPub interstitials and rewarded videos through PrineRel's full-screen contract. Each
 * load creates a new MoPubInterstitial, which is stored in mAd1 once ready and is shown or
 * destroyed from there. Rewarded video goes through the static MoPubRewardedVideos API, keyed by
 * AdSpaceId, so no object is stored for it. Both constructors switch MoPub networking to HTTPS
 * when the configuration asks for it. They also set isSingleton to true and
 * isSingletonForIntAndRewardedBoth to false.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.Networking;

import java.util.Set;

public class PrineRelMopubFullScreenAdapter extends PrineRelFullScreenInterface {

	public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem adUnit) {
		super(adUnit);
		if (PrineRel.getInstance().getConfiguration().useHttps())
			Networking.useHttps(true);
		isSingleton = true;
		isSingletonForIntAndRewardedBoth = false;
	}

	/**
	 * Does the same setup as the single-argument constructor, and also passes a banner adapter to
	 * the base class.
	 */
	public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem adUnit, PrineRelBannerInterface adapter) {
		super(adUnit, adapter);
		if (PrineRel.getInstance().getConfiguration().useHttps())
			Networking.useHttps(true);
		isSingleton = true;
		isSingletonForIntAndRewardedBoth = false;
	}

	@Override
	protected void loadInterstitial() {
		
		// Uses PrineRel's current activity instead of mActivity.
		final MoPubInterstitial ad = new MoPubInterstitial(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
		
		ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
				// A load callback alone is not enough: the ad must also report isReady. Otherwise
				// the load counts as a failure and mAd1 is left unchanged.
				if (ad.isReady()) {
					mAd1 = ad;
					onAmrReady();
				} else {
					onAmrFail();
				}
			}

			@Override
			public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
				// Errors from destroy are only printed, so failure is still reported even if
				// cleanup throws.
				try {
					ad.destroy();
				} catch (Exception e) {
					e.printStackTrace();
				}
				onAmrFail();
			}

			@Override
			public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

			}

			@Override
			public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
				onAmrClick();
			}

			@Override
			public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
				onAmrDismiss();
			}
		});

		// Keywords are applied only when the string is non-empty.
		String mopubKeywords = PrineRelSDKSettings.getMopubKeywords();
		if (mopubKeywords.length() > 0)
			ad.setKeywords(mopubKeywords);

		ad.load();

	}

	@Override
	protected void showInterstitial() {
		((MoPubInterstitial) mAd1).show();
	}

	@Override
	protected void destroyInterstitial() {
		((MoPubInterstitial) mAd1).destroy();
	}

	@Override
	protected void loadVideo() {
		// MoPub.onCreate runs with mActivity before the listener is set and the load is requested.
		MoPub.onCreate(mActivity.get());
		// This listener is global to MoPubRewardedVideos. Each loadVideo replaces the previous
		// one, and callbacks are not filtered by adUnitId. A playback error reports failure, just
		// as a load failure does.
		MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
			
			@Override
			public void onRewardedVideoStarted(String adUnitId) {
			}
			
			@Override
			public void onRewardedVideoLoadSuccess(String adUnitId) {
				onAmrReady();
			}
			
			@Override
			public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
				onAmrFail();
			}
			
			@Override
			public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
				onAmrComplete();
			}
			
			@Override
			public void onRewardedVideoClosed(String adUnitId) {
				onAmrDismiss();
			}
			
			@Override
			public void onRewardedVideoClicked(String adUnitId) {
				onAmrClick();
			}
			
			@Override
			public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
				onAmrFail();
			}
		});
		MoPubRewardedVideos.loadRewardedVideo(mBannerResponseItem.AdSpaceId);
	}

	@Override
	protected void showVideo() {
		// The rewarded video is shown by AdSpaceId from MoPubRewardedVideos, so showing needs no
		// stored ad object.
		MoPubRewardedVideos.showRewardedVideo(mBannerResponseItem.AdSpaceId);
	}

	@Override
	protected void destroyVideo() {
	}
}
