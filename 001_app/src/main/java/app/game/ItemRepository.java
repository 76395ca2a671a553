package app.game;

/**
 * Looks up units and holdings, and adds or removes holdings.
 */
public interface ItemRepository {

	Unit getUnit(long id);
	
	void add(Holding item);
	
	void remove(Holding item);
	
	Holding find(Player2 owner, Unit unit);

}
