/*
 * What a package screen must show: the rows and a renew confirmation.
 */
package com.cyvarel.ngbt.android.app.patientpackage

import com.cyvarel.ngbt.android.app.patientpackage.model.PackageGroupItemViewModel

interface BasePackageListView {
  fun setData(data: List<PackageGroupItemViewModel>)

  fun showRenewSuccess()
}
