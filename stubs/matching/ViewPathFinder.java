// Stand-in for the analytics SDK's codeless view finder: walks the view tree along a binding's
// path and returns the views it leads to (with, once the path is used up, all their visible
// descendants).
package matching;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import bindings.EventBinding;

import java.util.ArrayList;
import java.util.List;

/** Finds views by path. */
public final class ViewPathFinder {
    private ViewPathFinder() {
    }

    /**
     * The views that path leads to from view, which stands at step level as child number index of
     * its parent (-1 for the start). mapKey names the start; each match's key adds ".index" per
     * step.
     */
    public static List<MatchedView> findViewByPath(View view, List<EventBinding.PathComponent> path, int level,
            int index, String mapKey) {
        String currentKey = mapKey + "." + index;
        List<MatchedView> result = new ArrayList<>();
        if (view == null) {
            return result;
        }
        if (level >= path.size()) {
            result.add(new MatchedView(view, currentKey));
        } else {
            EventBinding.PathComponent step = path.get(level);
            if ("..".equals(step.className)) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    List<View> children = visibleChildren((ViewGroup) parent);
                    for (int i = 0; i < children.size(); i++) {
                        result.addAll(findViewByPath(children.get(i), path, level + 1, i, currentKey));
                    }
                }
                return result;
            }
            if (".".equals(step.className)) {
                result.add(new MatchedView(view, currentKey));
                return result;
            }
            if (!matches(view, step, index)) {
                return result;
            }
            if (level == path.size() - 1) {
                result.add(new MatchedView(view, currentKey));
            }
        }
        if (view instanceof ViewGroup) {
            List<View> children = visibleChildren((ViewGroup) view);
            for (int i = 0; i < children.size(); i++) {
                result.addAll(findViewByPath(children.get(i), path, level + 1, i, currentKey));
            }
        }
        return result;
    }

    /**
     * Checks only the step's index, class name and id; the analytics SDK's matcher also compares
     * the step's text, tag, description and hint when its match flags ask for them.
     */
    private static boolean matches(View view, EventBinding.PathComponent step, int index) {
        if (step.index != -1 && step.index != index) {
            return false;
        }
        Class<?> viewClass = view.getClass();
        if (!step.className.equals(viewClass.getCanonicalName()) && !step.className.equals(viewClass.getSimpleName())) {
            return false;
        }
        return step.id == -1 || step.id == view.getId();
    }

    private static List<View> visibleChildren(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                children.add(child);
            }
        }
        return children;
    }

    /** A view the path led to, and its key. */
    public static final class MatchedView {
        private final View view;
        public final String viewMapKey;

        MatchedView(View view, String viewMapKey) {
            this.view = view;
            this.viewMapKey = viewMapKey;
        }

        public View getView() {
            return view;
        }
    }
}
