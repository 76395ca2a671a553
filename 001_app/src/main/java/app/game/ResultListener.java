package app.game;

/**
 * Listens to entry selection changes.
 */
public interface ResultListener {

    /**
     * Gets fired when an entry is selected.
     */
    void onSelected(EntryRecord entry);
    
    /**
     * Gets fired when an entry is deselected.
     */
    void onDeselected(EntryRecord entry);
    
}
