/*
 * Performs the login in compute and acts on the outcome in onFinished. compute checks the server
 * version in multiplayer mode, logs in with the typed credentials and stores them in Settings.
 * When the grantor is a PlayerProfile2 whose URL is User, it picks a style from the user's
 * records. Finally it loads the first 25 public news entries. compute returns any exception
 * instead of throwing it. A null result hides the target and notifies its listeners with true;
 * otherwise the error's message is shown.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

class LaunchDialog extends AsyncDialogHost {
   final ShowDialogAction action;

   LaunchDialog(ShowDialogAction action, Component parent) {
      super(parent);
      this.action = action;
   }

   @Override
   public Object compute() {
      try {
         // get news module
         Universe game = App.getGame();
         GameContext feature = game.getNewsControl();

         // check if user version matched application version
         if (App.getAppType() == GameMode.MULTIPLAYER) {
             // Only multiplayer mode requires the client and server version strings to match
             // exactly.
             if (!Universe.VERSION.equals(feature.getServerVersion())) {
                throw new ServerException(Messages.get("error.WrongVersionText[i18n]: You are running an older version of the game. Please upgrade to the latest version. Thanks!"));
             }
         }

         // log in
         String name = action.target.usernameField.getText();
         // getPassword returns a char array, which is turned into a String here so it can be
         // passed to login and saved.
         String pass = new String(action.target.passwordField.getPassword());
         String token = null;
         ServerSession module = game.getUserControl();
         // The token argument is always null on this path.
         module.login(name, pass, token);

         // store username and password
         Settings.setUserName(name);
         Settings.setUserPassword(pass);
         Settings.save();

         // check for item purchases if needed
         if (App.getGrantor() instanceof PlayerProfile2 && App.getGrantor().getUrl().equals("User")) {
            // update user profile
            PlayerProfile2 profile = (PlayerProfile2) App.getGrantor();
            GameRecordStore records = game.getProductControl();
            EntityInfo settingsInfo = records.readRecord(1L);

            // get settings item
            GameRecord settingsRecord = records.createRecord(module.getUserId(), settingsInfo);

            // When createRecord returns null, the style falls back to Clock.DEFAULT.
            if (settingsRecord != null) {
               // save settings
               profile.setStyle(settingsRecord.getSettings());
            } else {
               // set default style
               profile.setStyle(Clock.DEFAULT);
            }

            EntityInfo setupInfo = records.readRecord(3L);

            // get setup module
            GameRecord setupRecord = records.createRecord(module.getUserId(), setupInfo);

            if (setupRecord != null) {
               // The setup record's style replaces the current one only when isAfter reports it as
               // later than the profile's.
               if (setupRecord.getSettings().isAfter(profile.getProfile())) {
                  profile.setStyle(setupRecord.getSettings());
               }
            }
         }

         // load first news page
         App.setPublicNews(feature.createSession().fetch(game.getPublicNews(), 0L, 25L));
      } catch (Exception e) {
         // Returning the exception hands it to onFinished, where a non-null result means failure.
         return e;
      }

      return null;
   }

   @Override
   public void onFinished(Object result) {
      // A null result means every step in compute succeeded.
      if (result == null) {
         action.target.setVisible(false);

         for (int i = 0; i < action.target.listeners.size(); ++i) {
            ((BooleanCallback2) action.target.listeners.get(i)).onResult(true);
         }
      } else {
         Exception error = (Exception) result;
         ErrorDialog.show(action.target, Messages.get(error.getMessage()));
      }
   }
}
