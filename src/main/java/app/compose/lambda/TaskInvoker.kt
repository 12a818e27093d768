/*
 * A callable object that picks one task by taskId and casts payload to the type that task needs,
 * so a payload of the wrong type fails with a ClassCastException at that cast. The largest branch
 * decodes an image in stages. It first reads the bounds and MIME type, then reads EXIF orientation
 * for some formats and chooses a sample size and density scaling for the requested size. It then
 * decodes, draws any flip or rotation onto a new bitmap, and wraps the result in a drawable. Other
 * branches pass the payload to one call, read a field, clear fields, turn combined streams into
 * state, or collect VAST tracking URLs into lists.
 */
package app.compose.lambda

import actions.CollapseAction
import actions.ShareAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import boxes.Box
import buffers.PeekSource
import buffers.SourceInputStream
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.vast.VastAdRenderer
import com.scores.schedule.stats.football.nfl.R
import decoding.BitmapDecoder
import decoding.DecodeResult
import decoding.ExceptionCatchingSource
import decoding.ExifInputStream
import decoding.ExifPolicy
import decoding.ExifTransform
import decoding.Paints
import decoding.SourceHolder
import exif.ExifData
import images.Images
import links.LinkOpener
import logging.LoggingSettings
import registry.Registry
import request.DecodeKeys
import request.SizeKeys
import rounding.Rounding
import scaling.Scaling
import sizing.Precision
import app.geometry.Size
import sources.Sources
import streams.CombinedStream
import streams.SharingModes
import streams.Streams
import values.ValueMapper
import values.ValueSource
import java.util.ArrayList
import java.util.UUID

/** Runs one of several small tasks, selected by [taskId], against [payload]. */
class TaskInvoker(
    val payload: Any?,
    val taskId: Int,
) : () -> Any? {

    /**
     * The owner argument is not stored. The VAST document becomes the payload with taskId 26, so
     * invoke runs the tracking-URL collection branch.
     */
    constructor(
        owner: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2,
        vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.d_2?,
    ) : this(payload = vast, taskId = 26)

    /**
     * Any taskId outside 0..28, negative ones included, goes to the final else branch.
     */
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> ValueMapper.map((payload as ValueSource).current()) as MappedValue
            1 -> (payload as ValueCell).value
            2 -> {
                val input = payload as BitmapDecoder
                val headerOptions = BitmapFactory.Options()
                val requestOptions = input.options
                // A read failure inside the source is checked through this wrapper's exception
                // property after each pass and rethrown.
                val intrinsicDecoder = ExceptionCatchingSource(
                    (input.source as SourceHolder).source(),
                    0,
                )
                // This one buffered source feeds the bounds pass, the EXIF read and the full
                // decode.
                val frameSource = Sources.buffer(intrinsicDecoder)
                // First pass only reads the bounds and the MIME type from a peeked copy.
                headerOptions.inJustDecodeBounds = true
                val encodedBytes = Sources.buffer(PeekSource(frameSource))
                // With inJustDecodeBounds set, BitmapFactory returns no bitmap but fills outWidth,
                // outHeight, outMimeType and outConfig, which the rest of this branch reads.
                BitmapFactory.decodeStream(
                    SourceInputStream(encodedBytes, 1),
                    null,
                    headerOptions,
                )

                intrinsicDecoder.exception?.let { throw it }

                // The same Options object is reused for the real decode, so this flag must be
                // cleared first or no pixels would be decoded.
                headerOptions.inJustDecodeBounds = false

                val mimeType = headerOptions.outMimeType
                val exifPolicy = input.exifPolicy as ExifPolicy

                // Orientation is read only for these four MIME types. Every other type, or a
                // missing MIME type, gets ExifTransform.NONE.
                val exifTransform =
                    if (
                        mimeType != null &&
                        (
                            mimeType == "image/jpeg" ||
                                mimeType == "image/webp" ||
                                mimeType == "image/heic" ||
                                mimeType == "image/heif"
                            )
                    ) {
                        val metadataSource = Sources.buffer(PeekSource(frameSource))
                        val frameBuffer = ExifInputStream(SourceInputStream(metadataSource, 1), 0)
                        val metadataDocument = ExifData(frameBuffer)
                        val orientationAttribute = metadataDocument.attribute("Orientation")
                        // A missing or unparsable Orientation tag falls back to 1, which is not
                        // one of the mirrored values.
                        val orientation = if (orientationAttribute != null) {
                            try {
                                orientationAttribute.intValue(metadataDocument.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so only those set
                        // the flip flag. The rotation comes separately from rotationDegrees(); for
                        // example, orientation 6 rotates but does not flip.
                        ExifTransform(
                            orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5,
                            metadataDocument.rotationDegrees(),
                        )
                    } else {
                        ExifTransform.NONE
                    }

                val rotationDegrees = exifTransform.rotationDegrees
                val horizontalFlip = exifTransform.isFlipped

                // The EXIF pass may also have hit a read failure, so it is checked again before
                // any options are built on its results.
                if (intrinsicDecoder.exception != null) {
                    throw intrinsicDecoder.exception!!
                }

                headerOptions.inMutable = false
                val colorSpace = Images.extra(requestOptions, DecodeKeys.COLOR_SPACE) as ColorSpace?
                val context = requestOptions.context
                // inPreferredColorSpace is changed only when the request carries a color space.
                if (colorSpace != null) {
                    headerOptions.inPreferredColorSpace =
                        Images.extra(requestOptions, DecodeKeys.COLOR_SPACE) as ColorSpace
                }

                headerOptions.inPremultiplied =
                    Images.extra(requestOptions, DecodeKeys.PREMULTIPLIED) as Boolean

                var inPreferredConfig =
                    Images.extra(requestOptions, DecodeKeys.BITMAP_CONFIG) as Bitmap.Config?

                if (
                    (horizontalFlip || rotationDegrees > 0) &&
                    (inPreferredConfig == null || inPreferredConfig == Bitmap.Config.HARDWARE)
                ) {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }

                // RGB_565 has no alpha channel, so it is used only for JPEG, only when the request
                // allows it, and only in place of ARGB_8888.
                if (
                    (Images.extra(requestOptions, DecodeKeys.ALLOW_RGB_565) as Boolean) &&
                    inPreferredConfig == Bitmap.Config.ARGB_8888 &&
                    headerOptions.outMimeType == "image/jpeg"
                ) {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }

                val inPreferredConfig_FP16 = Bitmap.Config.RGBA_F16

                // If the image itself reports RGBA_F16, that config is kept unless HARDWARE was
                // asked for. Otherwise the config chosen above is used.
                headerOptions.inPreferredConfig =
                    if (
                        headerOptions.outConfig == inPreferredConfig_FP16 &&
                        inPreferredConfig != Bitmap.Config.HARDWARE
                    ) {
                        inPreferredConfig_FP16
                    } else {
                        inPreferredConfig
                    }

                val srcWidth = headerOptions.outWidth
                val srcHeight = headerOptions.outHeight

                // A failed bounds pass leaves these at zero or below. In that case no sampling or
                // scaling is set up.
                if (srcWidth > 0 && srcHeight > 0) {
                    // For 90 or 270 degrees, width and height are swapped so the target size is
                    // matched against the upright image. For example, a 4000x3000 frame rotated 90
                    // is treated as 3000x4000.
                    val orientedWidth = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        srcHeight
                    } else {
                        srcWidth
                    }

                    val orientedHeight = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        srcWidth
                    } else {
                        srcHeight
                    }

                    val scaleMode = requestOptions.scale
                    // Width in the upper 32 bits, height in the lower 32 bits.
                    val dstSizeLong = Scaling.computeDstSize(
                        orientedWidth,
                        orientedHeight,
                        requestOptions.size,
                        scaleMode,
                        Images.extra(requestOptions, SizeKeys.MAX_SIZE) as Size,
                    )

                    // The high 32 bits hold the width and the low 32 bits hold the height.
                    val dstWidth = (dstSizeLong shr 32).toInt()
                    val dstHeight = (dstSizeLong and 0xffffffffL).toInt()

                    // inSampleSize must be a power of two, so highestOneBit rounds down. For
                    // example, 3000x4000 to 1000x1000 gives 3 and 4, which become 2 and 4. Ordinal
                    // 0 picks 2 and ordinal 1 picks 4. When the target is larger than the source,
                    // the division gives 0, and coerceAtLeast lifts the result to 1.
                    val widthSampleSize = Integer.highestOneBit(orientedWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(orientedHeight / dstHeight)

                    val inSampleSize = when (scaleMode.ordinal) {
                        0 -> Math.min(widthSampleSize, heightSampleSize)
                        1 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)

                    headerOptions.inSampleSize = inSampleSize

                    // This is the scale still needed after sampling. Continuing the example with
                    // sample 2: 1000/1500 ≈ 0.667 and 1000/2000 = 0.5. Ordinal 0 takes the larger
                    // value, 0.667. With sample 4 under ordinal 1, the values are 1.333 and 1.0,
                    // and the smaller one, 1.0, is taken.
                    val widthPercentage = dstWidth / (orientedWidth / inSampleSize.toDouble())
                    val heightPercentage = dstHeight / (orientedHeight / inSampleSize.toDouble())

                    val scale = when (scaleMode.ordinal) {
                        0 -> Math.max(widthPercentage, heightPercentage)
                        1 -> Math.min(widthPercentage, heightPercentage)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // With INEXACT precision the image is never scaled up, so any scale above 1 is
                    // capped at 1.
                    val adjustedScale = if (
                        requestOptions.precision == Precision.INEXACT &&
                        scale > 1.0
                    ) {
                        1.0
                    } else {
                        scale
                    }

                    val isNotOriginalSize = adjustedScale != 1.0
                    headerOptions.inScaled = isNotOriginalSize

                    // BitmapFactory scales by inTargetDensity / inDensity. Putting Int.MAX_VALUE
                    // on one side keeps that ratio close to adjustedScale. For example, 0.5 gives
                    // inDensity = MAX and inTargetDensity = round(MAX * 0.5).
                    if (isNotOriginalSize) {
                        if (adjustedScale > 1.0) {
                            headerOptions.inDensity = Rounding.roundToInt(Int.MAX_VALUE / adjustedScale)
                            headerOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            headerOptions.inDensity = Int.MAX_VALUE
                            headerOptions.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * adjustedScale)
                        }
                    }
                } else {
                    headerOptions.inSampleSize = 1
                    headerOptions.inScaled = false
                }

                // use closes frameSource once the full decode returns or throws.
                val rawOutput: Bitmap? = frameSource.use {
                    BitmapFactory.decodeStream(
                        SourceInputStream(frameSource, 1),
                        null,
                        headerOptions,
                    )
                }

                if (intrinsicDecoder.exception != null) {
                    throw intrinsicDecoder.exception!!
                }

                // A null result becomes an IllegalStateException carrying this message.
                val output = rawOutput ?: error(
                    "BitmapFactory returned a null bitmap. " +
                        "Often this means BitmapFactory could not decode the image data read from the image source " +
                        "(e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                )

                // The display's density is set on the bitmap before it is wrapped in the drawable.
                output.density = context.resources.displayMetrics.densityDpi

                val isFlipped = horizontalFlip
                val isRotatedOrFlipped = isFlipped || rotationDegrees > 0

                // The flip is applied first, then the rotation, both about the bitmap's center.
                // mapRect then finds where the corners land. For a 400x200 bitmap rotated 90 about
                // (200,100), the bounds become left 100, top -100, right 300, bottom 300. The
                // translate by (-100, 100) moves the image into the 200x400 target.
                val finalBitmap = if (isRotatedOrFlipped) {
                    val matrix = Matrix()
                    val pivotX = output.width / 2.0f
                    val pivotY = output.height / 2.0f

                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, pivotX, pivotY)
                    }

                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }

                    val transformedBounds = RectF(
                        0.0f,
                        0.0f,
                        output.width.toFloat(),
                        output.height.toFloat(),
                    )

                    matrix.mapRect(transformedBounds)

                    if (transformedBounds.left != 0.0f || transformedBounds.top != 0.0f) {
                        matrix.postTranslate(-transformedBounds.left, -transformedBounds.top)
                    }

                    // For 90 and 270 degrees the target swaps width and height. A bitmap with no
                    // config falls back to ARGB_8888.
                    val rotatedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            output.height,
                            output.width,
                            output.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            output.width,
                            output.height,
                            output.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }

                    Canvas(rotatedBitmap).drawBitmap(
                        output,
                        matrix,
                        Paints.PAINT,
                    )

                    // The pixels have already been drawn into rotatedBitmap, so the decoded source
                    // is recycled.
                    output.recycle()
                    rotatedBitmap
                } else {
                    output
                }

                val drawable = BitmapDrawable(
                    context.resources,
                    finalBitmap,
                )

                // The flag is true when the image was sampled or density-scaled, so a result
                // decoded at its original size reports false.
                DecodeResult(
                    Images.asImage(drawable),
                    headerOptions.inSampleSize > 1 || headerOptions.inScaled,
                )
            }
            3 -> {
                (payload as ShareAction).onShareTap.invoke()
                Unit
            }
            4 -> {
                (payload as CollapseAction).onToggleCollapse.invoke()
                Unit
            }
            5 -> androidx.lifecycle.v0_2.g(payload as androidx.lifecycle.i1_2)
            // This branch and branches 8 through 12 each pass the payload to a static method of
            // the payload's own class and return that method's result.
            6 -> ApsInterstitialActivity.a(payload as ApsInterstitialActivity)
            7 -> {
                (payload as LinkOpener).open("https://www.gameday.example")
                Unit
            }
            8 -> RenlaRixBannerAd.c(payload as RenlaRixBannerAd)
            9 -> RenlaRixInterstitialAd.d(payload as RenlaRixInterstitialAd)
            10 -> RenlaRixOmniAd.f(payload as RenlaRixOmniAd)
            11 -> RenlaRixRewardedAd.c(payload as RenlaRixRewardedAd)
            12 -> VastAdRenderer.a(payload as VastAdRenderer)
            // The logging flag comes from a system property read by reflection on
            // android.os.SystemProperties. An empty value becomes null, and parseBoolean(null) is
            // false, so only a value equal to "true", ignoring case, turns logging on.
            13 -> {
                val sink = payload as LoggingSettings
                val property = "debug.moloco.internal_logging"

                var logEnabled: String? = null
                try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    val value = systemProperties.getMethod(
                        "get",
                        String::class.java,
                    ).invoke(
                        null,
                        property,
                    ) as String

                    logEnabled = try {
                        if (!TextUtils.isEmpty(value)) {
                            value
                        } else {
                            null
                        }
                    } catch (t: Exception) {
                        value
                    }
                } catch (t: Exception) {
                    // Any reflection failure sets the flag to false and returns Unit straight from
                    // invoke.
                    sink.enabled = java.lang.Boolean.parseBoolean(null)
                    return Unit
                }

                sink.enabled = java.lang.Boolean.parseBoolean(logEnabled)
                Unit
            }
            14 -> (payload as com.moloco.sdk.internal.f_2).a.getVerifyBannerVisible()
            15 -> {
                val metrics = payload as com.moloco.sdk.internal.ilrd.i_2
                val sessionMetadata = metrics.b
                // When b or its a is null, a new random UUID string is made on each call. Nothing
                // in this branch stores it.
                sessionMetadata?.a ?: UUID.randomUUID().toString()
            }
            16 -> (payload as com.moloco.sdk.internal.ortb.model.i_2).d.d
            17 -> ((payload as Box).content as com.moloco.sdk.internal.ortb.model.i_2).c
                ?.let { com.moloco.sdk.internal.publisher.z_2(it) }
            18 -> {
                val renderData = payload as com.moloco.sdk.internal.publisher.nativead.model.m_2
                // The four fields of renderData are combined with + in order, a then b then c then
                // d.
                renderData.a + renderData.b + renderData.c + renderData.d
            }
            // Reads the isTablet boolean resource through the resources of a_4.
            19 -> (payload as com.moloco.sdk.internal.services.s_2).a_4.getResources().getBoolean(R.bool.isTablet)
            20 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2.f(
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2,
            )
            21 -> {
                val renderer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2
                val quartileEvents = renderer.y
                val quartileEventTracker = renderer.w.y
                // Branches 21, 22 and 24 follow one pattern: two streams are combined through a
                // d_2 transform, and Streams.stateIn turns the result into state. Each passes its
                // own payload field with SharingModes.DEFAULT and an initial value of false.
                val transform = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d_2(3, 2, null)
                Streams.stateIn(
                    CombinedStream(quartileEvents, quartileEventTracker, transform),
                    renderer.d,
                    SharingModes.DEFAULT,
                    false,
                )
            }
            22 -> {
                val renderer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2
                val quartileEvents = renderer.y
                val quartileDispatcher = renderer.x.l()
                val transform = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d_2(3, 3, null)
                Streams.stateIn(
                    CombinedStream(quartileEvents, quartileDispatcher, transform),
                    renderer.c,
                    SharingModes.DEFAULT,
                    false,
                )
            }
            23 -> {
                val stream = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2
                // The three fields are cleared, and Unit is returned.
                stream.c = null
                stream.d = null
                stream.e = null
                Unit
            }
            24 -> {
                val template = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a
                val quartileEvents = template.x
                val quartileEventTracker = template.c.y
                val transform = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d_2(3, 4, null)
                Streams.stateIn(
                    CombinedStream(quartileEvents, quartileEventTracker, transform),
                    template.a,
                    SharingModes.DEFAULT,
                    false,
                )
            }
            25 -> {
                // Every name an event lists maps to all events that list it. For example, A lists
                // [x, y] and B lists [y], so names is [x, y, y] and the result is {x: [A], y: [A,
                // B]}. The repeated key y just produces the same entry again.
                val source = (payload as Registry).items as Set<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.a>
                val names = source.flatMap { event -> event.a() }

                // Each event name maps to every event that lists it.
                names.associateWith { eventName ->
                    source.filter { event -> event.a().contains(eventName) }
                }
            }
            // A null VAST document leaves every list empty. Otherwise each ad in vast.c adds
            // exactly one entry to creativeViewUrls and one to errorUrls, even when that entry is
            // an empty list. This keeps both lists index-aligned with vast.c.
            26 -> {
                val vast = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.d_2?
                val impressionUrls = ArrayList<String>()
                val clickThroughUrls = ArrayList<String>()
                val clickTrackingUrls = ArrayList<String>()
                val creativeViewUrls = ArrayList<List<String>>()
                val errorUrls = ArrayList<List<String>>()

                if (vast != null) {
                    for (ad in vast.c) {
                        val creativeViewTrackingUrls = ArrayList<String>()
                        val errorTrackingUrls = ArrayList<String>()

                        // Only elements whose d is null or blank are read.
                        for (creative in ad.filter { tag -> tag.d.isNullOrBlank() }) {
                            when (val tagName = creative.e) {
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l_2 -> {
                                    // An l_2 element adds to the shared impression and click
                                    // lists. Its creative-view URLs go into this ad's own list.
                                    val inLine = tagName.a
                                    impressionUrls.addAll(inLine.d)

                                    val creativeData = inLine.e
                                    if (creativeData != null) {
                                        clickThroughUrls.addAll(creativeData.b)
                                        clickTrackingUrls.addAll(creativeData.c)
                                    }

                                    creativeViewTrackingUrls.addAll(inLine.f)
                                }

                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k -> {
                                    // A k element adds only to this ad's error list.
                                    errorTrackingUrls.addAll(tagName.a)
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        creativeViewUrls.add(creativeViewTrackingUrls)
                        errorUrls.add(errorTrackingUrls)
                    }
                }

                // Impression and click URLs are flat across all ads. Creative-view and error URLs
                // stay grouped per ad. The first argument of model.a is always null here.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2(
                    impressionUrls,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a(
                        null,
                        clickThroughUrls,
                        clickTrackingUrls,
                    ),
                    creativeViewUrls,
                    errorUrls,
                )
            }
            27 -> {
                val vastAdViewModel = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                // g on A runs with z before b is called with the fixed companion.a.a value.
                vastAdViewModel.A.g(vastAdViewModel.z)
                vastAdViewModel.b(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a.a)
                Unit
            }
            28 -> {
                (payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0_2).adShowListener?.a()
                Unit
            }
            else -> {
                (payload as com.moloco.sdk.internal.publisher.s0_2).a()
                Unit
            }
        }
    }
}
