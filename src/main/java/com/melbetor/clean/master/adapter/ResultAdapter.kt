/*
 * Lists the other features from maps keyed icon, title and content and reports row taps by
 * position to one listener. It needs no Context, since the icon is a drawable resource id set
 * directly rather than loaded from a url.
 */
package com.melbetor.clean.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import unnamed.ItemClickListener

/**
 * The other features offered on the result screen: icon, title and content; a tap reports the
 * row's position.
 */
class ResultAdapter(list: List<Map<String, Any>>) :
    RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {
    var items = list
    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconFunc: ImageView = view.findViewById(R.id.icon_func)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        fun bind(map: Map<String, Any>, position: Int) {
            // icon must be a resource id, stored as an Int or its digits; a missing key reads
            // "null" and toInt throws NumberFormatException.
            iconFunc.setImageResource("${map["icon"]}".toInt())
            tvTitle.text = "${map["title"]}"
            tvContent.text = "${map["content"]}"
            // The tap position is fixed at bind time, while the listener is looked up when the tap
            // happens.
            itemView.setOnClickListener { listener?.onItemClick(position) }
        }
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_result, parent, false)
        return ResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
