/*
 * Function type whose invoke takes three Object arguments and returns an Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function3 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
