/*
 * Flattens group view models into RecyclerView rows. rows holds the groups, and after each
 * expanded group come its PackageItemViewModel entries; a row's class decides its view type.
 * Expansion state lives on each group model, so after every change updateRows rebuilds rows from
 * groups and refreshes the whole list. Group rows cover real groups and both footers, but only
 * GROUP_ITEM rows toggle.
 */
package com.cyvarel.ngbt.android.app.patientpackage.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListFragment
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageGroupItemViewModel
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageItemViewModel

/**
 * Shows each group row followed, while the group is expanded, by its items. A group row click
 * expands or collapses it; footer clicks go to the fragment's onItemClick, item clicks to its
 * PackageListItemClickListener methods.
 */
class PackageExpandableListAdapter(private val groups: List<PackageGroupItemViewModel>,
                                   private val fragment: BasePackageListFragment<*, *>)
  : RecyclerView.Adapter<PackageExpandableListAdapter.RowViewHolder>() {

  /**
   * Starts as the groups alone, with no item rows, whatever each isExpanded holds.
   */
  private var rows: List<Any> = groups

  fun clearAdapter() {
    // Empties rows only; groups are kept, so a later updateRows brings them back.
    rows = listOf()
    notifyDataSetChanged()
  }

  fun expandAllWithoutRenew() {
    // Footers pass through here too. The additional-items footer is marked expanded, but a footer
    // created with no items adds no rows.
    groups.forEach { it.isExpanded = it.type != PackageItemType.RENEW_PACKAGE_FOOTER_ITEM }
    updateRows()
  }

  private fun updateRows() {
    // Example: A expanded with 2 items and B collapsed give rows A, a1, a2, B.
    rows = groups.flatMap { if (it.isExpanded) listOf(it) + it.items else listOf(it) }
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = rows.size

  /**
   * Any row that is not a group model is treated as an item.
   */
  override fun getItemViewType(position: Int): Int =
      if (rows[position] is PackageGroupItemViewModel) GROUP_VIEW_TYPE else ITEM_VIEW_TYPE

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
    val layout = if (viewType == GROUP_VIEW_TYPE) R.layout.item_package_group else R.layout.item_package_item
    return RowViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
  }

  override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
    val row = rows[position]
    // The cast relies on rows holding only these two model classes.
    if (row is PackageGroupItemViewModel) bindGroup(holder.itemView, row) else bindItem(holder.itemView, row as PackageItemViewModel)
  }

  private fun bindGroup(view: View, group: PackageGroupItemViewModel) {
    val title = view.findViewById<TextView>(R.id.packageGroupTitle)
    // Footers show fixed strings; every other type shows the model's title.
    when (group.type) {
      PackageItemType.RENEW_PACKAGE_FOOTER_ITEM -> title.setText(R.string.package_renew_footer)
      PackageItemType.ADDITIONAL_ITEMS_FOOTER_ITEM -> title.setText(R.string.package_additional_items_footer)
      else -> title.text = group.title
    }
    view.setOnClickListener {
      if (group.type == PackageItemType.GROUP_ITEM) {
        // The state sits on the model, not the holder, so it survives recycled views being
        // rebound.
        group.isExpanded = !group.isExpanded
        updateRows()
      } else {
        // Footer clicks reach the fragment with the footer's type.
        fragment.onItemClick(group.type)
      }
    }
  }

  /**
   * The underlined details view shows only for items with an appointment.
   */
  private fun bindItem(view: View, item: PackageItemViewModel) {
    view.findViewById<TextView>(R.id.packageItemTitle).text = item.title
    view.findViewById<TextView>(R.id.packageItemDetails).apply {
      // OR-ing in the flag leaves a recycled view unchanged if it is already underlined.
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      // Set on every bind because holders are reused across items.
      visibility = if (item.packageAppointmentEntity != null) View.VISIBLE else View.GONE
      setOnClickListener { fragment.onUnderlinedViewClick(it, item) }
    }
    view.findViewById<Button>(R.id.packageItemAction).apply {
      // NEW_QUESTION_ITEM and any other type get the new-question text and click.
      when (item.type) {
        PackageItemType.BROWSE_ITEM -> setText(R.string.package_action_browse)
        PackageItemType.SCHEDULE_ITEM -> setText(R.string.package_action_schedule)
        PackageItemType.REGISTER_ITEM -> setText(R.string.package_action_register)
        else -> setText(R.string.package_action_new_question)
      }
      setOnClickListener {
        when (item.type) {
          PackageItemType.BROWSE_ITEM -> fragment.onBrowseClick()
          PackageItemType.SCHEDULE_ITEM -> fragment.onScheduleClick(item)
          PackageItemType.REGISTER_ITEM -> fragment.onRegisterClick()
          else -> fragment.onNewQuestionClick()
        }
      }
    }
  }

  class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

  companion object {
    private const val GROUP_VIEW_TYPE = 0
    private const val ITEM_VIEW_TYPE = 1
  }
}
