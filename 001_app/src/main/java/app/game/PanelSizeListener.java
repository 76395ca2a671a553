/*
 * Saves the display mode chosen in the setup dialog through Settings: the no-argument choice turns
 * full screen off and clears the resolution, while a choice with a size turns full screen on with
 * that size.
 */
package app.game;

import java.awt.Dimension;

class PanelSizeListener implements ResizableView {
   final ApplicationSetupDialog owner;

   PanelSizeListener(ApplicationSetupDialog owner) {
      this.owner = owner;
   }

   public void onModeChosen() {
      Settings.setFullScreenMode(false);
      Settings.setResolution(null);
      Settings.save();
   }

   public void onModeChosen(Dimension size) {
      Settings.setFullScreenMode(true);
      Settings.setResolution(size);
      Settings.save();
   }

   /**
    * Keeping the mode changes no settings.
    */
   public void onModeKept() {
   }

   public void onModeKept(Dimension size) {
   }
}
