/*
 * Sets up a landscape start screen with a start image, an options button and six switches, and
 * starts Flurry analytics with logging. The options button toggles between showing the switches
 * and showing the start image through showOptions and hideOptions, and visible tracks which of the
 * two is current. Tapping start hides both the start image and the options button and shows a
 * progress bar in their place.
 */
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
    internal lateinit var progressBar: ProgressBar
    internal lateinit var switch1: Switch
    internal lateinit var switch2: Switch
    internal lateinit var switch3: Switch
    internal lateinit var switch4: Switch
    internal lateinit var switch5: Switch
    internal lateinit var switch6: Switch
    /**
     * Read only by the options listener to choose which way to toggle, and flipped after each show
     * or hide call; it starts false.
     */
    internal var visible: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Configures the Flurry agent with log output enabled, using this activity as its context.
        FlurryAgent
                .Builder()
                .withLogEnabled(true)
                .build(this, "FLURRY_API_KEY")

        // Must run before hideOptions() and the listeners, because reading a lateinit field before
        // assignment throws.
        initViews()

        // Sets the starting state of hidden switches and a usable start image, which is the state
        // that visible == false describes.
        hideOptions()

        options.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // visible is updated after the helper runs, so taps alternate: with visible false
                // a tap shows the switches, with visible true it hides them.
                if (visible) {
                    hideOptions()
                    visible = false

                } else {
                    showOptions()
                    visible = true
                }
            }
        })
        start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Options is disabled too, because a later options tap could otherwise call
                // hideOptions and make start visible and clickable again beside the progress bar.
                options.setVisibility(View.INVISIBLE)
                options.setClickable(false)
                start.setVisibility(View.INVISIBLE)
                start.setClickable(false)
                progressBar.setVisibility(View.VISIBLE)

            }
        })


    }


    /**
     * Binds each lateinit view field from activity_second; progressBar uses the progressBar2 id.
     */
    fun initViews() {
        start = findViewById(R.id.start)
        options = findViewById(R.id.options)
        progressBar = findViewById(R.id.progressBar2)
        switch1=  findViewById(R.id.switch1)
        switch2 =  findViewById(R.id.switch2)
        switch3 =  findViewById(R.id.switch3)
        switch4 =  findViewById(R.id.switch4)
        switch5 =  findViewById(R.id.switch5)
        switch6 =  findViewById(R.id.switch6)
    }
    /**
     * Showing the options hides start, and hideOptions() reverses both, so these helpers never
     * leave start and the option views usable together.
     */
    fun showOptions(){
        switch1.setVisibility(View.VISIBLE)
        switch2.setVisibility(View.VISIBLE)
        switch3.setVisibility(View.VISIBLE)
        switch4.setVisibility(View.VISIBLE)
        switch5.setVisibility(View.VISIBLE)
        switch6.setVisibility(View.VISIBLE)

        switch1.setClickable(true)
        switch2.setClickable(true)
        switch3.setClickable(true)
        switch4.setClickable(true)
        switch5.setClickable(true)
        switch6.setClickable(true)

        start.setVisibility(View.INVISIBLE)
        start.setClickable(false)

    }
    /**
     * Also called once from onCreate before any tap, which sets the screen's starting state.
     */
    fun hideOptions(){
        switch1.setVisibility(View.INVISIBLE)
        switch2.setVisibility(View.INVISIBLE)
        switch3.setVisibility(View.INVISIBLE)
        switch4.setVisibility(View.INVISIBLE)
        switch5.setVisibility(View.INVISIBLE)
        switch6.setVisibility(View.INVISIBLE)

        switch1.setClickable(false)
        switch2.setClickable(false)
        switch3.setClickable(false)
        switch4.setClickable(false)
        switch5.setClickable(false)
        switch6.setClickable(false)

        start.setVisibility(View.VISIBLE)
        start.setClickable(true)
    }
}
