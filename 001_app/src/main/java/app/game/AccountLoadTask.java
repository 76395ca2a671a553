/*
 * Fetches the signed-in user's server record, profile and settings off the UI thread, then fills
 * the account page from them in onFinished. compute returns either a three-element array or the
 * exception it caught, and onFinished tells the two apart with instanceof. The spinner is hidden
 * in both cases. On failure only the error label is shown; on success the tabs appear, the fields
 * are filled and the three save buttons start disabled.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import java.awt.Component;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/********************************************************************
 * Updates the account data panel.
 ********************************************************************/
class AccountLoadTask extends BackgroundTask {

    /**
     * Hidden as soon as onFinished runs, whatever the outcome.
     */
    final SpinnerIndicator loadingView;
    final JLabel errorLabel;
    final JTabbedPane tabs;
    final AccountPage page;

    AccountLoadTask(AccountPage accountPage, SpinnerIndicator load, JLabel errorLabel, JTabbedPane accountTabs) {
        this.page=accountPage;
        this.loadingView=load;
        this.errorLabel=errorLabel;
        this.tabs=accountTabs;
    }

    @Override
    public Object compute() {
        try {
            // account info
            ServerSession session=App.getGame().getUserControl();

            Player2 player=session.getUserId();
            ServerInfo account=session.getRecord(player);
            MapSummary summary=session.getProfile(player);
            Transaction settings=session.getDetails(session.getUserId());

            // Order matters: onFinished casts index 0 to ServerInfo, 1 to MapSummary and 2 to
            // Transaction.
            return new Object[] {
                    account,
                    summary,
                    settings
            };
        } catch (Exception e) {
            AccountPage.logger.log(Level.WARNING, "Cannot retrieve account data: "+(e==null ? "null" : e.getMessage()));
            // The exception is returned rather than thrown, so onFinished can detect failure by
            // type after the warning is logged.
            return e;
        }
    }

    @Override
    public void onFinished() {
        // Holds whatever compute returned: the Object[] on success or the caught Exception.
        Object result=waitForResult();

        // done with update...
        loadingView.setVisible(false);
        if (result instanceof Exception) {
            // show some sort of error?
            errorLabel.setVisible(true);
        } else {
            // show panel
            tabs.setVisible(true);

            // ok
            ServerInfo account=(ServerInfo) ((Object[]) result)[0];
            MapSummary summary=(MapSummary) ((Object[]) result)[1];
            Transaction settings=(Transaction) ((Object[]) result)[2];

            // show information...
            page.passwordField.setText(Settings.getUserPassword());
            // The password field above is filled from local Settings, not from the fetched record;
            // the email field shows the record's name.
            page.emailField.setText(account.getName());
            // A missing location shows as an empty field instead of the text "null"; the statement
            // field below is handled the same way.
            page.locationField.setText(summary.getLocation()!=null ? summary.getLocation() : "");
            // birthday
            Clock birthday=summary.getBirthday();
            if (birthday!=null) {
                // Day and month are used directly as dropdown indices, while the year is matched
                // by item value; with no birthday the three dropdowns keep their current choice.
                page.birthdayDayDropdown.setSelectedIndex(birthday.getDay());
                page.birthdayMonthDropdown.setSelectedIndex(birthday.getMonth());
                page.birthdayYearDropdown.setSelectedItem(birthday.getYear());
            }
            Gender gender=summary.getGender();
            // Index 0 stands for no gender, 1 for male and 2 for female; any other Gender value
            // leaves the dropdown as it is.
            if (gender==null) {
                page.genderDropdown.setSelectedIndex(0);
            } else if (gender==Gender.MALE) {
                page.genderDropdown.setSelectedIndex(1);
            } else if (gender==Gender.FEMALE) {
                page.genderDropdown.setSelectedIndex(2);
            }
            page.statementField.setText(summary.getStatement()!=null ? summary.getStatement() : "");
            page.accountSaveButton.setEnabled(false);

            // avatar...
            page.avatarEditor.setAvatar(summary.getAvatar());
            page.avatarSaveButton.setEnabled(false);
            
            // notifications
            BitFlags flags=settings.getNotificationFlags();
            // Each checkbox mirrors one bit of the notification flags, so a set NOTIFY_GAME_TURN
            // bit ticks the game-turn box.
            page.privateMessagesNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_PRIVATE_MESSAGES));
            page.gameStartNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_GAME_START));
            page.gameTurnNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_GAME_TURN));
            page.systemUpdatesNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_SYSTEM_UPDATES));
            page.newsletterNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_NEWSLETTER));
            page.tourneyNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_TOURNEY));
            page.leagueNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_LEAGUE));
            page.ladderNotifyCheckBox.setSelected(flags.hasBit(StateCodes.NOTIFY_LADDER));
            page.settingsSaveButton.setEnabled(false);

            // The parent is revalidated and repainted so the newly shown tabs are laid out; this
            // is skipped while the page has no parent.
            Component parent=page.getParent();
            if (parent!=null) {
                parent.validate();
                parent.repaint();
            }
        }
    }

}
