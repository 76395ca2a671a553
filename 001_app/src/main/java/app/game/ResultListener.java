package app.game;

/**
 * Listens to entries being selected or deleted.
 */
public interface ResultListener {

    /**
     * Gets fired when an entry is selected.
     */
    void onSelected(EntryRecord entry);
    
    /**
     * Gets fired when deleting an entry is asked for.
     */
    void onDelete(EntryRecord entry);
    
}
