/*
 * The package list screen. Its title comes from package_list_title, and it is injected from the
 * app graph on attach. createPresenter builds a PackageListPresenter from the graph's request
 * executor and API service.
 */
package com.cyvarel.ngbt.android.app.patientpackage.details

import android.content.Context

import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListFragment
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListView

class PackageListFragment : BasePackageListFragment<BasePackageListView, PackageListPresenter>() {

  override val toolbarTitle: String?
    get() = getString(R.string.package_list_title)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    App.graph(context).inject(this)
  }

  /**
   * requireContext throws if the fragment isn't attached.
   */
  override fun createPresenter(): PackageListPresenter =
      App.graph(requireContext()).let { PackageListPresenter(it.requestExecutor, it.apiService) }
}
