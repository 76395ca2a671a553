package com.fentador.desktop.view.look;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * A task that runs compute() on a worker thread while a busy spinner covers the parent's window,
 * then hides the spinner and hands the result to onFinished(Object) on the event thread.
 */
public abstract class AsyncDialogHost {

	private final Component parent;

	/** The busy spinner while the task runs; null when the parent is in no window. */
	SpinnerOverlay dialog;

	protected AsyncDialogHost(Component parent) {
		this.parent = parent;
	}

	/** Runs on the worker thread. */
	public abstract Object compute();

	/** Runs on the event thread with the result of compute(). */
	public abstract void onFinished(Object result);

	/** Shows the spinner and starts the worker thread. */
	public void start() {
		if (parent != null && SwingUtilities.getRootPane(parent) != null) {
			dialog = new SpinnerOverlay(parent);
			dialog.setVisible(true);
		}
		new DialogTask(this).start();
	}

	public void execute() {
		start();
	}

	public void show() {
		start();
	}

	Object computeResult() {
		return compute();
	}

	void setResult(Object result) {
		onFinished(result);
	}
}
