// Stand-in for androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory (androidx.hilt:hilt-work, not on Maven Central): builds the HiltWorkerFactory.
package androidx.hilt.work;

import androidx.work.ListenableWorker;
import java.util.Map;
import javax.inject.Provider;

/**
 * Only the static provideFactory is here; Dagger's generated factory also has get() and create().
 */
public final class WorkerFactoryModule_ProvideFactoryFactory {
    private WorkerFactoryModule_ProvideFactoryFactory() {
    }

    public static HiltWorkerFactory provideFactory(
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
