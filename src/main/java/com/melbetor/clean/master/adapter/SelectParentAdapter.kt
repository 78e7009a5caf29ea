/*
 * Shows a list of parent rows, each built from a map with title, size, icon resource id, checked
 * and expand flags and an optional child list, and nests a SelectChildAdapter inside every row
 * whose child list is non-empty. Checkbox, expand and child events go out through listener, while
 * child "checked" values are written straight into the caller's maps, so caller and adapter share
 * that state. This code never writes "expand" back to the map; it stays as it was unless the
 * listener stores it and the row is bound again.
 */
package com.melbetor.clean.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.databinding.ItemSelectParentBinding
import unnamed.ChildCheckCallback
import unnamed.SelectListener
import unnamed.formatFileSize

class SelectParentAdapter(list: List<Map<String, Any?>>) :
    RecyclerView.Adapter<SelectParentAdapter.SelectParentViewHolder>() {
    var items = list
    var listener: SelectListener? = null

    /**
     * Replaces every row and redraws the whole list without diffing, so positions later reported
     * to listener index the new list.
     */
    fun updateItems(list: List<Map<String, Any?>>) {
        items = list
        notifyDataSetChanged()
    }

    inner class SelectParentViewHolder(val binding: ItemSelectParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(map: Map<String, Any?>, position: Int) {
            binding.apply {
                tvTitle.text = "${map["title"]}"
                // Size must be text that parses as a Long, such as "2048"; a missing size becomes
                // the text "null", which toLong rejects with NumberFormatException.
                tvSize.text = formatFileSize("${map["size"]}".toLong(), " ")
                // The icon value must be a drawable resource id whose text form parses as an Int.
                iconFunc.setImageResource("${map["icon"]}".toInt())
                // A missing value, or anything other than "true", reads as unchecked. The listener of
                // an earlier bind is dropped first, so setting the state reports nothing.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = "${map["checked"]}".toBoolean()
                // Children are used only when "list" is a non-empty List, and the cast expects its
                // entries to be mutable maps with String keys.
                if (map["list"] is List<*>) {
                    if ((map["list"] as List<*>).size > 0) {
                        val subItems = (map["list"] as MutableList<MutableMap<String, Any>>)
                        // A new child adapter is made on every bind and is given the parent
                        // position, so its callbacks can name the parent row.
                        val childAdapter = SelectChildAdapter(position, subItems)
                        recyclerView.apply {
                            setHasFixedSize(true)
                            layoutManager = LinearLayoutManager(context)
                            adapter = childAdapter
                        }
                        val expand = "${map["expand"]}".toBoolean()
                        if (expand) {
                            recyclerView.visibility = View.VISIBLE
                        } else if (!expand) {
                            recyclerView.visibility = View.GONE
                        }
                        // Shows the opposite of the stored expand state; the listener decides what to keep
                        expandLayout.setOnClickListener {
                            // Reads the map when the tap happens, so taps alternate only if the
                            // listener writes the new "expand" value back; otherwise every tap
                            // shows the same state.
                            val show = !"${map["expand"]}".toBoolean()
                            if (show) {
                                recyclerView.visibility = View.VISIBLE
                            } else if (!show) {
                                recyclerView.visibility = View.GONE
                            }
                            listener?.onExpandChanged(position, show)
                        }
                        // Only a tap by the user checks or unchecks every child
                        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (buttonView.isPressed) {
                                // Writes into the shared child maps, so the caller's data already
                                // holds the new state when onParentChecked is called.
                                val dataList = map["list"] as MutableList<MutableMap<String, Any>>
                                for (i in dataList.indices) {
                                    dataList[i]["checked"] = isChecked
                                }
                                // Reassigns the same list and redraws all children so that their
                                // checkboxes follow the parent.
                                childAdapter.items = dataList
                                childAdapter.notifyDataSetChanged()
                                listener?.onParentChecked(position, isChecked)
                            }
                        }
                        childAdapter.listener = object : ChildCheckCallback {
                            override fun onChildChecked(
                                parentPosition: Int,
                                childPosition: Int,
                                isChecked: Boolean
                            ) {
                                // The parent box ends up checked only when every child is checked:
                                // with 3 children of which 2 are checked, 2 != 3 and it is
                                // cleared. Because no one pressed it, the parent listener does not
                                // rewrite the children.
                                subItems[childPosition]["checked"] = isChecked
                                val checkedList = subItems.filter {
                                    "${it["checked"]}".toBoolean()
                                }
                                binding.checkbox.isChecked = checkedList.size == subItems.size
                                listener?.onChildChecked(parentPosition, childPosition, isChecked)
                                // Rebinding redraws the row from its map, including the checkbox
                                // from map["checked"], which this callback does not write.
                                notifyItemChanged(position)
                            }

                        }
                        // Returning here keeps the no-children setup below from replacing the
                        // listeners that were just set.
                        return
                    }
                }
                // Reached when "list" is absent or empty: there are no children to show, the
                // expand area does nothing, and the checkbox only reports its state.
                recyclerView.visibility = View.GONE
                // Clearing this matters because a recycled view may still hold the click handler
                // from a row that had children.
                expandLayout.setOnClickListener(null)
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    listener?.onParentChecked(position, isChecked)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SelectParentViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectParentViewHolder {
        val binding =
            ItemSelectParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectParentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
