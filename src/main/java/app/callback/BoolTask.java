/*
 * Runnable that carries one target object and a boolean outcome, and on run() passes the outcome
 * to the code for its kind. Most kinds resume a screen after a success or failure: they hide
 * spinners, show dialogs, open the basket or chat screens, or finish activities. Others post
 * search or filter events on the v7.d bus, forward the flag to a callback, or update timer or
 * player state. The kind fixes the target's real type, and only the cast in run() checks it, so a
 * target paired with the wrong kind fails with ClassCastException. Both constructors set the same
 * three fields and differ only in argument order.
 */
package app.callback;

import Z1.w;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BooleanCallback;
import com.belrito.base.util.ToggleController;
import com.shopify.checkoutsheetkit.CheckoutDialog;
import com.uxcam.internals.hr;

import controllers.ControllerHolder;

import startup.IntComparator;
import startup.StartupTask;

import events.FilterChangedEvent;

import f1.B_2;

import filtercallbacks.CategoryFilterHolder;
import filtercallbacks.HierarchyFilterHolder;

import filtering.FilterTextFormatter;

import filtermodel.FilterOption;

import flags.ToggleHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import realmdata.RealmLists;

import com.belrito.R;

import searchevents.SearchEvent;

import app.storefront.PredictiveSearchResult;

public final class BoolTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BoolTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 passes the activity and the flag to a static call on hr.
            case 0:
                hr.a((Activity) target, flag);
                return;
            // Kind 1 forwards the flag unchanged to the holder's controller.
            case 1:
                ((ToggleHolder) target).controller.onResult(flag);
                return;
            case 2:
                CommonProfileFragment commonProfileFragment = (CommonProfileFragment) target;
                // Success clears the session and shows an info dialog, passing a StartupTask of
                // kind 6 to it. Failure keeps the session and shows a generic warning alert.
                if (flag) {
                    commonProfileFragment.getClass();
                    AppUtils.clearSession();
                    new AlertDialogBuilder(commonProfileFragment.getHostContext()).showInfo(commonProfileFragment.getString(R.string.account_deletion_alert_message_success), new StartupTask(6));
                    return;
                }
                new AlertDialogBuilder(commonProfileFragment.getHostContext()).showAlert(commonProfileFragment.getString(R.string.alert_title_warning), commonProfileFragment.getString(R.string.ann_error_has_occured), null, null, false);
                return;
            case 3:
                FilterCategoriesFragment filterCategoriesFragment = ((CategoryFilterHolder) target).fragment;
                // The spinner is hidden and the count label shown for both outcomes.
                filterCategoriesFragment.progressBar.setVisibility(View.GONE);
                filterCategoriesFragment.itemCountText.setVisibility(View.VISIBLE);
                if (flag) {
                    // With the shopifyFilter feature on, success leaves the list and the label
                    // untouched. Otherwise the adapter redraws, and the label shows the formatted
                    // result count followed by the localized items word.
                    if (!AppConfig.isFeatureEnabled("shopifyFilter")) {
                        filterCategoriesFragment.recyclerView.getAdapter().notifyDataSetChanged();
                        filterCategoriesFragment.itemCountText.setText(FilterTextFormatter.formatCount(((CommonFiltersActivity) filterCategoriesFragment.getActivity()).resultItems) + " " + filterCategoriesFragment.getString(R.string.search_filter_text_items));
                        return;
                    }
                    return;
                }
                // On failure only the error view is added, and the count label stays visible.
                filterCategoriesFragment.errorView.setVisibility(View.VISIBLE);
                return;
            case 4:
                FilterHierarchyTypeFragment filterHierarchyTypeFragment = ((HierarchyFilterHolder) target).fragment;
                // The spinner is hidden for both outcomes, and on failure nothing else changes.
                filterHierarchyTypeFragment.progressBar.setVisibility(View.GONE);
                if (flag) {
                    ArrayList filterOptions = ((CommonFiltersActivity) filterHierarchyTypeFragment.getActivity()).filterOptions;
                    String currentId = filterHierarchyTypeFragment.currentOption.id;
                    FilterOption match = null;
                    // The current option is re-resolved by id against the newly loaded list, so
                    // later reads use that list's instance. An option the list no longer has has
                    // no values left either, and the screen is left.
                    for (FilterOption filterOption : (ArrayList<FilterOption>) filterOptions) {
                        if (currentId.equals(filterOption.id)) {
                            match = filterOption;
                            break;
                        }
                    }
                    if (match == null) {
                        filterHierarchyTypeFragment.getActivity().onBackPressed();
                        return;
                    }
                    filterHierarchyTypeFragment.currentOption = match;
                    // The value rows are rebuilt from the re-resolved option, the activity's
                    // selected filters and the formatted result count before the adapter is told
                    // to redraw.
                    filterHierarchyTypeFragment.valueItems = FilterTextFormatter.buildValueItems(filterHierarchyTypeFragment.currentOption, ((CommonFiltersActivity) filterHierarchyTypeFragment.getActivity()).selectedFilters, FilterTextFormatter.formatCount(((CommonFiltersActivity) filterHierarchyTypeFragment.getActivity()).resultItems));
                    filterHierarchyTypeFragment.recyclerView.getAdapter().notifyDataSetChanged();
                    // The list is redrawn first, and only then is a now-empty option checked and
                    // the screen left.
                    if (filterHierarchyTypeFragment.currentOption.values.size() < 1) {
                        filterHierarchyTypeFragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Kind 5 opens the screen registered under the basket key only on success, and
                // failure does nothing.
                if (flag) {
                    BaseProductDetailActivity baseProductDetailActivity = (BaseProductDetailActivity) target;
                    baseProductDetailActivity.getClass();
                    Class activityClass = AppUtils.getActivityClass("basket", false);
                    baseProductDetailActivity.startActivity(new Intent(baseProductDetailActivity.getActivityContext(), activityClass));
                    return;
                }
                return;
            case 6:
                CommonLoginActivity commonLoginActivity = (CommonLoginActivity) target;
                // On success, the chat list opens if the application knows at least one chat room.
                // With none, the message screen opens in main mode and carries productId only when
                // it is non-empty. Failure also opens the message screen in main mode, but never
                // with productId. Every path hides the spinner and finishes the login screen.
                if (flag) {
                    commonLoginActivity.getClass();
                    if (BelritoApplication.instance.getChatRooms().size() > 0) {
                        commonLoginActivity.progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(commonLoginActivity, ChatListScreen.class);
                        commonLoginActivity.startActivity(intent);
                        commonLoginActivity.finish();
                        return;
                    }
                    commonLoginActivity.progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(commonLoginActivity, MessageScreenActivity.class);
                    intent.putExtra("type", "main");
                    if (!TextUtils.isEmpty(commonLoginActivity.productId)) {
                        intent.putExtra("productId", commonLoginActivity.productId);
                    }
                    commonLoginActivity.startActivity(intent);
                    commonLoginActivity.finish();
                    return;
                }
                commonLoginActivity.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(commonLoginActivity, MessageScreenActivity.class);
                intent.putExtra("type", "main");
                commonLoginActivity.startActivity(intent);
                commonLoginActivity.finish();
                return;
            case 7:
                CommonSearchFilterActivity commonSearchFilterActivity = (CommonSearchFilterActivity) target;
                // On success the filters stored in the default Realm are appended to the
                // activity's existing list. The whole list is then sorted with an IntComparator of
                // kind 20.
                if (flag) {
                    ArrayList filters = commonSearchFilterActivity.filters;
                    filters.addAll(RealmLists.toList(Realm.getDefaultInstance()));
                    Collections.sort(filters, new IntComparator(20));
                } else {
                    commonSearchFilterActivity.getClass();
                }
                // A FilterChangedEvent is posted for both outcomes, after any loading.
                v7.d.b().e(new FilterChangedEvent());
                return;
            case 8:
                CommonSignUpActivity commonSignUpActivity = (CommonSignUpActivity) target;
                // The spinner is hidden before the outcome is checked. Success returns RESULT_OK
                // to the calling activity and closes the screen.
                commonSignUpActivity.progressBar.setVisibility(View.GONE);
                if (flag) {
                    // On failure the sign-up screen stays open with the spinner hidden.
                    commonSignUpActivity.setResult(Activity.RESULT_OK);
                    commonSignUpActivity.finish();
                    return;
                }
                return;
            case 9:
                DetailTabDescriptionActivity detailTabDescriptionActivity = (DetailTabDescriptionActivity) target;
                // This works like kind 5 for the description screen, except that its progress view
                // is hidden first for both outcomes.
                detailTabDescriptionActivity.getProgressView().setVisibility(View.GONE);
                if (flag) {
                    Class activityClass = AppUtils.getActivityClass("basket", false);
                    detailTabDescriptionActivity.startActivity(new Intent(detailTabDescriptionActivity.getActivityContext(), activityClass));
                    return;
                }
                return;
            case 10:
                if (flag) {
                    Object[] results = (Object[]) target;
                    // Here the target is an array of results, not a screen. A JSONObject first
                    // element is posted as jsonResult on a SearchEvent. Otherwise, if the array is
                    // non-empty and shopifyFilter is enabled, the first element is read as a y4.h
                    // and the entry looked up under predictiveSearch is posted. A null or empty
                    // array posts nothing.
                    if (results == null || results.length <= 0 || !(results[0] instanceof JSONObject)) {
                        if (results != null && results.length > 0 && AppConfig.isFeatureEnabled("shopifyFilter")) {
                            v7.d eventBus = v7.d.b();
                            final SearchEvent searchEvent = new SearchEvent();
                            searchEvent.predictiveSearch = (PredictiveSearchResult) ((y4.h) results[0]).a.a.get("predictiveSearch");
                            eventBus.e(searchEvent);
                            return;
                        }
                        return;
                    }
                    v7.d eventBus = v7.d.b();
                    final SearchEvent searchEvent = new SearchEvent();
                    searchEvent.jsonResult = (JSONObject) results[0];
                    eventBus.e(searchEvent);
                    return;
                }
                return;
            case 11:
                // The application is marked logged in before the callback hears the result, so the
                // callback already sees the new state, and failure leaves the field unchanged.
                if (flag) {
                    BelritoApplication.instance.loggedIn = true;
                }
                ((BooleanCallback) target).onComplete(flag);
                return;
            case 12:
                ResultCallback resultCallback = (ResultCallback) target;
                // Kind 12 reports the flag to the callback with an empty result array.
                if (flag) {
                    resultCallback.onResult(new Object[0], true);
                    return;
                } else {
                    resultCallback.onResult(new Object[0], false);
                    return;
                }
            case 13:
                ToggleController toggleController = (ToggleController) target;
                // Kind 13 passes the flag straight to the controller's onFinished.
                if (flag) {
                    toggleController.onFinished(true);
                    return;
                } else {
                    toggleController.onFinished(false);
                    return;
                }
            case 14:
                // Kind 14 hands the dialog and the flag to a static method on CheckoutDialog.
                CheckoutDialog.d((CheckoutDialog) target, flag);
                return;
            // Kind 15 forwards the flag to a controller like kind 1 does, but reaches it through a
            // ControllerHolder.
            case 15:
                ((ControllerHolder) target).controller.onResult(flag);
                return;
            case 16:
                // The flag is always stored, but the handler is touched only while field a is
                // true. Then every pending callback and message on it is cleared. Only when the
                // stored flag is true is f posted again with a 300000 ms delay (five minutes). So
                // false stops the timer and true restarts it from zero.
                f1.l_2 delayedCallback = (f1.l_2) ((T.b) target).b;
                delayedCallback.b = flag;
                if (delayedCallback.a) {
                    ((Handler) delayedCallback.e).removeCallbacksAndMessages(null);
                    if (delayedCallback.b) {
                        ((Handler) delayedCallback.e).postDelayed((Runnable) delayedCallback.f, 300000L);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind not listed above treats the target as w and reaches the player through
                // b.a.
                w playbackBinder = (w) target;
                playbackBinder.getClass();
                B_2 player = playbackBinder.b.a;
                // Listeners are notified with event 23 only when the value actually changes, so a
                // repeated value sends nothing. BoolCallback kind 3 calls u(flag) on each listener.
                if (player.f0 != flag) {
                    player.f0 = flag;
                    player.m.e(23, new BoolCallback(3, flag));
                    return;
                }
                return;
        }
    }

    public BoolTask(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
