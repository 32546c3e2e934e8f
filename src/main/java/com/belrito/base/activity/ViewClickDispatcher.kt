/*
 * Routes clicks from several screens to one action chosen by an integer kind: back handling for
 * one of four activities, a click on a list's first row, opening a product detail page, posting an
 * event, or cancelling a task. The target is cast to the type that its kind expects, so the target
 * and kind must be given as a matching pair.
 */
package com.belrito.base.activity

import android.view.View
import android.widget.ListView
import com.belrito.base.util.AppUtils
import com.belrito.theme3.adapter.Theme3ItemListAdapter
import org.greenrobot.eventbus.EventBus
import events.EventPayload
import events.EventPayloadSource
import tasks.CancelableTask

// Click listener shared by several screens; kind selects what a click on target does.
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch returns after its action. Any kind other than 0 to 6 falls through to cancel
        // the target as a CancelableTask, and a target of the wrong type for its kind throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                (this.target as CustomizeProductDetailActivity).onBackPressed()
                return
            }
            1 -> {
                (this.target as ExternalVideoActivity).onBackPressed()
                return
            }
            2 -> {
                (this.target as SizeGuideActivity).onBackPressed()
                return
            }
            3 -> {
                (this.target as Theme2ShowPhotoActivity).onBackPressed()
                return
            }
            4 -> {
                // Simulates a click on the first row of the list
                val listView: ListView = this.target as ListView
                // The row view passed here is built fresh by the adapter, not taken from the
                // screen.
                listView.performItemClick(listView.adapter.getView(0, null, null), 0, listView.adapter.getItemId(0))
                return
            }
            5 -> {
                val holder: Theme3ItemListAdapter.ItemListHolder = this.target as Theme3ItemListAdapter.ItemListHolder
                AppUtils.openProductDetail(
                    holder.adapter.context,
                    holder.product,
                    holder.getAdapterPosition(),
                    arrayOf(""),
                    "itemList"
                )
                return
            }
            6 -> {
                // this@ViewClickDispatcher is needed because inside apply, this refers to the new
                // EventPayload.
                EventBus.getDefault().post(EventPayload().apply { value = (this@ViewClickDispatcher.target as EventPayloadSource).value })
                return
            }
        }
        (this.target as CancelableTask).cancel()
    }
}
