/*
 * Routes clicks from many screens through one listener: the integer type given at construction
 * picks a branch in onClick, and that branch casts target to the class it expects. Most branches
 * close or go back from the target screen. Others open a product list, the filters screen or the
 * language-and-currency screen, show a logout confirmation, or change the player's track
 * selection. The caller must pair each type with a target of the matching class, or the cast
 * throws ClassCastException when the view is clicked. The listener keeps no state of its own;
 * branches write only to their targets or to shared preferences.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.LogoutClickListener
import com.google.android.exoplayer2.ui.A_2
import com.google.android.exoplayer2.ui.F_2
import com.google.android.exoplayer2.ui.I_2
import com.google.android.exoplayer2.ui.S_2
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belrito.BelritoApplication
import com.belrito.base.activity.CaptureActivityPortrait
import com.belrito.base.activity.CommonBlogActivity
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonCreateOrderActivity
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.CommonLoyaltyActivity
import com.belrito.base.activity.CommonMultiStoreListActivity
import com.belrito.base.activity.CommonOrderDetailActivity
import com.belrito.base.activity.CommonOrderListActivity
import com.belrito.base.activity.CommonOrderTrackInfoActivity
import com.belrito.base.activity.CommonPolicyInfoActivity
import com.belrito.base.activity.CommonProfileDetailActivity
import com.belrito.base.activity.CommonShowPhotoActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.chat.ChatListScreen
import com.belrito.base.adapter.CommonBasketAdapter
import com.belrito.base.adapter.CommonGroupMenuAdapter
import com.belrito.base.adapter.SellingPlanGroupAdapter
import com.belrito.base.fragment.AllCollectionType2Fragment
import com.belrito.base.fragment.AllCollectionType2SubFragment
import com.belrito.base.fragment.AllCollectionType3Fragment
import com.belrito.base.fragment.AllCollectionType4Fragment
import com.belrito.base.fragment.BaseListFragment
import com.belrito.base.fragment.CommonProfileFragment
import com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment
import com.belrito.base.fragment.VariantType2InfoBottomSheetFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.util.AlertDialogBuilder
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ItemType
import data.MenuStore
import java.io.Serializable
import java.util.Locale
import playerbase.BasePlayerController
import com.belrito.R.string as ResourceIds
import trackselection.TrackParametersBuilder

// Shared click listener; [type] selects the action performed on [target].
class ViewClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * The clicked view is ignored except in branch 16, which passes it on, so a null view is
     * harmless elsewhere.
     */
    override fun onClick(view: View?) {
        // Any type outside 0–28, negatives included, falls to the else branch and is treated as a
        // CommonShowPhotoActivity target.
        when (type) {
            0 -> {
                (target as ChatListScreen).onBackPressed()
            }
            1 -> {
                ((target as CommonBasketAdapter).context as BelritoBaseActivity).onBackPressed()
            }
            // The result comes back to the adapter's activity under request code 900, not to the
            // adapter itself.
            2 -> {
                val adapter = target as CommonGroupMenuAdapter
                val intent = Intent(adapter.activity, CommonChooseLanguageAndCurrencyActivity::class.java)
                adapter.activity.startActivityForResult(intent, 900)
            }
            // Unlike branches 4–6, this one never passes a category id; it opens the list with
            // only the fixed "TYPE1" and product-type arguments.
            3 -> {
                AppUtils.openProductList(
                    (target as AllCollectionType2Fragment).getHostActivity(),
                    "TYPE1",
                    null,
                    null,
                    null,
                    null,
                    ItemType.PRODUCT.toString()
                )
            }
            // The category id is null when collectionId is null or MenuStore has no item for it.
            // For example, an id with no menu entry fails the second check and sends null. The
            // lookup runs twice when it succeeds. Branches 5 and 6 do the same for their own
            // fragment types.
            4 -> {
                val fragment = target as AllCollectionType2SubFragment
                AppUtils.openProductList(
                    fragment.getHostActivity(),
                    "TYPE1",
                    null,
                    if (fragment.collectionId != null && MenuStore.findMenuItemById(fragment.collectionId) != null) MenuStore.findMenuItemById(fragment.collectionId).getCategoryId() else null,
                    null,
                    null,
                    ItemType.PRODUCT.toString()
                )
            }
            5 -> {
                val fragment = target as AllCollectionType3Fragment
                AppUtils.openProductList(
                    fragment.getHostActivity(),
                    "TYPE1",
                    null,
                    if (fragment.collectionId != null && MenuStore.findMenuItemById(fragment.collectionId) != null) MenuStore.findMenuItemById(fragment.collectionId).getCategoryId() else null,
                    null,
                    null,
                    ItemType.PRODUCT.toString()
                )
            }
            6 -> {
                val fragment = target as AllCollectionType4Fragment
                AppUtils.openProductList(
                    fragment.getHostActivity(),
                    "TYPE1",
                    null,
                    if (fragment.collectionId != null && MenuStore.findMenuItemById(fragment.collectionId) != null) MenuStore.findMenuItemById(fragment.collectionId).getCategoryId() else null,
                    null,
                    null,
                    ItemType.PRODUCT.toString()
                )
            }
            // Builds the filters intent from the fragment's current state. The fragment starts it,
            // so the result arrives in the fragment's onActivityResult under request code 100.
            7 -> {
                val fragment = target as BaseListFragment
                val intent = Intent(fragment.context, CommonFiltersActivity::class.java)
                val shopifyFilterList = fragment.shopifyFilterList
                if (shopifyFilterList != null) {
                    // The list is cast to Serializable, so at run time it must actually implement
                    // it.
                    intent.putExtra("allShopifyFilterList", shopifyFilterList as Serializable)
                }
                if (AppConfig.isIntegrationEnabled("shopifyFilter")) {
                    // The maximum value is only calculated the first time the filters are opened.
                    if (fragment.shouldCalculateMaxValue) {
                        fragment.maxValue = AppUtils.findMaxValue(fragment.shopifyFilterList)
                    }
                    // The flag is cleared even when no maximum was computed, so later opens reuse
                    // whatever fragment.maxValue already holds, null included.
                    fragment.shouldCalculateMaxValue = false
                    val maxValue = fragment.maxValue
                    // A null, zero or negative maximum is not sent, so the filters screen gets no
                    // "maxValue" extra at all.
                    if (maxValue != null && maxValue > 0.0f) {
                        intent.putExtra("maxValue", fragment.maxValue as Serializable)
                    }
                }
                // TextUtils.isEmpty is true for both null and "", so either case skips the extra.
                if (!TextUtils.isEmpty(fragment.categoryId)) {
                    intent.putExtra("categoryId", fragment.categoryId)
                }
                if (!TextUtils.isEmpty(fragment.categoryName)) {
                    intent.putExtra("categoryName", fragment.categoryName)
                }
                val selectedFilterList = fragment.selectedFilterList
                if (selectedFilterList != null) {
                    intent.putExtra("selectedFilterList", selectedFilterList)
                }
                val selectedSortKey = fragment.selectedSortKey
                if (selectedSortKey != null) {
                    intent.putExtra("selectedSortKey", selectedSortKey)
                }
                // apply() saves in the background, and the response is stored as its toString()
                // text; the filters screen must read it back from preferences, not from the
                // intent.
                if (AppConfig.isStoredResponseEnabled() && fragment.responseObject != null) {
                    BelritoApplication.instance.preferences.edit()
                        .putString("responseObject", fragment.responseObject.toString()).apply()
                }
                // This second "categoryId" put replaces the raw id added above, so the started
                // activity receives only the converted value.
                if (!TextUtils.isEmpty(fragment.categoryId)) {
                    intent.putExtra("categoryId", AppUtils.convertCategoryId(fragment.categoryId))
                }
                fragment.startActivityForResult(intent, 100)
            }
            // Confirming the dialog runs LogoutClickListener(fragment, 0). Both button labels are
            // upper-cased with the device's default locale.
            8 -> {
                val fragment = target as CommonProfileFragment
                AlertDialogBuilder(fragment.getHostActivity()).showConfirmDialog(
                    BelritoApplication.instance.resources.getString(
                        ResourceIds.alert_title_logout
                    ), BelritoApplication.instance.resources.getString(ResourceIds.logout_alert_message), LogoutClickListener(
                        fragment,
                        0
                    ), BelritoApplication.instance.resources.getString(ResourceIds.alert_title_logout)
                        .uppercase(Locale.getDefault()), BelritoApplication.instance.resources.getString(ResourceIds.button_title_cancel)
                        .uppercase(Locale.getDefault())
                )
            }
            9 -> {
                (target as ProductSubscriptionBottomSheetFragment).dismiss()
            }
            // The adapter's selected plan is cleared before addToCart runs, so addToCart sees a
            // null selection.
            10 -> {
                val recyclerView = target as RecyclerView
                (recyclerView.adapter as SellingPlanGroupAdapter).selectedSellingPlan = null
                (recyclerView.adapter as SellingPlanGroupAdapter).addToCart()
            }
            11 -> {
                (target as VariantType2InfoBottomSheetFragment).dismiss()
            }
            12 -> {
                StyledPlayerControlView.a(target as StyledPlayerControlView)
            }
            // Nothing happens, and the dialog stays open, when the player is null or command 29 is
            // not available. Otherwise overrides of type 1 are cleared, that type is enabled, the
            // new parameters are applied, the auto-selection label is written to index 1 of c.f.b,
            // and c.k is dismissed.
            13 -> {
                val audioTrackList = target as A_2
                val player = audioTrackList.c.m0
                if (player != null && (player as BasePlayerController).isCommandAvailable(29)) {
                    val selectionParameters = audioTrackList.c.m0.getTrackParameters()
                    val builder = TrackParametersBuilder(selectionParameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    audioTrackList.c.m0.setTrackParameters(builder.build())
                    audioTrackList.c.f.b[1] =
                        audioTrackList.c.resources.getString(com.belrito.R.string.exo_track_selection_auto)
                    audioTrackList.c.k.dismiss()
                }
            }
            // adapterPosition picks the action. Rows 0 and 1 call d.e with d.g or d.i and the same
            // button; any other position, including RecyclerView.NO_POSITION (-1) when the row is
            // detached, dismisses d.k instead.
            14 -> {
                val settingsRow = target as F_2
                val position: Int = settingsRow.adapterPosition
                val settingsButton = settingsRow.d.C
                if (position == 0) {
                    settingsRow.d.e(settingsRow.d.g, settingsButton)
                } else if (position == 1) {
                    settingsRow.d.e(settingsRow.d.i, settingsButton)
                } else {
                    settingsRow.d.k.dismiss()
                }
            }
            // This uses the same player and command check as branch 13, but clears overrides of
            // type 3 and disables text tracks. No label is updated before the dismiss.
            15 -> {
                val textTrackList = target as I_2
                val player = textTrackList.c.m0
                if (player != null && (player as BasePlayerController).isCommandAvailable(29)) {
                    val builder = TrackParametersBuilder(textTrackList.c.m0.getTrackParameters())
                    builder.clearOverridesOfType(3)
                    builder.disableTextTracks()
                    textTrackList.c.m0.setTrackParameters(builder.build())
                    textTrackList.c.k.dismiss()
                }
            }
            16 -> {
                // This is the only branch that forwards the clicked view.
                S_2.a(target as S_2, view)
            }
            17 -> {
                (target as CaptureActivityPortrait).onBackPressed()
            }
            18 -> {
                (target as CommonBlogActivity).onBackPressed()
            }
            19 -> {
                (target as CommonCategoryActivity).onBackPressed()
            }
            // finish() closes the screen directly and skips the activity's back-press handling;
            // branches 26 and 27 do the same.
            20 -> {
                (target as CommonCreateOrderActivity).finish()
            }
            21 -> {
                (target as CommonFiltersActivity).onBackPressed()
            }
            22 -> {
                (target as CommonLoyaltyActivity).onBackPressed()
            }
            23 -> {
                // commit() writes synchronously and returns whether it succeeded. Only a
                // successful write sets RESULT_OK and closes the screen; on failure the
                // activity stays open with no result.
                if (BelritoApplication.instance.preferences.edit().putString(
                        "multiStoreSelectedStore",
                        (target as CommonMultiStoreListActivity).selectedStore.id
                    ).commit()
                ) {
                    // target is a val, so the successful cast inside the condition smart-casts it
                    // here; no second cast is needed.
                    target.setResult(Activity.RESULT_OK)
                    target.finish()
                }
            }
            24 -> {
                (target as CommonOrderDetailActivity).onBackPressed()
            }
            25 -> {
                (target as CommonOrderListActivity).onBackPressed()
            }
            26 -> {
                (target as CommonOrderTrackInfoActivity).finish()
            }
            27 -> {
                (target as CommonPolicyInfoActivity).finish()
            }
            28 -> {
                (target as CommonProfileDetailActivity).onBackPressed()
            }
            else -> {
                (target as CommonShowPhotoActivity).onBackPressed()
            }
        }
    }

}
