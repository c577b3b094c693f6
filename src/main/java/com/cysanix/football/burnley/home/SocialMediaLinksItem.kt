/*
 * Returns the fixed HomeItem.SocialMediaLinks object, and the annotation silences the lint rule
 * against functions that only return a constant.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

@Suppress("FunctionOnlyReturningConstant")
fun socialMediaLinksItem() = HomeItem.SocialMediaLinks
