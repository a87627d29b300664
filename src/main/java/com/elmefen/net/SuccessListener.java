/*
 * Callback given the raw response body text, which may throw JSONException.
 */
package com.elmefen.net;

import org.json.JSONException;

public interface SuccessListener {
    void onSuccess(String t) throws JSONException;
}
