/*
 * Turns a network response listing forms into form blocks by fetching the block for each form id.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiForm
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.network2.core.models.NetworkResponse

internal suspend fun BridgeRepository.formBlocks(
    responseBody: NetworkResponse<List<BridgeApiForm>>,
    clientId: String
): List<ContentBlock.FormBlock> {
    // Calls getFormBlock for each form in response order, one after another, so an empty data list
    // yields an empty result and any thrown error propagates.
    return responseBody.data
        .map { form ->
            getFormBlock(
                clientId = clientId,
                formId = form.id
            )
        }
}
