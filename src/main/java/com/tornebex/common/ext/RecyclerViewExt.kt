package com.tornebex.common.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its layout manager (a vertical list by default) and its adapter.
 */
fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    adapter: RecyclerView.Adapter<*>,
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}
