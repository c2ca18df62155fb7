/*
 * Pairs each key exchange kind with the cipher-name text that getCipherName returns.
 */
package app.crypto2;

public enum KeyExchange {
    ECDHE("ECDHE_ECDSA"), RSA("RSA");

    private final String cipherName;

    KeyExchange(String s) {

        this.cipherName = s;
    }

    public final String getCipherName() {

        return cipherName;
    }
}
