/*
 * Base for suspend lambdas that passes their arity, with or without a completion continuation,
 * straight to SuspendLambda.
 */
package sp;

import kotlin.coroutines.Continuation;

/** Minified name of kotlin.coroutines.jvm.internal.SuspendLambda (base of the suspend lambdas). */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public i_2(int arity) {
        super(arity);
    }
}
