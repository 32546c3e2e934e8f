/*
 * A TextView with font and spacing helpers that forward to the platform setters, so they behave
 * exactly like setTypeface and setLetterSpacing.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view: a TextView that takes the app's typefaces and letter spacing.
 */
public final class BelritoTextView extends TextView {

    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text in font (one of AppUtils' typefaces); context is the caller's. */
    public void setFont(Typeface font, Context context) {
        setTypeface(font);
    }

    /** The same as setFont, under the name the Kotlin screens call. */
    public void applyFont(Typeface font, Context context) {
        // applyFont and setFont end in the same setTypeface call, so a change to one changes both.
        setFont(font, context);
    }

    /** The letter spacing, in ems. */
    public void setSpacing(float spacing) {
        // setLetterSpacing takes ems, so 0.1 spaces the letters by a tenth of the text size.
        setLetterSpacing(spacing);
    }
}
