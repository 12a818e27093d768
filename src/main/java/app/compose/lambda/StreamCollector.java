/*
 * A NodeState that also serves as a ValueProvider. get returns the same SubtitleParserFactory,
 * built once with argument 1 when the class loads.
 */
package app.compose.lambda;

import app.media.SubtitleParserFactory;
import app.node.NodeState;
import app.provider.ValueProvider;

public final class StreamCollector extends NodeState implements ValueProvider {
    public static final SubtitleParserFactory defaultValue = new SubtitleParserFactory(1);
    public boolean started;

    @Override
    public final Object get() {
        return defaultValue;
    }
}
