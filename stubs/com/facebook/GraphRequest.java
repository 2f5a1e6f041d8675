/*
 * Stand-in for the Facebook SDK's Graph request. No network: "me" is answered from the access
 * token's account (its id and name) on the main looper, as the real SDK delivers; without a token
 * or for any other path the response has no object.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /**
     * Returns nothing and makes no network call, unlike the SDK's, which returns its async task.
     */
    public void executeAsync() {
        JSONObject answer = null;
        if (accessToken != null && "me".equals(graphPath)) {
            try {
                answer = new JSONObject().put("id", accessToken.getUserId()).put("name", accessToken.name);
            } catch (JSONException e) {
                answer = null;
            }
        }
        final GraphResponse response = new GraphResponse(answer);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }
}
