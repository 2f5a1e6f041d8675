/*
 * Stand-in for the Facebook SDK's access token: the token, the signed-in account's user id and
 * name, as the login result gave them. The current token is the last login's.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Kept in memory only here; the SDK also caches the token.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
