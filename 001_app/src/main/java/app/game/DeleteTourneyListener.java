/*
 * Reacts to the delete action by asking for confirmation in a dialog over the frame. The reply
 * goes to an UploadDialogListener built around this listener, which keeps the frame and the
 * tournament screen.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteTourneyListener implements ActionListener
{
    final GameScreen2 tournament;
    final MainFrame panel;

    DeleteTourneyListener(MainFrame panel, GameScreen2 tournament)
    {
        this.panel = panel;
        this.tournament = tournament;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        ErrorDialog.showConfirm(panel,
            Messages.get("title.DeleteTourney[i18n]: Delete the Tournament?"),
            Messages.get("text.DeleteTourney[i18n]: Do you really want delete the tournament? This action cannot be undone."),
            new UploadDialogListener(this));
    }
}
