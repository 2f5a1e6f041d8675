package prinerel.sdk.listener;

/**
 * Hears a full-screen zone: the network that filled it is named in each event.
 */
public interface PrineRelAdListener {
    /** The zone's item at itemIndex (its waterfall position) is ready to show. */
    void onReady(String network, int itemIndex);

    /** Every item of the zone failed to load. */
    void onFail(int errorCode);

    /**
     * The ready ad from that network is now on screen.
     */
    void onShown(String network);

    void onClicked(String network);

    void onDismiss(String network);

    /**
     * The adapter reported the ad ran to its end.
     */
    void onComplete(String network);

    /** The ready ad could not be shown; the zone is empty again. */
    default void onFailToShow(String network, String message) {
    }
}
