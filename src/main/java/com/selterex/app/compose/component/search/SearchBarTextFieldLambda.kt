/*
 * Builds the decoration around the search field's inner text field inside one layout node. It
 * first merges into changed whether innerTextField differs, then either calls V() or opens groups.
 * Next it creates or reuses the node, sets its measure policy, locals and key hash, and adds a
 * "Search" text while state.search is empty. Finally it invokes innerTextField and closes the
 * groups with u calls. Because the placeholder is emitted before innerTextField, the two share the
 * same node.
 */
package com.selterex.app.compose.component.search

import search.ui.SearchState
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.text.u
import androidx.compose.material3.y_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import h5.SettingsUtils
import kotlin.jvm.internal.Lambda
import unnamed.KeyBuilder

internal class SearchBarTextFieldLambda(
    private val state: SearchState
) : Lambda<Unit>(3), Function3<(j_2, Int) -> Unit, j_2, Int, Unit> {
    override fun invoke(innerTextField: (j_2, Int) -> Unit, composer: j_2, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When the low three bits carry nothing about innerTextField, the code asks the composer.
        // It ORs in 0b0100 if h(innerTextField) is true, else 0b0010.
        if ((changed and 0b1110) == 0) {
            changed = changed or if ((composer as o_2).h(innerTextField)) 0b0100 else 0b0010
        }
        // 0x5b selects the relevant parameter bits. Only the value 18 together with C() true leads
        // to V() instead of rebuilding the content.
        if ((changed and 0x5b) == 18 && (composer as o_2).C()) {
            composer.V()
        } else {
            val composerImpl = composer as o_2
            composerImpl.b0(733328855)
            val modifier = k_2.c
            val measurePolicy = n_2.c(retrofit2.c_2.g, false, composerImpl)
            composerImpl.b0(-1323940314)
            val keyHash = SettingsUtils.currentCompositeKeyHash(composerImpl)
            val localMap = composerImpl.o()
            val constructor = g_2.b
            val materializer = androidx.compose.ui.layout.n_2.n(modifier)
            // SettingsUtils.invalidApplier() is reached whenever the composer's applier is not a
            // d_2.
            if (composerImpl.a !is d_2) {
                SettingsUtils.invalidApplier()
            }
            composerImpl.e0()
            // When M is true, constructor is passed to n(); otherwise p0() is called. Exactly one
            // of the two runs after e0().
            if (composerImpl.M) {
                composerImpl.n(constructor)
            } else {
                composerImpl.p0()
            }
            u.R(composerImpl, measurePolicy, g_2.f)
            u.R(composerImpl, localMap, g_2.e)
            val setKeyHash = g_2.i
            // The key hash is written only when M is set or the stored F() value differs from
            // keyHash. An unchanged hash therefore causes no write.
            if (composerImpl.M || composerImpl.F() != keyHash) {
                KeyBuilder.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            KeyBuilder.materializeContent(0, materializer, u1_2(composerImpl), composerImpl, 2058660585, 979253157)
            // Placeholder shown while the query is empty
            if (state.search.isEmpty()) {
                val fontSize = com.google.android.play.core.appupdate.b_2.Y(16)
                y_2.b(
                    "Search", null, q_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 3462, 0, 131058
                )
            }
            composerImpl.u(false)
            // Masking with 0b1110 forwards only the bits that describe innerTextField.
            innerTextField.invoke(composerImpl, changed and 0b1110)
            // These u calls close, in reverse, the groups opened earlier by the b0 calls, e0 and
            // materializeContent's keys. Their count and order follow those openings.
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
        }
    }
}
