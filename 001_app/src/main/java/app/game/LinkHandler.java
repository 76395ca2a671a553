package app.game;

import java.util.logging.Level;

class LinkHandler implements StringListener {
    final DashboardPanel frame;

    LinkHandler(final DashboardPanel frame) {
        this.frame = frame;
    }

    public void accept(final String link) {
        if (link.startsWith("http")) {
            // Full screen is switched off first unless FullScreenUtil reports Windows
            // compatibility; a browser failure is only logged.
            if (!FullScreenUtil.isWindowsCompatible()) {
                FullScreenUtil.setFullScreen(frame, false);
            }
            try {
                AppEnvironment.getInstance().openUrl(link);
            } catch (BrowserException e) {
                DashboardPanel.log.log(Level.WARNING, "Cannot open URL.", e);
            }
        }
        else if (link.startsWith("user://")) {
            String userName = link.substring("user://".length());
            UserInfoDialog user = new UserInfoDialog(frame, userName);
            user.setVisible(true);
        }
    }
}
