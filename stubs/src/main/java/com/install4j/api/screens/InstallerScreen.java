// Stand-in for the installer runtime's screen type (install4j), which no registry serves.
package com.install4j.api.screens;

public interface InstallerScreen {
}
