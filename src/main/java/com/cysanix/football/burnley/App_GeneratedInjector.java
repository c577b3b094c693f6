/*
 * Declares a single method that takes an App instance to inject into.
 */
package com.cysanix.football.burnley;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
