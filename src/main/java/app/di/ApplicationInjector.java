/*
 * Contract the app component is cast to when filling an ImrApp's fields.
 */
package app.di;

import cs.android.imr.ImrApp;

public interface ApplicationInjector {
    void inject(ImrApp app);
}
