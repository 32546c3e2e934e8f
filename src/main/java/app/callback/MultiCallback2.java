/*
 * Implements three callback interfaces on one object whose four fields are read differently on
 * each path. a(Bitmap) forwards owner, label, detail and the flag to fn.a. The boolean onResult
 * expects the first constructor's ActivityHolder, sort key and category id, and moves the result
 * onto that activity's UI thread. The list onResult expects a BaseListFragment owner, a
 * ListDataHolder label and a View detail, and posts the page update to the main looper.
 */
package app.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.util.ActivityHolder;
import com.belrito.base.util.BooleanCallback;
import com.belrito.base.util.ListDataHolder;
import com.belrito.base.util.ResultListener;
import com.uxcam.internals.ej;
import com.uxcam.internals.fn;

import java.util.AbstractList;
import java.util.List;

import app.ui.callbacks.ListUpdateTask;
import app.ui.callbacks.ResultRunnable;

public final class MultiCallback2 implements ej, ResultListener, BooleanCallback {
    public final Object owner;
    public final boolean flag;
    public final Object label;
    public final Object detail;

    @Override
    public void a(Bitmap bitmap) {
        fn.a((fn) this.owner, (Activity) this.label, (ej) this.detail, this.flag, bitmap);
    }

    public MultiCallback2(ActivityHolder activityHolder, boolean reverse, String sortKey, String categoryId) {
        this.owner = activityHolder;
        this.flag = reverse;
        this.label = sortKey;
        this.detail = categoryId;
    }

    @Override
    public void onResult(boolean success) {
        final ActivityHolder activityHolder = (ActivityHolder) this.owner;
        activityHolder.getClass();
        // runOnUiThread runs the ResultRunnable at once when called on the UI thread and queues it
        // otherwise.
        activityHolder.activity.runOnUiThread(new ResultRunnable(activityHolder, success, this.flag, (String) this.label, (String) this.detail));
    }

    public MultiCallback2(boolean flag, Object owner, Object label, Object detail) {
        this.owner = owner;
        this.label = label;
        this.detail = detail;
        this.flag = flag;
    }

    @Override
    public void onResult(final AbstractList items, final String cursor, final Boolean hasNextPage, final List filters, final int index) {
        final BaseListFragment baseListFragment = (BaseListFragment) this.owner;
        baseListFragment.getClass();
        // A new main-looper Handler is made on each call. The update is always posted, so even on
        // the main thread it runs after the current message.
        new Handler(Looper.getMainLooper()).post(new ListUpdateTask(baseListFragment, (ListDataHolder) this.label, items, hasNextPage, (View) this.detail, this.flag, cursor));
    }
}
