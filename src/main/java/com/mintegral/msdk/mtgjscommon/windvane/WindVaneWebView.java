/*
 * Wraps an Android WebView with a JavaScript bridge, a plugin manager, a chrome client and a web
 * view client, and routes most public methods through an enabled check on its own package name.
 * Each such method logs itself and asks DexBridge.isSDKEnabled. When the package is disabled it
 * returns early with a default; when enabled it brackets the matching Impl method with
 * startMeasure and stopMeasure on the shared StartTimeStats instance. initWebViewImpl builds the
 * parts in a set order and creates the plugin manager last, so plugin and context calls do nothing
 * before it runs. The campaign id, listener and user object are plain fields kept for callers.
 * release hides the view and destroys it either at once or five seconds later, depending on
 * isUnsupportedWebView.
 */
package com.mintegral.msdk.mtgjscommon.windvane;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.MintegralNetworkBridge;
import com.safedk.android.utils.Logger;

/**
 * Extends BaseWebView, whose mContext and mWebViewClient fields this class reads and assigns.
 */
public class WindVaneWebView extends BaseWebView {

	/**
	 * Set by setJsBridgeImpl, or filled with a DefaultJsBridge during initWebViewImpl when still
	 * null, so a bridge set before init survives it.
	 */
	protected JsBridge jsBridge;
	/**
	 * Stays null until the end of initWebViewImpl, which is what the null checks in
	 * getJsObjectImpl, registerWindVanePluginImpl and setApiManagerContextImpl guard against.
	 */
	protected PluginManager pluginManager;
	/**
	 * Kept across init: initWebViewImpl only creates a WindVaneChromeClient while this is null, so
	 * a client installed earlier through setWebViewChromeClient is reused.
	 */
	protected WindVaneChromeClient chromeClient;

	/**
	 * The stats argument only gives this overload its own signature, so the public constructor can
	 * call beginConstruction inside its this(...) call before delegating here.
	 */
	private WindVaneWebView(Context context, StartTimeStats stats) {
		// prepareConstruction runs as the super argument, so logging and the measurement start
		// happen before BaseWebView's constructor; the context is passed through unchanged.
		super(prepareConstruction(context,
				"Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;)V",
				"com.mintegral.msdk|Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;)V"));
	}

	private WindVaneWebView(Context context, AttributeSet attrs, StartTimeStats stats) {
		super(prepareConstruction(context,
				"Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
				"com.mintegral.msdk|Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
	}

	/**
	 * Same pattern as the other private constructors, also passing defStyle to the superclass.
	 */
	private WindVaneWebView(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
		super(prepareConstruction(context,
				"Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
				"com.mintegral.msdk|Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"), attrs, defStyle);
	}

	// Constructor calls must come first, so the SafeDK hooks run inside the argument expressions
	private static StartTimeStats beginConstruction(String message) {
		// The private constructors never read the returned instance; it only fills their extra
		// parameter.
		Logger.d(message);
		return StartTimeStats.getInstance();
	}

	/**
	 * Returns the context unchanged so the call can sit inside super(...), after logging and
	 * starting the measurement keyed by measureKey through DexBridge.
	 */
	private static Context prepareConstruction(Context context, String message, String measureKey) {
		Logger.d(message);
		DexBridge.startMeasureIfSDKEnabled(measureKey);
		return context;
	}

	/**
	 * Also binds the bridge to this view. A null bridge throws NullPointerException at setWebView,
	 * after the field has already been overwritten.
	 */
	public void setJsBridgeImpl(JsBridge bridge) {
		jsBridge = bridge;
		jsBridge.setWebView(this);
	}
	
	public JsBridge getJsBridgeImpl() {
		return jsBridge;
	}
	
	/**
	 * Returns null before init; after init the lookup by key is delegated to the plugin manager.
	 */
	public Object getJsObjectImpl(String key) {
		if (pluginManager == null) {
			return null;
		} else {
			return pluginManager.getJsObject(key);
		}
	}

	/**
	 * Before init the class is dropped without notice. After init it goes through the static
	 * PluginManager.registerPlugin, not through this view's pluginManager instance.
	 */
	public void registerWindVanePluginImpl(Class clazz) {
		if (pluginManager == null) {
			return;
		} else {
			PluginManager.registerPlugin(clazz);
		}
	}

	/**
	 * Order matters: the chrome client, web view client and bridge are installed first, and the
	 * plugin manager is created last with mContext and this view.
	 */
	protected void initWebViewImpl() {
		super.initWebView();
		// Turns off WebView's saved-password storage.
		getSettings().setSavePassword(false);
		// Appends to whatever agent is already set: a default agent A becomes "A WindVane/3.0.2".
		getSettings().setUserAgentString(getSettings().getUserAgentString() + " WindVane" + "/" + "3.0.2");
		if(this.chromeClient == null){
			this.chromeClient = new WindVaneChromeClient(this);
		}
		// Goes through the gated public setter, which stores the client again and installs it with
		// setWebChromeClient.
		this.setWebViewChromeClient(this.chromeClient);
		// Each init replaces any earlier web view client with a new WindVaneWebViewClient.
		this.mWebViewClient = new WindVaneWebViewClient();
		setWebViewClient(this.mWebViewClient);
		// Only a missing bridge is replaced; setJsBridge then routes through setJsBridgeImpl, so
		// the new bridge also gets setWebView(this).
		if (this.jsBridge == null) {
			this.jsBridge = new DefaultJsBridge(this.mContext);
			setJsBridge(this.jsBridge);
		}

		this.pluginManager = new PluginManager(this.mContext, this);
	}

	/**
	 * Has no effect before init, since no plugin manager exists yet.
	 */
	public void setApiManagerContextImpl(Context context) {
		if (pluginManager != null) {
			this.pluginManager.setContext(context);
		}
	}

	

	/**
	 * Stores the client so later setWebViewListenerImpl calls can reach it, then installs it on
	 * the WebView.
	 */
	public void setWebViewChromeClientImpl(WindVaneChromeClient chromeClient) {
		this.chromeClient = chromeClient;
		this.setWebChromeClient(chromeClient);
	}

	/**
	 * Caller-owned value that this class only stores and returns.
	 */
	private Object userObject;

	public void setObjectImpl(Object object) {
		this.userObject = object;
	}
	
	public Object getObjectImpl() {
		return userObject;
	}
	
	/**
	 * Kept so getWebViewListenerImpl can return it; the clients are handed their own reference as
	 * well.
	 */
	private WebViewListener webViewListener;
	/**
	 * Pushes the listener into the clients that exist now. A web view client created later by
	 * initWebViewImpl does not receive it, so call this after init.
	 */
	public void setWebViewListenerImpl(WebViewListener listener) {
		this.webViewListener = listener;
		if(chromeClient != null){
			chromeClient.setWebViewListener(webViewListener);
		}
		if(this.mWebViewClient != null){
			this.mWebViewClient.setWebViewListener(webViewListener);
		}
			
	}
	
	public WebViewListener getWebViewListenerImpl() {
		return webViewListener;
	}

	/**
	 * Hides the view and drops its child views and download listener before destroying it.
	 */
	public void releaseImpl() {
		// Any failure, including new Handler() on a thread without a Looper, is caught and
		// printed, and the view then stays undestroyed.
		try{
			this.setVisibility(GONE);
			this.removeAllViews();
			this.setDownloadListener(null);
		    // Example: an installed WebView reporting versionName 78.0.3904.62 gives true and is
		    // destroyed now. Exactly 77.0.3865.92, or a disabled package, gives false and takes
		    // the delayed path.
		    if(isUnsupportedWebView()){
		    	this.destroy();
				return;
			}
			// The Handler is bound to the calling thread's Looper, and destroy runs on that thread
			// 5000 ms later.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					WindVaneWebView.this.destroy();
				}
			}, 5000);
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * Loads about:blank through the network bridge's webviewLoadUrl instead of calling loadUrl
	 * directly.
	 */
	public void clearWebViewImpl() {
		MintegralNetworkBridge.webviewLoadUrl(this, "about:blank");
	}

	public void setWebViewTransparentImpl() {
		super.setTransparent();
	}

	/**
	 * Campaign id kept for callers; nothing in this class reads it except getCampaignIdImpl.
	 */
	private String campaignId;

	public String getCampaignIdImpl() {
		return campaignId;
	}

	public void setCampaignIdImpl(String campaignId) {
		this.campaignId = campaignId;
	}
	// True unless the WebView package is version 77.0.3865.92, on which destroy is delayed
	private  boolean isUnsupportedWebViewImpl() {
		try {
			PackageInfo webViewPackage = null;
			// From API 26 (O) the platform reports the active WebView provider directly. Before
			// that, the package is looked up by a fixed name, so a device using another provider
			// ends in the catch below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				webViewPackage = WebView.getCurrentWebViewPackage();
			} else {
				webViewPackage = this.getContext().getPackageManager().getPackageInfo("com.google.android.webview", 1);
			}
			// A null package or an empty versionName both count as true.
			if(webViewPackage == null){
				return  true;
			}else{
				if (TextUtils.isEmpty(webViewPackage.versionName)){
					return true;
				}else if(!webViewPackage.versionName.equals("77.0.3865.92")){
					return true;
				}else{
					return false;
				}
			}
		} catch (Exception e) {
			// Any exception, for instance the package not being found by name, gives true, which
			// means an immediate destroy.
			return true;
		}
	}
	/**
	 * Each public constructor logs inside its this(...) call, before any superclass code runs, and
	 * stops the measurement only after the whole chain, including BaseWebView's constructor, has
	 * finished.
	 */
	public WindVaneWebView(Context context) {
		this(context, beginConstruction("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;)V");
	}

	public WindVaneWebView(Context context, AttributeSet attrs) {
		this(context, attrs, beginConstruction("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
	}

	public WindVaneWebView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, beginConstruction("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
	}
	/**
	 * When the package is disabled this answers false without looking at the WebView version.
	 */
	private  boolean isUnsupportedWebView() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->b()Z");
		if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
			return false;
		}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->b()Z");
		// Only the version check sits between startMeasure and stopMeasure.
		boolean result = isUnsupportedWebViewImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->b()Z");
		return result;
	}

    /**
     * Final, so subclasses cannot skip the check. When disabled, only BaseWebView's own setup
     * runs: no WindVane clients, bridge or plugin manager are installed.
     */
    @Override
    protected final void initWebView() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->a()V");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
			super.initWebView();
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->a()V");
		initWebViewImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->a()V");
    }

    /**
     * clear status
     */
    public void clearWebView() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->clearWebView()V");
    	// Disabled: the current page is left as it is.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->clearWebView()V");
		clearWebViewImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->clearWebView()V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
		// The result of the check is discarded. DetectTouchUtils sees every event, then normal
		// dispatch decides the return value.
		DexBridge.isSDKEnabled("com.mintegral.msdk");
		DetectTouchUtils.webViewOnTouch(this, me);
		return super.dispatchTouchEvent(me);
    }

    /**
     * 设置当前Campaign的ID
     * 
     * @param id
     *            Campaign的ID
     */
    public void setCampaignId(String id) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setCampaignId(Ljava/lang/String;)V");
    	// Disabled: the stored id stays as it was.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setCampaignId(Ljava/lang/String;)V");
		setCampaignIdImpl(id);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setCampaignId(Ljava/lang/String;)V");
    }

    /**
     * 获取保存的CampaignId信息
     * 
     * @return Campaign的ID
     */
    public String getCampaignId() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getCampaignId()Ljava/lang/String;");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		// Disabled: returns whatever DexBridge builds for the String descriptor, not the
    		// stored id.
    		return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getCampaignId()Ljava/lang/String;");
		String result = getCampaignIdImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getCampaignId()Ljava/lang/String;");
		return result;
    }

    /**
     * WebView背景透明
     * */
    public void setWebViewTransparent() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewTransparent()V");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewTransparent()V");
		setWebViewTransparentImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewTransparent()V");
    }

    /**
     * 设置JsObject对象的context
     * 
     * @param context
     *            context
     */
    public void setApiManagerContext(Context context) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setApiManagerContext(Landroid/content/Context;)V");
    	// Disabled: the plugin manager keeps its earlier context.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setApiManagerContext(Landroid/content/Context;)V");
		setApiManagerContextImpl(context);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setApiManagerContext(Landroid/content/Context;)V");
    }

    /**
     * release webview
     */
    public void release() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->release()V");
    	// Disabled: the view stays visible and is not destroyed.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->release()V");
		releaseImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->release()V");
    }

    /**
     * 获取JsBridge
     * 
     * @return JsBridge
     */
    public JsBridge getJsBridge() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsBridge()Lcom/mintegral/msdk/mtgjscommon/windvane/b;");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		// Disabled: null, even when a bridge is stored.
    		return null;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsBridge()Lcom/mintegral/msdk/mtgjscommon/windvane/b;");
		JsBridge result = getJsBridgeImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsBridge()Lcom/mintegral/msdk/mtgjscommon/windvane/b;");
		return result;
    }

    /**
     * set the {@link JsBridge}. A {@link DefaultJsBridge} is created during
     * initialization if none is set.
     * 
     * @param bridge
     */
    public void setJsBridge(JsBridge bridge) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setJsBridge(Lcom/mintegral/msdk/mtgjscommon/windvane/b;)V");
    	// Disabled: the bridge is neither stored nor bound to this view.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setJsBridge(Lcom/mintegral/msdk/mtgjscommon/windvane/b;)V");
		setJsBridgeImpl(bridge);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setJsBridge(Lcom/mintegral/msdk/mtgjscommon/windvane/b;)V");
    }

    /**
     * get a js object by name.
     * @param name name of the object
     * @return null, if the plugin manager is not set up
     */
    public Object getJsObject(String name) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsObject(Ljava/lang/String;)Ljava/lang/Object;");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		// Disabled: a placeholder object from DexBridge instead of a plugin lookup.
    		return DexBridge.generateEmptyObject("Ljava/lang/Object;");
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsObject(Ljava/lang/String;)Ljava/lang/Object;");
		Object result = getJsObjectImpl(name);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getJsObject(Ljava/lang/String;)Ljava/lang/Object;");
		return result;
    }

    /**
     * 获取当前对象的成员变量
     * 
     * @return Object
     */
    public Object getObject() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getObject()Ljava/lang/Object;");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		// Disabled: a DexBridge placeholder, not the value stored by setObject.
    		return DexBridge.generateEmptyObject("Ljava/lang/Object;");
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getObject()Ljava/lang/Object;");
		Object result = getObjectImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getObject()Ljava/lang/Object;");
		return result;
    }

    /**
     * 设定当前对象的成员变量
     * 
     * @param object
     *            成员变量
     */
    public void setObject(Object object) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setObject(Ljava/lang/Object;)V");
    	// Disabled: the earlier value is kept.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setObject(Ljava/lang/Object;)V");
		setObjectImpl(object);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setObject(Ljava/lang/Object;)V");
    }

    /**
     * 设定WindVaneChromeClient
     * 
     * @param chromeClient
     *            WindVaneChromeClient
     */
    public void setWebViewChromeClient(WindVaneChromeClient chromeClient) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewChromeClient(Lcom/mintegral/msdk/mtgjscommon/windvane/k;)V");
    	// initWebViewImpl also calls this; when disabled, the client is neither stored nor
    	// installed.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewChromeClient(Lcom/mintegral/msdk/mtgjscommon/windvane/k;)V");
		setWebViewChromeClientImpl(chromeClient);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewChromeClient(Lcom/mintegral/msdk/mtgjscommon/windvane/k;)V");
    }

    
    
    /**
     * 设定WebViewListener
     * 
     * @param listener
     *            WebViewListener
     */
    public void setWebViewListener(WebViewListener listener) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewListener(Lcom/mintegral/msdk/mtgjscommon/windvane/c;)V");
    	// Disabled: neither client is updated and the stored listener is unchanged.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewListener(Lcom/mintegral/msdk/mtgjscommon/windvane/c;)V");
		setWebViewListenerImpl(listener);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->setWebViewListener(Lcom/mintegral/msdk/mtgjscommon/windvane/c;)V");
    }

    /**
     * 获取WebViewListener
     * 
     * @return 当前设定的WebViewListener
     */
    public WebViewListener getWebViewListener() {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getWebViewListener()Lcom/mintegral/msdk/mtgjscommon/windvane/c;");
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return null;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getWebViewListener()Lcom/mintegral/msdk/mtgjscommon/windvane/c;");
		WebViewListener result = getWebViewListenerImpl();
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->getWebViewListener()Lcom/mintegral/msdk/mtgjscommon/windvane/c;");
		return result;
    }

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Disabled: reports a 0 by 0 size whatever the specs are, so the view takes up no layout
		// space.
		if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
			setMeasuredDimension(0, 0);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Use this method to register plugins.
     * 
     * @param cls
     *            WindVane plugin class
     */
    public void registerWindVanePlugin(Class cls) {
		Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->registerWindVanePlugin(Ljava/lang/Class;)V");
    	// Disabled: the class is not registered, even after init.
    	if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
    		return;
    	}
		StartTimeStats invocation = StartTimeStats.getInstance();
		invocation.startMeasure("com.mintegral.msdk", "Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->registerWindVanePlugin(Ljava/lang/Class;)V");
		registerWindVanePluginImpl(cls);
		invocation.stopMeasure("Lcom/mintegral/msdk/mtgjscommon/windvane/WindVaneWebView;->registerWindVanePlugin(Ljava/lang/Class;)V");
    }
}
