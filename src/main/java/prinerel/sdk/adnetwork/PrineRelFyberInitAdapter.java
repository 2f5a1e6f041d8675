/*
 * Starts the Fyber SDK and spends Fyber virtual currency, passing the result to a
 * PrineRelVirtualCurrencyListener tagged "FYBER".
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import android.app.Activity;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;

public class PrineRelFyberInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {

    public PrineRelFyberInitAdapter() {
        // The four constructor arguments are passed unchanged to PrineRelAdNetworkInitInterface,
        // which gives them their meaning.
        super(true, 2, 14, true);
    }

    @Override
    public void initialize(final Activity activity, String[] initParams) {
        // The adapter is marked initialized before Fyber starts, so it counts as initialized even
        // if start throws.
        setAsInitialized();

        // initParams needs at least two entries: index 0 goes to Fyber.with and index 1 to
        // withSecurityToken, and a shorter array throws ArrayIndexOutOfBoundsException.
        Fyber.with(initParams[0], activity)
                .withSecurityToken(initParams[1])
                .start();

    }

    @Override
    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {

        VirtualCurrencyRequester.create(new VirtualCurrencyCallback() {

            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                listener.onError("FYBER", virtualCurrencyErrorResponse.getErrorMessage());
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                double point = virtualCurrencyResponse.getDeltaOfCoins();
                // A delta of zero or less returns without calling the listener at all; a delta of
                // 25, for example, reaches onSuccess as 25.0 together with the currency name.
                if (point <= 0) {
                    return;
                }
                listener.onSuccess("FYBER", virtualCurrencyResponse.getCurrencyName(), point);
            }

            @Override
            public void onRequestError(RequestError requestError) {
                // Request errors and currency errors both arrive at listener.onError, each
                // carrying only a text message.
                listener.onError("FYBER", requestError.getDescription());
            }
        }).request(PrineRel.getInstance().getActivity());
    }
}
