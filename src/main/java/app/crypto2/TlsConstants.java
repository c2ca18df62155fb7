/*
 * Holds single-byte type codes as private constants, read through the shared INSTANCE. Only the
 * first two codes have getters.
 */
package app.crypto2;

public final class TlsConstants {

    public static final TlsConstants INSTANCE = new TlsConstants();

    private static final byte TYPE_ONE = 0x01;
    private static final byte TYPE_TWO = 0x02;
    private static final byte TYPE_THREE = 0x03;
    private static final byte TYPE_FOUR = 0x04;
    private static final byte TYPE_FIVE = 0x05;
    private static final byte TYPE_SIX = 0x06;
    private static final byte TYPE_TWENTY = 0x14;

    /**
     * The private constructor leaves INSTANCE as the only instance of this class.
     */
    private TlsConstants() {
    }

    public final byte getTypeTwo() {

        return TYPE_TWO;
    }

    public final byte getTypeOne() {

        return TYPE_ONE;
    }
}
