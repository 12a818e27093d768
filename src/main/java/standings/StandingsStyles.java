/*
 * Builds a single ComposableBlock once at class load around ContentLambda(15). StandingsContent
 * passes it as the TabPager style.
 */
package standings;

import display.ContentLambda;

import lambdas.ComposableBlock;

public abstract class StandingsStyles {
    public static final ComposableBlock style;

    static {
        ContentLambda content = new ContentLambda(15);
        style = new ComposableBlock(false, 2039318095, content);
    }
}
