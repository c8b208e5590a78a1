package com.welvovia.claire.core.android.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.welvovia.claire.core.analytics.Analytics
import javax.inject.Inject

/**
 * Base of the app's fragments: gives each one the analytics tracker. A DialogFragment, so the
 * few shown with show() are dialogs; one placed in a container (as by navigation) shows none.
 */
abstract class BaseFragment : DialogFragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var analytics: Analytics
}
