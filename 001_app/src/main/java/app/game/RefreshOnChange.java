/*
 * Re-runs the owner's license check whenever the watched boolean changes, ignoring the new value.
 */
package app.game;

class RefreshOnChange implements BooleanListener2 {
	final StartupPanel owner;

	RefreshOnChange(StartupPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(boolean value) {
		owner.checkLicense();
	}
}
