package com.cyvarel.ngbt.android.app.patientpackage.adapter

/**
 * The kinds of package rows: group headers, the items by their action, and the two footers.
 */
enum class PackageItemType {
  GROUP_ITEM,
  BROWSE_ITEM,
  SCHEDULE_ITEM,
  REGISTER_ITEM,
  NEW_QUESTION_ITEM,
  RENEW_PACKAGE_FOOTER_ITEM,
  ADDITIONAL_ITEMS_FOOTER_ITEM
}
