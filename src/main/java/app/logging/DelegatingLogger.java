/*
 * Forwards every logging call to a target logger that getDelegate picks on each call. Once
 * delegate is set, it is used. Until then, calls go to the shared no-op logger when useNoOp is
 * true. Otherwise they go to one EventRecordingLogger, built on first need, that holds this logger
 * and the shared pending queue. Equality and hashing use only the name.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import logapi.FailureResult;
import logevents.EventRecordingLogger;
import logevents.LoggingEvent;

public final class DelegatingLogger implements FailureResult {
    /**
     * Target logger once assigned; volatile so a value set by one thread is seen by getDelegate in
     * others.
     */
    public volatile FailureResult delegate;
    /**
     * Cached answer of checkLogMethod; null means the reflective lookup has not run yet.
     */
    public Boolean enabled;
    public Method logMethod;
    public EventRecordingLogger pendingLogger;
    public final String name;
    public final Queue pendingQueue;
    public final boolean useNoOp;

    public DelegatingLogger(String name, LinkedBlockingQueue pendingQueue, boolean useNoOp) {
        this.name = name;
        this.pendingQueue = pendingQueue;
        this.useNoOp = useNoOp;
    }

    @Override // logapi.FailureResult
    public final boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    @Override // logapi.FailureResult
    public final boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    @Override // logapi.FailureResult
    public final void mark() {
        getDelegate().mark();
    }

    @Override // logapi.FailureResult
    public final boolean isInfoEnabled() {
        return getDelegate().isInfoEnabled();
    }

    @Override // logapi.FailureResult
    public final boolean isWarnEnabled() {
        return getDelegate().isWarnEnabled();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        // Only the name is compared; queue, mode and delegate are ignored, which keeps equals
        // consistent with hashCode.
        return this.name.equals(((DelegatingLogger) obj).name);
    }

    @Override // logapi.FailureResult
    public final void logThrowable(Throwable throwable) {
        getDelegate().logThrowable(throwable);
    }

    @Override // logapi.FailureResult
    public final boolean isErrorEnabled() {
        return getDelegate().isErrorEnabled();
    }

    @Override // logapi.FailureResult
    public final void logMessage(String message) {
        getDelegate().logMessage(message);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // logapi.FailureResult
    public final boolean isEnabledForLevel(int level) {
        return getDelegate().isEnabledForLevel(level);
    }

    public final FailureResult getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        // The no-op choice is checked before recording, so in no-op mode no recording logger is
        // ever built.
        if (this.useNoOp) {
            return NoOpLogger.INSTANCE;
        }
        // Built once and reused, so events recorded before a delegate exists all go through one
        // logger into the shared queue.
        if (this.pendingLogger == null) {
            Queue queue = this.pendingQueue;
            EventRecordingLogger recordingLogger = new EventRecordingLogger();
            recordingLogger.logger = this;
            recordingLogger.queue = queue;
            this.pendingLogger = recordingLogger;
        }
        return this.pendingLogger;
    }

    /**
     * Looks up a public log(LoggingEvent) method on the delegate's class once and caches both the
     * method and the yes/no answer. It requires delegate to be non-null, since the lookup calls
     * delegate.getClass().
     */
    public final boolean checkLogMethod() {
        Boolean bool = this.enabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.enabled = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            // A missing method is cached as false, so later calls return at once without
            // reflection.
            this.enabled = Boolean.FALSE;
        }
        return this.enabled.booleanValue();
    }
}
