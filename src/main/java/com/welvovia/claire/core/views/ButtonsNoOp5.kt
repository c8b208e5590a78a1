/*
 * Empty function object; it can be passed wherever a () -> Unit is expected.
 */
package com.welvovia.claire.core.views

internal object ButtonsNoOp5 : () -> Unit {
    override fun invoke() {
    }
}
