package app.game;

/** The buildings a province can have; the order of the constants is their index on the wire. */
public enum BuildingKind {
	FORTIFICATION("label.Fortification[i18n]: Fortification"), TOWER("label.WatchTower[i18n]: Watch Tower"), TOWN("label.Town[i18n]: Town");

	private final String label;

	BuildingKind(String label) { this.label = label; }

	/** The i18n key of the building's name. */
	public String getLabel() { return label; }
}
