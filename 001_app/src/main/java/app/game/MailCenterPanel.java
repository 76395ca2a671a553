/*
 * Mail counter panel that, when clicked, opens either a login window or the mail center, and on
 * each tick starts at most one mail check on a 60-second schedule.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MailCenterPanel extends CountPanel {

	static Logger log2 = Logger.getLogger("com.fentador.desktop");

	private final static Icon statusIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/status_icon_mail.png"));

	private long nextCheck;

	public static boolean devMode = false;
	
	public static boolean sandboxed = false;

	public MailCenterPanel() {
		super(statusIcon, Messages.get("label.MailCenter[i18n]: Mail Center"), -1);
		Clock cal = new Clock();
		// On one calendar day, as reported by Clock, the static devMode flag turns on for the
		// whole process.
		if ((cal.getMonth() == 4) && (cal.getDay() == 1)) {
			devMode = true;
		}
		// Starting at the current time makes the first tick check mail immediately.
		nextCheck = System.currentTimeMillis();
	}

	@Override
	protected void openView() {
		// A user who is not logged in gets a MainWindow with ConfirmOptionListener in place of the
		// mail view.
		if (!App.getGame().getUserControl().isLoggedIn()) {
			MainWindow window = new MainWindow(this);
			window.addListener(new ConfirmOptionListener(this));
			window.setVisible(true);
		} else {
			MailCenterView panel = new MailCenterView(this);
			panel.setVisible(true);
		}
	}

	@Override
	protected void tick() {
		// The next check time moves on from the previous schedule rather than from now. After a
		// long gap, several following ticks each start a check until the schedule catches up.
		if (nextCheck < System.currentTimeMillis()) {
			// check mail
			new MailCheckTask(this).start();
			// next check in 60sec
			nextCheck = nextCheck + 60000;
		}
	}
	
	
}
