/*
 * Supplies MatchesTeamViewModel instances to Dagger; with no constructor arguments, one shared
 * factory builds each instance directly.
 */
package com.cysanix.football.burnley.matches;

import dagger.internal.Factory;

public final class MatchesTeamViewModel_Factory implements Factory<MatchesTeamViewModel> {
  @Override
  public MatchesTeamViewModel get() {
    // Every call builds a new ViewModel; this factory keeps no reference to it.
    return newInstance();
  }

  public static MatchesTeamViewModel_Factory create() {
    // Returns the same stateless factory object to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static MatchesTeamViewModel newInstance() {
    return new MatchesTeamViewModel();
  }

  private static final class InstanceHolder {
    private static final MatchesTeamViewModel_Factory INSTANCE = new MatchesTeamViewModel_Factory();
  }
}
