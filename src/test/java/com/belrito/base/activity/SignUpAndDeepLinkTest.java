/*
 * Exercises the sign-up screen and login against the storefront server. It covers the form's own
 * checks on email and password, and a sign-up that finishes with the email and its from extra. It
 * also covers a duplicate email refused by the server, and logins with a wrong and a right
 * password. The loyalty case shows that sign-up started with from set to loyalty also logs in.
 * Each submit idles the main looper so server replies are delivered before the assertions run.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.service.RequestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpAndDeepLinkTest {
    /**
     * Counter appended after the nanosecond time so every email is new to the server even when two
     * are made in the same nanosecond; a reused email is refused as already taken.
     */
    private static int next;

    private static String newEmail() {
        return "shopper" + System.nanoTime() + (next++) + "@example.com";
    }

    /**
     * Only create() runs, which is enough to inflate the form; from, when given, comes back in the
     * result intent.
     */
    private static CommonSignUpActivity signUpScreen(String from) {
        Intent intent = new Intent(BelritoApplication.instance, CommonSignUpActivity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        ActivityController<CommonSignUpActivity> controller = Robolectric.buildActivity(CommonSignUpActivity.class, intent);
        return controller.create().get();
    }

    private static void submit(CommonSignUpActivity screen, String email, String password) {
        screen.emailEditText.setText(email);
        screen.passwordEditText.setText(password);
        screen.signUpButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(CommonSignUpActivity screen) {
        return ((TextView) screen.findViewById(R.id.errorText)).getText().toString();
    }

    @Test
    public void signUpFormRefusesEmptyOrMalformedFields() {
        CommonSignUpActivity screen = signUpScreen(null);
        // Each failed check leaves the button enabled, the progress layout hidden and the screen
        // open; the password needs at least 5 characters, so abc with 3 fails.
        submit(screen, "", "secret1");
        assertEquals("Please enter your email.", error(screen));
        assertTrue(screen.signUpButton.isEnabled());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());

        submit(screen, "not-an-email", "secret1");
        assertEquals("Please enter a valid email.", error(screen));
        submit(screen, newEmail(), "abc");
        assertEquals("The password needs at least 5 characters.", error(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signUpCreatesTheCustomerThenLoginSavesItsToken() {
        String email = newEmail();
        CommonSignUpActivity screen = signUpScreen("basket");
        submit(screen, email, "secret1");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(email, result.getStringExtra("email"));
        // The from extra given to the screen comes back unchanged in the result, alongside the
        // email.
        assertEquals("basket", result.getStringExtra("from"));

        // The same email again is refused by the storefront, and the form is given back.
        CommonSignUpActivity again = signUpScreen(null);
        submit(again, email, "secret1");
        assertEquals("Email has already been taken", error(again));
        assertTrue(again.signUpButton.isEnabled());

        // Login: a wrong password is refused; the right one logs in and keeps the token.
        BelritoApplication.instance.loggedIn = false;
        // loggedIn was set false just above, so its being true at the end proves the right login
        // set it; both logins are sent before one idle, and the checks read the callbacks in the
        // order they were sent.
        List<Object[]> answers = new ArrayList<>();
        List<Boolean> outcomes = new ArrayList<>();
        RequestService.login(email, "wrong-pass", (r, ok) -> { answers.add(r); outcomes.add(ok); });
        RequestService.login(email, "secret1", (r, ok) -> { answers.add(r); outcomes.add(ok); });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, outcomes.get(0));
        // On failure the first answer element is the server's message; on success it is the token,
        // which must match what was saved under loginToken.
        assertEquals("Unidentified customer", answers.get(0)[0]);
        assertEquals(true, outcomes.get(1));
        assertTrue(BelritoApplication.instance.loggedIn);
        assertEquals(answers.get(1)[0], BelritoApplication.instance.preferences.getString("loginToken", null));
    }

    @Test
    public void loyaltySignUpLogsInAndCloses() {
        BelritoApplication.instance.loggedIn = false;
        // Clearing the token and loggedIn first means both checks below can only pass if this
        // sign-up logged in.
        BelritoApplication.instance.preferences.edit().remove("loginToken").apply();
        CommonSignUpActivity screen = signUpScreen("loyalty");
        submit(screen, newEmail(), "secret1");
        assertTrue(BelritoApplication.instance.loggedIn);
        assertTrue(BelritoApplication.instance.preferences.getString("loginToken", "").length() > 0);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
