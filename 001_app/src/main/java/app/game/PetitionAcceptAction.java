package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PetitionAcceptAction
    implements ActionListener
{

    final PetitionPanel mainPanel;

    PetitionAcceptAction(PetitionPanel petitionpanel)
    {
        super();
        mainPanel = petitionpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The order is: mark the petition, update the panel, notify listeners, then save. All
        // listeners receive this same changed object.
        MailMessage note = mainPanel.petition;
        note.setNote(Messages.translate("text.PetitionAccepted[i18n]: Petition accepted."));
        note.setAnswered(new Clock());
        note.setAccepted(true);
        mainPanel.updateStatus(null, true, true);
        for(int i = 0; i < mainPanel.listeners.size(); i++)
        {
            ResultHandler listener = (ResultHandler)mainPanel.listeners.get(i);
            listener.handle(note);
        }

        mainPanel.savePetition();
    }
}
