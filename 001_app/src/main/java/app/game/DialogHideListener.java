/*
 * A callback that hides the given send-message dialog whenever it accepts any proposal.
 */
package app.game;

class DialogHideListener implements Callback {
  
  final SendMessageDialog dialog;
  
  DialogHideListener(SendMessageDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void accept(Proposal source) {
    dialog.setVisible(false);
  }
}
