/*
 * Lets ViewModelProviders build a PartnersViewModel with the injected repository and schedulers.
 */
package com.cysanix.partners.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cysanix.partners.data.repo.PartnersDataSource

import io.reactivex.Scheduler

class PartnersViewModelFactory(
    private val partnersRepository: PartnersDataSource,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): ViewModelProvider.Factory {
    /**
     * modelClass is not inspected; the same dependencies are passed to each new PartnersViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PartnersViewModel(
            partnersRepository,
            ioScheduler,
            uiScheduler
        ) as T
    }
}
