// Stand-in for the analytics SDK's suggested-events click listener (ViewOnClickListener): the
// screen (activity name) whose button it watches.
package suggested;

/**
 * Watches a button's clicks for suggested events.
 */
public final class ClickPredictionListener {
    public final String activityName;

    public ClickPredictionListener(String activityName) {
        this.activityName = activityName;
    }
}
