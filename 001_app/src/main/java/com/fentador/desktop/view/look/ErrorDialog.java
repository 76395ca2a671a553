/*
 * Builds dialogs whose body is an uneditable, transparent HTML pane, mostly through one private
 * factory that attaches an optional listener and shows the dialog before returning it. Most public
 * static methods differ only in title, icon and button set, and several are plain aliases that
 * forward to another. Exception dialogs log before showing. The input variant replaces the HTML
 * body with a label over a masked field, and getInput reads that field.
 */
package com.fentador.desktop.view.look;

import app.game.Messages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Message, error and confirmation dialogs. Each static method shows its dialog and returns it, so
 * that callers can add a result listener.
 */
public class ErrorDialog extends ChoiceDialog {

	/**
	 * Shared by all dialogs; showException writes each exception here at WARNING, with its stack
	 * trace.
	 */
	private static final Logger logger = Logger.getLogger("com.fentador.desktop");

	/**
	 * Set only by showInput; for every other dialog it stays null, which getInput reports as null.
	 */
	private JPasswordField input;

	public ErrorDialog(Component owner, String title, String text, DialogIcon icon, DialogButtons buttons) {
		super(owner, title, icon, buttons);
		// The text is rendered as HTML, so markup in the message string is interpreted rather than
		// shown literally.
		JEditorPane pane = new JEditorPane("text/html", text);
		pane.setEditable(false);
		pane.setOpaque(false);
		setContent(pane);
	}

	/**
	 * A null listener is skipped. The dialog is already visible when it is returned.
	 */
	private static ErrorDialog open(Component owner, String title, String text, DialogIcon icon, DialogButtons buttons, DialogResultListener listener) {
		ErrorDialog dialog = new ErrorDialog(owner, title, text, icon, buttons);
		if (listener != null) dialog.addListener(listener);
		dialog.setVisible(true);
		return dialog;
	}

	private static String errorTitle() {
		// Looked up on each call rather than cached, so the title follows the current translation.
		return Messages.translate("title.Error[i18n]: Error");
	}

	/**
	 * With a text alone, show means an error dialog with an OK button.
	 */
	public static ErrorDialog show(Component owner, String text) { return showError(owner, text); }

	public static ErrorDialog show(Component owner, Exception e) { return showException(owner, e); }

	/**
	 * With a title added, show means an information dialog rather than an error.
	 */
	public static ErrorDialog show(Component owner, String title, String text) { return showInfo(owner, title, text); }

	public static ErrorDialog show(Component owner, String title, String text, DialogResultListener l) {
		return open(owner, title, text, DialogIcon.INFO, DialogButtons.OK, l);
	}

	public static ErrorDialog showError(Component owner, String text) {
		return open(owner, errorTitle(), text, DialogIcon.ERROR, DialogButtons.OK, null);
	}

	public static ErrorDialog showError(Component owner, Exception e) { return showException(owner, e); }

	/** Error with Retry and Cancel buttons. */
	public static ErrorDialog showError(Component owner, String text, DialogResultListener l) {
		// The listener gets the button chosen; the Retry button reports RETRY through
		// RetryListener.
		return open(owner, errorTitle(), text, DialogIcon.ERROR, DialogButtons.RETRY_CANCEL, l);
	}

	/** Logs the exception and shows its message, which may be a message key. */
	public static ErrorDialog showException(Component owner, Exception e) {
		logger.log(Level.WARNING, "Error shown to the user.", e);
		// When the exception has no message, toString is used instead, so a bare exception shows
		// at least its class name. Either string is passed through translation.
		return showError(owner, Messages.translate(e.getMessage() != null ? e.getMessage() : e.toString()));
	}

	public static ErrorDialog showInfo(Component owner, String title, String text) {
		return open(owner, title, text, DialogIcon.INFO, DialogButtons.OK, null);
	}

	public static ErrorDialog showInformation(Component owner, String title, String text) { return showInfo(owner, title, text); }

	public static ErrorDialog showMessage(Component owner, String title, String text) {
		return open(owner, title, text, DialogIcon.PLAIN, DialogButtons.OK, null);
	}

	/**
	 * Uses an empty title when only a text is given.
	 */
	public static ErrorDialog showMessage(Component owner, String text) { return showMessage(owner, "", text); }

	public static ErrorDialog showWarning(Component owner, String title, String text) {
		return open(owner, title, text, DialogIcon.WARNING, DialogButtons.OK, null);
	}

	/** Question with Yes and No buttons. */
	public static ErrorDialog confirm(Component owner, String title, String text, DialogResultListener l) {
		return open(owner, title, text, DialogIcon.QUESTION, DialogButtons.YES_NO, l);
	}

	public static ErrorDialog showConfirm(Component owner, String title, String text, DialogResultListener l) { return confirm(owner, title, text, l); }

	public static ErrorDialog showQuestion(Component owner, String title, String text, DialogResultListener l) { return confirm(owner, title, text, l); }

	public static ErrorDialog askYesNo(Component owner, String title, String text, DialogResultListener l) { return confirm(owner, title, text, l); }

	public static ErrorDialog confirmWarning(Component owner, String title, String text, DialogResultListener l) {
		// Has the same Yes and No buttons as confirm, but shows the warning icon.
		return open(owner, title, text, DialogIcon.WARNING, DialogButtons.YES_NO, l);
	}

	/** Question with OK and Cancel buttons. */
	public static ErrorDialog askConfirm(Component owner, String title, String text, DialogResultListener l) {
		return open(owner, title, text, DialogIcon.QUESTION, DialogButtons.OK_CANCEL, l);
	}

	/** Asks for a masked entry with OK and Cancel; the listeners read it with getInput(). */
	public static ErrorDialog showInput(Component owner, String title, String text) {
		// Built directly instead of through open, because the content must be replaced before the
		// dialog is shown. The HTML pane made by the constructor is discarded, and the text
		// appears in the label instead.
		ErrorDialog dialog = new ErrorDialog(owner, title, text, DialogIcon.QUESTION, DialogButtons.OK_CANCEL);
		JPanel panel = new JPanel(new BorderLayout(0, 4));
		panel.setOpaque(false);
		panel.add(new JLabel(text), BorderLayout.NORTH);
		// Twenty columns sets the field's preferred width. Storing the field in input is what lets
		// getInput reach it later.
		panel.add(dialog.input = new JPasswordField(20), BorderLayout.CENTER);
		dialog.setContent(panel);
		dialog.setVisible(true);
		return dialog;
	}

	/** The text entered in a dialog from showInput, else null. */
	public String getInput() {
		// getPassword hands back the characters, and each call builds a new String from them.
		return input != null ? new String(input.getPassword()) : null;
	}
}
