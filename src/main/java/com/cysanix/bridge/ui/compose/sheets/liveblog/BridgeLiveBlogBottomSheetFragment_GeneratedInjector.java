/*
 * Declares the member-injection method that a Hilt component implements for the live blog sheet
 * fragment.
 */
package com.cysanix.bridge.ui.compose.sheets.liveblog;

public interface BridgeLiveBlogBottomSheetFragment_GeneratedInjector {
  void injectBridgeLiveBlogBottomSheetFragment(BridgeLiveBlogBottomSheetFragment bridgeLiveBlogBottomSheetFragment);
}
