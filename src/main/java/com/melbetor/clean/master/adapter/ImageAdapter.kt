/*
 * Shows the images of one group from maps keyed url and check, and reports check taps to a single
 * listener. The adapter keeps no check state of its own: bind reads the map each time, so the
 * listener has to write the new state back into the map, or a recycled row shows the old check.
 */
package com.melbetor.clean.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import unnamed.CommonUtils
import unnamed.OnItemCheckListener

/**
 * The images of one photo group with their checks; a tap on a check reports its position.
 */
class ImageAdapter(list: MutableList<MutableMap<String, Any>>, val context: Context) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    var items = list
    private var listener: OnItemCheckListener? = null

    fun setData(list: MutableList<MutableMap<String, Any>>) {
        items = list
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemCheckListener) {
        this.listener = listener
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
        val checkbox: CheckBox = view.findViewById(R.id.checkbox)

        fun bind(map: Map<String, Any>, position: Int) {
            CommonUtils.loadImage(context, ivImage, "${map["url"]}")
            // Only a value whose text is "true", in any case, checks the box; a missing key reads
            // "null" and leaves it unchecked.
            checkbox.isChecked = "${map["check"]}".toBoolean()
            // The listener is read at tap time, so one set after binding still applies; the
            // position is the one bound.
            checkbox.setOnClickListener { listener?.onCheckedChanged(position, checkbox.isChecked) }
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
