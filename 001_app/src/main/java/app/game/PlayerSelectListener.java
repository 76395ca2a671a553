/*
 * Item listener for a LocaleChooserPanel that, on selection events only, reads the Locale from the
 * selected LocaleOption and passes it to each registered LocaleListener2 in order; deselection
 * events are ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PlayerSelectListener implements ItemListener {

	/**
	 * The owner.
	 */
	final LocaleChooserPanel panel;

	PlayerSelectListener(LocaleChooserPanel panel) {
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent itemEvent) {
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			// forward this change
			for (int i = 0; i < this.panel.listeners.size(); i++) {
				((LocaleListener2) this.panel.listeners.get(i)).onLocaleChanged(((LocaleOption) itemEvent.getItem()).getLocale());
			}
		}
	}
}
