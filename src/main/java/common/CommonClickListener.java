/*
 * Handles a tap by building an explicit intent for SizeGuideActivity and starting it from the
 * activity given at construction. The page address and heading come from the size chart held since
 * construction. The kind value is stored but never read here.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.SizeGuideActivity;

import sizechart.SizeChart;

/**
 * A tap on the product screen's size chart row (kind 11): opens the size guide screen on the
 * chart's page (extras "url" and "title").
 */
public final class CommonClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final SizeChart sizeChart;

    public CommonClickListener(int kind, Activity activity, SizeChart sizeChart) {
        this.kind = kind;
        this.activity = activity;
        this.sizeChart = sizeChart;
    }

    @Override
    public void onClick(View view) {
        // The chart is read on each tap, not when the listener is made, so a null sizeChart throws
        // only at this point.
        Intent intent = new Intent(activity, SizeGuideActivity.class);
        intent.putExtra("url", sizeChart.getUrl());
        intent.putExtra("title", sizeChart.getTitle());
        activity.startActivity(intent);
    }
}
