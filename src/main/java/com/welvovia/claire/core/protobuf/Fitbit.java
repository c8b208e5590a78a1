package com.welvovia.claire.core.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public final class Fitbit {
    private Fitbit() {
    }

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface FitbitAccountInfoOrBuilder extends
        MessageLiteOrBuilder {

        /**
        * <code>string userId = 1;</code>
        * @return The userId.
        */
        String getUserId();
        /**
        * <code>string userId = 1;</code>
        * @return The bytes for userId.
        */
        com.google.protobuf.ByteString
            getUserIdBytes();

        /**
        * <code>string accessToken = 2;</code>
        * @return The accessToken.
        */
        String getAccessToken();
        /**
        * <code>string accessToken = 2;</code>
        * @return The bytes for accessToken.
        */
        com.google.protobuf.ByteString
            getAccessTokenBytes();

        /**
        * <code>int32 expiresIn = 3;</code>
        * @return The expiresIn.
        */
        int getExpiresIn();

        /**
        * <code>string refreshToken = 4;</code>
        * @return The refreshToken.
        */
        String getRefreshToken();
        /**
        * <code>string refreshToken = 4;</code>
        * @return The bytes for refreshToken.
        */
        com.google.protobuf.ByteString
            getRefreshTokenBytes();

        /**
        * <code>string tokenType = 5;</code>
        * @return The tokenType.
        */
        String getTokenType();
        /**
        * <code>string tokenType = 5;</code>
        * @return The bytes for tokenType.
        */
        com.google.protobuf.ByteString
            getTokenTypeBytes();

        /**
        * <code>string scope = 6;</code>
        * @return The scope.
        */
        String getScope();
        /**
        * <code>string scope = 6;</code>
        * @return The bytes for scope.
        */
        com.google.protobuf.ByteString
            getScopeBytes();
    }
    /**
    * Protobuf type {@code FitbitAccountInfo}
    */
    public  static final class FitbitAccountInfo extends
        com.google.protobuf.GeneratedMessageLite<
            FitbitAccountInfo, FitbitAccountInfo.Builder> implements
        FitbitAccountInfoOrBuilder {
        private FitbitAccountInfo() {
            userId_ = "";
            accessToken_ = "";
            refreshToken_ = "";
            tokenType_ = "";
            scope_ = "";
        }
        public static final int USER_ID_FIELD_NUMBER = 1;
        private String userId_;
        /**
        * <code>string userId = 1;</code>
        * @return The userId.
        */
        @Override
        public String getUserId() {
            return userId_;
        }
        /**
        * <code>string userId = 1;</code>
        * @return The bytes for userId.
        */
        @Override
        public com.google.protobuf.ByteString
            getUserIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(userId_);
        }
        /**
        * <code>string userId = 1;</code>
        * @param value The userId to set.
        */
        @SuppressWarnings("Immutable")
        private void setUserId(
            String value) {
            value.getClass();

            userId_ = value;
        }
        /**
        * <code>string userId = 1;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        /**
        * <code>string userId = 1;</code>
        * @param value The bytes for userId to set.
        */
        @SuppressWarnings("Immutable")
        private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
        private String accessToken_;
        /**
        * <code>string accessToken = 2;</code>
        * @return The accessToken.
        */
        @Override
        public String getAccessToken() {
            return accessToken_;
        }
        /**
        * <code>string accessToken = 2;</code>
        * @return The bytes for accessToken.
        */
        @Override
        public com.google.protobuf.ByteString
            getAccessTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
        }
        /**
        * <code>string accessToken = 2;</code>
        * @param value The accessToken to set.
        */
        @SuppressWarnings("Immutable")
        private void setAccessToken(
            String value) {
            value.getClass();

            accessToken_ = value;
        }
        /**
        * <code>string accessToken = 2;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearAccessToken() {

            accessToken_ = getDefaultInstance().getAccessToken();
        }
        /**
        * <code>string accessToken = 2;</code>
        * @param value The bytes for accessToken to set.
        */
        @SuppressWarnings("Immutable")
        private void setAccessTokenBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            accessToken_ = value.toStringUtf8();

        }

        public static final int EXPIRES_IN_FIELD_NUMBER = 3;
        private int expiresIn_;
        /**
        * <code>int32 expiresIn = 3;</code>
        * @return The expiresIn.
        */
        @Override
        public int getExpiresIn() {
            return expiresIn_;
        }
        /**
        * <code>int32 expiresIn = 3;</code>
        * @param value The expiresIn to set.
        */
        private void setExpiresIn(int value) {

            expiresIn_ = value;
        }
        /**
        * <code>int32 expiresIn = 3;</code>
        */
        private void clearExpiresIn() {

            expiresIn_ = 0;
        }

        public static final int REFRESH_TOKEN_FIELD_NUMBER = 4;
        private String refreshToken_;
        /**
        * <code>string refreshToken = 4;</code>
        * @return The refreshToken.
        */
        @Override
        public String getRefreshToken() {
            return refreshToken_;
        }
        /**
        * <code>string refreshToken = 4;</code>
        * @return The bytes for refreshToken.
        */
        @Override
        public com.google.protobuf.ByteString
            getRefreshTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
        }
        /**
        * <code>string refreshToken = 4;</code>
        * @param value The refreshToken to set.
        */
        @SuppressWarnings("Immutable")
        private void setRefreshToken(
            String value) {
            value.getClass();

            refreshToken_ = value;
        }
        /**
        * <code>string refreshToken = 4;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearRefreshToken() {

            refreshToken_ = getDefaultInstance().getRefreshToken();
        }
        /**
        * <code>string refreshToken = 4;</code>
        * @param value The bytes for refreshToken to set.
        */
        @SuppressWarnings("Immutable")
        private void setRefreshTokenBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            refreshToken_ = value.toStringUtf8();

        }

        public static final int TOKEN_TYPE_FIELD_NUMBER = 5;
        private String tokenType_;
        /**
        * <code>string tokenType = 5;</code>
        * @return The tokenType.
        */
        @Override
        public String getTokenType() {
            return tokenType_;
        }
        /**
        * <code>string tokenType = 5;</code>
        * @return The bytes for tokenType.
        */
        @Override
        public com.google.protobuf.ByteString
            getTokenTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(tokenType_);
        }
        /**
        * <code>string tokenType = 5;</code>
        * @param value The tokenType to set.
        */
        @SuppressWarnings("Immutable")
        private void setTokenType(
            String value) {
            value.getClass();

            tokenType_ = value;
        }
        /**
        * <code>string tokenType = 5;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearTokenType() {

            tokenType_ = getDefaultInstance().getTokenType();
        }
        /**
        * <code>string tokenType = 5;</code>
        * @param value The bytes for tokenType to set.
        */
        @SuppressWarnings("Immutable")
        private void setTokenTypeBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            tokenType_ = value.toStringUtf8();

        }

        public static final int SCOPE_FIELD_NUMBER = 6;
        private String scope_;
        /**
        * <code>string scope = 6;</code>
        * @return The scope.
        */
        @Override
        public String getScope() {
            return scope_;
        }
        /**
        * <code>string scope = 6;</code>
        * @return The bytes for scope.
        */
        @Override
        public com.google.protobuf.ByteString
            getScopeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(scope_);
        }
        /**
        * <code>string scope = 6;</code>
        * @param value The scope to set.
        */
        @SuppressWarnings("Immutable")
        private void setScope(
            String value) {
            value.getClass();

            scope_ = value;
        }
        /**
        * <code>string scope = 6;</code>
        */
        @SuppressWarnings("Immutable")
        private void clearScope() {

            scope_ = getDefaultInstance().getScope();
        }
        /**
        * <code>string scope = 6;</code>
        * @param value The bytes for scope to set.
        */
        @SuppressWarnings("Immutable")
        private void setScopeBytes(
            com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            scope_ = value.toStringUtf8();

        }

        public static FitbitAccountInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static FitbitAccountInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FitbitAccountInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static FitbitAccountInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FitbitAccountInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static FitbitAccountInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FitbitAccountInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static FitbitAccountInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FitbitAccountInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FitbitAccountInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FitbitAccountInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static FitbitAccountInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FitbitAccountInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
        * Protobuf type {@code FitbitAccountInfo}
        */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                FitbitAccountInfo, Builder>
            implements
            FitbitAccountInfoOrBuilder {
            // Construct using FitbitAccountInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
            * <code>string userId = 1;</code>
            * @return The userId.
            */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            /**
            * <code>string userId = 1;</code>
            * @return The bytes for userId.
            */
            @Override
            public com.google.protobuf.ByteString
                getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
            * <code>string userId = 1;</code>
            * @param value The userId to set.
            * @return This builder for chaining.
            */
            public Builder setUserId(
                String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
            * <code>string userId = 1;</code>
            * @return This builder for chaining.
            */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
            * <code>string userId = 1;</code>
            * @param value The bytes for userId to set.
            * @return This builder for chaining.
            */
            public Builder setUserIdBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
            * <code>string accessToken = 2;</code>
            * @return The accessToken.
            */
            @Override
            public String getAccessToken() {
                return instance.getAccessToken();
            }
            /**
            * <code>string accessToken = 2;</code>
            * @return The bytes for accessToken.
            */
            @Override
            public com.google.protobuf.ByteString
                getAccessTokenBytes() {
                return instance.getAccessTokenBytes();
            }
            /**
            * <code>string accessToken = 2;</code>
            * @param value The accessToken to set.
            * @return This builder for chaining.
            */
            public Builder setAccessToken(
                String value) {
                copyOnWrite();
                instance.setAccessToken(value);
                return this;
            }
            /**
            * <code>string accessToken = 2;</code>
            * @return This builder for chaining.
            */
            public Builder clearAccessToken() {
                copyOnWrite();
                instance.clearAccessToken();
                return this;
            }
            /**
            * <code>string accessToken = 2;</code>
            * @param value The bytes for accessToken to set.
            * @return This builder for chaining.
            */
            public Builder setAccessTokenBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAccessTokenBytes(value);
                return this;
            }

            /**
            * <code>int32 expiresIn = 3;</code>
            * @return The expiresIn.
            */
            @Override
            public int getExpiresIn() {
                return instance.getExpiresIn();
            }
            /**
            * <code>int32 expiresIn = 3;</code>
            * @param value The expiresIn to set.
            * @return This builder for chaining.
            */
            public Builder setExpiresIn(int value) {
                copyOnWrite();
                instance.setExpiresIn(value);
                return this;
            }
            /**
            * <code>int32 expiresIn = 3;</code>
            * @return This builder for chaining.
            */
            public Builder clearExpiresIn() {
                copyOnWrite();
                instance.clearExpiresIn();
                return this;
            }

            /**
            * <code>string refreshToken = 4;</code>
            * @return The refreshToken.
            */
            @Override
            public String getRefreshToken() {
                return instance.getRefreshToken();
            }
            /**
            * <code>string refreshToken = 4;</code>
            * @return The bytes for refreshToken.
            */
            @Override
            public com.google.protobuf.ByteString
                getRefreshTokenBytes() {
                return instance.getRefreshTokenBytes();
            }
            /**
            * <code>string refreshToken = 4;</code>
            * @param value The refreshToken to set.
            * @return This builder for chaining.
            */
            public Builder setRefreshToken(
                String value) {
                copyOnWrite();
                instance.setRefreshToken(value);
                return this;
            }
            /**
            * <code>string refreshToken = 4;</code>
            * @return This builder for chaining.
            */
            public Builder clearRefreshToken() {
                copyOnWrite();
                instance.clearRefreshToken();
                return this;
            }
            /**
            * <code>string refreshToken = 4;</code>
            * @param value The bytes for refreshToken to set.
            * @return This builder for chaining.
            */
            public Builder setRefreshTokenBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setRefreshTokenBytes(value);
                return this;
            }

            /**
            * <code>string tokenType = 5;</code>
            * @return The tokenType.
            */
            @Override
            public String getTokenType() {
                return instance.getTokenType();
            }
            /**
            * <code>string tokenType = 5;</code>
            * @return The bytes for tokenType.
            */
            @Override
            public com.google.protobuf.ByteString
                getTokenTypeBytes() {
                return instance.getTokenTypeBytes();
            }
            /**
            * <code>string tokenType = 5;</code>
            * @param value The tokenType to set.
            * @return This builder for chaining.
            */
            public Builder setTokenType(
                String value) {
                copyOnWrite();
                instance.setTokenType(value);
                return this;
            }
            /**
            * <code>string tokenType = 5;</code>
            * @return This builder for chaining.
            */
            public Builder clearTokenType() {
                copyOnWrite();
                instance.clearTokenType();
                return this;
            }
            /**
            * <code>string tokenType = 5;</code>
            * @param value The bytes for tokenType to set.
            * @return This builder for chaining.
            */
            public Builder setTokenTypeBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTokenTypeBytes(value);
                return this;
            }

            /**
            * <code>string scope = 6;</code>
            * @return The scope.
            */
            @Override
            public String getScope() {
                return instance.getScope();
            }
            /**
            * <code>string scope = 6;</code>
            * @return The bytes for scope.
            */
            @Override
            public com.google.protobuf.ByteString
                getScopeBytes() {
                return instance.getScopeBytes();
            }
            /**
            * <code>string scope = 6;</code>
            * @param value The scope to set.
            * @return This builder for chaining.
            */
            public Builder setScope(
                String value) {
                copyOnWrite();
                instance.setScope(value);
                return this;
            }
            /**
            * <code>string scope = 6;</code>
            * @return This builder for chaining.
            */
            public Builder clearScope() {
                copyOnWrite();
                instance.clearScope();
                return this;
            }
            /**
            * <code>string scope = 6;</code>
            * @param value The bytes for scope to set.
            * @return This builder for chaining.
            */
            public Builder setScopeBytes(
                com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setScopeBytes(value);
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
                return new FitbitAccountInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                "userId_",
                "accessToken_",
                "expiresIn_",
                "refreshToken_",
                "tokenType_",
                "scope_",
                };
                String info =
                    "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002" +
                    "Ȉ\u0003\u0004\u0004Ȉ\u0005Ȉ\u0006Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FitbitAccountInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FitbitAccountInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<FitbitAccountInfo>(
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


        private static final FitbitAccountInfo DEFAULT_INSTANCE;
        static {
            FitbitAccountInfo defaultInstance = new FitbitAccountInfo();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FitbitAccountInfo.class, defaultInstance);
        }

        public static FitbitAccountInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FitbitAccountInfo> PARSER;

        public static com.google.protobuf.Parser<FitbitAccountInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
