// Stand-in for the analytics SDK's app-id key: the app that logged events are queued and sent
// for. Two keys for the same app id are equal.
package appevents;

import java.util.Objects;

/** The app id events are grouped by. */
public final class EventKey {
    private final String applicationId;

    public EventKey(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the app id only; the SDK's key also holds an access token that it compares.
        return o instanceof EventKey && Objects.equals(applicationId, ((EventKey) o).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(applicationId);
    }
}
