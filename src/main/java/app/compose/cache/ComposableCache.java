/*
 * Holds one static d_2, made once at class load from a ContentLambda of kind 2.
 */
package app.compose.cache;

import app.compose.ContentLambda;

import q1.d_2;

public abstract class ComposableCache {
    public static final d_2 content;

    static {
        ContentLambda body = new ContentLambda(2);
        content = new d_2(false, 588226406, body);
    }
}
