/*
 * Gives the remove-ads screen one closed result type: a when over PurchaseResult must cover
 * Success, Pending and Error, and every error carries a FailureKind.
 */
package app.billing

/**
 * What a purchase attempt or a purchase query came to, as the remove-ads screen shows it.
 */
sealed interface PurchaseResult {
    /** Verified by the backend; [restored] when it was found by a query rather than bought now. */
    data class Success(val restored: Boolean) : PurchaseResult

    /** The store holds the purchase as pending: nothing is verified yet. */
    data object Pending : PurchaseResult

    data class Error(val code: FailureKind) : PurchaseResult
}

/**
 * Why a purchase failed. The remove-ads screen picks its message by position: connection, already
 * owned, item unavailable, purchase unavailable, (cancelled: no message), generic, no purchases.
 */
enum class FailureKind {
    /**
     * The screen maps entries by position, so inserting or reordering entries changes which
     * message each failure shows.
     */
    Connection,
    AlreadyOwned,
    ItemUnavailable,
    PurchaseUnavailable,
    UserCancelled,
    Generic,
    NoPurchases,
}

/** The name the billing coroutines give a failed result. */
typealias FailureResult = PurchaseResult.Error
