package com.cysanix.fs2.sso.ui

val DefaultLoginUrlBuilder: (String, String, String, String, String) -> String =
    { baseUrl, stateId, clientId, scheme, host ->
        baseUrl +
                "?client_id=$clientId" +
                "&redirect_uri=$scheme://$host/redirect" +
                "&response_type=code" +
                "&scope=openid+profile+email+address" +
                "&state=$stateId"
    }

/**
 * Appends logout/ directly to baseUrl, so the logout path only follows a base ending in a slash.
 */
val DefaultLogoutUrlBuilder: (String, String, String, String, String) -> String =
    { baseUrl, stateId, clientId, scheme, host ->
        baseUrl +
                "logout/?client_id=$clientId" +
                "&redirect_uri=$scheme://$host/redirect" +
                "&state=$stateId"
    }
