/*
 * Lists four message kinds: TEXT, IMAGE, MULTI_IMAGE and DOC.
 */
package app.chat2;

public enum MessageType {
    TEXT,
    IMAGE,
    MULTI_IMAGE,
    DOC
}
