/*
 * A centred "are you sure you want to leave" popup whose message, icon and analytics code depend
 * on params["url"]. setupViews fills the view and logs "retain_popup" with exitType. The confirm
 * button logs "retain_click", hands the unchanged params to ExitViewModel.onRetain, and then
 * finishes. Cancel and the close icon both just finish, and Back is ignored.
 */
package com.melbetor.clean.master.ui.dialog

import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.R
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityExitBinding
import com.melbetor.clean.master.ui.viewmodel.ExitViewModel
import unnamed.EventLogger
import unnamed.formatFileSize

class ExitDialog : BaseActivity<ActivityExitBinding>(ActivityExitBinding::inflate) {
    /**
     * Because it is lazy, the ViewModel is created on the first retain click and is scoped to this
     * Activity.
     */
    val exitViewModel by lazy {
        ViewModelProvider(this).get(ExitViewModel::class.java)
    }
    /**
     * This is the analytics class code. setupViews overwrites it in every branch before either
     * event is logged.
     */
    var exitType = "1"

    override fun setupViews() {
        applyWindowStyle(Gravity.CENTER)
        // A missing "url" becomes the string "null" and falls to the else branch. For example,
        // "cpu" shows exit_cpu with code "4", and "battery" shows exit_battery with code "3".
        when(params["url"].toString()) {
            "booster" -> {
                binding.tvContent.text = Html.fromHtml(getString(R.string.exit_booster, "80"))
                binding.iconFunc.setImageResource(R.mipmap.exit_booster)
                exitType = "2"
            }
            "cpu" -> {
                binding.tvContent.text = Html.fromHtml(getString(R.string.exit_cpu))
                binding.iconFunc.setImageResource(R.mipmap.exit_cpu)
                exitType = "4"
            }
            "battery" -> {
                binding.tvContent.text = Html.fromHtml(getString(R.string.exit_battery))
                binding.iconFunc.setImageResource(R.mipmap.exit_battery)
                exitType = "3"
            }
            else -> {
                // The size is a random Long between 62,914,560 and 104,857,600 bytes (60 to 100 ×
                // 1024 × 1024), formatted for display by formatFileSize.
                binding.tvContent.text = Html.fromHtml(getString(R.string.exit_clean, (60 * 1024 * 1024L..100 * 1024 * 1024L).random().formatFileSize()))
                binding.iconFunc.setImageResource(R.mipmap.exit_clean)
                exitType = "1"
            }
        }
        EventLogger.launchMapEvent("retain_popup", mutableMapOf("class" to exitType), true)
        binding.apply {
            tvConfirm.setOnClickListener(::onRetainClick)
            tvCancel.setOnClickListener(::onCloseClick)
            // The close icon forwards to tvCancel's click, so it behaves exactly like cancel.
            iconClose.setOnClickListener(::onActionClick)
        }

    }

    override fun onBackPressed() {

    }

    fun onRetainClick(v: View) {
        EventLogger.launchMapEvent("retain_click", mutableMapOf("class" to exitType), true)
        exitViewModel.onRetain(context, params)
        finish()
    }

    fun onCloseClick(v: View) {
        finish()
    }

    fun onActionClick(v: View) {
        binding.tvCancel.performClick()
    }
}
