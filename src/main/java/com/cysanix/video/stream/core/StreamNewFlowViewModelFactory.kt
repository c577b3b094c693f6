/*
 * Builds StreamNewFlowViewModel with the given schedulers whatever class is requested; because of
 * the unchecked cast, it must only be asked for that view model.
 */
package com.cysanix.video.stream.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

internal class StreamNewFlowViewModelFactory(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StreamNewFlowViewModel(ioScheduler, uiScheduler) as T
    }
}
