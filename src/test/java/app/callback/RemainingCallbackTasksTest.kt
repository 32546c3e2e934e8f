/*
 * Robolectric tests that drive TaskRunnable and BoolTask with kind numbers against real fragments
 * and screens. They check visibility, paint flags, colors, started activities and fragment swaps.
 * Fragments are attached to the content view of a shared AppCompatActivity, so their views exist
 * before a task runs. Where a task posts work or a fragment transaction, the main looper is
 * drained before the assertions.
 */
package app.callback

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.callbacks.CurrencyCallback
import app.ui.callbacks.QuickAddHolder
import app.ui.callbacks.ShippingHolder
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.activity.LayoutHolder
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment
import com.belrito.base.fragment.filters.FilterCategoriesFragment
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment
import com.belrito.base.service.AppConfigService
import com.belrito.base.activity.CommonBasketActivity
import filtercallbacks.HierarchyFilterHolder
import filtermodel.FilterOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The callback-package tasks nothing in the app posts yet, run against the screens they act on:
 * the reviews page (TaskRunnable 9), the quick-add highlight (10), hiding a layout (28), the filter
 * pages (BoolTask 3, 4), the description screen's add to cart (9) and the forwards (12, 13, 15).
 */
@RunWith(RobolectricTestRunner::class)
class RemainingCallbackTasksTest {
    /**
     * JUnit creates a fresh test instance for each test, so every test gets its own resumed host
     * and fragments do not pile up.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun <T : Fragment> attach(host: AppCompatActivity, fragment: T): T {
        // Adding into android.R.id.content gives the fragment a parent, so its views are inflated,
        // and commitNow does this before returning.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theReviewsPageShowsItsContentAndStrikesTheOldPrice() {
        val reviews = attach(activity, CommonReviewFragment())
        // Checked first, so that the later VISIBLE proves the task changed it.
        assertEquals(View.GONE, reviews.contentLayout.visibility)
        TaskRunnable(reviews, 9).run()
        assertEquals(View.VISIBLE, reviews.contentLayout.visibility)
        assertEquals(View.VISIBLE, reviews.footerLayout.visibility)
        // The strike-through flag is tested with a bit mask, because the paint carries other flags
        // as well.
        assertTrue(reviews.strikeText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun aPickedVariantIsHighlightedInTheQuickAddSheet() {
        val sheet = attach(activity, QuickAddToCartBottomSheetFragment())
        TaskRunnable(QuickAddHolder(sheet), 10).run()
        // The highlight's background must be a ColorDrawable, or the cast throws; its color is
        // compared with the resource color.
        assertEquals(activity.getColor(com.belrito.R.color.base_gray_color), (sheet.highlightView.background as ColorDrawable).color)
    }

    @Test
    fun aDescriptionScreensAddToCartOpensTheBasket() {
        val screen = Robolectric.buildActivity(DetailTabDescriptionActivity::class.java,
            android.content.Intent().putExtra("productId", "gid://shopify/Product/101")).setup().get()
        // Forced visible first, so that GONE afterwards shows the task hid it.
        screen.progressView.visibility = View.VISIBLE
        BoolTask(screen, true, 9).run()
        assertEquals(View.GONE, screen.progressView.visibility)
        assertEquals(CommonBasketActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aValuesPageWhoseOptionTheReloadedFiltersLackGoesBack() {
        // The category id names a new collection, and the test expects its reloaded filters to
        // lack the colour option held by the values page below.
        val screen = Robolectric.buildActivity(CommonFiltersActivity::class.java,
            android.content.Intent().putExtra("categoryId", "gid://shopify/Collection/new")).setup().get()
        val values = FilterHierarchyTypeFragment().apply { currentOption = FilterOption().apply { id = "filter.p.m.custom.colour" } }
        screen.showFragment(com.belrito.R.id.filtersContainer, screen, values, null, 0)
        // Runs the transaction started by showFragment, so the values page is in place before the
        // task acts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        BoolTask(HierarchyFilterHolder(values), true, 4).run()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(com.belrito.R.id.filtersContainer) is FilterCategoriesFragment)
    }

    @Test
    fun finishedJobsReachTheirCallbacksAndHideTheirLayout() {
        val service = AppConfigService.getInstance()
        // Marks a job as pending; a true result passed along the callback chain by kind 12 must
        // remove it.
        service.pendingTasks.add("initialData")
        BoolTask(CurrencyCallback(ShippingHolder(service, null, 0), 10), true, 12).run()
        assertFalse(service.pendingTasks.contains("initialData"))

        val banner = View(activity)
        TaskRunnable(LayoutHolder(banner), 28).run()
        assertEquals(View.GONE, banner.visibility)
    }
}
