/*
 * Invoking this no-argument function boxes the stored int, passes it to the stored callback's
 * invoke, and returns kotlin.Unit. Every kind value, 0 through 5 and any other, runs the same
 * statement, so kind does not change what happens.
 */
package app.callback;

public final class IntCallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final bq.l_2 callback;
    public final int value;

    /**
     * The argument order differs from the field order: the int to deliver comes first and kind
     * second.
     */
    public IntCallbackInvoker(int n, int kind, bq.l_2 function1) {
        this.kind = kind;
        this.callback = function1;
        this.value = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                 Integer valueOf = this.value;
                 this.callback.invoke(valueOf);
                 break;
            case 1:
                Integer valueOf1 = this.value;
                this.callback.invoke(valueOf1);
                break;
            case 2:
                Integer valueOf2 = this.value;
                this.callback.invoke(valueOf2);
                break;
            case 3:
                Integer valueOf3 = this.value;
                this.callback.invoke(valueOf3);
                break;
            case 4:
                Integer valueOf4 = this.value;
                this.callback.invoke(valueOf4);
                break;
            case 5:
                Integer valueOf5 = this.value;
                this.callback.invoke(valueOf5);
                break;
            default:
                Integer valueOf6 = this.value;
                this.callback.invoke(valueOf6);
                break;
        }
        // Unit is returned no matter what callback.invoke returned, because that result is
        // discarded.
        return kotlin.Unit.INSTANCE;
    }
}
