package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class Control$NatNegotiation extends
 GeneratedMessageLite<
        Control$NatNegotiation, Control$NatNegotiation.Builder> implements
        MessageLiteOrBuilder
{
    private Control$NatNegotiation() {
        senderUuidBytes_ = ByteString.EMPTY;
        subjectUuidBytes_ = ByteString.EMPTY;
        random_ = ByteString.EMPTY;
    }
    public static final int SENDER_UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString senderUuidBytes_;
    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    public ByteString getSenderUuidBytes() {
        return senderUuidBytes_;
    }

    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    private void setSenderUuidBytes(ByteString value) {
        value.getClass();
        senderUuidBytes_ = value;
    }
    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    private void clearSenderUuidBytes() {

        senderUuidBytes_ = getDefaultInstance().getSenderUuidBytes();
    }

    public static final int SUBJECT_UUID_BYTES_FIELD_NUMBER = 2;
    private ByteString subjectUuidBytes_;
    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    public ByteString getSubjectUuidBytes() {
        return subjectUuidBytes_;
    }

    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    private void setSubjectUuidBytes(ByteString value) {
        value.getClass();
        subjectUuidBytes_ = value;
    }
    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    private void clearSubjectUuidBytes() {

        subjectUuidBytes_ = getDefaultInstance().getSubjectUuidBytes();
    }

    public static final int PRIVATE_HOST_FIELD_NUMBER = 3;
    private boolean privateHost_;
    /**
     * <code>bool private_host = 3;</code>
     */
    public boolean getPrivateHost() {
        return privateHost_;
    }

    /**
     * <code>bool private_host = 3;</code>
     */
    private void setPrivateHost(boolean value) {

        privateHost_ = value;
    }
    /**
     * <code>bool private_host = 3;</code>
     */
    private void clearPrivateHost() {

        privateHost_ = false;
    }

    public static final int SEQUENCE_NO_FIELD_NUMBER = 4;
    private int sequenceNo_;
    /**
     * <code>int32 sequence_no = 4;</code>
     */
    public int getSequenceNo() {
        return sequenceNo_;
    }

    /**
     * <code>int32 sequence_no = 4;</code>
     */
    private void setSequenceNo(int value) {

        sequenceNo_ = value;
    }
    /**
     * <code>int32 sequence_no = 4;</code>
     */
    private void clearSequenceNo() {

        sequenceNo_ = 0;
    }

    public static final int RANDOM_FIELD_NUMBER = 5;
    private ByteString random_;
    /**
     * <code>bytes random = 5;</code>
     */
    public ByteString getRandom() {
        return random_;
    }

    /**
     * <code>bytes random = 5;</code>
     */
    private void setRandom(ByteString value) {
        value.getClass();
        random_ = value;
    }
    /**
     * <code>bytes random = 5;</code>
     */
    private void clearRandom() {

        random_ = getDefaultInstance().getRandom();
    }

    public static Control$NatNegotiation parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$NatNegotiation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NatNegotiation parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$NatNegotiation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NatNegotiation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$NatNegotiation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NatNegotiation parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control$NatNegotiation parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$NatNegotiation parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$NatNegotiation parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$NatNegotiation parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control$NatNegotiation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$NatNegotiation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
        Control$NatNegotiation, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, 
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control$NatNegotiation();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "senderUuidBytes_",
                        "subjectUuidBytes_",
                        "privateHost_",
                        "sequenceNo_",
                        "random_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n" +
                                "\u0002\n" +
                                "\u0003\u0007" +
                                "\u0004\u0004" +
                                "\u0005\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control$NatNegotiation> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$NatNegotiation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            Control$NatNegotiation>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Control$NatNegotiation DEFAULT_INSTANCE;
    static {
        Control$NatNegotiation defaultInstance = new Control$NatNegotiation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control$NatNegotiation.class, defaultInstance);
    }

    public static Control$NatNegotiation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control$NatNegotiation> PARSER;

    public static Parser<Control$NatNegotiation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
