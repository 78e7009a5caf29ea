/*
 * Shows the junk scan results as parent rows with optional child lists, lets the user tick rows or
 * children, and keeps a running selected-size label. Each scan-result emission replaces the items
 * list and rebuilds the adapter. Its listener changes the row maps in place, refreshes the adapter
 * and then recomputes the selected total. The clean button gathers the checked paths and sizes
 * into params for the view model, then closes the screen.
 */
package com.melbetor.clean.master.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melbetor.clean.master.adapter.SelectParentAdapter
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivitySelectBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.AppPrefs
import unnamed.JunkScanner
import unnamed.SelectListener
import unnamed.formatFileSize
import unnamed.nowSeconds

class SelectActivity : BaseActivity<ActivitySelectBinding>(ActivitySelectBinding::inflate) {


    val viewModel by lazy {
        ViewModelProvider(this).get(CleanViewModel::class.java)
    }

    /**
     * Read once, on first access by showTotalSize, so later changes to JunkScanner.totalSize are
     * not shown.
     */
    val size: Long by lazy {
        JunkScanner.totalSize
    }

    /**
     * Holds the rows from the latest emission. Each map may carry "checked", "expand", "size",
     * "type" and a "list" of child maps with "checked", "path" and "size". The callbacks and the
     * clean button read this field, so they act on whatever list was stored last.
     */
    var items: MutableList<MutableMap<String, Any?>> = mutableListOf()
    override fun setupViews() {

        CleanApp.currentTag = "clean"
        binding.titleBar.tvTitle.text = "Junk Clean"
        binding.titleBar.iconBack.setOnClickListener { onBackPressed() }

        // Each emission builds a new adapter and listener, and any ticks made on an earlier list
        // are not copied over.
        viewModel.scanResults().observe(this) {
            items = it
            val adapter = SelectParentAdapter(it)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.listener = object : SelectListener {
                override fun onExpandChanged(position: Int, expand: Boolean) {
                    items[position]["expand"] = expand
                    adapter.updateItems(items)
                }

                // Pushes the parent's value into every child map in place, so the parent flag and
                // its children agree before the total is recomputed.
                override fun onParentChecked(position: Int, checked: Boolean) {
                    items[position]["checked"] = checked
                    if (items[position].containsKey("list")&&items[position]["list"] is List<*>){
                        if ((items[position]["list"] as List<*>).size>0){
                            val pathList = items[position]["list"] as MutableList<MutableMap<String, Any?>>
                            pathList.forEachIndexed { index, map ->
                                map["checked"] = checked
                            }
                            items[position]["list"] = pathList
                        }
                    }

                    adapter.updateItems(items)

                    calculateSelected(items)


                }

                // Sets one child and then derives the parent flag from all children. With three
                // children and two checked, the parent is false; checking the third makes it true.
                // A missing or empty list leaves the parent unchanged, but the adapter and total
                // still refresh.
                override fun onChildChecked(position: Int, child: Int, checked: Boolean) {
                    if (items[position].containsKey("list")&&items[position]["list"] is List<*>)
                    if ((items[position]["list"] as List<*>).size>0) {
                        val pathList = items[position]["list"] as MutableList<MutableMap<String, Any?>>
                        pathList[child]["checked"] = checked
                        val selectList = arrayListOf<MutableMap<String, Any?>>()
                        pathList.forEach {
                            if (it["checked"].toString().toBoolean()){
                                selectList.add(it)
                            }
                        }
                        items[position]["checked"] = pathList.size == selectList.size
                        items[position]["list"] = pathList
                    }
                    adapter.updateItems(items)
                    calculateSelected(items)
                }
            }

            // Shows the total for the newly received list before any user change.
            calculateSelected(items)

        }.also {
            // This runs once, right after the observer is registered and before loadScanResults.
            showTotalSize()
            viewModel.loadScanResults()
        }


        // cleanSelected runs before finish, so the request reaches the view model while the
        // activity is still alive.
        binding.clean.setOnClickListener {
            cleanSelected(items)
           finish()
        }

    }

    fun cleanSelected(selectList: List<MutableMap<String, Any?>>) {
        val files = mutableListOf<String>()
        var sz = 0L
        for (item in selectList) {
            // A checked memory row adds its own size and also records the current time through
            // AppPrefs.
            if (item["type"].toString() == "memory" && item["checked"].toString().toBoolean()){
                sz +=item["size"].toString().toLong()
                AppPrefs.resetCleanMemory(nowSeconds())
            }
            else if (item.containsKey("list") && (item["list"] as? List<*>).isNullOrEmpty() && item["checked"].toString().toBoolean()) {
                sz += item["size"].toString().toLong()
            } else if (item.containsKey("list") && item["list"].toString().isNotEmpty()) {
                // If any element is not a map, the list is treated as empty and none of its
                // children are counted.
                val pathList= if (item["list"] is MutableList<*>&&(item["list"] as MutableList<*>).all { it is MutableMap<*,*> }){
                     (item["list"] as MutableList<MutableMap<String,Any?>>)
                }else{
                     (mutableListOf<MutableMap<String,Any?>>())
                }
                for (childItem in pathList) {
                    if (childItem["checked"].toString().toBoolean()) {
                        files.add(childItem["path"].toString())
                        sz += childItem["size"].toString().toLong()
                    }
                }
            }
        }
        // Fills params with the checked child paths and the summed size, which clean then
        // receives.
        params.apply {
            put("url", "clean")
            put("files", files)
            put("size", sz)
        }
        viewModel.clean(context,params)
    }

    fun showTotalSize() {
        val spannable = SpannableString(formatFileSize(size, ""))
        val span = AbsoluteSizeSpan(16, true)
        // The smaller dip size applies only to the last two characters.
        spannable.setSpan(span, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.totalSize.text = spannable
    }


    fun showSelectedSize(size: Long) {
        val spannable = SpannableString("Selected ${formatFileSize(size, " ")}")
        val span = AbsoluteSizeSpan(14, true)
        // Only the last two characters of the formatted text get the smaller 14-dip size.
        spannable.setSpan(span, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.selectedSize.text = spannable
    }

    /**
     * A parent with children counts only its checked children and ignores its own flag. Any other
     * row counts its own size when checked. For example, children of 100 and 50 with only the
     * first checked add 100. Flags are read through toString, so a missing "checked" reads as
     * false.
     */
    fun calculateSelected(scans: List<MutableMap<String, Any?>>){
        var selectedSize = 0L
        scans.forEach {
            if ( it.containsKey("list") && it["list"] is List<*> && (it["list"] as List<*>).size > 0) {
                (it["list"] as MutableList<MutableMap<String,Any?>>).forEach {child ->
                    if (child["checked"].toString().toBoolean()) {
                        selectedSize += child["size"].toString().toLong()
                    }
                }

            } else if (it["checked"].toString().toBoolean()) {
                selectedSize += it["size"].toString().toLong()
            }
        }
        showSelectedSize(selectedSize)
    }


}
