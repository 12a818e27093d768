/*
 * Presents a call's method, URL, attributes and headers through the so.b_2 interface; all four are
 * read once in the constructor, and the getters return those stored values.
 */
package app.coroutines;

import java.util.Map;

public final class OutgoingRequestAdapter implements so.b_2 {
    public final wo.r_2 method;
    public final wo.e0_2 url;
    public final ap.d_2 attributes;
    public final wo.n_2 headers;

    public OutgoingRequestAdapter(so.c_2 call) {
        this.method = call.b;
        this.url = call.a.b();
        this.attributes = call.f;
        ap.l_2 headersLocal = call.c;
        // The headers come from the map held in call.c's a_4 field, cast to Map, and are wrapped
        // in a new wo.n_2.
        Map headerValues = (Map) headersLocal.a_4;
        this.headers = new wo.n_2(headerValues);

    }

    // No call is attached to this request.
    @Override
    public final kotlin.coroutines.CoroutineContext g() {
        // Anything that asks this object for a coroutine context gets an IllegalStateException, so
        // it must not be used where a context is required.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override
    public final wo.l_2 getHeaders() {
        return this.headers;
    }

    @Override
    public final ap.d_2 getAttributes() {
        return this.attributes;
    }

    @Override
    public final wo.r_2 getMethod() {
        return this.method;
    }

    @Override
    public final wo.e0_2 getUrl() {
        return this.url;
    }
}
