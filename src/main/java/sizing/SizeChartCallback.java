/*
 * Answers the size-chart lookup for the product activity. On success it parses result[0] as JSON
 * and reads hasChart, then either lets the activity fill and show the row with this chart or hides
 * the row.
 */
package sizing;

import android.view.View;
import android.view.ViewGroup;

import com.belrito.base.service.ResultCallback;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import sizechart.SizeChart;

/**
 * Kiwi's answer for the product's size chart (result[0], its JSON): a chart found shows the size
 * chart row; none, or an error, hides it.
 */
public final class SizeChartCallback implements ResultCallback {
    public final Theme3ProductDetailActivity activity;
    public final ViewGroup row;
    public final SizeChart sizeChart;
    public final int kind;

    public SizeChartCallback(Theme3ProductDetailActivity activity, ViewGroup row, SizeChart sizeChart, int kind) {
        this.activity = activity;
        this.row = row;
        this.sizeChart = sizeChart;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        boolean found = false;
        // A failed call skips parsing and hides the row; result is not read then.
        if (success) {
            try {
                // {"hasChart":true} shows the row, {} falls back to false through optBoolean's
                // default, and text that isn't JSON lands in the catch.
                found = new JSONObject((String) result[0]).optBoolean("hasChart", false);
            } catch (JSONException e) {
                found = false;
            }
        }
        if (found) {
            activity.setupSizeChart(row, sizeChart);
        } else {
            row.setVisibility(View.GONE);
        }
    }
}
