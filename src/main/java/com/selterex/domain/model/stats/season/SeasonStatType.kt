/*
 * Lists three kinds of season statistics: last year, preseason and regular season.
 */
package com.selterex.domain.model.stats.season

enum class SeasonStatType { LastYear, Preseason, RegularSeason }
