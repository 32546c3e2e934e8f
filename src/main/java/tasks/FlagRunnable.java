/*
 * Carries a sign-up screen and a success flag into a later run, which always hides the progress
 * layout and closes the screen only when the flag is set.
 */
package tasks;

import com.belrito.base.activity.CommonSignUpActivity;

/**
 * Main-thread step of the login that follows a loyalty sign-up (id 8): the progress goes; when the
 * login went through, the screen closes with RESULT_OK.
 */
public final class FlagRunnable implements Runnable {
    private final CommonSignUpActivity activity;
    private final boolean success;
    private final int id;

    public FlagRunnable(CommonSignUpActivity activity, boolean success, int id) {
        this.activity = activity;
        this.success = success;
        this.id = id;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(8);
        if (success) {
            // -1 is Activity.RESULT_OK; it is set before finish so the caller receives it.
            activity.setResult(-1);
            activity.finish();
        }
    }
}
