/*
 * Packs many zero-argument providers into a single function object, where `kind`, fixed at
 * construction, picks which value a call creates. Most kinds build a new formatter or model object
 * on every call, so callers that need a single shared instance must cache the result themselves.
 * Two kinds only touch a holder and return a constant, and one kind sizes a disk cache from the
 * free space on the temporary volume. Every kind outside 0 to 28 builds the same composite request
 * model in the last branch.
 */
package app.compose.lambda

import android.os.StatFs
import app.cache.DiskCacheConfig
import app.compose.locals.ViewModelStoreHelper
import app.files.FileSystems
import app.http.HttpClients
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.poll.PollContainer
import com.selterex.domain.model.schedule.SeasonSchedule
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter

/** Providers sharing one class; [kind] selects the value that is created. */
@Suppress("IMPLICIT_CAST_TO_ANY")
class ProviderFactory(val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Reading `value` makes sure the holder is initialized before answering; the answer itself
        // is always true.
        0 -> {
            // Touches the holder so it is initialized before answering.
            TeamDisplayName.value
            true
        }
        // Reads the local only for its side effect and returns null.
        1 -> {
            ViewModelStoreHelper.local
            null
        }
        // The pattern outputs follow standard DateTimeFormatter letters in the formatter's locale:
        // "h:mm a" gives "7:05 PM", "h:mma" gives "7:05PM", "HH:mm" gives "19:05", and "ZZ" gives
        // an offset such as "-0500".
        2 -> DateTimeFormatter.ofPattern("MMM")
        3 -> DateTimeFormatter.ofPattern("MMMM yyyy")
        4 -> DateTimeFormatter.ofPattern("ZZ")
        5 -> DateTimeFormatter.ofPattern("h:mm a")
        6 -> DateTimeFormatter.ofPattern("h:mma")
        7 -> DateTimeFormatter.ofPattern("HH:mm")
        8 -> DateTimeFormatter.ofPattern("MMMM")
        9 -> DateTimeFormatter.ofPattern("yyyy")
        10 -> DateTimeFormatter.ofPattern("MMM d")
        11 -> DateTimeFormatter.ofPattern("MMM d yyyy")
        12 -> DateTimeFormatter.ofPattern("EEE")
        // For 1234.56, the three decimal formats give "1,235", "1,234.6" and "1,234.6", and for
        // 1234 the last format gives "1,234.0" because it always shows one decimal place.
        13 -> DecimalFormat("#,##0")
        14 -> DecimalFormat("#,##0.#")
        15 -> DecimalFormat("#,##0.0")
        16 -> Batter.a()
        17 -> Batter.b()
        18 -> Batter.c()
        19 -> Pitcher.a()
        20 -> Pitcher.b()
        21 -> {
            val fileSystem = FileSystems.system
            val dir = FileSystems.tempDirectory.resolve("coil3_disk_cache")
            // The size starts at 10485760 and is kept whenever the volume query below fails.
            var maxSize = 10485760L
            try {
                val file = dir.toFile()
                // Creates the directory first so StatFs has an existing path to query; StatFs
                // throws on a bad path, and the catch below handles that.
                file.mkdir()
                val absolutePath = file.absolutePath
                val stats = StatFs(absolutePath)
                val blockCount = stats.blockCountLong
                // The candidate size is 2% of the volume's total bytes (block size times block
                // count), passed to y0_2.t along with the two constants; a 64 GiB volume gives
                // 1374389534.
                maxSize = androidx.glance.appwidget.protobuf.y0_2.t(
                    (0.02 * (stats.blockSizeLong * blockCount)).toLong(),
                    10485760L,
                    262144000L,
                )
            } catch (_: Exception) {
                // Keeps the default size when the volume can't be queried.
            }
            DiskCacheConfig(maxSize, fileSystem, dir)
        }
        22 -> PollContainer.a()
        23 -> SeasonSchedule.a()
        24 -> SeasonSchedule.b()
        25 -> SeasonSchedule.c()
        26 -> SeasonSchedule.d()
        27 -> com.moloco.sdk.acm.http.g_2(
            com.moloco.sdk.acm.http.b_2.a,
            com.moloco.sdk.acm.http.b_2.b,
        )
        // Builds an HTTP client whose configuration comes from ConfigLambda(12).
        28 -> HttpClients.create(ConfigLambda(12))
        else -> {
            // A single timeout value is read once and shared by every timeout-taking part, and the
            // same `first` instance fills the first two slots.
            val timeout = com.moloco.sdk.internal.k.c
            com.moloco.sdk.internal.ortb.model.y0_2.Companion
            com.moloco.sdk.internal.ortb.model.i0_2.Companion
            com.moloco.sdk.internal.ortb.model.c_2.Companion
            val first = com.moloco.sdk.internal.ortb.model.y0_2(timeout)
            com.moloco.sdk.internal.ortb.model.q0_2(
                first,
                first,
                com.moloco.sdk.internal.ortb.model.s0_2(timeout),
                com.moloco.sdk.internal.ortb.model.o0_2(timeout),
                com.moloco.sdk.internal.ortb.model.e_2(),
            )
        }
    }
}
