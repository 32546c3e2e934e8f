package com.belrito.base.activity;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;
import com.belrito.BelritoApplication;
import com.belrito.HomeMenu;
import com.belrito.R;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.Integration;
import com.belrito.base.model.Person;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.bugsnag.android.Bugsnag;

import io.realm.Realm;
import io.relevantbox.android.RB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import storefront.StorefrontServer;

/**
 * The home menu's account row: logged out it opens the login screen (which shows the storefront's
 * refusal, closes on a login and links to the password reset); logged in the row opens the account
 * page, whose entries edit the profile, list the orders, show the addresses, log out and delete the
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    /**
     * The controller is kept as well as the activity, so tests can pause, resume or restart the
     * launcher after returning from other screens.
     */
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;
    private AppCompatActivity home;

    /** Starts the launcher logged out and taps its "My account" row. */
    private void openAccountRowLoggedOut() throws Exception {
        // loggedIn lives on the shared application instance, so it is cleared first to make the
        // row open the login screen.
        BelritoApplication.instance.loggedIn = false;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        home = (AppCompatActivity) controller.get();
        idleAdvancingClock();
        HomeMenu.tap(home.findViewById(R.id.listview), "My account");
    }

    /** Back on the home from the login screen, the "My account" row tapped again. */
    private void tapAccountRowAgain() {
        // Pausing and resuming replays a return to the home from another screen before the row is
        // tapped again.
        controller.pause().resume();
        HomeMenu.tap(home.findViewById(R.id.listview), "My account");
    }

    /** The login screen the account row opened, with the form filled and sent. */
    private CommonLoginActivity logIn(String email, String password) {
        // The login screen is built from the Intent the account row recorded on the home; that
        // Intent is taken when read, so each logIn needs a fresh tap of the row before it.
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        login.emailEditText.setText(email);
        login.passwordEditText.setText(password);
        login.loginButton.performClick();
        idleAdvancingClock();
        return login;
    }

    /** Logs in from the launcher's account row and returns the account page the row then opens. */
    private CommonProfileFragment accountPage(String email) throws Exception {
        openAccountRowLoggedOut();
        logIn(email, "secret1");
        tapAccountRowAgain();
        return (CommonProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A new customer on the storefront (password "secret1"), for a test that changes or deletes it. */
    private static String newCustomer() throws Exception {
        String email = "customer" + System.nanoTime() + "@example.com";
        // The customer, named Grace Hopper, is created directly on the storefront; the
        // edit-profile test reads that first name back.
        StorefrontServer.execute("mutation{customerCreate(input:{email:\"" + email + "\",password:\"secret1\",firstName:\"Grace\",lastName:\"Hopper\"}){customer{id}}}");
        return email;
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        // Checks that the recorded Intent names exactly the expected screen, so a wrong screen
        // fails here with both class names rather than later.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static void tap(CommonProfileFragment page, int button) {
        // requireView throws IllegalStateException when the page has no view, so a missing account
        // page fails at the tap.
        page.requireView().findViewById(button).performClick();
        idleAdvancingClock();
    }

    @Test
    public void myAccountLogsInThenOpensTheProfile() throws Exception {
        openAccountRowLoggedOut();
        CommonLoginActivity login = logIn("ada@example.com", "wrong-pass");
        // A wrong password leaves the login screen open and shows the storefront's refusal in the
        // latest dialog.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unidentified customer", shadowOf(refusal).getMessage().toString());
        assertFalse(login.isFinishing());

        login.passwordEditText.setText("secret1");
        login.loginButton.performClick();
        idleAdvancingClock();
        assertTrue(login.isFinishing());
        // A successful login finishes with RESULT_OK. The stored customer carries the storefront's
        // customer id and is also the one the current-user lookup returns.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(BelritoApplication.instance.loggedIn);
        Person customer = storage.LocalData.getCustomer(Realm.getDefaultInstance());
        assertEquals("gid://shopify/Customer/7001", customer.getShopifyCustomerId());
        assertEquals(customer, support.AppUtils.findCurrentUser(Realm.getDefaultInstance()));

        // Back on the home, signed in: the account page, and the menu ends with the logout row,
        // which asks, then logs out.
        tapAccountRowAgain();
        CommonProfileFragment page = (CommonProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Name and email appear in one TextView, separated by a newline.
        assertEquals("Ada Lovelace\nada@example.com", ((TextView) page.requireView().findViewById(R.id.profileNameTv)).getText().toString());
        // The menu row is found by the title from alert_title_logout, so that row must be present
        // once the user is signed in.
        HomeMenu.tap(home.findViewById(R.id.listview), home.getString(R.string.alert_title_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.logout_alert_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAdvancingClock();
        assertFalse(BelritoApplication.instance.loggedIn);
        assertEquals(com.belrito.theme3.activity.Theme3MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersListsTheOrdersAndReorderPutsOneInTheBasket() throws Exception {
        // The cart is emptied first, so the two cart items counted at the end come only from the
        // reorder.
        AppUtils.resetCart();
        tap(accountPage("ada@example.com"), R.id.myOrdersButton);
        CommonOrderFragment orders = (CommonOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = orders.orderList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, orders.progressBar.getVisibility());
        assertEquals("#1002 · 2 items · 45.0 EUR", ((TextView) list.getChildAt(0).findViewById(R.id.orderTitleTv)).getText().toString());

        // An enabled integration named "sa" is added to the stored AppConfig before the reorder.
        // The test then expects ORDER_REORDER as the latest analytics event and 20 as the price in
        // the last entry of RB.calls.
        Integration sa = new Integration();
        sa.setName("sa");
        sa.setEnabled(true);
        Realm.getDefaultInstance().where(AppConfig.class).findFirst().getIntegrations().add(sa);
        list.getChildAt(0).findViewById(R.id.reorderButton).performClick();
        idleAdvancingClock();
        // Only the most recent event is checked, so events sent earlier during login and
        // navigation do not matter.
        assertEquals("ORDER_REORDER", AnalyticsManager.getInstance().sentEvents.get(AnalyticsManager.getInstance().sentEvents.size() - 1).b_2);
        assertEquals(20, RB.calls.get(RB.calls.size() - 1).values.get("price"));
        assertEquals(CommonBasketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, BelritoApplication.getCartItems().size());
    }

    @Test
    public void aCustomerWithoutOrdersSeesTheEmptyView() throws Exception {
        // A customer just created has no orders, so once loading ends the empty view shows and the
        // progress bar is gone.
        tap(accountPage(newCustomer()), R.id.myOrdersButton);
        CommonOrderFragment orders = (CommonOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, orders.emptyView.getVisibility());
        assertEquals(View.GONE, orders.progressBar.getVisibility());
    }

    @Test
    public void editProfileMarksEmptyNamesThenSavesTheNamesAndPhone() throws Exception {
        tap(accountPage(newCustomer()), R.id.editProfileButton);
        CommonProfileDetailActivity screen = started(home, CommonProfileDetailActivity.class);
        CommonEditProfileFragment form = (CommonEditProfileFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Grace", form.firstNameInput.getText().toString());

        form.firstNameInput.setText("");
        // Saving with an empty first name changes the label's colour to the value asserted.
        // Focusing the field then restores the gray text colour.
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(-65536, form.firstNameLabel.getCurrentTextColor());
        form.firstNameInput.requestFocus();
        assertEquals(screen.getColor(R.color.base_gray_text_color), form.firstNameLabel.getCurrentTextColor());

        form.countryCodeText.performClick();
        // List item 3 of the country dialog is expected to give "+49". The phone "0151 234" is
        // then saved as "+49151234": the space and the leading 0 are dropped and the code is put
        // in front.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        idleAdvancingClock();
        assertEquals("+49", form.countryCodeText.getText().toString());
        form.firstNameInput.setText("Amazing Grace");
        form.phoneInput.setText("0151 234");
        screen.findViewById(R.id.saveButton).performClick();
        idleAdvancingClock();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        // The success dialog appears once Realm already holds the new name and phone; its OK
        // button then finishes the screen.
        assertEquals(screen.getString(R.string.my_profile_alert_message_profile_success), shadowOf(saved).getMessage().toString());
        Person customer = storage.RealmQueries.findCustomer(Realm.getDefaultInstance());
        assertEquals("Amazing Grace", customer.getFirstName());
        assertEquals("+49151234", customer.getPhone());
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAdvancingClock();
        assertTrue(screen.isFinishing());
        // Back on the account page, it shows the new name.
        controller.pause().stop().restart().resume();
        assertTrue(((TextView) home.findViewById(R.id.profileNameTv)).getText().toString().startsWith("Amazing Grace Hopper\n"));
    }

    @Test
    public void aRefusedProfileUpdateSaysWhy() throws Exception {
        tap(accountPage(newCustomer()), R.id.editProfileButton);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored access token is replaced inside a Realm transaction, so the next save is
        // refused by the storefront and the screen stays open showing the reason.
        storage.RealmQueries.findCustomer(realm).setShopifyAccessToken("expired");
        realm.commitTransaction();
        CommonProfileDetailActivity screen = started(home, CommonProfileDetailActivity.class);
        screen.findViewById(R.id.saveButton).performClick();
        idleAdvancingClock();
        assertEquals("Unidentified customer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void myAddressesAreShownAndTheChosenOneIsDeleted() throws Exception {
        tap(accountPage("ada@example.com"), R.id.myAddressesButton);
        CommonChooseAdressActivity screen = started(home, CommonChooseAdressActivity.class);
        // The storefront holds at least one address for this customer, and the action button stays
        // disabled until a row is chosen.
        int shown = screen.adapter.getItemCount();
        assertTrue(shown > 0);
        assertFalse(screen.actionButton.isEnabled());
        // The last address's description is kept because positions shift after a deletion; the
        // loop afterwards proves no remaining address matches it.
        String last = CommonChooseAdressActivity.AddressAdapter.describe(screen.adapter.addresses.get(shown - 1));

        // Clicking a row selects it and enables the button. Pressing the button deletes that
        // address at the store, leaving one fewer in the list.
        screen.addressList.getChildAt(shown - 1).performClick();
        assertTrue(screen.actionButton.isEnabled());
        screen.actionButton.performClick();
        idleAdvancingClock();
        assertEquals(shown - 1, screen.adapter.getItemCount());
        for (int i = 0; i < shown - 1; i++) {
            assertFalse(last.equals(CommonChooseAdressActivity.AddressAdapter.describe(screen.adapter.addresses.get(i))));
        }
        assertEquals("ADDRESS_DELETED", AnalyticsManager.getInstance().sentEvents.get(AnalyticsManager.getInstance().sentEvents.size() - 1).b_2);
    }

    @Test
    public void anAddressThatIsGoneGivesTheButtonBackAndSaysWhy() throws Exception {
        tap(accountPage("ada@example.com"), R.id.myAddressesButton);
        CommonChooseAdressActivity screen = started(home, CommonChooseAdressActivity.class);
        screen.addressList.getChildAt(0).performClick();
        // The chosen address gets an id the store does not know, so the delete fails. The button
        // is enabled again and the progress layout hidden, so the user can try once more.
        screen.adapter.addresses.get(0).addProperty("id", "gid://shopify/MailingAddress/0");
        screen.actionButton.performClick();
        idleAdvancingClock();
        assertTrue(screen.actionButton.isEnabled());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("Customer address does not exist", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutAsksThenLogsOutAndStartsOver() throws Exception {
        tap(accountPage("ada@example.com"), R.id.logoutButton);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.logout_alert_message), shadowOf(confirm).getMessage().toString());
        // Confirming clears the session and the stored customer, then starts Theme3MainActivity
        // again.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAdvancingClock();
        assertFalse(BelritoApplication.instance.loggedIn);
        assertNull(storage.LocalData.getCustomer(Realm.getDefaultInstance()));
        assertEquals(com.belrito.theme3.activity.Theme3MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountDeletesItAtTheStoreAndEndsTheSession() throws Exception {
        String email = newCustomer();
        // The deletion ends the session at once, and the success message is shown.
        tap(accountPage(email), R.id.deleteAccountButton);
        assertFalse(BelritoApplication.instance.loggedIn);
        assertNull(storage.LocalData.getCustomer(Realm.getDefaultInstance()));
        assertEquals(home.getString(R.string.account_deletion_alert_message_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tapAccountRowAgain();
        // Logging in again with the same address and password is refused, which shows the customer
        // is gone at the store.
        logIn(email, "secret1");
        assertEquals("Unidentified customer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRefusedAccountDeletionIsReportedAndKeepsTheSession() throws Exception {
        String email = newCustomer();
        CommonProfileFragment page = accountPage(email);
        // The customer is removed at the store first, so the app's own delete call fails. The
        // failure reaches Bugsnag with the deleteAccount path, a general error dialog appears, and
        // the session stays open.
        StorefrontServer.deleteCustomer(storage.LocalData.getCustomer(Realm.getDefaultInstance()).getShopifyCustomerId(), email);
        tap(page, R.id.deleteAccountButton);
        assertTrue(String.valueOf(Bugsnag.notified.get(Bugsnag.notified.size() - 1)[0]).contains("/api/config/deleteAccount"));
        assertEquals(home.getString(R.string.ann_error_has_occured), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(BelritoApplication.instance.loggedIn);
    }

    @Test
    public void theLoginScreensLinkSendsAPasswordResetAndItsOkClosesTheScreen() throws Exception {
        openAccountRowLoggedOut();
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The forgot-password link starts CommonForgotPasswordActivity from the login screen,
        // which started() checks by class name.
        login.findViewById(R.id.forgotPasswordButton).performClick();
        CommonForgotPasswordActivity screen = started(login, CommonForgotPasswordActivity.class);
        screen.emailEditText.setText("nobody@example.com");
        screen.findViewById(R.id.sendButton).performClick();
        idleAdvancingClock();
        // An unknown email gets the storefront's error and the screen stays open. A known email
        // then gets a success dialog from BelritoAlertDialogBuilder, whose positive button
        // finishes the screen.
        assertEquals("Could not find customer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        screen.emailEditText.setText("ada@example.com");
        screen.findViewById(R.id.sendButton).performClick();
        idleAdvancingClock();
        BelritoAlertDialogBuilder thanks = (BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.reset_password_alert_message_success), thanks.messageView.getText().toString());
        thanks.getPositiveButton().performClick();
        assertTrue(screen.isFinishing());
    }
}
