/*
 * Entity action that switches off one building flag (fortification, tower or town) on a province
 * chosen by index. doApply looks the province up in the game state's province list and clears the
 * flag that matches building.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Removes a fortification, tower or town.
 */
public class BuildingDisableAction extends EntityAction {

  private static Logger logger = Logger.getLogger("com.fentador.core");
  private int province;
  private BuildingKind building;

  public void setProvince(int provinceList) {
    this.province = provinceList;
  }

  public void setBuilding(BuildingKind sort) {
    this.building = sort;
  }

  public Nation findProvince(GameState2 state) {
    // province is an index into the state's province list, and the element is cast to Nation.
    return (Nation) state.getProvinceList().get(province);
  }

  @Override
  protected int getAmount() {
    return 5;
  }

  @Override
  protected void doApply(GameState2 state) {
    Nation nation = findProvince(state);

    if (building == BuildingKind.FORTIFICATION) {
      nation.setFortified(false);
    } else if (building == BuildingKind.TOWER) {
      nation.setTower(false);
    } else if (building == BuildingKind.TOWN) {
      nation.setTown(false);
    } else {
      // Any other kind, including null when setBuilding was never called, only logs and leaves the
      // province unchanged.
      logger.log(Level.SEVERE, "Building type not implemented: " + building);
    }
  }

}
