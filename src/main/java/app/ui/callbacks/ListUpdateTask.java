/*
 * Provides one Runnable class for two unrelated jobs, chosen by the mode each constructor sets.
 * Mode 0 adds a loaded page to a BaseListFragment's adapter, clearing the list first if asked, and
 * records the next-page flag and the cursor. Mode 1 passes its stored database, the two WorkSpecs,
 * the list, the id, the tag set and the flag to WorkerUpdater.c. The shared fields hold different
 * types in each mode, so run casts them back as the matching constructor stored them.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.model.WorkSpec;

import com.belrito.base.fragment.BaseListFragment;
import com.belrito.theme3.fragment.Theme3CategoryFragment;

import java.util.AbstractList;
import java.util.List;
import java.util.Set;

public final class ListUpdateTask implements Runnable {
    public final int mode;
    public final String query;
    public final boolean flag;
    public final Object extra;
    public final Object target;
    public final Object source;
    public final Object value;
    public final List items;

    public ListUpdateTask(BaseListFragment baseListFragment, com.belrito.base.util.ListDataHolder listDataHolder, AbstractList items, Boolean hasNextPage, View view, boolean clearFirst, String cursor) {
        this.mode = 0;
        this.target = baseListFragment;
        this.source = listDataHolder;
        this.items = items;
        this.value = hasNextPage;
        this.extra = view;
        this.flag = clearFirst;
        this.query = cursor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            default:
                WorkerUpdater.c((WorkDatabase) this.target, (WorkSpec) this.source, (WorkSpec) this.value, this.items, this.query, (Set) this.extra, this.flag);
                return;
            case 0:
                Boolean hasNextPage = (Boolean) this.value;
                View view = (View) this.extra;
                String cursor = this.query;
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                com.belrito.base.util.ListDataHolder listDataHolder = (com.belrito.base.util.ListDataHolder) this.source;
                // The sort control is enabled again even when no page arrived. The holder is cast
                // to SortEnableCallback and its fragment to Theme3CategoryFragment, and this
                // happens outside the try, so another type would throw here.
                if (listDataHolder != null) {
                    ((Theme3CategoryFragment) ((listeners.SortEnableCallback) listDataHolder).fragment).sortView.setSortEnable(true);
                }
                // A null page stops here, so hasNextPage, the loading view and the cursor stay as
                // they were.
                if (this.items == null) {
                    return;
                }
                try {
                    baseListFragment.hasNextPage = hasNextPage;
                    view.setVisibility(View.GONE);
                    // On a refresh the old rows are removed and the list is scrolled to the top
                    // before the new page is added, so the new rows start at position 0.
                    if (this.flag) {
                        baseListFragment.adapter.items.clear();
                        baseListFragment.adapter.notifyDataSetChanged();
                        baseListFragment.recyclerView.scrollToPosition(0);
                    }
                    baseListFragment.adapter.items.addAll(this.items);
                    baseListFragment.adapter.notifyDataSetChanged();
                    baseListFragment.cursor = cursor;
                    // The page number follows the cursor only when the cursor is all digits: a
                    // cursor of "3" sets page to 3, while a non-numeric cursor leaves page
                    // unchanged. An exception from here goes to the catch below, after the rows
                    // were already added.
                    if (TextUtils.isDigitsOnly(baseListFragment.cursor)) {
                        baseListFragment.page = Integer.parseInt(baseListFragment.cursor);
                    }
                    baseListFragment.adapter.notifyDataSetChanged();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    public ListUpdateTask(WorkDatabase workDatabase, WorkSpec oldSpec, WorkSpec newSpec, List schedulers, String workSpecId, Set tags, boolean isEnqueued) {
        this.mode = 1;
        this.target = workDatabase;
        this.source = oldSpec;
        this.value = newSpec;
        this.items = schedulers;
        this.query = workSpecId;
        this.extra = tags;
        this.flag = isEnqueued;
    }
}
