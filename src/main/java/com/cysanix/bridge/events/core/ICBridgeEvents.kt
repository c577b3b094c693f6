/*
 * Holds the client id, base URL and dispatchers for the events module. init must run before any of
 * these, or the lazily built repository, is read, because an unset lateinit property throws when
 * accessed.
 */
package com.cysanix.bridge.events.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource
import com.cysanix.bridge.events.core.utils.Injection

object ICBridgeEvents {
	internal lateinit var clientId: String
	internal lateinit var baseUrl: String
	internal lateinit var dispatchers: CoroutineDispatchers

	const val stageBaseUrl = "https://feeds.sportsfeed.example/provider/matches-stage/"
	const val prodBaseUrl = "https://feeds.sportsfeed.example/provider/matches/"

	/**
	 * An explicit baseUrl takes precedence over isStage, which only picks the default stage or
	 * production URL.
	 */
	fun init(
		clientId: String,
		isStage: Boolean,
		baseUrl: String = if (isStage) stageBaseUrl else prodBaseUrl,
		dispatchers: CoroutineDispatchers = CoroutineDispatchers()
	) {
		this.clientId = clientId
		this.baseUrl = baseUrl
		this.dispatchers = dispatchers
	}

	/**
	 * Built once on first access, so a later init call does not replace this instance.
	 */
	val bridgeEventsRepository: BridgeEventsDataSource by lazy { Injection.provideBridgeEventsRepository() }
}
