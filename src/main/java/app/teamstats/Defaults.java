/*
 * Builds two shared composable lambdas once, at class load. Each wraps an ItemContent of variant
 * 12 or 13 under its own fixed integer key.
 */
package app.teamstats;

import app.gamedetail2.ItemContent;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class Defaults {
    public static final int UNUSED_C = 0;
    public static final int UNUSED_D = 0;
    public static final ComposableLambda defaultA;
    public static final ComposableLambda defaultB;

    static {
        ItemContent contentA = new ItemContent(12);
        defaultA = new ComposableLambda(false, -1239192904, contentA);
        ItemContent contentB = new ItemContent(13);
        defaultB = new ComposableLambda(false, 139287688, contentB);
    }
}
