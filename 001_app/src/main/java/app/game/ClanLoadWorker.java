/*
 * Loads the clan that owns the clan service's account, together with its profile, in compute(),
 * then fills the clan tab's widgets from them in onFinished(). compute() returns either a
 * two-element array of clan and profile or the exception it caught, and onFinished() tells the two
 * apart with instanceof. On failure only the error label is shown. On success the tabs become
 * visible, the name, logo and page fields are filled, the dialog's save button is disabled and the
 * dialog's parent is revalidated. The spinner is hidden in both cases.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;

import java.awt.Component;
import java.util.logging.Level;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/** Retrieves the data for the clan tab, and updates the view. **/
class ClanLoadWorker extends BackgroundTask {
    final SpinnerIndicator owner;
    final JLabel errorLabel;
    final JTabbedPane tabs;
    final JLabel clanNameLabel;
    final PicturePanel logoPicture;
    final JTextField statementField;
    final JComboBox inceptionDay;
    final JComboBox inceptionMonth;
    final JComboBox inceptionYear;
    final JTextField locationField;
    final JTextField websiteField;
    final JTextField contactField;
    final GameSetupDialog dialog;
    ClanLoadWorker(GameSetupDialog setupDialog, SpinnerIndicator spinner, JLabel errorLabel, JTabbedPane tabs, JLabel clanNameLabel, PicturePanel logoPicture, JTextField statementField, JComboBox inceptionDay, JComboBox inceptionMonth, JComboBox inceptionYear, JTextField locationField, JTextField websiteField, JTextField contactField) {
        super();
        this.dialog = setupDialog;
        this.owner = spinner;
        this.errorLabel = errorLabel;
        this.tabs = tabs;
        this.clanNameLabel = clanNameLabel;
        this.logoPicture = logoPicture;
        this.statementField = statementField;
        this.inceptionDay = inceptionDay;
        this.inceptionMonth = inceptionMonth;
        this.inceptionYear = inceptionYear;
        this.locationField = locationField;
        this.websiteField = websiteField;
        this.contactField = contactField;
    }

    /**
     * Any exception from the lookup is caught, logged as a warning and returned as the result
     * instead of thrown, so onFinished() must check the type before casting.
     */
    @Override
    public Object compute() {
        try {
            // retrieve the clan ...
            ServiceFacade service = App.getGame().getClanControl();
            Clan clan = service.loadObject(service.getAccount()).getOwner();

            // retrieve the clan's clan page data ...
            PlayerProfile profile = service.getMeta(clan);
            // The array order is part of the contract: onFinished() reads index 0 as the Clan and
            // index 1 as the PlayerProfile.
            return new Object[] { clan, profile };
        } catch (Exception e) {
            // log the error
            GameSetupDialog.logger.log(Level.WARNING, "Cannot retrieve clan data: "+(e != null ? e.getMessage() : "null"));
            return e;
        }
    }

    @Override
    public void onFinished() {
        // The result is treated as compute()'s outcome: an Exception means failure, and anything
        // else is cast to the clan/profile array.
        Object result = waitForResult();

        // The spinner is hidden before the branch so it disappears on both success and failure.
        this.owner.setVisible(false);
        if (result instanceof Exception) {
            this.errorLabel.setVisible(true);
        } else {
            // show data ...
            this.tabs.setVisible(true);

            // update clan data
            Clan clan = (Clan) ((Object[]) result)[0];
            PlayerProfile profile = (PlayerProfile) ((Object[]) result)[1];
            this.clanNameLabel.setText(clan.getName());
            this.logoPicture.setPicture(profile.getPicture());

            // update clan page data
            this.statementField.setText(profile.getStatement());
            Clock clock = profile.getInception();
            // Without an inception date, the inception day, month and year boxes keep their current
            // selection.
            if (clock != null) {
                // Day and month are used directly as list positions, so those boxes must list
                // their values in order from index 0. The year is matched by item instead, and if
                // that year is not among the items, a non-editable box keeps its current
                // selection.
                this.inceptionDay.setSelectedIndex(clock.getDay());
                this.inceptionMonth.setSelectedIndex(clock.getMonth());
                this.inceptionYear.setSelectedItem(clock.getYear());
            }
            // A null location, website or contact becomes empty text, which also clears whatever
            // the field showed before.
            this.locationField.setText(profile.getLocation() != null ? profile.getLocation() : "");
            this.websiteField.setText(profile.getWebsite() != null ? profile.getWebsite() : "");
            this.contactField.setText(profile.getContact() != null ? profile.getContact() : "");

            // disable save button
            this.dialog.saveButton.setEnabled(false);

            // refresh dialog
            Component parent = this.dialog.getParent();
            // The dialog is refreshed only when it has a parent; with no parent the validate and
            // repaint are skipped.
            if (parent != null) {
                parent.validate();
                parent.repaint();
            }
        }
    }
};
