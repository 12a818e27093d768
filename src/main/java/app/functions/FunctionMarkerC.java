/*
 * Declares no methods; it only adds a distinct type that extends FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionMarkerC extends FunctionBase {
}
