package app.di;

import f6.a_2;

/**
 * Extended by ActivityRetainedComponentImpl, which hands out activity builders through b().
 */
public abstract class ActivityRetainedInjector implements a6.b_2, a_2.a_3, f6.b_2.d_2, h6.a_2 {
}
