package app.game;

/**
 * Looks up units and adds, removes or creates holdings.
 */
public interface ItemRepository {

	AmountLabel getUnit(long id);
	
	void add(Holding item);
	
	void remove(Holding item);
	
	Holding create(Player2 owner, AmountLabel unit);

}
