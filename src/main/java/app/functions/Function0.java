/*
 * Function type with no parameters; invoke returns its result as an Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function0 extends FunctionBase {
    Object invoke();
}
