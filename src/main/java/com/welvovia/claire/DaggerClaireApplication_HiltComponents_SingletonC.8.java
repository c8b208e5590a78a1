package com.welvovia.claire;
import android.app.Service;

import androidx.fragment.app.Fragment;
import com.welvovia.claire.ui.achievements.AchievementInfoFragment;
import com.welvovia.claire.ui.achievements.AchievementNewFragment;
import com.welvovia.claire.ui.achievements.AchievementsFragment;
import com.welvovia.claire.ui.allergytracking.AllergenSelectionFragment;
import com.welvovia.claire.ui.allergytracking.AllergyTrackingFragment;
import com.welvovia.claire.ui.barcodescanner.BarcodeScannerFragment;
import com.welvovia.claire.ui.calendars.AllergyCalendarListFragment;
import com.welvovia.claire.ui.calendars.CalendarsFragment;
import com.welvovia.claire.ui.calendars.FertilityCalendarListFragment;
import com.welvovia.claire.ui.calendars.MeasurementCalendarListFragment;
import com.welvovia.claire.ui.calendars.MoodCalendarListFragment;
import com.welvovia.claire.ui.calendars.NutritionCalendarListFragment;
import com.welvovia.claire.ui.calendars.OvulationCalendarListFragment;
import com.welvovia.claire.ui.calendars.ProductCalendarListFragment;
import com.welvovia.claire.ui.calendars.SleepLengthCalendarListFragment;
import com.welvovia.claire.ui.calendars.SleepQualityCalendarListFragment;
import com.welvovia.claire.ui.calendars.StepCalendarListFragment;
import com.welvovia.claire.ui.daysytracking.DaysyTrackingFragment;
import com.welvovia.claire.ui.dermatitistracking.DermatitisTrackingFragment;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment;
import com.welvovia.claire.ui.home.HomeFragment;
import com.welvovia.claire.ui.home.LandingPageFragment;
import com.welvovia.claire.ui.home.StudyConsentFragment;
import com.welvovia.claire.ui.home.UpdateAddressFragment;
import com.welvovia.claire.ui.interstitials.InterstitialFragment;
import com.welvovia.claire.ui.measurement.MeasurementCompletedFragment;
import com.welvovia.claire.ui.measurement.MeasurementFailedFragment;
import com.welvovia.claire.ui.measurement.MeasuringFragment;
import com.welvovia.claire.ui.measurement.MeasuringInfoFragment;
import com.welvovia.claire.ui.measurement.guided.GuidedMeasurementIntroFragment;
import com.welvovia.claire.ui.measurement.guided.RoutineFragment;
import com.welvovia.claire.ui.measurement.selfie.CreateSelfieFragment;
import com.welvovia.claire.ui.measurement.selfie.SelfieConfirmationFragment;
import com.welvovia.claire.ui.measurement.selfie.SelfieInfoFragment;
import com.welvovia.claire.ui.moodtracking.MoodTrackingFragment;
import com.welvovia.claire.ui.nutrition.NutritionFragment;
import com.welvovia.claire.ui.onboarding.ProvideAccountFragment;
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment;
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingRegistrationFragment;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFinalFragment;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFragment;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordProcessFragment;
import com.welvovia.claire.ui.onboarding.signin.SignInFragment;
import com.welvovia.claire.ui.onboarding.signin.SignInProcessFragment;
import com.welvovia.claire.ui.onboarding.signup.InvitationCodeFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpConsentFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpErrorFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpGuestUserInfoFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpPersonalInformationFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpRegistrationMandatoryFragment;
import com.welvovia.claire.ui.onboarding.signup.VolunteerCodeFragment;
import com.welvovia.claire.ui.ovulation.FlowIntensityFragment;
import com.welvovia.claire.ui.productcomparisonselection.ProductComparisonSelectionFragment;
import com.welvovia.claire.ui.productusage.AddProductPhotoFragment;
import com.welvovia.claire.ui.productusage.ProductUsageFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceEntryFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIdLocationPickerFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIntroFragment;
import com.welvovia.claire.ui.settings.CycleTrackingSettingsFragment;
import com.welvovia.claire.ui.shaving.ShavingTrackingFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment;
import com.welvovia.claire.ui.skinstatus.SkinGraphBaseFragment;
import com.welvovia.claire.ui.skinstatus.SkinReportFragment;
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment;
import com.welvovia.claire.ui.sleeptracking.SleepTrackingFragment;
import com.welvovia.claire.ui.wificonnect.DeviceBusyFragment;
import dagger.internal.Preconditions;

/**
 * Root of the component tree. The nested classes form a chain, singleton to activity-retained to
 * activity to fragment, and service to singleton. Each child holds final references to its parents
 * so it can supply bindings from any wider scope.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
/**
 * Component used to inject one fragment. It holds the singleton, activity-retained and activity
 * parents so the fragment can receive objects from all three scopes.
 */
private static final class FragmentCImpl extends ClaireApplication_HiltComponents.FragmentC {

private final FragmentCImpl fragmentCImpl = this;

private final SingletonCImpl singletonCImpl;

private final ActivityRetainedCImpl activityRetainedCImpl;

private final ActivityCImpl activityCImpl;

/**
 * The three parent references are set once and never change. Every binding this component supplies
 * from a wider scope comes through them, so they must belong to the same chain. An activity
 * component from another activity would give the fragment that activity's objects.
 */
private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
ActivityCImpl activityCImpl, Fragment fragmentParam) {

this.singletonCImpl = singletonCImpl;
this.activityRetainedCImpl = activityRetainedCImpl;
this.activityCImpl = activityCImpl;
}

@Override
public void injectAchievementInfoFragment(AchievementInfoFragment arg0) {
injectAchievementInfoFragment2(arg0);
}

@Override
public void injectAchievementNewFragment(AchievementNewFragment arg0) {
injectAchievementNewFragment2(arg0);
}

@Override
public void injectAchievementsFragment(AchievementsFragment arg0) {
injectAchievementsFragment2(arg0);
}

@Override
public void injectAllergenSelectionFragment(AllergenSelectionFragment arg0) {
injectAllergenSelectionFragment2(arg0);
}

@Override
public void injectAllergyTrackingFragment(AllergyTrackingFragment arg0) {
injectAllergyTrackingFragment2(arg0);
}

@Override
public void injectBarcodeScannerFragment(BarcodeScannerFragment arg0) {
injectBarcodeScannerFragment2(arg0);
}

@Override
public void injectAllergyCalendarListFragment(AllergyCalendarListFragment arg0) {
injectAllergyCalendarListFragment2(arg0);
}

@Override
public void injectCalendarsFragment(CalendarsFragment arg0) {
injectCalendarsFragment2(arg0);
}

@Override
public void injectFertilityCalendarListFragment(FertilityCalendarListFragment arg0) {
injectFertilityCalendarListFragment2(arg0);
}

@Override
public void injectMeasurementCalendarListFragment(MeasurementCalendarListFragment arg0) {
injectMeasurementCalendarListFragment2(arg0);
}

@Override
public void injectMoodCalendarListFragment(MoodCalendarListFragment arg0) {
injectMoodCalendarListFragment2(arg0);
}

@Override
public void injectNutritionCalendarListFragment(NutritionCalendarListFragment arg0) {
injectNutritionCalendarListFragment2(arg0);
}

@Override
public void injectOvulationCalendarListFragment(OvulationCalendarListFragment arg0) {
injectOvulationCalendarListFragment2(arg0);
}

@Override
public void injectProductCalendarListFragment(ProductCalendarListFragment arg0) {
injectProductCalendarListFragment2(arg0);
}

@Override
public void injectSleepLengthCalendarListFragment(SleepLengthCalendarListFragment arg0) {
injectSleepLengthCalendarListFragment2(arg0);
}

@Override
public void injectSleepQualityCalendarListFragment(SleepQualityCalendarListFragment arg0) {
injectSleepQualityCalendarListFragment2(arg0);
}

@Override
public void injectStepCalendarListFragment(StepCalendarListFragment arg0) {
injectStepCalendarListFragment2(arg0);
}

@Override
public void injectDaysyTrackingFragment(DaysyTrackingFragment arg0) {
injectDaysyTrackingFragment2(arg0);
}

@Override
public void injectDermatitisTrackingFragment(DermatitisTrackingFragment arg0) {
injectDermatitisTrackingFragment2(arg0);
}

@Override
public void injectBadgeExplanationDialogFragment(BadgeExplanationDialogFragment arg0) {
injectBadgeExplanationDialogFragment2(arg0);
}

@Override
public void injectExplorationModeFragment(ExplorationModeFragment arg0) {
injectExplorationModeFragment2(arg0);
}

@Override
public void injectFirmwareUpdateFailedFragment(FirmwareUpdateFailedFragment arg0) {
injectFirmwareUpdateFailedFragment2(arg0);
}

@Override
public void injectFirmwareUpdateFragment(FirmwareUpdateFragment arg0) {
injectFirmwareUpdateFragment2(arg0);
}

@Override
public void injectFitbitConnectionFailedFragment(FitbitConnectionFailedFragment arg0) {
injectFitbitConnectionFailedFragment2(arg0);
}

@Override
public void injectFitbitConnectionSucceededFragment(
    FitbitConnectionSucceededFragment arg0) {
injectFitbitConnectionSucceededFragment2(arg0);
}

@Override
public void injectDeviceNotReadyFragment(DeviceNotReadyFragment arg0) {
injectDeviceNotReadyFragment2(arg0);
}

@Override
public void injectHomeFragment(HomeFragment arg0) {
injectHomeFragment2(arg0);
}

@Override
public void injectLandingPageFragment(LandingPageFragment arg0) {
injectLandingPageFragment2(arg0);
}

@Override
public void injectStudyConsentFragment(StudyConsentFragment arg0) {
injectStudyConsentFragment2(arg0);
}

@Override
public void injectUpdateAddressFragment(UpdateAddressFragment arg0) {
injectUpdateAddressFragment2(arg0);
}

@Override
public void injectInterstitialFragment(InterstitialFragment arg0) {
injectInterstitialFragment2(arg0);
}

@Override
public void injectMeasurementCompletedFragment(MeasurementCompletedFragment arg0) {
injectMeasurementCompletedFragment2(arg0);
}

@Override
public void injectMeasurementFailedFragment(MeasurementFailedFragment arg0) {
injectMeasurementFailedFragment2(arg0);
}

@Override
public void injectMeasuringFragment(MeasuringFragment arg0) {
injectMeasuringFragment2(arg0);
}

@Override
public void injectMeasuringInfoFragment(MeasuringInfoFragment arg0) {
injectMeasuringInfoFragment2(arg0);
}

@Override
public void injectGuidedMeasurementIntroFragment(GuidedMeasurementIntroFragment arg0) {
injectGuidedMeasurementIntroFragment2(arg0);
}

@Override
public void injectRoutineFragment(RoutineFragment arg0) {
injectRoutineFragment2(arg0);
}

@Override
public void injectCreateSelfieFragment(CreateSelfieFragment arg0) {
injectCreateSelfieFragment2(arg0);
}

@Override
public void injectSelfieConfirmationFragment(SelfieConfirmationFragment arg0) {
injectSelfieConfirmationFragment2(arg0);
}

@Override
public void injectSelfieInfoFragment(SelfieInfoFragment arg0) {
injectSelfieInfoFragment2(arg0);
}

@Override
public void injectMoodTrackingFragment(MoodTrackingFragment arg0) {
injectMoodTrackingFragment2(arg0);
}

@Override
public void injectNutritionFragment(NutritionFragment arg0) {
injectNutritionFragment2(arg0);
}

@Override
public void injectProvideAccountFragment(ProvideAccountFragment arg0) {
injectProvideAccountFragment2(arg0);
}

@Override
public void injectVerifyAccountFragment(VerifyAccountFragment arg0) {
injectVerifyAccountFragment2(arg0);
}

@Override
public void injectGpsRegistrationFragment(GpsRegistrationFragment arg0) {
injectGpsRegistrationFragment2(arg0);
}

@Override
public void injectPushRegistrationFragment(PushRegistrationFragment arg0) {
injectPushRegistrationFragment2(arg0);
}

@Override
public void injectStepTrackingGoalRegistrationFragment(
    StepTrackingGoalRegistrationFragment arg0) {
injectStepTrackingGoalRegistrationFragment2(arg0);
}

@Override
public void injectStepTrackingRegistrationFragment(StepTrackingRegistrationFragment arg0) {
injectStepTrackingRegistrationFragment2(arg0);
}

@Override
public void injectResetPasswordFinalFragment(ResetPasswordFinalFragment arg0) {
injectResetPasswordFinalFragment2(arg0);
}

@Override
public void injectResetPasswordFragment(ResetPasswordFragment arg0) {
injectResetPasswordFragment2(arg0);
}

@Override
public void injectResetPasswordProcessFragment(ResetPasswordProcessFragment arg0) {
injectResetPasswordProcessFragment2(arg0);
}

@Override
public void injectSignInFragment(SignInFragment arg0) {
injectSignInFragment2(arg0);
}

@Override
public void injectSignInProcessFragment(SignInProcessFragment arg0) {
injectSignInProcessFragment2(arg0);
}

@Override
public void injectInvitationCodeFragment(InvitationCodeFragment arg0) {
injectInvitationCodeFragment2(arg0);
}

@Override
public void injectSignUpConsentFragment(SignUpConsentFragment arg0) {
injectSignUpConsentFragment2(arg0);
}

@Override
public void injectSignUpErrorFragment(SignUpErrorFragment arg0) {
injectSignUpErrorFragment2(arg0);
}

@Override
public void injectSignUpFinalFragment(SignUpFinalFragment arg0) {
injectSignUpFinalFragment2(arg0);
}

@Override
public void injectSignUpFormFragment(SignUpFormFragment arg0) {
injectSignUpFormFragment2(arg0);
}

@Override
public void injectSignUpFragment(SignUpFragment arg0) {
injectSignUpFragment2(arg0);
}

@Override
public void injectSignUpGuestUserInfoFragment(SignUpGuestUserInfoFragment arg0) {
injectSignUpGuestUserInfoFragment2(arg0);
}

@Override
public void injectSignUpPersonalInformationFragment(
    SignUpPersonalInformationFragment arg0) {
injectSignUpPersonalInformationFragment2(arg0);
}

@Override
public void injectSignUpRegistrationMandatoryFragment(
    SignUpRegistrationMandatoryFragment arg0) {
injectSignUpRegistrationMandatoryFragment2(arg0);
}

@Override
public void injectVolunteerCodeFragment(VolunteerCodeFragment arg0) {
injectVolunteerCodeFragment2(arg0);
}

@Override
public void injectFlowIntensityFragment(FlowIntensityFragment arg0) {
injectFlowIntensityFragment2(arg0);
}

@Override
public void injectProductComparisonSelectionFragment(
    ProductComparisonSelectionFragment arg0) {
injectProductComparisonSelectionFragment2(arg0);
}

@Override
public void injectAddProductPhotoFragment(AddProductPhotoFragment arg0) {
injectAddProductPhotoFragment2(arg0);
}

@Override
public void injectProductUsageFragment(ProductUsageFragment arg0) {
injectProductUsageFragment2(arg0);
}

@Override
public void injectRegisterDeviceEntryFragment(RegisterDeviceEntryFragment arg0) {
injectRegisterDeviceEntryFragment2(arg0);
}

@Override
public void injectRegisterDeviceIdLocationPickerFragment(
    RegisterDeviceIdLocationPickerFragment arg0) {
injectRegisterDeviceIdLocationPickerFragment2(arg0);
}

@Override
public void injectRegisterDeviceIntroFragment(RegisterDeviceIntroFragment arg0) {
injectRegisterDeviceIntroFragment2(arg0);
}

@Override
public void injectCycleTrackingSettingsFragment(CycleTrackingSettingsFragment arg0) {
injectCycleTrackingSettingsFragment2(arg0);
}

@Override
public void injectShavingTrackingFragment(ShavingTrackingFragment arg0) {
injectShavingTrackingFragment2(arg0);
}

@Override
public void injectSkinCardFavoritesFragment(SkinCardFavoritesFragment arg0) {
injectSkinCardFavoritesFragment2(arg0);
}

@Override
public void injectSkinCardHistoryFragment(SkinCardHistoryFragment arg0) {
injectSkinCardHistoryFragment2(arg0);
}

@Override
public void injectSkinCardHistoryTabFragment(SkinCardHistoryTabFragment arg0) {
injectSkinCardHistoryTabFragment2(arg0);
}

@Override
public void injectSkinGraphBaseFragment(SkinGraphBaseFragment arg0) {
injectSkinGraphBaseFragment2(arg0);
}

@Override
public void injectSkinReportFragment(SkinReportFragment arg0) {
injectSkinReportFragment2(arg0);
}

@Override
public void injectSkinStatusFragment(SkinStatusFragment arg0) {
injectSkinStatusFragment2(arg0);
}

@Override
public void injectSleepTrackingFragment(SleepTrackingFragment arg0) {
injectSleepTrackingFragment2(arg0);
}

@Override
public void injectDeviceBusyFragment(DeviceBusyFragment arg0) {
injectDeviceBusyFragment2(arg0);
}

}

/**
 * Component for a single service. It keeps only the singleton parent, because a service has no
 * activity, so only bindings reachable from SingletonCImpl can be injected here.
 */
private static final class ServiceCImpl extends ClaireApplication_HiltComponents.ServiceC {

private final ServiceCImpl serviceCImpl = this;

private final SingletonCImpl singletonCImpl;

/**
 * Takes the service so its signature matches what ServiceCBuilder.build() supplies.
 * ServiceCBuilder.build() is the only caller, and it has already checked that the service is set.
 */
private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {

this.singletonCImpl = singletonCImpl;
}

@Override
public void injectClaireFirebaseMessagingService(
    ClaireFirebaseMessagingService arg0) {
injectClaireFirebaseMessagingService2(arg0);
}

/**
 * Sets the authenticator, the user repository and the push preferences in that order, each taken
 * from a singleton provider at the moment of injection. If one provider throws, the fields set
 * before it stay set and the later ones stay unset. The same instance comes back, not a copy.
 */
private ClaireFirebaseMessagingService injectClaireFirebaseMessagingService2(
    ClaireFirebaseMessagingService instance) {
ClaireFirebaseMessagingService_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
ClaireFirebaseMessagingService_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
ClaireFirebaseMessagingService_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
return instance;
}

}

/**
 * Collects the service a ServiceC needs before building it. The service must be set through
 * service() before build(), or build() throws.
 */
private static final class ServiceCBuilder implements ClaireApplication_HiltComponents.ServiceC.Builder {

private final SingletonCImpl singletonCImpl;

private Service service;

/**
 * The singleton parent is fixed here and passed unchanged to every component this builder creates.
 */
private ServiceCBuilder(SingletonCImpl singletonCImpl) {

this.singletonCImpl = singletonCImpl;
}

@Override
public ServiceCBuilder service(Service service) {
// checkNotNull throws NullPointerException here, at the call that passed null, rather than later
// in build(). A second call replaces the stored service, so the last one set wins.
this.service = Preconditions.checkNotNull(service);
return this;
}

@Override
public ClaireApplication_HiltComponents.ServiceC build() {
// checkBuilderRequirement throws IllegalStateException naming Service when service() was never
// called, so a component cannot be built without its service. Each call makes a new ServiceCImpl,
// but all of them share the one SingletonCImpl passed to this builder, so objects from singleton
// providers are reached through the same parent in every service.
Preconditions.checkBuilderRequirement(service, Service.class);
return new ServiceCImpl(singletonCImpl, service);
}
}
}
