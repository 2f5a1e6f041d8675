/*
 * Bridges Google Mobile Ads rewarded-video mediation to the SDK's VideoAd singleton. initialize
 * reads the app key and placement id from serverParameters and requires an Activity context. It
 * then starts AdtAds.init, and when that succeeds it installs a VideoAdListener that turns SDK
 * events into mediation listener calls. loadAd runs under a lock, may switch the placement, and
 * asks VideoAd to load into the stored activity. showVideo plays the ad only when it is ready for
 * the current placement. videoAd stays null until init succeeds or loadAd receives a new placement
 * id, so loading and showing do nothing before that.
 */
package com.norlanex.mdt.sdk.ad.videoad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.norlanex.mdt.sdk.AdtAds;
import com.norlanex.mdt.sdk.Callback;
import com.norlanex.mdt.sdk.ad.videoad.VideoAd;
import com.norlanex.mdt.sdk.ad.videoad.VideoAdListener;
import com.adt.utils.DebugLog;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.OnContextChangedListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AdmobAdapter implements OnContextChangedListener, MediationRewardedVideoAdAdapter {

    /**
     * These are Bundle keys read from serverParameters. The placement key is also read from the
     * mediationExtras passed to loadAd.
     */
    static public final String KEY_APP_ID = "app_key";
    static public final String KEY_PLACEMENT_ID = "placement_id";
    /**
     * Codes 101 to 104 go to onInitializationFailed, and 105 goes to onAdFailedToLoad.
     */
    static public final int APP_KEY_NULL = 101;
    static public final int PLACEMENT_ID_NULL = 102;
    static public final int ADT_SDK_INIT_FAILED = 103;
    static public final int CONTENT_TYPE_ERROR = 104;
    static public final int LOAD_AD_FAILED = 105;

    /**
     * Only loadAd takes this lock, so two loads cannot switch the placement and load at the same
     * time.
     */
    private Lock lock = new ReentrantLock();
    private MediationRewardedVideoAdListener listener;
    private Activity activity;
    private VideoAd videoAd;
    private String placementId;
    /**
     * isInitialized needs both flags. initStarted is set once AdtAds.init has been called, and
     * sdkInitialized is set inside its success callback.
     */
    private boolean sdkInitialized;
    private boolean initStarted;

    private void setUpVideoAd() {

        // This fetches the shared singleton and replaces its listener on every call, so events go
        // to this adapter's current mediation listener.
        videoAd = VideoAd.getInstance();
        videoAd.setListener(new VideoAdListener() {
            @Override
            //广告点击
            public void onADClick(String placementId) {
                DebugLog.log("AdmobAdapter----loadAd---onADClick---");
                if (listener != null) {
                    listener.onAdClicked(AdmobAdapter.this);
                }
            }
            @Override
            //广告加载失败
            public void onADFail(String errorMsg) {
                DebugLog.log(String.format("AdmobAdapter----loadAd---加载失败---errorMsg--%s--", errorMsg));
                if (listener != null) {
                    listener.onAdFailedToLoad(AdmobAdapter.this, LOAD_AD_FAILED);
                }
            }
            @Override
            // 广告已准备好,可以播放
            public void onADReady(String placementId) {
                DebugLog.log(String.format("AdmobAdapter----loadAd---mPlacementId=%s--onADReady--", AdmobAdapter.this.placementId));
                if (listener != null) {
                    listener.onAdLoaded(AdmobAdapter.this);
                }
            }
            @Override
            // 广告播放完成
            public void onAdFinish(final String placementId) {
                DebugLog.log("AdmobAdapter----loadAd---onAdFinish---");
                if (listener != null) {
                    // A video watched to the end earns one reward of its placement.
                    listener.onRewarded(AdmobAdapter.this, new RewardItem() {
                        @Override
                        public String getType() {
                            return placementId;
                        }

                        @Override
                        public int getAmount() {
                            return 1;
                        }
                    });
                    // Close is reported straight after the reward, and only when playback
                    // finishes.
                    listener.onAdClosed(AdmobAdapter.this);
                }
            }
        });
    }

    /**
     * Only an Activity is accepted because VideoAd's load and show are given the stored Activity.
     */
    private boolean isValidContext(Context context) {
        if (context == null) {
            DebugLog.log("AdmobAdapter Context cannot be null.");
            return false;
        } else if (!(context instanceof Activity)) {
            DebugLog.log("AdmobAdapter Context is not an Activity. adt Ads requires an Activity context to load ads.");
            return false;
        }
        return true;
    }

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, final MediationRewardedVideoAdListener listener, Bundle networkExtras, Bundle serverParameters) {

        DebugLog.log("AdmobAdapter----initialize---");
        // This is reset so that a repeated initialize call reports not initialized until init is
        // called again.
        initStarted = false;
        this.listener = listener;
        // The key defaults to empty, so a missing serverParameters bundle leads to APP_KEY_NULL.
        String key = "";
        if (serverParameters != null) {
            key = serverParameters.getString(KEY_APP_ID);
            placementId = serverParameters.getString(KEY_PLACEMENT_ID);
        }

        if (TextUtils.isEmpty(key)) {
            if (listener != null) {
                listener.onInitializationFailed(this, APP_KEY_NULL);
            }
            DebugLog.log("AdmobAdapter----initialize---appKey is null");
            return;
        } else if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onInitializationFailed(this, PLACEMENT_ID_NULL);
            }
        }

        if (!isValidContext(context)) {
            if (listener != null) {
                listener.onInitializationFailed(this, CONTENT_TYPE_ERROR);
            }
            return;
        }

        // The check above guarantees that this cast succeeds.
        activity = (Activity)context;

        AdtAds.init(activity, key, new Callback() {
            @Override
            public void onError(String errorMsg) {
                DebugLog.log(String.format("AdmobAdapter----initialize-广告初始化--fail:%s", errorMsg));
                if (AdmobAdapter.this.listener != null) {
                    AdmobAdapter.this.listener.onInitializationFailed(AdmobAdapter.this, ADT_SDK_INIT_FAILED);
                }
            }
            @Override
            public void onSuccess() {
                DebugLog.log("AdmobAdapter----initialize-广告初始化--成功");
                if (AdmobAdapter.this.listener != null) {
                    sdkInitialized = true;
                    AdmobAdapter.this.listener.onInitializationSucceeded(AdmobAdapter.this);
                }

                // The video listener is installed only after the SDK reports success.
                AdmobAdapter.this.setUpVideoAd();
            }
        });
        // This is set as soon as AdtAds.init returns, whatever the outcome. isInitialized still
        // waits for sdkInitialized.
        initStarted = true;
    }

    @Override
    public boolean isInitialized() {
        DebugLog.log("AdmobAdapter----isInitialized---" + (initStarted && sdkInitialized));
        return initStarted && sdkInitialized;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle networkExtras, Bundle mediationExtras) {
        // 同步锁
        lock.lock();
        try {
            DebugLog.log("AdmobAdapter----loadAd---");

            // A non-empty per-request placementId replaces the field; loading uses the field.
            String placementId = "";
            if (mediationExtras != null) {
                placementId = mediationExtras.getString(KEY_PLACEMENT_ID);
                DebugLog.log("AdmobAdapter----loadAd-获取参数--placementId=" + placementId);
                //占位符id变化时重新设置视频广告
                if (!TextUtils.isEmpty(placementId) && !placementId.equals(this.placementId)) {
                    this.placementId = placementId;
                    DebugLog.log("AdmobAdapter----loadAd---新建视频广告---mPlacementId=" + this.placementId);
                    setUpVideoAd();
                }
            }

            // When the SDK has not initialized and no new placement arrived, no load is made and
            // the listener is not told.
            if(videoAd != null) {
                videoAd.loadAd(activity,this.placementId);
                DebugLog.log("AdmobAdapter--adt-sdk--loadVideo---");
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onContextChanged(Context context) {
        DebugLog.log("AdmobAdapter----onContextChanged---");
        // A null or non-Activity context keeps the previous activity.
        if (isValidContext(context)) {
            activity = (Activity)context;
        }
    }

    @Override
    public void onDestroy() {
        // Nothing is destroyed when no valid Activity was ever stored.
        if(videoAd != null && activity != null) {
            videoAd.destroy(activity);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void showVideo() {
        DebugLog.log("AdmobAdapter----showVideo---");
        // The check uses the current placement field. When the ad is not ready, the failure is
        // only logged and the listener hears nothing.
        if(videoAd != null && !TextUtils.isEmpty(placementId) && videoAd.isReady(placementId)) {
            videoAd.show(activity, placementId);
            // onAdOpened is reported right after show is called, without waiting for any SDK
            // callback.
            if (listener != null) {
                listener.onAdOpened(this);
            }
        } else {
            Log.d("Ads","show video ad error placementId: "+placementId);
        }

    }

}
