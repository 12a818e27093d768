/*
 * Runs PlayAction on a VideoSource with no video file behind it, and checks that the player
 * records the error, is marked failed and never becomes prepared.
 */
package com.renlarix.videoplayer

import androidx.test.core.app.ApplicationProvider
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayActionTest {
    @Test
    fun missingVideoFileFailsThePlayerWithFileNotFound() {
        val player = VideoPlayer(ApplicationProvider.getApplicationContext())

        PlayAction(player, VideoSource("https://ads.example/clip.mp4", "never-cached")).invoke()

        // The list comparison requires exactly one error, so any second reported error also fails
        // the test.
        assertEquals(listOf(VastError.FILE_NOT_FOUND), player.controller.errors)
        assertTrue(player.hasFailed)
        assertFalse(player.isPrepared)
    }
}
