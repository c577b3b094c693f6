package com.cysanix.auth2.core

/** Names one of the app's sign-in providers in ICAuth. */
interface AuthProviderKey
