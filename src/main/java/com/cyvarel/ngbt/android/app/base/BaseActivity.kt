/*
 * Subclasses supply the title and may override the back and activity-result hooks. The fragment is
 * added only on a fresh start.
 */
package com.cyvarel.ngbt.android.app.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.utils.IntentUtil

/**
 * Shows the fragment named by IntentUtil's extra under an action bar titled by
 * getToolbarTitleRes; the bar's home button calls onBackOptionItemSelected.
 */
abstract class BaseActivity : FragmentActivity() {

  @StringRes
  abstract fun getToolbarTitleRes(): Int

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_base)
    setTitle(getToolbarTitleRes())
    actionBar?.setDisplayHomeAsUpEnabled(true)

    val fragmentClass = intent.getStringExtra(IntentUtil.EXTRA_FRAGMENT_CLASS)
    // After recreation the fragment manager restores the fragment itself, so adding it again would
    // put a second copy in fragmentContainer. Without the extra the container stays empty.
    if (savedInstanceState == null && fragmentClass != null) {
      // Built from the class name alone, so the extra must hold the full class name of a fragment
      // the factory can construct.
      val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
      supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
    }
  }

  open fun onBackOptionItemSelected() {
    finish()
  }

  open fun shouldCallOnActivityResultInChildFragments(): Boolean = false

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackOptionItemSelected()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Off by default; when on, every fragment in the manager gets each result, not only the one
    // that made the request.
    if (shouldCallOnActivityResultInChildFragments()) {
      supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
  }
}
