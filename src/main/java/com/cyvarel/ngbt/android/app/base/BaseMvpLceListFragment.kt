package com.cyvarel.ngbt.android.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.base.adapter.BaseListAdapter

/**
 * A list screen with pull to refresh and an empty view. The layout must hold the views
 * swipeRefreshLayout, recyclerView and emptyView. The presenter is attached to this fragment as
 * its view once the views exist, and the first load starts then.
 */
abstract class BaseMvpLceListFragment<V, M, P : BasePresenter<V>> : Fragment() {

  @get:LayoutRes
  abstract val layoutRes: Int

  var presenter: P? = null
    private set

  var recyclerView: RecyclerView? = null
    private set

  private var swipeRefreshLayout: SwipeRefreshLayout? = null
  private var emptyView: View? = null

  abstract fun createPresenter(): P

  abstract fun createAdapter(): BaseListAdapter<*, out RecyclerView.ViewHolder>?

  abstract fun loadData(pullToRefresh: Boolean)

  abstract fun setData(data: M)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(layoutRes, container, false)

  @Suppress("UNCHECKED_CAST")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = createAdapter()
    }
    emptyView = view.findViewById(R.id.emptyView)
    swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
      setOnRefreshListener { loadData(true) }
    }
    presenter = createPresenter().apply { attachView(this@BaseMvpLceListFragment as V) }
    loadData(false)
  }

  override fun onDestroyView() {
    presenter?.detachView()
    recyclerView = null
    swipeRefreshLayout = null
    emptyView = null
    super.onDestroyView()
  }

  fun clearRefreshing() {
    swipeRefreshLayout?.isRefreshing = false
  }

  open fun setupEmptyView() {
    setupEmptyView(recyclerView?.adapter)
  }

  /**
   * The empty view shows while the adapter is missing or has no rows.
   */
  fun setupEmptyView(adapter: RecyclerView.Adapter<*>?) {
    emptyView?.visibility = if (adapter == null || adapter.itemCount == 0) View.VISIBLE else View.GONE
  }
}
