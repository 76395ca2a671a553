/*
 * Callback that, when run, makes the selection handler's owner select the stored entry.
 */
package app.game;

class DeferredAction2 implements Callback2 {
	final Entry target;
	final EntitySelectionHandler owner;
	DeferredAction2(EntitySelectionHandler owner, Entry target) {
		this.owner = owner;
		this.target = target;
	}
		
	public void run() {
       owner.owner.select(target);
    }
}
