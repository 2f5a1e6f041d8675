package prinerel.sdk.listener;

/**
 * Hears what a house ad's screen reports to the adapter that showed it.
 */
public interface PrineRelAdListenerForNetworkAdapter {
    void onClicked(String network);

    /**
     * The house ad's screen closed; network names the adapter's network.
     */
    void onDismiss(String network);
}
