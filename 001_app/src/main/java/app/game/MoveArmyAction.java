package app.game;

/**
 * Disbands armies in one province, turning them back into population.
 */
public class MoveArmyAction extends EntityAction2 {

	/* -- members -- */
	
	private int province;
	private int military;
	
	/* -- methods -- */
	
	public static MoveArmyAction create(
			GameState2 state,
			Player target, 
			int sequence,
			Nation province,
			int military) {
		MoveArmyAction result = new MoveArmyAction();
		// Entity and province are stored as list indices, so the action stays valid against any
		// state copy with the same ordering.
		result.entity = state.getEntityList().indexOf(target);
		result.sequence = sequence;
		result.province = state.getProvinceList().indexOf(province);
		result.military = military;
		return result;
	}
		
	public int getProvince() {
		return province;
	}

	public int getMilitary() {
		return military;
	}

	public Nation findProvince(GameState2 state) {
		return (Nation)state.getProvinceList().get(province);
	}

	@Override
	protected CommandList createResult(GameState2 state) {
		CommandList result = new CommandList();
		MilitaryTransferAction packet = new MilitaryTransferAction();
		packet.setEntity(entity);
		packet.setProvince(province);
		packet.setMilitary(military);
		result.add(packet);
		// The packet is applied to the state as it is built, so the returned list is already
		// reflected in the state.
		packet.apply(state);
		return result;
	}

	@Override
	public int cost() {
		return 1;
	}

	@Override
	protected void doApply(GameState2 state) {
		int armies = getMilitary();

		// remove military from source
		Nation source = findProvince(state);
		// Each army removed adds one population: moving 5 armies from a province with 12 military
		// and 40 population leaves 7 and 45.
		source.setMilitary(source.getMilitary() - armies);
		
		// add population
		source.setPopulation(source.getPopulation() + armies);
	}

	@Override
	protected boolean checkApply(GameState2 state) {
		Nation province = findProvince(state);
		Player owner = entityOf(state);
		int armies = getMilitary();
		// Zero or negative armies are refused, so doApply never adds military back.
		return ( 
				// province must be owned by the acting entity, armies must be positive and not
				// exceed the military the province holds
				province.getOwner() == owner &&
				armies > 0 &&
				armies <= province.getMilitary());
	}

	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 action) {
		if (action instanceof MoveArmyAction) {
			MoveArmyAction cast = (MoveArmyAction)action;
			
			// Two disband orders on the same province merge: the later amount is moved from the
			// province's military to its population and added to this action.
			if (province == cast.province) {
				Nation nation = findProvince(state);
				// Merging happens only if the province still holds enough military; otherwise both
				// actions stand apart.
				if (nation.getMilitary() >= cast.getMilitary()) {
					// remove army and add to army command
					cast.doApply(state);
					this.military += cast.getMilitary();
					return true; 
				}
			}
		}
		
		// no conflict by default
		return false;
	}

}
