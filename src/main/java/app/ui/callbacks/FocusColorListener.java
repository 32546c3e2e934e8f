/*
 * Sets an edit-profile field back to its normal look when it gains focus: the label text becomes
 * base_gray_text_color and the background becomes color_27. Losing focus changes nothing, so these
 * colours stay until other code sets different ones.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.belrito.R;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.view.BelritoTextView;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final BelritoTextView label;
    public final FrameLayout background;
    public final CommonEditProfileFragment fragment;

    public FocusColorListener(CommonEditProfileFragment fragment, BelritoTextView label, FrameLayout background) {
        this.fragment = fragment;
        this.label = label;
        this.background = background;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.label.setTextColor(this.fragment.getResources().getColor(R.color.base_gray_text_color));
            this.background.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_27));
        }
    }
}
