/*
 * Enumerates the diplomatic relations between players, each carrying a display name, a translation
 * key, an int color and flags for whether it is formal, cancelable and attackable. Only the key,
 * color, cancelable and attackable values have getters.
 */
package app.game;

import java.io.Serializable;

public enum DiplomaticStance implements Serializable {
	
	/**
	 * NEUTRAL and AT_WAR are the only attackable stances; every other stance is formal and
	 * cancelable except CEASE_FIRE, which is formal but not cancelable.
	 */
	NEUTRAL("Neutral", "label.Neutral[i18n]: Neutral", 0xFFF8F8F8, false, false, true),

	ALLIANCE("Alliance", "label.Alliance[i18n]: Alliance", 0xFF00FF00, true, true, false),
	AT_WAR("At War", "label.AtWar[i18n]: At War", 0xFFFF0000, false, false, true),
	AT_PEACE("Peace Treaty", "label.PeaceTreaty[i18n]: Peace Treaty", 0xFF00AEEF, true, true, false),

	CEASE_FIRE("Cease Fire", "label.CeaseFirle[i18n]: Cease Fire", 0xFFF8F8F8, true, false, false),
	
	VASSAL_MASTER("Overlord", "label.Overlord[i18n]: Overlord", 0xFF00AEEF, true, true, false),
	VASSAL_SLAVE("Vassal", "label.Vassal[i18n]: Vassal", 0xFF00AEEF, true, true, false);
	
	private final String name;
	private final String i18n;
	private final int color;
	private boolean formal;
	private boolean cancelable;
	private boolean attackable; // if true a player of that stance can be attacked
	
	private DiplomaticStance(String name, String i18n, int color, boolean formal, boolean cancelable, boolean attackable) {
		this.name = name;
		this.i18n = i18n;
		this.color = color;
		this.formal = formal;
		this.cancelable = cancelable;
		this.attackable = attackable;
	}

	public String getLabelKey() {
		return this.i18n;
	}
	
	public int getColor() {
		return this.color;
	}
	
	public boolean isCancelable() {
		return this.cancelable;
	}
	
	public boolean isAttackable() {
		return this.attackable;
	}
	
}
