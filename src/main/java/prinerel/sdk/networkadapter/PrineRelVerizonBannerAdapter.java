/*
 * Loads inline banner ads and native ads through the ad SDK's factories and reports the outcome to
 * the base class through onAmrReady, onAmrFail and onAmrClick. Each load path stores its factory
 * in mAd1 and, once the SDK calls back, the loaded ad in mAd; the view getters and destroy methods
 * read those two fields back. Native rendering inflates the binder's layout and swaps each
 * placeholder view for the SDK's own component view, keeping the placeholder's position, layout
 * params and id. The destroy methods cast mAd to the type their load path stored, so each must
 * only follow its matching load.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.interfaces.PrineRelBannerInterface;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.verizon.ads.Component;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.inlineplacement.AdSize;
import com.verizon.ads.inlineplacement.InlineAdFactory;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.nativeplacement.NativeAd;
import com.verizon.ads.nativeplacement.NativeAdFactory;
import com.verizon.ads.verizonnativecontroller.NativeImageComponent;
import com.verizon.ads.verizonnativecontroller.NativeTextComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrineRelVerizonBannerAdapter extends PrineRelBannerInterface {

    /**
     * Ad types passed to the native factory; the single entry asks the SDK for inline-style native
     * ads.
     */
    private static String[] nativeAdTypes = {"inline"};

    /**
     * Returns true once the request is started; the real outcome comes later through the factory
     * listener, which calls onAmrReady or onAmrFail.
     */
    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {
        // Maps the zone size to a fixed ad size, defaulting to 320x50. For example, ZoneSize 250
        // gives 300x250, ZoneSize 90 gives 728x90, and any other value, such as 50 or 0, keeps
        // 320x50.
        int width = 320, height = 50;
        if (mBannerResponseItem.ZoneSize == 90) {
            width = 728;
            height = 90;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            width = 300;
            height = 250;
        }

        List<AdSize> adSizes = new ArrayList<>();
        adSizes.add(new AdSize(width, height));
        // The factory is kept in mAd1 before loading, so loadBannerInternal can read it back
        // through the cast below.
        mAd1 = new InlineAdFactory(activity.get(),
                mBannerResponseItem.AdSpaceId,
                adSizes,
                new InlineAdFactory.InlineAdFactoryListener() {
                    //region overrides

                    @Override
                    public void onLoaded(InlineAdFactory inlineAdFactory, InlineAdView inlineAdView) {
                        // A null view counts as a failure, so mAd is set only for a usable ad and
                        // getBannerAdView stays null otherwise.
                        if (inlineAdView == null)
                            onAmrFail(mBannerResponseItem, "inlineAdView null");
                        else {
                            mAd = inlineAdView;
                            // Stores the factory handed back by the SDK, so mAd1 and mAd are both
                            // non-null when onAmrReady runs.
                            mAd1 = inlineAdFactory;
                            onAmrReady();
                        }
                    }

                    @Override
                    public void onError(InlineAdFactory inlineAdFactory, ErrorInfo errorInfo) {
                        // A null ErrorInfo is reported with code -1 and the bare "onError: "
                        // prefix instead of dereferencing it.
                        onAmrFail(mBannerResponseItem, (errorInfo == null) ? -1 : errorInfo.getErrorCode(), "onError: " + ((errorInfo == null) ? "" : errorInfo.getDescription()));
                    }

                    // Cache events are not used; only onLoaded and onError drive the ready and
                    // fail signals.
                    @Override
                    public void onCacheLoaded(InlineAdFactory inlineAdFactory, int i, int i1) {
                    }

                    @Override
                    public void onCacheUpdated(InlineAdFactory inlineAdFactory, int i) {
                    }
                    //endregion
                });
        loadBannerInternal((InlineAdFactory) mAd1);
        return true;
    }

    /**
     * Works like loadBanner but builds a native factory; it also returns true before any result is
     * known.
     */
    @Override
    protected boolean loadNative(WeakReference<Activity> activity) {
        mAd1 = new NativeAdFactory(activity.get(),
                mBannerResponseItem.AdSpaceId,
                nativeAdTypes,
                new NativeAdFactory.NativeAdFactoryListener() {
                    //region overrides

                    @Override
                    public void onLoaded(NativeAdFactory nativeAdFactory, NativeAd nativeAd) {
                        // As with banners, a null native ad is turned into a failure rather than
                        // stored.
                        if (nativeAd == null)
                            onAmrFail(mBannerResponseItem, "nativeAd null");
                        else {
                            mAd = nativeAd;
                            mAd1 = nativeAdFactory;
                            onAmrReady();
                        }
                    }

                    @Override
                    public void onError(NativeAdFactory nativeAdFactory, ErrorInfo errorInfo) {
                        // Same null handling as the banner error path: code -1 and an empty
                        // description.
                        onAmrFail(mBannerResponseItem, (errorInfo == null) ? -1 : errorInfo.getErrorCode(), "onError: " + ((errorInfo == null) ? "" : errorInfo.getDescription()));
                    }

                    @Override
                    public void onCacheLoaded(NativeAdFactory nativeAdFactory, int i, int i1) {
                    }

                    @Override
                    public void onCacheUpdated(NativeAdFactory nativeAdFactory, int i) {
                    }
                    //endregion
                });

        loadNativeInternal((NativeAdFactory) mAd1);
        return true;
    }

    /**
     * Returns null until both the factory and the loaded view have been stored by onLoaded.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (mAd1 == null || mAd == null) ? null : (InlineAdView) mAd;
    }

    /**
     * Starts the asynchronous inline load; the listener only forwards clicks to the base class,
     * while load success and failure arrive through the factory listener set in loadBanner.
     */
    private void loadBannerInternal(final InlineAdFactory inlineAdFactory) {
        if (inlineAdFactory == null) {
            return;
        }

        // Load the inline ad asynchronously
        inlineAdFactory.load(new InlineAdView.InlineAdListener() {
            //region overrides

            @Override
            public void onAdLeftApplication(InlineAdView inlineAdView) {

            }

            @Override
            public void onClicked(InlineAdView inlineAdView) {
                // Every click on the loaded view is forwarded as a click event.
                onAmrClick();
            }

            @Override
            public void onAdRefreshed(InlineAdView inlineAdView) {

            }

            @Override
            public void onCollapsed(InlineAdView inlineAdView) {

            }

            // Errors after loading are not forwarded; only factory-level errors reach onAmrFail.
            @Override
            public void onError(InlineAdView inlineAdView, ErrorInfo errorInfo) {
            }

            @Override
            public void onEvent(InlineAdView inlineAdView, String s, String s1, Map<String, Object> map) {
            }

            @Override
            public void onExpanded(InlineAdView inlineAdView) {
            }

            @Override
            public void onResized(InlineAdView inlineAdView) {
            }
            //endregion
        });
    }

    /**
     * Native counterpart of loadBannerInternal: it starts the load and forwards clicks on any
     * component.
     */
    private void loadNativeInternal(final NativeAdFactory nativeAdFactory) {
        if (nativeAdFactory == null) {
            return;
        }

        // Load the native ad asynchronously
        nativeAdFactory.load(new NativeAd.NativeAdListener() {
            //region overrides

            @Override
            public void onAdLeftApplication(NativeAd nativeAd) {

            }

            @Override
            public void onClicked(NativeAd nativeAd, Component component) {
                // The clicked component is ignored; a click anywhere on the native ad counts the
                // same.
                onAmrClick();
            }

            @Override
            public void onClosed(NativeAd nativeAd) {

            }

            @Override
            public void onError(NativeAd nativeAd, ErrorInfo errorInfo) {
            }

            @Override
            public void onEvent(NativeAd nativeAd, String s, String s1, Map<String, Object> map) {
            }
            //endregion
        });
    }

    /**
     * Returns null unless a native ad and its factory have been stored. Each asset is handled only
     * when the SDK supplies the component and the inflated layout holds a view with the binder's
     * matching id. The text placeholders must be TextViews, because they are cast to TextView.
     */
    @Override
    protected View getNativeAdView(LayoutInflater layoutInflater, PrineRelViewBinder nativeBinder, WeakReference<Activity> activity, ViewGroup viewGroup) {
        if (mAd == null || mAd1 == null) return null;
        // Inflated with attachToRoot false, so the returned view is not yet added to viewGroup and
        // the caller must attach it.
        View convertView = layoutInflater.inflate(nativeBinder.layoutId, viewGroup, false);
        NativeAd nativeAd = (NativeAd) mAd;
        NativeImageComponent imageComponent;
        NativeTextComponent textComponent;
        // The call-to-action swap also copies gravity and padding, which the title and body swaps
        // do not.
        if ((textComponent = (NativeTextComponent) nativeAd.getComponent(activity.get(), "callToAction")) != null && convertView.findViewById(nativeBinder.callToActionId) != null) {
            View view = textComponent.getView(activity.get());
            TextView replacedView = convertView.findViewById(nativeBinder.callToActionId);
            int textColor = replacedView.getCurrentTextColor();
            // getTextSize returns pixels, so it is set back with COMPLEX_UNIT_PX. The default
            // unit, sp, would scale a value that is already in pixels a second time on screens
            // with density or font scale above 1.
            float textSize = replacedView.getTextSize();
            Drawable drawable = replacedView.getBackground();
            // Styling is copied only when the SDK's view is a TextView; any other view keeps the
            // SDK's own look.
            if (view instanceof TextView) {
                TextView targetView = (TextView) view;
                targetView.setGravity(replacedView.getGravity());
                int paddingBottom = replacedView.getPaddingBottom();
                targetView.setPadding(replacedView.getPaddingLeft(), replacedView.getPaddingTop(), replacedView.getPaddingRight(), replacedView.getPaddingBottom());
                targetView.setTextColor(textColor);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (Build.VERSION.SDK_INT >= 16) {
                    targetView.setBackground(drawable);
                }
            }
            // The new view is inserted at the placeholder's index with its layout params, so it
            // takes the same spot in the layout. The placeholder then moves one slot later and is
            // removed.
            ViewGroup target = (ViewGroup) replacedView.getParent();
            int index = ((ViewGroup) replacedView.getParent()).indexOfChild(replacedView);
            ViewGroup.LayoutParams params = replacedView.getLayoutParams();
            if (view != null)
                target.addView(view, index, params);
            ((ViewGroup) replacedView.getParent()).removeView(replacedView);
            // Set after removal, so only one view carries this id and later lookups by the binder
            // id find the ad's view.
            if (view != null)
                view.setId(nativeBinder.callToActionId);
        }
        // Title swap: copies text color, pixel size and background, then replaces the placeholder
        // in place as above.
        if ((textComponent = (NativeTextComponent) nativeAd.getComponent(activity.get(), "title")) != null && convertView.findViewById(nativeBinder.titleId) != null) {
            View view = textComponent.getView(activity.get());
            TextView replacedView = convertView.findViewById(nativeBinder.titleId);
            int textColor = replacedView.getCurrentTextColor();
            float textSize = replacedView.getTextSize();
            Drawable drawable = replacedView.getBackground();
            if (view instanceof TextView) {
                TextView targetView = (TextView) view;
                targetView.setTextColor(textColor);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (Build.VERSION.SDK_INT >= 16) {
                    targetView.setBackground(drawable);
                }
            }
            ViewGroup target = (ViewGroup) replacedView.getParent();
            int index = ((ViewGroup) replacedView.getParent()).indexOfChild(replacedView);
            ViewGroup.LayoutParams params = replacedView.getLayoutParams();
            if (view != null)
                target.addView(view, index, params);
            ((ViewGroup) replacedView.getParent()).removeView(replacedView);
            if (view != null)
                view.setId(nativeBinder.titleId);
        }
        // Image placeholders may be any View; no styling is copied, only the position, layout
        // params and id.
        if ((imageComponent = (NativeImageComponent) nativeAd.getComponent(activity.get(), "iconImage")) != null && convertView.findViewById(nativeBinder.iconImageId) != null) {
            View view = imageComponent.getView(activity.get());
            View replacedView = convertView.findViewById(nativeBinder.iconImageId);
            ViewGroup target = (ViewGroup) replacedView.getParent();
            int index = ((ViewGroup) replacedView.getParent()).indexOfChild(replacedView);
            ViewGroup.LayoutParams params = replacedView.getLayoutParams();
            if (view != null)
                target.addView(view, index, params);
            ((ViewGroup) replacedView.getParent()).removeView(replacedView);
            if (view != null)
                view.setId(nativeBinder.iconImageId);
        }
        // Body text goes into the binder's textId slot with the same styling copy as the title.
        if ((textComponent = (NativeTextComponent) nativeAd.getComponent(activity.get(), "body")) != null && convertView.findViewById(nativeBinder.textId) != null) {
            View view = textComponent.getView(activity.get());
            TextView replacedView = convertView.findViewById(nativeBinder.textId);
            int textColor = replacedView.getCurrentTextColor();
            float textSize = replacedView.getTextSize();
            Drawable drawable = replacedView.getBackground();
            if (view instanceof TextView) {
                TextView targetView = (TextView) view;
                targetView.setTextColor(textColor);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (Build.VERSION.SDK_INT >= 16) {
                    targetView.setBackground(drawable);
                }
            }
            ViewGroup target = (ViewGroup) replacedView.getParent();
            int index = ((ViewGroup) replacedView.getParent()).indexOfChild(replacedView);
            ViewGroup.LayoutParams params = replacedView.getLayoutParams();
            if (view != null)
                target.addView(view, index, params);
            ((ViewGroup) replacedView.getParent()).removeView(replacedView);
            if (view != null)
                view.setId(nativeBinder.textId);
        }
        // Main image swap: the same in-place replacement as the icon.
        if ((imageComponent = (NativeImageComponent) nativeAd.getComponent(activity.get(), "mainImage")) != null && convertView.findViewById(nativeBinder.mainImageId) != null) {
            View view = imageComponent.getView(activity.get());
            View replacedView = convertView.findViewById(nativeBinder.mainImageId);
            ViewGroup target = (ViewGroup) replacedView.getParent();
            int index = ((ViewGroup) replacedView.getParent()).indexOfChild(replacedView);
            ViewGroup.LayoutParams params = replacedView.getLayoutParams();
            if (view != null)
                target.addView(view, index, params);
            ((ViewGroup) replacedView.getParent()).removeView(replacedView);
            if (view != null)
                view.setId(nativeBinder.mainImageId);
        }
        // Placeholders whose component or id was missing are left as inflated.
        return convertView;
    }

    @Override
    public void destroyBanner() {
        // mAd must hold an InlineAdView here; after a native load this cast would throw.
        if (mAd != null)
            ((InlineAdView) mAd).destroy();
    }

    @Override
    protected void destroyNative() {
        // mAd must hold a NativeAd here, so this should follow loadNative only.
        if (mAd != null)
            ((NativeAd) mAd).destroy();
    }

    /**
     * Always true, whatever activity is passed, since both factories are built from the activity.
     */
    @Override
    public boolean isActivityRequiredForLoad(Activity activity) {
        return true;
    }
}
