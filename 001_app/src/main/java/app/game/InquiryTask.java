/*
 * Checks in the background whether the signed-in user has root, meta or any rule permission bit,
 * then shows or hides the AdminMenuItem with the result. A failure is only logged and leaves the
 * item's visibility unchanged.
 */
package app.game;

import java.util.logging.Level;

class InquiryTask extends BackgroundTask {

	final AdminMenuItem dialog;

	InquiryTask(AdminMenuItem d) {
		super();
		this.dialog = d;
	}

	@Override
	public Object compute() {
		try {
			ServerSession session = App.getGame().getUserControl();
			boolean enabled = false;
			// With no user id, enabled stays false and the item is hidden.
			if (session.getUserId() != null) {
				GameOptions myPermissions = session.getSummary(session.getUserId());
				enabled = (myPermissions.isRoot()) || myPermissions.isMeta() || (myPermissions.getRules().getBits() != 0);
			}
			return enabled;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		if (result instanceof Boolean) {
			dialog.adminInquiry = true;
			dialog.setVisible((Boolean)result);
			
		} else { // some error...
			Exception e = (Exception)result;
			AdminMenuItem.LOG.log(Level.WARNING, "Error checking.", e);
		}
	}
}
