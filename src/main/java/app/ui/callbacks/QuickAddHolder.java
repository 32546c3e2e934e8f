/*
 * Carries a quick-add sheet to a task posted for later, which reads the sheet through this field.
 */
package app.ui.callbacks;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

/**
 * Holds the quick-add sheet a posted highlight works on.
 */
public final class QuickAddHolder {
    public final QuickAddToCartBottomSheetFragment fragment;

    public QuickAddHolder(QuickAddToCartBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}
