/*
 * Parent events carry the parent's position; a child check carries that position plus the child's
 * index.
 */
package unnamed

/**
 * Events of the junk selection list: a parent row expanded or collapsed, a parent checked, or one
 * of its children checked.
 */
interface SelectListener {
    fun onExpandChanged(position: Int, expand: Boolean)

    fun onParentChecked(position: Int, checked: Boolean)

    fun onChildChecked(position: Int, child: Int, checked: Boolean)
}
