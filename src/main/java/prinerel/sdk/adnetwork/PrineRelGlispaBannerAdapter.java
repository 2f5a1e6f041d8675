/*
 * Shows Glispa (Avocarrot SDK) banner and native ads in a form PrineRelBannerInterface can use.
 * loadBanner chooses a banner size and a matching container from ZoneSize, then loads into that
 * container and stores the BannerAd in mAd. loadNative keeps the NativeAssetsAd in nativeAssetsAd
 * and stores its loaded NativeAssets in mAd. getNativeAdView and addAdChoivesView read mAd back as
 * NativeAssets, and they register views on nativeAssetsAd for clicks and impressions. The destroy
 * methods release whichever object a load produced.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avocarrot.sdk.banner.BannerAd;
import com.avocarrot.sdk.banner.BannerAdPool;
import com.avocarrot.sdk.banner.listeners.BannerAdCallback;
import com.avocarrot.sdk.mediation.BannerSize;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.NativeAssetsAdPool;
import com.avocarrot.sdk.nativeassets.NativeAssetsConfig;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.AdChoice;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PrineRelGlispaBannerAdapter extends PrineRelBannerInterface {

    /**
     * Holds the native ad handle for click, impression and AdChoices registration and for destroy;
     * the loaded assets live in mAd instead.
     */
    private NativeAssetsAd nativeAssetsAd;

    public PrineRelGlispaBannerAdapter(PrineRelBannerResponseItem mBannerResponseItem) {
        super(mBannerResponseItem);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> mActivity) {

        // The container starts at 320x50 dip; every switch branch then sets both the SDK size and
        // the container size so the two stay in step.
        FrameLayout layout = new FrameLayout(PrineRel.getInstance().getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50)));
        BannerSize bannerSize = BannerSize.BANNER_SIZE_320x50;
        // A ZoneSize of 90 asks for a leaderboard and 250 for a medium rectangle; any other value,
        // including 50, falls to 320x50.
        switch (mBannerResponseItem.ZoneSize) {
            case 90:
                bannerSize = BannerSize.BANNER_SIZE_728x90;
                layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(728), PrineRelUtil.getDip(90)));
                // Screens narrower than 728 dip cannot fit a 728-wide leaderboard, so it falls
                // back to 320x50. For example, a 1080-pixel phone at 3x density (360 dip) gets 320x50.
                if (PrineRel.getInstance().getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels < PrineRelUtil.getDip(728)) {
                    bannerSize = BannerSize.BANNER_SIZE_320x50;
                    layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50)));
                }
                break;
            case 250:
                bannerSize = BannerSize.BANNER_SIZE_300x250;
                layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250)));
                break;
            default:
                bannerSize = BannerSize.BANNER_SIZE_320x50;
                layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50)));
                break;
        }

        BannerAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, layout, bannerSize, new BannerAdCallback() {
            @Override
            public void onAdLoaded(BannerAd bannerAd) {
                // Auto-refresh is turned off on each loaded banner before it is stored and
                // reported ready.
                bannerAd.setAutoRefreshEnabled(false);
                mAd = bannerAd;
                onAmrReady();
            }

            @Override
            public void onAdFailed(BannerAd bannerAd, ResponseStatus responseStatus) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(BannerAd bannerAd) {
                onAmrClick();
            }

            @Override
            public void onAdOpened(BannerAd bannerAd) {
            }

            @Override
            public void onAdClosed(BannerAd bannerAd) {
            }
        });
        // Returning true means only that the load was started; success or failure arrives later
        // through onAmrReady or onAmrFail.
        return true;
    }

    @Override
    public void destroyBanner() {
        // mAd is still null if the load failed or never completed, so the null check keeps destroy
        // from throwing.
        if (mAd != null)
            ((BannerAd) mAd).onActivityDestroyed();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> mActivity) {
        // Valid only after loadBanner's onAdLoaded; if mAd holds native assets or is null, the
        // cast or the call throws.
        return ((BannerAd) mAd).getContainerView();
    }

    @Override
    public boolean loadNative(WeakReference<Activity> mActivity) {
        // Icon, image and AdChoices icon are prefetched, so getNativeAdView and addAdChoivesView
        // can use them once onAdLoaded fires.
        nativeAssetsAd = NativeAssetsAdPool.load(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, new NativeAssetsConfig.Builder()
                .prefetchIcon(true).prefetchImage(true).prefetchAdChoiceIcon(true), new NativeAssetsAdCallback() {
            @Override
            public void onAdLoaded(NativeAssetsAd nativeAssetsAd, NativeAssets nativeAssets) {
                mAd = nativeAssets;
                onAmrReady();
            }

            @Override
            public void onAdFailed(NativeAssetsAd nativeAssetsAd, ResponseStatus responseStatus) {
                onAmrFail();
            }

            @Override
            public void onAdClicked(NativeAssetsAd nativeAssetsAd) {
                onAmrClick();
            }

            @Override
            public void onAdOpened(NativeAssetsAd nativeAssetsAd) {

            }
        });
        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> mActivity) {
        // The icon and cover load only when their URLs are non-null, but getIcon() and getImage()
        // themselves must not be null.
        NativeAssets assets = (NativeAssets) mAd;
        View adView = inflater.inflate(prineRelViewBinder.layoutId, null);
        if (assets.getIcon().getUrl() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(assets.getIcon().getUrl(), prineRelViewBinder.rounded, (ImageView) adView.findViewById(prineRelViewBinder.iconImageId));
        if (assets.getImage().getUrl() != null)
            PrinerelImageLoader.getInstance().loadAdCover(assets.getImage().getUrl(), prineRelViewBinder.rounded, (ImageView) adView.findViewById(prineRelViewBinder.backImageId), (ImageView) adView.findViewById(prineRelViewBinder.mainImageId));
        TextView adBody = ((TextView) adView.findViewById(prineRelViewBinder.textId));
        // The body text view is optional in the layout; the title and call-to-action views are
        // required, since their setText calls are not null-checked.
        if (adBody != null)
            adBody.setText(assets.getText());
        ((TextView) adView.findViewById(prineRelViewBinder.titleId)).setText(assets.getTitle());
        TextView adCall = ((TextView) adView.findViewById(prineRelViewBinder.callToActionId));
        adCall.setText(assets.getCallToAction());

        // Clicks are registered on both the whole ad view and the call-to-action button; the
        // impression is tracked on the whole view.
        nativeAssetsAd.registerViewsForClick(Arrays.asList(adView, adCall));
        nativeAssetsAd.registerViewForImpression(adView);

        return adView;
    }

    @Override
    public void addAdChoivesView(final View nativeContainer, final PrineRelViewBinder prineRelViewBinder) {
        // Nothing is added unless a native load has run and the assets carry an AdChoice; the
        // container must contain R.id.ad_choices.
        if (nativeAssetsAd != null) {
            AdChoice adChoice = ((NativeAssets) mAd).getAdChoice();
            if (adChoice != null) {
                ImageView img = new ImageView(PrineRel.getInstance().getContext());
                img.setImageDrawable(adChoice.getIcon().getDrawable());
                img.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(12), PrineRelUtil.getDip(12)));
                LinearLayout adChoicesLayout = nativeContainer.findViewById(R.id.ad_choices);
                // Existing children are cleared first, so calling this again for a reused
                // container leaves a single 12 dip icon.
                adChoicesLayout.removeAllViews();
                adChoicesLayout.addView(img);
                nativeAssetsAd.registerAdChoiceViewForClick(adChoicesLayout);
                adChoicesLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void removeAdChoicesView(View adChoiceView) {
        // Tolerates a view without the AdChoices layout; when present, the layout is emptied and
        // hidden with GONE, so it takes no space.
        LinearLayout adChoicesLayout = adChoiceView.findViewById(R.id.ad_choices);
        if (adChoicesLayout != null) {
            adChoicesLayout.removeAllViews();
            adChoicesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void destroyNative() {
        // Only the native handle is destroyed here; the assets in mAd are left as they are.
        if (nativeAssetsAd != null)
            nativeAssetsAd.destroy();
    }
}
