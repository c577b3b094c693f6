package com.cysanix.bridge.ui.compose

import com.cysanix.bridge.ui.compose.component.BridgeComponent
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ImageAdapter
import timber.log.Timber

/** The CMS UI library: the app's custom block components and who hears the user's taps. */
object ICBridgeUICompose {

    var appName: String = ""
        private set

    var components: List<BridgeComponent> = emptyList()
        private set

    private var isDebugLoggingOn = false
    private val listeners = mutableListOf<(BridgeEvent) -> Boolean>()

    /** [imageLoader] null keeps the image library's own loader. */
    fun init(
        isDebugLoggingOn: Boolean,
        appName: String,
        imageLoader: ImageAdapter?,
        bridgeListeners: List<BridgeComponent>,
    ) {
        this.isDebugLoggingOn = isDebugLoggingOn
        this.appName = appName
        imageLoader?.let { ICImageLoaderCompose.init(it) }
        components = bridgeListeners
    }

    fun registerEventListener(bridgeListener: (BridgeEvent) -> Boolean) {
        listeners += bridgeListener
    }

    fun unregisterEventListener(bridgeListener: (BridgeEvent) -> Boolean) {
        listeners -= bridgeListener
    }

    /** Offers [event] to the listeners, newest first, until one handles it; false if none did. */
    fun handleEvent(event: BridgeEvent): Boolean {
        val handled = listeners.asReversed().any { it(event) }
        if (isDebugLoggingOn) Timber.d("Bridge event %s handled: %s", event, handled)
        return handled
    }
}
