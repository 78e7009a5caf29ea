/*
 * Lists the files of one junk group from maps keyed name, path, size and checked. Each check tap
 * is reported with two positions: the group's, fixed at construction, and the row's. This lets one
 * callback serve the child adapters of every group. The check is redrawn from the map on each
 * bind, so the callback has to store the new value there.
 */
package com.melbetor.clean.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import unnamed.ChildCheckCallback
import unnamed.formatFileSize

/**
 * The files of one junk group: name, path, size and check. A tap on a check reports the parent
 * position given at creation and the child's position.
 */
class SelectChildAdapter(val parentPosition: Int, list: MutableList<MutableMap<String, Any>>) :
    RecyclerView.Adapter<SelectChildAdapter.SelectChildViewHolder>() {
    var items = list
    /**
     * A public property read at tap time, so it may be set after rows are bound.
     */
    var listener: ChildCheckCallback? = null

    inner class SelectChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvSize: TextView = view.findViewById(R.id.tv_size)
        val checkbox: CheckBox = view.findViewById(R.id.checkbox)

        fun bind(map: Map<String, Any>, position: Int) {
            tvTitle.text = "${map["name"]}"
            tvContent.text = "${map["path"]}"
            tvSize.text = "${map["size"]}".toLong().formatFileSize()
            // The key here is "checked"; only a value reading "true", in any case, checks the box,
            // and a missing key leaves it clear.
            checkbox.isChecked = "${map["checked"]}".toBoolean()
            checkbox.setOnClickListener {
                listener?.onChildChecked(parentPosition, position, checkbox.isChecked)
            }
        }
    }

    override fun onBindViewHolder(holder: SelectChildViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_child, parent, false)
        return SelectChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
