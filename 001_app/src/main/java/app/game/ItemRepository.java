package app.game;

/**
 * Looks up units and adds, removes or creates holdings.
 */
public interface ItemRepository {

	Unit getUnit(long id);
	
	void add(Holding item);
	
	void remove(Holding item);
	
	Holding create(Player2 owner, Unit unit);

}
