/*
 * Holds three objects created at construction and exposes only the header object through
 * getHeaders.
 */
package app.coroutines;

import wo.q_2;

public final class RequestBuilderData implements q_2 {
    public final wo.m_2 headers = new wo.m_2(0);
    public final wo.z_2 attributes = new wo.z_2();
    public final ap.d_2 executionContext = new ap.d_2();

    public RequestBuilderData() {

    }

    @Override
    public final wo.m_2 getHeaders() {
        return headers;
    }
}
