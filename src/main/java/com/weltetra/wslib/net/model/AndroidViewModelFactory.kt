/*
 * Supplies ViewModelProvider with instances: AndroidViewModel subclasses are built by reflection,
 * everything else goes to NewInstanceFactory, and the companion hands out one lazily created
 * shared factory.
 */
package com.weltetra.wslib.net.model

import android.annotation.SuppressLint
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@SuppressLint("StaticFieldLeak")
class AndroidViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    companion object {
        val instance: AndroidViewModelFactory get() {
            return factory ?: AndroidViewModelFactory().also { factory = it }
        }
        private  var factory: AndroidViewModelFactory? = null
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return try {
                // Needs a public no-argument constructor; any failure here, including a missing
                // constructor, is rethrown wrapped in a RuntimeException.
                modelClass.getConstructor().newInstance()
            } catch (e: Exception) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }
        return super.create(modelClass) as T
    }
}
