/*
 * Provides three shared RequestMethod constants, each built with 6: one named GET, one named by
 * HttpMethodNames.alternate, and one with a null name.
 */
package app.network;

import app.delegate.RequestMethod;

public abstract class HttpMethods {
    public static final RequestMethod GET_METHOD = new RequestMethod("GET", 6);
    public static final RequestMethod ALT_METHOD = new RequestMethod(HttpMethodNames.alternate, 6);
    public static final RequestMethod NULL_METHOD = new RequestMethod(null, 6);
}
