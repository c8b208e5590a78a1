package com.welvovia.claire.core.protobuf;

public final class Selfie {
    private Selfie() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface ImageContentMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string name = 1;</code>
         * @return The name.
         */
        java.lang.String getName();
        /**
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        com.google.protobuf.ByteString
                getNameBytes();

        /**
         * <code>bytes content = 2;</code>
         * @return The content.
         */
        com.google.protobuf.ByteString getContent();
    }
    /**
     * Protobuf type {@code ImageContentMessage}
     */
    public  static final class ImageContentMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    ImageContentMessage, ImageContentMessage.Builder> implements
            ImageContentMessageOrBuilder {
        private ImageContentMessage() {
            name_ = "";
            content_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int NAME_FIELD_NUMBER = 1;
        private java.lang.String name_;
        /**
         * <code>string name = 1;</code>
         * @return The name.
         */
        @java.lang.Override
        public java.lang.String getName() {
            return name_;
        }
        /**
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 1;</code>
         * @param value The name to set.
         */
        private void setName(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            name_ = value;
        }
        /**
         * <code>string name = 1;</code>
         */
        private void clearName() {
            
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 1;</code>
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
            
        }

        public static final int CONTENT_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString content_;
        /**
         * <code>bytes content = 2;</code>
         * @return The content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getContent() {
            return content_;
        }
        /**
         * <code>bytes content = 2;</code>
         * @param value The content to set.
         */
        private void setContent(com.google.protobuf.ByteString value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            content_ = value;
        }
        /**
         * <code>bytes content = 2;</code>
         */
        private void clearContent() {
            
            content_ = getDefaultInstance().getContent();
        }

        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ImageContentMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage, Builder> implements
                com.welvovia.claire.core.protobuf.Selfie.ImageContentMessageOrBuilder {
            // Construct using com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string name = 1;</code>
             * @return The name.
             */
            @java.lang.Override
            public java.lang.String getName() {
                return instance.getName();
            }
            /**
             * <code>string name = 1;</code>
             * @return The bytes for name.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 1;</code>
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 1;</code>
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>bytes content = 2;</code>
             * @return The content.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString getContent() {
                return instance.getContent();
            }
            /**
             * <code>bytes content = 2;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>bytes content = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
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
                    return new com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                            "name_",
                            "content_",
                        };
                        java.lang.String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage>(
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


        private static final com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage DEFAULT_INSTANCE;
        static {
            ImageContentMessage defaultInstance = new ImageContentMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ImageContentMessage.class, defaultInstance);
        }

        public static com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ImageContentMessage> PARSER;

        public static com.google.protobuf.Parser<ImageContentMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SelfieMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.ImageContentMessage image = 1;</code>
         * @return Whether the image field is set.
         */
        boolean hasImage();
        /**
         * <code>.ImageContentMessage image = 1;</code>
         * @return The image.
         */
        com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage getImage();

        /**
         * <code>int64 timestamp = 2;</code>
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * <code>string procedureId = 3;</code>
         * @return The procedureId.
         */
        java.lang.String getProcedureId();
        /**
         * <code>string procedureId = 3;</code>
         * @return The bytes for procedureId.
         */
        com.google.protobuf.ByteString
                getProcedureIdBytes();
    }
    /**
     * Protobuf type {@code SelfieMessage}
     */
    public  static final class SelfieMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    SelfieMessage, SelfieMessage.Builder> implements
            SelfieMessageOrBuilder {
        private SelfieMessage() {
            procedureId_ = "";
        }
        public static final int IMAGE_FIELD_NUMBER = 1;
        private com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage image_;
        /**
         * <code>.ImageContentMessage image = 1;</code>
         */
        @java.lang.Override
        public boolean hasImage() {
            return image_ != null;
        }
        /**
         * <code>.ImageContentMessage image = 1;</code>
         */
        @java.lang.Override
        public com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage getImage() {
            return image_ == null ? com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.getDefaultInstance() : image_;
        }
        /**
         * <code>.ImageContentMessage image = 1;</code>
         */
        private void setImage(com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage value) {
            value.getClass();
    image_ = value;
            
            }
        /**
         * <code>.ImageContentMessage image = 1;</code>
         */
        @java.lang.SuppressWarnings({"ReferenceEquality"})
        private void mergeImage(com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage value) {
            value.getClass();
    if (image_ != null &&
                    image_ != com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.getDefaultInstance()) {
                image_ =
                    com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.newBuilder(image_).mergeFrom(value).buildPartial();
            } else {
                image_ = value;
            }
            
        }
        /**
         * <code>.ImageContentMessage image = 1;</code>
         */
        private void clearImage() {  image_ = null;
            
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        /**
         * <code>int64 timestamp = 2;</code>
         * @return The timestamp.
         */
        @java.lang.Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>int64 timestamp = 2;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }
        /**
         * <code>int64 timestamp = 2;</code>
         */
        private void clearTimestamp() {
            
            timestamp_ = 0L;
        }

        public static final int PROCEDUREID_FIELD_NUMBER = 3;
        private java.lang.String procedureId_;
        /**
         * <code>string procedureId = 3;</code>
         * @return The procedureId.
         */
        @java.lang.Override
        public java.lang.String getProcedureId() {
            return procedureId_;
        }
        /**
         * <code>string procedureId = 3;</code>
         * @return The bytes for procedureId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getProcedureIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(procedureId_);
        }
        /**
         * <code>string procedureId = 3;</code>
         * @param value The procedureId to set.
         */
        private void setProcedureId(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            procedureId_ = value;
        }
        /**
         * <code>string procedureId = 3;</code>
         */
        private void clearProcedureId() {
            
            procedureId_ = getDefaultInstance().getProcedureId();
        }
        /**
         * <code>string procedureId = 3;</code>
         * @param value The bytes for procedureId to set.
         */
        private void setProcedureIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            procedureId_ = value.toStringUtf8();
            
        }

        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.welvovia.claire.core.protobuf.Selfie.SelfieMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SelfieMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.welvovia.claire.core.protobuf.Selfie.SelfieMessage, Builder> implements
                com.welvovia.claire.core.protobuf.Selfie.SelfieMessageOrBuilder {
            // Construct using com.welvovia.claire.core.protobuf.Selfie.SelfieMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            @java.lang.Override
            public boolean hasImage() {
                return instance.hasImage();
            }
            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            @java.lang.Override
            public com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage getImage() {
                return instance.getImage();
            }
            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            public Builder setImage(com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage value) {
                copyOnWrite();
                instance.setImage(value);
                return this;
                }
            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            public Builder setImage(
                    com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setImage(builderForValue.build());
                return this;
            }
            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            public Builder mergeImage(com.welvovia.claire.core.protobuf.Selfie.ImageContentMessage value) {
                copyOnWrite();
                instance.mergeImage(value);
                return this;
            }
            /**
             * <code>.ImageContentMessage image = 1;</code>
             */
            public Builder clearImage() {  copyOnWrite();
                instance.clearImage();
                return this;
            }

            /**
             * <code>int64 timestamp = 2;</code>
             * @return The timestamp.
             */
            @java.lang.Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>int64 timestamp = 2;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>int64 timestamp = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>string procedureId = 3;</code>
             * @return The procedureId.
             */
            @java.lang.Override
            public java.lang.String getProcedureId() {
                return instance.getProcedureId();
            }
            /**
             * <code>string procedureId = 3;</code>
             * @return The bytes for procedureId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getProcedureIdBytes() {
                return instance.getProcedureIdBytes();
            }
            /**
             * <code>string procedureId = 3;</code>
             * @param value The procedureId to set.
             * @return This builder for chaining.
             */
            public Builder setProcedureId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setProcedureId(value);
                return this;
            }
            /**
             * <code>string procedureId = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearProcedureId() {
                copyOnWrite();
                instance.clearProcedureId();
                return this;
            }
            /**
             * <code>string procedureId = 3;</code>
             * @param value The bytes for procedureId to set.
             * @return This builder for chaining.
             */
            public Builder setProcedureIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setProcedureIdBytes(value);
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
                    return new com.welvovia.claire.core.protobuf.Selfie.SelfieMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                            "image_",
                            "timestamp_",
                            "procedureId_",
                        };
                        java.lang.String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0002" +
                                "\u0003\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.welvovia.claire.core.protobuf.Selfie.SelfieMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.welvovia.claire.core.protobuf.Selfie.SelfieMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.welvovia.claire.core.protobuf.Selfie.SelfieMessage>(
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


        private static final com.welvovia.claire.core.protobuf.Selfie.SelfieMessage DEFAULT_INSTANCE;
        static {
            SelfieMessage defaultInstance = new SelfieMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SelfieMessage.class, defaultInstance);
        }

        public static com.welvovia.claire.core.protobuf.Selfie.SelfieMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SelfieMessage> PARSER;

        public static com.google.protobuf.Parser<SelfieMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    static {
    }

}
