package com.welvovia.claire.core.protobuf;

public final class CloudUserPush {
    private CloudUserPush() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf enum {@code OsType}
     */
    public enum OsType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>ANDROID = 0;</code>
         */
        ANDROID(0),
        /**
         * <code>IOS = 1;</code>
         */
        IOS(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ANDROID = 0;</code>
         */
        public static final int ANDROID_VALUE = 0;
        /**
         * <code>IOS = 1;</code>
         */
        public static final int IOS_VALUE = 1;


        @java.lang.Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static OsType valueOf(int value) {
            return forNumber(value);
        }

        public static OsType forNumber(int value) {
            switch (value) {
                case 0: return ANDROID;
                case 1: return IOS;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<OsType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OsType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<OsType>() {
                        @java.lang.Override
                        public OsType findValueByNumber(int number) {
                            return OsType.forNumber(number);
                        }
                    };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return OsTypeVerifier.INSTANCE;
        }

        private static final class OsTypeVerifier implements 
                  com.google.protobuf.Internal.EnumVerifier { 
                        static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OsTypeVerifier();
                        @java.lang.Override
                        public boolean isInRange(int number) {
                            return OsType.forNumber(number) != null;
                        }
                    };

        private final int value;

        private OsType(int value) {
            this.value = value;
        }

    }

    public interface PushIdOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.OsType osType = 1;</code>
         * @return The enum numeric value on the wire for osType.
         */
        int getOsTypeValue();
        /**
         * <code>.OsType osType = 1;</code>
         * @return The osType.
         */
        com.welvovia.claire.core.protobuf.CloudUserPush.OsType getOsType();

        /**
         * <code>string pushId = 2;</code>
         * @return The pushId.
         */
        java.lang.String getPushId();
        /**
         * <code>string pushId = 2;</code>
         * @return The bytes for pushId.
         */
        com.google.protobuf.ByteString
                getPushIdBytes();
    }
    /**
     * Protobuf type {@code PushId}
     */
    public  static final class PushId extends
            com.google.protobuf.GeneratedMessageLite<
                    PushId, PushId.Builder> implements
            PushIdOrBuilder {
        private PushId() {
            pushId_ = "";
        }
        public static final int OSTYPE_FIELD_NUMBER = 1;
        private int osType_;
        /**
         * <code>.OsType osType = 1;</code>
         * @return The enum numeric value on the wire for osType.
         */
        @java.lang.Override
        public int getOsTypeValue() {
            return osType_;
        }
        /**
         * <code>.OsType osType = 1;</code>
         * @return The osType.
         */
        @java.lang.Override
        public com.welvovia.claire.core.protobuf.CloudUserPush.OsType getOsType() {
            com.welvovia.claire.core.protobuf.CloudUserPush.OsType result = com.welvovia.claire.core.protobuf.CloudUserPush.OsType.forNumber(osType_);
            return result == null ? com.welvovia.claire.core.protobuf.CloudUserPush.OsType.UNRECOGNIZED : result;
        }
        /**
         * <code>.OsType osType = 1;</code>
         * @param value The enum numeric value on the wire for osType to set.
         */
        private void setOsTypeValue(int value) {
                osType_ = value;
        }
        /**
         * <code>.OsType osType = 1;</code>
         * @param value The osType to set.
         */
        private void setOsType(com.welvovia.claire.core.protobuf.CloudUserPush.OsType value) {
            osType_ = value.getNumber();
            
        }
        /**
         * <code>.OsType osType = 1;</code>
         */
        private void clearOsType() {
            
            osType_ = 0;
        }

        public static final int PUSHID_FIELD_NUMBER = 2;
        private java.lang.String pushId_;
        /**
         * <code>string pushId = 2;</code>
         * @return The pushId.
         */
        @java.lang.Override
        public java.lang.String getPushId() {
            return pushId_;
        }
        /**
         * <code>string pushId = 2;</code>
         * @return The bytes for pushId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getPushIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pushId_);
        }
        /**
         * <code>string pushId = 2;</code>
         * @param value The pushId to set.
         */
        private void setPushId(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            pushId_ = value;
        }
        /**
         * <code>string pushId = 2;</code>
         */
        private void clearPushId() {
            
            pushId_ = getDefaultInstance().getPushId();
        }
        /**
         * <code>string pushId = 2;</code>
         * @param value The bytes for pushId to set.
         */
        private void setPushIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            pushId_ = value.toStringUtf8();
            
        }

        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.welvovia.claire.core.protobuf.CloudUserPush.PushId prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PushId}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.welvovia.claire.core.protobuf.CloudUserPush.PushId, Builder> implements
                com.welvovia.claire.core.protobuf.CloudUserPush.PushIdOrBuilder {
            // Construct using com.welvovia.claire.core.protobuf.CloudUserPush.PushId.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.OsType osType = 1;</code>
             * @return The enum numeric value on the wire for osType.
             */
            @java.lang.Override
            public int getOsTypeValue() {
                return instance.getOsTypeValue();
            }
            /**
             * <code>.OsType osType = 1;</code>
             * @param value The osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsTypeValue(int value) {
                copyOnWrite();
                instance.setOsTypeValue(value);
                return this;
            }
            /**
             * <code>.OsType osType = 1;</code>
             * @return The osType.
             */
            @java.lang.Override
            public com.welvovia.claire.core.protobuf.CloudUserPush.OsType getOsType() {
                return instance.getOsType();
            }
            /**
             * <code>.OsType osType = 1;</code>
             * @param value The enum numeric value on the wire for osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsType(com.welvovia.claire.core.protobuf.CloudUserPush.OsType value) {
                copyOnWrite();
                instance.setOsType(value);
                return this;
            }
            /**
             * <code>.OsType osType = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearOsType() {
                copyOnWrite();
                instance.clearOsType();
                return this;
            }

            /**
             * <code>string pushId = 2;</code>
             * @return The pushId.
             */
            @java.lang.Override
            public java.lang.String getPushId() {
                return instance.getPushId();
            }
            /**
             * <code>string pushId = 2;</code>
             * @return The bytes for pushId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getPushIdBytes() {
                return instance.getPushIdBytes();
            }
            /**
             * <code>string pushId = 2;</code>
             * @param value The pushId to set.
             * @return This builder for chaining.
             */
            public Builder setPushId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPushId(value);
                return this;
            }
            /**
             * <code>string pushId = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPushId() {
                copyOnWrite();
                instance.clearPushId();
                return this;
            }
            /**
             * <code>string pushId = 2;</code>
             * @param value The bytes for pushId to set.
             * @return This builder for chaining.
             */
            public Builder setPushIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPushIdBytes(value);
                return this;
            }

        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.welvovia.claire.core.protobuf.CloudUserPush.PushId();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                            "osType_",
                            "pushId_",
                        };
                        java.lang.String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.welvovia.claire.core.protobuf.CloudUserPush.PushId> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.welvovia.claire.core.protobuf.CloudUserPush.PushId.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.welvovia.claire.core.protobuf.CloudUserPush.PushId>(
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


        private static final com.welvovia.claire.core.protobuf.CloudUserPush.PushId DEFAULT_INSTANCE;
        static {
            PushId defaultInstance = new PushId();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PushId.class, defaultInstance);
        }

        public static com.welvovia.claire.core.protobuf.CloudUserPush.PushId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PushId> PARSER;

        public static com.google.protobuf.Parser<PushId> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    static {
    }

}
