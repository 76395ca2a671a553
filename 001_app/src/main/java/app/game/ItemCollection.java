/*
 * List of team slots that gives back, in list order, the team of each slot whose rank equals the
 * requested type.
 */
package app.game;

public class ItemCollection extends ObjectList {
    public EntityList getItemsOfType( int itemType) {
        EntityList filtered = new EntityList();
        for( int i = 0; i < size(); i++) {
            TeamSlot itemTeam = (TeamSlot)get( i);
            if( itemTeam.getRank() == itemType)
                filtered.add( itemTeam.getTeam());
        }
        return filtered;
    }
}
