/*
 * Runnable whose only job is to repaint the SpinnerOverlay it was created for.
 */
package com.fentador.desktop.view.look;

class SpinnerTask implements Runnable {

	final SpinnerOverlay owner;

	SpinnerTask(SpinnerOverlay owner) {
		this.owner = owner;
	}

	/**
	 * @see Runnable#run()
	 */
	public void run() {
		// repaint the owner
		owner.repaint();
	}

}
