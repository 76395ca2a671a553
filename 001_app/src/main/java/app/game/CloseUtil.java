package app.game;

import java.io.IOException;

public final class CloseUtil {
   
   private CloseUtil() {
   }

   /**
    * Closes the input, then the output. I/O failures from either step are ignored, and null
    * arguments are skipped.
    */
   public static void closeQuietly(DataWriter output, DataReader input) {
      try {
         if (input != null) {
            input.close();
         }
      } catch (IOException ex) {
         // ignore...
      }
      try {
         if (output != null) {
            output.close();
         }
      } catch (IOException ex) {
         // ignore...
      }
   }
   
   public static void closeResource(GameConnection connection) {
      if (connection != null) {
         connection.close();
      }      
   }
   
}
