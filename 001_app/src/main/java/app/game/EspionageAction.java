/*
 * One player spies on another with one of four espionage types. create stores both players as
 * positions in the match's entity list. checkApply needs extended actions enabled and enough money
 * for the type's market price, doApply takes that price, and createResult builds an Effect2,
 * applies it and returns it. Types map to moves and prices in matching if chains: WEALTH 8 and
 * standardCost, MILITARY 5 and lowCost, MESSAGES 25 and highCost, RULER 30 and premiumCost.
 * cheapestCost uses the same move thresholds. Two espionage actions conflict when they share both
 * source and target.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EspionageAction extends EntityAction2 {

   /**
    * Used only to report an espionage type that none of the branches handle.
    */
   private static Logger logger = Logger.getLogger("com.fentador.core"); //$NON-NLS-1$

   // ---- Constants ----

   public static final int MIN_MOVES = Math.min(8, Math.min(5, Math.min(25, 30)));

   // ---- Properties ----

   private int objective;
   /**
    * A null or unhandled type makes movesFor and costFor log and return 0, and makes checkApply
    * log and return false.
    */
   private EspionageType espionage;

   // ---- Static ----

   public static EspionageAction create(GameState2 match, Player fromParam, int sequence , Player toParam, EspionageType espionageParam) {
      // Players are kept as list positions rather than objects, so they are looked up again in
      // whichever match the action is applied to.
      EspionageAction command = new EspionageAction();
      command.entity = match.getEntityList().indexOf(fromParam);
      command.sequence = sequence;
      command.objective = match.getEntityList().indexOf(toParam);
      command.espionage = espionageParam;
      return command;
   }

   // ---- Getters and Setters ----

   public int getObjective() {
      return objective;
   }

   public EspionageType getEspionage() {
      return espionage;
   }

   // ---- Abstract ----

   @Override
   protected CommandList createResult(GameState2 match) {
      CommandList commandList = new CommandList();
      Effect2 effect = new Effect2();
      effect.setEntity(entity);
      effect.setObjective(objective);
      effect.setEspionage(espionage);
      commandList.add(effect);
      // The effect is applied to the match here as well as returned in the list.
      effect.apply(match);
      return commandList;
   }

   /**
    * Returns the moves needed per type (8, 5, 25, 30); an unknown type logs and returns 0.
    */
   public static int movesFor(EspionageType espionage) {
      if (espionage == EspionageType.WEALTH) {
         return 8;
      } else if (espionage == EspionageType.MILITARY) {
         return 5;
      } else if (espionage == EspionageType.MESSAGES) {
         return 25;
      } else if (espionage == EspionageType.RULER) {
         return 30;
      } else {
         logger.log(Level.SEVERE, "Espionage type not implemented: " + espionage); //$NON-NLS-1$
      }
      // Reached only after the SEVERE log for an unhandled type.
      return 0;
   }

   /**
   * Gets the cost to fulfill this espionage type.
   *
   * @param match the game match
   * @param espionage the espionage type to get the cost for
   * @return the cost for this espionage type
   */
   static public long costFor(GameState2 match, EspionageType espionage) {
    // Prices are read from the match's market when the method is called, so the result follows the
    // market's current values.
    Costs costLevel = match.getMarket();
      if (espionage == EspionageType.WEALTH) {
         return costLevel.standardCost();
      } else if (espionage == EspionageType.MILITARY) {
        return costLevel.lowCost();
      } else if (espionage == EspionageType.MESSAGES) {
        return costLevel.highCost();
      } else if (espionage == EspionageType.RULER) {
        return costLevel.premiumCost();
      } else {
         logger.log(Level.SEVERE, "Espionage type not implemented: " + espionage); //$NON-NLS-1$
      }
      return 0;
   }

   /**
    * Minimum market cost among types whose moves are at most moves; with moves below 5 nothing
    * qualifies and Long.MAX_VALUE is returned. For moves 10 only WEALTH and MILITARY count.
    */
   static public long cheapestCost(GameState2 match, int moves) {
      // Each threshold below adds one more type. For moves 25, WEALTH, MILITARY and MESSAGES
      // qualify and the result is the smallest of standardCost, lowCost and highCost.
      long minimum = Long.MAX_VALUE;
    Costs costLevel = match.getMarket();
    if (moves >= 8) {
      if (costLevel.standardCost() < minimum) {
        minimum = costLevel.standardCost();
      }
    }
    if (moves >= 5) {
      if (costLevel.lowCost() < minimum) {
        minimum = costLevel.lowCost();
      }
    }
    if (moves >= 25) {
      if (costLevel.highCost() < minimum) {
        minimum = costLevel.highCost();
      }
    }
    if (moves >= 30) {
      if (costLevel.premiumCost() < minimum) {
        minimum = costLevel.premiumCost();
      }
    }
      return minimum;
   }

   /**
    * The action's cost value is its moves, not its money price; the price comes from costFor.
    */
   @Override
   public int cost() {
      return movesFor(espionage);
   }

   @Override
   protected void doApply(GameState2 match) {
      Player from = entityOf(match);
      // The price is looked up again from the market through costFor, not taken from the value
      // checkApply compared against.
      from.setMoney(from.getMoney() - costFor(match, espionage));
   }

   @Override
   protected boolean checkApply(GameState2 match) {
    // Each branch applies the same setup guard, so isNoExtendedActions turns off all four types
    // whatever the player's money.
    Costs costLevel = match.getMarket();
      Player from = entityOf(match);
      if (espionage == EspionageType.WEALTH) {
         return !match.getSetup().isNoExtendedActions() && (from.getMoney() >= costLevel.standardCost());
      } else if (espionage == EspionageType.MILITARY) {
         return !match.getSetup().isNoExtendedActions() && (from.getMoney() >= costLevel.lowCost());
      } else if (espionage == EspionageType.MESSAGES) {
         return !match.getSetup().isNoExtendedActions() && (from.getMoney() >= costLevel.highCost());
      } else if (espionage == EspionageType.RULER) {
         return !match.getSetup().isNoExtendedActions() && (from.getMoney() >= costLevel.premiumCost());
      } else {
         logger.log(Level.SEVERE, "Espionage type not implemented: " + espionage); //$NON-NLS-1$
      }
      return false;
   }

   @Override
   public boolean conflictsWith(GameState2 match, EntityAction2 command) {
      // Only source and target are compared; sequence and espionage type are ignored, so two
      // different types against the same target still conflict.
      if (command instanceof EspionageAction) {
         EspionageAction espionage = (EspionageAction) command;
         if (entity == espionage.entity) {
            if (objective == espionage.objective) {
               return true;
            }
         }
      }
      return false;
   }

}
