package com.cyvarel.ngbt.android.app.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter with one row per item.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(protected val items: List<T>) : RecyclerView.Adapter<VH>() {

  override fun getItemCount(): Int = items.size
}
