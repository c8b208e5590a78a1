package com.welvovia.claire.activities

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.welvovia.claire.core.analytics.Analytics

// Define a new local in your app to provide Analytics throughout the Compose UI
var LocalAnalyticsState: ProvidableCompositionLocal<Analytics?> = compositionLocalOf { null }
