/*
 * One callback carries both positions and the new check state.
 */
package unnamed

/**
 * A child row of a junk group was checked or unchecked.
 */
interface ChildCheckCallback {
    fun onChildChecked(parentPosition: Int, childPosition: Int, isChecked: Boolean)
}
