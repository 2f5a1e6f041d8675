/*
 * Fetches a house ad for one ad space and renders it as a banner view. loadBanner builds the query
 * and picks an endpoint by network name: the JSON endpoint stores a JSONObject in mAd, and the
 * cross-promotion endpoint stores raw HTML. When the base class later asks for the view, the same
 * network check builds either a WebView page or a native BannerAd. Clicks come back through
 * onAmrClick, from the native view's listener or from the page's AMRClient bridge. The webView and
 * prineRelView fields let pause, resume and destroy reach whichever view was built.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelCPRequest;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.base.PrineRelPreferences;
import prinerel.sdk.base.PrineRelRequest;
import prinerel.sdk.base.PrineRelTracker;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.housead.BannerAd;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.listener.PrineRelCPRequestListener;
import prinerel.sdk.listener.PrineRelRequestListenerJSON;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class PrineRelPrineRelBannerAdapter extends PrineRelBannerInterface
{

	/**
	 * Set by whichever view builder ran; pause, resume and destroy act only on the non-null field.
	 */
	private WebView webView;
	private BannerAd prineRelView;

	public PrineRelPrineRelBannerAdapter(PrineRelBannerResponseItem bannerResponseItem)
	{
		super(bannerResponseItem);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected boolean loadBanner(final WeakReference<Activity> activityRef)
	{

		Context context = PrineRel.getInstance().getContext().getApplicationContext();

		// Base query shared by both endpoints, starting "?k=<space>&uId=<guid>&w=1&channel=3". The
		// network class string is appended as returned, with no key of its own.
		final String url = "?k=" + mBannerResponseItem.AdSpaceId + "&uId=" + PrineRelPreferences.getInstance().getGUID() + "&w=1" + "&channel=3" + "&device_model=" + PrineRelUtil.deviceInfo() + 
				"&os_version=" + Build.VERSION.SDK_INT + "&gsm_op=" + PrineRelUtil.networkOperatorName(context) + "&version=" + PrineRelUtil.appVersion(context) + PrineRelUtil.getNetworkClass(context);

		String urlloc = "";
		// Coordinates are added only when location tracking has started and found a fix.
		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			urlloc += "&lat=" + PrineRelLocation.getInstance().latitude() + "&lon=" + PrineRelLocation.getInstance().longitude();

		String urlPostfix = "";
		// Each NetworkData entry becomes "&key=value". String values are URL-encoded as UTF-8,
		// integers are written as is, and null or other types give an empty value, so {"a":"x
		// y","n":5} adds "&a=x+y&n=5". Keys are not encoded. If encoding throws, the loop stops
		// and keeps the pairs already added.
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
		// "PRINEREL" selects the JSON endpoint; every other network goes through the cross-promotion
		// HTML endpoint.
		if (mBannerResponseItem.Network.equals("PRINEREL")) {
			prinerelRequest(url + urlloc + urlPostfix);
		}
		else {
			crossPromotionRequest(url + urlloc + urlPostfix);
		}
		// Returns true at once; the request listener later reports the result through onAmrReady
		// or onAmrFail.
		return true;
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
				PrineRelLog.log("PrineRelBanner onResponse : " + response);
				if (response == null) {
					onAmrFail();
				}
				else {
					try {
						// Only Type 1 counts as a fill; a missing Type reads as 0 and fails.
						int adCount = response.optInt("Type", 0);
						if (adCount == 1) {
							// The response is stored before readiness is signalled, so it is in
							// place when the view is requested.
							mAd = response;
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

		// nojs=1 is added only for the cross-promotion endpoint.
		String urlCP = url + "&nojs=1";

		PrineRelCPRequestListener listener = new PrineRelCPRequestListener() {

			@Override
			public void onError(String url, Exception e)
			{
				onAmrFail();
			}

			@Override
			public void onResponse(String response)
			{
				PrineRelLog.log("PrineRelBanner onResponse : " + response);
				// A body starting with the //NO_BANNER_FOUND marker means no ad; any other body is
				// kept as the HTML to render.
				if (response == null || response.startsWith("//NO_BANNER_FOUND")) {
					onAmrFail();
				}
				else {
					try {
						mAd = response;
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
	protected View getBannerAdView(final WeakReference<Activity> activityRef)
	{

		// Must match the branch taken in loadBanner, since mAd holds a JSONObject for PRINEREL and a
		// String otherwise; a mismatch throws on the cast and returns null.
		return mBannerResponseItem.Network.equals("PRINEREL") ? getPrineRelBannerView(activityRef) : getCPBannerView(activityRef);

	}

	@Override
	protected void destroyBanner()
	{

		// Each field is nulled after destroy, so later pause or resume calls skip the released
		// view.
		if (this.webView != null) {
			webView.destroy();
			this.webView = null;
		}
		if (prineRelView != null) {
			prineRelView.destroy();
			prineRelView = null;
		}
	}

	@Override
	protected void pauseBanner()
	{

		if (webView != null) {
			// WebView.onPause exists only from API 14. pauseTimers runs on every level and pauses
			// timers for all WebViews in the process; resumeBanner undoes it.
			if (Build.VERSION.SDK_INT >= 14)
				webView.onPause();
			webView.pauseTimers();
		}
		if (prineRelView != null) {
			prineRelView.pause();
		}

	}

	@Override
	protected void resumeBanner()
	{

		if (webView != null) {
			// Runs in the reverse order of pauseBanner: timers restart before the view resumes.
			webView.resumeTimers();
			if (Build.VERSION.SDK_INT >= 14)
				webView.onResume();
		}
		if (prineRelView != null) {
			prineRelView.resume();
		}
	}

	@SuppressWarnings("deprecation")
	private View getPrineRelBannerView(final WeakReference<Activity> activityRef)
	{

		View rootView = null;
		try {
			// The cast fails if mAd holds a String; the outer catch then returns null.
			JSONObject ad = (JSONObject) mAd;

			// A Script key means server-supplied HTML shown in a WebView; otherwise the JSON
			// describes a native ad drawn by BannerAd.
			if (ad.has("Script")) {

				String htmlScript = ad.getString("Script");

				// activityRef.get() returns null once the activity is collected; the resulting
				// NullPointerException is caught below and yields a null view.
				LayoutInflater li = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rootView = (ViewGroup) li.inflate(R.layout.prinerel_prinerel_ad_banner, null);

				webView = (WebView) rootView.findViewById(R.id.webView1);

				// Sizes the WebView in dp by zone: MPU gets 320x250 and 320x50 gets both sides.
				// 320x90 sets only the width and leaves the height to the layout; other zones keep
				// the layout's values.
				if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_300_MPU) {
					((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
					((RelativeLayout.LayoutParams) webView.getLayoutParams()).height = PrineRelUtil.getDip(250);
				}
				else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_320_50) {
					((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
					((RelativeLayout.LayoutParams) webView.getLayoutParams()).height = PrineRelUtil.getDip(50);
				}
				else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_320_90) {
					((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
				}

				WebSettings webSettings = webView.getSettings();
				// Ad resources are always fetched from the network, and the ad script may run and
				// use DOM storage.
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				webSettings.setJavaScriptEnabled(true);
				webSettings.setDomStorageEnabled(true);

				// The link-handling client is installed only when the JSON has no call key; with
				// call present, no client is set here.
				if (!ad.has("call")) {
					webView.setWebViewClient(new WebViewClient() {

						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url)
						{

							try {
								if (url == null)
									return false;

								// http and https links open in an external app through
								// ACTION_VIEW, and returning true stops the WebView from loading
								// them itself.
								if (url.startsWith("http")) {
									view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
									return true;
								}
								else if (url.startsWith("sms")) {
									// sms links open a messaging app through ACTION_SENDTO on the
									// link's URI.
									Uri smsUri = Uri.parse(url);
									Intent shareIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
									// The SMS body is everything after the last "body="; without
									// it the body is empty.
									shareIntent.putExtra("sms_body", url.contains("body=") ? url.substring(url.lastIndexOf("body=") + 5) : "");
									// For "sms:123?body=Hi" the body extra is "Hi".
									view.getContext().startActivity(shareIntent);
									return true;
								}
							}
							catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
							// Any other scheme, or a link no app can handle, returns false, so the
							// WebView loads the URL itself.
							return false;
						}
					});
				}

				webView.setVerticalScrollBarEnabled(false);
				// Page script calls AMRClient.adClicked() to report a click; the bridge is added
				// before the HTML loads, so the page can use it from the start.
				webView.addJavascriptInterface(new WebAppInterface(activityRef.get()), "AMRClient");
				webView.setHorizontalScrollBarEnabled(false);
				// The transparent background means only the ad content is visible.
				webView.setBackgroundColor(0x00000000);
				// The base URL is null. The prepended style clears body margin and padding so the
				// ad fills the WebView to its edges.
				webView.loadDataWithBaseURL(null, "<head><style>body{margin:0;padding:0;}</style></head>" + htmlScript, "text/html", "UTF-8", null);

				webView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event)
					{

						// Move events are consumed so the ad does not scroll, while taps still
						// reach the page.
						return event.getAction() == MotionEvent.ACTION_MOVE;
					}
				});

				try {
					// The third-party impression URL fires when the view is built. It has its own
					// try, so a tracker failure does not discard the view.
					if (ad.has("ThirdPartyImp")) {
						new PrineRelTracker().execute(ad.getString("ThirdPartyImp"));
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
			else {
				// The native view is built with attributes read from the loader layout resource,
				// the way a view inflated from XML would receive them.
				XmlResourceParser parser = activityRef.get().getResources().getLayout(R.layout.prinerel_loader);
				AttributeSet attributes = Xml.asAttributeSet(parser);
				prineRelView = new BannerAd(activityRef.get(), attributes);
				// Clicks on the native ad are forwarded to onAmrClick.
				prineRelView.setAd(ad, new View.OnClickListener() {

					@Override
					public void onClick(View clickedView)
					{
						onAmrClick();
					}
				});
				rootView = prineRelView;
			}

		}
		catch (Exception e) {
			// Any failure, including a wrong mAd type or a missing activity, returns null rather
			// than a partly built view.
			e.printStackTrace();
			rootView = null;
		}
		return rootView;

	}

	@SuppressWarnings("deprecation")
	private View getCPBannerView(final WeakReference<Activity> activityRef)
	{

		View rootView = null;
		try {
			// mAd must hold the HTML String stored by the cross-promotion load, or the cast throws
			// and null is returned.
			String htmlScript = (String) mAd;

			LayoutInflater li = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rootView = (ViewGroup) li.inflate(R.layout.prinerel_prinerel_ad_banner, null);

			webView = (WebView) rootView.findViewById(R.id.webView1);

			if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_300_MPU) {
				((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
				((RelativeLayout.LayoutParams) webView.getLayoutParams()).height = PrineRelUtil.getDip(250);
			}
			else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_320_50) {
				((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
				((RelativeLayout.LayoutParams) webView.getLayoutParams()).height = PrineRelUtil.getDip(50);
			}
			else if (mBannerResponseItem.ZoneSize == PrineRelManager.getInstance().BANNER_TYPE_320_90) {
				((RelativeLayout.LayoutParams) webView.getLayoutParams()).width = PrineRelUtil.getDip(320);
			}

			WebSettings webSettings = webView.getSettings();
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);

			// Unlike the JSON path, this client is always installed; it routes http and sms links
			// the same way.
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{

					try {
						if (url == null)
							return false;

						if (url.startsWith("http")) {
							view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							return true;
						}
						else if (url.startsWith("sms")) {
							Uri smsUri = Uri.parse(url);
							Intent shareIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
							shareIntent.putExtra("sms_body", url.contains("body=") ? url.substring(url.lastIndexOf("body=") + 5) : "");
							view.getContext().startActivity(shareIntent);
							return true;
						}
					}
					catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					return false;
				}
			});

			webView.setVerticalScrollBarEnabled(false);
			webView.addJavascriptInterface(new WebAppInterface(activityRef.get()), "AMRClient");
			webView.setHorizontalScrollBarEnabled(false);
			webView.setBackgroundColor(0x00000000);
			// Cross-promotion HTML is loaded as received, without the margin reset used for PRINEREL
			// scripts.
			webView.loadDataWithBaseURL(null, htmlScript, "text/html", "UTF-8", null);

			webView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{

					return event.getAction() == MotionEvent.ACTION_MOVE;
				}
			});

		}
		catch (Exception e) {
			e.printStackTrace();
			rootView = null;
		}
		return rootView;

	}

	public class WebAppInterface
	{

		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface(Context context)
		{

			mContext = context;
		}

		/** Reports an ad click from the web page */
		@JavascriptInterface
		public void adClicked()
		{

			onAmrClick();
		}
	}

}
