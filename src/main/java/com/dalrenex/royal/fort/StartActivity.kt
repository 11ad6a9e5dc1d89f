package com.dalrenex.royal.fort

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch

import com.flurry.android.FlurryAgent

class StartActivity : AppCompatActivity() {

    internal lateinit var start: ImageView
    internal lateinit var options: ImageButton
    internal lateinit var pb: ProgressBar
    internal lateinit var s1: Switch
    internal lateinit var s2: Switch
    internal lateinit var s3: Switch
    internal lateinit var s4: Switch
    internal lateinit var s5: Switch
    internal lateinit var s6: Switch
    internal var visible: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Sets up Flurry analytics with its log output turned on.
        FlurryAgent
                .Builder()
                .withLogEnabled(true)
                .build(this, "FLURRY_API_KEY")

        // Must run before invisible() and the listeners, because reading a lateinit field before
        // assignment throws.
        initViews()

        // The options start hidden, matching visible = false, so the first options tap shows them.
        invisible()

        // Toggles the option views; the flag is flipped after each helper so it names what is on
        // screen.
        options.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (visible) {
                    invisible()
                    visible = false

                } else {
                    visible()
                    visible = true
                }
            }
        })
        // Start hides both buttons, removing their taps, and shows the progress bar in their
        // place.
        start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                options.setVisibility(View.INVISIBLE)
                options.setClickable(false)
                start.setVisibility(View.INVISIBLE)
                start.setClickable(false)
                pb.setVisibility(View.VISIBLE)

            }
        })


    }


    fun initViews() {
        start = findViewById(R.id.start)
        options = findViewById(R.id.options)
        pb = findViewById(R.id.progressBar2)
        s1=  findViewById(R.id.switch1)
        s2 =  findViewById(R.id.switch2)
        s3 =  findViewById(R.id.switch3)
        s4 =  findViewById(R.id.switch4)
        s5 =  findViewById(R.id.switch5)
        s6 =  findViewById(R.id.switch6)
    }
    /**
     * Showing the options hides start, and invisible() reverses both, so these helpers never leave
     * start and the option views usable together.
     */
    fun visible(){
        s1.setVisibility(View.VISIBLE)
        s2.setVisibility(View.VISIBLE)
        s3.setVisibility(View.VISIBLE)
        s4.setVisibility(View.VISIBLE)
        s5.setVisibility(View.VISIBLE)
        s6.setVisibility(View.VISIBLE)

        s1.setClickable(true)
        s2.setClickable(true)
        s3.setClickable(true)
        s4.setClickable(true)
        s5.setClickable(true)
        s6.setClickable(true)

        start.setVisibility(View.INVISIBLE)
        start.setClickable(false)

    }
    fun invisible(){
        s1.setVisibility(View.INVISIBLE)
        s2.setVisibility(View.INVISIBLE)
        s3.setVisibility(View.INVISIBLE)
        s4.setVisibility(View.INVISIBLE)
        s5.setVisibility(View.INVISIBLE)
        s6.setVisibility(View.INVISIBLE)

        s1.setClickable(false)
        s2.setClickable(false)
        s3.setClickable(false)
        s4.setClickable(false)
        s5.setClickable(false)
        s6.setClickable(false)

        start.setVisibility(View.VISIBLE)
        start.setClickable(true)
    }
}
