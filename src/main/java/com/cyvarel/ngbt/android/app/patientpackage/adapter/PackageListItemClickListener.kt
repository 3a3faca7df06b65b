/*
 * Callbacks for item rows: one per action-button type, plus the underlined details view, which is
 * passed along with its item.
 */
package com.cyvarel.ngbt.android.app.patientpackage.adapter

import android.view.View

import com.cyvarel.ngbt.android.app.patientpackage.model.PackageItemViewModel

interface PackageListItemClickListener {
  fun onBrowseClick()

  fun onScheduleClick(itemViewModel: PackageItemViewModel)

  fun onRegisterClick()

  fun onNewQuestionClick()

  fun onUnderlinedViewClick(view: View, itemViewModel: PackageItemViewModel)
}
