/*
 * Function type whose invoke takes four Object arguments and returns an Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
