/*
 * Shows the images of one type in a 3-column grid, lets the user check some or all of them, and
 * hands the checked ones to cleaning. CleanViewModel drives it: loadImages feeds imageList, and
 * selectedSize and selectAllState are recomputed after every load and every checkbox change. Their
 * observers then update the delete and select labels. Each image is a mutable map read through the
 * keys "check", "url" and "size". The `images` list is changed by the checkbox listener and read
 * when cleaning.
 */
package com.melbetor.clean.master.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melbetor.clean.master.adapter.ImageAdapter
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityImagesBinding
import com.melbetor.clean.master.ui.span.GridTopDecoration
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.AppPrefs
import unnamed.OnItemCheckListener
import unnamed.dpToPx
import unnamed.formatFileSize

class ImagesActivity : BaseActivity<ActivityImagesBinding>(ActivityImagesBinding::inflate) {
    private lateinit var imageAdapter: ImageAdapter
    private var images = mutableListOf<MutableMap<String, Any>>()
    private val viewModel by lazy { ViewModelProvider(this)[CleanViewModel::class.java] }
    /**
     * Passed to toggleSelectAll and kept in step with selectAllState emissions.
     */
    private var allSelected = true

    /**
     * A null state changes neither the label nor the flag.
     */
    private fun onSelectAllChanged(select: Boolean?) {
        when {
            select == true -> {
                binding.tvSelect.text = "Select All"
                allSelected = true
            }

            select == false -> {
                binding.tvSelect.text = "Unselect All"
                allSelected = false
            }
        }
    }

    /**
     * PhotosActivity is reached through a reference that may be empty. cleanSelected must read
     * `images` before this activity finishes.
     */
    private fun onCleanClicked() {
        PhotosActivity.instance.get()?.finish()
        cleanSelected(images)
        finish()
    }

    private fun onSelectClicked() {
        viewModel.toggleSelectAll(images, allSelected)
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Layout manager and adapter are set again on every emission. The size and select state are
     * then recomputed so the labels match the new list.
     */
    private fun onListLoaded(list: MutableList<MutableMap<String, Any>>) {
        images = list
        imageAdapter.setData(images)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
            viewModel.updateSelectedSize(images)
            viewModel.updateSelectState(images)
        }

    }

    /**
     * A zero total shows a plain "Delete" and turns off clicking. Any other total is formatted
     * into the label.
     */
    private fun onSizeChanged(size: Long) {
        if (size == 0L) {
            binding.tvClean.text = "Delete"
            binding.tvClean.isClickable = false
        } else {
            binding.tvClean.text = "Delete ${size.formatFileSize(" ")}"
            binding.tvClean.isClickable = true
        }
    }


    override fun setupViews() {
        CleanApp.currentTag = "photo"
        imageAdapter = ImageAdapter(images, context)

        binding.tvTitle.text = "Photos Clean"
        binding.iconBack.setOnClickListener { onBackClicked() }
        viewModel.imageList().observe(this) { onListLoaded(it) }
        viewModel.selectedSize().observe(this) { onSizeChanged(it) }
        viewModel.selectAllState().observe(this) { onSelectAllChanged(it) }
        binding.tvClean.setOnClickListener { onCleanClicked() }
        binding.tvSelect.setOnClickListener { onSelectClicked() }
        imageAdapter.setListener(object : OnItemCheckListener {
            override fun onCheckedChanged(index: Int, isChecked: Boolean) {
                // Assumes adapter positions index `images` in the same order.
                images[index]["check"] = isChecked
                viewModel.updateSelectedSize(images)
                viewModel.updateSelectState(images)
            }
        })
        binding.recyclerView.addItemDecoration(
            GridTopDecoration(
                spaceSize = 22f.dpToPx(), spanCount = 3
            )
        )
        // A missing "type" key is passed on as the string "null".
        viewModel.loadImages(params["type"].toString())

    }

    /**
     * Only items whose "check" reads as "true" (ignoring case) are counted. For two checked items
     * of 1024 and 2048 bytes, paths gets both urls and selectedSize is 3072. A "size" that is not
     * a number throws NumberFormatException.
     */
    private fun cleanSelected(all: MutableList<MutableMap<String, Any>>) {
        val paths = mutableListOf<String>()
        var selectedSize = 0L
        all.forEach { item ->
            if (item["check"].toString().toBoolean()) {
                paths.add(item["url"].toString())
                selectedSize += item["size"].toString().toLong()
            }
        }
        // Writes the "size" param and the pending paths that PhotoCleanActivity reads.
        params["url"] = "photoClean"
        AppPrefs.setPendingKeys(paths)
        params["size"] = selectedSize
        viewModel.startClean(context, params)
    }

}
