/*
 * Scroll connection that, after each scroll, launches a coroutine on the analytics scope carrying
 * the referral retriever and the consumed offset, then reports nothing consumed.
 */
package app.tablestats;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import scroll.ScrollConnection;
import season.FilterSeasonEntry;

public final class AnalyticsLatencyListener implements ScrollConnection {
    public final CoroutineScope analyticsScope;
    public final FilterSeasonEntry referralDataRetriever;

    public AnalyticsLatencyListener(CoroutineScope analyticsScope, FilterSeasonEntry referralDataRetriever) {
        this.analyticsScope = analyticsScope;
        this.referralDataRetriever = referralDataRetriever;
    }

    @Override // scroll.ScrollConnection
    public final long onPostScroll(int source, long consumed, long available) {
        CoroutineScope coroutineScope = this.analyticsScope;
        // The nulls and mask 3 leave the launch context and start mode at their defaults; the work
        // runs in the coroutine, not inside the scroll callback.
        CoroutineBuilders.launch$default(coroutineScope, null, null,
                new com.moloco.sdk.internal.services.analytics.a(this.referralDataRetriever, consumed, null, 7), 3);
        // Returning 0L leaves the available offset for other handlers.
        return 0L;
    }
}
