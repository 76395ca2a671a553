package app.game;

/** The day the ranking season ends each year: May 17. */
class DateFormatter {
	static final Clock seasonEnd = Clock.create(new Clock().getYear(), 5, 17);
}
