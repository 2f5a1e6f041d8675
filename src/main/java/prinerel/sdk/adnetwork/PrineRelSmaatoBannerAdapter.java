/*
 * Requests Smaato banner and native ads for one PrineRel zone and turns the result into Android
 * views. loadBanner and loadNative each build an ad object and attach a listener. On a non-error
 * response the listener stores the result in mAd and calls onAmrReady; on an ERROR status it calls
 * onAmrFail. Each load then starts an asynchronous request using the first "SMAATO" init id, the
 * zone's AdSpaceId and the targeting from getSmaatoUserSettings. getBannerAdView, destroyBanner
 * and getNativeAdView cast mAd back to the type their matching load stored, so they are only valid
 * after that load reported ready.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.nativead.NativeAd;

import java.lang.ref.WeakReference;

public class PrineRelSmaatoBannerAdapter extends PrineRelBannerInterface {
    public PrineRelSmaatoBannerAdapter(PrineRelBannerResponseItem reponseItem) {
        super(reponseItem);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> currentActivity) {
        // Any ZoneSize other than the two mapped below, for example 50, keeps DEFAULT.
        AdDimension dim = AdDimension.DEFAULT;
        // zone sizes: 90 = leaderboard, 250 = medium rectangle
        if (mBannerResponseItem.ZoneSize == 90)
            dim = AdDimension.LEADERBOARD;
        else if (mBannerResponseItem.ZoneSize == 250)
            dim = AdDimension.MEDIUMRECTANGLE;
        final BannerView ad = new BannerView(currentActivity.get());
        ad.setScalingEnabled(false);
        ad.addAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner) {
                // An ERROR status is the only failure path; any other status counts as a loaded
                // banner.
                if (banner.getStatus() == BannerStatus.ERROR)
                    onAmrFail();
                else {
                    // mAd is set just before onAmrReady, so code reacting to the ready callback
                    // already finds the view in place.
                    mAd = ad;
                    onAmrReady();
                }
            }
        });
        // The publisher id is the first id registered under "SMAATO". A non-numeric id or
        // AdSpaceId makes Long.parseLong throw NumberFormatException, so the call throws instead
        // of reporting through onAmrFail.
        ad.getAdSettings().setPublisherId(Long.parseLong(prinerel.sdk.base.PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.getAdSettings().setAdDimension(dim);
        ad.setUserSettings(getSmaatoUserSettings());
        // With auto reload off, new content is fetched only when this adapter calls
        // asyncLoadNewBanner.
        ad.setAutoReloadEnabled(false);
        ad.asyncLoadNewBanner();
        // True only means the request was started; the outcome arrives later through the listener.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> currentActivity) {
        final NativeAd ad = new NativeAd(currentActivity.get());
        ad.setAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner) {
                if (banner.getStatus() == BannerStatus.ERROR)
                    onAmrFail();
                else {
                    // For native loads mAd holds the native ad taken from the received banner, not
                    // the NativeAd loader; getNativeAdView casts it to BannerNativeAd.
                    mAd = banner.getNativeAd();
                    onAmrReady();
                }
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(prinerel.sdk.base.PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        ad.asyncLoadNewBanner();
        return true;
    }

    /**
     * Targeting is built from shared PrineRel state. Coordinates are set only when location
     * tracking has started and found a fix. Gender is set only for codes 0 and 1; any other code
     * leaves it unset.
     */
    private UserSettings getSmaatoUserSettings() {
        UserSettings userSettings = new UserSettings();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            userSettings.setLatitude(PrineRelLocation.getInstance().location().getLatitude());
            userSettings.setLongitude(PrineRelLocation.getInstance().location().getLongitude());
        }

        // Ages of zero or below are not sent.
        if (PrineRel.getInstance().getAge() > 0)
            userSettings.setAge(PrineRel.getInstance().getAge());

        // gender: 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {
            case 0: {
                userSettings.setUserGender(UserSettings.Gender.MALE);
                break;
            }
            case 1: {
                userSettings.setUserGender(UserSettings.Gender.FEMALE);
                break;
            }
            default:
                break;
        }
        return userSettings;
    }

    /**
     * Returns the BannerView stored by loadBanner's listener.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> currentActivity) {
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((BannerView) mAd).destroy();
    }

    @Override
    protected View getNativeAdView(final LayoutInflater inflater, final PrineRelViewBinder vBinder,
            final WeakReference<Activity> currentActivity) {
        // Relies on mAd having been set by loadNative's listener.
        final BannerNativeAd nativeAd = (BannerNativeAd) mAd;
        View v = inflater.inflate(vBinder.layoutId, null);
        // Icon and cover are optional; a null URL leaves that image view as inflated.
        if (nativeAd.getIconImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(nativeAd.getIconImageUrl(), vBinder.rounded,
                    (ImageView) v.findViewById(vBinder.iconImageId));
        if (nativeAd.getMainImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdCover(nativeAd.getMainImageUrl(), vBinder.rounded,
                    (ImageView) v.findViewById(vBinder.backImageId), (ImageView) v.findViewById(vBinder.mainImageId));
        TextView descText = (TextView) v.findViewById(vBinder.textId);
        // Only the description view is optional in the binder's layout. The title and
        // call-to-action views are used without a check, so the layout must contain them.
        if (descText != null)
            descText.setText(nativeAd.getText());
        TextView title = (TextView) v.findViewById(vBinder.titleId);
        title.setText(nativeAd.getTitle());
        TextView adButton = (TextView) v.findViewById(vBinder.callToActionId);
        adButton.setText(nativeAd.getClickToActionText());
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The click is reported first, then the ad's click URL is opened with ACTION_VIEW.
                onAmrClick();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getClickToActionUrl()));
                // NEW_TASK is required because the intent starts from the PrineRel context, not an
                // Activity.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrineRel.getInstance().getContext().startActivity(browserIntent);
            }
        });
        return v;
    }
}
