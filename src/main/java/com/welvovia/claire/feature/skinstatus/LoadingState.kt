/*
 * Pairs a loading flag with whether it targets the section average graph.
 */
package com.welvovia.claire.feature.skinstatus

data class LoadingState(val isLoading: Boolean, val forSectionAverageGraph: Boolean)
