package app.game;

/**
 * Marks the multiplayer prompt as shown and continues with the license check.
 */
class DialogConfirmListener2 implements BooleanCallback2 {

  final StartupPanel startupPanel;

  DialogConfirmListener2(StartupPanel startupPanel) {
    this.startupPanel = startupPanel;
  }

  @Override
  public void onResult(boolean confirm) {
    // Set whatever the answer; the flag is static, so it covers every StartupPanel.
    StartupPanel.multiplayerPrompted = true;
    startupPanel.checkLicense();
  }

}
