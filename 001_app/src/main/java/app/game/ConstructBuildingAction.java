package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ConstructBuildingAction extends EntityAction2 {

	private static Logger logger = Logger.getLogger("com.fentador.core");

	/**
	 * province is an index into the province list.
	 */
	private int province;
	private BuildingKind building;

	public int getProvince() {
		return province;
	}

	public BuildingKind getBuilding() {
		return building;
	}

	public Nation getProvinceState(GameState2 state) {
		return ((Nation)state.getProvinceList().get(province));
	}

	@Override
	protected CommandList createResult(GameState2 state) {
		// Adds one BuildingDisableAction for the same entity, province and building, applied to the
		// state at once like the results of the other orders.
		CommandList tasks = new CommandList();

		BuildingDisableAction s;

		s = new BuildingDisableAction();
		s.setEntity(entity);
		s.setProvince(province);
		s.setBuilding(building);
		tasks.add(s);
		s.apply(state);

		return tasks;
	}

	@Override
	public int cost() {
		// Fixed cost of 5.
		return 5;
	}

	/**
	 * Applies the action to the context but WITHOUT verifying for the
	 * conditions at the time of the action.
	 */
	@Override
	protected void doApply(GameState2 state) {
		// set action
		Nation province = getProvinceState(state);
		// Clears the flag that matches the building kind; an unknown kind is only logged and the
		// state is left as it was.
		if (this.building == BuildingKind.FORTIFICATION) {
			province.setFortified(false);
		} else if (this.building == BuildingKind.TOWER) {
			province.setTower(false);
		} else if (this.building == BuildingKind.TOWN) {
			province.setTown(false);
		} else {
			logger.log(Level.SEVERE, "Building type not implemented: " + this.building);
		}
	}

	@Override
	protected boolean checkApply(GameState2 state) {
		// FORTIFICATION and TOWER need the province owned and the building present, and TOWER also
		// needs setup to be off. TOWN needs the province owned and currently a town.
		Nation province = getProvinceState(state);
		Player entity = entityOf(state);


		// check the specific building
		if (this.building == BuildingKind.FORTIFICATION) {
			// must be ours and currently there!
			return ((province.getOwner() == entity) && (province.isFortified()));

		} else if (this.building == BuildingKind.TOWER) {
			// setup must not be enabled, must be ours and currently there
			return ((!state.getSetup().isSeeAll() && (province.getOwner() == entity) && (province.isTower())));

		} else if (this.building == BuildingKind.TOWN) {
			// must be ours and currently a town
			return ((province.getOwner() == entity) && (province.isTown()));
		}

		// not implemented!
		logger.log(Level.SEVERE, "Building type not implemented: " + this.building);
		// Unknown building kinds never apply.
		return false;
	}

	@Override
	public boolean conflictsWith(GameState2 gameState, EntityAction2 order) {
		// Conflicts only with another ConstructBuildingAction on the same province index and
		// building kind; other action types never conflict.
		if (order instanceof ConstructBuildingAction) {
			ConstructBuildingAction o = (ConstructBuildingAction)order;
			return (this.province == o.province) && (this.building == o.building);
		} else {
			return false;
		}
	}
}
