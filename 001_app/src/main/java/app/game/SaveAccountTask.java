package app.game;

import java.util.logging.Level;

/**
 * Background job that copies the account page's fields to the server. It loads the current user's
 * record and profile, saves the email into the record's name, and changes the password both
 * remotely and in the local Settings. It then updates location, birthday, gender, statement and
 * avatar, and saves the profile. Any exception is logged as a warning and the remaining steps are
 * skipped, so a failure midway can leave earlier changes saved. compute always returns null.
 */
class SaveAccountTask extends BackgroundTask {
    final AccountSaveListener panel;

    SaveAccountTask(AccountSaveListener chooseCivilizationPanel) {
        this.panel = chooseCivilizationPanel;
    }
    
    @Override
    public Object compute() {
        try {
            ServerSession session = App.getGame().getUserControl();

            Player2 playerId = session.getUserId();

            // Both are fetched before anything is saved, so the edits start from the server's
            // current record and profile.
            ServerInfo serverInfo = session.getRecord(playerId);
            MapSummary playerProfile = session.getProfile(playerId);

            // save account data
            serverInfo.setName(panel.page.emailField.getText().equals("") ? null : panel.page.emailField.getText());
            session.saveRecord(serverInfo);
            
            // save password
            String password = new String(panel.page.passwordField.getPassword());
            // ServerSession.setPassword renews the stored session when the id is the logged-in
            // user's, so the later saveProfile call uses the new session.
            session.setPassword(playerId, password);

            Settings.setUserPassword(password);
            Settings.save();
            
            // save profile data
            playerProfile.setLocation(panel.page.locationField.getText().equals("") ? null : panel.page.locationField.getText());
            int d = panel.page.birthdayDayDropdown.getSelectedIndex();
            int m = panel.page.birthdayMonthDropdown.getSelectedIndex();
            int y = panel.page.birthdayYearDropdown.getSelectedIndex();
            // Index 0 of each dropdown means unset. A date is built from the selected Integer
            // items only when all three indexes are above 0, so leaving any one at 0 clears the
            // birthday.
            if ((d > 0) && (m > 0) && (y > 0)) {
                playerProfile.setBirthday(Clock.of(((Integer) panel.page.birthdayYearDropdown.getSelectedItem())
                        .intValue(), ((Integer) panel.page.birthdayMonthDropdown.getSelectedItem()).intValue(),
                        ((Integer) panel.page.birthdayDayDropdown.getSelectedItem()).intValue()));
            } else {
                // we explicitly want to delete the birthday!
                playerProfile.setBirthday((Clock) null);
            }

            int genderIndex = panel.page.genderDropdown.getSelectedIndex();
            // Index 0 clears the gender, and 1 and 2 map to MALE and FEMALE. Any higher index
            // leaves the profile's gender unchanged.
            if (genderIndex == 0) {
                // NONE or unknown
                playerProfile.setGender((Gender) null);
            } else if (genderIndex == 1) {
                // MALE
                playerProfile.setGender(Gender.MALE);
            } else if (genderIndex == 2) {
                // FEMALE
                playerProfile.setGender(Gender.FEMALE);
            }

            // Empty text is stored as null, as for the email and the location.
            playerProfile.setStatement(panel.page.statementField.getText().equals("") ? null : panel.page.statementField
                    .getText());

            // save avatar
            playerProfile.setAvatar(panel.page.avatarEditor.getAvatar());
            
            session.saveProfile(playerProfile);
        } catch (Exception e) {
            AccountPage.logger.log(Level.WARNING,
                    "Cannot save changes: " + (e != null ? e.getMessage() : "null"));
        }

        return null;
    }
}
