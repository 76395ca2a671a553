/*
 * Mutable record of a score, weight and level for a Player2 target, identified by a long key.
 * Equality and hash use only the key, while natural ordering uses only the score. So two Scores
 * with equal values compare as 0 yet can be unequal, and two with the same key are equal whatever
 * their scores.
 */
package app.game;

public class Score implements Comparable {
   private long key;
   private Player2 target;
   private double score;
   private double weight;
   private int level;

   public long getKey() {
      return key;
   }

   public void setKey(long key) {
      this.key = key;
   }

   public Player2 getTarget() {
      return target;
   }

   public void setTarget(Player2 target) {
      this.target = target;
   }

   public double getScore() {
      return score;
   }

   public double getValue() { return score; }

   public void setScore(double score) {
      this.score = score;
   }

   public double getWeight() {
      return weight;
   }

   public void setWeight(double weight) {
      this.weight = weight;
   }

   public int getLevel() {
      return level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   @Override
   public boolean equals(Object object) {
      if (object != null) {
         if ((object instanceof Score)) {
            Score primitive = (Score) object;
            return key == primitive.key;
         }
         return false;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Folds the high 32 bits into the low ones, as Long.hashCode does, so the upper half of the
      // key affects the hash.
      return (int) (key ^ key >>> 32);
   }

   public int compareTo(Object o) {
      // Ascending by score; a non-Score argument throws ClassCastException from the cast.
      return Double.compare(score, ((Score) o).score);
   }
}
