/*
 * Hosts the package fragments and manages their tooltips. The static getIntent picks either the
 * package menu or the package list as the hosted fragment, depending on whether the user has an
 * additional package. The tooltip manager is created in onCreate and destroyed in onPause.
 * Activity results are forwarded to child fragments so the list fragment can react to them.
 */
package com.cyvarel.ngbt.android.app.patientpackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.base.BaseActivity
import com.cyvarel.ngbt.android.app.extensions.popFragmentsStackOrFinish
import com.cyvarel.ngbt.android.app.patientpackage.details.PackageListFragment
import com.cyvarel.ngbt.android.app.patientpackage.menu.PackageMenuFragment
import com.cyvarel.ngbt.android.app.utils.IntentUtil
import com.cyvarel.ngbt.android.app.view.tooltip.TooltipManager

class PackageActivity : BaseActivity() {

  /**
   * Initialised in onCreate, so showToolTip called before that would throw.
   */
  private lateinit var tooltipManager: TooltipManager

  override fun getToolbarTitleRes(): Int = R.string.my_package_title

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    tooltipManager = TooltipManager()
  }

  override fun onPause() {
    super.onPause()
    // Dismisses any open tooltip when the screen leaves the foreground.
    tooltipManager.destroyTooltip()
  }

  /**
   * Enables BasePackageListFragment.onActivityResult to receive appointment and question results.
   */
  override fun shouldCallOnActivityResultInChildFragments(): Boolean = true

  override fun onBackOptionItemSelected() {
    popFragmentsStackOrFinish(this)
  }

  /**
   * resId defaults to 0 when not given.
   */
  fun showToolTip(anchorView: View, @StringRes resId: Int = 0, gravity: Int) {
    tooltipManager.onClickView(anchorView, resId, gravity)
  }

  fun showToolTip(anchorView: View, rolesList: List<String>, gravity: Int) {
    tooltipManager.onClickView(anchorView, rolesList, gravity)
  }

  companion object {

    @JvmStatic
    fun getIntent(context: Context, hasAdditionalPackage: Boolean): Intent {
      return if (hasAdditionalPackage) getPackageMenuIntent(context) else getPackageListIntent(context)
    }

    @JvmStatic
    private fun getPackageMenuIntent(context: Context): Intent = getIntent(context, PackageMenuFragment::class.java)


    @JvmStatic
    private fun getPackageListIntent(context: Context): Intent = getIntent(context, PackageListFragment::class.java)


    @JvmStatic
    private fun getIntent(context: Context, fragmentClass: Class<*>): Intent {
      return IntentUtil.getIntent(context, PackageActivity::class.java, fragmentClass)
    }
  }
}
