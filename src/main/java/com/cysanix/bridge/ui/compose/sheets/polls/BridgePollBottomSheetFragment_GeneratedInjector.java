/*
 * Declares the member-injection method a Hilt component implements for the poll sheet fragment.
 */
package com.cysanix.bridge.ui.compose.sheets.polls;

public interface BridgePollBottomSheetFragment_GeneratedInjector {
  void injectBridgePollBottomSheetFragment(BridgePollBottomSheetFragment bridgePollBottomSheetFragment);
}
