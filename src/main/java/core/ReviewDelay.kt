package core

/** How long ShowAppReview waits before asking Play for the review flow, in seconds. */
class ReviewDelay(val seconds: Long)
