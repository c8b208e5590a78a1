/*
 * Checks the volunteer id and its two-digit checksum against the stored invitation code and writes
 * the outcome to the volunteer code view state. While input is incomplete, continuing is only
 * disabled and no error is shown.
 */
package com.welvovia.claire.feature.onboarding.signup

import com.welvovia.claire.core.utils.Validators
import com.welvovia.claire.feature.onboarding.R
import kotlinx.coroutines.flow.update

internal suspend fun SignUpSharedViewModel.validateVolunteerForm(
    volunteerId: String?,
    volunteerIdCheckSum: String?,
) {
    // Input is incomplete while the id has fewer than three characters or the checksum is not
    // exactly two; both errors are cleared so nothing is flagged while the user is still typing.
    if (volunteerId == null || volunteerId.length < 3 || volunteerIdCheckSum == null ||
        volunteerIdCheckSum.length != 2
    ) {
        _volunteerCodeViewState.update {
            it.copy(
                isContinueButtonEnabled = false,
                volunteerCodeErrorResId = null,
                checksumErrorResId = null,
            )
        }
    } else {
        // The first check digit belongs to the invitation code, the second to the volunteer id.
        val isInvitationCodeValid = Validators.validateCheckSum(
            _invitationCodeViewState.value.invitationCode,
            Character.getNumericValue(volunteerIdCheckSum[0])
        )
        // Example: with checksum "47", the invitation code is checked against 4 and volunteerId
        // against 7; if only the first check fails, continue stays disabled and only
        // checksumErrorResId is set.
        val isVolunteerIdValid = Validators.validateCheckSum(
            volunteerId,
            Character.getNumericValue(volunteerIdCheckSum[1])
        )
        _volunteerCodeViewState.update {
            it.copy(
                isContinueButtonEnabled = isVolunteerIdValid && isInvitationCodeValid,
                volunteerCodeErrorResId = R.string.volunteer_id_error.takeIf { !isVolunteerIdValid },
                checksumErrorResId = R.string.checksum_error.takeIf { !isInvitationCodeValid },
            )
        }
    }
}
