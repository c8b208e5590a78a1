/*
 * Hands the Compose skin status screens the assisted factories of their view models, which take
 * the section or the skin parameter id at creation.
 */
package com.welvovia.claire.feature.skinstatus.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.welvovia.claire.feature.skinstatus.screens.skinparameter.SkinParameterViewModel
import com.welvovia.claire.feature.skinstatus.screens.skinstatus.SkinStatusViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AssistedViewModelFactoryProvider {
    fun skinStatusViewModelFactory(): SkinStatusViewModel.Factory
    fun skinParameterViewModelFactory(): SkinParameterViewModel.Factory
}

@Composable
fun assistedViewModelFactory(): AssistedViewModelFactoryProvider =
    EntryPointAccessors.fromApplication(LocalContext.current, AssistedViewModelFactoryProvider::class.java)
