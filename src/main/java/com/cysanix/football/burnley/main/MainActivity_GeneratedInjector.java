/*
 * Declares the hook Hilt uses to inject fields into an existing MainActivity.
 */
package com.cysanix.football.burnley.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
