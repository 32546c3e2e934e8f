// Stand-in for the analytics SDK's view-text reader: the text a view shows, or its value for
// inputs that show none (a switch as "1"/"0", a spinner's selected item, a rating, a chosen radio
// button's text, a date or a time).
package bindings;

import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Locale;

/** Reads a view's text. */
public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    /** The view's text or value, "" when it has none. */
    public static String getTextOfView(View view) {
        Object text = null;
        if (view instanceof Switch) {
            text = ((Switch) view).isChecked() ? "1" : "0";
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            if (spinner.getCount() > 0) {
                text = spinner.getSelectedItem();
            }
        } else if (view instanceof DatePicker) {
            DatePicker picker = (DatePicker) view;
            text = String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        } else if (view instanceof TimePicker) {
            TimePicker picker = (TimePicker) view;
            text = String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute());
        } else if (view instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) view;
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked instanceof RadioButton) {
                text = ((RadioButton) checked).getText();
            }
        } else if (view instanceof RatingBar) {
            text = ((RatingBar) view).getRating();
        }
        return text == null ? "" : text.toString();
    }
}
