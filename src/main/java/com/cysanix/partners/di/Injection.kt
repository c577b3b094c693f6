/*
 * Builds the partners view-model factory by hand: a repository that wraps the service and team id
 * read from ICPartners, an I/O scheduler for the request and the Android main-thread scheduler for
 * delivering results.
 */
package com.cysanix.partners.di

import com.cysanix.partners.ICPartners
import com.cysanix.partners.data.remote.PartnersService
import com.cysanix.partners.data.repo.PartnersDataSource
import com.cysanix.partners.data.repo.PartnersRepository
import com.cysanix.partners.ui.PartnersViewModelFactory

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Injection {

    private fun provideIoScheduler(): Scheduler = Schedulers.io()

    /**
     * A new repository is created on each call; nothing here is cached.
     */
    private fun providePartnersRepository(): PartnersDataSource
            = PartnersRepository(providePartnersService(), provideTeamId())

    private fun providePartnersService(): PartnersService = ICPartners.service

    private fun provideTeamId(): String = ICPartners.teamId

    private fun provideUiScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Each call returns a fresh factory and reads ICPartners' service and teamId again at that
     * moment.
     */
    fun providePartnersViewModelFactory(): PartnersViewModelFactory {
        return PartnersViewModelFactory(
            partnersRepository = providePartnersRepository(),
            ioScheduler = provideIoScheduler(),
            uiScheduler = provideUiScheduler()
        )
    }
}
