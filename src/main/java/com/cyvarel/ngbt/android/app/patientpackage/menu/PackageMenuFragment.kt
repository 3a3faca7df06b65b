/*
 * The package menu screen. Its title comes from package_menu_title, and it is injected from the
 * app graph on attach. createPresenter builds a PackageMenuPresenter from the graph's request
 * executor and API service.
 */
package com.cyvarel.ngbt.android.app.patientpackage.menu

import android.content.Context

import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListFragment
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListView

class PackageMenuFragment : BasePackageListFragment<BasePackageListView, PackageMenuPresenter>() {

  override val toolbarTitle: String?
    get() = getString(R.string.package_menu_title)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    App.graph(context).inject(this)
  }

  /**
   * requireContext throws if the fragment isn't attached.
   */
  override fun createPresenter(): PackageMenuPresenter =
      App.graph(requireContext()).let { PackageMenuPresenter(it.requestExecutor, it.apiService) }
}
