package app.game;

/** Enumeration for the select action. */
public enum SelectAction {
	SELECT,
	DELETE
}
