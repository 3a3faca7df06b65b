/*
 * Shows the patient's package as an expandable grouped list and turns item clicks into navigation,
 * tooltips and presenter calls. The presenter loads data and hands it back through setData, which
 * builds a fresh expandable adapter each time and then updates the refresh and empty states.
 * Schedule, register, question, browse and store clicks go through the injected Navigator.
 * Tooltips are shown only when the host is a PackageActivity. The activity forwards results to
 * this fragment, and a flagged result opens the follow-up popup.
 */
package com.cyvarel.ngbt.android.app.patientpackage

import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.base.BaseMvpLceListFragment
import com.cyvarel.ngbt.android.app.base.adapter.BaseListAdapter
import com.cyvarel.ngbt.android.app.extensions.setToolbarTitle
import com.cyvarel.ngbt.android.app.navigation.ActivityRequestCode
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.entity.AppointmentType
import com.cyvarel.ngbt.android.app.network.entity.AppointmentUnavailableType
import com.cyvarel.ngbt.android.app.network.entity.DurationType
import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageExpandableListAdapter
import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageItemType
import com.cyvarel.ngbt.android.app.patientpackage.adapter.PackageListItemClickListener
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageGroupItemViewModel
import com.cyvarel.ngbt.android.app.patientpackage.model.PackageItemViewModel
import com.cyvarel.ngbt.android.app.utils.DialogUtils

import javax.inject.Inject

/**
 * Subclasses supply the toolbar title and the concrete view and presenter types.
 */
abstract class BasePackageListFragment<V : BasePackageListView, P : BasePackageListPresenter<V>> : BaseMvpLceListFragment<V, List<PackageGroupItemViewModel>, P>(),
    BasePackageListView, PackageListItemClickListener {
  @Inject
  lateinit var navigator: Navigator

  /**
   * The base list adapter is unused; the expandable adapter is attached directly in setData.
   */
  override fun createAdapter(): BaseListAdapter<PackageGroupItemViewModel, out RecyclerView.ViewHolder>? = null

  /**
   * Stays null until the first setData call; the refresh clear and the empty view both tolerate
   * null.
   */
  private var packageAdapter: PackageExpandableListAdapter? = null

  @get:LayoutRes
  override val layoutRes: Int
    get() = R.layout.fragment_package_list

  abstract val toolbarTitle: String?

  override fun onResume() {
    super.onResume()
    activity?.let { setToolbarTitle(it, toolbarTitle) }
  }

  override fun loadData(pullToRefresh: Boolean) {
    if (pullToRefresh) {
      // On pull-to-refresh the old rows are cleared before the presenter reloads.
      packageAdapter?.clearAdapter()
    }
    presenter!!.loadData(pullToRefresh)
  }

  /**
   * Each delivery replaces the adapter instead of updating it, and all groups start expanded.
   */
  override fun setData(data: List<PackageGroupItemViewModel>) {
    val adapter = PackageExpandableListAdapter(data, this)
    recyclerView?.adapter = adapter
    adapter.notifyDataSetChanged()
    adapter.expandAllWithoutRenew()
    this.packageAdapter = adapter
    clearRefreshing()
    // Runs after the new adapter is stored, so the empty check sees the fresh data.
    setupEmptyView()
  }

  override fun setupEmptyView() {
    // Empty state is judged from the expandable adapter, because createAdapter returns null.
    setupEmptyView(packageAdapter)
  }

  /**
   * Only the renew and additional-items footers react; any other item type is ignored.
   */
  fun onItemClick(viewType: PackageItemType) {
    if (viewType == PackageItemType.RENEW_PACKAGE_FOOTER_ITEM) {
      presenter!!.renewPackage()
    } else if (viewType === PackageItemType.ADDITIONAL_ITEMS_FOOTER_ITEM) {
      navigator.navigateToOnlineStore(activity)
    }
  }

  override fun onBrowseClick() {
    navigator.navigateToMediaLibraryMenu(activity)
  }

  override fun onScheduleClick(itemViewModel: PackageItemViewModel) {
    val appointmentEntity = itemViewModel.packageAppointmentEntity
    // A missing entity or appointment type falls back to UNDEFINED, as does the duration below.
    val appointmentType = if (appointmentEntity?.getAppointmentType() != null)
      appointmentEntity.getAppointmentType()
    else
      AppointmentType.UNDEFINED

    val durationType: DurationType = itemViewModel.packageAppointmentEntity?.durationType?: DurationType.UNDEFINED
    navigator.navigateToAppointmentSchedulerForResult(activity, appointmentType,
        durationType)
  }

  override fun onRegisterClick() {
    navigator.navigateToAvailableEvents(activity)
  }

  override fun onNewQuestionClick() {
    navigator.navigateToNewQuestionActivityForResult(activity)
  }

  /**
   * Does nothing unless hosted in PackageActivity. An unavailability reason takes precedence over
   * the consultant list.
   */
  override fun onUnderlinedViewClick(view: View, itemViewModel: PackageItemViewModel) {
    val activity = this.activity as? PackageActivity
    if (activity != null) {
      val type: AppointmentUnavailableType? = itemViewModel.packageAppointmentEntity?.unavailableType
      if (type !== null) {
        val resId = type.stringId
        activity.showToolTip(view, resId, Gravity.TOP)
      } else {
        showConsultantsSpecialityListTooltip(view, activity, itemViewModel)
      }
    }
  }

  override fun showRenewSuccess() {
    DialogUtils.showRenewSuccessDialog(childFragmentManager)
  }

  private fun showConsultantsSpecialityListTooltip(view: View,
                                                   activity: PackageActivity,
                                                   itemViewModel: PackageItemViewModel) {
    // A missing entity or role list yields an empty list rather than skipping the tooltip.
    val consultantsList: List<String> = itemViewModel.packageAppointmentEntity?.consultantRolesList
        ?: listOf<String>()
    activity.showToolTip(view, consultantsList, Gravity.TOP)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The popup opens only for an OK result from the appointment or new-question screens whose
    // data carries the health-background flag set to true.
    if ((ActivityRequestCode.ADD_NEW_APPOINTMENT.isResultOk(requestCode, resultCode)
            || ActivityRequestCode.NEW_QUESTION.isResultOk(requestCode, resultCode)) && data != null
        && data.getBooleanExtra("REDIRECT_TO_HEALTH_BACKGROUND", false)) {
      DialogUtils.showGoFurtherPopup(activity, childFragmentManager, navigator)
    }
  }
}
