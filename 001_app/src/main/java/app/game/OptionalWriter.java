/*
 * Writes a nullable named item as a boolean presence flag, followed by the item's name string only
 * when it is present.
 */
package app.game;

import java.io.IOException;

public final class OptionalWriter {
   
   private OptionalWriter() {
   }
   
   public static void writeOptional(DataWriter out, NamedItem value) throws IOException {
      if (value != null) {
         out.writeBoolean(true);
         writeValue(out, value);
      } else {
         out.writeBoolean(false);
      }
   }

   public static void writeValue(DataWriter out, NamedItem value) throws IOException {
      // Only the name is written; value must be non-null here.
      out.writeString(value.getName());
   }

}
