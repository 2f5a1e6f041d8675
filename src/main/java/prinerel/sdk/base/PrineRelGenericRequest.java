package prinerel.sdk.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.safedk.android.internal.partials.AMRNetworkBridge;

/**
 * A GET the SDK sends through Volley as soon as it is made. A tracker's answer has nothing to
 * read: the listener, if any, hears null once the server answered.
 */
public class PrineRelGenericRequest<T> extends Request<T> {
    public enum RequestType { PRINEREL_TRACKER }

    private final Response.Listener<T> mListener;

    public PrineRelGenericRequest(RequestType type, String url, Response.Listener<T> listener) {
        // Failures are only logged, with the request type and URL.
        super(Method.GET, url, error -> PrineRelLog.log(type + " " + url + " failed: " + error));
        mListener = listener;
        // Not cached, so a repeated URL is sent to the server again.
        setShouldCache(false);
        // The request queues itself here, so making one sends it; callers add nothing.
        AMRNetworkBridge.volleyRequestQueueAdd(PrinerelImageLoader.getInstance().getRequestQueue(), this);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The body is never read, and the listener gets null.
        return Response.success(null, null);
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
