/*
 * Entity action that places a building in a province and charges the acting player. The province
 * index and building kind are set first. doApply then looks up the province and the player in the
 * given game state, sets the matching flag, and subtracts the market's price for that kind.
 * getAmount reports the cost from BuildingCommand.costOf.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BuildAction extends EntityAction {

    private static Logger log = Logger.getLogger("com.fentador.core");

    private int province;
    private BuildingKind building;

    public void setProvince(int id) {
        province = id;
    }

    public void setBuilding(BuildingKind kind) {
        building = kind;
    }

    public Nation provinceOf(GameState2 game) {
        // The stored id is used as an index into the state's province list, so it must lie within
        // that list's bounds.
        return (Nation) game.getProvinceList().get(province);
    }

    @Override
    protected int getAmount() {
        return BuildingCommand.costOf(building);
    }

    @Override
    protected void doApply(GameState2 game) {
        // create building
        Costs market = game.getMarket();
        Nation target = provinceOf(game);
        Player player = getEntity(game);
        // Each building kind sets its province flag and deducts its market cost.
        if (building == BuildingKind.FORTIFICATION) {
            target.setFortified(true);
            player.setMoney(player.getMoney() - market.fortifyCost());
        } else if (building == BuildingKind.TOWER) {
            target.setTower(true);
            player.setMoney(player.getMoney() - market.towerCost());
        } else if (building == BuildingKind.TOWN) {
            target.setTown(true);
            player.setMoney(player.getMoney() - market.townCost());
        } else {
            // Any other kind, null included, is only logged: no flag is set and no money is taken.
            BuildAction.log.log(Level.SEVERE, "Building type not implemented: " + building);
        }
    }
}
