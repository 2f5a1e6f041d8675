/*
 * Stand-in for the Facebook SDK's result callback: success with the result, cancel, or error.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
