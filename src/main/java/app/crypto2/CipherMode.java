/*
 * Declares the two cipher modes, GCM and CBC, as enum constants.
 */
package app.crypto2;

public enum CipherMode {GCM, CBC}
