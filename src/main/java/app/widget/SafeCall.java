/*
 * Wraps a Function0 and chooses what to return by kind. Kind 1 returns the wrapped call's List, or
 * mp.s_2.a when that call throws SSLPeerUnverifiedException. Kind 2 invokes the call and returns
 * Boolean.TRUE. Every other kind, including 0, invokes it and returns Unit.
 */
package app.widget;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SafeCall implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 state;

    public SafeCall(kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.state = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                List list;
                try {
                    // lets javac accept the catch of a checked exception thrown from Kotlin code
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) this.state.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = mp.s_2.a;
                }
                return list;
            case 2:
                this.state.invoke();
                return Boolean.TRUE;
            default:
                this.state.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
