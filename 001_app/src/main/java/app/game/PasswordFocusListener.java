/*
 * When the join panel's password field gains focus and still holds exactly the expected text, the
 * field is emptied so typing starts fresh. Any other content is kept, and losing focus does
 * nothing.
 */
package app.game;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PasswordFocusListener implements FocusListener {
  final JoinGamePanel owner;
  final String expectedText;

  PasswordFocusListener(JoinGamePanel owner1, String s) {
    owner = owner1;
    expectedText = s;
  }

  public void focusGained(FocusEvent event) {
    if (owner.passwordField.getText().equals(expectedText)) {
      // clear the password...
      owner.passwordField.setText("");
    }
  }

  public void focusLost(FocusEvent event) {
  }
}
