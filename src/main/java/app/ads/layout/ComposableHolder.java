/*
 * Holds one shared d_2, built once when the class loads by wrapping an ItemContentLambda of kind 9
 * with a fixed integer key.
 */
package app.ads.layout;

import q1.d_2;

import unnamed.ItemContentLambda;

public abstract class ComposableHolder {
    public static final int FLAGS_NONE = 0;
    public static final int KEY_NONE = 0;
    public static final d_2 content;

    static {
        ItemContentLambda body = new ItemContentLambda(9);
        content = new d_2(false, 2032295250, body);
    }
}
