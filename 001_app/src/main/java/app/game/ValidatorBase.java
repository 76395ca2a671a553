package app.game;

/**
 * Starts the licence check of a distribution channel off the event thread; progress, failure and
 * success go to the notifier.
 */
final class ValidatorBase {

	private ValidatorBase() {
	}

	static void verify(AbstractBase channel, Notifier notifier) {
		if (channel instanceof HardwareId) {
			new Thread(new LicenseCheckTask(notifier, (HardwareId) channel)).start();
		} else {
			// no check exists for this channel: it cannot be verified
			notifier.append("error.NotAuthorized[i18n]: Not Authorized.");
		}
	}
}
