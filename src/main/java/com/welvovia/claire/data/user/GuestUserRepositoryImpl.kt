/*
 * Sends guest-account changes to the server. Every call builds a new GuestUserService from the
 * stored config and checker plus that call's token, so no client is kept between calls. Append and
 * shaving updates send their data as is. The account update first turns the RegisterUser into a
 * protobuf message wrapped in a multipart part.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.protobuf.CloudRegister
import com.welvovia.claire.core.protobuf.UpdateAccount
import com.welvovia.claire.core.utils.models.AppendAccountData
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.shaving.models.ShavingData

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import okhttp3.MultipartBody

class GuestUserRepositoryImpl @Inject constructor(
    private val networkConfig: NetworkConfig,
    private val networkChecker: ConnectivityInterceptor.NetworkChecker
) : GuestUserRepository {

    override suspend fun appendAccountGuestUser(
        studyNumber: String,
        volunteerNumber: String,
        consentLang: String?,
        authToken: String
    ) {

        // AppendAccountData is built straight from the three values; a null consentLang is passed
        // through unchanged.
        GuestUserService.create(networkConfig, networkChecker, authToken)
            .appendAccount(AppendAccountData(studyNumber, volunteerNumber, consentLang))
    }

    override suspend fun updateAccountGuestUser(
        registerUser: RegisterUser,
        authToken: String
    ) {
        GuestUserService.create(networkConfig, networkChecker, authToken)
            .updateAccount(registerUser.getBodyUpdateAccountRequest())
    }

    override suspend fun updateShavingInfoGuestUser(data: ShavingData, authToken: String) {
        GuestUserService.create(networkConfig, networkChecker, authToken)
            .updateShavingInfo(data)
    }

    /**
     * Copies the RegisterUser into an UpdateUserAccountMessage and wraps it with
     * buildMultipartBodyPart for the multipart updateAccount endpoint. Inside apply, any name the
     * builder also defines resolves to the builder, so the receiver's own values are read through
     * this@getBodyUpdateAccountRequest.
     */
    private fun RegisterUser.getBodyUpdateAccountRequest(): MultipartBody.Part {
        // Locale.US keeps the digits ASCII whatever the device locale, so 5 March 1990 is written
        // as 1990-03-05.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        return UpdateAccount.UpdateUserAccountMessage.newBuilder().apply {
            // The mapping goes by ordinal, so the order of RegisterUser's gender enum must match
            // the numbering of CloudRegister.Gender; reordering either one changes the value sent.
            gender = CloudRegister.Gender.forNumber(this@getBodyUpdateAccountRequest.gender.ordinal)
            birthday = dateFormat.format(birthdayDate.time)
            // The unit in the second half of the pair picks the one height field that gets set,
            // and the other keeps its default; any unit other than CM is sent as inches.
            if (height.second == HeightUnit.CM) {
                heightCentimeters = (height.first).toInt()
            } else {
                heightInches = (height.first).toInt()
            }
            // Weight follows the same rule: KG fills kilograms and every other unit fills pounds.
            if (weight.second == WeightUnit.KG) {
                weightKilograms = (weight.first).toInt()
            } else {
                weightPounds = (weight.first).toInt()
            }
            // The when has no else branch, so adding a Title value stops compilation until it is
            // mapped here; MS is sent as MRS.
            title = when (this@getBodyUpdateAccountRequest.title) {
                Title.MR -> CloudRegister.Title.MR
                Title.MS -> CloudRegister.Title.MRS
                Title.DIVERSE -> CloudRegister.Title.TITLE_DIVERSE
            }

            // Address and study fields are copied one to one; streetAddition goes to
            // additionalAddress and mobilePhone goes to mobileNumber.
            street = this@getBodyUpdateAccountRequest.street
            houseNumber = this@getBodyUpdateAccountRequest.houseNumber
            zipCode = this@getBodyUpdateAccountRequest.zipCode
            city = this@getBodyUpdateAccountRequest.city
            mobileNumber = this@getBodyUpdateAccountRequest.mobilePhone
            volunteerNumber = this@getBodyUpdateAccountRequest.volunteerNumber
            studyNumber = this@getBodyUpdateAccountRequest.studyNumber
            consentLang = this@getBodyUpdateAccountRequest.consentLang
            additionalAddress = this@getBodyUpdateAccountRequest.streetAddition
            parentUserId = this@getBodyUpdateAccountRequest.parentUserId.toLong()

            // These lines only log under the TEST tag and set nothing on the builder. hairColor,
            // beardStyle, beardAge and shaveFrequency show up here but are not part of the
            // message.
            Log.debug("gender : " + CloudRegister.Gender.forNumber(this@getBodyUpdateAccountRequest.gender.ordinal), tag = "TEST")
            Log.debug("birthdayDate: " + dateFormat.format(this@getBodyUpdateAccountRequest.birthdayDate.time), tag = "TEST")
            Log.debug("height: " + this@getBodyUpdateAccountRequest.height.first, tag = "TEST")
            Log.debug("weight: " + this@getBodyUpdateAccountRequest.weight.first, tag = "TEST")
            Log.debug("Title: " + CloudRegister.Title.MR, tag = "TEST")
            Log.debug(".....", tag = "TEST")
            Log.debug("volunteerNumber: " + this@getBodyUpdateAccountRequest.volunteerNumber, tag = "TEST")
            Log.debug("studyNumber: " + this@getBodyUpdateAccountRequest.studyNumber, tag = "TEST")
            Log.debug("consentLang: " + this@getBodyUpdateAccountRequest.consentLang, tag = "TEST")
            Log.debug("parentUserId: " + this@getBodyUpdateAccountRequest.parentUserId.toLong(), tag = "TEST")
            Log.debug("hairColor: " + this@getBodyUpdateAccountRequest.hairColor.value, tag = "TEST")
            Log.debug("beardStyle: " + this@getBodyUpdateAccountRequest.beardStyle.value, tag = "TEST")
            Log.debug("beardAge: " + this@getBodyUpdateAccountRequest.beardAge.value, tag = "TEST")
            Log.debug("shaveFrequency: " + this@getBodyUpdateAccountRequest.shaveFrequency.value, tag = "TEST")

        }.buildMultipartBodyPart()
    }
}
