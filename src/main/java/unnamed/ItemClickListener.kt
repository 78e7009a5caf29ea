/*
 * Implementers receive only the position and look up the row's data from it.
 */
package unnamed

/**
 * Reports a tap on a list row by its adapter position.
 */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
