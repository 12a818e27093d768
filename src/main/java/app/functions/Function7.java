/*
 * Function type whose invoke takes seven Object arguments and returns an Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function7 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
