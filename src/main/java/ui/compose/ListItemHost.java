/*
 * A composable lambda that, when composer.O returns true, builds a list item from three values
 * kept in the composer: a coroutine scope, a k1_2 holder and an AdItemLambda content block. Each
 * value is rebuilt only when the composer's check methods report a change, or when composer.L
 * yields the Empty sentinel. The result goes to r2.h1_2.b with a modifier chained from the state.
 * Otherwise it calls composer.R.
 */
package ui.compose;

import app.ads3.AdItemLambda;
import app.ui.scoreanim.ScoreLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ListItemHost implements Function2 {
    public final y.k1_2 state;
    public final float size;
    public final ComposableLambda leading;
    public final Function2 content;
    public final ComposableLambda trailing;
    public final int count;

    public ListItemHost(y.k1_2 state, float f, ComposableLambda composableLambda, Function2 function2, ComposableLambda composableLambda2, int i) {
        this.state = state;
        this.size = f;
        this.leading = composableLambda;
        this.content = function2;
        this.trailing = composableLambda2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            Object remembered = composer.L();
            i1.v0_2 empty = Composer.Companion.getEmpty();
            // A new scope over EmptyCoroutineContext is created only when the slot read returns
            // the Empty sentinel, then handed to composer.j0.
            if (remembered == empty) {
                remembered = i1.b_2.m(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.j0(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            w.x0_2 animationSpec = e_2.m(h1.q_2.DefaultSpatial, composer);
            y.k1_2 state = this.state;
            // The bitwise | runs both checks every time instead of stopping at the first true
            // result.
            boolean holderChanged = composer.f(state) | composer.f(coroutineScope);
            Object holderValue = composer.L();
            if (holderChanged || holderValue == empty) {
                // animationSpec is stored in the holder but is not part of the change check, so a
                // different spec alone does not cause a rebuild.
                holderValue = new k1_2(state, coroutineScope, animationSpec);
                composer.j0(holderValue);
            }
            k1_2 holder = (k1_2) holderValue;
            Modifier modifier = v0.u_2.j(b3.l_2.a(um.u_2.n(androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0F), u1.c_2.d, 2), state, true, false), false, new ScoreLambda(17)));
            float size = this.size;
            // Six checks, on size, the three lambdas, the holder and count, all run every pass
            // because of the bitwise |.
            boolean lambdaChanged = composer.c(size) | composer.f(this.leading) | composer.f(this.content) | composer.f(this.trailing) | composer.h(holder) | composer.d(this.count);
            Object contentLambda = composer.L();
            if (lambdaChanged || contentLambda == empty) {
                // The constructor takes size, leading, content, holder, count and trailing in that
                // order, which differs from the order of the checks above.
                contentLambda = new AdItemLambda(size, leading, content, holder, count, trailing);
                composer.j0(contentLambda);
            }
            r2.h1_2.b(modifier, (Function2) contentLambda, composer, 0, 0);
            return Unit.INSTANCE;
        }
        composer.R();
        return Unit.INSTANCE;
    }
}
