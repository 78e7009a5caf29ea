/*
 * Limits a view to one action per delay: each click makes the view unclickable, runs the action,
 * then posts a runnable that restores clickability after delayMillis.
 */
package unnamed

import android.view.View

class DebouncedClickListener(
    private val view: View,
    private val onClickAction: () -> Unit,
    private val delayMillis: Long
) : View.OnClickListener {

    // Handle click events
    override fun onClick(v: View?) {
        view.isClickable = false
        onClickAction()
        view.postDelayed(ReenableClickRunnable(view), delayMillis)
    }

    class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
