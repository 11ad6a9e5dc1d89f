/*
 * Robolectric tests for the loading screen and the start screen. The launcher intent must open the
 * loading screen, which starts the start screen only after at least two seconds and never once
 * destroyed. On the start screen, the options button toggles between showing the six switches and
 * showing start. A start tap hides both buttons and shows the progress bar.
 */
package com.dalrenex.royal.fort

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.view.View
import com.flurry.android.FlurryAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * setup() drives the activity through creation to resume, so its views and session are ready
     * when tests read them.
     */
    private fun startScreen() = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    private fun StartActivity.switches() = arrayOf(switch1, switch2, switch3, switch4, switch5, switch6)

    /**
     * Shown means VISIBLE and clickable; hidden means INVISIBLE, not GONE, and not clickable.
     */
    private fun assertShown(shown: Boolean, vararg views: View) = views.forEach {
        assertEquals(if (shown) View.VISIBLE else View.INVISIBLE, it.visibility)
        assertEquals(shown, it.isClickable)
    }

    @Test
    fun launcherOpensLoadingScreenThenStartScreenAfterCountdown() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoadingActivity::class.java.name, launch.component!!.className)
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).create().get()
        val counting = System.currentTimeMillis()
        assertEquals(R.id.progressBar, loading.progressBar.id)
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, loading.requestedOrientation)
        repeat(100) { if (shadowOf(loading).peekNextStartedActivity() == null) Thread.sleep(100) }
        assertTrue(System.currentTimeMillis() - counting >= 2000)
        assertEquals(StartActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingLoadingScreenCancelsCountdown() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).create().destroy().get()
        // Sleeps 3000 ms, past the 2000 ms minimum, so a countdown still running would already
        // have started an activity.
        Thread.sleep(3000)
        assertNull(shadowOf(loading).nextStartedActivity)
    }

    @Test
    fun startScreenShowsOnlyStart() {
        val screen = startScreen()
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        assertShown(true, screen.start)
        assertShown(false, *screen.switches())
        assertEquals(View.INVISIBLE, screen.progressBar.visibility)
    }

    @Test
    fun startScreenBeginsFlurrySession() {
        startScreen()
        assertTrue(FlurryAgent.isSessionActive())
    }

    @Test
    fun optionsTapsShowThenHideSwitches() {
        val screen = startScreen()
        screen.options.performClick()
        assertShown(true, *screen.switches())
        assertShown(false, screen.start)
        // A second tap must restore the start-only state.
        screen.options.performClick()
        assertShown(false, *screen.switches())
        assertShown(true, screen.start)
    }

    @Test
    fun startTapHidesButtonsAndShowsProgress() {
        val screen = startScreen()
        screen.start.performClick()
        assertShown(false, screen.options, screen.start)
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
    }
}
