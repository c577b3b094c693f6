/*
 * An empty final class that holds no fields, methods or state.
 */
package com.cysanix.football.burnley;

public final class App_ComponentTreeDeps {
}
