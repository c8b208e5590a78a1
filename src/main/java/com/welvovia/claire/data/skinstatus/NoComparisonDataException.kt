/*
 * Declares a Throwable subclass that carries no message or cause.
 */
package com.welvovia.claire.data.skinstatus

class NoComparisonDataException : Throwable()
