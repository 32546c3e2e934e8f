/*
 * A Volley request filter that matches every request.
 */
package callbacks;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Picks the requests to cancel in the recommendation queue: all of them, so only the newest
 * product's recommendations are asked for.
 */
public final class RequestTagFilter implements RequestQueue.RequestFilter {
    public final int kind;

    public RequestTagFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Request<?> request) {
        // Returns true for every request, so cancelAll with this filter cancels the whole queue
        // whatever the tags.
        return true;
    }
}
