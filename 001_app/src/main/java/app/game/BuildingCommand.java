/*
 * A player's order to put a fortification, tower or town on a province, stored as the player's and
 * province's list indexes plus the building kind. create turns the objects into indexes in the
 * given world, and getProvinceFor and entityOf turn them back, so the same world lists must be
 * used. checkApply requires that the player owns the province, that the building is not already
 * there, and that the player's money covers the market price. doApply sets the province flag and
 * deducts that price, and createResult wraps the order as a BuildAction, applies it locally and
 * returns it.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BuildingCommand extends EntityAction2 {
  
  /* Logger */
  private static Logger logger = Logger.getLogger("com.fentador.core");
  
  /**
   * Index into world.getProvinceList(), not the Nation itself, so the order can be stored and
   * resolved again against a world.
   */
  private int province;
  private BuildingKind building;
  
  public static BuildingCommand create(GameState2 world, Player player, int sequence, 
      Nation province, BuildingKind building) {
    BuildingCommand mr = new BuildingCommand();
    
    // The inherited entity and sequence fields hold the player's index in the entity list and the
    // caller-supplied order number.
    mr.entity = world.getEntityList().indexOf(player);
    mr.sequence = sequence;
    mr.province = world.getProvinceList().indexOf(province);
    mr.building = building;
    
    return mr;
  }
  
  public int getProvince() {
    return province;
  }
  
  public BuildingKind getBuilding() {
    return building;
  }
  
  public Nation getProvinceFor(GameState2 world) {
    // The cast means the province list must hold Nation entries at this index.
    return (Nation) world.getProvinceList().get(province);
  }

  @Override
  protected CommandList createResult(GameState2 world) {
    CommandList result = new CommandList();
    
    // add packet
    BuildAction po = new BuildAction();
    po.setEntity(entity);
    po.setProvince(province);
    po.setBuilding(building);
    result.add(po);
    
    // apply local
    po.apply(world);
    
    return result;
  }
  
  /**
   * Fixed price table, for example TOWER gives 3; cost() reports these numbers, while checkApply
   * and doApply price the build from world.getMarket().
   */
  public static int costOf(BuildingKind building) {
    if (building == BuildingKind.FORTIFICATION) {
      return 5;
    } else if (building == BuildingKind.TOWER) {
      return 3;
    } else if (building == BuildingKind.TOWN) {
      return 50;
    } else {
      logger.log(Level.SEVERE, "Building type not implemented: " + building);
      // Any other kind is logged as severe and priced at 0.
      return 0;
    }
  }
  
  @Override
  public int cost() {
    return costOf(building);
  }

  @Override
  protected void doApply(GameState2 world) {
    Costs costs = world.getMarket();
    Nation province = getProvinceFor(world);
    Player p = entityOf(world);
    
    // apply..
    if (building == BuildingKind.FORTIFICATION) {
      province.setFortified(true);
      
      // payment
      p.setMoney(p.getMoney() - costs.fortifyCost());
    } else if (building == BuildingKind.TOWER) {
      province.setTower(true);
      p.setMoney(p.getMoney() - costs.towerCost());
    } else if (building == BuildingKind.TOWN) {
      province.setTown(true);
      p.setMoney(p.getMoney() - costs.townCost());
    } else {
      // An unknown kind changes no province flag and charges nothing.
      logger.log(Level.SEVERE, "Building type not implemented: " + building);
    }
  }
  
  @Override
  protected boolean checkApply(GameState2 world) {
    Costs costs = world.getMarket();
    Nation province = getProvinceFor(world);
    Player p = entityOf(world);
    
    // okay?
    if (building == BuildingKind.FORTIFICATION) {
      // The comparison is >=, so money exactly equal to the fortify cost is enough.
      return province.getOwner() == p && !province.isFortified() && p.getMoney() >= costs.fortifyCost();
    } else if (building == BuildingKind.TOWER) {
      // Towers are also refused whenever the game setup has isSeeAll turned on.
      return !world.getSetup().isSeeAll() && province.getOwner() == p && !province.isTower() && p.getMoney() >= costs.towerCost();
    } else if (building == BuildingKind.TOWN) {
      return province.getOwner() == p && !province.isTown() && p.getMoney() >= costs.townCost();
    } else {
      logger.log(Level.SEVERE, "Building type not implemented: " + building);
      return false;
    }
  }

  @Override
  public boolean conflictsWith(GameState2 world, EntityAction2 order) {
    if (order instanceof BuildingCommand) {
      BuildingCommand building2 = (BuildingCommand) order;
      // Two build orders conflict only when both the province index and the kind match, so a tower
      // and a town on one province do not conflict.
      return this.province == building2.province && this.building == building2.building;
    } else {
      return false;
    }
  }
}
