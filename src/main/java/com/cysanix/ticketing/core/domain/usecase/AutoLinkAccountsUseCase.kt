/*
 * Links every account found for an email that is not yet linked. The lookup and the links run on
 * the default dispatcher.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AutoLinkAccountsUseCase @Inject constructor(
    private val availableAccountsUseCase: GetAvailableAccountsUseCase,
    private val linkAccountByIdUseCase: LinkAccountByIdUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * The block's value is Unit, because forEach is its last expression.
     */
    suspend operator fun invoke(email: String) = withContext(coroutineDispatchers.default) {
        availableAccountsUseCase.invoke(email)
            .filter { !it.linked }
            .forEach {
                // Links run one after another. If one throws, the remaining accounts are skipped
                // and the exception reaches the caller.
                linkAccountByIdUseCase.invoke(
                    sourceSystemId = it.sourceSystemId,
                    sourceSystemUserId = it.sourceSystemUserId
                )
            }
    }
}
