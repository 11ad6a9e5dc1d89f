/*
 * Shows a landscape loading screen and, on a background thread, waits about 2.5 seconds before
 * opening StartActivity. Building Countdown in onCreate starts that thread, and onDestroy
 * interrupts it.
 */
package com.dalrenex.royal.fort

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ProgressBar

class LoadingActivity : AppCompatActivity() {
    internal lateinit var progressBar: ProgressBar
    internal var progress: Int = 0
    internal lateinit var countdown: Countdown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        progress = 0
        progressBar = findViewById(R.id.progressBar)

        // Countdown starts its thread from init, so the wait begins here, while onCreate is still
        // running.
        countdown = Countdown()

    }

    // A recreated or left screen interrupts its own countdown, so it opens no start screen.
    override fun onDestroy() {
        super.onDestroy()
        countdown.thread.interrupt()
    }

    internal inner class Countdown : Runnable {
        /**
         * Declared before the init block, so the thread already exists when init starts it, since
         * property initializers and init blocks run in source order.
         */
        var thread: Thread = Thread(this, "Thread")

        init {
            thread.start()
        }

        // Waits five 500 ms steps, then opens the start screen.
        override fun run() {
            try {
                var i = 5
                while (i >= 1) {
                    Thread.sleep(500)
                    // Each sleep comes before this check, so the launch at i == 1 happens after
                    // the fifth sleep: 5 × 500 = 2500 ms.
                    if(i==1){
                        startActivity(Intent(applicationContext, StartActivity::class.java))
                    }
                    i--
                }
            }catch (e: InterruptedException) {
            }
        }
    }
}
