/*
 * Maps firmware-update steps, certificate-update steps, certificate errors and card states to
 * Android string and drawable resource IDs, so the update screens can show a title, a message, an
 * error image and a three-position progress indicator. Each function is a pure `when` over its
 * receiver, and each indicator position pairs a background (active or blank) with an icon (the
 * position's own icon or done). A null result means nothing is shown for that state. The
 * certificate and card mappings list every constant with no else branch, so adding a constant
 * stops compilation until each function here handles it, while the firmware mappings use else and
 * send new steps to null or blank.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.data.device.models.CertificateUpdateError
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState

/**
 * Only failure steps get an error title, and every other step returns null. Both verify failures
 * (connect and version) share one title.
 */
@get:StringRes
val FirmwareUpdateStep.errorTitleResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DEVICE_UNAVAILABLE -> R.string.firmware_device_unavailable_title
        FirmwareUpdateStep.DOWNLOAD_FAILED -> R.string.firmware_download_failed_title
        FirmwareUpdateStep.CONFIRMING_FAILED -> R.string.firmware_confirm_failed_title
        FirmwareUpdateStep.UPLOAD_FAILED -> R.string.firmware_upload_failed_title
        FirmwareUpdateStep.VERIFY_CONNECT_FAILED, FirmwareUpdateStep.VERIFY_VERSION_INCORRECT -> R.string.firmware_verifying_failed_title
        else -> null
    }
}

/**
 * Follows getErrorTitleResId case by case, so a failure step that gains a title here also needs a
 * message to keep the error screen complete.
 */
@get:StringRes
val FirmwareUpdateStep.errorMessageResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DEVICE_UNAVAILABLE -> R.string.firmware_device_unavailable_message
        FirmwareUpdateStep.DOWNLOAD_FAILED -> R.string.firmware_download_failed_message
        FirmwareUpdateStep.CONFIRMING_FAILED -> R.string.firmware_confirm_failed_message
        FirmwareUpdateStep.UPLOAD_FAILED -> R.string.firmware_upload_failed_message
        FirmwareUpdateStep.VERIFY_CONNECT_FAILED, FirmwareUpdateStep.VERIFY_VERSION_INCORRECT -> R.string.firmware_verifying_failed_message
        else -> null
    }
}

/**
 * Each failure image marks the indicator position where the failure happened. DOWNLOAD_FAILED and
 * CONFIRMING_FAILED share the step-1 error image, UPLOAD_FAILED uses step 2, and both verify
 * failures use step 3.
 */
@get:DrawableRes
val FirmwareUpdateStep.errorImageResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DEVICE_UNAVAILABLE -> R.drawable.claire_unavailable_image
        FirmwareUpdateStep.DOWNLOAD_FAILED -> R.drawable.step_1_download_error
        FirmwareUpdateStep.CONFIRMING_FAILED -> R.drawable.step_1_download_error
        FirmwareUpdateStep.UPLOAD_FAILED -> R.drawable.step_2_install_error
        FirmwareUpdateStep.VERIFY_CONNECT_FAILED, FirmwareUpdateStep.VERIFY_VERSION_INCORRECT -> R.drawable.step_3_verify_error
        else -> null
    }
}

/**
 * PREPARING has a title but gets no description from getDescriptionResId, because it falls to that
 * function's else branch. INSTALLING and RESTART_DEVICE share the installing title, so a restart
 * reads as part of installation.
 */
@get:StringRes
val FirmwareUpdateStep.titleResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.PREPARING -> R.string.firmware_update_title_preparing
        FirmwareUpdateStep.DOWNLOADING -> R.string.firmware_update_title_downloading
        FirmwareUpdateStep.INSTALLING, FirmwareUpdateStep.RESTART_DEVICE -> R.string.firmware_update_title_installing
        FirmwareUpdateStep.VERIFYING -> R.string.firmware_update_title_verifying
        FirmwareUpdateStep.FINISHED -> R.string.firmware_update_title_done
        else -> null
    }
}

@get:StringRes
val FirmwareUpdateStep.descriptionResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DOWNLOADING -> R.string.firmware_update_message_downloading
        FirmwareUpdateStep.INSTALLING -> R.string.firmware_update_message_installing
        // Listed on its own, but it returns the same null as the else branch, so RESTART_DEVICE
        // shows the installing title with no description text.
        FirmwareUpdateStep.RESTART_DEVICE -> null
        FirmwareUpdateStep.VERIFYING -> R.string.firmware_update_message_verifying
        FirmwareUpdateStep.FINISHED -> R.string.firmware_update_message_done
        else -> null
    }
}

/**
 * Position 1 is highlighted only while DOWNLOADING. Every other step, including failures, gets the
 * blank background.
 */
@get:DrawableRes
val FirmwareUpdateStep.step1BackgroundImageResId: Int get() {
    return when (this) {
        FirmwareUpdateStep.DOWNLOADING -> R.drawable.active
        else -> R.drawable.blank
    }
}

/**
 * The icon for position 1 is blank before the download starts, the download icon during it, and
 * done for every later step. Failure steps fall to blank through else, so this never returns null.
 */
@get:DrawableRes
val FirmwareUpdateStep.step1ImageResId: Int get() {
    return when (this) {
        FirmwareUpdateStep.PREPARING -> R.drawable.blank
        FirmwareUpdateStep.DOWNLOADING -> R.drawable.ic_step_1_download
        FirmwareUpdateStep.INSTALLING -> R.drawable.done
        FirmwareUpdateStep.RESTART_DEVICE -> R.drawable.done
        FirmwareUpdateStep.VERIFYING -> R.drawable.done
        FirmwareUpdateStep.FINISHED -> R.drawable.done
        else -> R.drawable.blank
    }
}

/**
 * Position 2 stays highlighted across both INSTALLING and RESTART_DEVICE, so the restart does not
 * move the indicator forward.
 */
@get:DrawableRes
val FirmwareUpdateStep.step2BackgroundImageResId: Int get() {
    return when (this) {
        FirmwareUpdateStep.INSTALLING -> R.drawable.active
        FirmwareUpdateStep.RESTART_DEVICE -> R.drawable.active
        else -> R.drawable.blank
    }
}

/**
 * Unlike position 1, this can return null: PREPARING and all failure steps have no position-2
 * icon. For example, DOWNLOADING gives an active position 1 with the download icon, then the
 * install icon and the verify icon, both on blank backgrounds.
 */
@get:DrawableRes
val FirmwareUpdateStep.step2ImageResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DOWNLOADING -> R.drawable.ic_step_2_install
        FirmwareUpdateStep.INSTALLING -> R.drawable.ic_step_2_install
        FirmwareUpdateStep.RESTART_DEVICE -> R.drawable.ic_step_2_install
        FirmwareUpdateStep.VERIFYING -> R.drawable.done
        FirmwareUpdateStep.FINISHED -> R.drawable.done
        else -> null
    }
}

/**
 * Position 3 is highlighted only during VERIFYING. FINISHED leaves all three backgrounds blank.
 */
@get:DrawableRes
val FirmwareUpdateStep.step3BackgroundImageResId: Int get() {
    return when (this) {
        FirmwareUpdateStep.VERIFYING -> R.drawable.active
        else -> R.drawable.blank
    }
}

/**
 * Position 3 shows its verify icon from DOWNLOADING through VERIFYING and turns to done only at
 * FINISHED. PREPARING and failures return null.
 */
@get:DrawableRes
val FirmwareUpdateStep.step3ImageResId: Int? get() {
    return when (this) {
        FirmwareUpdateStep.DOWNLOADING -> R.drawable.ic_step_3_verify
        FirmwareUpdateStep.INSTALLING -> R.drawable.ic_step_3_verify
        FirmwareUpdateStep.RESTART_DEVICE -> R.drawable.ic_step_3_verify
        FirmwareUpdateStep.VERIFYING -> R.drawable.ic_step_3_verify
        FirmwareUpdateStep.FINISHED -> R.drawable.done
        else -> null
    }
}

/**
 * UNSUPPORTED and DEVICE_NOT_FOUND both reuse the device-unavailable title. DELETE_ERROR and
 * UPLOAD_ERROR reuse the firmware verifying-failed title, so certificate failures look like
 * firmware verify failures.
 */
@get:StringRes
val CertificateUpdateError.errorTitleResId: Int get() {
    return when (this) {
        CertificateUpdateError.UNSUPPORTED -> R.string.firmware_device_unavailable_title
        CertificateUpdateError.DEVICE_NOT_FOUND -> R.string.firmware_device_unavailable_title
        CertificateUpdateError.BATTERY_INSUFFICIENT -> R.string.firmware_update_battery_low_title
        CertificateUpdateError.DELETE_ERROR -> R.string.firmware_verifying_failed_title
        CertificateUpdateError.UPLOAD_ERROR -> R.string.firmware_verifying_failed_title
    }
}

/**
 * Groups the errors exactly as getErrorTitleResId does, so each title and its message stay paired.
 */
@get:StringRes
val CertificateUpdateError.errorMessageResId: Int get() {
    return when (this) {
        CertificateUpdateError.UNSUPPORTED -> R.string.firmware_device_unavailable_message
        CertificateUpdateError.DEVICE_NOT_FOUND -> R.string.firmware_device_unavailable_message
        CertificateUpdateError.BATTERY_INSUFFICIENT -> R.string.firmware_update_battery_low_message
        CertificateUpdateError.DELETE_ERROR -> R.string.firmware_verifying_failed_message
        CertificateUpdateError.UPLOAD_ERROR -> R.string.firmware_verifying_failed_message
    }
}

/**
 * Both certificate write errors point at the step-3 error image, while BATTERY_INSUFFICIENT has
 * its own low-battery image.
 */
@get:DrawableRes
val CertificateUpdateError.errorImageResId: Int get() {
    return when (this) {
        CertificateUpdateError.UNSUPPORTED -> R.drawable.claire_unavailable_image
        CertificateUpdateError.DEVICE_NOT_FOUND -> R.drawable.claire_unavailable_image
        CertificateUpdateError.BATTERY_INSUFFICIENT -> R.drawable.ic_low_battery_image
        CertificateUpdateError.DELETE_ERROR -> R.drawable.step_3_verify_error
        CertificateUpdateError.UPLOAD_ERROR -> R.drawable.step_3_verify_error
    }
}

/**
 * RESTORE_CERTIFICATES returns null in every certificate mapping here, so it shows no title, text
 * or indicator. CONNECT_TO_DEVICE borrows the firmware "preparing" title.
 */
@get:StringRes
val CertificateUpdateStep.titleResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> R.string.firmware_update_title_preparing
        CertificateUpdateStep.FINISHED -> R.string.firmware_update_title_done
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.string.firmware_update_title_installing
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.string.firmware_update_title_installing
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.string.firmware_update_title_verifying
    }
}

/**
 * CONNECT_TO_DEVICE gets a title but no description, which matches how PREPARING behaves in the
 * firmware flow.
 */
@get:StringRes
val CertificateUpdateStep.descriptionResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> null
        CertificateUpdateStep.FINISHED -> R.string.firmware_update_message_done
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.string.firmware_update_message_installing
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.string.firmware_update_message_installing
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.string.firmware_update_message_verifying
    }
}

/**
 * The certificate steps reuse the firmware indicator. DELETE_CERTIFICATES holds position 1 with
 * the download icon, UPLOAD_CERTIFICATE holds position 2 and VERIFY_CERTIFICATES holds position 3.
 * Once deletion is past, position 1 shows done.
 */
@get:DrawableRes
val CertificateUpdateStep.step1ImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> null
        CertificateUpdateStep.FINISHED -> R.drawable.done
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.ic_step_1_download
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.done
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.done
    }
}

/**
 * Position 1 is active for both CONNECT_TO_DEVICE and DELETE_CERTIFICATES. While connecting, that
 * active background has a null icon on top of it.
 */
@get:DrawableRes
val CertificateUpdateStep.step1BackgroundImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> R.drawable.active
        CertificateUpdateStep.FINISHED -> R.drawable.blank
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.active
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.blank
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.blank
    }
}

/**
 * Position 2 turns to done only from VERIFY_CERTIFICATES onward.
 */
@get:DrawableRes
val CertificateUpdateStep.step2ImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> null
        CertificateUpdateStep.FINISHED -> R.drawable.done
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.ic_step_2_install
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.ic_step_2_install
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.done
    }
}

/**
 * Position 2 is highlighted only during UPLOAD_CERTIFICATE.
 */
@get:DrawableRes
val CertificateUpdateStep.step2BackgroundImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> R.drawable.blank
        CertificateUpdateStep.FINISHED -> R.drawable.blank
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.blank
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.active
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.blank
    }
}

/**
 * Position 3 keeps its verify icon until FINISHED. The only null results are RESTORE_CERTIFICATES
 * and CONNECT_TO_DEVICE.
 */
@get:DrawableRes
val CertificateUpdateStep.step3ImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> null
        CertificateUpdateStep.FINISHED -> R.drawable.done
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.ic_step_3_verify
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.ic_step_3_verify
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.ic_step_3_verify
    }
}

/**
 * Position 3 is highlighted only during VERIFY_CERTIFICATES, so exactly one position is active for
 * each step from deletion to verification.
 */
@get:DrawableRes
val CertificateUpdateStep.step3BackgroundImageResId: Int? get() {
    return when (this) {
        CertificateUpdateStep.RESTORE_CERTIFICATES -> null
        CertificateUpdateStep.CONNECT_TO_DEVICE -> R.drawable.blank
        CertificateUpdateStep.FINISHED -> R.drawable.blank
        CertificateUpdateStep.DELETE_CERTIFICATES -> R.drawable.blank
        CertificateUpdateStep.UPLOAD_CERTIFICATE -> R.drawable.blank
        CertificateUpdateStep.VERIFY_CERTIFICATES -> R.drawable.active
    }
}

/**
 * CardViewState is matched with no else, so every card state must provide a title and a message.
 */
@get:StringRes
val CardViewState.titleResId: Int get() {
    return when (this) {
        CardViewState.BatteryLow -> R.string.firmware_update_battery_low_title
        CardViewState.RestartDevice -> R.string.firmware_update_restart_device_title
    }
}

@get:StringRes
val CardViewState.messageResId: Int get() {
    return when (this) {
        CardViewState.BatteryLow -> R.string.firmware_update_battery_low_message
        CardViewState.RestartDevice -> R.string.firmware_update_restart_device_message
    }
}

/**
 * RestartDevice is the only card with no image. The battery card reuses the low-battery image from
 * the certificate error screen.
 */
@get:DrawableRes
val CardViewState.imageResId: Int? get() {
    return when (this) {
        CardViewState.BatteryLow -> R.drawable.ic_low_battery_image
        CardViewState.RestartDevice -> null
    }
}
