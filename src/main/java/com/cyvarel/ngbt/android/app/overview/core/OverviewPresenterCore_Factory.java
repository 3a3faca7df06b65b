/*
 * Builds OverviewPresenterCore objects for Dagger from seven providers. The constructor only
 * stores the providers and fetches nothing. get() pulls one value from each provider and hands
 * them to newInstance, which calls the OverviewPresenterCore constructor. create() wraps the same
 * seven providers without `new`, and newInstance() lets a caller that already holds the
 * dependencies skip the providers.
 */
package com.cyvarel.ngbt.android.app.overview.core;

import android.content.Context;

import com.cyvarel.ngbt.android.app.navigation.Navigator;
import com.cyvarel.ngbt.android.app.network.api.ApiService;
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor;
import com.cyvarel.ngbt.android.app.network.service.logout.LogoutService;
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider;
import com.cyvarel.ngbt.android.app.utils.timezone.TimeZoneSynchronizator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewPresenterCore_Factory implements Factory<OverviewPresenterCore> {
  /**
   * Each provider field is read only inside get(), so the dependency it yields is taken at call
   * time, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  private final Provider<TimeZoneSynchronizator> timeZoneSynchronizatorProvider;

  public OverviewPresenterCore_Factory(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<TimeZoneSynchronizator> timeZoneSynchronizatorProvider) {
    // Nothing is null-checked here: a null provider is stored as is and fails with a
    // NullPointerException only once get() dereferences it.
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.timeZoneSynchronizatorProvider = timeZoneSynchronizatorProvider;
  }

  @Override
  public OverviewPresenterCore get() {
    // Every call builds a fresh OverviewPresenterCore, and the providers are read left to right in
    // constructor order. Whether two presenters share an argument depends only on what each
    // provider returns: a provider that always yields the same Navigator gives both presenters
    // that Navigator, yet they are still two objects.
    return newInstance(
        contextProvider.get(),
        navigatorProvider.get(),
        preferenceProvider.get(),
        requestExecutorProvider.get(),
        apiServiceProvider.get(),
        logoutServiceProvider.get(),
        timeZoneSynchronizatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns the concrete factory type and performs the
   * same field assignments without any checks.
   */
  public static OverviewPresenterCore_Factory create(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<TimeZoneSynchronizator> timeZoneSynchronizatorProvider) {
    return new OverviewPresenterCore_Factory(
        contextProvider,
        navigatorProvider,
        preferenceProvider,
        requestExecutorProvider,
        apiServiceProvider,
        logoutServiceProvider,
        timeZoneSynchronizatorProvider);
  }

  /**
   * Arguments go positionally into the OverviewPresenterCore constructor, in the order of its
   * parameters. Adding or reordering a dependency therefore means changing this list, the fields,
   * get() and create() together.
   */
  public static OverviewPresenterCore newInstance(
      Context context,
      Navigator navigator,
      PreferenceProvider preferenceProvider,
      RequestExecutor requestExecutor,
      ApiService apiService,
      LogoutService logoutService,
      TimeZoneSynchronizator timeZoneSynchronizator) {
    return new OverviewPresenterCore(
        context,
        navigator,
        preferenceProvider,
        requestExecutor,
        apiService,
        logoutService,
        timeZoneSynchronizator);
  }
}
