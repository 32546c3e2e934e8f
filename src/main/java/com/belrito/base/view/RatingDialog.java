/*
 * A rating dialog that gates itself inside show. Each call counts a launch in SharedPreferences,
 * and the view is built and shown only once the count reaches five and no answer is stored. The
 * caller must set sharedPreferences, activity and config before calling show, since show reads all
 * three. A tap on the stars stores the rating and the answered flag, so every later show returns
 * early.
 */
package com.belrito.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Asks the customer to rate the app: from the fifth launch on, until the customer answers.
 */
public final class RatingDialog extends Dialog {
    static final int LAUNCHES_BEFORE_ASKING = 5;

    public Activity activity;
    public RatingConfig config;
    public int style;
    public float dimAmount;
    public SharedPreferences sharedPreferences;

    public RatingDialog(Activity activity) {
        super(activity);
    }

    /** Counts this launch; shows the prompt once enough launches passed and no answer is stored. */
    @Override
    public void show() {
        // The count is stored before the checks, so even calls that show nothing advance it.
        int launches = sharedPreferences.getInt("ratingLaunches", 0) + 1;
        sharedPreferences.edit().putInt("ratingLaunches", launches).apply();
        // Example: on the fourth call launches is 4 and the method returns; on the fifth it is 5
        // and the dialog is built, unless ratingAnswered is already true.
        if (launches < LAUNCHES_BEFORE_ASKING || sharedPreferences.getBoolean("ratingAnswered", false)) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(config.title);
        TextView message = new TextView(activity);
        message.setText(config.message);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Any change of the bar sets the answered flag together with the rating and closes the
            // dialog.
            sharedPreferences.edit().putBoolean("ratingAnswered", true).putFloat("rating", rating).apply();
            dismiss();
        });
        content.addView(title);
        content.addView(message);
        content.addView(stars);
        setContentView(content);
        // dimAmount is a public field read here; left unset it is 0, which leaves the background
        // undimmed.
        getWindow().setDimAmount(dimAmount);
        super.show();
    }
}
