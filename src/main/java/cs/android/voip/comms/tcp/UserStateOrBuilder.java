/*
 * Read-only view of UserState messages, using only protobuf-lite base accessors.
 */
package cs.android.voip.comms.tcp;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UserStateOrBuilder extends
    MessageLiteOrBuilder {
}
