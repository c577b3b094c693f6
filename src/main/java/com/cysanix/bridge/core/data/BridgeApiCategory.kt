/*
 * Category model for the BridgeCategory interface, with its translations held in i18n.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeCategory

/**
 * Children are categories too, so one value can hold a whole nested tree.
 */
@Serializable
class BridgeApiCategory(
  override val id:String,
  override val text: String?,
  override val clientId: String?,
  override val i18n: List<BridgeApiTranslation>?,
  override val children: List<BridgeApiCategory>?
) : BridgeCategory
