package prinerel.sdk.model;

/**
 * One item of a zone's waterfall: the network that serves it and the network's ad space id.
 */
public class PrineRelBannerResponseItem {
    /**
     * The network key; with the ad space id it forms singleton keys.
     */
    public String Network;
    public String AdSpaceId;

    public PrineRelBannerResponseItem(String network, String adSpaceId) {
        Network = network;
        AdSpaceId = adSpaceId;
    }
}
