package request

import kotlinx.serialization.Serializable

/**
 * The account registration's body (api.AccountApi.postAccount). No caller in the tree builds one,
 * so it holds only what names an account: its id.
 */
@Serializable
data class AccountRequest(val id: String)
