/*
 * A single-method callback that receives a ReviewResult.
 */
package app.review.callback;

import common.ReviewResult;

public interface ResultCallback {
    void onResult(ReviewResult result);
}
