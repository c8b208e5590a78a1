package com.welvovia.claire.core.android.stepcounter;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

/**
 * Assisted factory of StepCounterWork: WorkManager supplies the context and worker parameters,
 * the component the two repositories.
 */
@AssistedFactory
public interface StepCounterWork_AssistedFactory extends WorkerAssistedFactory<StepCounterWork> {
}
