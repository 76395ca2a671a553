package com.fentador.desktop.view.look;

/**
 * The button a user chose to close a dialog.
 */
public enum Choice {
	OK, YES, NO, CANCEL, RETRY, DONE, OPTION_1, OPTION_2, OPTION_3
}
