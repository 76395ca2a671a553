/*
 * Hands a selected Player2 to each ResultListener4 in the owner's selectionListeners, in list
 * order. Every entry must be a ResultListener4 or the cast fails.
 */
package app.game;

class SelectionForwarder implements PacketHandler {
  final ListLoadTask owner;
  SelectionForwarder(final ListLoadTask owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void accept(final Player2 selectedShip) {
    for(int i = 0; i < owner.owner.selectionListeners.size(); i =  i + 1) {
      ((ResultListener4) owner.owner.selectionListeners .get(i))
          .onResult(selectedShip);
    }
  }
}
