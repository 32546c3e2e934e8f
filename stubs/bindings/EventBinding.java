// Stand-in for the analytics SDK's codeless event binding: the parameters an event takes, each a
// fixed value or the text of the view found by a path.
package bindings;

import java.util.List;

/** A codeless event's parameters. */
public final class EventBinding {
    public final List<Parameter> parameters;

    public EventBinding(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * A parameter: its name, and a fixed value or a path to the view whose text is the value. A
     * "relative" path starts at the view the event fired on, any other at the root view.
     */
    public static final class Parameter {
        public final String name;
        public final String value;
        public final List<PathComponent> path;
        public final String pathType;

        public Parameter(String name, String value, List<PathComponent> path, String pathType) {
            this.name = name;
            this.value = value;
            this.path = path;
            this.pathType = pathType;
        }
    }

    /**
     * One step of a view path: a view class (simple or full name; ".." steps to the parent, "."
     * stays), with an optional child index and view id (-1 for any).
     */
    public static final class PathComponent {
        public final String className;
        public final int index;
        public final int id;

        public PathComponent(String className, int index, int id) {
            this.className = className;
            this.index = index;
            this.id = id;
        }
    }
}
