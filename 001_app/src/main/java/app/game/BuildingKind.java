package app.game;

/** The buildings a province can have; the order of the constants is their index on the wire. */
public enum BuildingKind {
	FORTIFICATION, TOWER, TOWN
}
