// Stand-in for the Facebook SDK's GraphRequestBatch: the requests sent together in one connection,
// the handler their callbacks run on, and the callbacks told when the whole batch is done.
package graph;

import android.os.Handler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** An ordered list of requests with an id unique in this process. */
public final class RequestBatch extends AbstractList<GraphRequest> {
    private static final AtomicInteger ids = new AtomicInteger();

    public final List<GraphRequest> requestList;
    public final String id = Integer.toString(ids.incrementAndGet());
    public final List<Callback> callbacks = new ArrayList<>();
    /** Where the request callbacks run; null runs them on the thread that ran the batch. */
    public Handler callbackHandler;

    public RequestBatch(GraphRequest... requests) {
        this.requestList = new ArrayList<>(Arrays.asList(requests));
    }

    @Override
    public GraphRequest get(int index) {
        return requestList.get(index);
    }

    @Override
    public int size() {
        return requestList.size();
    }

    /** Told once every request callback of the batch has run. */
    public interface Callback {
        void onBatchCompleted(RequestBatch batch);
    }
}
