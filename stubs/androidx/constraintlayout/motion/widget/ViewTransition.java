// Stand-in for ConstraintLayout 2.1's ViewTransition: keeps the views it was applied to.
package androidx.constraintlayout.motion.widget;

import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A view transition; a() records the views it runs on. */
public class ViewTransition {
    public final List<View> applied = new ArrayList<>();

    public static void a(ViewTransition transition, View[] views) {
        transition.applied.addAll(Arrays.asList(views));
    }
}
