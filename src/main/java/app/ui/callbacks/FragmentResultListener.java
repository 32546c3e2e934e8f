/*
 * Takes the result of a list request for a BaseListFragment and hands it to the UI thread as
 * ResultRunnable mode 0. It passes the loading view, the call's success, the results, and the
 * constructor's boolean, which becomes that runnable's clear-first flag. If the fragment has no
 * activity, the result is dropped.
 */
package app.ui.callbacks;

import android.view.View;

import com.belrito.base.fragment.BaseListFragment;

public final class FragmentResultListener implements com.belrito.base.service.ResultCallback {
    public final BaseListFragment fragment;
    public final View view;
    public final boolean success;

    public FragmentResultListener(BaseListFragment fragment, View view, boolean success) {
        this.fragment = fragment;
        this.view = view;
        this.success = success;
    }

    @Override // com.belrito.base.service.ResultCallback
    public final void onResult(Object[] results, boolean success) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ResultRunnable(this, this.view, success, results, this.success));
        }
    }
}
