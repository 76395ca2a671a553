package app.game;

/** Sort orders the server offers for a range query; sent as the ordinal. */
public enum SortOrder {
	DATE_TIME("label.DateTime[i18n]: Date/Time"), NAME("label.Name[i18n]: Name");

	private final String label;

	SortOrder(String label) {
		this.label = label;
	}

	/** The translation key with its default text. */
	public String getLabel() {
		return label;
	}
}
