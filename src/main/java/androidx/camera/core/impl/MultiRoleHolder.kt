/*
 * Holds one untyped value and exposes many unrelated roles over it: Flutter channel setup, camera
 * dynamic-range lookup, target key resolution, localized strings, renderer attach and detach,
 * image resizing, a remote call, a token exchange, crypto provider selection, future callbacks and
 * a suspend flow source. The constructor chosen fixes what [value] holds, and each role casts it
 * to its own type. attachToRenderer, resume and detachFromRenderer share the surface's renderer
 * field and display listener. resizeImageIfNeeded reads the image bounds, computes the target size
 * and sample size, and passes the decoded bitmap to createScaledImageFile, which needs [value] to
 * be a Context.
 */
package androidx.camera.core.impl

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.window.BackEvent
import androidx.lifecycle.c1
import app.AppRegistry
import auth.RequestSettings
import auth.RequestSettingsBuilder
import auth.TokenResult
import authimpl.AuthUserImpl
import bridge.CallHandlerBridge
import channel.BasicChannel
import checks.Checks
import codec.JsonCallCodec
import codec.JsonMessageCoder
import codec.StandardCallCodec
import collection.SortedKeySet
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SharedCameraHelper
import compat.CameraCharacteristicsView
import concurrent.ResultCompleter
import crypto.EngineFactory
import crypto.ProviderFactory
import dispatch.SwitchHandler
import dynamicrange.DefaultRanges
import dynamicrange.ProfilesBackedRanges
import engine.EngineProvider
import exif.ImageMetadata
import flow.FlowSink
import flow.FlowSource
import flowinternal.ContextCheckedSink
import futures.ResultCallback
import holder.ValueHolder
import host.HostComponent
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugin.platform.PlatformViewsController2
import localization.LocalizedResources
import messaging.ChannelMessenger
import model.Keys
import quirks.DeviceQuirk
import quirks.QuirkLookup
import remote.RemoteCallback
import remote.RemoteClient
import remote.RemoteRequest
import remote.RemoteService
import support.Failures
import surface.RenderableView
import surface.RendererAttachable
import sync.QueryEntry
import app.camera.Strings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.Security
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext

/**
 * Every instance keeps one value in [value], and its type depends on the constructor used. Each method
 * casts [value] to the type it needs, so calling a method that doesn't match how the instance was
 * built throws ClassCastException.
 */
open class MultiRoleHolder :
    CameraConfig,
    com.google.android.gms.common.internal.e_2,
    FlowSource,
    Continuation<Any?, Any?>,
    io.flutter.plugin.editing.a_2,
    com.google.android.gms.common.api.internal.RemoteCall,
    ValueHolder,
    RendererAttachable,
    ProviderFactory,
    ResultCallback {

    /**
     * The only state. It is set by a constructor, left null by the no-argument one and some
     * variants, and cast again by each method that reads it.
     */
    @JvmField
    var value: Any? = null

    companion object {

        /**
         * touchOffset is null when either coordinate is NaN, and a two-element [x, y] list
         * otherwise. Progress and swipeEdge are copied unchanged.
         */
        @JvmStatic
        fun backEventToJsonMap(event: BackEvent): HashMap<String, Any?> {
            val map = HashMap<String, Any?>(3)
            val x = event.touchX
            val y = event.touchY
            val touch = if (x.isNaN() || y.isNaN()) null else listOf(x, y)
            map["touchOffset"] = touch
            map["progress"] = event.progress
            map["swipeEdge"] = event.swipeEdge
            return map
        }

        /**
         * Wraps the profiles only on API 33 or higher and only when the characteristic is present.
         * In every other case it returns the shared DefaultRanges.DEFAULT instead of a new holder.
         */
        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CameraCharacteristicsView): MultiRoleHolder {
            val sdk = Build.VERSION.SDK_INT
            var ranges: MultiRoleHolder? = null
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                if (profiles != null) {
                    // This repeats the API-level guard of the enclosing branch, so here it always
                    // passes.
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= Build.VERSION_CODES.TIRAMISU
                    )
                    ranges = MultiRoleHolder(ProfilesBackedRanges(profiles))
                }
            }
            if (ranges == null) {
                return DefaultRanges.DEFAULT
            }
            return ranges
        }
    }

    /**
     * Variants 6 to 8 register a method handler, and [value] stays null. Variant 9 keeps a message
     * channel in [value]. Any other variant sets up the back-gesture channel and keeps it in [value].
     */
    constructor(binaryMessenger: ChannelMessenger, variant: Int) {
        when (variant) {
            6 -> {
                val mouseHandler = CallHandlerBridge(this, 7)
                // Mouse cursor, platform views and back gesture use the standard codec, while
                // scribe uses the JSON codec.
                c1(binaryMessenger, "flutter/mousecursor", StandardCallCodec.INSTANCE, 12).setMethodCallHandler(mouseHandler)
            }
            7 -> {
                val platformViewsHandler = CallHandlerBridge(this, 8)
                c1(binaryMessenger, "flutter/platform_views_2", StandardCallCodec.INSTANCE, 12).setMethodCallHandler(platformViewsHandler)
            }
            8 -> {
                val scribeHandler = CallHandlerBridge(this, 9)
                c1(binaryMessenger, "flutter/scribe", JsonCallCodec.INSTANCE, 12).setMethodCallHandler(scribeHandler)
            }
            9 -> {
                // The system channel is stored with the JSON message coder but gets no handler
                // here.
                value = BasicChannel(binaryMessenger, "flutter/system", JsonMessageCoder.INSTANCE, null, 7)
            }
            else -> {
                val backGestureHandler = SwitchHandler(3)
                val backGestureChannel = c1(binaryMessenger, "flutter/backgesture", StandardCallCodec.INSTANCE, 12)
                value = backGestureChannel
                // The channel is stored in [value] before its handler is attached.
                backGestureChannel.setMethodCallHandler(backGestureHandler)
            }
        }
    }

    /**
     * With variant 22, [value] may be null when the quirk does not apply. Unlisted variants wrap a
     * fresh lock object in Identifier.
     */
    constructor(variant: Int) {
        when (variant) {
            // Variant 1 starts an int counter at zero. Variant 26 starts an AtomicLong, also at
            // zero.
            1 -> value = AtomicInteger(0)
            // The cast is to a nullable type, so a device without the quirk stores null instead of
            // throwing here.
            22 -> value = QuirkLookup.INSTANCE.get(DeviceQuirk::class.java) as DeviceQuirk?
            26 -> value = AtomicLong()
            else -> {
                val lock = Any()
                value = Identifier(lock)
            }
        }
    }

    /**
     * Stores the object as given, so the caller picks the role by what it passes, for example a
     * Context for createScaledImageFile or a ResultCompleter for the callbacks.
     */
    constructor(value: Any?) {
        this.value = value
    }

    /**
     * The block is kept and run once for each call to collect.
     */
    constructor(block: suspend (FlowSink) -> Unit) {
        value = block
    }

    /**
     * Leaves [value] null. Only getConfig and get work without a typed value, because every other
     * instance method casts it.
     */
    constructor()

    /**
     * The id is removed from viewIdsToShow before the lookup, so it is removed even for an unknown view.
     */
    fun disposePlatformView(platformViewId: Int) {
        val platformViewsController = value as PlatformViewsController2
        platformViewsController.viewIdsToShow.remove(platformViewId)
        if (platformViewsController.platformViews.get(platformViewId) == null) {
            Log.e("PlatformViewsController2", "Disposing unknown platform view with id: $platformViewId")
            return
        }
        Failures.report()
    }

    /**
     * A resolved resolution returns a one-key set. Otherwise it unions the view keys of every
     * query mapped to the target that has an entry, skipping queries without one. A target with no
     * resolution and no queries returns the empty set.
     */
    fun getRemoteKeysForTarget(targetId: Int): SortedKeySet {
        val coordinator = (value as EngineProvider).coordinator()
        val entriesByQuery = coordinator.entriesByQuery
        val queriesByTarget = coordinator.queriesByTarget
        val resolution = coordinator.resolutionsByTarget[targetId]
        var result: SortedKeySet
        // Once resolved, the query path is skipped entirely, even if queries exist for the target.
        if (resolution != null && resolution.resolved) {
            result = Keys.EMPTY_SET.insert(resolution.key)
        } else {
            result = Keys.EMPTY_SET
            if (queriesByTarget.containsKey(targetId)) {
                for (query in queriesByTarget[targetId]!!) {
                    if (entriesByQuery.containsKey(query)) {
                        var other = (entriesByQuery[query] as QueryEntry).view.keys
                        // Union: insert the elements of the smaller set into the larger one
                        if (result.map.size() >= other.map.size()) {
                            val smaller = other
                            other = result
                            result = smaller
                        }
                        for (item in result) {
                            other = other.insert(item)
                        }
                        result = other
                    }
                }
            }
        }
        return result
    }

    /**
     * With a locale, resources are read through a context configured for that locale. It returns
     * null when the name has no string resource, which getIdentifier signals with 0.
     */
    fun getStringResource(key: String, locale: String?): String? {
        val baseContext = (value as LocalizedResources).context
        var context: Context = baseContext
        if (locale != null) {
            val targetLocale: Locale = LocalizedResources.parseLocale(locale)
            // The configuration is copied, so setting the locale leaves the base context's
            // configuration unchanged.
            val config = Configuration(baseContext.getResources().getConfiguration())
            config.setLocale(targetLocale)
            context = baseContext.createConfigurationContext(config)
        }
        // The package name always comes from the base context. The localized context only changes
        // which values are resolved.
        val packageName = baseContext.getPackageName()
        val identifier = context.getResources().getIdentifier(key, "string", packageName)
        if (identifier != 0) {
            return context.getResources().getString(identifier)
        }
        return null
    }

    /**
     * Delegates to the host component's controller and touches no state here.
     */
    fun updateSystemUiOverlays() {
        (value as HostComponent).controller.refresh()
    }

    /**
     * The listener is detached from the old renderer before the swap so it is not left registered
     * there, and registered on the new one after it.
     */
    override fun attachToRenderer(renderer: FlutterRenderer) {
        val surface = value as RenderableView
        val current = surface.renderer
        // A null renderer, as after detachFromRenderer, skips the listener removal.
        if (current != null) {
            current.removeIsDisplayingFlutterUiListener(surface.displayListener)
        }
        surface.renderer = renderer
        resume()
    }

    /**
     * Returns the original path when no change is requested, when the bounds can't be read, or
     * when the full decode fails. On success it returns the scaled file's path, and after an
     * IOException it returns null.
     */
    fun resizeImageIfNeeded(path: String, width: Double?, height: Double?, quality: Int): String? {
        var result: String? = path
        // Get the dimensions of the bitmap
        val boundsOptions = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. Both stay
        // -1 when the file can't be decoded.
        boundsOptions.inJustDecodeBounds = true

        BitmapFactory.decodeFile(path, boundsOptions)

        val originalInWidth = boundsOptions.outWidth.toFloat()
        val originalInHeight = boundsOptions.outHeight.toFloat()

        Checks.checkValue("width", originalInWidth)
        Checks.checkValue("height", originalInHeight)

        // A quality below 100 is enough on its own to re-encode the image, even at full size.
        if (originalInWidth != -1f && originalInHeight != -1f && (width != null || height != null || quality < 100)) { // Only scale if needed
            try {
                val pathParts = path.split("/")
                val name = pathParts[pathParts.size - 1]

                val inWidth = originalInWidth.toDouble()
                val inHeight = originalInHeight.toDouble()

                // determine the correct aspect ratio
                val aspectRatio = inWidth / inHeight

                // only change our width or height if it's bigger than the max
                var outWidth = if (width != null) Math.min(inWidth, Math.round(width).toDouble()) else inWidth
                var outHeight = if (height != null) Math.min(inHeight, Math.round(height).toDouble()) else inHeight

                // The flags compare the raw requested size, not the rounded one. A request larger
                // than the image caps the output at the image size.
                val didChangeWidth = width != null && width < inWidth
                val didChangeHeight = height != null && height < inHeight
                if (didChangeWidth || didChangeHeight) {
                    val widthFromHeight = outHeight * aspectRatio
                    val heightFromWidth = outWidth / aspectRatio
                    // Example: a 4000x3000 source with width 1000 and height 1000 gives
                    // heightFromWidth 750. That is not above 1000, so outHeight becomes 750 and
                    // the output is 1000x750 at the original aspect ratio.
                    if (heightFromWidth > outHeight) {
                        outWidth = Math.round(widthFromHeight).toDouble()
                    } else {
                        outHeight = Math.round(heightFromWidth).toDouble()
                    }
                }

                val targetWidth = outWidth.toFloat()
                val targetHeight = outHeight.toFloat()
                Checks.checkValue("width", targetWidth)
                Checks.checkValue("height", targetHeight)

                // Calculate sample size
                val options = BitmapFactory.Options()
                val requiredWidth = targetWidth.toInt()
                val requiredHeight = targetHeight.toInt()
                val imageH = boundsOptions.outHeight
                val imageW = boundsOptions.outWidth
                var inSampleSize = 1
                if (imageH > requiredHeight || imageW > requiredWidth) {
                    val halfH = imageH / 2
                    val halfW = imageW / 2
                    // The sample size doubles while the halved image still reaches the target in
                    // both dimensions. Example: 4000x3000 to 1000x750 has halves 2000x1500. Sizes
                    // 1 and 2 pass, and at 4, 375 < 750 stops the loop, so the decode is 1000x750.
                    while (halfH / inSampleSize >= requiredHeight && halfW / inSampleSize >= requiredWidth) {
                        inSampleSize = inSampleSize shl 1
                    }
                }
                options.inSampleSize = inSampleSize

                // Decode bitmap with inSampleSize set
                val image_bitmap =
                    BitmapFactory.decodeFile(path, options) ?: return path

                // Sampling only shrinks by powers of two, so the exact target size is applied in
                // createScaledImageFile.
                val dest = createScaledImageFile(
                    image_bitmap,
                    targetWidth.toDouble(),
                    targetHeight.toDouble(),
                    quality,
                    name
                )
                val destPath = dest.path

                // Exif copy failures are only logged and don't fail the resize.
                try {
                    SharedCameraHelper.copyExifAttributes(
                        ImageMetadata(path),
                        ImageMetadata(destPath)
                    )
                } catch (e: Exception) {
                    Log.e("ImageResizer", "Error preserving Exif data on selected image: $e")
                }
                return dest.path
            } catch (e: IOException) {
                Failures.propagate(e)
                result = null
            }
        }

        return result
    }

    /**
     * Writes a callback that completes the caller's TaskCompletionSource into a fresh parcel from
     * the client's service, then writes the stored request, in that order. It then sends the
     * parcel with code 1.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val request = value as RemoteRequest
        val remoteClient = client as RemoteClient
        val resultHolder = completionSource as TaskCompletionSource<Boolean>
        val callback = RemoteCallback(resultHolder, 0)
        val service: zaa = remoteClient.service as RemoteService
        val parcel: Parcel = service.zaa()
        zac.zae(parcel, callback)
        zac.zad(parcel, request)
        service.zac(1, parcel)
    }

    /**
     * Exchanges the finished task's token through the FirebaseAuth of the stored user's app. A
     * null or empty token throws at the Preconditions checks. When the auth has a tenant id, it
     * becomes the scope of the request settings; otherwise the settings are null.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenResult = task.result as TokenResult
        val auth = FirebaseAuth.getInstance(AppRegistry.getInstance((value as AuthUserImpl).appName))
        val token = tokenResult.token
        Preconditions.checkNotNull(token)
        Preconditions.checkNotEmpty(token)
        val scope = auth.tenantId
        val settings: RequestSettings?
        if (scope != null) {
            settings = RequestSettings(RequestSettingsBuilder())
            settings.scope = scope
        } else {
            settings = null
        }
        return auth.backend.zza(auth.app, settings, token)
    }

    /**
     * Scales the bitmap to exactly width by height, encodes it in memory, then writes it under the
     * cache directory of the Context held in [value]. Both sizes must be non-null, or the `!!`
     * throws.
     */
    @Throws(IOException::class)
    fun createScaledImageFile(bitmap: Bitmap, width: Double?, height: Double?, quality: Int, name: String): File {
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width!!.toInt(), height!!.toInt(), false)

        // Save the resulting image
        val dest = Strings.concat("/scaled_", name)
        val outStream = ByteArrayOutputStream()

        // PNG is a lossless format, the compression factor (quality) does not apply
        val compressFormat =
            if (scaledBitmap.hasAlpha()) {
                Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality")
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }

        // Bitmaps with alpha become PNG, and quality affects only the JPEG branch.
        scaledBitmap.compress(compressFormat, quality, outStream)
        val file = File((value as Context).cacheDir, dest)
        file.run {
            // Missing parent directories are created. An existing file with the same name is
            // overwritten, because FileOutputStream truncates by default.
            if (!parentFile!!.exists()) {
                parentFile!!.mkdirs()
            }
        }
        // use closes the stream even when write throws, and the IOException then reaches the
        // caller.
        FileOutputStream(file).use { fos -> fos.write(outStream.toByteArray()) }
        return file
    }

    /**
     * Registers the display listener on the current renderer. With no renderer it does nothing.
     */
    override fun resume() {
        val surface = value as RenderableView
        surface.renderer?.addIsDisplayingFlutterUiListener(surface.displayListener)
    }

    /**
     * Hides the view with alpha 0, unregisters the listener and clears the renderer. A later
     * resume does nothing until attachToRenderer sets a renderer again.
     */
    override fun detachFromRenderer() {
        val surface = value as RenderableView
        surface.view.alpha = 0.0f
        surface.renderer?.removeIsDisplayingFlutterUiListener(surface.displayListener)
        surface.renderer = null
    }

    override fun getInstance(method: String): Any? {
        val factory = value as EngineFactory
        // Providers that aren't installed are dropped, so the list may hold zero, one or two
        // entries, tried in the order listed.
        val providers = listOf("GmsCore_OpenSSL", "AndroidOpenSSL").mapNotNull { Security.getProvider(it) }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return factory.create(method, provider)
            } catch (exception: Exception) {
                if (firstError == null) {
                    firstError = exception
                }
            }
        }
        // Reached when no provider is installed or every attempt threw. This last call uses a null
        // provider, and any exception from it propagates.
        return factory.create(method, null)
    }

    /**
     * If setting the result throws, that throwable is set as the completer's exception instead of
     * leaving the callback.
     */
    override fun onSuccess(result: Any?) {
        val completer = value as ResultCompleter
        try {
            completer.set(result)
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    override fun onFailure(e: Throwable) {
        (value as ResultCompleter).setException(e)
    }

    /**
     * Returns the shared empty bundle, whatever [value] holds.
     */
    override fun getConfig(): OptionsBundle {
        return ImmutableOptionsBundle.EMPTY_BUNDLE
    }

    override suspend fun collect(collector: FlowSink) {
        // Runs the stored block against a sink bound to the caller's context, then releases the sink
        val sink = ContextCheckedSink(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as suspend (FlowSink) -> Unit).invoke(sink)
        } finally {
            // Runs in finally, so the sink is released even when the block throws or is cancelled.
            sink.releaseIntercepted()
        }
    }

    /**
     * Returns [value] uncast. This works for every constructor, including the no-argument one.
     */
    override fun get(): Any? {
        return value
    }
}
