package prinerel.sdk.listener;

/**
 * Hears the offerwall credits a network hands over, or why it could not.
 */
public interface PrineRelVirtualCurrencyListener {
    /**
     * amount counts the credits of that currency being handed over.
     */
    void onSuccess(String network, String currency, int amount);

    void onError(String network, String message);
}
