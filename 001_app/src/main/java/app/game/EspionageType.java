/*
 * Lists four espionage options, each holding an i18n key with default text that toString
 * translates through Messages for display.
 */
package app.game;

public enum EspionageType {
	
	WEALTH("text.EspionageWealth[i18n]: Spy on Wealth"),
	MILITARY("text.EspionageMilitar[i18n]: Spy on Military Power"),
	MESSAGES("text.EspionageMessages[i18n]: Read their Messages"),
	RULER("text.EspionageRuler[i18n]: Locate the Ruler");
	
	private final String i18n;
	
	EspionageType(String i18n) {
		this.i18n = i18n;
	}
	
	@Override
	public String toString() {
		return Messages.translate(i18n);
	}
}
