/*
 * Lists photo groups from maps keyed title, count, size and image, and reports row taps by
 * position to one listener. Assigning a new list to items does not redraw, since this adapter
 * makes no notify call of its own.
 */
package com.melbetor.clean.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import unnamed.CommonUtils
import unnamed.ItemClickListener
import unnamed.formatFileSize

/**
 * The photo groups: title with the image count, size and the group's first image; a tap reports the
 * row's position.
 */
class PhotoAdapter(list: List<Map<String, Any>>, val context: Context) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    var items = list
    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvSize: TextView = view.findViewById(R.id.tv_size)
        val iconPhoto: ImageView = view.findViewById(R.id.icon_photo)

        fun bind(map: Map<String, Any>, position: Int) {
            // A missing key prints as "null", for example "Camera (null)" when count is absent.
            tvTitle.text = "${map["title"]} (${map["count"]})"
            // size must read as a whole number, such as a Long 2048 or the string "2048"; a
            // missing key gives "null", on which toLong throws NumberFormatException.
            tvSize.text = "${map["size"]}".toLong().formatFileSize()
            CommonUtils.loadImage(context, iconPhoto, "${map["image"]}")
            // The position is fixed at bind time, while the listener is looked up only when the
            // tap happens.
            itemView.setOnClickListener { listener?.onItemClick(position) }
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
