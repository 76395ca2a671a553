// Stand-in for the installer runtime's action type (install4j), which no registry serves.
package com.install4j.api.actions;

public interface InstallAction {
}
