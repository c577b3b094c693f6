package com.cysanix.auth2.core.credentials

/**
 *  The credentials info
 *
 *  @property identifier The identifier
 *  @property password The password
 */
data class Credentials(val identifier: String?, val password: String?)
