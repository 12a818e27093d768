package ui.material

import com.amazon.device.ads.DTBAdLoader
import com.selterex.domain.model.ads.AdSlot
import app.store.q_2
import app.store.s_2
import app.settings2.o1_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import pq.c0_2
import app.coroutines2.m_2
import ui.material.i_2
import ads2.z_2
import app.ads.bidding.f_2

/** Runs [block] on the drag scope of [state] with the anchors and target of the received pair. */
internal fun anchoredDragTask(
    block: suspend i_2.(MapDraggableAnchors<Any?>, Any?) -> Unit,
    state: q_2,
): suspend (lp.k) -> Unit = { anchorsAndTarget ->
    @Suppress("UNCHECKED_CAST")
    val anchors = anchorsAndTarget.a as MapDraggableAnchors<Any?>
    val target = anchorsAndTarget.b
    block(state.n as i_2, anchors, target)
}

/**
 * Executes the request built by [owner] for [input], through the owner's handler when it has one,
 * and hands the resulting state back to [owner].
 */
internal fun imageRequestTask(
    owner: ya.i_2,
    input: ya.c_2,
): suspend CoroutineScope.() -> Unit = {
    val handler = owner.I
    val state: coil3.compose.AsyncImagePainter.State
    if (handler != null) {
        // Both branches build the request from input.b, and only the flag differs. It is true
        // here, where the handler runs the request.
        val request = ya.i_2.j(owner, input.b, true)
        val loader: xa.k = input.a
        state = handler.a(loader, request)
    } else {
        val request = ya.i_2.j(owner, input.b, false)
        val loader: xa.k = input.a
        // The loader must be an xa.p_2 here, or the cast throws. Only lb.o_2 and lb.c_2 results
        // map to a state; any other result type throws.
        state = when (val result = (loader as xa.p_2).b(request)) {
            is lb.o_2 -> ya.g_2(ya.k.c(result.a, result.b.a, owner.H), result)
            is lb.c_2 -> {
                // A missing image still yields a state, with null content and the raw result kept.
                val image: xa.i_2? = result.a
                coil3.compose.AsyncImagePainter.State.Error(if (image != null) ya.k.c(image, result.b.a, owner.H) else null, result)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    ya.i_2.k(owner, state)
}

/** Waits for the work of [owner] to finish, then reports [slot] as loaded. */
internal fun adSlotLoadedTask(
    owner: z_2,
    slot: AdSlot,
): suspend CoroutineScope.() -> Unit = {
    val worker = owner.w
    c0_2.O(worker.c, o1_2(worker, null, 14))
    owner.B.b()
    um.r_2.c(um.r_2.p(this), "$slot: loaded")
    owner.y.b(slot)
}

/** Loads an ad with [loader] and emits the loading result to the collector. */
internal fun dtbAdLoadTask(
    loader: DTBAdLoader,
    owner: f_2,
): suspend m_2.() -> Unit = {
    val pending = owner.c
    val result = suspendCancellableCoroutine<Any?> { continuation ->
        loader.loadAd(s_2(28, pending, continuation))
    }
    b(result)
}
