/*
 * Internal callback that hands over the social provider passed to onClick.
 */
package com.cysanix.auth.ui

import sdk.icauth.core.social.ICAuthSocialProvider

internal interface ICAuthOnSocialLoginListener {
    fun onClick(provider: ICAuthSocialProvider)
}
