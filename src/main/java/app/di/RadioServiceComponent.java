package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component InjectableService gets from Hilt's ServiceComponentManager.
 */
public abstract class RadioServiceComponent implements ServiceComponent, ServiceInjector, GeneratedComponent {
}
