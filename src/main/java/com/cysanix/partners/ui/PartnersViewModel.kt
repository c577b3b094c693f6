/*
 * Loads partners on the I/O scheduler and publishes them to LiveData on the UI scheduler. Each
 * subscription is held in a CompositeDisposable, which onCleared disposes, so any pending result
 * is dropped. Errors are passed to a.c and leave the current value unchanged.
 */
package com.cysanix.partners.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cysanix.partners.data.model.Partner
import com.cysanix.partners.data.repo.PartnersDataSource

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import p.a.a

class PartnersViewModel(
    private val partnersRepository: PartnersDataSource,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): ViewModel() {

    val partners = MutableLiveData<List<Partner>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each call adds another subscription; earlier subscriptions are not cancelled.
     */
    fun getPartners() {
        disposables.add(partnersRepository
            .getPartners()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { partners.value = it },
                { a.c(it) }
            ))
    }
}
