/*
 * Builds InjuryPractice's serializer from all its entries, with Unknown passed separately.
 */
package com.selterex.domain.response

object InjuryPracticeSerializer :
    EnumIgnoreUnknownSerializer<InjuryPractice>(
        InjuryPractice.entries,
        InjuryPractice.Unknown
    )
