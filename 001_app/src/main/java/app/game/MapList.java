/*
 * An ArrayList with raw element types and no behaviour of its own.
 */
package app.game;

import java.util.ArrayList;

public class MapList extends ArrayList {

   public MapList() {
      super();
   }

}
