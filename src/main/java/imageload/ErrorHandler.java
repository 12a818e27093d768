/*
 * Coroutine context element, registered under HandlerKey.INSTANCE, that receives uncaught
 * exceptions from coroutines running with it and drops them, so they go no further.
 */
package imageload;

import async.GameOutcome2;

import async.HandlerKey;

import coroutines.ContextElement;

import coroutines.ExecutionContext;

public final class ErrorHandler extends ContextElement implements GameOutcome2 {
    public final BannerLoader decoder;

    /**
     * Passing HandlerKey.INSTANCE to the superclass is what lets a context lookup by that key find
     * this element.
     */
    public ErrorHandler(BannerLoader bannerLoader) {
        super(HandlerKey.INSTANCE);
        this.decoder = bannerLoader;
    }

    @Override // async.GameOutcome2
    public final void handleException(Throwable exception, ExecutionContext context) {
        // Uncaught failures are ignored.
    }
}
