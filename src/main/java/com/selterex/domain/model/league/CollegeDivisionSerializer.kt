package com.selterex.domain.model.league

import kotlinx.serialization.KSerializer

/** CollegeDivision's generated serializer, under the name the schedule filters name it by. */
object CollegeDivisionSerializer : KSerializer<CollegeDivision> by CollegeDivision.serializer()
