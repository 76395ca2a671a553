package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PetitionDeniedListener implements ActionListener {

   PetitionDeniedListener(PetitionPanel dialog) {
      this.dialog = dialog;
   }

   final PetitionPanel dialog;

   /**
    * Marks the petition denied, timestamped and not accepted, then passes it to every listener before
    * saving it.
    */
   public void actionPerformed(ActionEvent e) {
      MailMessage petition = dialog.petition;
      petition.setNote(Messages.localize("text.PetitionDenied[i18n]: Petition denied."));   //$NON-NLS-1$
      petition.setAnswered(new Clock());
      petition.setAccepted(false);

      // Updates the status before notifying the listeners; savePetition() comes after them.
      dialog.updateStatus(null, true, false);
      for (int i = 0; i < dialog.listeners.size(); i++) {
         ResultHandler listener = (ResultHandler) dialog.listeners.get(i);
         listener.handle(petition);
      }
      dialog.savePetition();
   }

}
