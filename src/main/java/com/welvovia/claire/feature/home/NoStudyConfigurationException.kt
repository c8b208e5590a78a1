/*
 * Bare exception type with no message or cause, named for a missing study configuration.
 */
package com.welvovia.claire.feature.home

class NoStudyConfigurationException : Exception()
