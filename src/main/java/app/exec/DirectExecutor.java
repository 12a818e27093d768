/*
 * Runs each submitted task at once on the calling thread; the shared instance holds no state.
 */
package app.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
