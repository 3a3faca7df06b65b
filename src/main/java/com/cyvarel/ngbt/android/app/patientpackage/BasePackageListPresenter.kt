/*
 * Shared by the list and menu presenters, which differ only in isAdditionalPackagesShown. loadData
 * fetches the package, and toViewModels filters its groups and maps each server item to a view
 * model that keeps its appointment. Up to two footer rows are appended, and the result goes to the
 * view's setData. renewPackage posts the renewal and tells the view only about success.
 */
package com.cyvarel.ngbt.android.app.patientpackage

import com.cyvarel.ngbt.android.app.base.BasePresenter
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.entity.PackageNetworkEntity
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageItemType
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageGroupItemViewModel
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageItemViewModel
import com.cyvarel.ngbt.android.app.utils.LogUtils

/**
 * Loads the user's package from the server and turns it into group rows, followed by the renew
 * and additional-items footers when the package offers them.
 */
abstract class BasePackageListPresenter<V : BasePackageListView>(private val requestExecutor: RequestExecutor,
                                                                  private val apiService: ApiService)
  : BasePresenter<V>() {

  /**
   * Whether the groups of additional packages are shown too.
   */
  abstract val isAdditionalPackagesShown: Boolean

  /**
   * A failed load shows an empty list.
   */
  fun loadData(pullToRefresh: Boolean) {
    LogUtils.d(TAG, "loadData: pullToRefresh=$pullToRefresh")
    // pullToRefresh is only logged; both modes send the same request.
    requestExecutor.execute(apiService.getPackage(), { view?.setData(toViewModels(it)) }, { error ->
      LogUtils.i(TAG, "loadData failed: ${error.message}")
      view?.setData(listOf())
    })
  }

  fun renewPackage() {
    requestExecutor.execute(apiService.renewPackage(), { view?.showRenewSuccess() }, { error ->
      LogUtils.i(TAG, "renewPackage failed: ${error.message}")
    })
  }

  private fun toViewModels(entity: PackageNetworkEntity): List<PackageGroupItemViewModel> {
    // Example: with isAdditionalPackagesShown false, groups with isAdditional set are dropped;
    // with true, every group is kept.
    val groups = entity.groups.filter { isAdditionalPackagesShown || !it.isAdditional }.map { group ->
      PackageGroupItemViewModel(PackageItemType.GROUP_ITEM, group.title,
          group.items.map { PackageItemViewModel(it.title, it.type, it.appointment) })
    }
    // takeIf yields null when its flag is false and listOfNotNull drops it, so when both footers
    // show, renew comes first.
    val footers = listOfNotNull(
        footer(PackageItemType.RENEW_PACKAGE_FOOTER_ITEM).takeIf { entity.isRenewAvailable },
        footer(PackageItemType.ADDITIONAL_ITEMS_FOOTER_ITEM).takeIf { entity.isAdditionalItemsAvailable })
    return groups + footers
  }

  /**
   * Footers get an empty title and no items; the adapter takes their text from the type.
   */
  private fun footer(type: PackageItemType) = PackageGroupItemViewModel(type, "", listOf())

  companion object {
    private const val TAG = "BasePackageListPresenter"
  }
}
