/*
 * Supplies app-wide authentication objects: a FitbitAuthModel kept in a module property and an
 * Authenticator backed by AuthRepository. The credential joins id and secret with a colon before
 * Base64 encoding, so "abc:xyz" becomes "YWJjOnh5eg==". The property is built once, when the
 * AuthModule object is first initialized.
 */
package com.welvovia.claire.di

import android.app.Application
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.authentication.AndroidAuthenticator
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.data.fitbit.FitbitAuthModel
import com.welvovia.claire.data.user.AuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Base64
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * The Fitbit app registration. The redirect URI is the one the manifest routes to
     * FitbitConnectionResultActivity; the token is the Basic credential of the token exchange.
     */
    val fitbitAuthModel = FitbitAuthModel(
        clientId = BuildConfig.FITBIT_CLIENT_ID,
        clientSecret = BuildConfig.FITBIT_CLIENT_SECRET,
        redirectUri = "com.welvovia.claire://fitbit-auth",
        authToken = Base64.getEncoder().encodeToString(
            "${BuildConfig.FITBIT_CLIENT_ID}:${BuildConfig.FITBIT_CLIENT_SECRET}".toByteArray()
        )
    )

    @Provides
    @Singleton
    fun provideFitbitAuthModel(): FitbitAuthModel = fitbitAuthModel

    /**
     * The cast needs ClaireApplication to be the application class; any other Application subclass
     * throws ClassCastException when this is first injected.
     */
    @Provides
    @Singleton
    fun provideAuthenticator(application: Application, authRepository: AuthRepository): Authenticator =
        AndroidAuthenticator(application as ClaireApplication, authRepository)
}
