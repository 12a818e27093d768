/*
 * Function type that takes one Object argument and returns an Object result.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function1 extends FunctionBase {
    Object invoke(Object p1);
}
