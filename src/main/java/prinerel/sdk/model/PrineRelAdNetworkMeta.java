package prinerel.sdk.model;

/**
 * A network's settings: the ids its init adapter starts it with, and whether it shows its own
 * consent window.
 */
public class PrineRelAdNetworkMeta {
    /**
     * Empty, not null, so a network without settings has zero ids.
     */
    public String[] InitIds = new String[0];
    public boolean ShowConsentWindow;
}
