/*
 * Text field tied to a JoinGamePanel whose preferred size is always 100 by 26 pixels, whatever its
 * text.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JTextField;

@SuppressWarnings("serial")
class PasswordField extends JTextField {

  final JoinGamePanel joinGamePanel;

  PasswordField(JoinGamePanel joinGamePanel, String val) {
    super(val);
    this.joinGamePanel = joinGamePanel;
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(100, 26);
  }

}
