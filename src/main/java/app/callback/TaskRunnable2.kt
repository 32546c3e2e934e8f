/*
 * Packs many unrelated deferred actions into one Runnable. run() switches on kind and casts the
 * untyped slots first to fourth to whatever that branch needs, so a caller must fill each slot
 * with the matching type or run throws ClassCastException. The branches forward to ga.a or hi.a,
 * hand an event to a registered transport backend, count down pending work, report failed API
 * calls to callbacks, fill in a review rating view, score a clicked button with a prediction
 * model, or execute a ResultTask request. Kind 9 and any unlisted value take that last path.
 */
package app.callback

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belrito.base.activity.ScanActivity
import com.belrito.base.service.ResultCallback
import com.belrito.base.service.ServiceResponse
import com.belrito.base.util.BooleanCallback
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import com.uxcam.internals.ej
import com.uxcam.internals.fz
import com.uxcam.internals.ga
import com.uxcam.internals.hi
import com.uxcam.internals.ii
import crashshield.CrashShield
import encoding.BackendDecorator
import events.ActionPayload
import graph.RetryPolicy
import graphcall.CallExecution
import graphcall.RequestFactory
import graphcall.ResultTask
import io.swagger.client.ApiException
import io.swagger.client.model.AuthenticateDto
import io.swagger.client.model.CustomerInfoRequestDto
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import model.ModelPredictor
import model.ModelTask
import org.json.JSONObject
import productdetail.DetailClickListener
import scan.ScanCallback
import scheduling.EventScheduler
import sdk.AppIdProvider
import store.EventStore
import suggested.ClickPredictionListener
import suggested.PredictionFeatures
import suggested.PredictionHistory
import transport.BackendContext
import transport.BackendContextValue
import transport.TransportEvent
import sdkinternal.JsonArrayUtils

class TaskRunnable2 : Runnable {
    /**
     * Values 0 to 8 have their own branch; any other value runs the ResultTask request.
     */
    public val kind: Int
    public val first: Any?
    public val second: Any?
    public val third: Any?
    public val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 9 and leaves second null, so the request branch passes a null Handler to
     * CallExecution.
     */
    constructor(task: ResultTask, retryHandler: RetryPolicy, callback: Function1<*, *>) {
        kind = 9
        first = task
        second = null
        third = retryHandler
        fourth = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 only cast their slots and pass them in order to ga.a and hi.a
                // respectively.
                val typedCallback = third as fz
                val typedNext = fourth as ej
                ga.a(
                    first as ga,
                    second as List<*>,
                    typedCallback,
                    typedNext,
                )
            }
            1 -> {
                val context = third as Context
                val latch = fourth as CountDownLatch
                hi.a(
                    first as hi,
                    second as ii,
                    context,
                    latch,
                )
            }
            2 -> {
                // These casts sit outside the try and can throw from run. Failures inside it,
                // including the backend cast and decorate, are only logged as a warning.
                val backend = second as BackendContext
                val event = third as ActionPayload
                val parameters = fourth as TransportEvent
                val dispatcher = first as EventScheduler
                val logger: Logger = EventScheduler.LOGGER
                try {
                    val transport = dispatcher.backendRegistry.get((backend as BackendContextValue).backendName)
                    // A backend name missing from the registry drops the event after a warning,
                    // with nothing scheduled.
                    if (transport == null) {
                        val error = "Transport backend '" + backend.backendName + "' is not registered"
                        logger.warning(error)
                        return
                    }
                    // The decorated data is not sent here. It is wrapped in a DispatchRunnable and
                    // handed to runGuarded on the dispatcher's guard.
                    val encodedData = (transport as BackendDecorator).decorate(parameters)
                    (dispatcher.guard as EventStore).runGuarded(DispatchRunnable(dispatcher, backend, encodedData, 10))
                } catch (exception: Exception) {
                    logger.warning("Error scheduling event " + exception.message)
                }
            }
            3 -> {
                val remainingCounter = first as Ref.ObjectRef<AtomicInteger>
                val apiCompletionState = second as Ref.BooleanRef
                val imagesLoaded = third as Ref.BooleanRef
                val callback = fourth as BooleanCallback
                // Stores a fresh AtomicInteger holding the decremented value. With a count of 2,
                // the first run leaves 1 and does nothing. The second reaches 0, sets the
                // completion flag and calls back with true only if images have already loaded.
                val remaining = AtomicInteger(remainingCounter.element.decrementAndGet())
                remainingCounter.element = remaining
                // Later runs go below zero and take this branch again.
                if (remaining.get() < 1) {
                    apiCompletionState.element = true
                    if (imagesLoaded.element) {
                        callback.onComplete(true)
                    }
                }
            }
            4 -> {
                // Kind 4 handles a failed preview authentication, and since it changes views it
                // must run on the main thread.
                val activity = (first as ScanCallback).activity as ScanActivity
                // The loading view is hidden before the warning is reported.
                activity.loadingView.setVisibility(View.GONE)
                val response = second as AuthenticateDto
                val error = third as ApiException
                val screen = fourth as String
                ServiceResponse.sendBugsnagWarning(
                    response,
                    error,
                    "Acme",
                    "/authenticate/preview",
                    screen,
                )
                activity.preferences
                    .edit()
                    .putString("previewAccessToken", activity.accessToken)
                    .putBoolean("hasPreview", false)
                    .apply()
                activity.previewContainer.setVisibility(View.GONE)
                activity.previewLabel.setVisibility(View.GONE)
                activity.updatePreview(null)
            }
            5 -> {
                // Kinds 5 and 6 both report the failed call with its request, exception, endpoint
                // path and screen. They then pass the exception message in a one-element array to
                // the callback, together with false.
                val request = first
                val exception = second as ApiException
                val screen = third as String
                val callback = fourth as ResultCallback
                ServiceResponse.sendBugsnagWarning(
                    request as CustomerInfoRequestDto,
                    exception,
                    "Acme",
                    "/api/config/deleteAccount",
                    screen,
                )
                callback.onResult(arrayOf<Any?>(exception.message), false)
            }
            6 -> {
                // Same as kind 5, but the request is a plain String.
                val request = first as String
                val exception = second as ApiException
                val screen = third as String
                val callback = fourth as ResultCallback
                ServiceResponse.sendBugsnagWarning(
                    request,
                    exception,
                    "Acme",
                    "api/config/convert/shopify-pdp-richtext",
                    screen,
                )
                callback.onResult(arrayOf<Any?>(exception.message), false)
            }
            7 -> {
                // shopSettings must be non-null, or !! throws after the layout has already been
                // made visible. A reviewCount of 12 shows as "(12)".
                val activity = first as Theme3ProductDetailActivity
                val layout = second as LinearLayout
                val numberOfReviews = third as TextView
                val ratingBar = fourth as MaterialRatingBar

                layout.setVisibility(View.VISIBLE)
                val reviewsCount = activity.shopSettings!!.reviewCount
                numberOfReviews.setText("(" + reviewsCount + ")")
                val rating = activity.shopSettings!!.averageRating
                ratingBar.setRating(rating)

                layout.setOnClickListener(
                    DetailClickListener(activity, 0)
                )
            }
            8 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as ClickPredictionListener
                val pathId = fourth as String
                // Kind 8 is skipped entirely while CrashShield flags ClickPredictionListener.
                // Exceptions are swallowed and only other Throwables are reported.
                if (!CrashShield.isCrashing(ClickPredictionListener::class.java)) {
                    try {
                        // A null app name fails the String cast and lands in the Exception catch.
                        var appName = JsonArrayUtils.getAppName(AppIdProvider.getContext()) as String
                        appName = appName.lowercase(Locale.getDefault())

                        val dense: FloatArray? = PredictionFeatures.denseFeatures(appName, viewData)
                        val textFeatures = PredictionFeatures.textFeature(
                            buttonText, listener.activityName, appName)

                        // Without dense features, no prediction is made and nothing is recorded.
                        if (dense != null) {
                            val prediction = ModelPredictor.predict(
                                ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(dense), arrayOf(textFeatures))

                            if (prediction != null) {
                                // The first label is always recorded for pathId. Only a label
                                // other than "other" is passed on with the button text and
                                // features.
                                val event = prediction[0]
                                PredictionHistory.add(pathId, event)
                                if (event != "other") {
                                    PredictionFeatures.handlePrediction(event, buttonText, dense)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(ClickPredictionListener::class.java, t)
                    }
                }
            }
            else -> {
                val task = first as ResultTask
                val handler = second as Handler?
                val retryHandler = third as RetryPolicy
                val callback = fourth as Function1<*, *>
                // Locking on the task keeps two runnables for the same ResultTask from building
                // and executing requests at once, and the lock is held for the whole execute()
                // call. The request is built from the task's client, URL and query.
                synchronized(task) {
                    CallExecution(
                        RequestFactory.create(
                            task.client,
                            task.url,
                            task.query,
                        ),
                        task.parser,
                        retryHandler,
                        task.executor,
                        handler,
                        callback,
                    ).execute()
                }
            }
        }
    }
}
