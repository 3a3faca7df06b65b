package com.cyvarel.ngbt.android.app.overview.core

/**
 * One link of the overview's redirect chain: the first link whose check() is true redirects and
 * the chain stops there.
 */
abstract class OverviewRedirectChainCheck(private var next: OverviewRedirectChainCheck?) {

  abstract fun check(): Boolean

  abstract fun redirect()

  /**
   * Appends next after this link and returns it, so links can be appended one after another.
   */
  fun linkWith(next: OverviewRedirectChainCheck): OverviewRedirectChainCheck {
    this.next = next
    return next
  }

  fun process() {
    if (check()) redirect() else next?.process()
  }
}
