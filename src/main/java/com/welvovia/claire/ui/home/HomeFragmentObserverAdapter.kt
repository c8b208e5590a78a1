/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 */
package com.welvovia.claire.ui.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class HomeFragmentObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash follow the wrapped function, so two adapters around one function count as
   * the same observer.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
