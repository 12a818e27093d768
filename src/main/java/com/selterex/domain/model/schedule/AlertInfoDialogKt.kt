/*
 * Extension properties that turn raw alert fields into typed values.
 */
@file:JvmName("AlertInfoDialogKt")

package com.selterex.domain.model.schedule

import com.selterex.domain.model.app.App
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Null when no delay was sent; otherwise, for example, p = 5 gives a five-second Duration.
 */
val AlertInfoDialog.delay: Duration?
    get() = delaySeconds?.toDuration(DurationUnit.SECONDS)

/**
 * Null when no id is set; otherwise whatever App.fromId resolves for that id.
 */
val AlertInfoSheet.skipIfAppInstalled: App?
    get() = skipIfOtherAppInstalledId?.let { App.fromId(it) }

/**
 * Same seconds-to-Duration conversion as the dialog's delay.
 */
val AlertInfoSheet.delay: Duration?
    get() = delaySeconds?.toDuration(DurationUnit.SECONDS)
