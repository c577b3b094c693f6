/*
 * Declares one method that injects members into a given SplashActivity.
 */
package com.cysanix.football.burnley.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
