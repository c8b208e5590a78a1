package com.welvovia.claire.core.protobuf;

public final class UpdateAccount {
    private UpdateAccount() {}

    public static final class UpdateUserAccountMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    UpdateUserAccountMessage, UpdateUserAccountMessage.Builder> implements
            UpdateUserAccountMessageOrBuilder {
        private UpdateUserAccountMessage() {
            birthday_ = "";
            smartphonePushId_ = "";
            claireDeviceId_ = "";
            avatar_ = "";
            street_ = "";
            houseNumber_ = "";
            zipCode_ = "";
            city_ = "";
            mobileNumber_ = "";
            volunteerNumber_ = "";
            studyNumber_ = "";
            consentLang_ = "";
            additionalAddress_ = "";
        }

        public static final int SOURCE_FIELD_NUMBER = 1;
        private int source_;
        @Override
        public int getSourceValue() {
            return source_;
        }
        @Override
        public CloudRegister.Source getSource() {
            CloudRegister.Source result = CloudRegister.Source.forNumber(source_);
            return result == null ? CloudRegister.Source.UNRECOGNIZED : result;
        }
        private void setSourceValue(int value) {
            source_ = value;
        }
        private void setSource(CloudRegister.Source value) {
            source_ = value.getNumber();

        }
        private void clearSource() {

            source_ = 0;
        }

        public static final int GENDER_FIELD_NUMBER = 2;
        private int gender_;
        @Override
        public int getGenderValue() {
            return gender_;
        }
        @Override
        public CloudRegister.Gender getGender() {
            CloudRegister.Gender result = CloudRegister.Gender.forNumber(gender_);
            return result == null ? CloudRegister.Gender.UNRECOGNIZED : result;
        }
        private void setGenderValue(int value) {
            gender_ = value;
        }
        private void setGender(CloudRegister.Gender value) {
            gender_ = value.getNumber();

        }
        private void clearGender() {

            gender_ = 0;
        }

        public static final int BIRTHDAY_FIELD_NUMBER = 3;
        private String birthday_;
        @Override
        public String getBirthday() {
            return birthday_;
        }
        @Override
        public com.google.protobuf.ByteString
        getBirthdayBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(birthday_);
        }
        private void setBirthday(
                String value) {
            value.getClass();
            birthday_ = value;
        }
        private void clearBirthday() {

            birthday_ = getDefaultInstance().getBirthday();
        }
        private void setBirthdayBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            birthday_ = value.toStringUtf8();

        }

        public static final int HEIGHT_INCHES_FIELD_NUMBER = 4;
        private int heightInches_;
        @Override
        public int getHeightInches() {
            return heightInches_;
        }
        private void setHeightInches(int value) {

            heightInches_ = value;
        }
        private void clearHeightInches() {

            heightInches_ = 0;
        }

        public static final int HEIGHT_CENTIMETERS_FIELD_NUMBER = 5;
        private int heightCentimeters_;
        @Override
        public int getHeightCentimeters() {
            return heightCentimeters_;
        }
        private void setHeightCentimeters(int value) {

            heightCentimeters_ = value;
        }
        private void clearHeightCentimeters() {

            heightCentimeters_ = 0;
        }

        public static final int WEIGHT_KILOGRAMS_FIELD_NUMBER = 6;
        private int weightKilograms_;
        @Override
        public int getWeightKilograms() {
            return weightKilograms_;
        }
        private void setWeightKilograms(int value) {

            weightKilograms_ = value;
        }
        private void clearWeightKilograms() {

            weightKilograms_ = 0;
        }

        public static final int WEIGHT_POUNDS_FIELD_NUMBER = 7;
        private int weightPounds_;
        @Override
        public int getWeightPounds() {
            return weightPounds_;
        }
        private void setWeightPounds(int value) {

            weightPounds_ = value;
        }
        private void clearWeightPounds() {

            weightPounds_ = 0;
        }

        public static final int SMARTPHONE_PUSH_ID_FIELD_NUMBER = 8;
        private String smartphonePushId_;
        @Override
        public String getSmartphonePushId() {
            return smartphonePushId_;
        }
        @Override
        public com.google.protobuf.ByteString
        getSmartphonePushIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(smartphonePushId_);
        }
        private void setSmartphonePushId(
                String value) {
            value.getClass();
            smartphonePushId_ = value;
        }
        private void clearSmartphonePushId() {

            smartphonePushId_ = getDefaultInstance().getSmartphonePushId();
        }
        private void setSmartphonePushIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            smartphonePushId_ = value.toStringUtf8();

        }

        public static final int CLAIRE_DEVICE_ID_FIELD_NUMBER = 9;
        private String claireDeviceId_;
        @Override
        public String getClaireDeviceId() {
            return claireDeviceId_;
        }
        @Override
        public com.google.protobuf.ByteString
        getClaireDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(claireDeviceId_);
        }
        private void setClaireDeviceId(
                String value) {
            value.getClass();
            claireDeviceId_ = value;
        }
        private void clearClaireDeviceId() {

            claireDeviceId_ = getDefaultInstance().getClaireDeviceId();
        }
        private void setClaireDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            claireDeviceId_ = value.toStringUtf8();

        }

        public static final int LANGUAGE_FIELD_NUMBER = 10;
        private int language_;
        @Override
        public int getLanguageValue() {
            return language_;
        }
        @Override
        public CloudRegister.Language getLanguage() {
            CloudRegister.Language result = CloudRegister.Language.forNumber(language_);
            return result == null ? CloudRegister.Language.UNRECOGNIZED : result;
        }
        private void setLanguageValue(int value) {
            language_ = value;
        }
        private void setLanguage(CloudRegister.Language value) {
            language_ = value.getNumber();

        }
        private void clearLanguage() {

            language_ = 0;
        }

        public static final int AVATAR_FIELD_NUMBER = 11;
        private String avatar_;
        @Override
        public String getAvatar() {
            return avatar_;
        }
        @Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
        }
        private void setAvatar(
                String value) {
            value.getClass();
            avatar_ = value;
        }
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        private void setAvatarBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int OVULATIONTRACKING_FIELD_NUMBER = 12;
        private CloudRegister.OvulationTracking ovulationTracking_;
        @Override
        public boolean hasOvulationTracking() {
            return ovulationTracking_ != null;
        }
        @Override
        public CloudRegister.OvulationTracking getOvulationTracking() {
            return ovulationTracking_ == null ? CloudRegister.OvulationTracking.getDefaultInstance() : ovulationTracking_;
        }
        private void setOvulationTracking(CloudRegister.OvulationTracking value) {
            value.getClass();
            ovulationTracking_ = value;

        }
        private void mergeOvulationTracking(CloudRegister.OvulationTracking value) {
            value.getClass();
            if (ovulationTracking_ != null &&
                    ovulationTracking_ != CloudRegister.OvulationTracking.getDefaultInstance()) {
                ovulationTracking_ =
                        CloudRegister.OvulationTracking.newBuilder(ovulationTracking_).mergeFrom(value).buildPartial();
            } else {
                ovulationTracking_ = value;
            }

        }
        private void clearOvulationTracking() {
            ovulationTracking_ = null;

        }

        public static final int TITLE_FIELD_NUMBER = 13;
        private int title_;
        @Override
        public int getTitleValue() {
            return title_;
        }
        @Override
        public CloudRegister.Title getTitle() {
            CloudRegister.Title result = CloudRegister.Title.forNumber(title_);
            return result == null ? CloudRegister.Title.UNRECOGNIZED : result;
        }
        private void setTitleValue(int value) {
            title_ = value;
        }
        private void setTitle(CloudRegister.Title value) {
            title_ = value.getNumber();

        }
        private void clearTitle() {

            title_ = 0;
        }

        public static final int STREET_FIELD_NUMBER = 14;
        private String street_;
        @Override
        public String getStreet() {
            return street_;
        }
        @Override
        public com.google.protobuf.ByteString
        getStreetBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(street_);
        }
        private void setStreet(
                String value) {
            value.getClass();
            street_ = value;
        }
        private void clearStreet() {

            street_ = getDefaultInstance().getStreet();
        }
        private void setStreetBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            street_ = value.toStringUtf8();

        }

        public static final int HOUSE_NUMBER_FIELD_NUMBER = 15;
        private String houseNumber_;
        @Override
        public String getHouseNumber() {
            return houseNumber_;
        }
        @Override
        public com.google.protobuf.ByteString
        getHouseNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(houseNumber_);
        }
        private void setHouseNumber(
                String value) {
            value.getClass();
            houseNumber_ = value;
        }
        private void clearHouseNumber() {

            houseNumber_ = getDefaultInstance().getHouseNumber();
        }
        private void setHouseNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            houseNumber_ = value.toStringUtf8();

        }

        public static final int ZIP_CODE_FIELD_NUMBER = 16;
        private String zipCode_;
        @Override
        public String getZipCode() {
            return zipCode_;
        }
        @Override
        public com.google.protobuf.ByteString
        getZipCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(zipCode_);
        }
        private void setZipCode(
                String value) {
            value.getClass();
            zipCode_ = value;
        }
        private void clearZipCode() {

            zipCode_ = getDefaultInstance().getZipCode();
        }
        private void setZipCodeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            zipCode_ = value.toStringUtf8();

        }

        public static final int CITY_FIELD_NUMBER = 17;
        private String city_;
        @Override
        public String getCity() {
            return city_;
        }
        @Override
        public com.google.protobuf.ByteString
        getCityBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(city_);
        }
        private void setCity(
                String value) {
            value.getClass();
            city_ = value;
        }
        private void clearCity() {

            city_ = getDefaultInstance().getCity();
        }
        private void setCityBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            city_ = value.toStringUtf8();

        }

        public static final int MOBILE_NUMBER_FIELD_NUMBER = 18;
        private String mobileNumber_;
        @Override
        public String getMobileNumber() {
            return mobileNumber_;
        }
        @Override
        public com.google.protobuf.ByteString
        getMobileNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(mobileNumber_);
        }
        private void setMobileNumber(
                String value) {
            value.getClass();
            mobileNumber_ = value;
        }
        private void clearMobileNumber() {

            mobileNumber_ = getDefaultInstance().getMobileNumber();
        }
        private void setMobileNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            mobileNumber_ = value.toStringUtf8();

        }

        public static final int VOLUNTEER_NUMBER_FIELD_NUMBER = 19;
        private String volunteerNumber_;
        @Override
        public String getVolunteerNumber() {
            return volunteerNumber_;
        }
        @Override
        public com.google.protobuf.ByteString
        getVolunteerNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(volunteerNumber_);
        }
        private void setVolunteerNumber(
                String value) {
            value.getClass();
            volunteerNumber_ = value;
        }
        private void clearVolunteerNumber() {

            volunteerNumber_ = getDefaultInstance().getVolunteerNumber();
        }
        private void setVolunteerNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            volunteerNumber_ = value.toStringUtf8();

        }

        public static final int STUDY_NUMBER_FIELD_NUMBER = 20;
        private String studyNumber_;
        @Override
        public String getStudyNumber() {
            return studyNumber_;
        }
        @Override
        public com.google.protobuf.ByteString
        getStudyNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(studyNumber_);
        }
        private void setStudyNumber(
                String value) {
            value.getClass();
            studyNumber_ = value;
        }
        private void clearStudyNumber() {

            studyNumber_ = getDefaultInstance().getStudyNumber();
        }
        private void setStudyNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            studyNumber_ = value.toStringUtf8();

        }

        public static final int CONSENT_LANG_FIELD_NUMBER = 21;
        private String consentLang_;
        @Override
        public String getConsentLang() {
            return consentLang_;
        }
        @Override
        public com.google.protobuf.ByteString
        getConsentLangBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(consentLang_);
        }
        private void setConsentLang(
                String value) {
            value.getClass();
            consentLang_ = value;
        }
        private void clearConsentLang() {

            consentLang_ = getDefaultInstance().getConsentLang();
        }
        private void setConsentLangBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            consentLang_ = value.toStringUtf8();

        }

        public static final int ADDITIONAL_ADDRESS_FIELD_NUMBER = 22;
        private String additionalAddress_;
        @Override
        public String getAdditionalAddress() {
            return additionalAddress_;
        }
        @Override
        public com.google.protobuf.ByteString
        getAdditionalAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(additionalAddress_);
        }
        private void setAdditionalAddress(
                String value) {
            value.getClass();
            additionalAddress_ = value;
        }
        private void clearAdditionalAddress() {

            additionalAddress_ = getDefaultInstance().getAdditionalAddress();
        }
        private void setAdditionalAddressBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            additionalAddress_ = value.toStringUtf8();

        }

        public static final int PARENT_USER_ID_FIELD_NUMBER = 23;
        private long parentUserId_;
        @Override
        public long getParentUserId() {
            return parentUserId_;
        }
        private void setParentUserId(long value) {

            parentUserId_ = value;
        }
        private void clearParentUserId() {

            parentUserId_ = 0L;
        }

        public static final int HAIR_COLOR_FIELD_NUMBER = 24;
        private int hairColor_;
        @Override
        public int getHairColor() {
            return hairColor_;
        }
        private void setHairColor(int value) {

            hairColor_ = value;
        }
        private void clearHairColor() {

            hairColor_ = 0;
        }

        public static final int BEARD_STYLE_FIELD_NUMBER = 25;
        private int beardStyle_;
        @Override
        public int getBeardStyle() {
            return beardStyle_;
        }
        private void setBeardStyle(int value) {

            beardStyle_ = value;
        }
        private void clearBeardStyle() {

            beardStyle_ = 0;
        }

        public static final int BEARD_AGE_FIELD_NUMBER = 26;
        private int beardAge_;
        @Override
        public int getBeardAge() {
            return beardAge_;
        }
        private void setBeardAge(int value) {

            beardAge_ = value;
        }
        private void clearBeardAge() {

            beardAge_ = 0;
        }

        public static final int SHAVE_FREQUENCY_FIELD_NUMBER = 27;
        private int shaveFrequency_;
        @Override
        public int getShaveFrequency() {
            return shaveFrequency_;
        }
        private void setShaveFrequency(int value) {

            shaveFrequency_ = value;
        }
        private void clearShaveFrequency() {

            shaveFrequency_ = 0;
        }

        public static UpdateUserAccountMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UpdateUserAccountMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateUserAccountMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UpdateUserAccountMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateUserAccountMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UpdateUserAccountMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateUserAccountMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UpdateUserAccountMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UpdateUserAccountMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateUserAccountMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UpdateUserAccountMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UpdateUserAccountMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UpdateUserAccountMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UpdateUserAccountMessage, Builder> implements
                UpdateUserAccountMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getSourceValue() {
                return instance.getSourceValue();
            }
            public Builder setSourceValue(int value) {
                copyOnWrite();
                instance.setSourceValue(value);
                return this;
            }
            @Override
            public CloudRegister.Source getSource() {
                return instance.getSource();
            }
            public Builder setSource(CloudRegister.Source value) {
                copyOnWrite();
                instance.setSource(value);
                return this;
            }
            public Builder clearSource() {
                copyOnWrite();
                instance.clearSource();
                return this;
            }

            @Override
            public int getGenderValue() {
                return instance.getGenderValue();
            }
            public Builder setGenderValue(int value) {
                copyOnWrite();
                instance.setGenderValue(value);
                return this;
            }
            @Override
            public CloudRegister.Gender getGender() {
                return instance.getGender();
            }
            public Builder setGender(CloudRegister.Gender value) {
                copyOnWrite();
                instance.setGender(value);
                return this;
            }
            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }

            @Override
            public String getBirthday() {
                return instance.getBirthday();
            }
            @Override
            public com.google.protobuf.ByteString
            getBirthdayBytes() {
                return instance.getBirthdayBytes();
            }
            public Builder setBirthday(
                    String value) {
                copyOnWrite();
                instance.setBirthday(value);
                return this;
            }
            public Builder clearBirthday() {
                copyOnWrite();
                instance.clearBirthday();
                return this;
            }
            public Builder setBirthdayBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBirthdayBytes(value);
                return this;
            }

            @Override
            public int getHeightInches() {
                return instance.getHeightInches();
            }
            public Builder setHeightInches(int value) {
                copyOnWrite();
                instance.setHeightInches(value);
                return this;
            }
            public Builder clearHeightInches() {
                copyOnWrite();
                instance.clearHeightInches();
                return this;
            }

            @Override
            public int getHeightCentimeters() {
                return instance.getHeightCentimeters();
            }
            public Builder setHeightCentimeters(int value) {
                copyOnWrite();
                instance.setHeightCentimeters(value);
                return this;
            }
            public Builder clearHeightCentimeters() {
                copyOnWrite();
                instance.clearHeightCentimeters();
                return this;
            }

            @Override
            public int getWeightKilograms() {
                return instance.getWeightKilograms();
            }
            public Builder setWeightKilograms(int value) {
                copyOnWrite();
                instance.setWeightKilograms(value);
                return this;
            }
            public Builder clearWeightKilograms() {
                copyOnWrite();
                instance.clearWeightKilograms();
                return this;
            }

            @Override
            public int getWeightPounds() {
                return instance.getWeightPounds();
            }
            public Builder setWeightPounds(int value) {
                copyOnWrite();
                instance.setWeightPounds(value);
                return this;
            }
            public Builder clearWeightPounds() {
                copyOnWrite();
                instance.clearWeightPounds();
                return this;
            }

            @Override
            public String getSmartphonePushId() {
                return instance.getSmartphonePushId();
            }
            @Override
            public com.google.protobuf.ByteString
            getSmartphonePushIdBytes() {
                return instance.getSmartphonePushIdBytes();
            }
            public Builder setSmartphonePushId(
                    String value) {
                copyOnWrite();
                instance.setSmartphonePushId(value);
                return this;
            }
            public Builder clearSmartphonePushId() {
                copyOnWrite();
                instance.clearSmartphonePushId();
                return this;
            }
            public Builder setSmartphonePushIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSmartphonePushIdBytes(value);
                return this;
            }

            @Override
            public String getClaireDeviceId() {
                return instance.getClaireDeviceId();
            }
            @Override
            public com.google.protobuf.ByteString
            getClaireDeviceIdBytes() {
                return instance.getClaireDeviceIdBytes();
            }
            public Builder setClaireDeviceId(
                    String value) {
                copyOnWrite();
                instance.setClaireDeviceId(value);
                return this;
            }
            public Builder clearClaireDeviceId() {
                copyOnWrite();
                instance.clearClaireDeviceId();
                return this;
            }
            public Builder setClaireDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClaireDeviceIdBytes(value);
                return this;
            }

            @Override
            public int getLanguageValue() {
                return instance.getLanguageValue();
            }
            public Builder setLanguageValue(int value) {
                copyOnWrite();
                instance.setLanguageValue(value);
                return this;
            }
            @Override
            public CloudRegister.Language getLanguage() {
                return instance.getLanguage();
            }
            public Builder setLanguage(CloudRegister.Language value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }
            @Override
            public com.google.protobuf.ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            public Builder setAvatarBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            @Override
            public boolean hasOvulationTracking() {
                return instance.hasOvulationTracking();
            }
            @Override
            public CloudRegister.OvulationTracking getOvulationTracking() {
                return instance.getOvulationTracking();
            }
            public Builder setOvulationTracking(CloudRegister.OvulationTracking value) {
                copyOnWrite();
                instance.setOvulationTracking(value);
                return this;
            }
            public Builder setOvulationTracking(
                    CloudRegister.OvulationTracking.Builder builderForValue) {
                copyOnWrite();
                instance.setOvulationTracking(builderForValue.build());
                return this;
            }
            public Builder mergeOvulationTracking(CloudRegister.OvulationTracking value) {
                copyOnWrite();
                instance.mergeOvulationTracking(value);
                return this;
            }
            public Builder clearOvulationTracking() {  copyOnWrite();
                instance.clearOvulationTracking();
                return this;
            }

            @Override
            public int getTitleValue() {
                return instance.getTitleValue();
            }
            public Builder setTitleValue(int value) {
                copyOnWrite();
                instance.setTitleValue(value);
                return this;
            }
            @Override
            public CloudRegister.Title getTitle() {
                return instance.getTitle();
            }
            public Builder setTitle(CloudRegister.Title value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            @Override
            public String getStreet() {
                return instance.getStreet();
            }
            @Override
            public com.google.protobuf.ByteString
            getStreetBytes() {
                return instance.getStreetBytes();
            }
            public Builder setStreet(
                    String value) {
                copyOnWrite();
                instance.setStreet(value);
                return this;
            }
            public Builder clearStreet() {
                copyOnWrite();
                instance.clearStreet();
                return this;
            }
            public Builder setStreetBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStreetBytes(value);
                return this;
            }

            @Override
            public String getHouseNumber() {
                return instance.getHouseNumber();
            }
            @Override
            public com.google.protobuf.ByteString
            getHouseNumberBytes() {
                return instance.getHouseNumberBytes();
            }
            public Builder setHouseNumber(
                    String value) {
                copyOnWrite();
                instance.setHouseNumber(value);
                return this;
            }
            public Builder clearHouseNumber() {
                copyOnWrite();
                instance.clearHouseNumber();
                return this;
            }
            public Builder setHouseNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setHouseNumberBytes(value);
                return this;
            }

            @Override
            public String getZipCode() {
                return instance.getZipCode();
            }
            @Override
            public com.google.protobuf.ByteString
            getZipCodeBytes() {
                return instance.getZipCodeBytes();
            }
            public Builder setZipCode(
                    String value) {
                copyOnWrite();
                instance.setZipCode(value);
                return this;
            }
            public Builder clearZipCode() {
                copyOnWrite();
                instance.clearZipCode();
                return this;
            }
            public Builder setZipCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setZipCodeBytes(value);
                return this;
            }

            @Override
            public String getCity() {
                return instance.getCity();
            }
            @Override
            public com.google.protobuf.ByteString
            getCityBytes() {
                return instance.getCityBytes();
            }
            public Builder setCity(
                    String value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }
            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }
            public Builder setCityBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }

            @Override
            public String getMobileNumber() {
                return instance.getMobileNumber();
            }
            @Override
            public com.google.protobuf.ByteString
            getMobileNumberBytes() {
                return instance.getMobileNumberBytes();
            }
            public Builder setMobileNumber(
                    String value) {
                copyOnWrite();
                instance.setMobileNumber(value);
                return this;
            }
            public Builder clearMobileNumber() {
                copyOnWrite();
                instance.clearMobileNumber();
                return this;
            }
            public Builder setMobileNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMobileNumberBytes(value);
                return this;
            }

            @Override
            public String getVolunteerNumber() {
                return instance.getVolunteerNumber();
            }
            @Override
            public com.google.protobuf.ByteString
            getVolunteerNumberBytes() {
                return instance.getVolunteerNumberBytes();
            }
            public Builder setVolunteerNumber(
                    String value) {
                copyOnWrite();
                instance.setVolunteerNumber(value);
                return this;
            }
            public Builder clearVolunteerNumber() {
                copyOnWrite();
                instance.clearVolunteerNumber();
                return this;
            }
            public Builder setVolunteerNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVolunteerNumberBytes(value);
                return this;
            }

            @Override
            public String getStudyNumber() {
                return instance.getStudyNumber();
            }
            @Override
            public com.google.protobuf.ByteString
            getStudyNumberBytes() {
                return instance.getStudyNumberBytes();
            }
            public Builder setStudyNumber(
                    String value) {
                copyOnWrite();
                instance.setStudyNumber(value);
                return this;
            }
            public Builder clearStudyNumber() {
                copyOnWrite();
                instance.clearStudyNumber();
                return this;
            }
            public Builder setStudyNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStudyNumberBytes(value);
                return this;
            }

            @Override
            public String getConsentLang() {
                return instance.getConsentLang();
            }
            @Override
            public com.google.protobuf.ByteString
            getConsentLangBytes() {
                return instance.getConsentLangBytes();
            }
            public Builder setConsentLang(
                    String value) {
                copyOnWrite();
                instance.setConsentLang(value);
                return this;
            }
            public Builder clearConsentLang() {
                copyOnWrite();
                instance.clearConsentLang();
                return this;
            }
            public Builder setConsentLangBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setConsentLangBytes(value);
                return this;
            }

            @Override
            public String getAdditionalAddress() {
                return instance.getAdditionalAddress();
            }
            @Override
            public com.google.protobuf.ByteString
            getAdditionalAddressBytes() {
                return instance.getAdditionalAddressBytes();
            }
            public Builder setAdditionalAddress(
                    String value) {
                copyOnWrite();
                instance.setAdditionalAddress(value);
                return this;
            }
            public Builder clearAdditionalAddress() {
                copyOnWrite();
                instance.clearAdditionalAddress();
                return this;
            }
            public Builder setAdditionalAddressBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdditionalAddressBytes(value);
                return this;
            }

            @Override
            public long getParentUserId() {
                return instance.getParentUserId();
            }
            public Builder setParentUserId(long value) {
                copyOnWrite();
                instance.setParentUserId(value);
                return this;
            }
            public Builder clearParentUserId() {
                copyOnWrite();
                instance.clearParentUserId();
                return this;
            }

            @Override
            public int getHairColor() {
                return instance.getHairColor();
            }
            public Builder setHairColor(int value) {
                copyOnWrite();
                instance.setHairColor(value);
                return this;
            }
            public Builder clearHairColor() {
                copyOnWrite();
                instance.clearHairColor();
                return this;
            }

            @Override
            public int getBeardStyle() {
                return instance.getBeardStyle();
            }
            public Builder setBeardStyle(int value) {
                copyOnWrite();
                instance.setBeardStyle(value);
                return this;
            }
            public Builder clearBeardStyle() {
                copyOnWrite();
                instance.clearBeardStyle();
                return this;
            }

            @Override
            public int getBeardAge() {
                return instance.getBeardAge();
            }
            public Builder setBeardAge(int value) {
                copyOnWrite();
                instance.setBeardAge(value);
                return this;
            }
            public Builder clearBeardAge() {
                copyOnWrite();
                instance.clearBeardAge();
                return this;
            }

            @Override
            public int getShaveFrequency() {
                return instance.getShaveFrequency();
            }
            public Builder setShaveFrequency(int value) {
                copyOnWrite();
                instance.setShaveFrequency(value);
                return this;
            }
            public Builder clearShaveFrequency() {
                copyOnWrite();
                instance.clearShaveFrequency();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UpdateUserAccountMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in field-number order, matched by the lite runtime's layout string
                    Object[] objects = new Object[] {
                            "source_",
                            "gender_",
                            "birthday_",
                            "heightInches_",
                            "heightCentimeters_",
                            "weightKilograms_",
                            "weightPounds_",
                            "smartphonePushId_",
                            "claireDeviceId_",
                            "language_",
                            "avatar_",
                            "ovulationTracking_",
                            "title_",
                            "street_",
                            "houseNumber_",
                            "zipCode_",
                            "city_",
                            "mobileNumber_",
                            "volunteerNumber_",
                            "studyNumber_",
                            "consentLang_",
                            "additionalAddress_",
                            "parentUserId_",
                            "hairColor_",
                            "beardStyle_",
                            "beardAge_",
                            "shaveFrequency_",
                    };
                    String info =
                            "\u0000\u001b\u0000\u0000\u0001\u001b\u001b\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\f\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0208" +
                                    "\n\f\u000b\u0208\f\t\r\f\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012" +
                                    "\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0002\u0018" +
                                    "\u0004\u0019\u0004\u001a\u0004\u001b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UpdateUserAccountMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdateUserAccountMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser(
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final UpdateUserAccountMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized with the default value
            // for each field, so we don't have to set anything.
            UpdateUserAccountMessage defaultInstance = new UpdateUserAccountMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UpdateUserAccountMessage.class, defaultInstance);
        }

        public static UpdateUserAccountMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UpdateUserAccountMessage> PARSER;

        public static com.google.protobuf.Parser<UpdateUserAccountMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }



    public interface UpdateUserAccountMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getSourceValue();
        CloudRegister.Source getSource();

        int getGenderValue();
        CloudRegister.Gender getGender();

        String getBirthday();
        com.google.protobuf.ByteString
        getBirthdayBytes();

        int getHeightInches();

        int getHeightCentimeters();

        int getWeightKilograms();

        int getWeightPounds();

        String getSmartphonePushId();
        com.google.protobuf.ByteString
        getSmartphonePushIdBytes();

        String getClaireDeviceId();
        com.google.protobuf.ByteString
        getClaireDeviceIdBytes();

        int getLanguageValue();
        CloudRegister.Language getLanguage();

        String getAvatar();
        com.google.protobuf.ByteString
        getAvatarBytes();

        boolean hasOvulationTracking();
        CloudRegister.OvulationTracking getOvulationTracking();

        int getTitleValue();
        CloudRegister.Title getTitle();

        String getStreet();
        com.google.protobuf.ByteString
        getStreetBytes();

        String getHouseNumber();
        com.google.protobuf.ByteString
        getHouseNumberBytes();

        String getZipCode();
        com.google.protobuf.ByteString
        getZipCodeBytes();

        String getCity();
        com.google.protobuf.ByteString
        getCityBytes();

        String getMobileNumber();
        com.google.protobuf.ByteString
        getMobileNumberBytes();

        String getVolunteerNumber();
        com.google.protobuf.ByteString
        getVolunteerNumberBytes();

        String getStudyNumber();
        com.google.protobuf.ByteString
        getStudyNumberBytes();

        String getConsentLang();
        com.google.protobuf.ByteString
        getConsentLangBytes();

        String getAdditionalAddress();
        com.google.protobuf.ByteString
        getAdditionalAddressBytes();

        long getParentUserId();

        int getHairColor();

        int getBeardStyle();

        int getBeardAge();

        int getShaveFrequency();
    }


    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

}
