/*
 * Mutable record for one entry. It holds an id, name, enabled flag, owner, description and notes,
 * title and subtitle, two pictures, path, label and tag strings, two Clock values, a BitFlags mode
 * and a player count, each with a plain getter and setter. clone() writes the entry through
 * GameStateIo into a ValueBuffer and reads a new Entry back from those values. The copy therefore
 * carries exactly what writeState stores and readState restores.
 */
package app.game;

import java.io.IOException;

public class Entry {
    private long id;
    private String name;
    private boolean enabled;
    private Player2 owner;
    private String description;
    private String notes;

    private String title;
    private String subtitle;

    private Picture primaryCd;
    private Picture secondaryCd;

    private String path;
    private String label;
    private String tag;
    private Clock status;
    private String comment;
    private BitFlags mode;
    private Clock state;
    private long playerCount;

    /**
     * The no-argument form creates an entry with id 0, which getId() returns until setId() is
     * called.
     */
    public Entry() {
        this(0);
    }

    /**
     * Only the id is set; the object fields start null, enabled starts false and the player count
     * starts at 0.
     */
    public Entry(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Player2 getOwner() {
        return this.owner;
    }

    public void setOwner(Player2 owner) {
        this.owner = owner;
    }

    public String getDescription(){ return this.description; }
    public void setDescription(String description){  this.description = description; }

    public String getNotes(){ return this.notes; }
    public void setNotes(String notes){  this.notes = notes; }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Picture getPrimaryCd() {
        return this.primaryCd;
    }

    public void setPrimaryCd(Picture primaryCd) {
        this.primaryCd = primaryCd;
    }

    public Picture getSecondaryCd() {
        return this.secondaryCd;
    }

    public void setSecondaryCd(Picture secondaryCd) {
        this.secondaryCd = secondaryCd;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Clock getStatus() {
        return status;
    }

    public void setStatus(Clock stats) {
        this.status = stats;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String note) {
        this.comment = note;
    }

    public BitFlags getMode() {
        return mode;
    }

    public void setMode(BitFlags map) {
        this.mode = map;
    }

    public Clock getState() {
        return state;
    }

    public void setState(Clock attr) {
        this.state = attr;
    }

    public long getPlayerCount() {
        return this.playerCount;
    }

    public void setPlayerCount(long playerCount) {
        this.playerCount = playerCount;
    }

    /** Deep copy through serialization. **/
    @Override
    public Entry clone() {
        // The round trip needs writer and reader to agree: readState() consumes, from the buffer's
        // values, what writeState() put there for this entry.
        try {
            ValueBuffer buffer = new ValueBuffer(25);
            GameStateIo.writeState(buffer, this);
            return GameStateIo.readState(new ValueReader(buffer.getValues()));
        } catch (IOException e) {
            // An IOException during the round trip is rethrown unchecked, because this clone()
            // override declares no checked exceptions.
            throw new RuntimeException("Cloning failed: " + e);
        }
    }
}
