/*
 * Runnable whose run() performs one of thirty deferred actions on a single target, chosen by kind.
 * Among them it redraws adapters, posts events on the v7.d bus, shows error dialogs, releases a
 * surface and its texture, and writes a queue to SharedPreferences. Many kinds only pass the
 * target to a static hook in a platform or third-party library class. The kind fixes the target's
 * type and only the cast in run() checks it, so a mismatched pair fails with ClassCastException.
 */
package app.callback;

import app.dispatch3.ItemGridAdapter;
import app.dispatch3.ItemListAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.CoroutineWorker;

import chat.ChatHolder;

import com.appsflyer.internal.AFa1dSDK;
import com.appsflyer.internal.AFc1zSDK;
import com.appsflyer.internal.AFf1bSDK;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.messaging.B_2;
import com.journeyapps.barcodescanner.CameraPreview;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.BasketCheckoutEventProcessor;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.LayoutHolder;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.util.AlertDialogBuilder;
import com.uxcam.internals.dg;
import com.uxcam.internals.fl;

import events.ProductSelectedEvent;

import f1.y_2;

import flags.FlagHolder;
import flags.FlagWorker;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.StringListPreference;

import requests.RequestHolder;

import com.belrito.R;

import app.support.CompositeListener;

import tasks.TaskQueue;

import toggles.ToggleCallback;

import app.ui.callbacks.QuickAddHolder;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                dg.b((fl) this.target);
                return;
            case 1:
                CameraPreview.a((CameraPreview) ((CompositeListener) this.target).target);
                return;
            case 2:
                FlagHolder flagHolder = (FlagHolder) this.target;
                // The scheduled flag is cleared before process() starts, so the worker is already
                // marked unscheduled while its work runs.
                FlagWorker flagWorker = flagHolder.worker;
                flagWorker.scheduled = false;
                flagWorker.process();
                return;
            // Kind 3 only deactivates the callback.
            case 3:
                ((ToggleCallback) this.target).setActive(false);
                return;
            case 4:
                MessageScreenActivity messageScreenActivity = (MessageScreenActivity) ((ChatHolder) this.target).owner;
                // The input's text is read when the task runs, not when it was built, and is sent
                // with the activity's stored target and options.
                messageScreenActivity.sendMessage(messageScreenActivity.messageTarget, messageScreenActivity.messageInput.getText().toString(), messageScreenActivity.messageOptions);
                return;
            // Kinds 5 and 8 redraw every row of their adapter.
            case 5:
                ((ItemListAdapter) this.target).notifyDataSetChanged();
                return;
            case 6:
                Context context = ((ReviewListAdapter) this.target).context;
                // Shows a generic error with an upper-cased OK button, with both strings resolved
                // through the adapter's context.
                new AlertDialogBuilder(context).showError(context.getString(R.string.ann_error_has_occured), context.getString(R.string.button_title_ok).toUpperCase(), null);
                return;
            case 7:
                // Kind 7 wraps the variant in a ProductSelectedEvent and posts it on the bus.
                v7.d.b().e(new ProductSelectedEvent((ProductVariant) this.target));
                return;
            case 8:
                ((ItemGridAdapter) this.target).notifyDataSetChanged();
                return;
            case 9:
                CommonReviewFragment commonReviewFragment = (CommonReviewFragment) this.target;
                // The content and footer are shown around the strike-through change.
                commonReviewFragment.contentLayout.setVisibility(View.VISIBLE);
                TextView textView = commonReviewFragment.strikeText;
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                commonReviewFragment.footerLayout.setVisibility(View.VISIBLE);
                return;
            case 10:
                QuickAddToCartBottomSheetFragment quickAddToCartBottomSheetFragment = ((QuickAddHolder) this.target).fragment;
                // The highlight turns gray at once and starts fading out after a 500 ms delay.
                quickAddToCartBottomSheetFragment.highlightView.setBackgroundColor(quickAddToCartBottomSheetFragment.getContext().getResources().getColor(R.color.base_gray_color));
                YoYo.with(Techniques.FadeOut).delay(500L).playOn(quickAddToCartBottomSheetFragment.highlightView);
                return;
            case 11:
                RequestHolder requestHolder = (RequestHolder) this.target;
                requestHolder.getClass();
                // The work itself happens on the holder's executor. This branch only builds a
                // QueuedRequest of kind 14 and queues it.
                QueuedRequest queuedRequest = new QueuedRequest(requestHolder, 14);
                ((TaskQueue) requestHolder.executor).submit(queuedRequest);
                return;
            case 12:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                // Listeners are told to drop the surface with E1(null) before it is released, and
                // only if a surface exists. The texture and the surface are then released and both
                // fields set to null, so a second run releases nothing.
                Surface surface = sphericalGLSurfaceView.h;
                if (surface != null) {
                    for (y_2 listener : (CopyOnWriteArrayList<y_2>) sphericalGLSurfaceView.a) {
                        listener.a.E1(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
            // Kinds 13 to 22 only pass the target to a static or instance hook of the named
            // library class.
            case 13:
                Carousel.a((Carousel) this.target);
                return;
            case 14:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 15:
                ((InvalidationTracker) this.target).onAutoCloseCallback$room_runtime_release();
                return;
            case 16:
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) this.target);
                return;
            case 17:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) this.target);
                return;
            case 18:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
            case 19:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 20:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 21:
                AFa1dSDK.a((AFc1zSDK) this.target);
                return;
            case 22:
                AFf1bSDK.a((AFf1bSDK) this.target);
                return;
            // Kinds 23 and 24 call into the player's time bar and control view.
            case 23:
                ((DefaultTimeBar) this.target).d(false);
                return;
            case 24:
                ((StyledPlayerControlView) this.target).o();
                return;
            case 25:
                StringListPreference stringListPreference = (StringListPreference) this.target;
                // Holding the deque's lock keeps other code that synchronizes on it from changing
                // it mid-iteration. For example, items a and b with separator ; are stored as a;b;
                // and keep the trailing separator.
                synchronized ((ArrayDeque) stringListPreference.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) stringListPreference.preferences).edit();
                    String key = (String) stringListPreference.key;
                    // Persist the queue as one string, each item followed by the separator
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) stringListPreference.items) {
                        builder.append(item);
                        builder.append((String) stringListPreference.separator);
                    }
                    // commit() writes synchronously on this thread, unlike apply().
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 26:
                B_2 task = (B_2) this.target;
                // Logs a timeout warning naming the intent's action, then tries to complete the
                // pending task with a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + task.a.getAction() + " finishing.");
                task.b.trySetResult(null);
                return;
            // Kind 27 acts as a back press on the product screen.
            case 27:
                ((BaseProductDetailActivity) this.target).onBackPressed();
                return;
            case 28:
                View view = ((LayoutHolder) this.target).view;
                // A missing view is ignored rather than hidden.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                BasketCheckoutEventProcessor basketCheckoutEventProcessor = (BasketCheckoutEventProcessor) this.target;
                // This fallback serves any kind not listed above: it refreshes the basket's items
                // first and then its totals.
                CommonBasketActivity commonBasketActivity = basketCheckoutEventProcessor.activity;
                commonBasketActivity.refreshItems();
                commonBasketActivity.refreshTotals();
                return;
        }
    }
}
