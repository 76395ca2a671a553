/*
 * Action that sends a user with no stored name to account registration, and otherwise asks whether
 * the account will be used for cheating.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheatingCheckAction implements ActionListener
{

    final MainWindow mainWindow;

    CheatingCheckAction(MainWindow window)
    {
        super();
        mainWindow = window;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        String name = Settings.getUserName();
        // A null or empty stored name counts as having no account, so the registration dialog
        // opens instead of the question.
        if(name == null || name.equals(""))
        {
            AccountRegistrationDialog dlg = new AccountRegistrationDialog(mainWindow);
            dlg.setVisible(true);
        } else
        {
            // The answer goes to a CheatingAnswerListener that is handed this action instance;
            // nothing else happens here.
            ErrorDialog.showQuestion(mainWindow, Messages.translate("title.CheatingQestion[i18n]: Cheating?"),
                Messages.translate("text.CheatingQestionInfo[i18n]: Will you be using the account for cheating?<br><br><u>Important</u>: Cheating is not tolerated in the game. If you are using multiple accounts to gain an advantage, we will find you and you will get <b>banned</b> from the game. Please inquire in the <a href=\"http://www.forum.example/board/viewforum.php?f=47\">forums</a> if you are unsure about the exact rules and regulations. Thank you for your consideration!"),
                new CheatingAnswerListener(this));
        }
    }
}
