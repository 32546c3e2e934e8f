// Stand-in for the analytics SDK's small background jobs, one Runnable picked by kind: 3 records
// the app's install ping (once per app id, in the SDK's attribution preferences; the ping itself
// goes to the SDK's server, not reached here), 4 tells a request batch's callbacks their
// responses, 5 queues a logged event, 17 sends an event to the on-device receiver.
package dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.dispatch2.EventBuffer;

import appevents.EventKey;
import appevents.EventProcessor;
import appevents.EventQueue;
import appevents.FlushBehavior;
import appevents.FlushTrigger;
import appevents.LoggedEvent;

import com.google.gson.internal.bind.AnalyticsHub;

import graph.GraphRequestCallback;
import graph.RequestBatch;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ondevice.OnDeviceProcessing;

import response.ResponseParser;

import startup.StartupTask;

/**
 * Kind 3: (Context, app id). Kind 4: (list of callback/response pairs, RequestBatch). Kind 5:
 * (EventKey, LoggedEvent). Kind 17: (app id, LoggedEvent).
 */
public final class DispatchTask implements Runnable {
    /** Past this many queued events, the queue is flushed at once (unless flushes are explicit only). */
    private static final int FLUSH_THRESHOLD = 100;
    private static final long FLUSH_DELAY_SECONDS = 15L;

    private final int kind;
    private final Object first;
    private final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                recordInstallPing((Context) first, (String) second);
                break;
            case 4:
                runCallbacks((List<?>) first, (RequestBatch) second);
                break;
            case 5:
                queueEvent((EventKey) first, (LoggedEvent) second);
                break;
            case 17:
                OnDeviceProcessing.INSTANCE.sendEvent((String) first, (LoggedEvent) second);
                break;
        }
    }

    private static void recordInstallPing(Context context, String applicationId) {
        if (applicationId == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
        String pingKey = applicationId + "ping";
        if (preferences.getLong(pingKey, 0L) == 0L) {
            preferences.edit().putLong(pingKey, System.currentTimeMillis()).apply();
        }
    }

    private static void runCallbacks(List<?> callbacks, RequestBatch batch) {
        for (Object item : callbacks) {
            Pair<?, ?> pair = (Pair<?, ?>) item;
            ((GraphRequestCallback) pair.first).onCompleted((ResponseParser.Response) pair.second);
        }
        for (RequestBatch.Callback callback : batch.callbacks) {
            callback.onBatchCompleted(batch);
        }
    }

    /** Runs on the event-queue thread: queues the event, then flushes now or sets the timer. */
    private static void queueEvent(EventKey key, LoggedEvent event) {
        EventBuffer queue = EventQueue.collection;
        queue.addEvent(key, event);
        if (AnalyticsHub.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY && queue.getEventCount() > FLUSH_THRESHOLD) {
            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD);
        } else if (EventQueue.scheduledFlush == null) {
            EventQueue.scheduledFlush = EventProcessor.executor.schedule(new StartupTask(20), FLUSH_DELAY_SECONDS,
                    TimeUnit.SECONDS);
        }
    }
}
