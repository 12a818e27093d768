package com.selterex.domain.model.exception

/** Domain-level API error. */
class SelteRexApiException(
    message: String,
) : Exception(message)
