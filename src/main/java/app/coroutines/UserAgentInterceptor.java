/*
 * Adds a User-Agent header with a fixed agent string to a request: invoke builds a fresh instance
 * bound to the request and runs its body at once, and invokeSuspend logs and sets the header.
 */
package app.coroutines;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserAgentInterceptor extends SuspendLambda implements bq.q_2 {
    public final String agent;
    public so.c_2 context;

    public UserAgentInterceptor(String agent, Continuation completion) {
        // The arity of 4 matches the four parameters that invoke receives.
        super(4, completion);
        this.agent = agent;
    }

    @Override
    public final Object invoke(Object pluginName, Object context, Object subject, Object completion) {
        qo.f_2 pipe = (qo.f_2) pluginName;
        so.c_2 requestBuilder = (so.c_2) context;
        Continuation cont = (Continuation) completion;
        // A new instance is made for each request, so this instance keeps only agent and invoke
        // never writes its context.
        UserAgentInterceptor interceptor = new UserAgentInterceptor(this.agent, cont);
        interceptor.context = requestBuilder;
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is dropped, so invoke always returns Unit.
        interceptor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        z3.d_2.T(result);
        // context must already be set, as invoke does; on an instance where it is null, reading
        // builderCopy.a throws NullPointerException.
        so.c_2 builderCopy = this.context;
        UserAgentSupport.LOGGER_NAME_KEY.h("Adding User-Agent header: agent for " + builderCopy.a);
        List headers = wo.o_2.a;
        builderCopy.c.d("User-Agent", this.agent.toString());
        return Unit.INSTANCE;
    }
}
