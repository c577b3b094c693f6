/*
 * Builds GetKSessionUseCase objects for Dagger from two providers, one for coroutine dispatchers
 * and one for the video gateway data source. The static create method wraps the providers in a
 * factory, and each call to get asks both providers for a value and passes them to newInstance,
 * which calls the use case constructor directly.
 */
package com.cysanix.video.streamamg.core.domain.usecase;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKSessionUseCase_Factory implements Factory<GetKSessionUseCase> {
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    private final Provider<VideoGatewayDataSource> videoGatewayDataSourceProvider;

    public GetKSessionUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<VideoGatewayDataSource> videoGatewayDataSourceProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.videoGatewayDataSourceProvider = videoGatewayDataSourceProvider;
    }

    @Override
    public GetKSessionUseCase get() {
        // The providers are read on every call, not once at construction, so whether callers share
        // an instance depends on how each provider is scoped.
        return newInstance(dispatchersProvider.get(), videoGatewayDataSourceProvider.get());
    }

    public static GetKSessionUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<VideoGatewayDataSource> videoGatewayDataSourceProvider) {
        return new GetKSessionUseCase_Factory(dispatchersProvider, videoGatewayDataSourceProvider);
    }

    public static GetKSessionUseCase newInstance(CoroutineDispatchers dispatchers, VideoGatewayDataSource videoGatewayDataSource) {
        return new GetKSessionUseCase(dispatchers, videoGatewayDataSource);
    }
}
