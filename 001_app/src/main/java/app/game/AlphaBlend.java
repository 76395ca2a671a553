/*
 * Composite base class that holds one alpha value in the range 0 to 1, with both ends inclusive.
 * equals and hashCode depend only on that value, so any two AlphaBlend subclasses with the same
 * alpha compare equal.
 */
package app.game;

import java.awt.Composite;

public abstract class AlphaBlend implements Composite {
   protected float alpha;

   public AlphaBlend() {
      this(1.0F);
   }

   public AlphaBlend(float alpha) {
      if (!(alpha < 0.0F) && !(alpha > 1.0F)) {
         this.alpha = alpha;
      } else {
         throw new IllegalArgumentException("RGBComposite: alpha must be between 0 and 1");
      }
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(this.alpha);
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof AlphaBlend)) {
         return false;
      } else {
         AlphaBlend other = (AlphaBlend)o;
         if (this.alpha != other.alpha) {
            return false;
         } else {
            return true;
         }
      }
   }
}
