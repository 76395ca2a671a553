/*
 * Action that only asks the user to confirm resetting orders; the reset itself is left to the
 * ConfirmDeleteListener, which is handed this action instance.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetOrdersAction
    implements ActionListener
{

    /**
     * Owner component of the confirmation dialog.
     */
    final TitledFrame parent;
    final PlayScreen mainPanel;

    ResetOrdersAction(TitledFrame screen, PlayScreen mainPanel)
    {
        super();
        parent = screen;
        this.mainPanel = mainPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ErrorDialog.showConfirm(parent, Messages.translate("title.ResetOrders[i18n]: Reset Orders?"),
                Messages.translate("text.ResetOrders[i18n]: Do you really want to reset your orders? You will need to input them again."), new ConfirmDeleteListener(this));
    }
}
