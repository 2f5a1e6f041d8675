package prinerel.sdk.listener;

/**
 * Hears whether an ad network's initialization succeeded or failed.
 */
public interface PrineRelInitializationListener {
    void onInitialized();

    /**
     * Base adapters always pass the message "initialization failed".
     */
    void onError(String message);
}
