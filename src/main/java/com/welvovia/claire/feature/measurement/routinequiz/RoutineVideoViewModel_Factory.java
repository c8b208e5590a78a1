/*
 * Builds RoutineVideoViewModel instances from a SavedStateHandle provider. get resolves the
 * provider on each call and passes the handle to newInstance, so each call yields a new view model
 * tied to whatever handle the provider returns at that moment.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutineVideoViewModel_Factory implements Factory<RoutineVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoutineVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoutineVideoViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static RoutineVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoutineVideoViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static path for callers that already hold the handle, bypassing the provider.
   */
  public static RoutineVideoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new RoutineVideoViewModel(savedStateHandle);
  }
}
