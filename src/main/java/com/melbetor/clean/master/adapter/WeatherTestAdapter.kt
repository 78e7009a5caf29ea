/*
 * Lists test rows from maps keyed tips and title through the TestItemBinding view binding, and
 * reports taps on each row's clMain layout by position. The holder reaches its views through the
 * binding it keeps rather than through separate lookups.
 */
package com.melbetor.clean.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.databinding.TestItemBinding
import unnamed.ItemClickListener

class WeatherTestAdapter(list: List<Map<String, Any>>) :
    RecyclerView.Adapter<WeatherTestAdapter.TestItemViewHolder>() {

    /**
     * Assigning a new list shows only after a notify call, which this adapter never makes itself.
     */
    var items = list

    /**
     * Handed to each holder during bind, so a listener set after rows are bound applies only once
     * they rebind.
     */
    var listener: ItemClickListener? = null

    inner class TestItemViewHolder(var binding: TestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(map: Map<String, Any>, position: Int, listener: ItemClickListener?) {
            binding.apply {
                // A missing key shows the text "null".
                tvTips.text = "${map["tips"]}"
                tvTitle.text = "${map["title"]}"
                clMain.setOnClickListener {
                    // Reports the position from bind time, not the current adapter position.
                    listener?.onItemClick(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TestItemViewHolder, position: Int) {
        holder.bind(items[position], position, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestItemViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are resolved against it.
        val binding =
            TestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
