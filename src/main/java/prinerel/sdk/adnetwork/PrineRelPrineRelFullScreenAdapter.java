/*
 * Fetches a full-screen house ad for one ad space and shows it in the InterstitialAd activity.
 * loadInterstitial builds the same query as the banner adapter, minus the network class, and picks
 * the JSON or cross-promotion endpoint by network name. The reply is kept in mAd1, and readiness
 * or failure goes back through onAmrReady or onAmrFail. showInterstitial registers a listener that
 * forwards dismiss and click events, then starts the activity with the stored ad in its extras. It
 * must follow a successful load, because it casts mAd1 to the type that network's load stored.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelCPRequest;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.base.PrineRelRequest;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.housead.InterstitialAd;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelCPRequestListener;
import prinerel.sdk.listener.PrineRelRequestListenerJSON;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class PrineRelPrineRelFullScreenAdapter extends PrineRelFullScreenInterface
{

	public PrineRelPrineRelFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem, PrineRelBannerInterface prineRelBannerInterface)
	{
		super(bannerResponseItem, prineRelBannerInterface);
	}

	public PrineRelPrineRelFullScreenAdapter(PrineRelBannerResponseItem bannerResponseItem)
	{
		super(bannerResponseItem);
	}

	@Override
	public void loadInterstitial()
	{

		// The held activity supplies carrier and app version, so it must not have been collected
		// yet.
		Activity activity = mActivity.get();

		final String url = "?k=" + mBannerResponseItem.AdSpaceId + "&uId=" + PrineRelPreferences.getInstance().getGUID() + "&w=1" + "&channel=3" + "&device_model=" + PrineRelUtil.deviceInfo() + 
				"&os_version=" + Build.VERSION.SDK_INT + "&gsm_op=" + PrineRelUtil.networkOperatorName(activity) + "&version=" + PrineRelUtil.appVersion(activity);

		String urlloc = "";
		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			urlloc += "&lat=" + PrineRelLocation.getInstance().latitude() + "&lon=" + PrineRelLocation.getInstance().longitude();

		// Uses the same NetworkData encoding as the banner adapter: one "&key=value" per entry,
		// string values URL-encoded, and null or other types left empty.
		String urlPostfix = "";
		if (mBannerResponseItem != null && mBannerResponseItem.NetworkData != null && mBannerResponseItem.NetworkData.size() > 0) {
			try {
				for (Map.Entry<String, Object> entry : mBannerResponseItem.NetworkData.entrySet()) {
					String value = "";
					if (entry.getValue() != null) {
						if (entry.getValue() instanceof String)
							value = URLEncoder.encode((String) entry.getValue(), "UTF8");
						else if (entry.getValue() instanceof Integer) {
							value = entry.getValue() + "";
						}
					}
					urlPostfix += ("&" + entry.getKey() + "=" + value);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (mBannerResponseItem.Network.equals("PRINEREL")) {
			prinerelRequest(url + urlloc + urlPostfix);
		}
		else {
			crossPromotionRequest(url + urlloc + urlPostfix);
		}

	}

	private void prinerelRequest(String url)
	{

		PrineRelRequestListenerJSON listener = new PrineRelRequestListenerJSON() {

			@Override
			public void onError(String url, Exception e)
			{
				onAmrFail();
			}

			@Override
			public void onResponse(JSONObject response)
			{
				if (response == null) {
					onAmrFail();
				}
				else {
					try {
						// Only Type 1 is a fill; a missing Type reads as 0.
						int adCount = response.optInt("Type", 0);
						if (adCount == 1) {
							mAd1 = response;

							onAmrReady();

						}
						else {
							onAmrFail();
						}

					}
					catch (Exception e) {
						e.printStackTrace();

						onAmrFail();
					}
				}
			}
		};

		new PrineRelRequest("https://go.prinerel.com/adx/getmobile.ashx", listener).execute(url);

	}

	private void crossPromotionRequest(String url)
	{

		final String urlCP = url + "&nojs=1";

		PrineRelCPRequestListener listener = new PrineRelCPRequestListener() {

			@Override
			public void onError(String url, Exception e)
			{
				onAmrFail();
			}

			@Override
			public void onResponse(String response)
			{
				// The //NO_BANNER_FOUND marker means no ad; any other body is kept as the HTML to
				// show.
				if (response == null || response.startsWith("//NO_BANNER_FOUND")) {
					onAmrFail();
				}
				else {
					try {

						mAd1 = response;

						onAmrReady();

					}
					catch (Exception e) {
						e.printStackTrace();

						onAmrFail();
					}
				}
			}
		};

		new PrineRelCPRequest("https://go.prinerel.com/adx/get.ashx", listener).execute(urlCP);

	}

	@Override
	public void showInterstitial()
	{

		// The listener is registered statically on InterstitialAd before the activity starts. Only
		// dismiss and click are forwarded; the other callbacks are ignored.
		prinerel.sdk.housead.InterstitialAd.setView(null, new PrineRelAdListener() {

			@Override
			public void onShown(String network)
			{

			}

			@Override
			public void onReady(String network)
			{

			}

			@Override
			public void onFail(int errorCode)
			{

			}

			@Override
			public void onDismiss(String network)
			{
				onAmrDismiss();
			}

			@Override
			public void onComplete(String network)
			{

			}

			@Override
			public void onClicked(String network)
			{
				onAmrClick();
			}

			@Override
			public void onAction(int actionMode)
			{
				
			}
		});

		if (mBannerResponseItem.Network.equals("PRINEREL")) {

			// The cast assumes the JSON load path ran for this network.
			JSONObject ad = (JSONObject) mAd1;

			Intent intent = new Intent(mActivity.get(), InterstitialAd.class);
			// Script mode renders the "Script" HTML, image mode the JSON's image ad, and CP mode
			// (below) cross-promotion HTML.
			intent.putExtra("MODE", ad.has("Script") ? InterstitialAd.ADSERVER_INTERSTITIAL_MODE_SCRIPT : InterstitialAd.ADSERVER_INTERSTITIAL_MODE_IMAGE);
			intent.putExtra("NETWORK", mBannerResponseItem.Network);
			// The ad reaches the activity as serialized JSON text in the DATA extra.
			intent.putExtra("DATA", ad.toString());
			mActivity.get().startActivity(intent);

		}
		else {

			String html = (String) mAd1;

			Intent intent = new Intent(mActivity.get(), InterstitialAd.class);
			// Cross-promotion HTML is passed unchanged, under CP mode.
			intent.putExtra("MODE", InterstitialAd.ADSERVER_INTERSTITIAL_MODE_CP);
			intent.putExtra("NETWORK", mBannerResponseItem.Network);
			intent.putExtra("DATA", html);
			mActivity.get().startActivity(intent);

		}

	}

	@Override
	public void destroyInterstitial()
	{
		
	}

}
