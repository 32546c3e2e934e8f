/*
 * Shows the items of one showcase as pages of a ViewPager2, keeping only items whose own showcase
 * exists and passes the date-range check. onCreateView reads the showcase id and starting tab from
 * the arguments, loads the showcase from the default Realm and filters showcaseItems, then posts
 * delayed work on the main looper. The current page is stored in lastPosition on pause and set
 * back with a short delay after view state is restored.
 */
package com.belrito.base.fragment

import com.belrito.R.id as Id
import com.belrito.R.layout as Layout
import app.dispatch.TaskRunner
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.belrito.base.model.ShowcaseItem
import com.belrito.base.util.AppUtils
import support.AppUtils as SupportAppUtils
import io.realm.Realm
import io.realm.RealmList

class GroupShowcaseFragment : BaseFragment() {
    lateinit var groupVp: ViewPager2
    lateinit var showcaseId: String
    /**
     * Holds the filtered items. It is cleared on every onCreateView so a recreated view does not
     * append to the previous list.
     */
    val showcaseItems = RealmList<ShowcaseItem>()
    /**
     * When arguments is null, this becomes null and the showcaseTabIndex!! check below throws.
     */
    var showcaseTabIndex: Int? = 0

    var lastPosition = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(Layout.fragment_group_showcase, container, false)

        groupVp = view.findViewById(Id.viewPager)

        groupVp.offscreenPageLimit = 5
        // With saving off, the pager does not restore its own page; onPause and
        // onViewStateRestored do that through lastPosition.
        groupVp.isSaveEnabled = false
        groupVp.isNestedScrollingEnabled = true

        // If the arguments or the key are missing, the id is empty.
        showcaseId = arguments?.getString("showcaseId", "") ?: ""

        showcaseTabIndex = arguments?.getInt("showcaseTabIndex", 0)
        showcaseItems.clear()


        val realm = Realm.getDefaultInstance()
        val showcase = SupportAppUtils.getShowcaseById(realm, showcaseId)
        // The !! throws if the showcase returns a null item list.
        showcaseItems.addAll(showcase.getItems()!!)



        // Items whose showcase is missing or not currently active are dropped
        val listItemsToRemove = RealmList<ShowcaseItem>()
        // Example: an item with id "a" is kept only when a showcase "a" is found and isInDateRange
        // accepts its start and end dates. A missing showcase or a failed range check puts the
        // item in listItemsToRemove.
        for (item in showcase.getItems()!!) {
            val otherShowcase = SupportAppUtils.getShowcaseById(realm, item.getId())
            if (otherShowcase != null) {
                if (AppUtils.isInDateRange(
                        otherShowcase.getStartDate(),
                        otherShowcase.getEndDate()
                    )
                ) {
                    continue
                }
            }

            listItemsToRemove.add(item)
        }

        if (!listItemsToRemove.isEmpty()) {
            showcaseItems.removeAll(listItemsToRemove)
        }


        Handler(Looper.getMainLooper()).postDelayed(TaskRunner(20, this, view), 10)

        // Tab 0 is already the pager's first page, so only a positive index needs the delayed
        // jump, which runs 100 ms later instead of during view creation.
        if (showcaseTabIndex!! > 0) {
            groupVp.postDelayed(Runnable {
                groupVp.setCurrentItem(showcaseTabIndex!!, false)
            }, 100)
        }

        return view
    }

    override fun onDestroy() {
        // The adapter is cleared 100 ms later, after super.onDestroy has already run.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            groupVp.adapter = null
        }, 100)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        // The page is saved here because isSaveEnabled is false, and onViewStateRestored reapplies
        // it.
        lastPosition = groupVp.currentItem
        super.onPause()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            groupVp.setCurrentItem(lastPosition, false)
        }, 50)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("groupPosition", groupVp.currentItem)
    }

    override fun onStop() {
        super.onStop()
    }
}
