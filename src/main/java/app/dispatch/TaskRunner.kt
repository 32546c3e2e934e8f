/*
 * Runs one posted action chosen by the integer kind, casting target and payload to the types that
 * action needs and running it on the current thread. The runner keeps no state of its own: each
 * branch reads and writes fields of the objects passed in. Each kind must therefore be paired with
 * a target and payload of the matching types, or a cast throws ClassCastException. Any kind other
 * than 0 through 28, including a negative one, falls to the final branch, which hands a Typeface
 * to a font callback. Many branches change views directly, so those kinds have to run on the UI
 * thread.
 */
package app.dispatch

import analytics.PlayerErrorEvent
import analytics.PlayerEvent
import app.callback.MultiCallback
import app.storefront.Address
import app.storefront.AddressPrefill
import app.storefront.LineItemEdge
import app.storefront.Order
import app.storefront.OrderConnection
import app.storefront.OrderEdge
import app.support2.RealmQueries
import app.ui.callbacks.BlogCallback
import app.ui.callbacks.OrderResultCallback
import app.ui.callbacks.ShowcasePagerAdapter
import app.ui.click.ImageHolder
import app.ui.click.ScrollToBottom
import com.google.zxing.ResultMetadataType
import common.RegexCache
import events.ResultListener
import extractor.SeekMap
import extractor.UnsetSeekMap
import typefaces.FontLoader
import media.IcyStream
import playback.ValueProvider
import player.SessionEvent
import player.SurfaceListener
import provider.Controller
import query.QueryBuilder
import com.belrito.R.color as ColorRes
import com.belrito.R.drawable as DrawableRes
import com.belrito.R.string as StringRes
import com.belrito.R.id
import scanner.ScanResultHolder
import scanner.ScanSession
import threads.ResultFuture
import threads.ThreadSetup
import video.PlaybackListener
import video.PlaybackSession

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Process
import android.os.StrictMode
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.activity.chat.ChatScreen
import com.belrito.base.adapter.ChatListAdapter
import com.belrito.base.adapter.OrderShopifyAdapter
import com.belrito.base.fragment.CommonBlogFragment
import com.belrito.base.fragment.CommonEditProfileFragment
import com.belrito.base.fragment.CommonOrderFragment
import com.belrito.base.fragment.CommonPageFragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.GroupShowcaseFragment
import com.belrito.base.fragment.TolstoyFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.model.ChatMessage
import com.belrito.base.model.CountryInfo
import com.belrito.base.model.CountryPrefs
import com.belrito.base.model.FontWeight
import com.belrito.base.model.MessageThread
import com.belrito.base.model.translate.TranslationEntry
import com.belrito.base.util.AlertDialogBuilder
import com.belrito.base.util.AppUtils
import com.belrito.base.util.TranslationCallback
import com.belrito.base.util.TranslationHelper
import com.belrito.base.service.DataRequest
import com.belrito.base.service.ResponseCallback
import com.uxcam.internals.fn
import com.uxcam.internals.fs
import com.uxcam.internals.ft

import io.realm.Realm

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Runs one of several posted actions; [kind] selects the action, [target] and [payload] are its arguments.
 */
class TaskRunner(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
  /**
   * Each branch is independent and ends run() after its action. Exceptions from casts or actions
   * reach whoever runs this Runnable, except where a branch catches them itself.
   */
  override fun run() {
    when (kind) {
      // Kind 0 fills a one-shot slot. The state check makes a second provide throw
      // IllegalStateException. Under the lock, pending is dropped before the provider becomes the
      // state.
      0 -> { val slot = target as ProviderSlot; val provider = payload as Controller
        if (slot.state != ProviderSlot.UNSET) throw IllegalStateException("provide() can be called only once.")
        synchronized(slot) { slot.pending = null; slot.state = provider } }
      // Kind 1 appends under the slot's lock. While values is still null, the provider itself is
      // queued in pending; once values exists, provider.get() is called at once and its result is
      // added.
      1 -> { val slot = target as ListSlot; val provider = payload as Controller
        synchronized(slot) { val values = slot.values; if (values == null) slot.pending.add(provider) else values.add(provider.get()) } }
      // Kind 2 prepares the current thread before running the payload: priority first, then the
      // StrictMode thread policy when one is given. The wrapped Runnable therefore runs with both
      // applied.
      2 -> { val setup = target as ThreadSetup
        Process.setThreadPriority(setup.priority); setup.policy?.let { StrictMode.setThreadPolicy(it) }
        (payload as Runnable).run() }
      // Kind 3 completes the holder's future with the callable's result, or with the exception it
      // threw, so a waiter sees either outcome. Only Exception is caught; an Error still leaves
      // run().
      3 -> { val callable = target as Callable<*>; val holder = payload as RegexCache
        try { (holder.future as ResultFuture).set(callable.call()) } catch (e: Exception) { (holder.future as ResultFuture).setException(e) } }
      4 -> { fn.c(target as fn, payload as String) }
      5 -> { fs.a(target as fs, payload as ft) }
      // Kind 6 finishes a barcode scan. It may save a preview image, then packs the decoded result
      // into a SCAN intent, sets that intent as the activity result and finishes the session.
      6 -> { val holder = target as RegexCache; val session = holder.future as ScanSession; val capture = payload as ScanResultHolder
        val activity = session.activity; var storedBitmapPath: String? = null
        if (session.hasPreview) {
          val preview = capture.frame; val frame = preview.data
          val w = frame.width; val h = frame.height; val rect = Rect(0, 0, w, h)
          // The preview is raw YUV in preview.format. It is compressed to JPEG over the full w by
          // h rectangle at quality 90 so that BitmapFactory can decode it.
          val yuv = YuvImage(frame.bytes, preview.format, w, h, null); val baos = ByteArrayOutputStream()
          yuv.compressToJpeg(rect, 90, baos); val jpegData = baos.toByteArray()
          // inSampleSize 2 halves each dimension on decode. A 1280x720 frame gives a 640x360
          // bitmap, a quarter of the pixels.
          val opts = BitmapFactory.Options(); opts.inSampleSize = 2
          var bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size, opts)
          val rotation = preview.rotation
          // A non-zero rotation redraws the bitmap through a rotation matrix. At 90 degrees, the
          // 640x360 bitmap becomes 360x640.
          if (rotation != 0) { val matrix = Matrix(); matrix.postRotate(rotation.toFloat()); bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false) }
          // The bitmap is written at JPEG quality 100 to a temp file in the activity's cache dir.
          // On IOException the path stays null, and the intent goes out without an image path.
          try { val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
            val output = FileOutputStream(file); bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output); output.close()
            storedBitmapPath = file.absolutePath }
          catch (e: IOException) { Log.w("j", "Unable to create temporary file and store bitmap! $e") } }
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        intent.putExtra("SCAN_RESULT", capture.result.text)
        intent.putExtra("SCAN_RESULT_FORMAT", capture.result.format.toString())
        val bytes = capture.result.rawBytes
        // Raw bytes are added only when present and non-empty, so receivers must treat
        // SCAN_RESULT_BYTES as optional.
        if (bytes != null && bytes.size > 0) intent.putExtra("SCAN_RESULT_BYTES", bytes)
        val meta = capture.result.metadata
        if (meta != null) {
          // Each metadata entry becomes an extra only when its key is present. Orientation is read
          // as a Number and stored as an Int.
          if (meta.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", meta[ResultMetadataType.UPC_EAN_EXTENSION].toString())
          (meta[ResultMetadataType.ORIENTATION] as Number?)?.let { intent.putExtra("SCAN_RESULT_ORIENTATION", it.toInt()) }
          (meta[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?)?.let { intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", it) }
          // Byte segments are numbered from zero in iteration order. Two segments give
          // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
          @Suppress("UNCHECKED_CAST") val segs = meta[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
          if (segs != null) { var n = 0; for (seg in segs) { intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$n", seg); n++ } } }
        if (storedBitmapPath != null) intent.putExtra("SCAN_RESULT_IMAGE_PATH", storedBitmapPath)
        // The result is set before finish() so the caller receives RESULT_OK with this intent.
        activity.setResult(Activity.RESULT_OK, intent)
        session.finish() }
      // Kind 7 applies a seek map to the stream. With no icy headers, the given map becomes
      // pending; otherwise an UnsetSeekMap takes its place. Either way, the duration is copied
      // from the given map.
      7 -> { val stream = target as IcyStream; val icyHeaders = stream.icyHeaders
        val seekMap = payload as SeekMap
        stream.pendingSeekMap = if (icyHeaders == null) seekMap else UnsetSeekMap(-9223372036854775807L)
        stream.durationUs = seekMap.durationUs
        // flag is true only for a non-live stream whose duration equals the sentinel
        // -9223372036854775807. It then selects 7 rather than 1 for value and is passed on to
        // onSeekMapReady.
        stream.flag = !stream.isLive && seekMap.durationUs == -9223372036854775807L
        stream.value = if (stream.flag) 7 else 1
        stream.output.onSeekMapReady(stream.durationUs, seekMap.isSeekable, stream.flag)
        // prepareSource runs after the seek map is reported, and only if the stream is not already
        // prepared.
        if (!stream.prepared) stream.prepareSource() }
      8 -> { (target as ChatScreen).handleMessage(payload as String) }
      // Kind 9 appends an incoming message to the thread stored in the application's chat-thread
      // map under the adapter's thread id. The adapter is then told of an insert at
      // adapter.messages.size - 1, for example 4 when it holds five messages.
      9 -> { val holder = target as ChatHolder; val screen = holder.screen as ChatScreen; val adapter = screen.chatAdapter
        val chatThread = BelritoApplication.instance.chatThreads()[adapter.thread.id] as MessageThread
        chatThread.messages.add(payload as ChatMessage)
        adapter.notifyItemInserted(adapter.messages.size - 1)
        // post queues the scroll behind the current UI work, so it runs after the insert
        // notification.
        screen.messageList.post(ScrollToBottom(screen, 2)) }
      10 -> { (target as ImageHolder).imageView.setImageBitmap(payload as Bitmap) }
      11 -> { (target as ChatListAdapter.ViewHolder).onLongClick(payload as View) }
      // Kind 12 logs the reorder through the analytics hub. It then starts whatever activity class
      // AppUtils maps to "basket", using the adapter's context.
      12 -> { val adapter = target as OrderShopifyAdapter
        AnalyticsHub.getInstance()
        AnalyticsHub.logReorder(payload as Order)
        val basketClass = AppUtils.getActivityClass("basket", false)
        val context = adapter.context
        context.startActivity(Intent(context, basketClass)) }
      // Kind 13 fetches a blog. The payload string and blog id go into a DataRequest, and
      // QueryBuilder turns that into a graph query with the app's directives. The enqueued
      // ResponseCallback routes the reply to a BlogCallback bound to this fragment.
      13 -> { val fragment = target as CommonBlogFragment
        val blogId = fragment.blogId
        val callback = BlogCallback(fragment, 0)
        val directives = AppUtils.queryDirectives()
        val query = QueryBuilder.query(directives, DataRequest(1, payload as String, blogId))
        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(ResponseCallback(callback, query, 1)) }
      // Kind 14 shows an error dialog. The message is the payload array's first element when the
      // array is non-empty; a null or empty payload falls back to the generic error string.
      14 -> { val fragment = target as CommonEditProfileFragment
        val dialog = AlertDialogBuilder(fragment.appContext())
        val args = payload as Array<*>?
        dialog.showMessage(if (args != null && args.size > 0) args[0] as String? else fragment.getString(StringRes.ann_error_has_occured),
          fragment.getString(StringRes.button_title_ok), null) }
      // Kind 15 renders orders. Both loading views are hidden first. Then either translation runs
      // before rendering, or the edges go straight into a new adapter.
      15 -> { val fragment = target as CommonOrderFragment
        fragment.emptyView.visibility = View.GONE; fragment.progressBar.visibility = View.GONE
        val orders = payload as OrderConnection
        if (TranslationHelper.isEnabled()) {
          @Suppress("UNCHECKED_CAST") val edges = orders.getFieldValue("edges") as List<OrderEdge>?
          val callback = OrderResultCallback(fragment, orders)
          // With translation on, the first integration key answers at once with an empty result
          // array, and the second collects texts to translate. Any other configuration also calls
          // onResult with an empty array.
          if (AppConfig.isIntegrationActive("langshop")) callback.onResult(arrayOfNulls<Any>(0), false)
          else if (AppConfig.isIntegrationActive("weglot")) {
            // collects line item titles and non-default variant titles of every order for translation
            val entries = ArrayList<TranslationEntry>()
            for (i in 0 until edges!!.size) {
              val edge = edges[i]
              // Entries are gathered per order and appended to the shared list after that order's
              // line items are walked. An order with no node or no line items adds nothing.
              val orderEntries = ArrayList<TranslationEntry>()
              if (edge.node != null && edge.node.lineItems != null && edge.node.lineItems.edges != null && edge.node.lineItems.edges.size > 0) {
                for (j in 0 until edge.node.lineItems.edges.size) {
                  val lineItem = (edge.node.lineItems.edges[j] as LineItemEdge).node
                  if (!TextUtils.isEmpty(lineItem.title)) {
                    // index holds the order position and position holds the line item position, so
                    // a title on the third item of the second order gets index 1 and position 2.
                    // key tells title entries apart from variant entries.
                    val entry = TranslationEntry(); entry.index = i; entry.key = "keyName"; entry.type = "order"
                    entry.value = lineItem.title; entry.position = j
                    orderEntries.add(entry) }
                  val variant = lineItem.variant
                  // Variant titles are skipped when empty or equal, ignoring case, to "Default
                  // Title" or "Default"; a variant named "default" adds no entry.
                  if (variant != null && !TextUtils.isEmpty(variant.title)
                    && !"Default Title".equals(variant.title, ignoreCase = true) && !"Default".equals(variant.title, ignoreCase = true)) {
                    val entry = TranslationEntry(); entry.index = i; entry.key = "keyVariantType"; entry.type = "order"
                    entry.value = variant.title; entry.position = j
                    orderEntries.add(entry) } } }
              entries.addAll(orderEntries) }
            val language = TranslationHelper.currentLanguage()
            // The same entries list is handed both to TranslationCallback and to translate as the
            // texts, along with the current language.
            TranslationHelper.translate(TranslationCallback(entries, edges, callback, 5), language, entries)
          } else callback.onResult(arrayOfNulls<Any>(0), false)
        } else {
          // Without translation, the edges, which may be null, go directly into a new adapter with
          // the fragment's activity and progress bar.
          @Suppress("UNCHECKED_CAST") val edges = orders.getFieldValue("edges") as List<OrderEdge>?
          fragment.orderList.adapter = OrderShopifyAdapter(edges, fragment.activity, fragment.progressBar) } }
      // Kind 16 ends loading with a warning whose message is the string form of the payload
      // array's first element. The title and button labels are upper-cased in the default locale.
      16 -> { val fragment = target as CommonOrderFragment
        fragment.progressBar.visibility = View.GONE
        AlertDialogBuilder(fragment.appContext()).showWarning(DrawableRes.warning_icon,
          fragment.getString(StringRes.alert_title_warning).uppercase(Locale.getDefault()),
          (payload as Array<*>)[0].toString(),
          fragment.getString(StringRes.button_title_ok).uppercase(Locale.getDefault()), null) }
      // Kind 17 looks up a stored page by the payload key and assigns it to the fragment even when
      // it is null, so fragment.page always reflects the latest lookup.
      17 -> { val fragment = target as CommonPageFragment
        val page = RealmQueries.findPage(payload as String)
        fragment.page = page
        if (page != null && !TextUtils.isEmpty(page.url)) {
          // The title only gates the AnalyticsHub calls. The page URL loads whenever it is non-empty.
          if (!TextUtils.isEmpty(fragment.page.title)) { AnalyticsHub.getInstance(); AnalyticsHub.logPageView(fragment.page) }
          fragment.webView.loadUrl(AppUtils.buildUrl(fragment.page.url, true)) } }
      // Kind 18 copies an address into the shipping form field by field. A null field leaves its
      // input unchanged, so a partial address overwrites only what it carries.
      18 -> { val fragment = target as CommonShippingFragment
        val address = payload as Address
        if (address.company != null) fragment.companyInput.setText(address.company)
        if (address.address1 != null) fragment.address1Input.setText(address.address1)
        if (address.address2 != null) fragment.address2Input.setText(address.address2)
        if (address.city != null) fragment.cityInput.setText(address.city)
        // The country field only gates this block; the code actually used is address.countryCode.
        // It is stored on the fragment and in CountryPrefs, the picker is set from it, and the
        // picker's name for it becomes the displayed country.
        if ((address.getFieldValue("country") as String?) != null) {
          val code = address.countryCode.toString()
          fragment.countryCode = code; CountryPrefs.selectedCountry = code
          fragment.countryPicker.setDefaultCountryUsingNameCode(code)
          fragment.countryName = fragment.countryPicker.getDefaultCountryName()
          fragment.applyCountry(CountryInfo(fragment.context, fragment.countryCode.replace("\u0130", "I")))
          fragment.countryText.setText(fragment.countryName) }
        if (address.zip != null) fragment.zipInput.setText(address.zip)
        if ((address.getFieldValue("name") as String?) != null) {
          // The name input is switched to capitalize words before its text is filled.
          fragment.nameInput.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
          fragment.nameInput.setText(address.getFieldValue("name") as String?) }
        if (address.province != null) fragment.provinceInput.setText(address.province)
        if ((address.getFieldValue("phone") as String?) != null) fragment.phoneInput.setText(address.getFieldValue("phone") as String?) }
      // Kind 19 prefills the form: the email first, then whichever fields the payload carries.
      19 -> { val fragment = target as CommonShippingFragment
        val realm = Realm.getDefaultInstance()
        val user = RealmQueries.findCurrentUser(realm)
        // The email is the signed-in user's email when not a guest and it is non-empty. Otherwise
        // it is the stored preference when that differs from the empty default, and failing both,
        // an empty string.
        val email = if (!BelritoApplication.instance.isGuest && user != null && !TextUtils.isEmpty(user.email)) user.email
          else if (BelritoApplication.instance.preferences.getString("email", "") != "") BelritoApplication.instance.preferences.getString("email", "")
          else ""
        // The realm is closed as soon as the email is resolved, before any view is touched.
        realm.close()
        fragment.emailInput.setText(email)
        val prefill = payload as AddressPrefill?
        if (prefill != null) {
          val address1 = prefill.address1; if (address1 != null) fragment.address1Input.setText(address1.value as CharSequence?)
          val address2 = prefill.address2; if (address2 != null) fragment.address2Input.setText(address2.value as CharSequence?)
          val city = prefill.city; if (city != null) fragment.cityInput.setText(city.value as CharSequence?)
          val country = prefill.country
          if (country != null) {
            val code = country.value
            // Unlike kind 18, CountryInfo is applied before the picker is set. Both steps run only
            // when the country value is non-null.
            if (code != null) {
              val countryCode = code as String
              fragment.countryCode = countryCode; CountryPrefs.selectedCountry = countryCode
              fragment.applyCountry(CountryInfo(fragment.context, fragment.countryCode.replace("\u0130", "I")))
              fragment.countryPicker.setDefaultCountryUsingNameCode(fragment.countryCode)
              fragment.countryName = fragment.countryPicker.getDefaultCountryName()
              fragment.countryText.setText(fragment.countryName) } }
          val zip = prefill.zip; if (zip != null) fragment.zipInput.setText(zip.value as CharSequence?)
          // The name is written as "first last" only when both parts are present; either one alone
          // leaves the name input untouched.
          if (prefill.firstName != null && prefill.lastName != null) {
            fragment.nameInput.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
            fragment.nameInput.setText(String.format("%s %s", prefill.firstName.value, prefill.lastName.value)) }
          val province = prefill.province; if (province != null) fragment.provinceInput.setText(province.value as CharSequence?)
          val phone = prefill.phone; if (phone != null) fragment.phoneInput.setText(phone.value as CharSequence?) } }
      // Kind 20 builds the showcase tabs. The pager adapter is set only if the fragment still has
      // an activity, and the tab setup below runs only while appContext() is non-null.
      20 -> { val fragment = target as GroupShowcaseFragment; fragment.groupVp.adapter = fragment.activity?.let { ShowcasePagerAdapter(fragment, it) }
        val root = payload as View
        if (fragment.appContext() != null) {
          val tabs = root.findViewById<TabLayout>(id.tabLayout)
          tabs.setTabTextColors(fragment.appContext().resources.getColor(ColorRes.color_69), AppUtils.getPrimaryColor())
          tabs.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor())
          val items = fragment.showcaseItems
          // More than three items always make the tabs scrollable. With three or fewer, the stored
          // showcase's isTabbed flag picks scrollable over fixed. For example, four items scroll
          // whatever the flag says.
          if (items.size > 3) tabs.tabMode = TabLayout.MODE_SCROLLABLE
          else {
            val realm = Realm.getDefaultInstance()
            if (RealmQueries.findShowcaseById(realm, fragment.showcaseId).isTabbed) tabs.tabMode = TabLayout.MODE_SCROLLABLE
            else tabs.tabMode = TabLayout.MODE_FIXED
            realm.close()
          }
          // The mediator is attached after the mode is set, and attaching creates the tabs whose
          // text views are restyled below.
          TabLayoutMediator(tabs, fragment.groupVp, MultiCallback(fragment, 9)).attach()
          // With fewer than two items the tab bar is hidden, though the mediator stays attached.
          if (items.size < 2) tabs.visibility = View.GONE
          // TabLayout's first child is walked as the strip of tab views. Every TextView inside
          // each tab gets the medium-weight font, and a failure to load it is swallowed so the
          // current typeface stays.
          val strip = tabs.getChildAt(0) as ViewGroup
          for (i in 0 until strip.childCount) {
            val row = strip.getChildAt(i) as ViewGroup
            for (j in 0 until row.childCount) { val tv = row.getChildAt(j)
              if (tv is TextView) { try { tv.typeface = FontLoader.loadTypeface(fragment.appContext(), fragment.appContext().getString(AppUtils.getFontResId(FontWeight.MEDIUM.toString(), null))) } catch (e: Exception) {} } } } }
      }
      21 -> { (target as TolstoyFragment).openProductDetail(payload as String) }
      // Kind 22 reads the provider's value and passes it to the listener synchronously on this
      // thread.
      22 -> { val value = (target as ValueProvider).value(); (payload as ResultListener).onValue(value) }
      // Kind 23 stores the session as pending on the player context before posting it with code
      // 25. The pending session is therefore already set when the handler receives the message.
      23 -> { val player = (target as PlaybackListener).binder.appContext
        val session = payload as PlaybackSession
        player.pendingSession = session
        player.handler.post(25, SessionEvent(session)) }
      // Kinds 24 and 25 each create a fresh event context and send one player event on the bus.
      // Kind 24 carries the payload string; kind 25 carries the payload exception.
      24 -> { val eventBus = (target as PlaybackListener).binder.appContext.eventBus
        val ctx = eventBus.createEventContext()
        eventBus.sendEvent(ctx, 1019, PlayerEvent(ctx, payload as String, 20)) }
      25 -> { val eventBus = (target as PlaybackListener).binder.appContext.eventBus
        val ctx = eventBus.createEventContext()
        eventBus.sendEvent(ctx, 1030, PlayerErrorEvent(ctx, payload as Exception, 4)) }
      // Kind 26 reports the job finished with wantsReschedule false, so the scheduler does not
      // retry it.
      26 -> { (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false) }
      // Kind 27 swaps in a new surface texture. The new Surface is installed on the view and on
      // every listener's player before the old texture and surface are released, so no player is
      // still using them when they go.
      27 -> { val view = target as SphericalGLSurfaceView
        val oldTexture = view.surfaceTexture; val oldSurface = view.surface
        val texture = payload as SurfaceTexture; val surface = Surface(texture)
        view.surfaceTexture = texture; view.surface = surface
        for (listener in view.videoSurfaceListeners)
          (listener as SurfaceListener).player.setOutputSurface(surface)
        oldTexture?.release(); oldSurface?.release() }
      28 -> { ViewTransition.a(target as ViewTransition, payload as Array<View>) }
      else -> { (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface) }
    }
  }
}
