/*
 * Base activity for view-binding screens: it inflates the layout, reads a "request" map from the
 * launch intent into params, registers itself with ActivityTracker and then calls setupViews. An
 * intent flagged "isClosedEx" logs the device and finishes at once, both on create and on a new
 * intent. A nonzero "delay" entry in params makes onNewRequest or onResumeRequest run after that
 * many milliseconds, and only if the activity is still resumed.
 */
package com.melbetor.clean.master.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.CommonUtils
import unnamed.EventLogger
import unnamed.EventTracker
import unnamed.isNotBlankOrNull

abstract class BaseActivity<T : ViewBinding>(val inflate: (LayoutInflater) -> T) :
    AppCompatActivity() {

    lateinit var context: Context
    /**
     * Inflated on first access, which onCreate triggers through setContentView.
     */
    val binding: T by lazy { inflate.invoke(layoutInflater) }
    /**
     * Read once from the intent present at first access, so a later intent does not change it.
     */
    val requestParams: MutableMap<String, Any> by lazy {
        CommonUtils.getMapExtra(
            intent,
            "request"
        )
    }

    abstract fun setupViews()

    /**
     * Makes the window full width with content height, a transparent background and the given
     * gravity, and keeps it open on outside touches. From API 30 the status bar is hidden; older
     * versions use layout flags instead.
     */
    fun applyWindowStyle(gravity: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(gravity)
        setFinishOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends session_start only for classes whose local name contains "ui.activity.".
        if(this.localClassName.indexOf("ui.activity.") != -1){
            EventTracker.reportEvent("session_start", mutableMapOf())
        }
        // Returns before setContentView, so the binding, context, tracker registration and
        // setupViews are all skipped.
        if(intent.getBooleanExtra("isClosedEx", false)){
            val localMap = mutableMapOf<String, Any>()
            localMap["class"] = Build.MANUFACTURER+","+Build.MODEL
            EventLogger.launchMapEvent("click_at",localMap)
            finish()
            return
        }
        params = requestParams
        setContentView(binding.root)

        context = this@BaseActivity

        ActivityTracker.addActivity(this)
        ActivityTracker.bindActivity(this)
        setupViews()
    }

    open fun onNewRequest() {}

    /**
     * Only the delayed onResume coroutine is stored here, so onStop can cancel it.
     */
    var job: Job? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null && intent.getBooleanExtra("isClosedEx", false)){
            val localMap = mutableMapOf<String, Any>()
            localMap["class"] = Build.MANUFACTURER+","+Build.MODEL
            EventLogger.launchMapEvent("click_at",localMap)
            finish()
            return
        }
        // Only params takes the new map; requestParams still holds the values from the first
        // intent.
        params = CommonUtils.getMapExtra( intent, "request")
        // For example, "delay" = "1500" waits 1500 ms, while "0" or a missing key calls
        // onNewRequest at once.
        if(params.containsKey("delay") && params["delay"].toString().isNotBlankOrNull() && params["delay"].toString().toInt() != 0 ){
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                delay(params["delay"].toString().toInt().toLong())
                // The state is checked again after the wait, so nothing runs if the activity has
                // left the resumed state.
                if(lifecycle.currentState == Lifecycle.State.RESUMED){
                    CoroutineScope(Dispatchers.Main).launch {
                        onNewRequest()
                    }
                }
            }
        }else{
            onNewRequest()
        }
    }

    open fun onResumeRequest() {}

    var params:MutableMap<String, Any> = mutableMapOf()

    override fun onResume() {
        super.onResume()
        if(params.containsKey("delay") && params["delay"].toString().isNotBlankOrNull() && params["delay"].toString().toInt() != 0 ){
            val scope = CoroutineScope(Dispatchers.IO)
            job = scope.launch {
                delay(params["delay"].toString().toInt().toLong())
                if(lifecycle.currentState == Lifecycle.State.RESUMED){
                    CoroutineScope(Dispatchers.Main).launch {
                        onResumeRequest()
                    }
                }
            }
        }else{
            onResumeRequest()
        }
    }

    override fun onStop() {
        super.onStop()
        // 取消协程
        job?.cancel()
    }

}
