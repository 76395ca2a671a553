package app.game;

import java.awt.Dimension;

class PanelSizeListener implements ResizableView {
   final ApplicationSetupDialog owner;

   PanelSizeListener(ApplicationSetupDialog owner) {
      this.owner = owner;
   }

   /**
    * Windowed mode clears the stored resolution. Both branches save the settings immediately.
    */
   public void show() {
      Settings.setFullScreenMode(false);
      Settings.setResolution(null);
      Settings.save();
   }

   public void show(Dimension size) {
      Settings.setFullScreenMode(true);
      Settings.setResolution(size);
      Settings.save();
   }

   /**
    * Hiding changes no settings.
    */
   public void hide() {
   }

   public void hide(Dimension size) {
   }
}
