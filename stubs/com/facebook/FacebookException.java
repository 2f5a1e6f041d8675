/*
 * Stand-in for the Facebook SDK's exception, given to error callbacks.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
