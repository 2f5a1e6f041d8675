/*
 * Shows the prinerel_close_overview layout without a title bar and finishes on its first resume,
 * so the screen is visible only briefly. If "prinerel.sdk" is disabled, onCreate still calls
 * super.onCreate, as Android requires, and then finishes without setting any layout.
 */
package prinerel.sdk.base;

import prinerel.sdk.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PrineRelCloseOverviewActivity extends Activity {

	/**
	 * Starts the constructor measurement; the public constructor closes it after this returns.
	 */
	private PrineRelCloseOverviewActivity(StartTimeStats startTimeStats) {
		super();
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelCloseOverviewActivity;-><init>()V");
		DexBridge.startMeasureIfSDKEnabled("prinerel.sdk|Ladmost/sdk/base/PrineRelCloseOverviewActivity;-><init>()V");
	}

	public PrineRelCloseOverviewActivity() {
		this(StartTimeStats.getInstance());
		Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelCloseOverviewActivity;-><init>()V");
		StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelCloseOverviewActivity;-><init>()V");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Touches are reported whether or not the SDK is enabled.
		DexBridge.isSDKEnabled("prinerel.sdk");
		DetectTouchUtils.activityOnTouch(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("AMR|SafeDK: Execution> Ladmost/sdk/base/PrineRelCloseOverviewActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("prinerel.sdk")){
            super.onCreate(savedInstanceState);
            // Finishing at this point means onResume may still run and call finish a second time.
            finish();
            return;
        }
        StartTimeStats.getInstance().startMeasure("prinerel.sdk", "Ladmost/sdk/base/PrineRelCloseOverviewActivity;->onCreate(Landroid/os/Bundle;)V");
        safedk_AdMostCloseOverviewActivity_onCreate_3459001a20f0c62f2a67d40f2a80662a(savedInstanceState);
        StartTimeStats.getInstance().stopMeasure("Ladmost/sdk/base/PrineRelCloseOverviewActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    protected void safedk_AdMostCloseOverviewActivity_onCreate_3459001a20f0c62f2a67d40f2a80662a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Must run after super.onCreate and before setContentView. Android rejects a window
		// feature request once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.prinerel_close_overview);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the activity closes as soon as it becomes interactive.
		finish();
	}
}
