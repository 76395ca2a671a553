package app.game;

/** What the map list offers for an entry. */
public enum PackageAction {
	INSTALL, UPDATE, DELETE
}
