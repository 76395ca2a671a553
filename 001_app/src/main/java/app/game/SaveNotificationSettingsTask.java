/*
 * Runs in the background to save the account's notification settings. It loads the current user's
 * details from the game's server session, builds BitFlags from the settings panel's checkboxes
 * with NOTIFY_ENABLED always set, stores them on the details and saves. Any exception is logged as
 * a warning and dropped, and compute returns null either way.
 */
package app.game;

import java.util.logging.Level;

class SaveNotificationSettingsTask extends BackgroundTask {

   SaveNotificationSettingsTask(SettingsSaveListener settingsPanel) {
      super();
      this.settingsPanel = settingsPanel;
   }

   final SettingsSaveListener settingsPanel;

   @Override
   public Object compute() {
      try {
         ServerSession session = App.getGame().getUserControl();
         // The details are loaded first so the save changes only the notification flags on the
         // existing record.
         Transaction transaction = session.getDetails(session.getUserId());

         BitFlags flags = new BitFlags();
         // Set to true whatever the checkboxes say; the other bits follow the boxes one by one.
         flags.setBit(StateCodes.NOTIFY_ENABLED, true);
         flags.setBit(StateCodes.NOTIFY_PRIVATE_MESSAGES, settingsPanel.settings.privateMessagesNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_GAME_START, settingsPanel.settings.gameStartNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_GAME_TURN, settingsPanel.settings.gameTurnNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_SYSTEM_UPDATES, settingsPanel.settings.systemUpdatesNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_NEWSLETTER, settingsPanel.settings.newsletterNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_TOURNEY, settingsPanel.settings.tourneyNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_LEAGUE, settingsPanel.settings.leagueNotifyCheckBox.isSelected());
         flags.setBit(StateCodes.NOTIFY_LADDER, settingsPanel.settings.ladderNotifyCheckBox.isSelected());

         transaction.setNotificationFlags(flags);
         session.saveDetails(transaction);
      } catch (Exception x) {
         // On failure nothing is saved and no error reaches the caller beyond this log line.
         AccountPage.logger.log(Level.WARNING, "Cannot save changes: " + (x != null ? x.getMessage() : "null"));
      }
      return null;
   }

}
