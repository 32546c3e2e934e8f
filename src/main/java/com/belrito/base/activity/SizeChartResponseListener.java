/*
 * Adapts Volley's success and error listeners to the size-chart callback's single result method.
 */
package com.belrito.base.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import sizing.SizeChartCallback;

/**
 * The size-chart request's answer, or its error, handed to the size-chart callback.
 */
public final class SizeChartResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final SizeChartCallback callback;

    public SizeChartResponseListener(SizeChartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The response body is the only element of the result array, with success true.
        callback.onResult(new Object[] {response}, true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the VolleyError itself is the only element, with success false, so the
        // callback must check the flag before casting result[0].
        callback.onResult(new Object[] {error}, false);
    }
}
