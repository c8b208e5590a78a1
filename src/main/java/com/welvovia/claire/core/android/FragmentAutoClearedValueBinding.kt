package com.welvovia.claire.core.android

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy property that gets cleaned up when the fragment view lifecycle is destroyed.
 * This will make sure that binding object is used correctly when fragment view is created again
 */
class FragmentAutoClearedValueBinding<T : ViewBinding>(val binder: (View) -> T) :
        ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null

    /**
     * Registered on the view lifecycle, so the binding is dropped with the view and the next read
     * binds the new view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val currentValue = value
        if (currentValue != null) {
            return currentValue
        }
        // requireView throws if no view exists yet or it was already destroyed.
        val newValue = binder(thisRef.requireView())
        setValue(thisRef, newValue)
        return newValue
    }

    private fun setValue(fragment: Fragment, value: T) {
        // Removing first avoids registering twice on the same lifecycle; adding then attaches to
        // the current view's lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        this.value = value
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
}
