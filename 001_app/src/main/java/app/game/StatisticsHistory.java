/*
 * Keeps a rolling per-turn history of victory scores for each player, or for each team in team
 * play, read from a GameState2. Each recordPoints call appends one FloatList ordered like the
 * world's entity or team list. getValueAt and getValueAtNode look a score up by absolute turn and
 * participant. beginTurn is the turn of the first kept entry, and setWorld must be called before
 * recording or querying.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatisticsHistory implements Serializable {
   private GameState2 world;
   private int beginTurn;
   private List points;

   public void setWorld(GameState2 world) {
      this.world = world;
   }

   /** Forgets the recorded points; the next recording starts anew. */
   public void reset() {
      beginTurn = 0;
      points = null;
   }

   public void refresh() {
      recordPoints();
   }

   public void recordPoints() {
      // A beginTurn of 0 marks an empty history, so the first recording starts at the world's
      // current turn.
      if (beginTurn == 0) {
         beginTurn = world.getTurn();
         points = new ArrayList();
      }
      // Trims from the front before appending, so at most 21 entries remain after the add, and
      // beginTurn advances once per dropped entry.
      while (points.size() > 20) {
         beginTurn += 1;
         points.remove(0);
      }
      VictoryRule goal = world.getGoal();

      FloatList results = new FloatList();

      // Team play records one score per team, otherwise one per player; lookups must use the same
      // mode.
      if (world.getSetup().isTeamPlay()) {
         EntityList ts = world.getTeamList();
         for (int i = 0; i < ts.size(); i++) {
            results.addValue(goal.scoreTeam((Team) ts.get(i)));
         }
      } else {
         SlotList ps = world.getEntityList();
         for (int i = 0; i < ps.size(); i++) {
            results.addValue(goal.scorePlayer((Player) ps.get(i)));
         }
      }

      points.add(results);
   }

   public int getBeginTurn() {
      return beginTurn;
   }

   public int getEndTurn() {
      // e.g. beginTurn 5 with 3 points gives 7; with no points it gives beginTurn itself.
      return beginTurn + (points != null ? points.size() - 1 : 0);
   }

   public float getValueAt(int turn, Player player) {
      if (world.getSetup().isTeamPlay()) {
         // In team play a player's value is its team's value.
         return getValueAtNode(turn, player.getTeam());
      }

      // Converts the absolute turn to a list offset; e.g. turn 7 with beginTurn 5 reads entry 2.
      turn -= beginTurn;
      if ((turn >= 0) && (turn < points.size())) {
         return ((FloatList) points.get(turn)).getValue(world.getEntityList().indexOf(player));
      }
      throw new IndexOutOfBoundsException("Turn is out of bounds: " + turn);
   }

   public float getValueAtNode(int turn, Team team) {
      if (world.getSetup().isTeamPlay()) {
         turn -= beginTurn;
         if ((turn >= 0) && (turn < points.size())) {
            return ((FloatList) points.get(turn)).getValue(world.getTeamList().indexOf(team));
         }
         throw new IndexOutOfBoundsException("Turn is out of bounds: " + turn);
      }

      // Outside team play there are no team rows, so NaN is returned instead of an exception.
      return (0.0F / 0.0F);
   }

   public int getFirstTurn() {
      return beginTurn;
   }

   public void setBeginTurn(int beginTurn) {
      this.beginTurn = beginTurn;
   }

   public List getPoints() {
      return points;
   }

   public void setPoints(List points) {
      this.points = points;
   }
}
