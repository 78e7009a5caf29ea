/*
 * Passes the item's index together with its new checked state.
 */
package unnamed

/**
 * A grid item's check box changed.
 */
interface OnItemCheckListener {
    fun onCheckedChanged(index: Int, isChecked: Boolean)
}
