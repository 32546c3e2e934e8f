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

/**
 * Three callback interfaces share four fields. Only the callback matching the constructor used is
 * valid. a(Bitmap) expects fn, Activity and ej. onComplete expects ActivityHolder and two Strings.
 * onListLoaded expects BaseListFragment, ListDataHolder and View. Any other call throws
 * ClassCastException.
 */
public final class MultiCallback2 implements ej, ResultListener, BooleanCallback {
    public final Object owner;
    public final boolean flag;
    public final Object label;
    public final Object detail;

    @Override
    public void a(Bitmap bitmap) {
        fn.a((fn) this.owner, (Activity) this.label, (ej) this.detail, this.flag, bitmap);
    }

    public MultiCallback2(ActivityHolder activityHolder, boolean z, String str, String str2) {
        this.owner = activityHolder;
        this.flag = z;
        this.label = str;
        this.detail = str2;
    }

    @Override
    public void onResult(boolean z) {
        final ActivityHolder activityHolder = (ActivityHolder) this.owner;
        // getClass() throws NullPointerException here if the holder is null, before any UI work is
        // queued.
        activityHolder.getClass();
        // runOnUiThread runs the result at once when already on the UI thread, and queues it
        // otherwise.
        activityHolder.activity.runOnUiThread(new ResultRunnable(activityHolder, z, this.flag, (String) this.label, (String) this.detail));
    }

    public MultiCallback2(boolean z, Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.label = obj2;
        this.detail = obj3;
        this.flag = z;
    }

    @Override
    public void onResult(final AbstractList abstractList, final String str, final Boolean bool, final List list, final int i2) {
        final BaseListFragment baseListFragment = (BaseListFragment) this.owner;
        baseListFragment.getClass();
        // This always posts to the main looper, even from the main thread, so the list update runs
        // after the current message finishes.
        new Handler(Looper.getMainLooper()).post(new ListUpdateTask(baseListFragment, (ListDataHolder) this.label, abstractList, bool, (View) this.detail, this.flag, str));
    }
}
