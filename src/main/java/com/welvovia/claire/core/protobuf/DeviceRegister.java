package com.welvovia.claire.core.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceRegister {
    private DeviceRegister() {
    }

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface DeviceRegisterMessageOrBuilder extends
        MessageLiteOrBuilder {

        /**
        * <code>string deviceId = 1;</code>
        * @return The deviceId.
        */
        String getDeviceId();
        /**
        * <code>string deviceId = 1;</code>
        * @return The bytes for deviceId.
        */
        com.google.protobuf.ByteString
            getDeviceIdBytes();

        /**
        * <code>string firmwareVersion = 2;</code>
        * @return The firmwareVersion.
        */
        String getFirmwareVersion();
        /**
        * <code>string firmwareVersion = 2;</code>
        * @return The bytes for firmwareVersion.
        */
        com.google.protobuf.ByteString
            getFirmwareVersionBytes();
    }
    /**
    * Protobuf type {@code DeviceRegisterMessage}
    */
    public  static final class DeviceRegisterMessage extends
        com.google.protobuf.GeneratedMessageLite<
            DeviceRegisterMessage, DeviceRegisterMessage.Builder> implements
        DeviceRegisterMessageOrBuilder {
        private DeviceRegisterMessage() {
            deviceId_ = "";
            firmwareVersion_ = "";
        }
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        private String deviceId_;
        /**
        * <code>string deviceId = 1;</code>
        * @return The deviceId.
        */
        @Override
        public String getDeviceId() {
            return deviceId_;
        }
        /**
        * <code>string deviceId = 1;</code>
        * @return The bytes for deviceId.
        */
        @Override
        public com.google.protobuf.ByteString
            getDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
        }
        /**
        * <code>string deviceId = 1;</code>
        * @param value The deviceId to set.
        */
        @SuppressWarnings("Immutable")
        private void setDeviceId(
            String value) {
            value.getClass();

            deviceId_ = value;
        }
        /**
        * <code>string deviceId = 1;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }
        /**
        * <code>string deviceId = 1;</code>
        * @param value The bytes for deviceId to set.
        */
        @SuppressWarnings("Immutable")
        private void setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();

        }

        public static final int FIRMWARE_VERSION_FIELD_NUMBER = 2;
        private String firmwareVersion_;
        /**
        * <code>string firmwareVersion = 2;</code>
        * @return The firmwareVersion.
        */
        @Override
        public String getFirmwareVersion() {
            return firmwareVersion_;
        }
        /**
        * <code>string firmwareVersion = 2;</code>
        * @return The bytes for firmwareVersion.
        */
        @Override
        public com.google.protobuf.ByteString
            getFirmwareVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(firmwareVersion_);
        }
        /**
        * <code>string firmwareVersion = 2;</code>
        * @param value The firmwareVersion to set.
        */
        @SuppressWarnings("Immutable")
        private void setFirmwareVersion(
            String value) {
            value.getClass();

            firmwareVersion_ = value;
        }
        /**
        * <code>string firmwareVersion = 2;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearFirmwareVersion() {

            firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
        }
        /**
        * <code>string firmwareVersion = 2;</code>
        * @param value The bytes for firmwareVersion to set.
        */
        @SuppressWarnings("Immutable")
        private void setFirmwareVersionBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            firmwareVersion_ = value.toStringUtf8();

        }

        public static DeviceRegisterMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static DeviceRegisterMessage parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceRegisterMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static DeviceRegisterMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceRegisterMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static DeviceRegisterMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeviceRegisterMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static DeviceRegisterMessage parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceRegisterMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeviceRegisterMessage parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeviceRegisterMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static DeviceRegisterMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeviceRegisterMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
        * Protobuf type {@code DeviceRegisterMessage}
        */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                DeviceRegisterMessage, Builder>
            implements
            DeviceRegisterMessageOrBuilder {
            // Construct using DeviceRegisterMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
            * <code>string deviceId = 1;</code>
            * @return The deviceId.
            */
            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            /**
            * <code>string deviceId = 1;</code>
            * @return The bytes for deviceId.
            */
            @Override
            public com.google.protobuf.ByteString
                getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
            * <code>string deviceId = 1;</code>
            * @param value The deviceId to set.
            * @return This builder for chaining.
            */
            public Builder setDeviceId(
                String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            /**
            * <code>string deviceId = 1;</code>
            * @return This builder for chaining.
            */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
            * <code>string deviceId = 1;</code>
            * @param value The bytes for deviceId to set.
            * @return This builder for chaining.
            */
            public Builder setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
            * <code>string firmwareVersion = 2;</code>
            * @return The firmwareVersion.
            */
            @Override
            public String getFirmwareVersion() {
                return instance.getFirmwareVersion();
            }
            /**
            * <code>string firmwareVersion = 2;</code>
            * @return The bytes for firmwareVersion.
            */
            @Override
            public com.google.protobuf.ByteString
                getFirmwareVersionBytes() {
                return instance.getFirmwareVersionBytes();
            }
            /**
            * <code>string firmwareVersion = 2;</code>
            * @param value The firmwareVersion to set.
            * @return This builder for chaining.
            */
            public Builder setFirmwareVersion(
                String value) {
                copyOnWrite();
                instance.setFirmwareVersion(value);
                return this;
            }
            /**
            * <code>string firmwareVersion = 2;</code>
            * @return This builder for chaining.
            */
            public Builder clearFirmwareVersion() {
                copyOnWrite();
                instance.clearFirmwareVersion();
                return this;
            }
            /**
            * <code>string firmwareVersion = 2;</code>
            * @param value The bytes for firmwareVersion to set.
            * @return This builder for chaining.
            */
            public Builder setFirmwareVersionBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFirmwareVersionBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceRegisterMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                "deviceId_",
                "firmwareVersion_",
                };
                String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DeviceRegisterMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceRegisterMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<DeviceRegisterMessage>(
                                    DEFAULT_INSTANCE);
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


        private static final DeviceRegisterMessage DEFAULT_INSTANCE;
        static {
            DeviceRegisterMessage defaultInstance = new DeviceRegisterMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DeviceRegisterMessage.class, defaultInstance);
        }

        public static DeviceRegisterMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<DeviceRegisterMessage> PARSER;

        public static com.google.protobuf.Parser<DeviceRegisterMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
