package app.game;

/**
 * Enumeration defining the different types 
 * of sabotage actions.
 * 
 *
 */
public enum SabotageType {

	/**
	 * Each constant holds a message key; toString resolves it through Messages.
	 */
	STEAL("text.SabotageStealMoney[i18n]: Steal from Treasury"), 
	REVOLT("text.SabotageRevolt[i18n]: Provoke Revolt (Reduce Morale)"),
	;
	
	private final String i18n;
	
	private SabotageType(String i18n) {
		this.i18n = i18n;
	}
	
	@Override
	public String toString() {
		return Messages.get(i18n);
	}
	
}
