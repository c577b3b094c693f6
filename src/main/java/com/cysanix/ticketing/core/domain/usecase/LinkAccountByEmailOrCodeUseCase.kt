/*
 * Links an account from one free-text input by choosing between the email-based and the id-based
 * linking use cases, both of which return an AccountLinkResult.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.isValidEmail
import com.cysanix.ticketing.core.domain.models.AccountLinkResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LinkAccountByEmailOrCodeUseCase @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val linkAccountByIdUseCase: LinkAccountByIdUseCase,
    private val linkAccountByEmailUseCase: LinkAccountByEmailUseCase
) {

    suspend operator fun invoke(
        input: String,
        sourceSystemId: String
    ): AccountLinkResult {
        return withContext(dispatchers.default) {
            // Any input the email check rejects is passed unchanged as a source-system user id;
            // both delegates take sourceSystemId first, the reverse of this method's parameter
            // order.
            if (input.isValidEmail()) {
                linkAccountByEmailUseCase(sourceSystemId, input)
            } else {
                linkAccountByIdUseCase(sourceSystemId, input)
            }
        }
    }
}
