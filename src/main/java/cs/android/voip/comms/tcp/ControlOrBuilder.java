/*
 * Read-only view of Control messages, using only protobuf-lite base accessors.
 */
package cs.android.voip.comms.tcp;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ControlOrBuilder extends
    MessageLiteOrBuilder {
}
