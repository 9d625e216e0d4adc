/*
 * Wraps ViewModelProvider lookups: androidViewModel uses the shared AndroidViewModelFactory over a
 * bare ViewModelStore, while the viewModel overloads use the owner's default factory.
 */
package com.weltetra.wslib.net.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelFactory {
    fun <T: ViewModel> androidViewModel(store: ViewModelStore, modelClass: Class<T>): T {
        val factory = AndroidViewModelFactory.instance
        return ViewModelProvider(store, factory).get(modelClass)
    }

    fun <T: ViewModel> viewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T {
        return ViewModelProvider(owner).get(modelClass)
    }

    /**
     * The key separates instances, so one owner can hold several ViewModels of the same class.
     */
    fun <T: ViewModel> viewModel(owner: ViewModelStoreOwner, key: String, modelClass: Class<T>): T {
        return ViewModelProvider(owner).get(key, modelClass)
    }
}
