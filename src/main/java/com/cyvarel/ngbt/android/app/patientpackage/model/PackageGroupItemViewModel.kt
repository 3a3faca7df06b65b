package com.cyvarel.ngbt.android.app.patientpackage.model

import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageItemType

/**
 * A group row with its items, or a footer (a footer has no title and no items).
 */
class PackageGroupItemViewModel(val type: PackageItemType,
                                val title: String,
                                val items: List<PackageItemViewModel>) {
  var isExpanded = false
}
