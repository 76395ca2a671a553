package com.fentador.desktop.view.look;

/**
 * Buttons for the dialogs.
 */
public enum DialogButtons {

	/**
	 * No buttons at all.
	 */
	NONE,

	/**
	 * Displays an OK button. 
	 */
	OK,

	/**
	 * Displays OK and Cancel buttons. 
	 */
	OK_CANCEL,
	
	/**
	 * Displays a Cancel button.
	 */
	CANCEL,

	/**
	 * Displays Yes and No buttons. 
	 */
	YES_NO,

	/**
	 * Displays Yes, No, and Cancel buttons. 
	 */
	YES_NO_CANCEL,

	/**
	 * Displays a Done button. 
	 */
	DONE,

	/**
	 * Displays Retry and Cancel buttons.
	 */
	RETRY_CANCEL,
}
