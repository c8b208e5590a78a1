package com.welvovia.claire.core.android.stepcounter;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts StepCounterWork's assisted factory into the worker-factory map, keyed by the worker's class
 * name, which is how HiltWorkerFactory finds it.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface StepCounterWork_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.welvovia.claire.core.android.stepcounter.StepCounterWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(StepCounterWork_AssistedFactory factory);
}
