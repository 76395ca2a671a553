/*
 * Starts the desktop program through Main.main with a temporary data folder. It then checks all
 * open frames every 200 ms, for up to 100 rounds (about 20 seconds), until a showing MainFrame
 * holds a StartupPanel somewhere in its component tree.
 */
package com.fentador.desktop;

import static org.junit.Assert.assertTrue;

import app.game.StartupPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest {

  /**
   * Depth-first search that stops at the first component of the given type; the starting component
   * itself counts.
   */
  private static boolean holds(Component c, Class<?> type) {
    if (type.isInstance(c)) {
      return true;
    }
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        if (holds(child, type)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void mainOpensTheMainWindowWithTheStartScreen() throws Exception {
    System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
    Main.main(new String[0]);
    boolean shown = false;
    for (int i = 0; i < 100 && !shown; i++) {
      Thread.sleep(200);
      for (Frame frame : Frame.getFrames()) {
        shown |= frame instanceof MainFrame && frame.isShowing() && holds(frame, StartupPanel.class);
      }
    }
    assertTrue(shown);
  }
}
