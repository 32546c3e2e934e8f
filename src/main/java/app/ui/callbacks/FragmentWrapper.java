/*
 * Carries a fragment to code that runs later, so that code can find the page to use.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

/**
 * Wraps the page that a deferred alert is shown over.
 */
public final class FragmentWrapper {
    public final Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }
}
