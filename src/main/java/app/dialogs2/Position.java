/*
 * Immutable holder of one int; toString prints just the number, so new Position(3) shows as 3.
 */
package app.dialogs2;

public final class Position {

    public Position(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

     private final int value;

}
