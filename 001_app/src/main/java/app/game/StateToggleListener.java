package app.game;

class StateToggleListener implements BooleanCallback2 {
   final StartupPanel owner;

   StateToggleListener(StartupPanel owner) {
      this.owner = owner;
   }

   /**
    * Tells the owner's state whether the login was accepted (true) or cancelled (false).
    */
   public void onResult(boolean accepted) {
      if (accepted)
         owner.state.onLoginAccepted();
      else
         owner.state.onLoginCancelled();
   }
}
