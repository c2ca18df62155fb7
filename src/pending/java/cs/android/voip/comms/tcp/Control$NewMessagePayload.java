package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Control$NewMessagePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ENCRYPTED_FILE_SIZE_FIELD_NUMBER = 5;
    public static final int FILE_CONTENT_DATA_FIELD_NUMBER = 6;
    public static final int MESSAGE_DATA_FIELD_NUMBER = 4;
    public static final int MESSAGE_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int SENT_TIME_FIELD_NUMBER = 3;
    public static final int USER_UUID_BYTES_FIELD_NUMBER = 2;
    private static final Control$NewMessagePayload DEFAULT_INSTANCE;
    private int bitField0_;
    private long encryptedFileSize_;
    private ByteString fileContentData_;
    private ByteString messageData_;
    private ByteString messageUuidBytes_;
    private Timestamp sentTime_;
    private ByteString userUuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$NewMessagePayload.DEFAULT_INSTANCE);
        }

        public Builder setFileContentData(ByteString value) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setFileContentData(value);
            return this;
        }

        public Builder setMessageData(ByteString value) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setMessageData(value);
            return this;
        }

        public Builder setMessageUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setMessageUuidBytes(value);
            return this;
        }

        public Builder setSentTime(Timestamp timestamp) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setSentTime(timestamp);
            return this;
        }

        public Builder setUserUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setUserUuidBytes(value);
            return this;
        }

        public Builder setEncryptedFileSize(long value) {
            copyOnWrite();
            ((Control$NewMessagePayload) this.instance).setEncryptedFileSize(value);
            return this;
        }
    }

    private void clearEncryptedFileSize() {
        this.encryptedFileSize_ =  0L;
    }

    private void clearFileContentData() {
        this.fileContentData_ = getDefaultInstance().getFileContentData();
    }

    private void clearMessageData() {
        this.messageData_ = getDefaultInstance().getMessageData();
    }

    private void clearMessageUuidBytes() {
        this.messageUuidBytes_ = getDefaultInstance().getMessageUuidBytes();
    }

    private void clearSentTime() {
        this.sentTime_ = null;
        this.bitField0_ &= -2;
    }

    private void clearUserUuidBytes() {
        this.userUuidBytes_ = getDefaultInstance().getUserUuidBytes();
    }

    public static Control$NewMessagePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSentTime(Timestamp timestamp) {
        Objects.requireNonNull(timestamp);
        Timestamp current = this.sentTime_;
        if (current == null || current == Timestamp.getDefaultInstance()) {
            this.sentTime_ = timestamp;
        } else {
            this.sentTime_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.sentTime_).mergeFrom(timestamp)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Parser<Control$NewMessagePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEncryptedFileSize(long value) {
        this.encryptedFileSize_ = value;
    }

    private void setFileContentData(ByteString value) {
        Objects.requireNonNull(value);
        this.fileContentData_ = value;
    }

    private void setMessageData(ByteString value) {
        Objects.requireNonNull(value);
        this.messageData_ = value;
    }

    private void setMessageUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        this.messageUuidBytes_ = value;
    }

    private void setSentTime(Timestamp timestamp) {
        Objects.requireNonNull(timestamp);
        this.sentTime_ = timestamp;
        this.bitField0_ |= 1;
    }

    private void setUserUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        this.userUuidBytes_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$NewMessagePayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names paired with the lite runtime's encoded field layout
                Object[] objects = {"bitField0_", "messageUuidBytes_", "userUuidBytes_", "sentTime_", "messageData_", "encryptedFileSize_", "fileContentData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u1009\u0000\u0004\n\u0005\u0002\u0006\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$NewMessagePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$NewMessagePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getEncryptedFileSize() {
        return this.encryptedFileSize_;
    }

    public ByteString getFileContentData() {
        return this.fileContentData_;
    }

    public ByteString getMessageData() {
        return this.messageData_;
    }

    public ByteString getMessageUuidBytes() {
        return this.messageUuidBytes_;
    }

    public Timestamp getSentTime() {
        Timestamp timestamp = this.sentTime_;
        if (timestamp == null) {
            timestamp = Timestamp.getDefaultInstance();
        }
        return timestamp;
    }

    public ByteString getUserUuidBytes() {
        return this.userUuidBytes_;
    }

    public boolean hasSentTime() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control$NewMessagePayload defaultInstance = new Control$NewMessagePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$NewMessagePayload.class, defaultInstance);
    }

    private Control$NewMessagePayload() {
        ByteString empty = ByteString.EMPTY;
        this.messageUuidBytes_ = empty;
        this.userUuidBytes_ = empty;
        this.messageData_ = empty;
        this.fileContentData_ = empty;
    }

    public static Builder newBuilder(Control$NewMessagePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$NewMessagePayload parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$NewMessagePayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$NewMessagePayload parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$NewMessagePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NewMessagePayload parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$NewMessagePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NewMessagePayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$NewMessagePayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$NewMessagePayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$NewMessagePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$NewMessagePayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$NewMessagePayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }
}
