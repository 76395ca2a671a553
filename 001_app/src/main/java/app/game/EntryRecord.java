/*
 * Mutable record of an entry: an id, name, enabled flag, owning player, five text fields, flags, a
 * time and a player count, each set through a plain setter. getNotes, getData and getOwner return
 * the note, label and player fields under other names.
 */
package app.game;

public class EntryRecord {

	// data
	private long id;
	private String name;
	private boolean enabled;

	/**
	 * Null until setPlayer is called; getOwner returns this same reference.
	 */
	private Player2 player;
	private String note;
	private String title;
	private String tag;
	private String text;

	private String label;
	private BitFlags flags;
	private Clock time;
	/**
	 * Starts at 0 for a new record, like id when the no-argument constructor is used.
	 */
	private long playerCount;

	/**
	 * Delegates to the id constructor with 0, so every other field keeps its Java default: null
	 * for objects and false for enabled.
	 */
	public EntryRecord() {
		this(0);
	}

	public EntryRecord(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Player2 getPlayer() {
		return player;
	}

	public void setPlayer(Player2 player) {
		this.player = player;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public BitFlags getFlags() {
		return flags;
	}

	public void setFlags(BitFlags flags) {
		this.flags = flags;
	}

	public Clock getTime() {
		return time;
	}

	public void setTime(Clock time) {
		this.time = time;
	}

	public long getPlayerCount() {
		return playerCount;
	}

	public void setPlayerCount(long playerCount) {
		this.playerCount = playerCount;
	}

	// note holds the "turn;clock" notice, title the map, tag the type, text the description and
	// label the "second;third;flag;first" settings (see SettingsCodec)
	public String getNotes() {
		return note;
	}

	/**
	 * Returns the same value as getLabel.
	 */
	public String getData() {
		return label;
	}

	/**
	 * Returns the same object as getPlayer; nothing is copied.
	 */
	public Player2 getOwner() {
		return player;
	}

}
