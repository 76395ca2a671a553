package app.game;

@SuppressWarnings("serial")
public class FilteredList extends ItemList {
   
   public FilteredList() {
      super();
   }

   /**
    * Collects the wrapped entities, not the holders, for nodes of the given type.
    */
   public SlotList filterByType(int entityType) {
      // iterate...
      SlotList list = new SlotList();
      for (int i = 0; i < this.size(); i++) {
         EntityHolder node = (EntityHolder) this.get(i); 
         if (node.getRank() == entityType) {
            list.add(node.getEntity());
         }
      }
      return list;
   }
}
