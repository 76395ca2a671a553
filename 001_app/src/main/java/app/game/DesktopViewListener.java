package app.game;

import java.awt.Dimension;

/**
 * Screen mode listener of the settings screen: the chosen mode is used at once (ResolutionListener
 * switches it) and stored in the settings only when it is kept.
 */
class DesktopViewListener implements ResizableView {

	final OptionsPanel owner;

	DesktopViewListener(OptionsPanel owner) {
		this.owner = owner;
	}

	public void onModeChosen() {
		owner.revalidate();
	}

	public void onModeChosen(Dimension size) {
		owner.revalidate();
	}

	public void onModeKept() {
		Settings.setFullScreenMode(false);
		Settings.setResolution(null);
		Settings.save();
	}

	public void onModeKept(Dimension size) {
		Settings.setFullScreenMode(true);
		Settings.setResolution(size);
		Settings.save();
	}
}
