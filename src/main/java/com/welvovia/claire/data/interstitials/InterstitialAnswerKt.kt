/*
 * Tells whether an answer holds anything: true when at least one set has an element, false when
 * both are empty.
 */
@file:JvmName("InterstitialAnswerKt")

package com.welvovia.claire.data.interstitials

fun InterstitialAnswer.any() = buttons.any() || rangeSelectionAnswers.any()
