package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$PointOfInterest extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 5;
    private static final Control$PointOfInterest DEFAULT_INSTANCE;
    public static final int LABEL_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int SENDER_UUID_BYTES_FIELD_NUMBER = 6;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private int color_;
    private int latitude_;
    private int longitude_;
    private com.google.protobuf.ByteString uuidBytes_, senderUuidBytes_;
    private String label_;

    static {
        DEFAULT_INSTANCE = new Control$PointOfInterest();
        GeneratedMessageLite.registerDefaultInstance(Control$PointOfInterest.class, DEFAULT_INSTANCE);
    }

    private Control$PointOfInterest() {
        this.uuidBytes_ = com.google.protobuf.ByteString.EMPTY;
        this.label_ = "";
        this.senderUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Control$PointOfInterest.PointOfInterestBuilder newBuilder() {
        return (Control$PointOfInterest.PointOfInterestBuilder) Control$PointOfInterest.DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$PointOfInterest parseDelimitedFrom(InputStream inputStream) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseDelimitedFrom(Control$PointOfInterest.DEFAULT_INSTANCE, inputStream);
    }

    public static Control$PointOfInterest parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$PointOfInterest.PointOfInterestBuilder newBuilder(Control$PointOfInterest prototype) {
        return (Control$PointOfInterest.PointOfInterestBuilder) Control$PointOfInterest.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$PointOfInterest parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseDelimitedFrom(Control$PointOfInterest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$PointOfInterest parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$PointOfInterest parseFrom(com.google.protobuf.ByteString byteString) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, byteString);
    }

    public static Control$PointOfInterest parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Control$PointOfInterest parseFrom(byte[] data) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, data);
    }

    public static Control$PointOfInterest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$PointOfInterest parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, inputStream);
    }

    public static Control$PointOfInterest parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$PointOfInterest parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, codedInputStream);
    }

    public static Control$PointOfInterest parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$PointOfInterest) GeneratedMessageLite.parseFrom(Control$PointOfInterest.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    private void clearColor() {
        this.color_ = 0;
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearLatitude() {
        this.latitude_ = 0;
    }

    private void clearLongitude() {
        this.longitude_ = 0;
    }

    private void clearSenderUuidBytes() {
        this.senderUuidBytes_ = getDefaultInstance().getSenderUuidBytes();
    }

    private void clearUuidBytes() {
        this.uuidBytes_ = getDefaultInstance().getUuidBytes();
    }

    public static Control$PointOfInterest getDefaultInstance() {
        return Control$PointOfInterest.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return Control$PointOfInterest.DEFAULT_INSTANCE.getParserForType();
    }

    private void setColor(int color) {
        this.color_ = color;
    }

    private void setLabel(String label) {
        label.getClass();
        this.label_ = label;
    }

    private void setLabelBytes(com.google.protobuf.ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.label_ = bytes.toStringUtf8();
    }

    private void setLatitude(int latitude) {
        this.latitude_ = latitude;
    }

    private void setLongitude(int longitude) {
        this.longitude_ = longitude;
    }

    private void setSenderUuidBytes(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.senderUuidBytes_ = bytes;
    }

    private void setUuidBytes(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.uuidBytes_ = bytes;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control$PointOfInterest();
            }
            case NEW_BUILDER: {
                return new Control$PointOfInterest.PointOfInterestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"uuidBytes_", "latitude_", "longitude_", "label_", "color_", "senderUuidBytes_"};
                return GeneratedMessageLite.newMessageInfo(Control$PointOfInterest.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u000f\u0003\u000f\u0004\u0208\u0005\u000b\u0006\n", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return Control$PointOfInterest.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = Control$PointOfInterest.PARSER;
                if (parser == null) {
                    Class cls = Control$PointOfInterest.class;
                    synchronized (cls) {
                        parser = Control$PointOfInterest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Control$PointOfInterest.DEFAULT_INSTANCE);
                            Control$PointOfInterest.PARSER = parser;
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

    public int getColor() {
        return this.color_;
    }

    public String getLabel() {
        return this.label_;
    }

    public com.google.protobuf.ByteString getLabelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.label_);
    }

    public int getLatitude() {
        return this.latitude_;
    }

    public int getLongitude() {
        return this.longitude_;
    }

    public com.google.protobuf.ByteString getSenderUuidBytes() {
        return this.senderUuidBytes_;
    }

    public com.google.protobuf.ByteString getUuidBytes() {
        return this.uuidBytes_;
    }

    public static final class PointOfInterestBuilder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        private PointOfInterestBuilder() {
            super(Control$PointOfInterest.DEFAULT_INSTANCE);
        }

        public Control$PointOfInterest.PointOfInterestBuilder setLabel(String str) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setLabel(str);
            return this;
        }

        public Control$PointOfInterest.PointOfInterestBuilder setLatitude(int n) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setLatitude(n);
            return this;
        }

        public Control$PointOfInterest.PointOfInterestBuilder setLongitude(int n) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setLongitude(n);
            return this;
        }

        public Control$PointOfInterest.PointOfInterestBuilder setSenderUuidBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setSenderUuidBytes(bytes);
            return this;
        }

        public Control$PointOfInterest.PointOfInterestBuilder setUuidBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setUuidBytes(bytes);
            return this;
        }

        public Control$PointOfInterest.PointOfInterestBuilder setColor(int color) {
            copyOnWrite();
            ((Control$PointOfInterest) this.instance).setColor(color);
            return this;
        }
    }

}
