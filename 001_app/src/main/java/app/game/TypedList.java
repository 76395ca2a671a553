/*
 * A raw ArrayList subclass that adds no behavior of its own.
 */
package app.game;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class TypedList extends ArrayList {
   
   public TypedList() {
      super();
   }
   
}
