/*
 * Adapts MoPub to PrineRel's banner slot contract for both banner views and native ads. Loads are
 * asynchronous: each listener stores its result in the inherited mAd and reports through
 * onAmrReady, onAmrFail or onAmrClick. A native ad is rendered into a view as soon as it loads,
 * kept in readyNativeAd and handed out by getNativeAdView, so mBinder must be set before
 * loadNative. Both paths add PrineRel's location, when one is found, and any configured MoPub
 * keywords to the request.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.mopub.network.Networking;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PrineRelMopubBannerAdapter extends PrineRelBannerInterface {

	/**
	 * Holds the view that prepareNativeAd builds at load time. It is null until a native ad loads
	 * and becomes null again after destroyNative.
	 */
	private View readyNativeAd;

	public PrineRelMopubBannerAdapter(PrineRelBannerResponseItem adUnit) {
		super(adUnit);
		// HTTPS is switched on in MoPub's shared networking whenever the PrineRel configuration asks
		// for it.
		if (PrineRel.getInstance().getConfiguration().useHttps())
			Networking.useHttps(true);
	}

	@Override
	public boolean loadBanner(WeakReference<Activity> activity) {

		Context applicationContext = PrineRel.getInstance().getContext().getApplicationContext();
		final MoPubView ad = new MoPubView(applicationContext);
		ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
		ad.setBannerAdListener(new MoPubView.BannerAdListener() {

			@Override
			public void onBannerLoaded(MoPubView banner) {
				mAd = ad;
				onAmrReady();
			}

			@Override
			public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				// The failed view is destroyed before failure is reported, and mAd is left
				// unchanged.
				if (ad != null)
					ad.destroy();
				onAmrFail();
			}

			@Override
			public void onBannerClicked(MoPubView banner) {
				onAmrClick();
			}

			@Override
			public void onBannerExpanded(MoPubView banner) {
				
			}

			@Override
			public void onBannerCollapsed(MoPubView banner) {
				
			}
		});

		// Location is attached only when PrineRelLocation has been started and has found a
		// location.
		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			ad.setLocation(PrineRelLocation.getInstance().location());

		String mopubKeywords = PrineRelSDKSettings.getMopubKeywords();
		// An empty keyword string means no keywords are set.
		if (mopubKeywords.length() > 0)
			ad.setKeywords(mopubKeywords);
		
		// With auto-refresh off, each loadBanner call makes exactly one ad request.
		ad.setAutorefreshEnabled(false);
		ad.loadAd();

		return true;
	}

	@Override
	protected boolean loadNative(final WeakReference<Activity> activity) {

		// With no view binder there is nothing to render into. The load fails at once, calls
		// onAmrFail before returning and returns false.
		if (mBinder == null) {
			onAmrFail();
			return false;
		}

		MoPubNative mpn = new MoPubNative(activity.get(), mBannerResponseItem.AdSpaceId, new MoPubNative.MoPubNativeNetworkListener() {
			@Override
			public void onNativeLoad(NativeAd nativeAd) {
				nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {

					@Override
					public void onImpression(View view) {
					}

					@Override
					public void onClick(View view) {
						onAmrClick();
					}
				});

				// mAd must be set before prepareNativeAd runs, because that method reads it.
				// Readiness is reported only after the view is built.
				mAd = nativeAd;
				readyNativeAd = prepareNativeAd(LayoutInflater.from(activity.get()), mBinder, activity);
				onAmrReady();
			}

			@Override
			public void onNativeFail(NativeErrorCode errorCode) {
				onAmrFail();
			}
		});

		// Maps the PrineRel binder ids onto MoPub's ViewBinder for the static renderer.
		ViewBinder viewBinder = new ViewBinder.Builder(mBinder.layoutId).titleId(mBinder.titleId).textId(mBinder.textId).iconImageId(mBinder.iconImageId).mainImageId(mBinder.mainImageId).callToActionId(mBinder.callToActionId).build();
		// The static renderer is registered before makeRequest so a loaded ad can render into the
		// bound layout.
		mpn.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));

		EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.STAR_RATING);

		// Unlike the banner path, the asset list, location and keywords go into RequestParameters
		// rather than onto a view.
		RequestParameters.Builder builder = new RequestParameters.Builder();
		builder.desiredAssets(desiredAssets);

		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			builder.location(PrineRelLocation.getInstance().location());

		String mopubKeywords = PrineRelSDKSettings.getMopubKeywords();
		if (mopubKeywords.length() > 0)
			builder.keywords(mopubKeywords);

		mpn.makeRequest(builder.build());

		return true;

	}

	@Override
	public void destroyBanner() {
		// Precondition: mAd holds a MoPubView.
		MoPubView ad = (MoPubView) mAd;
		ad.destroy();
	}

	@Override
	protected void destroyNative() {
		NativeAd ad = (NativeAd) mAd;
		ad.destroy();
		// Clearing the prepared view makes getNativeAdView return null until the next native load.
		readyNativeAd = null;
	}

	/**
	 * Pause and resume do nothing for MoPub banners.
	 */
	@Override
	protected void resumeBanner() {
	}

	@Override
	protected void pauseBanner() {
	}

	@Override
	protected View getBannerAdView(WeakReference<Activity> activity) {
		return (View) mAd;
	}

	protected View prepareNativeAd(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
		// The binder layout is inflated first. MoPub then renders the assets into that inflated
		// view rather than into the result of createAdView, and prepare sets the view up for
		// tracking.
		View view = inflater.inflate(binder.layoutId, null);
		NativeAd ad = (NativeAd) mAd;
		ad.createAdView(activity.get(), null);
		ad.renderAdView(view);
		ad.prepare(view);
		return view;
	}

	@Override
	protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
		// The arguments are ignored; the method returns the view built at load time, or null if no
		// native ad is ready.
		return readyNativeAd;
	}

	@Override
	public void addAdChoivesView(View nativeAdView, PrineRelViewBinder binder) {
		// The native layout must contain R.id.ad_mopub, or findViewById returns null here.
		ImageView adChoices = (ImageView) nativeAdView.findViewById(R.id.ad_mopub);
		adChoices.setVisibility(View.VISIBLE);
	}

	@Override
	public void removeAdChoicesView(View nativeAdView) {
		ImageView adChoices = (ImageView) nativeAdView.findViewById(R.id.ad_mopub);
		// GONE hides the AdChoices image and also removes the space it takes.
		adChoices.setVisibility(View.GONE);
	}
}
