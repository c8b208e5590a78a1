/*
 * Lets Gson read UserNotRegisteredResponse through a TypeToken subclass, which keeps the generic
 * type at runtime.
 */
package com.welvovia.claire.feature.onboarding.signup

import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredResponse
import com.google.gson.reflect.TypeToken

class UpdateUserAccountForGuestUserType internal constructor() :
            TypeToken<UserNotRegisteredResponse>()
