/*
 * Spends offerwall virtual currency for the NATIVEX network. It opens a MonetizationManager
 * session using the first NATIVEX init id. If the session succeeds with the offer wall enabled, it
 * registers a reward listener and asks the SDK to redeem pending rewards. Each redeemed reward
 * with a positive amount goes to the caller's listener as a success. A failed session or a
 * disabled offer wall reports a single error instead.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.List;

public class PrineRelNativexInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {
    public PrineRelNativexInitAdapter() {
        super(false, 1, 11);
    }

    @Override
    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {
        // Only the first entry of the init id array is used as the app id, so the array must have
        // at least one element.
        final String appId = PrineRel.getInstance().getInitId("NATIVEX")[0];


        MonetizationManager.createSession(PrineRel.getInstance().getActivity().getApplicationContext(), appId, new SessionListener() {
            @Override
            public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId) {
                if (success && isOfferWallEnabled) {
                    // The reward listener is installed before redeemRewards is called, so the
                    // redemption callback below has a target.
                    MonetizationManager.setRewardListener(new RewardListener() {
                        @Override
                        public void onRedeem(RedeemRewardData redeemRewardData) {
                            List<Reward> rewardList = redeemRewardData.getRewards();
                            for (Reward reward : rewardList) {
                                // Zero or negative amounts are skipped, so one redemption can
                                // produce several success calls or none.
                                if (reward.getAmount() > 0)
                                    listener.onSuccess("NATIVEX", reward.getRewardName(), reward.getAmount());
                            }
                        }
                    });
                    MonetizationManager.redeemRewards();
                } else {
                    listener.onError("NATIVEX", "Session error");
                }
            }
        });
    }

    @Override
    public String getVersion() {
        return "5.1";
    }
}
