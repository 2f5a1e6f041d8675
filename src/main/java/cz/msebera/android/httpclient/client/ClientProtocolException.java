/*
 * An IOException subclass whose three public constructors each log the call and pass a
 * StartTimeStats to a private counterpart, then stop the timing span with the constructor's
 * signature. The private constructors call startMeasureIfSDKEnabled, which logs the same text
 * again and returns DexBridge's enabled answer. That answer picks the text given to IOException:
 * the caller's message, or null, when enabled, and the fixed disabled message otherwise. The
 * Throwable form goes through a boolean constructor so the cause is attached only when enabled.
 */
package cz.msebera.android.httpclient.client;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

public class ClientProtocolException extends IOException {
    /**
     * Pinned for Java serialization; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5596590843227115865L;

    /**
     * Replaces the caller's message whenever the enabled check fails.
     */
    private static final String SDK_DISABLED_MESSAGE = "SafeDK: SDK cz.msebera.android.httpclient has been disabled";

    /**
     * When enabled, the message is null, which matches what a plain IOException() would give.
     */
    private ClientProtocolException(StartTimeStats stats) {
        super(startMeasureIfSDKEnabled("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>()V",
                "cz.msebera.android.httpclient|Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>()V") ? null : SDK_DISABLED_MESSAGE);
    }

    /**
     * The caller's message survives only when enabled; otherwise it is dropped for the disabled
     * message.
     */
    private ClientProtocolException(String message, StartTimeStats stats) {
        super(startMeasureIfSDKEnabled("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/String;)V",
                "cz.msebera.android.httpclient|Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/String;)V") ? message : SDK_DISABLED_MESSAGE);
    }

    /**
     * The enabled answer is needed both for the message and for deciding whether to call
     * initCause, so it is computed once and forwarded to the boolean constructor.
     */
    private ClientProtocolException(Throwable cause, StartTimeStats stats) {
        this(startMeasureIfSDKEnabled("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/Throwable;)V",
                "cz.msebera.android.httpclient|Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/Throwable;)V"), cause);
    }

    // The cause is only attached while the SDK is enabled; otherwise the exception carries the disabled message.
    private ClientProtocolException(boolean sdkEnabled, Throwable cause) {
        super(sdkEnabled ? null : SDK_DISABLED_MESSAGE);
        if (sdkEnabled) {
            // The super call passed a message and no cause, so the cause is still unset and
            // initCause may be called here once.
            initCause(cause);
        }
    }

    /**
     * Example: with the SDK enabled, getMessage() returns null; with it disabled, getMessage()
     * returns the disabled message.
     */
    public ClientProtocolException() {
        this(logExecution("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>()V"));
        StartTimeStats.getInstance().stopMeasure("Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>()V");
    }

    /**
     * Example: new ClientProtocolException("bad status") gives "bad status" when enabled and the
     * disabled message when not.
     */
    public ClientProtocolException(String message) {
        this(message, logExecution("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/String;)V");
    }

    /**
     * When enabled, getCause() returns the given throwable; when disabled, no cause is attached
     * and the message is the disabled text.
     */
    public ClientProtocolException(Throwable cause) {
        this(cause, logExecution("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcz/msebera/android/httpclient/client/ClientProtocolException;-><init>(Ljava/lang/Throwable;)V");
    }

    // Logs the constructor call before delegating and hands over the timing stats.
    private static StartTimeStats logExecution(String executionLog) {
        Logger.d(executionLog);
        return StartTimeStats.getInstance();
    }

    // Logs the constructor call and starts timing it if the SDK is enabled.
    private static boolean startMeasureIfSDKEnabled(String executionLog, String measureKey) {
        Logger.d(executionLog);
        // DexBridge's boolean is returned unchanged, and the calling constructor's ternary uses it
        // to choose the exception message.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}
