package com.welvovia.claire.core.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class CloudRegister {

    private CloudRegister() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface CloudRegisterMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string email = 1;</code>
         *
         * @return The email.
         */
        String getEmail();

        /**
         * <code>string email = 1;</code>
         *
         * @return The bytes for email.
         */
        com.google.protobuf.ByteString
        getEmailBytes();

        /**
         * <code>string password = 2;</code>
         *
         * @return The password.
         */
        String getPassword();

        /**
         * <code>string password = 2;</code>
         *
         * @return The bytes for password.
         */
        com.google.protobuf.ByteString
        getPasswordBytes();

        /**
         * <code>string first_name = 3;</code>
         *
         * @return The firstName.
         */
        String getFirstName();

        /**
         * <code>string first_name = 3;</code>
         *
         * @return The bytes for firstName.
         */
        com.google.protobuf.ByteString
        getFirstNameBytes();

        /**
         * <code>string last_name = 4;</code>
         *
         * @return The lastName.
         */
        String getLastName();

        /**
         * <code>string last_name = 4;</code>
         *
         * @return The bytes for lastName.
         */
        com.google.protobuf.ByteString
        getLastNameBytes();

        /**
         * <code>.Source source = 5;</code>
         * @return The enum numeric value on the wire for source.
         */
        int getSourceValue();
        /**
         * <code>.Source source = 5;</code>
         * @return The source.
         */
        Source getSource();

        /**
         * <code>.Gender gender = 6;</code>
         * @return The enum numeric value on the wire for gender.
         */
        int getGenderValue();
        /**
         * <code>.Gender gender = 6;</code>
         * @return The gender.
         */
        Gender getGender();

        /**
         * <code>string birthday = 7;</code>
         *
         * @return The birthday.
         */
        String getBirthday();

        /**
         * <code>string birthday = 7;</code>
         *
         * @return The bytes for birthday.
         */
        com.google.protobuf.ByteString
        getBirthdayBytes();

        /**
         * <code>int32 height_inches = 8;</code>
         *
         * @return The heightInches.
         */
        int getHeightInches();

        /**
         * <code>int32 height_centimeters = 9;</code>
         *
         * @return The heightCentimeters.
         */
        int getHeightCentimeters();

        /**
         * <code>int32 weight_kilograms = 10;</code>
         *
         * @return The weightKilograms.
         */
        int getWeightKilograms();

        /**
         * <code>int32 weight_pounds = 11;</code>
         *
         * @return The weightPounds.
         */
        int getWeightPounds();

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @return The smartphonePushId.
         */
        String getSmartphonePushId();

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @return The bytes for smartphonePushId.
         */
        com.google.protobuf.ByteString
        getSmartphonePushIdBytes();

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @return The claireDeviceId.
         */
        String getClaireDeviceId();

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @return The bytes for claireDeviceId.
         */
        com.google.protobuf.ByteString
        getClaireDeviceIdBytes();

        /**
         * <code>.Country country = 14;</code>
         * @return The enum numeric value on the wire for country.
         */
        int getCountryValue();
        /**
         * <code>.Country country = 14;</code>
         * @return The country.
         */
        Country getCountry();

        /**
         * <code>.Language language = 15;</code>
         * @return The enum numeric value on the wire for language.
         */
        int getLanguageValue();
        /**
         * <code>.Language language = 15;</code>
         * @return The language.
         */
        Language getLanguage();

        /**
         * <code>string avatar = 16;</code>
         *
         * @return The avatar.
         */
        String getAvatar();

        /**
         * <code>string avatar = 16;</code>
         *
         * @return The bytes for avatar.
         */
        com.google.protobuf.ByteString
        getAvatarBytes();

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         * @return Whether the ovulationTracking field is set.
         */
        boolean hasOvulationTracking();
        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         * @return The ovulationTracking.
         */
        OvulationTracking getOvulationTracking();

        /**
         * <code>.Title title = 18;</code>
         * @return The enum numeric value on the wire for title.
         */
        int getTitleValue();
        /**
         * <code>.Title title = 18;</code>
         * @return The title.
         */
        Title getTitle();

        /**
         * <code>string street = 19;</code>
         *
         * @return The street.
         */
        String getStreet();

        /**
         * <code>string street = 19;</code>
         *
         * @return The bytes for street.
         */
        com.google.protobuf.ByteString
        getStreetBytes();

        /**
         * <code>string house_number = 20;</code>
         *
         * @return The houseNumber.
         */
        String getHouseNumber();

        /**
         * <code>string house_number = 20;</code>
         *
         * @return The bytes for houseNumber.
         */
        com.google.protobuf.ByteString
        getHouseNumberBytes();

        /**
         * <code>string zip_code = 21;</code>
         *
         * @return The zipCode.
         */
        String getZipCode();

        /**
         * <code>string zip_code = 21;</code>
         *
         * @return The bytes for zipCode.
         */
        com.google.protobuf.ByteString
        getZipCodeBytes();

        /**
         * <code>string city = 22;</code>
         *
         * @return The city.
         */
        String getCity();

        /**
         * <code>string city = 22;</code>
         *
         * @return The bytes for city.
         */
        com.google.protobuf.ByteString
        getCityBytes();

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @return The mobileNumber.
         */
        String getMobileNumber();

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @return The bytes for mobileNumber.
         */
        com.google.protobuf.ByteString
        getMobileNumberBytes();

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @return The volunteerNumber.
         */
        String getVolunteerNumber();

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @return The bytes for volunteerNumber.
         */
        com.google.protobuf.ByteString
        getVolunteerNumberBytes();

        /**
         * <code>string study_number = 25;</code>
         *
         * @return The studyNumber.
         */
        String getStudyNumber();

        /**
         * <code>string study_number = 25;</code>
         *
         * @return The bytes for studyNumber.
         */
        com.google.protobuf.ByteString
        getStudyNumberBytes();

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @return The consentLang.
         */
        String getConsentLang();

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @return The bytes for consentLang.
         */
        com.google.protobuf.ByteString
        getConsentLangBytes();

        /**
         * <code>string additional_address = 27;</code>
         *
         * @return The additionalAddress.
         */
        String getAdditionalAddress();

        /**
         * <code>string additional_address = 27;</code>
         *
         * @return The bytes for additionalAddress.
         */
        com.google.protobuf.ByteString
        getAdditionalAddressBytes();

        /**
         * <code>int64 parent_user_id = 28;</code>
         *
         * @return The parentUserId.
         */
        long getParentUserId();

        /**
         * <code>int32 hair_color = 29;</code>
         *
         * @return The hairColor.
         */
        int getHairColor();

        /**
         * <code>int32 beard_style = 30;</code>
         *
         * @return The beardStyle.
         */
        int getBeardStyle();

        /**
         * <code>int32 beard_age = 31;</code>
         *
         * @return The beardAge.
         */
        int getBeardAge();

        /**
         * <code>int32 shave_frequency = 32;</code>
         *
         * @return The shaveFrequency.
         */
        int getShaveFrequency();
    }

    public static final class CloudRegisterMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    CloudRegisterMessage, CloudRegisterMessage.Builder> implements
            CloudRegisterMessageOrBuilder {
        private CloudRegisterMessage() {
            email_ = "";
            password_ = "";
            firstName_ = "";
            lastName_ = "";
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

        public static final int EMAIL_FIELD_NUMBER = 1;
        private java.lang.String email_;

        /**
         * <code>string email = 1;</code>
         *
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
            return email_;
        }

        /**
         * <code>string email = 1;</code>
         *
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(email_);
        }

        /**
         * <code>string email = 1;</code>
         *
         * @param value The email to set.
         */
        private void setEmail(
                java.lang.String value) {
            value.getClass();
            this.email_ = value;
        }

        /**
         * <code>string email = 1;</code>
         */
        private void clearEmail() {

            email_ = getDefaultInstance().getEmail();
        }

        /**
         * <code>string email = 1;</code>
         *
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.email_ = value.toStringUtf8();

        }

        public static final int PASSWORD_FIELD_NUMBER = 2;
        private java.lang.String password_;

        /**
         * <code>string password = 2;</code>
         *
         * @return The password.
         */
        @java.lang.Override
        public java.lang.String getPassword() {
            return password_;
        }

        /**
         * <code>string password = 2;</code>
         *
         * @return The bytes for password.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPasswordBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(password_);
        }

        /**
         * <code>string password = 2;</code>
         *
         * @param value The password to set.
         */
        private void setPassword(
                java.lang.String value) {
            value.getClass();
            this.password_ = value;
        }

        /**
         * <code>string password = 2;</code>
         */
        private void clearPassword() {

            password_ = getDefaultInstance().getPassword();
        }

        /**
         * <code>string password = 2;</code>
         *
         * @param value The bytes for password to set.
         */
        private void setPasswordBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.password_ = value.toStringUtf8();

        }

        public static final int FIRST_NAME_FIELD_NUMBER = 3;
        private java.lang.String firstName_;

        /**
         * <code>string first_name = 3;</code>
         *
         * @return The firstName.
         */
        @java.lang.Override
        public java.lang.String getFirstName() {
            return firstName_;
        }

        /**
         * <code>string first_name = 3;</code>
         *
         * @return The bytes for firstName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getFirstNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
        }

        /**
         * <code>string first_name = 3;</code>
         *
         * @param value The firstName to set.
         */
        private void setFirstName(
                java.lang.String value) {
            value.getClass();
            this.firstName_ = value;
        }

        /**
         * <code>string first_name = 3;</code>
         */
        private void clearFirstName() {

            firstName_ = getDefaultInstance().getFirstName();
        }

        /**
         * <code>string first_name = 3;</code>
         *
         * @param value The bytes for firstName to set.
         */
        private void setFirstNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.firstName_ = value.toStringUtf8();

        }

        public static final int LAST_NAME_FIELD_NUMBER = 4;
        private java.lang.String lastName_;

        /**
         * <code>string last_name = 4;</code>
         *
         * @return The lastName.
         */
        @java.lang.Override
        public java.lang.String getLastName() {
            return lastName_;
        }

        /**
         * <code>string last_name = 4;</code>
         *
         * @return The bytes for lastName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLastNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
        }

        /**
         * <code>string last_name = 4;</code>
         *
         * @param value The lastName to set.
         */
        private void setLastName(
                java.lang.String value) {
            value.getClass();
            this.lastName_ = value;
        }

        /**
         * <code>string last_name = 4;</code>
         */
        private void clearLastName() {

            lastName_ = getDefaultInstance().getLastName();
        }

        /**
         * <code>string last_name = 4;</code>
         *
         * @param value The bytes for lastName to set.
         */
        private void setLastNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.lastName_ = value.toStringUtf8();

        }

        public static final int SOURCE_FIELD_NUMBER = 5;
        private int source_;

        /**
         * <code>.Source source = 5;</code>
         * @return The enum numeric value on the wire for source.
         */
        @Override
        public int getSourceValue() {
            return source_;
        }

        /**
         * <code>.Source source = 5;</code>
         * @return The source.
         */
        @Override
        public Source getSource() {
            Source result = Source.forNumber(source_);
            return result == null ? Source.UNRECOGNIZED : result;
        }
        /**
         * <code>.Source source = 5;</code>
         * @param value The enum numeric value on the wire for source to set.
         */
        private void setSourceValue(int value) {
            source_ = value;
        }
        /**
         * <code>.Source source = 5;</code>
         * @param value The source to set.
         */
        private void setSource(Source value) {
            source_ = value.getNumber();

        }
        /**
         * <code>.Source source = 5;</code>
         */
        private void clearSource() {
            source_ = 0;
        }

        public static final int GENDER_FIELD_NUMBER = 6;
        private int gender_;

        /**
         * <code>.Gender gender = 6;</code>
         * @return The enum numeric value on the wire for gender.
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }

        /**
         * <code>.Gender gender = 6;</code>
         * @return The gender.
         */
        @Override
        public Gender getGender() {
            Gender result = Gender.forNumber(gender_);
            return result == null ? Gender.UNRECOGNIZED : result;
        }
        /**
         * <code>.Gender gender = 6;</code>
         * @param value The enum numeric value on the wire for gender to set.
         */
        private void setGenderValue(int value) {
            gender_ = value;
        }
        /**
         * <code>.Gender gender = 6;</code>
         * @param value The gender to set.
         */
        private void setGender(Gender value) {
            gender_ = value.getNumber();

        }
        /**
         * <code>.Gender gender = 6;</code>
         */
        private void clearGender() {
            gender_ = 0;
        }

        public static final int BIRTHDAY_FIELD_NUMBER = 7;
        private java.lang.String birthday_;

        /**
         * <code>string birthday = 7;</code>
         *
         * @return The birthday.
         */
        @java.lang.Override
        public java.lang.String getBirthday() {
            return birthday_;
        }

        /**
         * <code>string birthday = 7;</code>
         *
         * @return The bytes for birthday.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBirthdayBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(birthday_);
        }

        /**
         * <code>string birthday = 7;</code>
         *
         * @param value The birthday to set.
         */
        private void setBirthday(
                java.lang.String value) {
            value.getClass();
            this.birthday_ = value;
        }

        /**
         * <code>string birthday = 7;</code>
         */
        private void clearBirthday() {

            birthday_ = getDefaultInstance().getBirthday();
        }

        /**
         * <code>string birthday = 7;</code>
         *
         * @param value The bytes for birthday to set.
         */
        private void setBirthdayBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.birthday_ = value.toStringUtf8();

        }

        public static final int HEIGHT_INCHES_FIELD_NUMBER = 8;
        private int heightInches_;

        /**
         * <code>int32 height_inches = 8;</code>
         *
         * @return The heightInches.
         */
        @java.lang.Override
        public int getHeightInches() {
            return heightInches_;
        }

        /**
         * <code>int32 height_inches = 8;</code>
         *
         * @param value The heightInches to set.
         */
        private void setHeightInches(int value) {

            heightInches_ = value;
        }

        /**
         * <code>int32 height_inches = 8;</code>
         */
        private void clearHeightInches() {

            heightInches_ = 0;
        }

        public static final int HEIGHT_CENTIMETERS_FIELD_NUMBER = 9;
        private int heightCentimeters_;

        /**
         * <code>int32 height_centimeters = 9;</code>
         *
         * @return The heightCentimeters.
         */
        @java.lang.Override
        public int getHeightCentimeters() {
            return heightCentimeters_;
        }

        /**
         * <code>int32 height_centimeters = 9;</code>
         *
         * @param value The heightCentimeters to set.
         */
        private void setHeightCentimeters(int value) {

            heightCentimeters_ = value;
        }

        /**
         * <code>int32 height_centimeters = 9;</code>
         */
        private void clearHeightCentimeters() {

            heightCentimeters_ = 0;
        }

        public static final int WEIGHT_KILOGRAMS_FIELD_NUMBER = 10;
        private int weightKilograms_;

        /**
         * <code>int32 weight_kilograms = 10;</code>
         *
         * @return The weightKilograms.
         */
        @java.lang.Override
        public int getWeightKilograms() {
            return weightKilograms_;
        }

        /**
         * <code>int32 weight_kilograms = 10;</code>
         *
         * @param value The weightKilograms to set.
         */
        private void setWeightKilograms(int value) {

            weightKilograms_ = value;
        }

        /**
         * <code>int32 weight_kilograms = 10;</code>
         */
        private void clearWeightKilograms() {

            weightKilograms_ = 0;
        }

        public static final int WEIGHT_POUNDS_FIELD_NUMBER = 11;
        private int weightPounds_;

        /**
         * <code>int32 weight_pounds = 11;</code>
         *
         * @return The weightPounds.
         */
        @java.lang.Override
        public int getWeightPounds() {
            return weightPounds_;
        }

        /**
         * <code>int32 weight_pounds = 11;</code>
         *
         * @param value The weightPounds to set.
         */
        private void setWeightPounds(int value) {

            weightPounds_ = value;
        }

        /**
         * <code>int32 weight_pounds = 11;</code>
         */
        private void clearWeightPounds() {

            weightPounds_ = 0;
        }

        public static final int SMARTPHONE_PUSH_ID_FIELD_NUMBER = 12;
        private java.lang.String smartphonePushId_;

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @return The smartphonePushId.
         */
        @java.lang.Override
        public java.lang.String getSmartphonePushId() {
            return smartphonePushId_;
        }

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @return The bytes for smartphonePushId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSmartphonePushIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(smartphonePushId_);
        }

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @param value The smartphonePushId to set.
         */
        private void setSmartphonePushId(
                java.lang.String value) {
            value.getClass();
            this.smartphonePushId_ = value;
        }

        /**
         * <code>string smartphone_push_id = 12;</code>
         */
        private void clearSmartphonePushId() {

            smartphonePushId_ = getDefaultInstance().getSmartphonePushId();
        }

        /**
         * <code>string smartphone_push_id = 12;</code>
         *
         * @param value The bytes for smartphonePushId to set.
         */
        private void setSmartphonePushIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.smartphonePushId_ = value.toStringUtf8();

        }

        public static final int CLAIRE_DEVICE_ID_FIELD_NUMBER = 13;
        private java.lang.String claireDeviceId_;

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @return The claireDeviceId.
         */
        @java.lang.Override
        public java.lang.String getClaireDeviceId() {
            return claireDeviceId_;
        }

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @return The bytes for claireDeviceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getClaireDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(claireDeviceId_);
        }

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @param value The claireDeviceId to set.
         */
        private void setClaireDeviceId(
                java.lang.String value) {
            value.getClass();
            this.claireDeviceId_ = value;
        }

        /**
         * <code>string claire_device_id = 13;</code>
         */
        private void clearClaireDeviceId() {

            claireDeviceId_ = getDefaultInstance().getClaireDeviceId();
        }

        /**
         * <code>string claire_device_id = 13;</code>
         *
         * @param value The bytes for claireDeviceId to set.
         */
        private void setClaireDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.claireDeviceId_ = value.toStringUtf8();

        }

        public static final int COUNTRY_FIELD_NUMBER = 14;
        private int country_;

        /**
         * <code>.Country country = 14;</code>
         * @return The enum numeric value on the wire for country.
         */
        @Override
        public int getCountryValue() {
            return country_;
        }

        /**
         * <code>.Country country = 14;</code>
         * @return The country.
         */
        @Override
        public Country getCountry() {
            Country result = Country.forNumber(country_);
            return result == null ? Country.UNRECOGNIZED : result;
        }
        /**
         * <code>.Country country = 14;</code>
         * @param value The enum numeric value on the wire for country to set.
         */
        private void setCountryValue(int value) {
            country_ = value;
        }
        /**
         * <code>.Country country = 14;</code>
         * @param value The country to set.
         */
        private void setCountry(Country value) {
            country_ = value.getNumber();

        }
        /**
         * <code>.Country country = 14;</code>
         */
        private void clearCountry() {
            country_ = 0;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 15;
        private int language_;

        /**
         * <code>.Language language = 15;</code>
         * @return The enum numeric value on the wire for language.
         */
        @Override
        public int getLanguageValue() {
            return language_;
        }

        /**
         * <code>.Language language = 15;</code>
         * @return The language.
         */
        @Override
        public Language getLanguage() {
            Language result = Language.forNumber(language_);
            return result == null ? Language.UNRECOGNIZED : result;
        }
        /**
         * <code>.Language language = 15;</code>
         * @param value The enum numeric value on the wire for language to set.
         */
        private void setLanguageValue(int value) {
            language_ = value;
        }
        /**
         * <code>.Language language = 15;</code>
         * @param value The language to set.
         */
        private void setLanguage(Language value) {
            language_ = value.getNumber();

        }
        /**
         * <code>.Language language = 15;</code>
         */
        private void clearLanguage() {
            language_ = 0;
        }

        public static final int AVATAR_FIELD_NUMBER = 16;
        private java.lang.String avatar_;

        /**
         * <code>string avatar = 16;</code>
         *
         * @return The avatar.
         */
        @java.lang.Override
        public java.lang.String getAvatar() {
            return avatar_;
        }

        /**
         * <code>string avatar = 16;</code>
         *
         * @return The bytes for avatar.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
        }

        /**
         * <code>string avatar = 16;</code>
         *
         * @param value The avatar to set.
         */
        private void setAvatar(
                java.lang.String value) {
            value.getClass();
            this.avatar_ = value;
        }

        /**
         * <code>string avatar = 16;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }

        /**
         * <code>string avatar = 16;</code>
         *
         * @param value The bytes for avatar to set.
         */
        private void setAvatarBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.avatar_ = value.toStringUtf8();

        }

        public static final int OVULATIONTRACKING_FIELD_NUMBER = 17;
        private OvulationTracking ovulationTracking_;

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         */
        @java.lang.Override
        public boolean hasOvulationTracking() {
            return ovulationTracking_ != null;
        }

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         * @return The ovulationTracking.
         */
        @java.lang.Override
        public OvulationTracking getOvulationTracking() {
            return ovulationTracking_ == null ? OvulationTracking.getDefaultInstance() : ovulationTracking_;
        }

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         */
        private void setOvulationTracking(OvulationTracking value) {
            value.getClass();
            ovulationTracking_ = value;

        }

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeOvulationTracking(OvulationTracking value) {
            value.getClass();
            if (ovulationTracking_ != null &&
                    ovulationTracking_ != OvulationTracking.getDefaultInstance()) {
                ovulationTracking_ =
                        OvulationTracking.newBuilder(ovulationTracking_).mergeFrom(value).buildPartial();
            } else {
                ovulationTracking_ = value;
            }
        }

        /**
         * <code>.OvulationTracking ovulationTracking = 17;</code>
         */
        private void clearOvulationTracking() {
            ovulationTracking_ = null;
        }

        public static final int TITLE_FIELD_NUMBER = 18;
        private int title_;

        /**
         * <code>.Title title = 18;</code>
         * @return The enum numeric value on the wire for title.
         */
        @Override
        public int getTitleValue() {
            return title_;
        }

        /**
         * <code>.Title title = 18;</code>
         * @return The title.
         */
        @Override
        public Title getTitle() {
            Title result = Title.forNumber(title_);
            return result == null ? Title.UNRECOGNIZED : result;
        }
        /**
         * <code>.Title title = 18;</code>
         * @param value The enum numeric value on the wire for title to set.
         */
        private void setTitleValue(int value) {
            title_ = value;
        }
        /**
         * <code>.Title title = 18;</code>
         * @param value The title to set.
         */
        private void setTitle(Title value) {
            title_ = value.getNumber();

        }
        /**
         * <code>.Title title = 18;</code>
         */
        private void clearTitle() {
            title_ = 0;
        }

        public static final int STREET_FIELD_NUMBER = 19;
        private java.lang.String street_;

        /**
         * <code>string street = 19;</code>
         *
         * @return The street.
         */
        @java.lang.Override
        public java.lang.String getStreet() {
            return street_;
        }

        /**
         * <code>string street = 19;</code>
         *
         * @return The bytes for street.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getStreetBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(street_);
        }

        /**
         * <code>string street = 19;</code>
         *
         * @param value The street to set.
         */
        private void setStreet(
                java.lang.String value) {
            value.getClass();
            this.street_ = value;
        }

        /**
         * <code>string street = 19;</code>
         */
        private void clearStreet() {

            street_ = getDefaultInstance().getStreet();
        }

        /**
         * <code>string street = 19;</code>
         *
         * @param value The bytes for street to set.
         */
        private void setStreetBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.street_ = value.toStringUtf8();

        }

        public static final int HOUSE_NUMBER_FIELD_NUMBER = 20;
        private java.lang.String houseNumber_;

        /**
         * <code>string house_number = 20;</code>
         *
         * @return The houseNumber.
         */
        @java.lang.Override
        public java.lang.String getHouseNumber() {
            return houseNumber_;
        }

        /**
         * <code>string house_number = 20;</code>
         *
         * @return The bytes for houseNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getHouseNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(houseNumber_);
        }

        /**
         * <code>string house_number = 20;</code>
         *
         * @param value The houseNumber to set.
         */
        private void setHouseNumber(
                java.lang.String value) {
            value.getClass();
            this.houseNumber_ = value;
        }

        /**
         * <code>string house_number = 20;</code>
         */
        private void clearHouseNumber() {

            houseNumber_ = getDefaultInstance().getHouseNumber();
        }

        /**
         * <code>string house_number = 20;</code>
         *
         * @param value The bytes for houseNumber to set.
         */
        private void setHouseNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.houseNumber_ = value.toStringUtf8();

        }

        public static final int ZIP_CODE_FIELD_NUMBER = 21;
        private java.lang.String zipCode_;

        /**
         * <code>string zip_code = 21;</code>
         *
         * @return The zipCode.
         */
        @java.lang.Override
        public java.lang.String getZipCode() {
            return zipCode_;
        }

        /**
         * <code>string zip_code = 21;</code>
         *
         * @return The bytes for zipCode.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getZipCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(zipCode_);
        }

        /**
         * <code>string zip_code = 21;</code>
         *
         * @param value The zipCode to set.
         */
        private void setZipCode(
                java.lang.String value) {
            value.getClass();
            this.zipCode_ = value;
        }

        /**
         * <code>string zip_code = 21;</code>
         */
        private void clearZipCode() {

            zipCode_ = getDefaultInstance().getZipCode();
        }

        /**
         * <code>string zip_code = 21;</code>
         *
         * @param value The bytes for zipCode to set.
         */
        private void setZipCodeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.zipCode_ = value.toStringUtf8();

        }

        public static final int CITY_FIELD_NUMBER = 22;
        private java.lang.String city_;

        /**
         * <code>string city = 22;</code>
         *
         * @return The city.
         */
        @java.lang.Override
        public java.lang.String getCity() {
            return city_;
        }

        /**
         * <code>string city = 22;</code>
         *
         * @return The bytes for city.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCityBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(city_);
        }

        /**
         * <code>string city = 22;</code>
         *
         * @param value The city to set.
         */
        private void setCity(
                java.lang.String value) {
            value.getClass();
            this.city_ = value;
        }

        /**
         * <code>string city = 22;</code>
         */
        private void clearCity() {

            city_ = getDefaultInstance().getCity();
        }

        /**
         * <code>string city = 22;</code>
         *
         * @param value The bytes for city to set.
         */
        private void setCityBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.city_ = value.toStringUtf8();

        }

        public static final int MOBILE_NUMBER_FIELD_NUMBER = 23;
        private java.lang.String mobileNumber_;

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @return The mobileNumber.
         */
        @java.lang.Override
        public java.lang.String getMobileNumber() {
            return mobileNumber_;
        }

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @return The bytes for mobileNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMobileNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(mobileNumber_);
        }

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @param value The mobileNumber to set.
         */
        private void setMobileNumber(
                java.lang.String value) {
            value.getClass();
            this.mobileNumber_ = value;
        }

        /**
         * <code>string mobile_number = 23;</code>
         */
        private void clearMobileNumber() {

            mobileNumber_ = getDefaultInstance().getMobileNumber();
        }

        /**
         * <code>string mobile_number = 23;</code>
         *
         * @param value The bytes for mobileNumber to set.
         */
        private void setMobileNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.mobileNumber_ = value.toStringUtf8();

        }

        public static final int VOLUNTEER_NUMBER_FIELD_NUMBER = 24;
        private java.lang.String volunteerNumber_;

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @return The volunteerNumber.
         */
        @java.lang.Override
        public java.lang.String getVolunteerNumber() {
            return volunteerNumber_;
        }

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @return The bytes for volunteerNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getVolunteerNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(volunteerNumber_);
        }

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @param value The volunteerNumber to set.
         */
        private void setVolunteerNumber(
                java.lang.String value) {
            value.getClass();
            this.volunteerNumber_ = value;
        }

        /**
         * <code>string volunteer_number = 24;</code>
         */
        private void clearVolunteerNumber() {

            volunteerNumber_ = getDefaultInstance().getVolunteerNumber();
        }

        /**
         * <code>string volunteer_number = 24;</code>
         *
         * @param value The bytes for volunteerNumber to set.
         */
        private void setVolunteerNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.volunteerNumber_ = value.toStringUtf8();

        }

        public static final int STUDY_NUMBER_FIELD_NUMBER = 25;
        private java.lang.String studyNumber_;

        /**
         * <code>string study_number = 25;</code>
         *
         * @return The studyNumber.
         */
        @java.lang.Override
        public java.lang.String getStudyNumber() {
            return studyNumber_;
        }

        /**
         * <code>string study_number = 25;</code>
         *
         * @return The bytes for studyNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getStudyNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(studyNumber_);
        }

        /**
         * <code>string study_number = 25;</code>
         *
         * @param value The studyNumber to set.
         */
        private void setStudyNumber(
                java.lang.String value) {
            value.getClass();
            this.studyNumber_ = value;
        }

        /**
         * <code>string study_number = 25;</code>
         */
        private void clearStudyNumber() {

            studyNumber_ = getDefaultInstance().getStudyNumber();
        }

        /**
         * <code>string study_number = 25;</code>
         *
         * @param value The bytes for studyNumber to set.
         */
        private void setStudyNumberBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.studyNumber_ = value.toStringUtf8();

        }

        public static final int CONSENT_LANG_FIELD_NUMBER = 26;
        private java.lang.String consentLang_;

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @return The consentLang.
         */
        @java.lang.Override
        public java.lang.String getConsentLang() {
            return consentLang_;
        }

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @return The bytes for consentLang.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getConsentLangBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(consentLang_);
        }

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @param value The consentLang to set.
         */
        private void setConsentLang(
                java.lang.String value) {
            value.getClass();
            this.consentLang_ = value;
        }

        /**
         * <code>string consent_lang = 26;</code>
         */
        private void clearConsentLang() {

            consentLang_ = getDefaultInstance().getConsentLang();
        }

        /**
         * <code>string consent_lang = 26;</code>
         *
         * @param value The bytes for consentLang to set.
         */
        private void setConsentLangBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.consentLang_ = value.toStringUtf8();

        }

        public static final int ADDITIONAL_ADDRESS_FIELD_NUMBER = 27;
        private java.lang.String additionalAddress_;

        /**
         * <code>string additional_address = 27;</code>
         *
         * @return The additionalAddress.
         */
        @java.lang.Override
        public java.lang.String getAdditionalAddress() {
            return additionalAddress_;
        }

        /**
         * <code>string additional_address = 27;</code>
         *
         * @return The bytes for additionalAddress.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAdditionalAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(additionalAddress_);
        }

        /**
         * <code>string additional_address = 27;</code>
         *
         * @param value The additionalAddress to set.
         */
        private void setAdditionalAddress(
                java.lang.String value) {
            value.getClass();
            this.additionalAddress_ = value;
        }

        /**
         * <code>string additional_address = 27;</code>
         */
        private void clearAdditionalAddress() {

            additionalAddress_ = getDefaultInstance().getAdditionalAddress();
        }

        /**
         * <code>string additional_address = 27;</code>
         *
         * @param value The bytes for additionalAddress to set.
         */
        private void setAdditionalAddressBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.additionalAddress_ = value.toStringUtf8();

        }

        public static final int PARENT_USER_ID_FIELD_NUMBER = 28;
        private long parentUserId_;

        /**
         * <code>int64 parent_user_id = 28;</code>
         *
         * @return The parentUserId.
         */
        @java.lang.Override
        public long getParentUserId() {
            return parentUserId_;
        }

        /**
         * <code>int64 parent_user_id = 28;</code>
         *
         * @param value The parentUserId to set.
         */
        private void setParentUserId(long value) {

            parentUserId_ = value;
        }

        /**
         * <code>int64 parent_user_id = 28;</code>
         */
        private void clearParentUserId() {

            parentUserId_ = 0L;
        }

        public static final int HAIR_COLOR_FIELD_NUMBER = 29;
        private int hairColor_;

        /**
         * <code>int32 hair_color = 29;</code>
         *
         * @return The hairColor.
         */
        @java.lang.Override
        public int getHairColor() {
            return hairColor_;
        }

        /**
         * <code>int32 hair_color = 29;</code>
         *
         * @param value The hairColor to set.
         */
        private void setHairColor(int value) {

            hairColor_ = value;
        }

        /**
         * <code>int32 hair_color = 29;</code>
         */
        private void clearHairColor() {

            hairColor_ = 0;
        }

        public static final int BEARD_STYLE_FIELD_NUMBER = 30;
        private int beardStyle_;

        /**
         * <code>int32 beard_style = 30;</code>
         *
         * @return The beardStyle.
         */
        @java.lang.Override
        public int getBeardStyle() {
            return beardStyle_;
        }

        /**
         * <code>int32 beard_style = 30;</code>
         *
         * @param value The beardStyle to set.
         */
        private void setBeardStyle(int value) {

            beardStyle_ = value;
        }

        /**
         * <code>int32 beard_style = 30;</code>
         */
        private void clearBeardStyle() {

            beardStyle_ = 0;
        }

        public static final int BEARD_AGE_FIELD_NUMBER = 31;
        private int beardAge_;

        /**
         * <code>int32 beard_age = 31;</code>
         *
         * @return The beardAge.
         */
        @java.lang.Override
        public int getBeardAge() {
            return beardAge_;
        }

        /**
         * <code>int32 beard_age = 31;</code>
         *
         * @param value The beardAge to set.
         */
        private void setBeardAge(int value) {

            beardAge_ = value;
        }

        /**
         * <code>int32 beard_age = 31;</code>
         */
        private void clearBeardAge() {

            beardAge_ = 0;
        }

        public static final int SHAVE_FREQUENCY_FIELD_NUMBER = 32;
        private int shaveFrequency_;

        /**
         * <code>int32 shave_frequency = 32;</code>
         *
         * @return The shaveFrequency.
         */
        @java.lang.Override
        public int getShaveFrequency() {
            return shaveFrequency_;
        }

        /**
         * <code>int32 shave_frequency = 32;</code>
         *
         * @param value The shaveFrequency to set.
         */
        private void setShaveFrequency(int value) {

            shaveFrequency_ = value;
        }

        /**
         * <code>int32 shave_frequency = 32;</code>
         */
        private void clearShaveFrequency() {

            shaveFrequency_ = 0;
        }

        public static CloudRegisterMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CloudRegisterMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CloudRegisterMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CloudRegisterMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CloudRegisterMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CloudRegisterMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CloudRegisterMessage parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static CloudRegisterMessage parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CloudRegisterMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CloudRegisterMessage parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CloudRegisterMessage parseFrom(CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static CloudRegisterMessage parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CloudRegisterMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CloudRegisterMessage, Builder> implements
                CloudRegisterMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string email = 1;</code>
             *
             * @return The email.
             */
            @Override
            public java.lang.String getEmail() {
                return instance.getEmail();
            }

            /**
             * <code>string email = 1;</code>
             *
             * @return The bytes for email.
             */
            @Override
            public com.google.protobuf.ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }

            /**
             * <code>string email = 1;</code>
             *
             * @param value The email to set.
             *
             */
            public Builder setEmail(
                    java.lang.String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }

            /**
             * <code>string email = 1;</code>
             *
             */
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }

            /**
             * <code>string email = 1;</code>
             *
             * @param value The bytes for email to set.
             *
             */
            public Builder setEmailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * <code>string password = 2;</code>
             *
             * @return The password.
             */
            @Override
            public java.lang.String getPassword() {
                return instance.getPassword();
            }

            /**
             * <code>string password = 2;</code>
             *
             * @return The bytes for password.
             */
            @Override
            public com.google.protobuf.ByteString
            getPasswordBytes() {
                return instance.getPasswordBytes();
            }

            /**
             * <code>string password = 2;</code>
             *
             * @param value The password to set.
             *
             */
            public Builder setPassword(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }

            /**
             * <code>string password = 2;</code>
             *
             */
            public Builder clearPassword() {
                copyOnWrite();
                instance.clearPassword();
                return this;
            }

            /**
             * <code>string password = 2;</code>
             *
             * @param value The bytes for password to set.
             *
             */
            public Builder setPasswordBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPasswordBytes(value);
                return this;
            }

            /**
             * <code>string first_name = 3;</code>
             *
             * @return The firstName.
             */
            @Override
            public java.lang.String getFirstName() {
                return instance.getFirstName();
            }

            /**
             * <code>string first_name = 3;</code>
             *
             * @return The bytes for firstName.
             */
            @Override
            public com.google.protobuf.ByteString
            getFirstNameBytes() {
                return instance.getFirstNameBytes();
            }

            /**
             * <code>string first_name = 3;</code>
             *
             * @param value The firstName to set.
             *
             */
            public Builder setFirstName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setFirstName(value);
                return this;
            }

            /**
             * <code>string first_name = 3;</code>
             *
             */
            public Builder clearFirstName() {
                copyOnWrite();
                instance.clearFirstName();
                return this;
            }

            /**
             * <code>string first_name = 3;</code>
             *
             * @param value The bytes for firstName to set.
             *
             */
            public Builder setFirstNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFirstNameBytes(value);
                return this;
            }

            /**
             * <code>string last_name = 4;</code>
             *
             * @return The lastName.
             */
            @Override
            public java.lang.String getLastName() {
                return instance.getLastName();
            }

            /**
             * <code>string last_name = 4;</code>
             *
             * @return The bytes for lastName.
             */
            @Override
            public com.google.protobuf.ByteString
            getLastNameBytes() {
                return instance.getLastNameBytes();
            }

            /**
             * <code>string last_name = 4;</code>
             *
             * @param value The lastName to set.
             *
             */
            public Builder setLastName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setLastName(value);
                return this;
            }

            /**
             * <code>string last_name = 4;</code>
             *
             */
            public Builder clearLastName() {
                copyOnWrite();
                instance.clearLastName();
                return this;
            }

            /**
             * <code>string last_name = 4;</code>
             *
             * @param value The bytes for lastName to set.
             *
             */
            public Builder setLastNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLastNameBytes(value);
                return this;
            }

            /**
             * <code>.Source source = 5;</code>
             * @return The enum numeric value on the wire for source.
             */
            @Override
            public int getSourceValue() {
                return instance.getSourceValue();
            }
            /**
             * <code>.Source source = 5;</code>
             * @param value The enum numeric value on the wire for source to set.
             */
            public Builder setSourceValue(int value) {
                copyOnWrite();
                instance.setSourceValue(value);
                return this;
            }
            /**
             * <code>.Source source = 5;</code>
             * @return The source.
             */
            @Override
            public Source getSource() {
                return instance.getSource();
            }
            /**
             * <code>.Source source = 5;</code>
             * @param value The source to set.
             * @return This builder for chaining.
             */
            public Builder setSource(Source value) {
                copyOnWrite();
                instance.setSource(value);
                return this;
            }
            /**
             * <code>.Source source = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearSource() {
                copyOnWrite();
                instance.clearSource();
                return this;
            }

            /**
             * <code>.Gender gender = 6;</code>
             * @return The enum numeric value on the wire for gender.
             */
            @Override
            public int getGenderValue() {
                return instance.getGenderValue();
            }
            /**
             * <code>.Gender gender = 6;</code>
             * @param value The enum numeric value on the wire for gender to set.
             */
            public Builder setGenderValue(int value) {
                copyOnWrite();
                instance.setGenderValue(value);
                return this;
            }
            /**
             * <code>.Gender gender = 6;</code>
             * @return The gender.
             */
            @Override
            public Gender getGender() {
                return instance.getGender();
            }
            /**
             * <code>.Gender gender = 6;</code>
             * @param value The gender to set.
             * @return This builder for chaining.
             */
            public Builder setGender(Gender value) {
                copyOnWrite();
                instance.setGender(value);
                return this;
            }
            /**
             * <code>.Gender gender = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }

            /**
             * <code>string birthday = 7;</code>
             *
             * @return The birthday.
             */
            @Override
            public java.lang.String getBirthday() {
                return instance.getBirthday();
            }

            /**
             * <code>string birthday = 7;</code>
             *
             * @return The bytes for birthday.
             */
            @Override
            public com.google.protobuf.ByteString
            getBirthdayBytes() {
                return instance.getBirthdayBytes();
            }

            /**
             * <code>string birthday = 7;</code>
             *
             * @param value The birthday to set.
             *
             */
            public Builder setBirthday(
                    java.lang.String value) {
                copyOnWrite();
                instance.setBirthday(value);
                return this;
            }

            /**
             * <code>string birthday = 7;</code>
             *
             */
            public Builder clearBirthday() {
                copyOnWrite();
                instance.clearBirthday();
                return this;
            }

            /**
             * <code>string birthday = 7;</code>
             *
             * @param value The bytes for birthday to set.
             *
             */
            public Builder setBirthdayBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBirthdayBytes(value);
                return this;
            }

            /**
             * <code>int32 height_inches = 8;</code>
             *
             * @return The heightInches.
             */
            @Override
            public int getHeightInches() {
                return instance.getHeightInches();
            }

            /**
             * <code>int32 height_inches = 8;</code>
             *
             * @param value The heightInches to set.
             *
             */
            public Builder setHeightInches(int value) {
                copyOnWrite();
                instance.setHeightInches(value);
                return this;
            }

            /**
             * <code>int32 height_inches = 8;</code>
             *
             */
            public Builder clearHeightInches() {
                copyOnWrite();
                instance.clearHeightInches();
                return this;
            }

            /**
             * <code>int32 height_centimeters = 9;</code>
             *
             * @return The heightCentimeters.
             */
            @Override
            public int getHeightCentimeters() {
                return instance.getHeightCentimeters();
            }

            /**
             * <code>int32 height_centimeters = 9;</code>
             *
             * @param value The heightCentimeters to set.
             *
             */
            public Builder setHeightCentimeters(int value) {
                copyOnWrite();
                instance.setHeightCentimeters(value);
                return this;
            }

            /**
             * <code>int32 height_centimeters = 9;</code>
             *
             */
            public Builder clearHeightCentimeters() {
                copyOnWrite();
                instance.clearHeightCentimeters();
                return this;
            }

            /**
             * <code>int32 weight_kilograms = 10;</code>
             *
             * @return The weightKilograms.
             */
            @Override
            public int getWeightKilograms() {
                return instance.getWeightKilograms();
            }

            /**
             * <code>int32 weight_kilograms = 10;</code>
             *
             * @param value The weightKilograms to set.
             *
             */
            public Builder setWeightKilograms(int value) {
                copyOnWrite();
                instance.setWeightKilograms(value);
                return this;
            }

            /**
             * <code>int32 weight_kilograms = 10;</code>
             *
             */
            public Builder clearWeightKilograms() {
                copyOnWrite();
                instance.clearWeightKilograms();
                return this;
            }

            /**
             * <code>int32 weight_pounds = 11;</code>
             *
             * @return The weightPounds.
             */
            @Override
            public int getWeightPounds() {
                return instance.getWeightPounds();
            }

            /**
             * <code>int32 weight_pounds = 11;</code>
             *
             * @param value The weightPounds to set.
             *
             */
            public Builder setWeightPounds(int value) {
                copyOnWrite();
                instance.setWeightPounds(value);
                return this;
            }

            /**
             * <code>int32 weight_pounds = 11;</code>
             *
             */
            public Builder clearWeightPounds() {
                copyOnWrite();
                instance.clearWeightPounds();
                return this;
            }

            /**
             * <code>string smartphone_push_id = 12;</code>
             *
             * @return The smartphonePushId.
             */
            @Override
            public java.lang.String getSmartphonePushId() {
                return instance.getSmartphonePushId();
            }

            /**
             * <code>string smartphone_push_id = 12;</code>
             *
             * @return The bytes for smartphonePushId.
             */
            @Override
            public com.google.protobuf.ByteString
            getSmartphonePushIdBytes() {
                return instance.getSmartphonePushIdBytes();
            }

            /**
             * <code>string smartphone_push_id = 12;</code>
             *
             * @param value The smartphonePushId to set.
             *
             */
            public Builder setSmartphonePushId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setSmartphonePushId(value);
                return this;
            }

            /**
             * <code>string smartphone_push_id = 12;</code>
             *
             */
            public Builder clearSmartphonePushId() {
                copyOnWrite();
                instance.clearSmartphonePushId();
                return this;
            }

            /**
             * <code>string smartphone_push_id = 12;</code>
             *
             * @param value The bytes for smartphonePushId to set.
             *
             */
            public Builder setSmartphonePushIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSmartphonePushIdBytes(value);
                return this;
            }

            /**
             * <code>string claire_device_id = 13;</code>
             *
             * @return The claireDeviceId.
             */
            @Override
            public java.lang.String getClaireDeviceId() {
                return instance.getClaireDeviceId();
            }

            /**
             * <code>string claire_device_id = 13;</code>
             *
             * @return The bytes for claireDeviceId.
             */
            @Override
            public com.google.protobuf.ByteString
            getClaireDeviceIdBytes() {
                return instance.getClaireDeviceIdBytes();
            }

            /**
             * <code>string claire_device_id = 13;</code>
             *
             * @param value The claireDeviceId to set.
             *
             */
            public Builder setClaireDeviceId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setClaireDeviceId(value);
                return this;
            }

            /**
             * <code>string claire_device_id = 13;</code>
             *
             */
            public Builder clearClaireDeviceId() {
                copyOnWrite();
                instance.clearClaireDeviceId();
                return this;
            }

            /**
             * <code>string claire_device_id = 13;</code>
             *
             * @param value The bytes for claireDeviceId to set.
             *
             */
            public Builder setClaireDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClaireDeviceIdBytes(value);
                return this;
            }

            /**
             * <code>.Country country = 14;</code>
             * @return The enum numeric value on the wire for country.
             */
            @Override
            public int getCountryValue() {
                return instance.getCountryValue();
            }
            /**
             * <code>.Country country = 14;</code>
             * @param value The enum numeric value on the wire for country to set.
             */
            public Builder setCountryValue(int value) {
                copyOnWrite();
                instance.setCountryValue(value);
                return this;
            }
            /**
             * <code>.Country country = 14;</code>
             * @return The country.
             */
            @Override
            public Country getCountry() {
                return instance.getCountry();
            }
            /**
             * <code>.Country country = 14;</code>
             * @param value The country to set.
             * @return This builder for chaining.
             */
            public Builder setCountry(Country value) {
                copyOnWrite();
                instance.setCountry(value);
                return this;
            }
            /**
             * <code>.Country country = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearCountry() {
                copyOnWrite();
                instance.clearCountry();
                return this;
            }

            /**
             * <code>.Language language = 15;</code>
             * @return The enum numeric value on the wire for language.
             */
            @Override
            public int getLanguageValue() {
                return instance.getLanguageValue();
            }
            /**
             * <code>.Language language = 15;</code>
             * @param value The enum numeric value on the wire for language to set.
             */
            public Builder setLanguageValue(int value) {
                copyOnWrite();
                instance.setLanguageValue(value);
                return this;
            }
            /**
             * <code>.Language language = 15;</code>
             * @return The language.
             */
            @Override
            public Language getLanguage() {
                return instance.getLanguage();
            }
            /**
             * <code>.Language language = 15;</code>
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(Language value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <code>.Language language = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            /**
             * <code>string avatar = 16;</code>
             *
             * @return The avatar.
             */
            @Override
            public java.lang.String getAvatar() {
                return instance.getAvatar();
            }

            /**
             * <code>string avatar = 16;</code>
             *
             * @return The bytes for avatar.
             */
            @Override
            public com.google.protobuf.ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }

            /**
             * <code>string avatar = 16;</code>
             *
             * @param value The avatar to set.
             *
             */
            public Builder setAvatar(
                    java.lang.String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }

            /**
             * <code>string avatar = 16;</code>
             *
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }

            /**
             * <code>string avatar = 16;</code>
             *
             * @param value The bytes for avatar to set.
             *
             */
            public Builder setAvatarBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             */
            @Override
            public boolean hasOvulationTracking() {
                return instance.hasOvulationTracking();
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             * @return The ovulationTracking.
             */
            @Override
            public OvulationTracking getOvulationTracking() {
                return instance.getOvulationTracking();
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             */
            public Builder setOvulationTracking(OvulationTracking value) {
                copyOnWrite();
                instance.setOvulationTracking(value);
                return this;
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             */
            public Builder setOvulationTracking(
                    OvulationTracking.Builder builderForValue) {
                copyOnWrite();
                instance.setOvulationTracking(builderForValue.build());
                return this;
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             */
            public Builder mergeOvulationTracking(OvulationTracking value) {
                copyOnWrite();
                instance.mergeOvulationTracking(value);
                return this;
            }

            /**
             * <code>.OvulationTracking ovulationTracking = 17;</code>
             */
            public Builder clearOvulationTracking() {
                copyOnWrite();
                instance.clearOvulationTracking();
                return this;
            }

            /**
             * <code>.Title title = 18;</code>
             * @return The enum numeric value on the wire for title.
             */
            @Override
            public int getTitleValue() {
                return instance.getTitleValue();
            }
            /**
             * <code>.Title title = 18;</code>
             * @param value The enum numeric value on the wire for title to set.
             */
            public Builder setTitleValue(int value) {
                copyOnWrite();
                instance.setTitleValue(value);
                return this;
            }
            /**
             * <code>.Title title = 18;</code>
             * @return The title.
             */
            @Override
            public Title getTitle() {
                return instance.getTitle();
            }
            /**
             * <code>.Title title = 18;</code>
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(Title value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            /**
             * <code>.Title title = 18;</code>
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <code>string street = 19;</code>
             *
             * @return The street.
             */
            @Override
            public java.lang.String getStreet() {
                return instance.getStreet();
            }

            /**
             * <code>string street = 19;</code>
             *
             * @return The bytes for street.
             */
            @Override
            public com.google.protobuf.ByteString
            getStreetBytes() {
                return instance.getStreetBytes();
            }

            /**
             * <code>string street = 19;</code>
             *
             * @param value The street to set.
             *
             */
            public Builder setStreet(
                    java.lang.String value) {
                copyOnWrite();
                instance.setStreet(value);
                return this;
            }

            /**
             * <code>string street = 19;</code>
             *
             */
            public Builder clearStreet() {
                copyOnWrite();
                instance.clearStreet();
                return this;
            }

            /**
             * <code>string street = 19;</code>
             *
             * @param value The bytes for street to set.
             *
             */
            public Builder setStreetBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStreetBytes(value);
                return this;
            }

            /**
             * <code>string house_number = 20;</code>
             *
             * @return The houseNumber.
             */
            @Override
            public java.lang.String getHouseNumber() {
                return instance.getHouseNumber();
            }

            /**
             * <code>string house_number = 20;</code>
             *
             * @return The bytes for houseNumber.
             */
            @Override
            public com.google.protobuf.ByteString
            getHouseNumberBytes() {
                return instance.getHouseNumberBytes();
            }

            /**
             * <code>string house_number = 20;</code>
             *
             * @param value The houseNumber to set.
             *
             */
            public Builder setHouseNumber(
                    java.lang.String value) {
                copyOnWrite();
                instance.setHouseNumber(value);
                return this;
            }

            /**
             * <code>string house_number = 20;</code>
             *
             */
            public Builder clearHouseNumber() {
                copyOnWrite();
                instance.clearHouseNumber();
                return this;
            }

            /**
             * <code>string house_number = 20;</code>
             *
             * @param value The bytes for houseNumber to set.
             *
             */
            public Builder setHouseNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setHouseNumberBytes(value);
                return this;
            }

            /**
             * <code>string zip_code = 21;</code>
             *
             * @return The zipCode.
             */
            @Override
            public java.lang.String getZipCode() {
                return instance.getZipCode();
            }

            /**
             * <code>string zip_code = 21;</code>
             *
             * @return The bytes for zipCode.
             */
            @Override
            public com.google.protobuf.ByteString
            getZipCodeBytes() {
                return instance.getZipCodeBytes();
            }

            /**
             * <code>string zip_code = 21;</code>
             *
             * @param value The zipCode to set.
             *
             */
            public Builder setZipCode(
                    java.lang.String value) {
                copyOnWrite();
                instance.setZipCode(value);
                return this;
            }

            /**
             * <code>string zip_code = 21;</code>
             *
             */
            public Builder clearZipCode() {
                copyOnWrite();
                instance.clearZipCode();
                return this;
            }

            /**
             * <code>string zip_code = 21;</code>
             *
             * @param value The bytes for zipCode to set.
             *
             */
            public Builder setZipCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setZipCodeBytes(value);
                return this;
            }

            /**
             * <code>string city = 22;</code>
             *
             * @return The city.
             */
            @Override
            public java.lang.String getCity() {
                return instance.getCity();
            }

            /**
             * <code>string city = 22;</code>
             *
             * @return The bytes for city.
             */
            @Override
            public com.google.protobuf.ByteString
            getCityBytes() {
                return instance.getCityBytes();
            }

            /**
             * <code>string city = 22;</code>
             *
             * @param value The city to set.
             *
             */
            public Builder setCity(
                    java.lang.String value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }

            /**
             * <code>string city = 22;</code>
             *
             */
            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }

            /**
             * <code>string city = 22;</code>
             *
             * @param value The bytes for city to set.
             *
             */
            public Builder setCityBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }

            /**
             * <code>string mobile_number = 23;</code>
             *
             * @return The mobileNumber.
             */
            @Override
            public java.lang.String getMobileNumber() {
                return instance.getMobileNumber();
            }

            /**
             * <code>string mobile_number = 23;</code>
             *
             * @return The bytes for mobileNumber.
             */
            @Override
            public com.google.protobuf.ByteString
            getMobileNumberBytes() {
                return instance.getMobileNumberBytes();
            }

            /**
             * <code>string mobile_number = 23;</code>
             *
             * @param value The mobileNumber to set.
             *
             */
            public Builder setMobileNumber(
                    java.lang.String value) {
                copyOnWrite();
                instance.setMobileNumber(value);
                return this;
            }

            /**
             * <code>string mobile_number = 23;</code>
             *
             */
            public Builder clearMobileNumber() {
                copyOnWrite();
                instance.clearMobileNumber();
                return this;
            }

            /**
             * <code>string mobile_number = 23;</code>
             *
             * @param value The bytes for mobileNumber to set.
             *
             */
            public Builder setMobileNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMobileNumberBytes(value);
                return this;
            }

            /**
             * <code>string volunteer_number = 24;</code>
             *
             * @return The volunteerNumber.
             */
            @Override
            public java.lang.String getVolunteerNumber() {
                return instance.getVolunteerNumber();
            }

            /**
             * <code>string volunteer_number = 24;</code>
             *
             * @return The bytes for volunteerNumber.
             */
            @Override
            public com.google.protobuf.ByteString
            getVolunteerNumberBytes() {
                return instance.getVolunteerNumberBytes();
            }

            /**
             * <code>string volunteer_number = 24;</code>
             *
             * @param value The volunteerNumber to set.
             *
             */
            public Builder setVolunteerNumber(
                    java.lang.String value) {
                copyOnWrite();
                instance.setVolunteerNumber(value);
                return this;
            }

            /**
             * <code>string volunteer_number = 24;</code>
             *
             */
            public Builder clearVolunteerNumber() {
                copyOnWrite();
                instance.clearVolunteerNumber();
                return this;
            }

            /**
             * <code>string volunteer_number = 24;</code>
             *
             * @param value The bytes for volunteerNumber to set.
             *
             */
            public Builder setVolunteerNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVolunteerNumberBytes(value);
                return this;
            }

            /**
             * <code>string study_number = 25;</code>
             *
             * @return The studyNumber.
             */
            @Override
            public java.lang.String getStudyNumber() {
                return instance.getStudyNumber();
            }

            /**
             * <code>string study_number = 25;</code>
             *
             * @return The bytes for studyNumber.
             */
            @Override
            public com.google.protobuf.ByteString
            getStudyNumberBytes() {
                return instance.getStudyNumberBytes();
            }

            /**
             * <code>string study_number = 25;</code>
             *
             * @param value The studyNumber to set.
             *
             */
            public Builder setStudyNumber(
                    java.lang.String value) {
                copyOnWrite();
                instance.setStudyNumber(value);
                return this;
            }

            /**
             * <code>string study_number = 25;</code>
             *
             */
            public Builder clearStudyNumber() {
                copyOnWrite();
                instance.clearStudyNumber();
                return this;
            }

            /**
             * <code>string study_number = 25;</code>
             *
             * @param value The bytes for studyNumber to set.
             *
             */
            public Builder setStudyNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStudyNumberBytes(value);
                return this;
            }

            /**
             * <code>string consent_lang = 26;</code>
             *
             * @return The consentLang.
             */
            @Override
            public java.lang.String getConsentLang() {
                return instance.getConsentLang();
            }

            /**
             * <code>string consent_lang = 26;</code>
             *
             * @return The bytes for consentLang.
             */
            @Override
            public com.google.protobuf.ByteString
            getConsentLangBytes() {
                return instance.getConsentLangBytes();
            }

            /**
             * <code>string consent_lang = 26;</code>
             *
             * @param value The consentLang to set.
             *
             */
            public Builder setConsentLang(
                    java.lang.String value) {
                copyOnWrite();
                instance.setConsentLang(value);
                return this;
            }

            /**
             * <code>string consent_lang = 26;</code>
             *
             */
            public Builder clearConsentLang() {
                copyOnWrite();
                instance.clearConsentLang();
                return this;
            }

            /**
             * <code>string consent_lang = 26;</code>
             *
             * @param value The bytes for consentLang to set.
             *
             */
            public Builder setConsentLangBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setConsentLangBytes(value);
                return this;
            }

            /**
             * <code>string additional_address = 27;</code>
             *
             * @return The additionalAddress.
             */
            @Override
            public java.lang.String getAdditionalAddress() {
                return instance.getAdditionalAddress();
            }

            /**
             * <code>string additional_address = 27;</code>
             *
             * @return The bytes for additionalAddress.
             */
            @Override
            public com.google.protobuf.ByteString
            getAdditionalAddressBytes() {
                return instance.getAdditionalAddressBytes();
            }

            /**
             * <code>string additional_address = 27;</code>
             *
             * @param value The additionalAddress to set.
             *
             */
            public Builder setAdditionalAddress(
                    java.lang.String value) {
                copyOnWrite();
                instance.setAdditionalAddress(value);
                return this;
            }

            /**
             * <code>string additional_address = 27;</code>
             *
             */
            public Builder clearAdditionalAddress() {
                copyOnWrite();
                instance.clearAdditionalAddress();
                return this;
            }

            /**
             * <code>string additional_address = 27;</code>
             *
             * @param value The bytes for additionalAddress to set.
             *
             */
            public Builder setAdditionalAddressBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdditionalAddressBytes(value);
                return this;
            }

            /**
             * <code>int64 parent_user_id = 28;</code>
             *
             * @return The parentUserId.
             */
            @Override
            public long getParentUserId() {
                return instance.getParentUserId();
            }

            /**
             * <code>int64 parent_user_id = 28;</code>
             *
             * @param value The parentUserId to set.
             *
             */
            public Builder setParentUserId(long value) {
                copyOnWrite();
                instance.setParentUserId(value);
                return this;
            }

            /**
             * <code>int64 parent_user_id = 28;</code>
             *
             */
            public Builder clearParentUserId() {
                copyOnWrite();
                instance.clearParentUserId();
                return this;
            }

            /**
             * <code>int32 hair_color = 29;</code>
             *
             * @return The hairColor.
             */
            @Override
            public int getHairColor() {
                return instance.getHairColor();
            }

            /**
             * <code>int32 hair_color = 29;</code>
             *
             * @param value The hairColor to set.
             *
             */
            public Builder setHairColor(int value) {
                copyOnWrite();
                instance.setHairColor(value);
                return this;
            }

            /**
             * <code>int32 hair_color = 29;</code>
             *
             */
            public Builder clearHairColor() {
                copyOnWrite();
                instance.clearHairColor();
                return this;
            }

            /**
             * <code>int32 beard_style = 30;</code>
             *
             * @return The beardStyle.
             */
            @Override
            public int getBeardStyle() {
                return instance.getBeardStyle();
            }

            /**
             * <code>int32 beard_style = 30;</code>
             *
             * @param value The beardStyle to set.
             *
             */
            public Builder setBeardStyle(int value) {
                copyOnWrite();
                instance.setBeardStyle(value);
                return this;
            }

            /**
             * <code>int32 beard_style = 30;</code>
             *
             */
            public Builder clearBeardStyle() {
                copyOnWrite();
                instance.clearBeardStyle();
                return this;
            }

            /**
             * <code>int32 beard_age = 31;</code>
             *
             * @return The beardAge.
             */
            @Override
            public int getBeardAge() {
                return instance.getBeardAge();
            }

            /**
             * <code>int32 beard_age = 31;</code>
             *
             * @param value The beardAge to set.
             *
             */
            public Builder setBeardAge(int value) {
                copyOnWrite();
                instance.setBeardAge(value);
                return this;
            }

            /**
             * <code>int32 beard_age = 31;</code>
             *
             */
            public Builder clearBeardAge() {
                copyOnWrite();
                instance.clearBeardAge();
                return this;
            }

            /**
             * <code>int32 shave_frequency = 32;</code>
             *
             * @return The shaveFrequency.
             */
            @Override
            public int getShaveFrequency() {
                return instance.getShaveFrequency();
            }

            /**
             * <code>int32 shave_frequency = 32;</code>
             *
             * @param value The shaveFrequency to set.
             *
             */
            public Builder setShaveFrequency(int value) {
                copyOnWrite();
                instance.setShaveFrequency(value);
                return this;
            }

            /**
             * <code>int32 shave_frequency = 32;</code>
             *
             */
            public Builder clearShaveFrequency() {
                copyOnWrite();
                instance.clearShaveFrequency();
                return this;
            }
        }

        @Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CloudRegisterMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "email_",
                            "password_",
                            "firstName_",
                            "lastName_",
                            "source_",
                            "gender_",
                            "birthday_",
                            "heightInches_",
                            "heightCentimeters_",
                            "weightKilograms_",
                            "weightPounds_",
                            "smartphonePushId_",
                            "claireDeviceId_",
                            "country_",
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
                            "\u0000 \u0000\u0000\u0001  \u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                                    "\u0004\u0208\u0005\f\u0006\f\u0007\u0208\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0208" +
                                    "\r\u0208\u000e\f\u000f\f\u0010\u0208\u0011\t\u0012\f\u0013\u0208\u0014\u0208" +
                                    "\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208" +
                                    "\u001b\u0208\u001c\u0002\u001d\u0004\u001e\u0004\u001f\u0004 \u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CloudRegisterMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (CloudRegisterMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CloudRegisterMessage>(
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

        private static final CloudRegisterMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CloudRegisterMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    CloudRegisterMessage.class, DEFAULT_INSTANCE);
        }

        public static CloudRegisterMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CloudRegisterMessage> PARSER;

        public static com.google.protobuf.Parser<CloudRegisterMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OvulationTrackingOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool enabled = 1;</code>
         *
         * @return The enabled.
         */
        boolean getEnabled();

        /**
         * <code>int32 cycleLength = 2;</code>
         *
         * @return The cycleLength.
         */
        int getCycleLength();

        /**
         * <code>bool withHormonalContraception = 3;</code>
         *
         * @return The withHormonalContraception.
         */
        boolean getWithHormonalContraception();

        /**
         * <code>bool withSkinMeasures = 4;</code>
         *
         * @return The withSkinMeasures.
         */
        boolean getWithSkinMeasures();
    }

    public static final class OvulationTracking extends
            com.google.protobuf.GeneratedMessageLite<
                    OvulationTracking, OvulationTracking.Builder> implements
            OvulationTrackingOrBuilder {
        private OvulationTracking() {
        }

        public static final int ENABLED_FIELD_NUMBER = 1;
        private boolean enabled_;

        /**
         * <code>bool enabled = 1;</code>
         *
         * @return The enabled.
         */
        @java.lang.Override
        public boolean getEnabled() {
            return enabled_;
        }

        /**
         * <code>bool enabled = 1;</code>
         *
         * @param value The enabled to set.
         */
        private void setEnabled(boolean value) {

            enabled_ = value;
        }

        /**
         * <code>bool enabled = 1;</code>
         */
        private void clearEnabled() {

            enabled_ = false;
        }

        public static final int CYCLELENGTH_FIELD_NUMBER = 2;
        private int cycleLength_;

        /**
         * <code>int32 cycleLength = 2;</code>
         *
         * @return The cycleLength.
         */
        @java.lang.Override
        public int getCycleLength() {
            return cycleLength_;
        }

        /**
         * <code>int32 cycleLength = 2;</code>
         *
         * @param value The cycleLength to set.
         */
        private void setCycleLength(int value) {

            cycleLength_ = value;
        }

        /**
         * <code>int32 cycleLength = 2;</code>
         */
        private void clearCycleLength() {

            cycleLength_ = 0;
        }

        public static final int WITHHORMONALCONTRACEPTION_FIELD_NUMBER = 3;
        private boolean withHormonalContraception_;

        /**
         * <code>bool withHormonalContraception = 3;</code>
         *
         * @return The withHormonalContraception.
         */
        @java.lang.Override
        public boolean getWithHormonalContraception() {
            return withHormonalContraception_;
        }

        /**
         * <code>bool withHormonalContraception = 3;</code>
         *
         * @param value The withHormonalContraception to set.
         */
        private void setWithHormonalContraception(boolean value) {

            withHormonalContraception_ = value;
        }

        /**
         * <code>bool withHormonalContraception = 3;</code>
         */
        private void clearWithHormonalContraception() {

            withHormonalContraception_ = false;
        }

        public static final int WITHSKINMEASURES_FIELD_NUMBER = 4;
        private boolean withSkinMeasures_;

        /**
         * <code>bool withSkinMeasures = 4;</code>
         *
         * @return The withSkinMeasures.
         */
        @java.lang.Override
        public boolean getWithSkinMeasures() {
            return withSkinMeasures_;
        }

        /**
         * <code>bool withSkinMeasures = 4;</code>
         *
         * @param value The withSkinMeasures to set.
         */
        private void setWithSkinMeasures(boolean value) {

            withSkinMeasures_ = value;
        }

        /**
         * <code>bool withSkinMeasures = 4;</code>
         */
        private void clearWithSkinMeasures() {

            withSkinMeasures_ = false;
        }

        public static OvulationTracking parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static OvulationTracking parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OvulationTracking parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static OvulationTracking parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OvulationTracking parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static OvulationTracking parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OvulationTracking parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static OvulationTracking parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OvulationTracking parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OvulationTracking parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OvulationTracking parseFrom(CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static OvulationTracking parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(OvulationTracking prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        OvulationTracking, Builder> implements
                OvulationTrackingOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>bool enabled = 1;</code>
             *
             * @return The enabled.
             */
            @java.lang.Override
            public boolean getEnabled() {
                return instance.getEnabled();
            }

            /**
             * <code>bool enabled = 1;</code>
             *
             * @param value The enabled to set.
             *
             */
            public Builder setEnabled(boolean value) {
                copyOnWrite();
                instance.setEnabled(value);
                return this;
            }

            /**
             * <code>bool enabled = 1;</code>
             *
             */
            public Builder clearEnabled() {
                copyOnWrite();
                instance.clearEnabled();
                return this;
            }

            /**
             * <code>int32 cycleLength = 2;</code>
             *
             * @return The cycleLength.
             */
            @java.lang.Override
            public int getCycleLength() {
                return instance.getCycleLength();
            }

            /**
             * <code>int32 cycleLength = 2;</code>
             *
             * @param value The cycleLength to set.
             *
             */
            public Builder setCycleLength(int value) {
                copyOnWrite();
                instance.setCycleLength(value);
                return this;
            }

            /**
             * <code>int32 cycleLength = 2;</code>
             *
             */
            public Builder clearCycleLength() {
                copyOnWrite();
                instance.clearCycleLength();
                return this;
            }

            /**
             * <code>bool withHormonalContraception = 3;</code>
             *
             * @return The withHormonalContraception.
             */
            @java.lang.Override
            public boolean getWithHormonalContraception() {
                return instance.getWithHormonalContraception();
            }

            /**
             * <code>bool withHormonalContraception = 3;</code>
             *
             * @param value The withHormonalContraception to set.
             *
             */
            public Builder setWithHormonalContraception(boolean value) {
                copyOnWrite();
                instance.setWithHormonalContraception(value);
                return this;
            }

            /**
             * <code>bool withHormonalContraception = 3;</code>
             *
             */
            public Builder clearWithHormonalContraception() {
                copyOnWrite();
                instance.clearWithHormonalContraception();
                return this;
            }

            /**
             * <code>bool withSkinMeasures = 4;</code>
             *
             * @return The withSkinMeasures.
             */
            @java.lang.Override
            public boolean getWithSkinMeasures() {
                return instance.getWithSkinMeasures();
            }

            /**
             * <code>bool withSkinMeasures = 4;</code>
             *
             * @param value The withSkinMeasures to set.
             *
             */
            public Builder setWithSkinMeasures(boolean value) {
                copyOnWrite();
                instance.setWithSkinMeasures(value);
                return this;
            }

            /**
             * <code>bool withSkinMeasures = 4;</code>
             *
             */
            public Builder clearWithSkinMeasures() {
                copyOnWrite();
                instance.clearWithSkinMeasures();
                return this;
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OvulationTracking();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "enabled_",
                            "cycleLength_",
                            "withHormonalContraception_",
                            "withSkinMeasures_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003" +
                                    "\u0007\u0004\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<OvulationTracking> parser = PARSER;
                    if (parser == null) {
                        synchronized (OvulationTracking.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<OvulationTracking>(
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

        private static final OvulationTracking DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new OvulationTracking();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    OvulationTracking.class, DEFAULT_INSTANCE);
        }

        public static OvulationTracking getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<OvulationTracking> PARSER;

        public static com.google.protobuf.Parser<OvulationTracking> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum Source
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>CLAIRE = 0;</code>
         */
        CLAIRE(0),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>CLAIRE = 0;</code>
         */
        public static final int CLAIRE_VALUE = 0;


        @Override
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
        public static Source valueOf(int value) {
            return forNumber(value);
        }

        public static Source forNumber(int value) {
            switch (value) {
                case 0: return CLAIRE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Source> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Source>() {
                    public Source findValueByNumber(int number) {
                        return Source.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return SourceVerifier.INSTANCE;
        }

        private static final class SourceVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
                    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SourceVerifier();
                    @java.lang.Override
                    public boolean isInRange(int number) {
                        return Source.forNumber(number) != null;
                    }
                };

        private final int value;

        private Source(int value) {
            this.value = value;
        }
    }

    public enum Gender
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MALE = 0;</code>
         */
        MALE(0),
        /**
         * <code>FEMALE = 1;</code>
         */
        FEMALE(1),
        /**
         * <code>DIVERSE = 2;</code>
         */
        DIVERSE(2),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>MALE = 0;</code>
         */
        public static final int MALE_VALUE = 0;
        /**
         * <code>FEMALE = 1;</code>
         */
        public static final int FEMALE_VALUE = 1;
        /**
         * <code>DIVERSE = 2;</code>
         */
        public static final int DIVERSE_VALUE = 2;


        @Override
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
        public static Gender valueOf(int value) {
            return forNumber(value);
        }

        public static Gender forNumber(int value) {
            switch (value) {
                case 0: return MALE;
                case 1: return FEMALE;
                case 2: return DIVERSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Gender> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
                    public Gender findValueByNumber(int number) {
                        return Gender.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return GenderVerifier.INSTANCE;
        }

        private static final class GenderVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
                    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GenderVerifier();
                    @java.lang.Override
                    public boolean isInRange(int number) {
                        return Gender.forNumber(number) != null;
                    }
                };

        private final int value;

        private Gender(int value) {
            this.value = value;
        }
    }

    public enum Country
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DE = 0;</code>
         */
        DE(0),
        /**
         * <code>TH = 1;</code>
         */
        TH(1),
        /**
         * <code>KR = 2;</code>
         */
        KR(2),
        /**
         * <code>JP = 3;</code>
         */
        JP(3),
        /**
         * <code>AT = 4;</code>
         */
        AT(4),
        /**
         * <code>CH = 5;</code>
         */
        CH(5),
        /**
         * <code>CN = 6;</code>
         */
        CN(6),
        /**
         * <code>BR = 7;</code>
         */
        BR(7),
        /**
         * <code>IN = 8;</code>
         */
        IN(8),
        /**
         * <code>ZA = 9;</code>
         */
        ZA(9),
        /**
         * <code>US = 10;</code>
         */
        US(10),
        /**
         * <code>OT = 999;</code>
         */
        OT(999),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>DE = 0;</code>
         */
        public static final int DE_VALUE = 0;
        /**
         * <code>TH = 1;</code>
         */
        public static final int TH_VALUE = 1;
        /**
         * <code>KR = 2;</code>
         */
        public static final int KR_VALUE = 2;
        /**
         * <code>JP = 3;</code>
         */
        public static final int JP_VALUE = 3;
        /**
         * <code>AT = 4;</code>
         */
        public static final int AT_VALUE = 4;
        /**
         * <code>CH = 5;</code>
         */
        public static final int CH_VALUE = 5;
        /**
         * <code>CN = 6;</code>
         */
        public static final int CN_VALUE = 6;
        /**
         * <code>BR = 7;</code>
         */
        public static final int BR_VALUE = 7;
        /**
         * <code>IN = 8;</code>
         */
        public static final int IN_VALUE = 8;
        /**
         * <code>ZA = 9;</code>
         */
        public static final int ZA_VALUE = 9;
        /**
         * <code>US = 10;</code>
         */
        public static final int US_VALUE = 10;
        /**
         * <code>OT = 999;</code>
         */
        public static final int OT_VALUE = 999;


        @Override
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
        public static Country valueOf(int value) {
            return forNumber(value);
        }

        public static Country forNumber(int value) {
            switch (value) {
                case 0: return DE;
                case 1: return TH;
                case 2: return KR;
                case 3: return JP;
                case 4: return AT;
                case 5: return CH;
                case 6: return CN;
                case 7: return BR;
                case 8: return IN;
                case 9: return ZA;
                case 10: return US;
                case 999: return OT;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Country>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Country> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Country>() {
                    public Country findValueByNumber(int number) {
                        return Country.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return CountryVerifier.INSTANCE;
        }

        private static final class CountryVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
                    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CountryVerifier();
                    @java.lang.Override
                    public boolean isInRange(int number) {
                        return Country.forNumber(number) != null;
                    }
                };

        private final int value;

        private Country(int value) {
            this.value = value;
        }
    }

    public enum Language
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>GERMAN = 0;</code>
         */
        GERMAN(0),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>GERMAN = 0;</code>
         */
        public static final int GERMAN_VALUE = 0;


        @Override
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
        public static Language valueOf(int value) {
            return forNumber(value);
        }

        public static Language forNumber(int value) {
            switch (value) {
                case 0: return GERMAN;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Language>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Language> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Language>() {
                    public Language findValueByNumber(int number) {
                        return Language.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return LanguageVerifier.INSTANCE;
        }

        private static final class LanguageVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
                    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LanguageVerifier();
                    @java.lang.Override
                    public boolean isInRange(int number) {
                        return Language.forNumber(number) != null;
                    }
                };

        private final int value;

        private Language(int value) {
            this.value = value;
        }
    }

    public enum Title
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MR = 0;</code>
         */
        MR(0),
        /**
         * <code>MRS = 1;</code>
         */
        MRS(1),
        /**
         * <code>TITLE_DIVERSE = 2;</code>
         */
        TITLE_DIVERSE(2),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>MR = 0;</code>
         */
        public static final int MR_VALUE = 0;
        /**
         * <code>MRS = 1;</code>
         */
        public static final int MRS_VALUE = 1;
        /**
         * <code>TITLE_DIVERSE = 2;</code>
         */
        public static final int TITLE_DIVERSE_VALUE = 2;


        @Override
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
        public static Title valueOf(int value) {
            return forNumber(value);
        }

        public static Title forNumber(int value) {
            switch (value) {
                case 0: return MR;
                case 1: return MRS;
                case 2: return TITLE_DIVERSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Title>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Title> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Title>() {
                    public Title findValueByNumber(int number) {
                        return Title.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return TitleVerifier.INSTANCE;
        }

        private static final class TitleVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
                    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TitleVerifier();
                    @java.lang.Override
                    public boolean isInRange(int number) {
                        return Title.forNumber(number) != null;
                    }
                };

        private final int value;

        private Title(int value) {
            this.value = value;
        }
    }
}
