package com.welvovia.claire.feature.home

import androidx.lifecycle.MutableLiveData

class HistoryLiveData<T> : MutableLiveData<T>() {

    // Value held before the most recent set or post
    var previousValue: T? = null
        private set

    /**
     * previousValue is the value current at call time, not the one current when the post is
     * delivered.
     */
    override fun postValue(value: T?) {
        previousValue = getValue()
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        previousValue = getValue()
        super.setValue(value)
    }
}
