package app.game;

/** A person's gender; stored by its ordinal. */
public enum Gender {
	MALE, FEMALE
}
