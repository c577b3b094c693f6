/*
 * Default production and staging OAuth base URLs, selected by the isStage flag.
 */
package com.cysanix.fs2.sso.core

const val DEFAULT_BASE_URL = "https://oauth.sso-provider.example"
const val DEFAULT_BASE_STAGE_URL = "https://oauth-stage.sso-provider.example"
