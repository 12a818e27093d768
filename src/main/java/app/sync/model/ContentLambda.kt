/*
 * Two-argument function object that runs one of eleven behaviours, chosen by mode, with captured
 * as its stored input. Each branch casts both arguments and captured to the types that branch
 * expects. Modes 2 and 9 return a Boolean, and every mode from 4 to 8 returns Unit. Any mode
 * outside 0 to 9 takes the last branch.
 */
package app.sync.model

import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class ContentLambda(val captured: Any?, val mode: Int) :
    Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(unused: Int, mode: Int, captured: Any?) : this(captured, mode)

    /**
     * The casts are not checked first, so passing arguments of the wrong types for the mode throws
     * ClassCastException.
     */
    override fun invoke(thisObj: Any?, value: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = thisObj as i1.r_2
                // Only the low two bits of value are tested. For example, value 6 gives 6 and 3 =
                // 2, so when composer.A() is true, captured is not called.
                if (((value as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (captured as (ContentScope, i1.r_2, Int) -> Unit).invoke(ContentScope(), composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = thisObj as i1.r_2
                w9.q_2.e(captured as e5.p_2, composer, 1)
                Unit
            }
            2 -> {
                val position = thisObj as ms.c_2
                val constraints = value as ns.e_2
                // The result is true at the first element whose b call returns true; an empty list
                // or no match gives false.
                val iterator = ((captured as js.b_2).i as List<*>).iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as os.c_2).b(position, constraints)) {
                        return true
                    }
                }
                false
            }
            3 -> {
                val outer = thisObj as androidx.compose.ui.Modifier
                var element: androidx.compose.ui.Modifier = value as u1.q_2
                val composer = captured as i1.r_2
                // Only u1.m_2 elements are rebuilt, by calling their stored factory and passing
                // the result to u1.a.b; any other element reaches outer.k unchanged.
                if (element is u1.m_2) {
                    val factory = element.c as (androidx.compose.ui.Modifier, i1.r_2, Int) -> androidx.compose.ui.Modifier
                    element = u1.a.b(composer, factory(androidx.compose.ui.Modifier, composer, 0))
                }
                outer.k(element)
            }
            4 -> {
                val composer = thisObj as i1.r_2
                val changed = (value as Number).toInt()
                // For example, changed 3 passes 1 and true, while changed 2 passes 0 and false.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    (captured as u2.a).a(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            5 -> {
                val composer = thisObj as i1.r_2
                (captured as u2.h1_2).a(i1.b_2.C(1), composer)
                Unit
            }
            6 -> {
                val composer = thisObj as i1.r_2
                val changed = (value as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Reuse the stored value; store the default one on first run.
                    var slot = composer.L()
                    // The androidx.compose.runtime.Composer.Empty sentinel means the slot is still empty, so the default is
                    // stored once and reused on later runs.
                    if (slot === androidx.compose.runtime.Composer.Empty) {
                        slot = u3.b_2.b
                        composer.j0(slot)
                    }
                    uf.b_2.n(
                        b3.l_2.a(androidx.compose.ui.Modifier, false, slot as (Any?) -> Unit),
                        (captured as i1.a1).value as (i1.r_2, Int) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            7 -> {
                val composer = thisObj as i1.r_2
                (captured as u3.p_2).a(i1.b_2.C(1), composer)
                Unit
            }
            8 -> {
                val composer = thisObj as i1.r_2
                (captured as u3.t_2).a(i1.b_2.C(1), composer)
                Unit
            }
            9 -> {
                val current = thisObj as v.f0_2
                val target = value as v.f0_2
                val postExit = v.f0_2.PostExit
                // Any pair other than PostExit to PostExit gives false, whatever the value of
                // captured's flag.
                current == postExit && target == postExit && !(captured as v.q0_2).a.d
            }
            else -> {
                // The first argument is read as an Int index, so mode 10 or any mode outside 0 to
                // 9 expects a Number there.
                val index = (thisObj as Number).toInt()
                val receiver = value as b3.o_2
                (captured as w1.d_2).o(index, receiver)
                Unit
            }
        }
    }
}
