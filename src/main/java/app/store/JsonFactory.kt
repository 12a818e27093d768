/*
 * Gathers unrelated helpers in one object: Firebase setup, HTTP date parsing, merging of cached
 * and network headers, kotlinx.serialization lookup from Java reflection types, Bundle building,
 * UTF-8 decoding, float packing into a Long, and Compose sections that draw game analysis models.
 * Most members stand alone. The chains that exist are these: parseHttpDate scans tokens with
 * indexOfNonToken, combineHeaders filters names with isEndToEndHeader, and serializerForType
 * recurses and ends in serializerForClass. In the UI, the analysis sections draw players through
 * playerList and the empty state through infoTextSection, and numberDisplay draws its partial icon
 * through digitCell. packFloatPair and halveSize share the bit layout of packFloats, and the only
 * mutable state is circleIcon, which getCircleIcon fills lazily.
 */
package app.store

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.getAnalyticsValue
import com.selterex.domain.model.league.getAnalyticsValue
import com.selterex.domain.response.InjuryPractice
import com.selterex.domain.response.InjuryStatus
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.TeamName
import app.scoreboard.model.withPlayerTap
import h0.g0_2
import app.text2.TeamDisplayName
import app.settings2.AppConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import analysis.BetBreakdown
import analysis.GameAnalysisViewModel
import analysis.Picks
import analysis.Player2
import analysis.TeamSummary
import app.store.PrerequisiteLink
import app.data.PlayerRepository
import r2.o0_2
import app.util.AppLogger
import app.util.TeamLogo
import app.util.collectState
import app.util.dateFormatter
import app.util.scrollContent
import app.util.toSystemLocalDate
import app.matchup.ui.HeadlineText
import app.matchup.ui.bodyText
import app.matchup.ui.bulletList
import app.matchup.ui.sectionTitle
import app.tablestats.LegendRowState
import wr.HeadshotImage
import app.theme.LocalAppTheme
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.URI
import java.security.MessageDigest
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.reflect.KClass

object JsonFactory {

    /**
     * Cache for the vector built by getCircleIcon. It stays null until the first call; after that,
     * every call returns this same instance.
     */
    @JvmStatic
    var circleIcon: ImageVector? = null
    const val defaultFlags: Int = 0
    const val defaultMode: Int = 0

    /**
     * Returns the n8.m_2 held by store. The factory n8.n_2.a with empty CreationExtras is used
     * only when the store holds no instance yet, so repeated calls with one store share one
     * instance.
     */
    @JvmStatic
    fun obtainViewModel(store: ViewModelStore): n8.m_2 {
        return ViewModelProvider.create(store, n8.n_2.a, CreationExtras.Empty)[n8.m_2::class]
    }

    @StringRes
    @JvmStatic
    fun getPracticeStringRes(practice: InjuryPractice): Int = when (practice) {
        InjuryPractice.Limited -> R.string.injury_practice_limited
        InjuryPractice.Full -> R.string.injury_practice_full
        InjuryPractice.None -> R.string.injury_practice_none
        InjuryPractice.Unknown -> R.string.injury_status_unknown
    }

    @StringRes
    @JvmStatic
    fun getInjuryStatusStringRes(status: InjuryStatus): Int = when (status) {
        InjuryStatus.Out -> R.string.injury_status_out
        InjuryStatus.Doubtful -> R.string.injury_status_doubtful
        InjuryStatus.Questionable -> R.string.injury_status_questionable
        InjuryStatus.Unknown -> R.string.injury_status_unknown
    }

    @JvmStatic
    fun extractBits(value: Int, startBit: Int): Int {
        return (value shr startBit) and 0x1F
    }

    @JvmStatic
    suspend fun initFirebase(
        context: Context,
        userId: String,
        appInfo: PrerequisiteLink,
        config: AppConfig,
    ) {
        // Any Throwable raised in this block is logged at SEVERE and swallowed, so the remaining
        // steps after the failing call are skipped silently.
        try {
            // A missing install date becomes an empty string and a missing version becomes
            // "unknown", so both Crashlytics and Analytics always receive a value for these keys.
            val installedAt = config.installStore.getInstalled()
            val installed: String
            if (installedAt != null) {
                installed = dateFormatter.format(installedAt.toSystemLocalDate())
            } else {
                installed = ""
            }
            val installedVersion = config.installStore.getInstalledVersion() ?: "unknown"
            val crash = FirebaseCrashlytics.getInstance().apply {
                // Crash reports are collected only when context.isDebug() is false.
                setCrashlyticsCollectionEnabled(!context.isDebug())
                setUserId(userId)
                setCustomKeys {
                    key("store", appInfo.store.getAnalyticsValue())
                    key("league", appInfo.app.getAnalyticsValue())
                    key("locale", context.locale())
                    key("ads_removed", config.isConfigEnabled())
                    key("installed", installed)
                    key("installed_version", installedVersion)
                }
            }
            // Analytics gets the same user id and values as the Crashlytics keys above, plus the
            // default time zone id. ads_removed is sent as the text form of the Boolean.
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.setUserId(userId)
            firebaseAnalytics.setUserProperty("store", appInfo.store.getAnalyticsValue())
            firebaseAnalytics.setUserProperty("league", appInfo.app.getAnalyticsValue())
            firebaseAnalytics.setUserProperty("timezone", TimeZone.getDefault().id)
            firebaseAnalytics.setUserProperty("locale", context.locale())
            firebaseAnalytics.setUserProperty("ads_removed", config.isConfigEnabled().toString())
            firebaseAnalytics.setUserProperty("installed", installed)
            firebaseAnalytics.setUserProperty("installed_version", installedVersion)
            // All four consent types are set to GRANTED with no condition.
            val consentStatus = FirebaseAnalytics.ConsentStatus.GRANTED
            val consentMap = mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus,
            )
            firebaseAnalytics.setConsent(consentMap)
            AppLogger.logWithLevel(Level.INFO, "[i] Firebase initialized")
        } catch (t: Throwable) {
            AppLogger.logWithLevel(Level.SEVERE, "[i] Firebase initialization", t)
        }
    }

    @JvmStatic
    fun isEndToEndHeader(name: String): Boolean =
        !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)

    @JvmStatic
    suspend fun loadPlayerProfile(
        repo: PlayerRepository,
        playerId: Int?,
        teamId: String?,
    ): LegendRowState? {
        if (playerId == null || teamId == null) return null
        val result = repo.fetch(playerId, teamId) ?: return null
        return LegendRowState(TeamName(playerId, teamId), result.label, result.value)
    }

    @JvmStatic
    fun parseHttpDate(limit: Int, text: String): Long {
        // Skips leading delimiters to the first token start. For "Sun, 06 Nov 1994 08:49:37 GMT",
        // the tokens visited in turn are Sun, 06, Nov, 1994, 08:49:37 and GMT, because comma and
        // space are delimiters.
        var startCursor = indexOfNonToken(false, text, 0, limit)
        var yearValue = -1
        var monthValue = -1
        var dayValue = -1
        var hourValue = -1
        var minuteValue = -1
        var secondValue = -1
        val matcher = lr.r_2.n.matcher(text)
        while (startCursor < limit) {
            // The search starts at startCursor + 1 because the character at startCursor is already
            // known to be a token character. tokenEnd is the first delimiter after it, or limit.
            val tokenEnd = indexOfNonToken(true, text, startCursor + 1, limit)
            // Restricting the region makes matches() test just the current token, not the rest of
            // the text.
            matcher.region(startCursor, tokenEnd)
            // The time pattern is tried first and all three of its groups are read, so a token
            // that supplies the time never also counts as a day or a year.
            if (hourValue == -1 && matcher.usePattern(lr.r_2.n).matches()) {
                hourValue = matcher.group(1).toInt()       // 00-23
                minuteValue = matcher.group(2).toInt()     // 00-59
                secondValue = matcher.group(3).toInt()     // 00-59
            } else if (dayValue == -1 && matcher.usePattern(lr.r_2.m).matches()) {
                dayValue = matcher.group(1).toInt()        // 01-31
            } else if (monthValue == -1 && matcher.usePattern(lr.r_2.l).matches()) {
                // monthValue is the position where the lowercased matched name first occurs in the
                // month pattern's own source string, divided by 4 with integer division. Its value
                // therefore depends directly on how that pattern's text is laid out.
                val monthIndex = lr.r_2.l.pattern()
                    .indexOf(matcher.group(1).lowercase(Locale.US))
                monthValue = monthIndex / 4
            } else if (yearValue == -1 && matcher.usePattern(lr.r_2.k).matches()) {
                yearValue = matcher.group(1).toInt()
            }
            startCursor = indexOfNonToken(false, text, tokenEnd + 1, limit)
        }
        // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069. A year still at -1 stays negative and fails the first require below.
        if (yearValue in 70..99) {
            yearValue += 1900
        }
        if (yearValue in 0..69) {
            yearValue += 2000
        }
        // Each require throws IllegalArgumentException, so a field left at -1 or a value out of
        // range rejects the whole string. The month is checked only for presence, not for range.
        require(yearValue >= 1601)
        require(monthValue != -1)
        require(dayValue in 1..31)
        require(hourValue in 0..23)
        require(minuteValue in 0..59)
        require(secondValue in 0..59)
        // Non-lenient mode makes getTimeInMillis throw instead of rolling over an impossible date,
        // such as day 31 in a 30-day month, which the day range check alone cannot catch.
        val calendar = GregorianCalendar(mr.e_2.a_4)
        calendar.setLenient(false)
        calendar.set(Calendar.YEAR, yearValue)
        // Calendar.MONTH counts from zero, so one is subtracted from the stored monthValue.
        calendar.set(Calendar.MONTH, monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dayValue)
        calendar.set(Calendar.HOUR_OF_DAY, hourValue)
        calendar.set(Calendar.MINUTE, minuteValue)
        calendar.set(Calendar.SECOND, secondValue)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.getTimeInMillis()
    }

    @JvmStatic
    fun getRawClass(type: Type): Class<*> {
        if (type is Class<*>) {
            return type
        }

        if (type is ParameterizedType) {
            return getRawClass(type.rawType)
        }

        if (type is WildcardType) {
            return getRawClass(type.upperBounds.first())
        }

        if (type is GenericArrayType) {
            return getRawClass(type.genericComponentType)
        }

        throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                    "but actual argument " +
                    type +
                    " has type " +
                    type::class
        )
    }

    @JvmStatic
    fun putNullString(bundle: Bundle, key: String) {
        bundle.putString(key, null)
    }

    @JvmStatic
    inline fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    @JvmStatic
    fun putStringValue(bundle: Bundle, key: String, value: String) {
        bundle.putString(key, value)
    }

    @JvmStatic
    fun putStringArrayValue(bundle: Bundle, key: String, value: Array<String>) {
        bundle.putStringArray(key, value)
    }

    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, list: List<String>) {
        bundle.putStringArrayList(
            key,
            if (list is ArrayList<String>) list else ArrayList(list)
        )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    fun serializerForClass(
        module: SerializersModule,
        jClass: Class<*>,
        typeArgs: List<KSerializer<Any?>>,
    ): KSerializer<Any>? {
        // Lookup order: hr.a1.d with the type-argument serializers, then the hr.h1_2.a_4 table
        // keyed by KClass, then the module's contextual serializer, and then PolymorphicSerializer
        // for interfaces. Any other class yields null.
        val serializer = hr.a1.d(jClass, *typeArgs.toTypedArray())
        if (serializer != null) {
            return serializer as KSerializer<Any>
        }
        // The same KClass serves as the key for the built-in table and for the module's contextual
        // lookup, which also receives the type-argument serializers.
        val kClass = jClass.kotlin as KClass<Any>
        val builtin = hr.h1_2.a_4[kClass] as KSerializer<Any>?
        if (builtin == null) {
            module.getContextual(kClass, typeArgs)?.let { return it }
            // An interface with no contextual serializer falls back to polymorphic serialization.
            // A concrete class with no serializer gives null, which serializerForType passes on
            // unchanged to its own caller.
            if (jClass.isInterface) {
                return PolymorphicSerializer(jClass.kotlin) as KSerializer<Any>
            }
            return null
        }
        return builtin
    }

    @JvmStatic
    fun combineFilters(
        base: TeamDisplayName?,
        keys: Array<String>?,
        map: Map<String, TeamDisplayName>,
    ): TeamDisplayName? {
        if (base == null) {
            if (keys == null) {
                return null
            }
            if (keys.size == 1) {
                return map[keys[0]]
            }
            if (keys.size <= 1) {
                return base
            }
            val combined = TeamDisplayName()
            val len = keys.size
            var i = 0
            while (i < len) {
                val key = keys[i]
                combined.mergeFrom(map[key])
                i++
            }
            return combined
        }
        if (keys != null && keys.size == 1) {
            base.mergeFrom(map[keys[0]])
            return base
        }
        if (keys != null && keys.size > 1) {
            val len = keys.size
            var i = 0
            while (i < len) {
                val key = keys[i]
                base.mergeFrom(map[key])
                i++
            }
            return base
        }
        return base
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    fun serializerForType(
        module: SerializersModule,
        type: Type,
        failOnMissingTypeArgSerializer: Boolean,
    ): KSerializer<Any>? {
        if (type is GenericArrayType) {
            // A wildcard component such as ? extends Foo is replaced by its first upper bound
            // before lookup.
            val componentType = type.genericComponentType.let {
                if (it is WildcardType) it.upperBounds.first() else it
            }
            val serializer = if (failOnMissingTypeArgSerializer) {
                module.serializer(componentType)
            } else {
                serializerForType(module, componentType, false) ?: return null
            }
            // ArraySerializer needs the element KClass. A parameterized component contributes its
            // raw class; a component that is neither parameterized nor a KClass throws
            // IllegalStateException.
            val kClass = when (componentType) {
                is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                is KClass<*> -> componentType
                else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
            }
            return ArraySerializer(kClass as KClass<Any>, serializer) as KSerializer<Any>
        }
        if (type is Class<*>) {
            // Primitive arrays such as int[] skip this branch and are looked up as whole classes
            // by serializerForClass. Arrays of references are built from their component
            // serializer.
            if (type.isArray && !type.componentType.isPrimitive) {
                val componentType = type.componentType
                val serializer = if (failOnMissingTypeArgSerializer) {
                    module.serializer(componentType)
                } else {
                    serializerForType(module, componentType, false) ?: return null
                }
                return ArraySerializer(componentType.kotlin as KClass<Any>, serializer) as KSerializer<Any>
            }
            return serializerForClass(module, type, emptyList())
        }
        if (type is ParameterizedType) {
            val rawClass = type.rawType as Class<*>
            val typeArguments = type.actualTypeArguments
            // Inside map, return null exits serializerForType itself, so a single unresolvable
            // type argument turns the whole result into null.
            val argumentSerializers: List<KSerializer<Any>> = if (!failOnMissingTypeArgSerializer) {
                typeArguments.map { serializerForType(module, it, false) ?: return null }
            } else {
                typeArguments.map { module.serializer(it) }
            }
            return when {
                // Set is tested before List and Collection because every Set is also a Collection;
                // without that order, sets would get a ListSerializer. Example: HashSet<String>
                // gives SetSerializer, while ArrayList<String> and any other Collection give
                // ListSerializer. Raw classes that match none of these go to serializerForClass
                // with the argument serializers.
                Set::class.java.isAssignableFrom(rawClass) ->
                    SetSerializer(argumentSerializers[0]) as KSerializer<Any>
                List::class.java.isAssignableFrom(rawClass) || Collection::class.java.isAssignableFrom(rawClass) ->
                    ListSerializer(argumentSerializers[0]) as KSerializer<Any>
                Map::class.java.isAssignableFrom(rawClass) ->
                    MapSerializer(argumentSerializers[0], argumentSerializers[1]) as KSerializer<Any>
                Map.Entry::class.java.isAssignableFrom(rawClass) ->
                    MapEntrySerializer(argumentSerializers[0], argumentSerializers[1]) as KSerializer<Any>
                Pair::class.java.isAssignableFrom(rawClass) ->
                    PairSerializer(argumentSerializers[0], argumentSerializers[1]) as KSerializer<Any>
                Triple::class.java.isAssignableFrom(rawClass) ->
                    TripleSerializer(
                        argumentSerializers[0],
                        argumentSerializers[1],
                        argumentSerializers[2],
                    ) as KSerializer<Any>
                else ->
                    serializerForClass(module, rawClass, argumentSerializers.map { it as KSerializer<Any?> })
            }
        }
        if (type is WildcardType) {
            // A wildcard resolves through its first upper bound, and always in throwing mode. A
            // missing serializer there throws even when the caller asked for null.
            return serializerForType(module, type.upperBounds.first(), true)
        }
        throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                    "but actual argument " +
                    type +
                    " has type " +
                    type::class
        )
    }

    @JvmStatic
    inline fun packFloatPair(a: Float, b: Float): Long = packFloats(a, b)

    @Composable
    @JvmStatic
    fun infoTextSection(text: String, modifier: Modifier = Modifier) {
        Box(modifier.fillMaxSize()) {
            Text(
                text,
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 32.dp, vertical = 48.dp),
                color = LocalAppTheme.current.textColors.tertiary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
    }

    @Composable
    @JvmStatic
    fun resourceTextSection(resId: Int, modifier: Modifier = Modifier) {
        // Resolves resId during composition and shows the string with infoTextSection's layout.
        infoTextSection(stringResource(resId), modifier)
    }

    @Composable
    @JvmStatic
    fun ColumnScope.fantasyAnalysisSection(
        analysis: BetBreakdown,
        scrollState: ScrollState,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        Box(Modifier.scrollContent(scrollState, true, true).weight(1f).fillMaxWidth()) {
            val starts = analysis.playersToStart
            val benches = analysis.playersToSit
            val summary = analysis.summary
            if (starts == null && benches == null && summary == null) {
                infoTextSection("Fantasy analysis is not available for this game")
            } else {
                Column(Modifier.padding(top = 6.dp, bottom = 18.dp)) {
                    if (!starts.isNullOrEmpty()) {
                        sectionTitle("Superfan Players to Start", 0.dp, true)
                        playerList(starts, analysis.showHeadshots, analysis.showLogos, onPlayerTap)
                    }
                    if (!benches.isNullOrEmpty()) {
                        sectionTitle("Superfan Players to Sit", superfan = true)
                        playerList(benches, analysis.showHeadshots, analysis.showLogos, onPlayerTap)
                    }
                    if (summary != null) {
                        sectionTitle("Summary")
                        bodyText(summary, 6.dp)
                        Spacer(Modifier.height(14.dp))
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun ColumnScope.superfanInsightsSection(
        analysis: TeamSummary,
        scrollState: ScrollState,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        Box(Modifier.scrollContent(scrollState, true, true).weight(1f).fillMaxWidth()) {
            Column(Modifier.padding(bottom = 18.dp)) {
                val headline = analysis.headline
                val offense = analysis.primaryInsights
                val defense = analysis.secondaryInsights
                val predictions = analysis.predictions
                if (headline != null) {
                    HeadlineText(headline)
                }
                // One shared title covers both insight lists. The 12dp spacer separates them only
                // when the primary list is present.
                if (offense != null || defense != null) {
                    sectionTitle("Superfan Insights", 14.dp, true)
                    if (offense != null) {
                        bulletList(0.dp, 0.dp, offense)
                        Spacer(Modifier.height(12.dp))
                    }
                    if (defense != null) {
                        bulletList(0.dp, 0.dp, defense)
                    }
                }
                val matchups = analysis.keyMatchups
                if (matchups != null) {
                    sectionTitle("Key Matchups", 26.dp)
                    bulletList(0.dp, 0.dp, matchups)
                }
                val pitching = analysis.pitchingMatchup
                if (pitching != null) {
                    sectionTitle("Pitching Matchup")
                    bodyText(pitching, 6.dp)
                    Spacer(Modifier.height(14.dp))
                }
                val keys = analysis.keysToSuccess
                if (keys != null) {
                    sectionTitle("Keys To Success")
                    // A missing label or description is drawn as an empty string rather than
                    // skipping the entry, so each entry still takes its spacing.
                    keys.forEachIndexed { index, entry ->
                        Text(
                            entry.label?.asString(false) ?: "",
                            Modifier.padding(start = 6.dp).padding(horizontal = 18.dp),
                            color = LocalAppTheme.current.textColors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 21.sp,
                        )
                        Spacer(Modifier.height(2.dp))
                        bodyText(entry.description ?: "", 12.dp)
                        Spacer(Modifier.height(14.dp))
                        // The divider appears only after the first entry, setting it apart from
                        // the rest. Later entries follow each other with just the 14dp spacer.
                        if (index == 0) {
                            HorizontalDivider(
                                Modifier.padding(horizontal = 18.dp),
                                color = LocalAppTheme.current.lineColors.divider,
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }
                if (predictions != null) {
                    sectionTitle("Superfan Game Prediction", 26.dp, true)
                    // The spacer goes between predictions only, never after the last one, so
                    // nothing trails the block.
                    predictions.forEachIndexed { index, string ->
                        bodyText(string, 6.dp)
                        if (index != predictions.lastIndex) {
                            Spacer(Modifier.height(14.dp))
                        }
                    }
                }
                val players = analysis.playersToWatch
                // Players are shown only when the list has at least one entry, the same way
                // fantasyAnalysisSection treats its lists.
                if (!players.isNullOrEmpty()) {
                    sectionTitle("Players to Watch")
                    playerList(
                        players,
                        analysis.showHeadshots,
                        analysis.showLogos,
                        onPlayerTap,
                    )
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun ColumnScope.betPredictionsSection(
        model: Picks,
        scrollState: ScrollState,
    ) {
        Box(Modifier.scrollContent(scrollState, true, true).weight(1f).fillMaxWidth()) {
            Column(Modifier.padding(top = 6.dp, bottom = 18.dp)) {
                val sections = model.sections
                if (sections != null) {
                    sectionTitle("Superfan Bet Predictions", 0.dp, true)
                    sections.forEachIndexed { index, section ->
                        Text(
                            section.title,
                            Modifier.padding(start = 6.dp).padding(horizontal = 18.dp),
                            color = LocalAppTheme.current.textColors.primary,
                            fontSize = 16.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(Modifier.height(12.dp))
                        val rows = section.picks
                        // A section whose picks are null shows only its title and spacer.
                        rows?.forEachIndexed { rowIndex, row ->
                            Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
                                Text(
                                    row.label,
                                    Modifier.padding(start = 18.dp).weight(1f),
                                    color = LocalAppTheme.current.textColors.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 21.sp,
                                )
                                // The probability is appended after the prefix exactly as the
                                // model holds it, so all of its formatting comes from the model.
                                Text(
                                    "Probability: " + row.probability,
                                    Modifier.padding(end = 18.dp),
                                    color = LocalAppTheme.current.textColors.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 21.sp,
                                )
                            }
                            // The detail text uses the primary color on dark themes and the
                            // secondary color otherwise.
                            val theme = LocalAppTheme.current
                            Text(
                                row.detail,
                                Modifier.padding(start = 18.dp).padding(horizontal = 18.dp),
                                color = if (theme.isDark) theme.textColors.primary else theme.textColors.secondary,
                                fontSize = 15.sp,
                                lineHeight = 21.sp,
                            )
                            if (rowIndex != rows.lastIndex) {
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                        if (index != sections.lastIndex) {
                            Spacer(Modifier.height(14.dp))
                            HorizontalDivider(
                                Modifier.padding(horizontal = 18.dp),
                                color = LocalAppTheme.current.lineColors.divider,
                            )
                            Spacer(Modifier.height(14.dp))
                        }
                    }
                }
                val summary = model.summary
                if (summary != null) {
                    sectionTitle("Summary")
                    bodyText(summary, 6.dp)
                    Spacer(Modifier.height(14.dp))
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun fantasyScreen(
        viewModel: GameAnalysisViewModel,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        ObserveLifecycle(viewModel)
        val analysis = viewModel.analysis.collectState().value
        val tabs = viewModel.tabs.collectState().value
        AnalysisSurface {
            GameAnalysisContent(tabs, viewModel, analysis, onPlayerTap)
        }
    }

    @JvmStatic
    inline fun createJson(noinline builderAction: JsonBuilder.() -> Unit): Json {
        return Json(Json.Default, builderAction)
    }

    @Composable
    @JvmStatic
    fun playerList(
        players: List<Player2>,
        showHeadshots: Boolean,
        showLogos: Boolean,
        onPlayerTap: (PlayerScreenLink) -> Unit,
    ) {
        players.forEachIndexed { index, player ->
            val link = player.link
            val team = player.team
            val logoRes = player.logoRes
            val modifier = Modifier
                .padding(start = 6.dp)
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
                .withPlayerTap(link, onPlayerTap)
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                val headshotUrl = player.headshotUrl
                if (showHeadshots && headshotUrl != null) {
                    AppLogger.logWithLevel(Level.INFO, "headshotUrl, $logoRes")
                    HeadshotImage(headshotUrl, Modifier.size(52.dp), placeholderRes = logoRes)
                    // Only the headshot branch adds this 8dp gap; in the logo branch the text sits
                    // right beside the logo.
                    Spacer(Modifier.width(8.dp))
                } else if (showLogos && logoRes != null) {
                    TeamLogo(painterResource(logoRes), team, Modifier.size(52.dp), null, null, 0f)
                }
                Column {
                    bodyText(player.name, fontWeight = FontWeight.SemiBold)
                    // The subtitle is built from the non-null parts joined by two spaces. For team
                    // T, number 12 and no position, it reads "T  #12".
                    bodyText(
                        listOfNotNull(
                            team,
                            player.number?.let { "#$it" },
                            player.position,
                        ).joinToString("  "),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            bodyText(player.summary, 6.dp)
            if (index != players.lastIndex) {
                Spacer(Modifier.height(12.dp))
                HorizontalDivider(color = LocalAppTheme.current.lineColors.divider)
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    @JvmStatic
    fun packFloats(a: Float, b: Float): Long =
        (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL)

    @Composable
    @JvmStatic
    fun numberDisplay(
        value: Float,
        starSize: Dp,
        fontSize: Int,
        filledColor: Color,
        emptyColor: Color,
        modifier: Modifier = Modifier,
    ) {
        val wholePart = floor(value).toInt()
        val tenths = (10.0f * value).roundToInt() - wholePart * 10
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            var i = 1
            // The loop runs for i from 1 to 5 whatever the value is. Values above 5 still show
            // five filled icons, and the exact number appears only in the text.
            while (true) {
                if (i <= wholePart) {
                    Icon(uf.b_2.x(), null, Modifier.size(starSize), filledColor)
                } else if (i == wholePart + 1 && tenths in 1..9) {
                    digitCell(starSize, filledColor, emptyColor)
                } else {
                    Icon(uf.b_2.x(), null, Modifier.size(starSize), emptyColor)
                }
                if (i == 5) {
                    break
                }
                i++
            }
            Spacer(Modifier.width(4.dp))
            androidx.compose.material.Text(
                value.toString(),
                color = Color.LightGray,
                fontSize = fontSize.sp,
                maxLines = 1,
            )
        }
    }

    @Composable
    @JvmStatic
    fun digitCell(starSize: Dp, filledColor: Color, emptyColor: Color) {
        Box(Modifier.size(starSize)) {
            Icon(uf.b_2.x(), null, Modifier.matchParentSize(), emptyColor)
            // Only the left half of the filled icon is drawn on top of the empty one.
            val drawLeftHalf = remember<ContentDrawScope.() -> Unit> {
                {
                    val content = this
                    // clipRect limits the filled icon's drawing to x from 0 to half the box width.
                    clipRect(right = size.width / 2f) {
                        content.drawContent()
                    }
                }
            }
            // drawLeftHalf is kept by remember, so drawWithContent receives the same lambda on
            // each recomposition.
            Icon(uf.b_2.x(), null, Modifier.matchParentSize().drawWithContent(drawLeftHalf), filledColor)
        }
    }

    @JvmStatic
    fun logFrame(
        logger: Logger,
        task: or.a,
        queue: or.b_2,
        message: String,
    ) {
        logger.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a_4)
    }

    @JvmStatic
    fun copyHeaders(target: ap.k, builder: ap.k) {
        for (entry in builder.a()) {
            target.e(entry.key, entry.value)
        }
    }

    @JvmStatic
    suspend fun awaitClose2(
        channel: ProducerScope<*>,
        block: () -> Unit,
    ) {
        check(coroutineContext[Job] === channel) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                channel.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            block()
        }
    }

    @JvmStatic
    fun urlCacheKey(url: String): String {
        var hash: ByteArray
        val normalizedUrl = URI(url)
        val cacheUri =
            URI(normalizedUrl.scheme, normalizedUrl.authority, normalizedUrl.path, null, normalizedUrl.fragment)
        val digest =
            MessageDigest.getInstance("MD5").apply {
                update(cacheUri.toString().toByteArray(Charsets.UTF_8))
            }
        hash = digest.digest()
        val chars = CharArray(hash.size * 2)
        var i = 0
        while (i < hash.size) {
            val v = hash[i].toInt()
            // toInt sign-extends the byte, so it is masked to 0..255 before shifting to take its
            // high four bits. The low four bits need only the 0x0F mask.
            chars[i * 2] = f0_2.a[(v and 0xFF).ushr(4)]
            chars[i * 2 + 1] = f0_2.a[v and 0x0F]
            i++
        }
        return String(chars)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for (pair in pairs) {
            val key = pair.first
            val value = pair.second
            if (value == null) {
                bundle.putString(key, null)
            } else if (value is Boolean) {
                bundle.putBoolean(key, value)
            } else if (value is Byte) {
                bundle.putByte(key, value)
            } else if (value is Char) {
                bundle.putChar(key, value)
            } else if (value is Double) {
                bundle.putDouble(key, value)
            } else if (value is Float) {
                bundle.putFloat(key, value)
            } else if (value is Int) {
                bundle.putInt(key, value)
            } else if (value is Long) {
                bundle.putLong(key, value)
            } else if (value is Short) {
                bundle.putShort(key, value)
            } else if (value is Bundle) {
                bundle.putBundle(key, value)
            } else if (value is CharSequence) {
                bundle.putCharSequence(key, value)
            } else if (value is Parcelable) {
                bundle.putParcelable(key, value)
            } else if (value is BooleanArray) {
                bundle.putBooleanArray(key, value)
            } else if (value is ByteArray) {
                bundle.putByteArray(key, value)
            } else if (value is CharArray) {
                bundle.putCharArray(key, value)
            } else if (value is DoubleArray) {
                bundle.putDoubleArray(key, value)
            } else if (value is FloatArray) {
                bundle.putFloatArray(key, value)
            } else if (value is IntArray) {
                bundle.putIntArray(key, value)
            } else if (value is LongArray) {
                bundle.putLongArray(key, value)
            } else if (value is ShortArray) {
                bundle.putShortArray(key, value)
            } else if (value is Array<*>) {
                // The array's declared element class picks the branch, not its contents, so an
                // Array<Any> holding only strings is rejected with IllegalArgumentException.
                // Parcelable is tested before String and CharSequence, and the Serializable case
                // stores the whole array through putSerializable.
                val componentType = value::class.java.componentType!!
                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                } else if (java.io.Serializable::class.java.isAssignableFrom(componentType)) {
                    bundle.putSerializable(key, value as java.io.Serializable)
                } else {
                    val valueType = componentType.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value array type $valueType for key \"$key\""
                    )
                }
            } else if (value is java.io.Serializable) {
                bundle.putSerializable(key, value)
            } else if (value is IBinder) {
                bundle.putBinder(key, value)
            } else if (value is Size) {
                bundle.putSize(key, value)
            } else if (value is SizeF) {
                bundle.putSizeF(key, value)
            } else {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
        return bundle
    }

    @JvmStatic
    fun checkNotNullProvides(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun combineHeaders(
        cachedResponseHeaders: lr.v_2,
        networkResponseHeaders: lr.v_2,
    ): lr.v_2 {
        val result = aa.q_2(5, 0.toByte())

        for (index in 0 until cachedResponseHeaders.size) {
            val fieldName = cachedResponseHeaders.b(index)
            val value = cachedResponseHeaders.d(index)
            if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                continue // Drop 100-level warnings.
            }
            if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                "Content-Type".equals(fieldName, ignoreCase = true) ||
                !isEndToEndHeader(fieldName) ||
                networkResponseHeaders.a(fieldName) == null
            ) {
                result.h(fieldName, value)
            }
        }

        for (index in 0 until networkResponseHeaders.size) {
            val fieldName = networkResponseHeaders.b(index)
            if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                "Content-Type".equals(fieldName, ignoreCase = true) ||
                !isEndToEndHeader(fieldName)
            ) {
                continue // Ignore content-related and hop-by-hop headers.
            }

            result.h(fieldName, networkResponseHeaders.d(index))
        }

        return result.n()
    }

    @JvmStatic
    fun decodeUtf8(beginIndex: Int, bytes: ByteArray, endIndex: Int): String {
        if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
            throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
        }
        // One char slot per input byte is always enough, because no sequence yields more chars
        // than it has bytes: four bytes give at most two chars.
        val chars = CharArray(endIndex - beginIndex)
        var out = 0
        var index = beginIndex
        while (index < endIndex) {
            val b0 = bytes[index].toInt()
            if (b0 >= 0) {
                chars[out++] = b0.toChar()
                index++
                // Copy the following ASCII bytes directly
                while (index < endIndex && bytes[index].toInt() >= 0) {
                    chars[out++] = bytes[index++].toInt().toChar()
                }
                continue
            }

            val seqLength: Int
            when {
                // Bytes are signed, so b0 is sign-extended. A lead byte 110xxxxx shifted right by
                // 5 leaves all ones, which is -2 as an Int. The three-byte and four-byte tests
                // below work the same way, with shifts of 4 and 3.
                b0 shr 5 == -2 -> { // 110xxxxx, two byte encoding
                    if (endIndex <= index + 1) {
                        chars[out++] = '\uFFFD'
                        seqLength = 1
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        // When the byte after the lead is not 10xxxxxx, only the lead counts as
                        // bad, so that byte is decoded again as the start of the next sequence.
                        if (b1 and 0xC0 != 0x80) {
                            chars[out++] = '\uFFFD'
                            seqLength = 1
                        } else {
                            // The xor clears the sign-extension ones and the marker bits at once.
                            // Example: C3 A9 gives b0 shl 6 = 0xFFFFF0C0 and b1 xor 0xF80 =
                            // 0xFFFFF029, and their xor is 0xE9, the letter é. Results below 0x80
                            // are overlong and become U+FFFD.
                            val codePoint = (b0 shl 6) xor (b1 xor 0xF80)
                            if (codePoint < 0x80) {
                                chars[out++] = '\uFFFD'
                            } else {
                                chars[out++] = codePoint.toChar()
                            }
                            seqLength = 2
                        }
                    }
                }
                b0 shr 4 == -2 -> { // 1110xxxx, three byte encoding
                    if (endIndex <= index + 2) {
                        // not enough bytes, either EOF or first two don't match pattern
                        chars[out++] = '\uFFFD'
                        // For a cut-off sequence, the bad run is one byte if the second byte is
                        // missing or not a continuation, and two bytes otherwise. The next
                        // sequence then starts at the first byte that cannot belong to this one.
                        seqLength =
                            if (endIndex <= index + 1 || bytes[index + 1].toInt() and 0xC0 != 0x80) 1 else 2
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        if (b1 and 0xC0 != 0x80) {
                            chars[out++] = '\uFFFD'
                            seqLength = 1
                        } else {
                            val b2 = bytes[index + 2].toInt()
                            if (b2 and 0xC0 != 0x80) {
                                chars[out++] = '\uFFFD'
                                seqLength = 2
                            } else {
                                // The constant cancels the sign-extension and marker bits of all
                                // three bytes. A result below 0x800 is overlong and one in
                                // 0xD800..0xDFFF is a lone surrogate; both become U+FFFD.
                                val codePoint =
                                    (b0 shl 12) xor (b2 xor 0xFFFE1F80.toInt() xor (b1 shl 6))
                                if (codePoint < 0x800) {
                                    chars[out++] = '\uFFFD'
                                } else if (codePoint in 0xD800..0xDFFF) {
                                    chars[out++] = '\uFFFD'
                                } else {
                                    chars[out++] = codePoint.toChar()
                                }
                                seqLength = 3
                            }
                        }
                    }
                }
                b0 shr 3 == -2 -> { // 11110xxx, four byte encoding
                    if (endIndex <= index + 3) {
                        // not enough bytes, either EOF or the leading bytes don't match pattern
                        chars[out++] = '\uFFFD'
                        // Same rule as the three-byte case, extended to a third byte: the count
                        // stops at the first missing or non-continuation byte.
                        seqLength =
                            if (endIndex <= index + 1 || bytes[index + 1].toInt() and 0xC0 != 0x80) {
                                1
                            } else if (endIndex <= index + 2 || bytes[index + 2].toInt() and 0xC0 != 0x80) {
                                2
                            } else {
                                3
                            }
                    } else {
                        val b1 = bytes[index + 1].toInt()
                        if (b1 and 0xC0 != 0x80) {
                            chars[out++] = '\uFFFD'
                            seqLength = 1
                        } else {
                            val b2 = bytes[index + 2].toInt()
                            if (b2 and 0xC0 != 0x80) {
                                chars[out++] = '\uFFFD'
                                seqLength = 2
                            } else {
                                val b3 = bytes[index + 3].toInt()
                                if (b3 and 0xC0 == 0x80) {
                                    val codePoint =
                                        (b0 shl 18) xor (b3 xor 0x381F80 xor (b2 shl 6) xor (b1 shl 12))
                                    // Results above 0x10FFFF, inside the surrogate range or below
                                    // 0x10000 (overlong) are rejected. A valid value becomes two
                                    // chars. Example: U+1F600 gives high (0x1F600 ushr 10) +
                                    // 0xD7C0 = 0xD83D and low (0x1F600 and 0x3FF) + 0xDC00 =
                                    // 0xDE00.
                                    if (codePoint > 0x10FFFF) {
                                        chars[out++] = '\uFFFD'
                                    } else if (codePoint in 0xD800..0xDFFF) {
                                        chars[out++] = '\uFFFD'
                                    } else if (codePoint < 0x10000) {
                                        chars[out++] = '\uFFFD'
                                    } else if (codePoint != 0xFFFD) {
                                        // Encode as a surrogate pair
                                        chars[out++] = ((codePoint ushr 10) + 0xD7C0).toChar()
                                        chars[out++] = ((codePoint and 0x3FF) + 0xDC00).toChar()
                                    } else {
                                        chars[out++] = '\uFFFD'
                                    }
                                    seqLength = 4
                                } else {
                                    chars[out++] = '\uFFFD'
                                    // A bad fourth byte marks three bytes as consumed, so decoding
                                    // resumes at that fourth byte.
                                    seqLength = 3
                                }
                            }
                        }
                    }
                }
                else -> { // not a valid beginning of a UTF-8 character
                    chars[out++] = '\uFFFD'
                    seqLength = 1
                }
            }
            index += seqLength
        }
        // Only the first out chars are used; multi-byte sequences leave unused slots at the end of
        // the array.
        return chars.concatToString(0, out)
    }

    @JvmStatic
    fun indexOfNonToken(acceptSpace: Boolean, input: String, startIndex: Int, endIndex: Int): Int {
        for (i in startIndex until endIndex) {
            val c = input[i]
            val isTokenChar = (c < ' ' && c != '\t') || c >= '\u007f' ||
                    c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
            if (isTokenChar == !acceptSpace) {
                return i
            }
        }
        return endIndex
    }

    @JvmStatic
    fun formatDuration(timeout: Long): String {
        val s = when {
            // The seconds strings end with a space, so " s " is as wide as " ms" and " µs" and the
            // six-character padding lines up.
            timeout <= -999500000L -> "" + (timeout - 500000000) / 1000000000 + " s "
            timeout <= -999500L -> "" + (timeout - 500000) / 1000000 + " ms"
            timeout <= 0 -> "" + (timeout - 500) / 1000 + " \u00b5s"
            timeout < 999500 -> "" + (timeout + 500) / 1000 + " \u00b5s"
            timeout < 999500000 -> "" + (timeout + 500000) / 1000000 + " ms"
            else -> "" + (timeout + 500000000) / 1000000000 + " s "
        }
        return String.format("%6s", s)
    }

    @JvmStatic
    fun toSizeInfo(item: PageItemSource): SizeInfo {
        return SizeInfo(item.primary, item.secondary)
    }

    @JvmStatic
    fun createPageItem(
        measureScope: g0_2,
        index: Int,
        constraints: Long,
        itemProvider: i0.o_2,
        visualOffset: Long,
        alignment: u1.i_2,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        pageCount: Int,
        cache: t.w_2,
    ): i0.f_2 {
        val orientation = a0.n1_2.Vertical
        val key = itemProvider.d(index)
        var placeables = cache.b(index) as List<*>?
        if (placeables == null) {
            val measurables = measureScope.a(index)
            val measured = ArrayList<Any>(measurables.size)
            for (i in 0 until measurables.size) {
                measured.add((measurables[i] as o0_2).P(constraints))
            }
            cache.h(index, measured)
            placeables = measured
        }
        return i0.f_2(index, pageCount, placeables, visualOffset, key, alignment, layoutDirection)
    }

    @JvmStatic
    fun halveSize(size: Long): Long {
        val halvedWidth = java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2f
        val halvedHeight = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2f
        val packed = java.lang.Float.floatToRawIntBits(halvedWidth).toLong() shl 32
        val bits = java.lang.Float.floatToRawIntBits(halvedHeight).toLong()
        return packed or (bits and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun getCircleIcon(): ImageVector {
        circleIcon?.let { return it }
        return ImageVector.Builder(
            name = "Filled.Circle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(12f, 2f),
                    PathNode.CurveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f),
                    PathNode.RelativeReflectiveCurveTo(4.47f, 10f, 10f, 10f),
                    PathNode.RelativeReflectiveCurveTo(10f, -4.47f, 10f, -10f),
                    PathNode.ReflectiveCurveTo(17.53f, 2f, 12f, 2f),
                    PathNode.Close,
                ),
                fill = SolidColor(Color.Black),
            )
        }.build().also { circleIcon = it }
    }
}
