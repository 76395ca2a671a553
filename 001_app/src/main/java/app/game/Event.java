package app.game;

/**
 * The game realms. The id is the realm code that ends the realm's server URL and keys its
 * messenger; name and description are message keys. The contests (tournament, league) offer no
 * legacy options. No realm limits its maps, so the map ids are null.
 */
public enum Event {
	MOBILE(1L, "label.RealmMobile[i18n]: Mobile", "text.RealmMobile[i18n]: Quick games for players on the go.", 0x00AEEF, true),
	CASUAL(2L, "label.RealmCasual[i18n]: Casual", "text.RealmCasual[i18n]: Relaxed games, the place to start.", 0x8DC63F, true),
	STANDARD(3L, "label.RealmStandard[i18n]: Standard", "text.RealmStandard[i18n]: Rated games for experienced players.", 0xF7941D, true),
	CLAN(4L, "label.RealmClan[i18n]: Clan", "text.RealmClan[i18n]: Games between clans.", 0xED1C24, true),
	TOURNEY(5L, "label.RealmTourney[i18n]: Tournament", "text.RealmTourney[i18n]: Tournament games.", 0x92278F, false),
	LEAGUE(6L, "label.RealmLeague[i18n]: League", "text.RealmLeague[i18n]: League games.", 0xFFC20E, false);

	private final long id;
	private final String name;
	private final String description;
	private final int color;
	private final boolean legacyOptions;

	private Event(long id, String name, String description, int color, boolean legacyOptions) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.color = color;
		this.legacyOptions = legacyOptions;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/** The realm's RGB colour. */
	public int getColor() {
		return color;
	}

	/** The ids of the maps allowed in this realm; null allows every map. */
	public long[] getMapIds() {
		return null;
	}

	/** The admin right for this realm: Universe.rMobileAdminFlag (0x010000) and on, in this order. */
	public BitFlags getFlag() {
		return new BitFlags(0x10000 << ordinal());
	}

	public boolean hasLegacyOptions() {
		return legacyOptions;
	}

	@Override
	public String toString() {
		return Messages.get(name);
	}
}
