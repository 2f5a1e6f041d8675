package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

/**
 * An ad network that holds offerwall credits for the user and hands them over when asked.
 */
public interface PrineRelOfferwallSpendInterface {
    /**
     * Implementations report the credits, or an error, to this listener.
     */
    void spendVirtualCurrency(PrineRelVirtualCurrencyListener listener);
}
