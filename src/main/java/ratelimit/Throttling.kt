package ratelimit

import app.common.RateLimiter

/** Whether the empty key (a limiter used for one thing) was fetched within the limiter's time. */
fun RateLimiter.isThrottled(): Boolean = !isExpired("")
