/*
 * Builds InjuryStatus's serializer from all its entries, passing Unknown separately.
 */
package com.selterex.domain.response

object InjuryStatusSerializer :
    EnumIgnoreUnknownSerializer<InjuryStatus>(
        InjuryStatus.entries,
        InjuryStatus.Unknown
    )
