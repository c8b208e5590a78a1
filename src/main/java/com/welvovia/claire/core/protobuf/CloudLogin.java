package com.welvovia.claire.core.protobuf;

public final class CloudLogin {
    private CloudLogin() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface CloudLoginMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string username = 1;</code>
         * @return The username.
         */
        java.lang.String getUsername();
        /**
         * <code>string username = 1;</code>
         * @return The bytes for username.
         */
        com.google.protobuf.ByteString
                getUsernameBytes();

        /**
         * <code>string password = 2;</code>
         * @return The password.
         */
        java.lang.String getPassword();
        /**
         * <code>string password = 2;</code>
         * @return The bytes for password.
         */
        com.google.protobuf.ByteString
                getPasswordBytes();
    }
    /**
     * Protobuf type {@code CloudLoginMessage}
     */
    public  static final class CloudLoginMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    CloudLoginMessage, CloudLoginMessage.Builder> implements
            CloudLoginMessageOrBuilder {
        private CloudLoginMessage() {
            username_ = "";
            password_ = "";
        }
        public static final int USERNAME_FIELD_NUMBER = 1;
        private java.lang.String username_;
        /**
         * <code>string username = 1;</code>
         * @return The username.
         */
        @java.lang.Override
        public java.lang.String getUsername() {
            return username_;
        }
        /**
         * <code>string username = 1;</code>
         * @return The bytes for username.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getUsernameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(username_);
        }
        /**
         * <code>string username = 1;</code>
         * @param value The username to set.
         */
        private void setUsername(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            username_ = value;
        }
        /**
         * <code>string username = 1;</code>
         */
        private void clearUsername() {
            
            username_ = getDefaultInstance().getUsername();
        }
        /**
         * <code>string username = 1;</code>
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();
            
        }

        public static final int PASSWORD_FIELD_NUMBER = 2;
        private java.lang.String password_;
        /**
         * <code>string password = 2;</code>
         * @return The password.
         */
        @java.lang.Override
        public java.lang.String getPassword() {
            return password_;
        }
        /**
         * <code>string password = 2;</code>
         * @return The bytes for password.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getPasswordBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(password_);
        }
        /**
         * <code>string password = 2;</code>
         * @param value The password to set.
         */
        private void setPassword(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            password_ = value;
        }
        /**
         * <code>string password = 2;</code>
         */
        private void clearPassword() {
            
            password_ = getDefaultInstance().getPassword();
        }
        /**
         * <code>string password = 2;</code>
         * @param value The bytes for password to set.
         */
        private void setPasswordBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            password_ = value.toStringUtf8();
            
        }

        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code CloudLoginMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage, Builder> implements
                com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessageOrBuilder {
            // Construct using com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string username = 1;</code>
             * @return The username.
             */
            @java.lang.Override
            public java.lang.String getUsername() {
                return instance.getUsername();
            }
            /**
             * <code>string username = 1;</code>
             * @return The bytes for username.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            /**
             * <code>string username = 1;</code>
             * @param value The username to set.
             * @return This builder for chaining.
             */
            public Builder setUsername(
                    java.lang.String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            /**
             * <code>string username = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            /**
             * <code>string username = 1;</code>
             * @param value The bytes for username to set.
             * @return This builder for chaining.
             */
            public Builder setUsernameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            /**
             * <code>string password = 2;</code>
             * @return The password.
             */
            @java.lang.Override
            public java.lang.String getPassword() {
                return instance.getPassword();
            }
            /**
             * <code>string password = 2;</code>
             * @return The bytes for password.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getPasswordBytes() {
                return instance.getPasswordBytes();
            }
            /**
             * <code>string password = 2;</code>
             * @param value The password to set.
             * @return This builder for chaining.
             */
            public Builder setPassword(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }
            /**
             * <code>string password = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPassword() {
                copyOnWrite();
                instance.clearPassword();
                return this;
            }
            /**
             * <code>string password = 2;</code>
             * @param value The bytes for password to set.
             * @return This builder for chaining.
             */
            public Builder setPasswordBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPasswordBytes(value);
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
                    return new com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                            "username_",
                            "password_",
                        };
                        java.lang.String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage>(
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


        private static final com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage DEFAULT_INSTANCE;
        static {
            CloudLoginMessage defaultInstance = new CloudLoginMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CloudLoginMessage.class, defaultInstance);
        }

        public static com.welvovia.claire.core.protobuf.CloudLogin.CloudLoginMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CloudLoginMessage> PARSER;

        public static com.google.protobuf.Parser<CloudLoginMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    static {
    }

}
