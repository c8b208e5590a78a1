/*
 * Binding helpers for views. Activities inflate lazily through their own layoutInflater, while
 * fragments get a FragmentAutoClearedValueBinding wrapping the binder.
 */
package com.welvovia.claire.core.android

import android.view.LayoutInflater
import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun <T : ViewBinding> Fragment.viewBinding(binder: (View) -> T): FragmentAutoClearedValueBinding<T> {
    return FragmentAutoClearedValueBinding(binder)
}
