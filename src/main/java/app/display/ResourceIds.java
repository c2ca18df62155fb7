/*
 * Holds two fixed integer resource ids as public constants.
 */
package app.display;

public abstract class ResourceIds {
    public static final int primaryId = 2131296935;
    public static final int secondaryId = 2131297138;
}
