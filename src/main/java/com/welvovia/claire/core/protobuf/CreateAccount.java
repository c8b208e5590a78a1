package com.welvovia.claire.core.protobuf;

public final class CreateAccount {
    private CreateAccount() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface UserAccountCreateMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string email = 1;</code>
         * @return The email.
         */
        java.lang.String getEmail();
        /**
         * <code>string email = 1;</code>
         * @return The bytes for email.
         */
        com.google.protobuf.ByteString
                getEmailBytes();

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

        /**
         * <code>string firstName = 3;</code>
         * @return The firstName.
         */
        java.lang.String getFirstName();
        /**
         * <code>string firstName = 3;</code>
         * @return The bytes for firstName.
         */
        com.google.protobuf.ByteString
                getFirstNameBytes();

        /**
         * <code>string lastName = 4;</code>
         * @return The lastName.
         */
        java.lang.String getLastName();
        /**
         * <code>string lastName = 4;</code>
         * @return The bytes for lastName.
         */
        com.google.protobuf.ByteString
                getLastNameBytes();

        /**
         * <code>.Country country = 5;</code>
         * @return The enum numeric value on the wire for country.
         */
        int getCountryValue();
        /**
         * <code>.Country country = 5;</code>
         * @return The country.
         */
        com.welvovia.claire.core.protobuf.CloudRegister.Country getCountry();
    }
    /**
     * Protobuf type {@code UserAccountCreateMessage}
     */
    public  static final class UserAccountCreateMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    UserAccountCreateMessage, UserAccountCreateMessage.Builder> implements
            UserAccountCreateMessageOrBuilder {
        private UserAccountCreateMessage() {
            email_ = "";
            password_ = "";
            firstName_ = "";
            lastName_ = "";
        }
        public static final int EMAIL_FIELD_NUMBER = 1;
        private java.lang.String email_;
        /**
         * <code>string email = 1;</code>
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
            return email_;
        }
        /**
         * <code>string email = 1;</code>
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getEmailBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>string email = 1;</code>
         * @param value The email to set.
         */
        private void setEmail(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            email_ = value;
        }
        /**
         * <code>string email = 1;</code>
         */
        private void clearEmail() {
            
            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>string email = 1;</code>
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();
            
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

        public static final int FIRSTNAME_FIELD_NUMBER = 3;
        private java.lang.String firstName_;
        /**
         * <code>string firstName = 3;</code>
         * @return The firstName.
         */
        @java.lang.Override
        public java.lang.String getFirstName() {
            return firstName_;
        }
        /**
         * <code>string firstName = 3;</code>
         * @return The bytes for firstName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getFirstNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
        }
        /**
         * <code>string firstName = 3;</code>
         * @param value The firstName to set.
         */
        private void setFirstName(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            firstName_ = value;
        }
        /**
         * <code>string firstName = 3;</code>
         */
        private void clearFirstName() {
            
            firstName_ = getDefaultInstance().getFirstName();
        }
        /**
         * <code>string firstName = 3;</code>
         * @param value The bytes for firstName to set.
         */
        private void setFirstNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            firstName_ = value.toStringUtf8();
            
        }

        public static final int LASTNAME_FIELD_NUMBER = 4;
        private java.lang.String lastName_;
        /**
         * <code>string lastName = 4;</code>
         * @return The lastName.
         */
        @java.lang.Override
        public java.lang.String getLastName() {
            return lastName_;
        }
        /**
         * <code>string lastName = 4;</code>
         * @return The bytes for lastName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getLastNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
        }
        /**
         * <code>string lastName = 4;</code>
         * @param value The lastName to set.
         */
        private void setLastName(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();
    
            lastName_ = value;
        }
        /**
         * <code>string lastName = 4;</code>
         */
        private void clearLastName() {
            
            lastName_ = getDefaultInstance().getLastName();
        }
        /**
         * <code>string lastName = 4;</code>
         * @param value The bytes for lastName to set.
         */
        private void setLastNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            lastName_ = value.toStringUtf8();
            
        }

        public static final int COUNTRY_FIELD_NUMBER = 5;
        private int country_;
        /**
         * <code>.Country country = 5;</code>
         * @return The enum numeric value on the wire for country.
         */
        @java.lang.Override
        public int getCountryValue() {
            return country_;
        }
        /**
         * <code>.Country country = 5;</code>
         * @return The country.
         */
        @java.lang.Override
        public com.welvovia.claire.core.protobuf.CloudRegister.Country getCountry() {
            com.welvovia.claire.core.protobuf.CloudRegister.Country result = com.welvovia.claire.core.protobuf.CloudRegister.Country.forNumber(country_);
            return result == null ? com.welvovia.claire.core.protobuf.CloudRegister.Country.UNRECOGNIZED : result;
        }
        /**
         * <code>.Country country = 5;</code>
         * @param value The enum numeric value on the wire for country to set.
         */
        private void setCountryValue(int value) {
                country_ = value;
        }
        /**
         * <code>.Country country = 5;</code>
         * @param value The country to set.
         */
        private void setCountry(com.welvovia.claire.core.protobuf.CloudRegister.Country value) {
            country_ = value.getNumber();
            
        }
        /**
         * <code>.Country country = 5;</code>
         */
        private void clearCountry() {
            
            country_ = 0;
        }

        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserAccountCreateMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage, Builder> implements
                com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessageOrBuilder {
            // Construct using com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string email = 1;</code>
             * @return The email.
             */
            @java.lang.Override
            public java.lang.String getEmail() {
                return instance.getEmail();
            }
            /**
             * <code>string email = 1;</code>
             * @return The bytes for email.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getEmailBytes() {
                return instance.getEmailBytes();
            }
            /**
             * <code>string email = 1;</code>
             * @param value The email to set.
             * @return This builder for chaining.
             */
            public Builder setEmail(
                    java.lang.String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            /**
             * <code>string email = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            /**
             * <code>string email = 1;</code>
             * @param value The bytes for email to set.
             * @return This builder for chaining.
             */
            public Builder setEmailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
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

            /**
             * <code>string firstName = 3;</code>
             * @return The firstName.
             */
            @java.lang.Override
            public java.lang.String getFirstName() {
                return instance.getFirstName();
            }
            /**
             * <code>string firstName = 3;</code>
             * @return The bytes for firstName.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getFirstNameBytes() {
                return instance.getFirstNameBytes();
            }
            /**
             * <code>string firstName = 3;</code>
             * @param value The firstName to set.
             * @return This builder for chaining.
             */
            public Builder setFirstName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setFirstName(value);
                return this;
            }
            /**
             * <code>string firstName = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearFirstName() {
                copyOnWrite();
                instance.clearFirstName();
                return this;
            }
            /**
             * <code>string firstName = 3;</code>
             * @param value The bytes for firstName to set.
             * @return This builder for chaining.
             */
            public Builder setFirstNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFirstNameBytes(value);
                return this;
            }

            /**
             * <code>string lastName = 4;</code>
             * @return The lastName.
             */
            @java.lang.Override
            public java.lang.String getLastName() {
                return instance.getLastName();
            }
            /**
             * <code>string lastName = 4;</code>
             * @return The bytes for lastName.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getLastNameBytes() {
                return instance.getLastNameBytes();
            }
            /**
             * <code>string lastName = 4;</code>
             * @param value The lastName to set.
             * @return This builder for chaining.
             */
            public Builder setLastName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setLastName(value);
                return this;
            }
            /**
             * <code>string lastName = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearLastName() {
                copyOnWrite();
                instance.clearLastName();
                return this;
            }
            /**
             * <code>string lastName = 4;</code>
             * @param value The bytes for lastName to set.
             * @return This builder for chaining.
             */
            public Builder setLastNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLastNameBytes(value);
                return this;
            }

            /**
             * <code>.Country country = 5;</code>
             * @return The enum numeric value on the wire for country.
             */
            @java.lang.Override
            public int getCountryValue() {
                return instance.getCountryValue();
            }
            /**
             * <code>.Country country = 5;</code>
             * @param value The country to set.
             * @return This builder for chaining.
             */
            public Builder setCountryValue(int value) {
                copyOnWrite();
                instance.setCountryValue(value);
                return this;
            }
            /**
             * <code>.Country country = 5;</code>
             * @return The country.
             */
            @java.lang.Override
            public com.welvovia.claire.core.protobuf.CloudRegister.Country getCountry() {
                return instance.getCountry();
            }
            /**
             * <code>.Country country = 5;</code>
             * @param value The enum numeric value on the wire for country to set.
             * @return This builder for chaining.
             */
            public Builder setCountry(com.welvovia.claire.core.protobuf.CloudRegister.Country value) {
                copyOnWrite();
                instance.setCountry(value);
                return this;
            }
            /**
             * <code>.Country country = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearCountry() {
                copyOnWrite();
                instance.clearCountry();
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
                    return new com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
                            "email_",
                            "password_",
                            "firstName_",
                            "lastName_",
                            "country_",
                        };
                        java.lang.String info =
                                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\f";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage>(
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


        private static final com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage DEFAULT_INSTANCE;
        static {
            UserAccountCreateMessage defaultInstance = new UserAccountCreateMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserAccountCreateMessage.class, defaultInstance);
        }

        public static com.welvovia.claire.core.protobuf.CreateAccount.UserAccountCreateMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserAccountCreateMessage> PARSER;

        public static com.google.protobuf.Parser<UserAccountCreateMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    static {
    }

}
