/*
 * Builds two shared q1.d_2 instances once, at class load: one wraps a new TopBarContent and one
 * wraps an ItemContentLambda. Both pass false as their first argument.
 */
package app.ads2;

import app.topbar.TopBarContent;
import unnamed.ItemContentLambda;

public abstract class DefaultStores {
    public static final q1.d_2 emptyStore;
    public static final q1.d_2 sharedStore;
    public static final int minSize = 0;
    public static final int maxSize = 0;

    static {
        TopBarContent topBarContent = new TopBarContent(10, (byte) 0);
        emptyStore = new q1.d_2(false, -1444741503, topBarContent);
        sharedStore = new q1.d_2(false, -1825503043, new ItemContentLambda(6));
    }
}
