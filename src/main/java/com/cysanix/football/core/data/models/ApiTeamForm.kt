/*
 * Wraps a map from string keys to form-match lists as TeamForm.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamForm

data class ApiTeamForm(
    override val data: Map<String, List<ApiTeamFormMatch>>,
) : TeamForm
