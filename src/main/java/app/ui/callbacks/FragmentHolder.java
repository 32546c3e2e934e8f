/*
 * Carries a fragment to code that runs later, so that code can find the page to use.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

/**
 * Holds the page that a deferred alert is shown over.
 */
public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
