package com.fentador.desktop.view.look;

/**
 * The icon a dialog shows next to its title.
 */
public enum DialogIcon {
	PLAIN, INFO, SUCCESS, FAILURE, QUESTION, WARNING, ERROR
}
