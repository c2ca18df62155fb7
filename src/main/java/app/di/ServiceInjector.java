package app.di;

import cs.android.imr.RadioService;

/**
 * Receives a RadioService whose injected fields are to be filled.
 */
public interface ServiceInjector {
    void injectRadioService(RadioService service);
}
