package com.cyvarel.ngbt.android.app.base

/**
 * Holds the attached view; null while none is attached.
 */
abstract class BasePresenter<V> {

  var view: V? = null
    private set

  fun attachView(view: V) {
    this.view = view
  }

  fun detachView() {
    view = null
  }
}
