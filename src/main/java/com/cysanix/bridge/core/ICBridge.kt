/*
 * Configures the CMS client once. init stores the token supplier and the stage flag, builds a Json
 * whose module decodes unknown content blocks as standard blocks and adds each component's blocks,
 * then builds a caching HTTP client and a Retrofit service, and exposes a BridgeRepository over
 * them. bridgeRepository and handleAuthTokenRequest throw until init has run.
 */
package com.cysanix.bridge.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeService
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.data.models.BridgeApiStandardContentBlock
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.network2.core.ICNetwork
import com.cysanix.utils.json.defaultKtParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import kotlinx.serialization.modules.polymorphic
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.Locale

/** The client of the maker's CMS ("bridge"). */
object ICBridge {

    /**
     * The default baseUrl of init picks the staging one when isDebugLoggingOn is true, else the
     * production one.
     */
    const val prodBaseUrl = "https://cms.bridge.example/"
    const val stageBaseUrl = "https://cms-stage.bridge.example/"

    /**
     * Set only by init; replaced if init runs again.
     */
    lateinit var bridgeRepository: BridgeDataSource
        private set

    /** Staging builds talk to the staging CMS. */
    var isStage: Boolean = false
        /**
         * Follows isDebugLoggingOn even when init is given its own baseUrl.
         */
        private set

    /**
     * Public and mutable, unlike the properties above.
     */
    var defaultLanguage: Locale = Locale.ENGLISH
    var fallbackLanguages: List<Locale> = emptyList()

    /**
     * Stored by init; handleAuthTokenRequest throws before then.
     */
    private lateinit var authTokenHandler: suspend () -> String

    /** The app's token for the CMS, as an Authorization value ("Bearer ..."). */
    suspend fun handleAuthTokenRequest(): String = authTokenHandler()

    /**
     * [bridgeComponents] register the app's custom content blocks, so that articles holding them
     * decode. Responses are cached in [filesDir].
     */
    fun init(
        filesDir: File,
        authTokenHandler: suspend () -> String,
        coroutineDispatchers: CoroutineDispatchers,
        isDebugLoggingOn: Boolean,
        bridgeComponents: List<BridgeCCBComponentCore<*>>,
        baseUrl: String = if (isDebugLoggingOn) stageBaseUrl else prodBaseUrl,
    ) {
        this.authTokenHandler = authTokenHandler
        this.isStage = isDebugLoggingOn
        // Copies the settings of defaultKtParser and replaces only the serializers module.
        val json = Json(defaultKtParser) {
            // The fold starts from the fallback module and adds each component's module in list
            // order; plus throws if two modules register a serializer for the same class.
            serializersModule = bridgeComponents.fold(SerializersModule {
                polymorphic(BridgeApiContentBlock::class) {
                    // A block whose type name no component registers decodes as a standard block
                    // instead of failing the whole response.
                    defaultDeserializer { BridgeApiStandardContentBlock.serializer() }
                }
            }) { module, component -> module + component.serializersModule }
        }
        // Responses go to an OkHttp disk cache under filesDir, bounded by CACHE_SIZE; HTTP cache
        // headers decide what is reused.
        val client = ICNetwork.defaultClient.newBuilder()
            .cache(Cache(File(filesDir, CACHE_DIR), CACHE_SIZE))
            .build()
        // The converter uses the Json above, so custom blocks decode.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(BridgeService::class.java)
        // The dispatchers give the repository its io scope for tracking.
        bridgeRepository = BridgeRepository(service, coroutineDispatchers)
    }

    private const val CACHE_DIR = "bridge-cache"
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private const val CACHE_SIZE = 10L * 1024 * 1024
}
