/*
 * Refreshes the owner of a delayed refresh, then advances the owner's director, in that order.
 */
package app.game;

class DirectorRefreshTask implements Runnable {

	final DelayedRefresh delayed;
	
	DirectorRefreshTask(DelayedRefresh delayed) {
		this.delayed = delayed;
	}

	@Override
	public void run() {
		delayed.owner.refresh();
		delayed.owner.director.advance();
	}

}
