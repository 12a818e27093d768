/*
 * Opens a mail chooser addressed to the support address and, alongside it, collects a device,
 * network and account snapshot into a DeviceInfoRequest handed to the network service. The
 * snapshot is built on a coroutine launched in a new IO scope, so the chooser opens without
 * waiting for it and the send is not bound to the caller's cancellation. Memory, heap and
 * orientation probe failures are logged and leave that field empty instead of aborting the
 * request. When no app takes the intent, an error message is shown.
 */
package com.selterex.app.provider

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.format.Formatter
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.model.TeamDisplay
import com.selterex.domain.ext.formatInstant
import com.selterex.domain.request.DeviceInfoRequest
import extensions.deviceResolution
import java.time.Instant
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

internal suspend fun EmailProvider.sendFeedbackEmail() {
        val chooserTitle = context.getString(R.string.feedback_chooser_title)
        val supportEmail = context.getString(R.string.support_email)
        // The format arguments are positional: app name, team name, uppercased short name and
        // install id, in the order the subject resource's placeholders expect.
        val subject = context.getString(
            R.string.feedback_email_subject,
            context.getString(R.string.app_name),

            settings.teamName,
            settings.team.shortName.uppercase(),
            installIdProvider.get(),
        )

    // Inside provider.run, unqualified names resolve against the device info provider first and
    // fall back to the email provider's members.
    val provider = deviceInfoProvider
        // launch returns at once, so the request may be sent before or after the chooser starts,
        // and nothing here waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            provider.run {
                // getMemoryInfo fills memoryInfo in place; when the lookup yields null the call is
                // skipped and the ram figures use whatever memoryInfo already held.
                activityManager.value?.getMemoryInfo(memoryInfo)

                            // Built from build constants, settings, config, account status and
                            // live system probes, then passed to networkService.send through also.
                            DeviceInfoRequest(
                                deviceId = deviceIdProvider.get(),
                                shortName = settings.team.shortName,
                                isFirstRun = appConfigProvider.isActive,
                                teamId = settings.teamId.toString(),
                                teamName = settings.teamName,
                                sport = settings.sport.name,
                                manufacturer = Build.MANUFACTURER,
                                brand = Build.BRAND,
                                model = Build.MODEL,
                                os = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT} " + "${Build.VERSION.CODENAME})",
                                // Heuristic on the build fingerprint typical for emulator images
                                isEmulator = Build.FINGERPRINT?.let {
                                    (it.startsWith("unknown")
                                            || it.contains("generic")
                                            || it.contains("vbox"))
                                } ?: false,
                                ram = runCatching {
                                    // total here is memory in use, and availString formats it too.
                                    // Example: totalMem 4 GiB and availMem 1 GiB give 3 GiB used
                                    // and percent 75.0.
                                    val total = memoryInfo.totalMem - memoryInfo.availMem
                                    val percent = decimal1.value.format((total.toFloat() / memoryInfo.totalMem.toFloat()) * 100)
                                    val totalString = Formatter.formatFileSize(context, memoryInfo.totalMem)
                                    val availString = Formatter.formatFileSize(context, total)
                                    "$availString of $totalString ($percent%) Used"
                                }.getOrElse { exception -> Logger2.error(this, exception, null); "" },
                                heap = runCatching {
                                    Runtime.getRuntime().run {
                                        // Division by 1048576 truncates to whole MiB, and availMB
                                        // is heap in use. Example: totalMemory 64 MiB, freeMemory
                                        // 16 MiB, maxMemory 256 MiB give 48MB of 256MB (18.8%)
                                        // Used.
                                        val availMB = (totalMemory() - freeMemory()) / 1048576L
                                        val maxMB = maxMemory() / 1048576L
                                        val percent = decimal1.value.format((availMB.toFloat() / maxMB.toFloat()) * 100)

                                        "${availMB}MB of ${maxMB}MB ($percent%) Used"
                                    }
                                }.getOrElse { exception -> Logger2.error(this, exception, null); "" },
                                data = Environment.getDataDirectory().run {
                                    // usableSpace is in bytes; each branch divides by a power of
                                    // 1024 with truncation, and anything from 1 GiB up lands in
                                    // GB. Example: 5,000,000 bytes shows 4 MB.
                                    val free = usableSpace
                                    when (free) {
                                        in 0..1023 -> "$free B"
                                        in 1024..(1024 * 1024 - 1) -> "${free / 1024} KB"
                                        in (1024 * 1024)..(1024 * 1024 * 1024 - 1) -> "${free / (1024 * 1024)} MB"
                                        else -> "${free / (1024 * 1024 * 1024)} GB"
                                    }
                                },
                                network = connectivityManager.run {
                                    // With no active network, activeNetwork is null and
                                    // getNetworkCapabilities returns null, reported as none.
                                    val caps = getNetworkCapabilities(activeNetwork)
                                    if (caps == null) "none" else {
                                        val types = mutableListOf<String>()

                                        // when stops at the first matching transport in this
                                        // order, so the list holds at most one name; a VPN over
                                        // Wi-Fi reports only vpn, and no listed transport gives an
                                        // empty string.
                                        when {
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> types.add("vpn")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> types.add("wifi")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> types.add("cellular")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> types.add("ethernet")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> types.add("bluetooth")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> types.add("low pan")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> types.add("usb")
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> types.add("wifi aware")
                                        }

                                        caps.linkDownstreamBandwidthKbps

                                        types.joinToString(", ")
                                    }
                                },
                                bandwidth = connectivityManager.run {
                                    // Bandwidth is reported only for a cellular transport; other
                                    // transports and no network both give an empty string.
                                    // Example: 20000 down and 5000 up read 20000 Kbps down / 5000
                                    // Kbps up.
                                    val caps = getNetworkCapabilities(activeNetwork)
                                    if (caps == null) "" else {
                                        when {
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "${caps.linkDownstreamBandwidthKbps} Kbps down / ${caps.linkUpstreamBandwidthKbps} Kbps up"
                                            else -> {
                                                ""
                                            }
                                        }
                                    }

                                },
                                orientation = runCatching {
                                            // Any orientation other than portrait or landscape,
                                            // such as undefined, yields an empty string.
                                            when (context.resources.configuration.orientation) {
                                                Configuration.ORIENTATION_PORTRAIT -> "portrait"
                                                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                                                else -> ""
                                            }
                                        }.getOrElse { exception ->
                                    Logger2.error(this, exception, null)
                                    ""
                                },
                                resolution = context.deviceResolution(),
                                timeZone = TimeZone.getDefault().id,
                                advertisingID = advertisingIdProvider.get() ?: "",
                                density = displayMetrics.value?.density?.run { "$this" } ?: "",
                                densityDp = displayMetrics.value?.densityDpi?.run { "$this" } ?: "",
                                screenSize = displayMetrics.value?.run { "$widthPixels x $heightPixels" }
                                    ?: "",
                                featuresEnabled = formatInstant(instant = Instant.ofEpochMilli(appConfigProvider.nowMillis())),
                                isAdsEnabled = appConfigProvider.hasAds,
                                initialScreen = appConfigProvider.config.initialScreen ?: "",
                                tier = accountStatus.tier.name,
                                isTrial = accountStatus.isTrial,
                                renewalState = accountStatus.renewalState.name,
                                billingState = accountStatus.billingState.name,
                                isExpired = accountStatus.isExpired,
                                isLinked = accountStatus.isLinked,
                                hasAds = accountStatus.hasAds,
                                isActive = accountStatus.isActive,
                                isSubscribed = accountStatus.isSubscribed,
                                isFreeUser = accountStatus.isFreeUser,
                                isVerified = accountStatus.isVerified,
                                platform = accountStatus.platform.name,
                                teamsFollowing = favoriteTeams.getTeamIds().joinToString(",") { team ->
                                    val foundTeam = gameProvider.findTeam(team)
                                    // Each followed team id becomes its display name when
                                    // gameProvider finds the team, else the raw id; entries are
                                    // joined with a bare comma.
                                    foundTeam?.let { TeamDisplay.format(it, false, false, false).displayName }
                                        ?: team.toString()
                                },                      ).also { request -> networkService.send(request) }
            }
        }

        try {
            // The chooser wraps an ACTION_SENDTO mailto intent with the subject in the query, so
            // only apps handling mailto URIs are offered.
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:$supportEmail"
                    + "?subject=$subject")
                ),
                chooserTitle
            ).run {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an activity; assigning replaces any flags already set on the chooser
                // intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // startActivity throws ActivityNotFoundException when nothing handles the intent, and
            // the user then sees the no-email-clients error instead of a crash.
            messagingService.showError(R.string.error_no_email_clients)
        }
    }
