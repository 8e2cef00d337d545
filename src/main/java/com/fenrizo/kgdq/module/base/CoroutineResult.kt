/*
 * Stores the success and error callbacks that BaseViewModel.execute invokes; onSuccess and onError
 * set them and return this for chaining.
 */
package com.fenrizo.kgdq.module.base

class CoroutineResult<T> {
    internal var successCallback: ((T) -> Unit)? = null
    internal var errorCallback: ((Throwable) -> Unit)? = null

    fun onSuccess(callback: (T) -> Unit): CoroutineResult<T> {
        successCallback = callback
        return this
    }

    fun onError(callback: (Throwable) -> Unit): CoroutineResult<T> {
        errorCallback = callback
        return this
    }

}
