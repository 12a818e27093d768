/*
 * Declares one transform that takes a request object and a continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface RequestBodyTransformer {
    Object transformRequestBody(so.c_2 requestContext, ContinuationImpl continuation);
}
