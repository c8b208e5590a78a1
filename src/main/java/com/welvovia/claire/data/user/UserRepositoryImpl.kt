/*
 * Turns user-account, registration, push and profile operations into calls on two services and
 * keeps local preferences in step with what the server reports. Registration and account updates
 * are built as protobuf messages and sent as multipart parts; most server errors reach the caller
 * unchanged. getCommonInfo fetches the profile and hands it to saveUserProfile. That method first
 * fills UserPreferences through updateSettings, then passes each feature repository its own
 * settings block. getOnboardingState and the push handlers then read those stored preferences, so
 * the next step the user is sent to and any push server call follow from what the server last
 * returned.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.network.exceptions.getErrorBody
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.protobuf.CloudRegister
import com.welvovia.claire.core.protobuf.CloudUserPush
import com.welvovia.claire.core.protobuf.CreateAccount
import com.welvovia.claire.core.protobuf.UpdateAccount
import com.welvovia.claire.core.push.PushMessenger
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.AppendAccountData
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.models.DeviceInfo
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.user.exceptions.RegisterDeviceError
import com.welvovia.claire.data.user.models.LoginResponse
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.models.UserInfo
import com.welvovia.claire.data.user.supporttickets.SupportResponse
import com.welvovia.claire.data.user.supporttickets.SupportTicket
import com.welvovia.claire.data.user.supporttickets.SupportTicketRequestFields
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import retrofit2.HttpException

/**
 * The feature repositories are only used to receive their part of the fetched profile in
 * saveUserProfile; networkChecker is not kept as a property and is used only by the lazy service
 * builders.
 */
class UserRepositoryImpl @Inject constructor(
    private val networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    private val authenticator: Authenticator,
    private val userPreferences: UserPreferences,
    private val devicePreferences: DevicePreferences,
    private val pushPreferences: PushPreferences,
    private val pushMessenger: PushMessenger,
    private val ovulationRepository: OvulationRepository,
    private val daysyRepository: DaysyRepository,
    private val nutritionRepository: NutritionRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val allergyRepository: AllergyRepository,
    private val moodRepository: MoodRepository,
    private val dermatitisRepository: DermatitisRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    private val shavingRepository: ShavingRepository,
) : UserRepository {

    /**
     * Built on first access and reused after that, so constructing the repository makes no
     * service; unlike jiraService it is given the authenticator.
     */
    private val userService by lazy {
        UserService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Used only by delete, to raise a support ticket; it is built without the authenticator.
     */
    private val jiraService by lazy {
        JiraService.create(networkConfig, networkChecker)
    }

    @Throws(HttpException::class)
    override suspend fun createAccount(
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        country: Country,
    ) = userService.createAccount(
        CreateAccount.UserAccountCreateMessage.newBuilder().apply {
            setEmail(email)
            setPassword(password)
            setFirstName(firstname)
            setLastName(lastname)
            // The app Country is mapped to the protobuf enum by its numeric value, so
            // Country.value must equal a CloudRegister.Country number; forNumber returns null for
            // a number with no constant.
            setCountry(CloudRegister.Country.forNumber(country.value))
        }.buildMultipartBodyPart()
    ).info

    @Throws(HttpException::class)
    override suspend fun appendAccount(
        studyNumber: String,
        volunteerNumber: String,
        consentLang: String?,
    ) {
        // consentLang is passed through as given, including null.
        userService.appendAccount(
            AppendAccountData(
                studyNumber = studyNumber,
                volunteerNumber = volunteerNumber,
                acceptedConsentLanguage = consentLang
            )
        )
    }

    @Throws(HttpException::class)
    override suspend fun updateAccount(registerUser: RegisterUser) {
        userService.updateAccount(getBodyUpdateAccountRequest(registerUser))
    }


    /**
     * Builds the update message from the same RegisterUser fields as register, minus names, email,
     * password and country. Here a null consentLang becomes an empty string rather than being
     * passed on.
     */
    @Throws(HttpException::class)
    @Suppress("UNCHECKED_CAST")
    private fun getBodyUpdateAccountRequest(
        registerUser: RegisterUser,
    ): okhttp3.MultipartBody.Part {
        // A fresh formatter per call, because SimpleDateFormat instances are not thread-safe;
        // Locale.US keeps the digits ASCII whatever the device locale, so 3 March 1990 is sent as
        // "1990-03-03".
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return UpdateAccount.UpdateUserAccountMessage.newBuilder().apply {
            // Gender is mapped by enum ordinal, so the order of the app Gender constants must
            // match the CloudRegister.Gender numbering.
            setGender(CloudRegister.Gender.forNumber(registerUser.gender.ordinal))
            setBirthday(sdf.format(registerUser.birthdayDate.time))
            // height is a (value, unit) pair, and only one of the two height fields is set; (70,
            // HeightUnit.IN) sets heightInches to 70 and leaves centimeters unset. Weight below
            // follows the same rule.
            if (registerUser.height.second == HeightUnit.CM) {
                setHeightCentimeters(registerUser.height.first)
            } else {
                setHeightInches(registerUser.height.first)
            }
            if (registerUser.weight.second == WeightUnit.KG) {
                setWeightKilograms(registerUser.weight.first)
            } else {
                setWeightPounds(registerUser.weight.first)
            }
            // The when is exhaustive over Title, so a new Title constant fails to compile until it
            // is mapped; MS is sent as MRS.
            setTitle(
            when (registerUser.title) {
                Title.MR -> CloudRegister.Title.MR
                Title.MS -> CloudRegister.Title.MRS
                Title.DIVERSE -> CloudRegister.Title.TITLE_DIVERSE
            })
            setStreet(registerUser.street)
            setHouseNumber(registerUser.houseNumber)
            setZipCode(registerUser.zipCode)
            setCity(registerUser.city)
            setMobileNumber(registerUser.mobilePhone)
            setVolunteerNumber(registerUser.volunteerNumber)
            setStudyNumber(registerUser.studyNumber)
            setConsentLang(registerUser.consentLang ?: "")
            setAdditionalAddress(registerUser.streetAddition)
            setParentUserId(registerUser.parentUserId.toLong())
            Log.debug("gender : " + CloudRegister.Gender.forNumber(registerUser.gender.ordinal), tag ="TEST")
            Log.debug("birthdayDate: " + sdf.format(registerUser.birthdayDate.time), tag ="TEST")
            Log.debug("height: " + registerUser.height.first, tag ="TEST")
            Log.debug("weight: " + registerUser.weight.first, tag ="TEST")
            Log.debug("Title: " + CloudRegister.Title.MR, tag ="TEST")
            Log.debug(".....", tag ="TEST")
            Log.debug("volunteerNumber: "+ registerUser.volunteerNumber, tag ="TEST")
            Log.debug("studyNumber: "+ registerUser.studyNumber, tag ="TEST")
            Log.debug("consentLang: "+ registerUser.consentLang, tag ="TEST")
            Log.debug("parentUserId: "+ registerUser.parentUserId.toLong(), tag ="TEST")
            Log.debug("hairColor: "+ registerUser.hairColor.value, tag ="TEST")
            Log.debug("beardStyle: "+ registerUser.beardStyle.value, tag ="TEST")
            Log.debug("beardAge: "+ registerUser.beardAge.value, tag ="TEST")
            Log.debug("shaveFrequency: "+ registerUser.shaveFrequency.value, tag ="TEST")
        }.buildMultipartBodyPart()
    }

    /**
     * An account is not removed by a direct call here; instead a support ticket is raised on
     * behalf of the given email. A missing participantId throws a plain Throwable before the try,
     * so that case is neither logged nor an HttpException.
     */
    @Throws(HttpException::class)
    override suspend fun delete(email: String): SupportResponse {
        val participantId =
            (userPreferences.participantId ?: throw Throwable("Unknown participantId")).toInt()
        // Any failure while building or sending the ticket is logged and then rethrown unchanged.
        return try {
            val country = userPreferences.countryOrDefault
            val supportTicket = createSupportTicket(country, participantId, email)

            jiraService.createServiceTicket(supportTicket)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    /**
     * Sends the full registration in one message: the profile and address fields shared with
     * updateAccount, plus names, email, password, country and the hair and beard values as their
     * numeric value. consentLang goes in as given, with no empty-string default. Returns the
     * response's info, which may be null.
     */
    @Throws(HttpException::class)
    override suspend fun register(registerUser: RegisterUser): LoginResponse? {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cloudRegisterMessage =
            CloudRegister.CloudRegisterMessage.newBuilder().apply {
                setBirthday(sdf.format(registerUser.birthdayDate.time))
                setGender(CloudRegister.Gender.forNumber(registerUser.gender.ordinal))
                setCountry(CloudRegister.Country.forNumber(registerUser.country.value))
                setParentUserId(registerUser.parentUserId.toLong())
                setFirstName(registerUser.firstName)
                setEmail(registerUser.emailAddress)
                setPassword(registerUser.password)
                if (registerUser.height.second == HeightUnit.CM) {
                    setHeightCentimeters(registerUser.height.first)
                } else {
                    setHeightInches(registerUser.height.first)
                }
                if (registerUser.weight.second == WeightUnit.KG) {
                    setWeightKilograms(registerUser.weight.first)
                } else {
                    setWeightPounds(registerUser.weight.first)
                }
                setHairColor(registerUser.hairColor.value)
                setBeardStyle(registerUser.beardStyle.value)
                setBeardAge(registerUser.beardAge.value)
                setShaveFrequency(registerUser.shaveFrequency.value)
                setTitle(
                    when (registerUser.title) {
                        Title.MR -> CloudRegister.Title.MR
                        Title.MS -> CloudRegister.Title.MRS
                        Title.DIVERSE -> CloudRegister.Title.TITLE_DIVERSE
                    }
                )
                setLastName(registerUser.surname)
                setStreet(registerUser.street)
                setHouseNumber(registerUser.houseNumber)
                setAdditionalAddress(registerUser.streetAddition)
                setZipCode(registerUser.zipCode)
                setCity(registerUser.city)
                setMobileNumber(registerUser.mobilePhone)
                setVolunteerNumber(registerUser.volunteerNumber)
                setStudyNumber(registerUser.studyNumber)
                setConsentLang(registerUser.consentLang)
            }.buildMultipartBodyPart()

        return userService.register(cloudRegisterMessage).info
    }

    @Throws(HttpException::class)
    override suspend fun verifyUser() {
        userService.verifyUser()
    }

    /**
     * Reports the outcome as a GenericResult instead of throwing. For an HTTP 400 that carries a
     * readable error body, its status is mapped through RegisterDeviceError.fromValue, and the
     * failure carries that error's throwable. Any other exception, or a 400 without a body,
     * becomes a Failure wrapping the original exception.
     */
    override suspend fun updateDeviceInfo(deviceNumber: String): GenericResult<Unit> =
        try {
            userService.updateDeviceInfo(
                DeviceInfo(deviceNumber = deviceNumber)
            )
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 400) {
                // let is inline, so the return inside it leaves updateDeviceInfo with the mapped
                // failure and skips the generic Failure below.
                e.getErrorBody()
                    ?.let { errorBody ->
                        return GenericResult.Failure(RegisterDeviceError.fromValue(errorBody.status).throwable)
                    }
            }
            GenericResult.Failure(e)
        }

    /**
     * Logs the error and rethrows it, so the caller still sees the original exception.
     */
    @Throws(HttpException::class)
    override suspend fun updateUserInfo(userInfo: UserInfo) {
        try {
            userService.updateUserInfo(userInfo)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    /**
     * Overload for the UserInfo type in this package rather than the models one; it sends the
     * value without logging, and exceptions propagate directly.
     */
    override suspend fun updateUserInfo(userInfo: com.welvovia.claire.data.user.UserInfo) = userService.updateUserInfo(userInfo)

    @Throws(HttpException::class)
    override suspend fun getPersonalInfo(loginUser: LoginUser) =
        userService.getPersonalInfo(loginUser.createLoginMessage()).info

    @Throws(HttpException::class)
    override suspend fun getCommonInfo(): User.CommonInfo? {
        // A null info returns null and touches no preferences. Otherwise the profile is saved
        // before the device id is updated.
        return userService.getCommonInfo().info?.also { commonInfo ->
            saveUserProfile(commonInfo)

            // A null or empty claireDeviceId leaves the stored device id unchanged; "1234" is
            // stored as DeviceId("CLAIRE-1234").
            if (!commonInfo.claireDeviceId.isNullOrEmpty()) {
                devicePreferences.lastConnectedDeviceId =
                    DeviceId("CLAIRE-${commonInfo.claireDeviceId}")
            }
        }
    }

    /**
     * The step of the onboarding the user has to do next, in the order LaunchActivity routes them;
     * Fitbit is asked only where the caller permits it and the account is not connected yet.
     */
    override fun getOnboardingState(fitbitPermitted: Boolean): OnboardingState = when {
        !authenticator.isSignedIn() -> OnboardingState.UNAUTHENTICATED
        userPreferences.needsEmailAddressConfirmation -> OnboardingState.SHOULD_COMPLETE_ACCOUNT_VERIFICATION
        // Only an explicit false sends the user back to profile completion.
        userPreferences.isSkinlyAccountProfileCompleted == false -> OnboardingState.SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION
        userPreferences.isLocationTrackingFeatureEnabled && !userPreferences.userCompletedRegisterForGpsTracking -> OnboardingState.SHOULD_COMPLETE_GPS_REGISTRATION
        userPreferences.isStepsTrackingFeatureEnabled && !userPreferences.userCompletedRegisterForStepTracking -> OnboardingState.SHOULD_COMPLETE_STEP_TRACKING
        // The goal step depends on isRegisteredForStepTracking, not on the step-tracking feature
        // flag checked on the line above.
        userPreferences.isRegisteredForStepTracking && !userPreferences.userCompletedStepTrackingGoal -> OnboardingState.SHOULD_SET_STEP_TRACKING_GOAL
        fitbitPermitted && !userPreferences.isConnectedToFitbit && !userPreferences.userCompletedFitbitOnboarding -> OnboardingState.SHOULD_ASK_FOR_FITBIT
        // Push is checked last, so every earlier step has to pass before ONBOARDING_COMPLETED can
        // be returned.
        !pushPreferences.userCompletedRegisterForPush -> OnboardingState.SHOULD_COMPLETE_PUSH
        else -> OnboardingState.ONBOARDING_COMPLETED
    }

    override suspend fun skipFitbitOnboarding() {
        // Setting this flag makes getOnboardingState skip SHOULD_ASK_FOR_FITBIT on later calls,
        // even while Fitbit stays unconnected.
        userPreferences.userCompletedFitbitOnboarding = true
    }

    @Throws(HttpException::class)
    override suspend fun resetUserPassword(email: String): String? =
        userService.resetUserPassword(email).info

    /**
     * Tags the token with OS type ANDROID; register and unregister both send the same kind of
     * part, differing only in the service call.
     */
    private fun createPushIdBodyPart(pushId: String) = CloudUserPush.PushId.newBuilder()
        .setOsType(CloudUserPush.OsType.ANDROID)
        .setPushId(pushId)
        .buildMultipartBodyPart()

    override fun shouldRegisterForPush(): Boolean =
        with(pushPreferences) {
            // True only while the user has finished the push step and is registered locally, but
            // the server has not yet confirmed the token. A successful handleRegisterForPush sets
            // isPushServerRegistrationComplete, so this turns false.
            userCompletedRegisterForPush && isRegisteredForPush && !isPushServerRegistrationComplete
        }

    override
    /**
     * Does nothing without a participantId or when shouldRegisterForPush is false. A given token
     * is preferred; without one, a token is requested from pushMessenger.
     */
    suspend fun handleRegisterForPush(pushToken: String?) {
        if (userPreferences.participantId == null || !shouldRegisterForPush()) {
            return
        }
        try {
            if (pushToken != null) {
                // The token is stored before the server call, so it stays stored even if that call
                // fails.
                pushPreferences.pushToken = pushToken
                registerPushToken(pushToken)
            } else {
                val messagingToken = pushMessenger.getToken()
                pushPreferences.pushToken = messagingToken
                registerPushToken(messagingToken)
            }
            // Reached only after the server call succeeds. After a failure the flag stays false,
            // so a later call tries again.
            pushPreferences.isPushServerRegistrationComplete = true
        } catch (e: Throwable) {
            Log.error(e)
        }
    }

    private suspend fun registerPushToken(pushToken: String) {
        userService.setPushId(createPushIdBodyPart(pushToken))
    }

    override
    /**
     * True whenever the server registration was marked complete; handleUnregisterForPush does not
     * reset that flag.
     */
    fun shouldUnregisterForPush(): Boolean = pushPreferences.isPushServerRegistrationComplete

    override
    suspend fun handleUnregisterForPush(pushToken: String) {
        if (!shouldUnregisterForPush()) {
            return
        }
        // Failures are logged and swallowed, so the caller cannot tell whether the token was
        // removed.
        try {
            unregisterPushToken(pushToken)
        } catch (e: Throwable) {
            Log.error(e)
        }
    }

    private suspend fun unregisterPushToken(pushToken: String) {
        userService.deletePushId(createPushIdBodyPart(pushToken))
    }

    /**
     * updateSettings runs first, so user preferences, such as measurementsPerformed and unlocked
     * features, are written before each feature repository receives its own settings block from
     * the same profile.
     */
    private fun saveUserProfile(commonInfo: User.CommonInfo) {
        with(commonInfo) {
            updateSettings(this)
            ovulationRepository.updateSettings(ovulationSettings)
            daysyRepository.updateSettings(daysySettings)
            nutritionRepository.updateSettings(nutritionTrackingSettings)
            productUsageRepository.updateSettings(productTrackingSettings)
            sleepRepository.updateSettings(sleepSettings)
            allergyRepository.updateSettings(allergyTrackingSettings)
            moodRepository.updateSettings(moodTrackingSettings)
            dermatitisRepository.updateSettings(adermatitSettings)
            stepSettingsRepository.updateSettings(stepSettings)
            shavingRepository.updateSettings(shavingSettings)
        }
    }

    /**
     * Writes the server profile into UserPreferences and applies a default wherever a field is
     * null.
     */
    override fun updateSettings(commonInfo: User.CommonInfo) {
        with(commonInfo) {
            userPreferences.firstName = firstName ?: ""
            userPreferences.accountRegistrationDate = created
            userPreferences.country = country
            userPreferences.avatarUrl = avatarUrl
            // A null gender becomes FEMALE. A non-null string must exactly match a Gender constant
            // name, or valueOf throws IllegalArgumentException.
            userPreferences.gender = gender?.let { Gender.valueOf(it) } ?: Gender.FEMALE

            // The birthday is stored as midnight of that day in the device time zone; a missing
            // birthday uses DateHelper.defaultBirthDay.
            userPreferences.dateOfBirth = Calendar.getInstance().apply {
                time = Date.from(
                    (birthday ?: DateHelper.defaultBirthDay)
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                )
            }

            // Centimeters win over inches, and 160 is used when both are missing. The unit is CM
            // unless only inches are present: inches 65 with no centimeters gives 65 IN, and
            // neither gives 160 CM.
            userPreferences.height = heightCentimeters ?: heightInches ?: 160
            userPreferences.heightUnit =
                if (heightCentimeters != null || heightInches == null) HeightUnit.CM else HeightUnit.IN

            // Same rule as height: kilograms win, 70 is the fallback, and LBS is chosen only when
            // pounds alone are present.
            userPreferences.weight = weightKilograms ?: weightPounds ?: 70
            userPreferences.weightUnit =
                if (weightKilograms != null || weightPounds == null) WeightUnit.KG else WeightUnit.LBS

            userPreferences.isActivated = isActivated
            userPreferences.isConnectedToFitbit = isFitbitConnected
            userPreferences.participantId = participantId
            userPreferences.participantType = participantType
            userPreferences.volunteerNumber = volunteerNumber
            userPreferences.deviceNumber = deviceNumber
            userPreferences.groups = groups
            userPreferences.measurementsPerformed = measurementsPerformed
            userPreferences.addressUpdateRequired = commonInfo.addressUpdateRequired ?: false
            userPreferences.parentUserId = commonInfo.parentUserId ?: 0
            userPreferences.hasInvitedGuest = commonInfo.hasInvitedGuest ?: false
            userPreferences.isIAMAccountEmailAddressConfirmed = commonInfo.isIAMAccountEmailAddressConfirmed ?: false

            userPreferences.isSkinlyAccountProfileCompleted = commonInfo.isSkinlyAccountProfileCompleted ?: false
            // Entries with a null featureType are dropped before toUserFeature is called.
            userPreferences.userFeatures =
                commonInfo.userFeatures?.filter { it.featureType != null }?.map { it.toUserFeature() }
                    ?: emptyList()


            // Features whose measurement requirement is met are added to the unlocked ones
            val numberOfMeasurements = userPreferences.measurementsPerformed
            // Unlocked features only grow here, because the previously unlocked list is kept and
            // new ones are added. A null requiredMeasurements counts as 0. With 3 measurements, a
            // feature needing 5 is not added, but one unlocked earlier stays unlocked.
            val unlockedFeatures = userPreferences.unlockedFeatures
            val noneDefaultFeatures =
                userPreferences.userFeatures
                    .filter { numberOfMeasurements >= (it.requiredMeasurements ?: 0) }
                    .map(UserFeature::featureType)

            // distinct removes the duplicates that the union can produce.
            userPreferences.unlockedFeatures = (unlockedFeatures + noneDefaultFeatures).distinct()

        }
    }

    /**
     * Builds the ticket from the stored country; the service desk and request type ids come from
     * that country.
     */
    private fun createSupportTicket(
        country: Country,
        participantId: Int,
        email: String?,
    ): SupportTicket {
        // The description names the configured services URL and the upper-cased ISO code, so "de"
        // appears as "DE".
        val description = String.format(
            "Support request created by the APP using the Jira API.\n" +
                    "Environment %s.\nParticipant country %s.",
            networkConfig.jiraServicesUrl,
            country.isoCode.uppercase()
        )

        // delete, the only caller, always passes a non-null email; a null email would be replaced
        // by "<unknown email>".
        return SupportTicket(
            serviceDeskId = country.serviceDeskId,
            requestTypeId = country.requestTypeId,
            raiseOnBehalfOf = email ?: "<unknown email>",
            requestFieldValues = SupportTicketRequestFields(description, participantId)
        )
    }
}
