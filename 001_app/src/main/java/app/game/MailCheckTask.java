/*
 * Counts the current user's mail in a background task, then updates the panel's count and plays a
 * notification sound when mail appears after none.
 */
package app.game;

import java.util.logging.Level;

class MailCheckTask extends BackgroundTask {
	final MailCenterPanel owner;
	
	MailCheckTask(MailCenterPanel owner) {
		this.owner = owner;
	}

	@Override
	public Object compute() {
		try {
			MailService mailService = App.getGame().getMailControl();
			// Stays -1 when no user is logged in; in dev mode outside the sandbox the real count
			// is raised by one.
			long mailCount = -1;
			
			if (mailService.getCurrentUser() != null) {
				mailCount = mailService.countMessages();
				
				if (MailCenterPanel.devMode && !MailCenterPanel.sandboxed)
					mailCount++;
			}
			
			return mailCount;
		} catch (Exception t) {
			// A failure is returned as the result, so onFinished logs it instead of updating the
			// count.
			return t;
		}
	}

	@Override
	public void onFinished() {
		Object mailResult = waitForResult();
		
		if (mailResult instanceof Long) {
			long count = ((Long) mailResult).longValue();
			
			if (count != owner.getCount()) {
				boolean newMail = count > 0 && owner.getCount() <= 0;
				owner.setCount(count);
				
				if (newMail && Settings.isPlayAudio())
					MusicPlayer.play(
						"jar:conf/sound/audio_mail_notify.mp3");
			}
		} else {
			Exception mailError = (Exception) mailResult;
			MailCenterPanel.log2.log(Level.WARNING, "Error checking.", mailError);
		}
	}
}
