package sp;

import kotlin.coroutines.Continuation;

/** Minified name of kotlin.coroutines.jvm.internal.ContinuationImpl (base of the suspend state machines). */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
