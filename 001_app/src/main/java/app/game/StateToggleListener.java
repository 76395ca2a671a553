package app.game;

class StateToggleListener implements BooleanCallback2 {
   final StartupPanel owner;

   StateToggleListener(StartupPanel owner) {
      this.owner = owner;
   }

   /**
    * true enables the owner's state, false disables it.
    */
   public void onResult(boolean enabled) {
      if (enabled)
         owner.state.enable();
      else
         owner.state.disable();
   }
}
