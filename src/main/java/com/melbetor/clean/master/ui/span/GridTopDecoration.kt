/*
 * A RecyclerView decoration that spaces grid rows apart while leaving no gap above the first row.
 */
package com.melbetor.clean.master.ui.span

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceSize above every grid item below the first row of spanCount items.
 */
class GridTopDecoration(private val spaceSize: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With spanCount 3, positions 0 to 2 get no offset and positions from 3 on get spaceSize;
        // NO_POSITION (-1) also gets none.
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            outRect.top = spaceSize
        }
    }
}
