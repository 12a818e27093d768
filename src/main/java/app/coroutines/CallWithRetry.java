package app.coroutines;

public final class CallWithRetry {
    public final so.c_2 call;
    /**
     * Kept exactly as given; the constructor applies no range check.
     */
    public final int retryCount;

    public CallWithRetry(so.c_2 call, int retryCount) {
        this.call = call;
        this.retryCount = retryCount;
    }
}
