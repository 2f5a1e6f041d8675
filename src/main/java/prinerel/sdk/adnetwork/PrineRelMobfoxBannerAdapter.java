/*
 * Adapts the MobFox SDK to PrineRel's banner slot contract and handles both display banners and
 * native ads. loadBanner and loadNative start a MobFox request and return at once. The result
 * arrives later through listener callbacks, which store the loaded object in the inherited mAd and
 * report through onAmrReady, onAmrFail or onAmrClick. For banners mAd holds the Banner view; for
 * native ads it holds a two-element array of the custom event and the ad. The pause, resume and
 * view getters therefore only work for the kind that was loaded.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;
import com.mobfox.sdk.nativeads.TextItem;

import java.lang.ref.WeakReference;

public class PrineRelMobfoxBannerAdapter extends PrineRelBannerInterface {
	/**
	 * Guards against reporting readiness more than once if onBannerLoaded fires repeatedly. No
	 * code in this class sets it back to false.
	 */
	boolean isLoaded;

	public PrineRelMobfoxBannerAdapter(PrineRelBannerResponseItem adUnit) {
		super(adUnit);
	}

	@Override
	public boolean loadBanner(WeakReference<Activity> activity) {

		Context applicationContext = PrineRel.getInstance().getContext().getApplicationContext();
		// Width follows the zone height. A ZoneSize of 250 gives a 300x250 medium rectangle; any
		// other value, such as 50, gives 320x50.
		int width = 320;
		// medium rectangle zones are 300 wide
		if (mBannerResponseItem.ZoneSize == 250)
			width = 300;
		
		int height = mBannerResponseItem.ZoneSize;

		// The Banner is built on the application context, so the activity argument plays no part
		// in banner loading.
		Banner ad = new Banner(applicationContext,width,height);

		ad.setListener(new BannerListener() {

			@Override
			public void onBannerLoaded(View banner) {
				if (!isLoaded) {
					isLoaded = true;
					// The Banner is stored only once it has loaded, so getBannerAdView returns a
					// loaded view.
					mAd = ad;
					onAmrReady();
				}
			}

			@Override
			public void onBannerError(View banner, Exception error) {
				// Errors and no-fill both count as failure. Close and finish events are not
				// forwarded.
				onAmrFail();
			}

			@Override
			public void onBannerClicked(View banner) {
				onAmrClick();
			}

			@Override
			public void onBannerClosed(View banner) {
				
			}

			@Override
			public void onBannerFinished() {
				
			}

			@Override
			public void onNoFill(View banner) {
				onAmrFail();
			}

		});

		// The zone's AdSpaceId is passed as the MobFox inventory hash. load() is asynchronous, so
		// returning true only means the request was started.
		ad.setInventoryHash(mBannerResponseItem.AdSpaceId);
		ad.load();

		return true;

	}

	@Override
	protected boolean loadNative(WeakReference<Activity> activity) {
		      
	    Native loader = new Native(PrineRel.getInstance().getContext().getApplicationContext());
	    loader.setListener(new NativeListener() {
			
			@Override
			public void onNativeError(Exception error) {
				onAmrFail();
			}
			
			@Override
			public void onNativeClick(NativeAd clickedAd) {
				onAmrClick();
			}
			
			@Override
			public void onNativeReady(Native nativeLoader, CustomEventNative customEventNative, NativeAd nativeAd) {
				// The custom event and the ad are kept together because getNativeAdView needs the
				// first to register view interaction and the second for content and trackers.
				// Index 0 and index 1 must stay in this order.
				Object[] nativeAdPair = new Object[2];
				nativeAdPair[0] = customEventNative;
				nativeAdPair[1] = nativeAd;
				
				mAd = nativeAdPair;
				onAmrReady();
			}
		});
	    loader.load(mBannerResponseItem.AdSpaceId);

		return true;
	}

	@Override
	public void destroyBanner() {
		// Precondition: mAd holds a Banner. Tear-down here goes through the Banner's onPause.
		Banner ad = (Banner) mAd;
		ad.onPause();
	}

	@Override
	protected void resumeBanner() {
		Banner ad = (Banner) mAd;
		ad.onResume();
	}

	@Override
	protected void pauseBanner() {
		Banner ad = (Banner) mAd;
		ad.onPause();
	}

	@Override
	protected View getBannerAdView(WeakReference<Activity> activity) {
		// The Banner itself is the View, so mAd is returned as is.
		return (View)mAd;
	}

	@Override
	protected View getNativeAdView(final LayoutInflater inflater, PrineRelViewBinder binder, final WeakReference<Activity> activity) {
		
		Object[] nativeAdPair = (Object[])mAd;
		final CustomEventNative ad = (CustomEventNative)nativeAdPair[0];
		final NativeAd nativeAd = (NativeAd)nativeAdPair[1];
		
		View view = inflater.inflate(binder.layoutId, null);
		
		// Interaction is registered and impression trackers fire each time a view is built, before
		// any assets are filled in. activity.get() must be non-null here.
		ad.registerViewForInteraction(view);
		nativeAd.fireTrackers(activity.get().getApplicationContext());

		// Images are matched by their type string. "icon" loads into the icon view, and "main"
		// loads into both the back and main image views. Other types are ignored.
		for (int i = 0; i < nativeAd.getImages().size(); i++)
			if (((ImageItem) nativeAd.getImages().get(i)).getType().equals("icon"))
				PrinerelImageLoader.getInstance().loadAdIcon(((ImageItem) nativeAd.getImages().get(i)).getUrl(), binder.rounded, (ImageView) view.findViewById(binder.iconImageId));
			else if (((ImageItem) nativeAd.getImages().get(i)).getType().equals("main"))
				PrinerelImageLoader.getInstance().loadAdCover(((ImageItem) nativeAd.getImages().get(i)).getUrl(), binder.rounded, (ImageView) view.findViewById(binder.backImageId), (ImageView) view.findViewById(binder.mainImageId));
		// Texts map "title", "desc" and "ctatext" to the title, text and call-to-action views. Any
		// other type leaves tv null and is skipped, as is a binder id that findViewById cannot
		// find in the layout.
		for (int i = 0; i < nativeAd.getTexts().size(); i++) {
			TextItem item = (TextItem) nativeAd.getTexts().get(i);
			TextView tv = null;
			if (item.getType().equals("title"))
				tv = (TextView) view.findViewById(binder.titleId);
			else if (item.getType().equals("desc"))
				tv = (TextView) view.findViewById(binder.textId);
			else if (item.getType().equals("ctatext"))
				tv = (TextView) view.findViewById(binder.callToActionId);
			if (tv != null) {
				// Only the call-to-action text is clickable. A tap reports the click, then opens
				// the ad's link with an ACTION_VIEW intent.
				if (item.getType().equals("ctatext"))
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onAmrClick();
							Intent defaultBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getLink()));
							// The intent is started from PrineRel's stored context rather than an
							// activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
							defaultBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							PrineRel.getInstance().getContext().startActivity(defaultBrowser);
						}
					});
				tv.setText(item.getText());
			}
		}

		return view;
		
	}

}
