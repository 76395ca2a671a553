/*
 * Bridges a dialog result to a file selection listener and always reports null, whatever choice
 * arrives.
 */
package com.fentador.desktop.view.look;

class ChoiceForwarder implements DialogResultListener {

	final FileSelectionListener target;

	ChoiceForwarder(FileSelectionListener target) {
		this.target = target;
	}

	@Override
	public void onResult(Choice result) {
		target.onFileSelected(null);
	}

}
