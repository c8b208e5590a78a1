/*
 * Mutable credential pair; both fields have defaults, so it can be created with no arguments.
 */
package com.welvovia.claire.core.auth

data class LoginUser(var emailAddress: String = "", var password : String = "")
