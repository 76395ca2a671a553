package com.fentador.desktop.view.look;

/**
 * Repaints the spinner after each rotation step.
 */
class RotationTask implements Runnable {

	final SpinnerIndicator owner;

	RotationTask(SpinnerIndicator owner) {
		this.owner = owner;
	}

	public void run() {
		owner.repaint();
	}
}
