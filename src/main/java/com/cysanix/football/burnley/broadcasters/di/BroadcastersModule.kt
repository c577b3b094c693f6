/*
 * Provides the Retrofit-backed BroadcastersService and the base URL it targets, for Dagger/Hilt
 * injection. The URL is read from an Android string resource under a named qualifier and passed
 * into the service provider. That provider builds Retrofit on the shared ICNetwork client and
 * converter, with an RxJava2 call adapter.
 */
package com.cysanix.football.burnley.broadcasters.di

import android.content.Context

import com.cysanix.football.burnley.broadcasters.R
import com.cysanix.football.burnley.broadcasters.data.BroadcastersService
import com.cysanix.network2.core.ICNetwork

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
object BroadcastersModule {
  @Provides
  @Singleton
  @JvmName("provideBroadcastersService\$broadcasters_prodRelease")
  internal fun provideBroadcastersService(
    @Named("broadcastersBaseUrl") baseUrl: String,
  ): BroadcastersService {
    val network = ICNetwork
    val interceptors = emptyList<Interceptor>()
    // Only build a dedicated client when extra interceptors are supplied
    val client: OkHttpClient = if (interceptors.isNotEmpty()) {
      val builder = network.defaultClient.newBuilder()
      for (interceptor in interceptors) {
        builder.addInterceptor(interceptor)
      }
      builder.build()
    } else {
      network.defaultClient
    }
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(client)
      .addConverterFactory(network.converterFactory)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()
      .create(BroadcastersService::class.java)
  }

  @Provides
  @Named("broadcastersBaseUrl")
  @Singleton
  fun provideBroadcastersBaseUrl(
    @ApplicationContext context: Context
  ): String {
    // Reading from a resource lets the URL vary by build variant; Retrofit throws
    // IllegalArgumentException if the URL does not end with a slash.
    return context.getString(R.string.broadcasters_base_url)
  }
}
