/*
 * A top-of-screen banner Activity, opened from a notification, that shows an icon, a message and
 * an action label taken from params. setupViews sizes the window and calls showContent, and
 * onNewRequest calls showContent again. Each call cancels the notification named by "notifyId" and
 * logs "call_full". Tapping the action or the main area runs onOpenClick, which cancels the
 * notification, logs "click_full", starts StartupActivity with the "request" map and finishes.
 */
package com.melbetor.clean.master.ui.dialog

import android.content.Intent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.DialogFullBinding
import com.melbetor.clean.master.ui.activity.StartupActivity
import java.io.Serializable
import unnamed.EventLogger

class FullDialog : BaseActivity<DialogFullBinding>(DialogFullBinding::inflate) {

    fun onCloseClick(view: View) {
        finish()
    }

    override fun setupViews() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        with(window) {
            val lp = attributes
            lp.gravity = Gravity.TOP
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes = lp
            // This flag lets touches outside the wrap-content banner reach the windows behind it.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        showContent()
    }

    override fun onNewRequest() {
        showContent()
    }

    fun showContent() {
        NotificationManagerCompat.from(context).cancel(params["notifyId"].toString().toInt())
        EventLogger.launchMapEvent("call_full", mutableMapOf("class" to params["event"].toString()))
        binding.apply {
            // "icon" must be the decimal text of a drawable resource id. A missing key gives
            // "null", and toInt() then throws NumberFormatException.
            iconTop.setImageResource(params["icon"].toString().toInt())
            contentText.text = params["content"].toString()
            tvAction.text = params["action"].toString()
            tvClose.setOnClickListener(::onCloseClick)
            tvAction.setOnClickListener(::onOpenClick)
            clMain.setOnClickListener(::onButtonClick)
        }
    }

    /**
     * 点击整个区域时触发操作按钮
     */
    fun onButtonClick(view: View) {
        // The click is routed through tvAction's listener, so the whole clMain area runs
        // onOpenClick.
        binding.tvAction.performClick()
    }

    fun onOpenClick(view: View) {
        NotificationManagerCompat.from(context).cancel(params["notifyId"].toString().toInt())
        EventLogger.launchMapEvent("click_full", mutableMapOf("class" to params["event"].toString()))
        val intent = Intent(this@FullDialog, StartupActivity::class.java)
        // A missing or non-map "request" throws ClassCastException. The Serializable cast selects
        // that putExtra overload.
        intent.putExtra("request", params["request"] as MutableMap<String, Any> as Serializable)
        startActivity(intent)
        finish()
    }

    /**
     * Back presses are swallowed, so the banner closes only through tvClose or the action.
     */
    override fun onBackPressed() {
    }

}
