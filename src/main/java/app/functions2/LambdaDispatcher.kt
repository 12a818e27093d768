/*
 * Implements one Function2 whose invoke switches on kind and runs one of thirty behaviours, each
 * first casting captured and both arguments to the types that behaviour expects. Kinds 0 to 2 pass
 * values or changed sets to captured objects, and kinds 1 and 2 walk either a k1.h_2 through its
 * packed slot metadata or any other Set. Kinds 6 and 7 search a CharSequence for delimiters and
 * return an index and length pair. Kinds 20 to 23 handle Moloco ad creation results and header
 * entries. Most other kinds hand the captured value and the composer to a drawing function, and
 * any kind outside 0 to 28 draws a DetailItem.
 */
package app.functions2

import android.content.Context
import cards.ListComposables
import cards.ListFooter
import cards.ListHeader
import app.gamedetail2.ListItem
import com.google.android.gms.ads.AdError
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.scores.schedule.stats.football.nfl.R
import container.ContainerHolder
import containerview.ContainerViewKt
import detail.DetailComposables
import detail.DetailItem
import app.draft.DraftScreenKt
import app.draft.Round
import app.schedule.filter.FilterComposables
import app.schedule.filter.Header
import app.game.screen.GameState
import panel.PanelComposables
import panel.PanelItem
import roster.RosterGroup
import roster.RosterPlayer
import app.roster.RosterViewKt
import app.settings3.SettingsComposablesKt
import app.settings3.SettingsOption
import draft.DraftScreens
import draft.StatItem
import theme.ThemeColors
import app.widget.WidgetBaseballField
import app.widget.WidgetComposablesKt
import widget.WidgetContentLambda
import app.widget.WidgetMore
import widget.WidgetState
import app.widget.WidgetTeam

/**
 * Two-argument function whose behaviour is chosen by [kind]; [captured] holds the value the chosen
 * behaviour works on.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(arity: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * A captured value or argument of the wrong type for the chosen kind fails with
     * ClassCastException at its cast. Every branch returns Unit except kinds 6 and 7, which return
     * a Pair or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is only cast to Int and never read. For an i1.j_2 argument, b.h is created by
                // t.i0_2() on first use and then kept, so later calls reuse that instance before
                // b.f.b sees the value.
                val b = captured as q1.j_2
                p1 as Int
                if (p2 is i1.j_2) {
                    (b.h ?: t.i0_2().also {
                        b.h = it
                    }).j(p2)
                    b.f.b(p2)
                }
                // These checks are independent, so a value matching more than one of these types
                // gets every matching call.
                if (p2 is i1.a2_2) b.e(p2)
                if (p2 is i1.v1_2) p2.d()
                return Unit
            }
            1 -> {
                val b = captured as i1.y1_2
                val l = p1 as Set<*>
                p2 as s1.f_2
                var cont: Any? = null
                // Reading the state and filling b.h both happen under the lock on b.c. The result
                // of w() is resumed only after the lock is released, so the resumed code does not
                // run while b.c is held.
                synchronized(b.c) {
                    // Changes are recorded only when the state in b.u is Idle or later in the enum
                    // order of i1.w1_2. Otherwise the set is ignored and nothing is resumed.
                    if ((b.u.value as i1.w1_2) >= i1.w1_2.Idle) {
                        val h = b.h
                        if (l is k1.h_2) {
                            val scatter = l.a
                            val elements = scatter.b
                            val metadata = scatter.a_4
                            // Metadata is walked one Long at a time, and each Long holds eight
                            // one-byte slot markers. lastIndex is size minus 2, so a metadata
                            // array of size 1 gives -1 and the loop is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // skip groups that hold no full slot
                                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the group at lastIndex. With i equal to lastIndex,
                                        // (0).inv() is -1, and -1 ushr 31 is 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte under 128 marks a full slot. Its element
                                            // sits at index i times 8 plus j, so group 2, byte 3
                                            // gives element 19.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // An element of type s1.t_2 is added only when h(1)
                                                // returns true. Any other element is added
                                                // unconditionally.
                                                if (element !is s1.t_2 || element.h(1)) {
                                                    h.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // Only the shortened last group breaks here; the check
                                        // below also stops the loop at lastIndex.
                                        if (count != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            // Any other Set uses the same filter, with h(1) deciding for s1.t_2
                            // elements.
                            l.forEach {
                                if (it is s1.t_2 && !it.h(1)) return@forEach
                                h.a(it)
                            }
                        }
                        // cont is set only when the state check passed, so a set ignored because
                        // of the state resumes nothing.
                        cont = b.w()
                    }
                }
                if (cont != null) {
                    (cont as pq.k).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            2 -> {
                val b: rq.w_2 = captured as rq.h_2
                val l = p1 as Set<*>
                p2 as s1.f_2
                // Uses the same slot walk as kind 1, but filters with h(4) instead of h(1). The
                // first qualifying element makes b.c receive the whole set once, then the branch
                // returns, so later elements are not examined.
                if (l is k1.h_2) {
                    val scatter = l.a
                    val elements = scatter.b
                    val metadata = scatter.a_4
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // skip groups that hold no full slot
                            if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is s1.t_2 || element.h(4)) {
                                            b.c(l)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    return Unit
                }
                // A Set that is not a k1.h_2 uses any, which also stops at the first qualifying
                // element, so b.c is called at most once per invocation.
                l.any { !(it is s1.t_2 && !it.h(4)) }.also { if (it) b.c(l) }
                return Unit
            }
            3 -> {
                val b = captured as Round
                val composer = (p1 as i1.r_2)
                p2 as Int
                // Row kinds like this one cast the Int argument and then ignore it, passing
                // i1.b_2.C(1) instead of a value derived from it.
                return (Unit).also { DraftScreenKt.roundRow(b, composer, i1.b_2.C(1)) }
            }
            4 -> {
                val b = captured as Header
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { FilterComposables.headerRow(b, composer, i1.b_2.C(1)) }
            }
            5 -> {
                val b = captured as SettingsOption
                val composer = (p1 as i1.r_2)
                val flags = p2 as Int
                // Drawing runs only when composer.O accepts two values: the low bit of flags, and
                // whether the low two bits differ from 2. For flags = 2 these are 0 and false.
                // When O returns false, R is called instead.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    SettingsComposablesKt.optionRow(0, 1, composer, b.label, null)
                } else composer.R()
                return Unit
            }
            6 -> {
                val b = captured as CharArray
                val s = p1 as CharSequence
                val i = p2 as Int
                // Searches case-sensitively from i for the first character found in b. The pair is
                // the position with a match length of 1, or null when none of the characters
                // occurs.
                val index = s.indexOfAny(b, i, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            7 -> {
                val b = captured as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // A single delimiter uses a plain indexOf, while several delimiters are tried in
                // turn at each position.
                val found: Pair<Int, String>? = if (b.size == 1) {
                    val delimiter = b.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    run {
                        // Positions run from startIndex clamped to 0 up to and including the
                        // length. At each position the first delimiter in list order that matches
                        // wins, so b = ["ab", "a"] searched in "xab" from 0 gives index 1 with
                        // "ab".
                        val indices = IntRange(startIndex.coerceAtLeast(0), sequence.length)
                        if (sequence is String) {
                            for (index in indices) {
                                val delimiter = b.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                                if (delimiter != null) return@run Pair(index, delimiter)
                            }
                        } else {
                            for (index in indices) {
                                val delimiter = b.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                                if (delimiter != null) return@run Pair(index, delimiter)
                            }
                        }
                        null
                    }
                }
                // The delimiter is reduced to its length, which turns that example into the pair
                // (1, 2).
                return found?.let { Pair(it.first, it.second.length) }
            }
            8 -> {
                val b = captured as StatItem
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { DraftScreens.statItemRow(b, composer, i1.b_2.C(1)) }
            }
            9 -> {
                val b = captured as GameState
                val composer = (p1 as i1.r_2)
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // The summary box gets a modifier built by c_2.c with 1f and then d_2.d with
                    // 30f, plus the summary text of the captured GameState.
                    ThemeColors.summaryBox(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1f), 30f
                        ), b.summary, composer, 0b110
                    )
                } else composer.R()
                return Unit
            }
            10 -> {
                val b = captured as Context
                val composer = p1 as i1.r_2
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    composer.Z(-534706435)
                    // The WidgetState comes from composer.j(e5.j_2.c). A null result throws
                    // NullPointerException instead of drawing with missing options.
                    val options = (composer.j(e5.j_2.c) ?: throw NullPointerException("null cannot be cast to non-null type com.selterex.app.widget.WidgetState")) as WidgetState
                    composer.q(false)
                    val color = options.colorLong
                    val accent = WidgetComposablesKt.accentColor(options)
                    // Both schemes are built from the same colorLong and accent, so each l5.a call
                    // pairs a light field with the dark field of the same name. The last pair is
                    // derived from field h of each scheme through y0_2.l.
                    val lightScheme = v0.u_2.f(color, accent)
                    val darkScheme = v0.u_2.e(color, accent)
                    // The options and the captured Context are passed to a WidgetContentLambda of
                    // kind 0, which q1.e_2.e wraps under a fixed key.
                    v9.e0_2.e(
                        l5.b_2(
                            l5.a(lightScheme.a, darkScheme.a),
                            l5.a(lightScheme.b, darkScheme.b),
                            l5.a(lightScheme.c, darkScheme.c),
                            l5.a(lightScheme.d, darkScheme.d),
                            l5.a(lightScheme.f, darkScheme.f),
                            l5.a(lightScheme.g, darkScheme.g),
                            l5.a(lightScheme.h, darkScheme.h),
                            l5.a(lightScheme.i, darkScheme.i),
                            l5.a(lightScheme.j, darkScheme.j),
                            l5.a(lightScheme.k, darkScheme.k),
                            l5.a(lightScheme.l, darkScheme.l),
                            l5.a(lightScheme.m, darkScheme.m),
                            l5.a(lightScheme.w, darkScheme.w),
                            l5.a(lightScheme.y, darkScheme.y),
                            l5.a(lightScheme.x, darkScheme.x),
                            l5.a(lightScheme.z, darkScheme.z),
                            l5.a(lightScheme.n, darkScheme.n),
                            l5.a(lightScheme.o, darkScheme.o),
                            l5.a(lightScheme.p, darkScheme.p),
                            l5.a(lightScheme.q, darkScheme.q),
                            l5.a(lightScheme.r, darkScheme.r),
                            l5.a(lightScheme.s, darkScheme.s),
                            l5.a(lightScheme.A, darkScheme.A),
                            l5.a(lightScheme.v, darkScheme.v),
                            l5.a(lightScheme.u, darkScheme.u),
                            l5.a(lightScheme.e, darkScheme.e),
                            l5.a(
                                androidx.glance.appwidget.protobuf.y0_2.l(lightScheme.h),
                                androidx.glance.appwidget.protobuf.y0_2.l(darkScheme.h)
                            )
                        ),
                        q1.e_2.e(1815243759, composer, WidgetContentLambda(options, b, 0)),
                        composer,
                        0b110000
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val b = captured as WidgetMore
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { WidgetComposablesKt.moreRow(b, composer, i1.b_2.C(1)) }
            }
            12 -> {
                val b = captured as WidgetTeam
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also {
                    WidgetComposablesKt.teamRow(b, composer,
                        i1.b_2.C(1))
                }
            }
            13 -> {
                val b = captured as WidgetBaseballField
                val composer = p1 as i1.r_2
                val flags = p2 as Int
                if (composer.O(flags and 1,
                        (flags and 3) != 2)
                ) {
                    // The field image and each base overlay go through the same U and K calls with
                    // 27.27f and 20.0f, so they all get the same sizing.
                    val w = v9.e0_2.K(v9.e0_2.U(e5.n_2.a, 27.27f), 20.0f)
                    w9.q_2.a(e5.a(R.drawable.baseball_field), "baseball field", w, 0, null, composer, 48, 0b11000)
                    // Each runner flag uses its own Y key when set and a key shared by all three
                    // bases when not. Both paths end with q(false), so Y and q are each called
                    // exactly once per base whatever the flag.
                    if (b.runnerOnFirst) {
                        composer.Y(1076724204)
                        // Overlays are tinted with field m of the l5.b_2 read through
                        // composer.j(e5.j_2.e); a value of another type fails this cast.
                        val c = (composer.j(e5.j_2.e) as l5.b_2).m
                        w9.q_2.a(e5.a(R.drawable.baseball_base_1), "Runner on first", v9.e0_2.K(
                            v9.e0_2.U(e5.n_2.a, 27.27f), 20.0f),
                            0,
                            e5.f_2(e5.t_2(c)),
                            composer, 32816, 8
                        )
                    } else composer.Y(1064571181)
                    composer.q(false)
                    if (b.runnerOnSecond) {
                        composer.Y(1077311499)
                        val c = (composer.j(e5.j_2.e) as l5.b_2).m
                        w9.q_2.a(e5.a(R.drawable.baseball_base_2), "Runner on second", v9.e0_2.K(
                            v9.e0_2.U(e5.n_2.a, 27.27f), 20.0f),
                            0,
                            e5.f_2(e5.t_2(c)),
                            composer, 32816, 8
                        )
                    } else composer.Y(1064571181)
                    composer.q(false)
                    if (b.runnerOnThird) {
                        composer.Y(1077898732)
                        val c = (composer.j(e5.j_2.e) as l5.b_2).m
                        w9.q_2.a(e5.a(R.drawable.baseball_base_3), "Runner on third", v9.e0_2.K(
                            v9.e0_2.U(e5.n_2.a, 27.27f), 20.0f),
                            0,
                            e5.f_2(e5.t_2(c)),
                            composer, 32816, 8
                        )
                    } else composer.Y(1064571181)
                    composer.q(false)
                } else composer.R()
                return (Unit)
            }
            14 -> {
                val b = captured as WidgetState
                val composer = p1 as i1.r_2
                val flags = p2 as Int
                if (composer.O(flags and 1,
                        (flags and 3) != 2)
                ) {
                    val w = ob.a.P(e5.n_2.a, 8.0f, 0.0f, 0.0f, 14)
                    // Draws the widget title through d0_2.g. Its style comes from field s of the
                    // l5.b_2 read from the composer, with 14.5 passed through R and o_2 and 500
                    // passed through b_2.
                    val s = b.title
                    val s2 = (composer.j(e5.j_2.e) as l5.b_2).s
                    val l = jg.t1_2.R(14.5)
                    val o = q3.o_2(l)
                    val bb = r5.b_2(500)
                    com.moloco.sdk.internal.publisher.d0_2.g(
                        s,
                        w,
                        r5.g_2(s2, o, bb, null, 120), 0, composer, 0, 8)
                } else composer.R()
                return (Unit)
            }
            15 -> {
                val b = captured as x0.p0_2
                val composer = p1 as i1.r_2
                p2 as Int
                // m0.n0_2.h receives the captured x0.p0_2 and the composer in the same way the
                // named row kinds do.
                return (Unit).also { m0.n0_2.h(b, composer, i1.b_2.C(1)) }
            }
            16 -> {
                val b = captured as m0.y0_2
                p1 as n2.s_2
                // p1 is only type-checked; b.d receives field a of the a2.b_2 argument.
                return (Unit).also { b.d((p2 as a2.b_2).a) }
            }
            17 -> {
                val b = captured as m0.o1_2
                val composer = (p1 as i1.r_2)
                p2 as Int
                // Here the i1.b_2.C(1) value comes before the composer, the reverse of the order
                // used by the row kinds.
                b.a(i1.b_2.C(1), composer)
                return Unit
            }
            18 -> {
                val b = captured as RosterPlayer
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { RosterViewKt.playerRow(b, composer, i1.b_2.C(1)) }
            }
            19 -> {
                val b = captured as RosterGroup
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { RosterViewKt.groupRow(b, composer, i1.b_2.C(1)) }
            }
            20 -> {
                val b = captured as nc.c_2
                val ad = p1 as InterstitialAd?
                val error = p2 as MolocoAdError.AdCreateError?
                if (error != null) b.a.onFailure(error.let {
                    AdError(it.errorCode, it.description,
                        "com.moloco.sdk"
                    )
                })
                else if (ad == null) b.a.onFailure(AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"))
                else {
                    // The ad is stored in b.w before load is started with b.c and with b itself as
                    // arguments.
                    b.w = ad
                    ad.load(b.c, b)
                }
                return Unit
            }
            21 -> {
                val b = captured as nc.i_2
                val ad = p1 as NativeAd?
                val error = p2 as MolocoAdError.AdCreateError?
                if (ad == null) b.d.onFailure(error?.let {
                    AdError(it.errorCode, it.description,
                        "com.moloco.sdk"
                    )
                } ?: AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"))
                else {
                    b.w = ad
                    ad.load(b.b, b)
                }
                return Unit
            }
            22 -> {
                val b = captured as nc.j_2
                val ad = p1 as RewardedInterstitialAd?
                val error = p2 as MolocoAdError.AdCreateError?
                if (error != null) b.a.onFailure(error.let {
                    AdError(it.errorCode, it.description,
                        "com.moloco.sdk"
                    )
                })
                else if (ad == null) b.a.onFailure(AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"))
                else {
                    b.w = ad
                    ad.load(b.c, b)
                }
                return Unit
            }
            23 -> {
                val b = captured as com.moloco.sdk.internal.j_2
                val key = p1 as String
                val s = p2 as List<String>
                // Content-Length and Content-Type entries are dropped entirely, and both
                // comparisons are case-sensitive.
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key))
                    // A key absent from no.j_2.a is passed once with all its values joined, using
                    // "; " for Cookie and "," otherwise, so [a, b] gives "a,b". A key in that set
                    // is passed once per value.
                    if (no.j_2.a.contains(key).not()) b.invoke(key, s.joinToString(if ("Cookie"
                            .equals(key)) "; " else ","))
                    else for (i in s) {
                        b.invoke(key, i)
                    }
                return Unit
            }
            24 -> {
                val b = captured as ContainerHolder
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { ContainerViewKt.containerRow(b, composer, i1.b_2.C(1)) }
            }
            25 -> {
                val b = captured as PanelItem
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { PanelComposables.panelItemRow(b, composer, i1.b_2.C(1)) }
            }
            26 -> {
                val b = captured as ListItem
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { ListComposables.itemRow(b, composer, i1.b_2.C(1)) }
            }
            27 -> {
                val b = captured as ListHeader
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { ListComposables.headerRow(b, composer, i1.b_2.C(1)) }
            }
            28 -> {
                val b = captured as ListFooter
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { ListComposables.footerRow(b, composer, i1.b_2.C(1)) }
            }
            else -> {
                // Every kind not matched above, including negative values and any value above 28,
                // ends here and requires a DetailItem.
                val b = captured as DetailItem
                val composer = (p1 as i1.r_2)
                p2 as Int
                return (Unit).also { DetailComposables.detailRow(b, composer, i1.b_2.C(1)) }
            }
        }
    }
}
