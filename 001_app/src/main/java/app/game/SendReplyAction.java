/*
 * Sends the reply area's text to the player on the selected message through the director, then
 * refreshes the message list. With no selection, the click does nothing at all.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class SendReplyAction implements ActionListener {
  final ToolPanel owner;
  SendReplyAction(final ToolPanel owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    final PendingOrder mailMessage = owner.listPanel.getSelectedMessage();
    if (mailMessage != null) {
      if (Settings.isPlayAudio()) {
        // The click sound plays before sending, and only when audio is on.
        ButtonClickSound.play();
      }
      final String messageCopy = owner.replyArea.getText();
      final Player player = mailMessage.getAlly();
      owner.director.submitMessage(player, messageCopy);
      // Refreshes the list after submitting, so it can show the new state.
      owner.listPanel.refresh();
    }
  }
}
