/*
 * Presenter for the package menu; it adds nothing to the base but the choice below.
 */
package com.cyvarel.ngbt.android.app.patientpackage.menu

import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListPresenter
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListView

class PackageMenuPresenter(requestExecutor: RequestExecutor, apiService: ApiService)
  : BasePackageListPresenter<BasePackageListView>(requestExecutor, apiService) {

  /**
   * true makes toViewModels keep additional groups as well as regular ones.
   */
  override val isAdditionalPackagesShown = true
}
