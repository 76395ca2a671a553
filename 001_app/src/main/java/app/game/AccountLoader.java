/*
 * Loads the current user's account summary in the background, then rebuilds the admin panel's tabs
 * from it. compute fetches the summary for the session's own user id and returns it in a
 * one-element array, or returns the caught exception instead. onFinished waits for that result,
 * hides the busy indicator and either shows the no-data label or fills the tabbed pane. The
 * Overview, Admins and Wall tabs are always added; News, User, Game and Cash appear only when the
 * summary's rule flags intersect the matching flag.
 */
package app.game;

import java.util.logging.Level;

class AccountLoader extends BackgroundTask {

    final AdminPanel owner;

    AccountLoader(AdminPanel adminPanel) {
        super();
        this.owner = adminPanel;
    }

    @Override
    public Object compute() {
        Object result = null;
        try {
            ServerSession session = App.getGame().getUserControl();
            GameOptions admin = session.getSummary(session.getUserId());
            // onFinished reads element 0 of this array as a GameOptions, so the shape built here
            // and the cast there must change together.
            result = (new Object[] {
                    admin
                    });
        } catch(Exception exception) {
            AdminPanel.log.log(Level.WARNING, "Cannot retrieve account data: " + (exception != null ? exception.getMessage() : "null"));
            // The exception is returned rather than thrown, so onFinished can show the no-data
            // label.
            result = exception;
        }
        return result;
    }

    @Override
    public void onFinished() {
        Object result = waitForResult();
        owner.busyPanel.setVisible(false);
        if(result instanceof Exception) {
            owner.errorLabel.setVisible(true);
            owner.errorLabel.setText(Messages.get("error.NoData[i18n]: No Data"));
        } else {
            // Clearing first keeps a repeated load from adding duplicate tabs.
            owner.tabbedPane.removeAll();
            owner.tabbedPane.setVisible(true);
            BitFlags capabilities = ((GameOptions)((Object[]) result)[0]).getRules();
            owner.tabbedPane.addTab(Messages.get("label.Overview[i18n]: Overview"), owner.overviewTab);
            owner.tabbedPane.addTab(Messages.get("label.Admins[i18n]: Admins"), owner.adminsTab);
            WallPanel wall = new WallPanel(App.getGame().getUberControl().createGame());
            wall.addListener(new WallProgressListener(this, wall));
            owner.tabbedPane.addTab(Messages.get("label.Wall[i18n]: Wall"), wall);
            // The previously saved check time goes to the wall before it is overwritten with now
            // and saved, so the wall gets the last check, not this one.
            wall.setLastCheck(Settings.getLastUberCheck());
            Settings.setLastUberCheck(new Clock());
            Settings.save();
            wall.refresh();
            if(capabilities.intersects(Universe.newsAdminFlag)) {
                owner.tabbedPane.addTab(Messages.get("label.News[i18n]: News"), owner.newsTab);
            }
            if(capabilities.intersects(Universe.userAdminFlag)) {
                owner.tabbedPane.addTab(Messages.get("label.User[i18n]: User"), owner.userTab);
            }
            if(capabilities.intersects(Universe.gameAdminFlag)) {
                owner.tabbedPane.addTab(Messages.get("label.Game[i18n]: Game"), owner.gameTab);
            }
            if(capabilities.intersects(Universe.cashAdminFlag)) {
                owner.tabbedPane.addTab(Messages.get("label.Cash[i18n]: Cash"), owner.cashTab);
            }
            owner.getParent().validate();
            owner.getParent().repaint();
        }
    }
}
