/*
 * Singleton taking no arguments whose invoke body is empty, so calls do nothing.
 */
package com.welvovia.claire.core.views

internal object ButtonsNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
