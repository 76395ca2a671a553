/*
 * Builds the modal dialog behind the standard prompts. It creates a row of buttons, either from a
 * DialogButtons preset or from up to three caller-given labels, and places them under a single
 * content cell. Each button gets a small listener object that hides the dialog and then calls
 * notifyListeners with a Choice. That call passes the choice to every DialogResultListener
 * registered through addListener. Subclasses put their body in with setContent, which swaps out
 * any earlier component in the same grid cell.
 */
package com.fentador.desktop.view.look;

import app.game.Messages;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A dialog that provides standard requests for user input.
 */
public abstract class ChoiceDialog extends TitledDialog {

	// listeners
	private List listeners = new ArrayList();

	// content
	private JComponent content;

	/**
	 * Create the dialog.
	 */
	protected ChoiceDialog(Component owner, String title, DialogIcon dialogIcon, DialogButtons buttons) {
		super(owner, true, title, dialogIcon);

		// add buttons
		List<JButton> buttons_list = new ArrayList<JButton>();
		// Buttons are added in a fixed order: OK, Yes, No, Retry, Cancel, Done. So whenever Cancel
		// appears, it comes after the other buttons. NONE matches no branch and gives an empty
		// list, so no button row is laid out.
		if (buttons == DialogButtons.OK || buttons == DialogButtons.OK_CANCEL) {
			JButton buttonOk = new JButton();
			buttonOk.setText(Messages.translate("action.OK[i18n]: OK"));
			buttonOk.setFont(buttonOk.getFont().deriveFont(Font.BOLD));
			buttonOk.addActionListener(new OkActionListener(this));
			buttons_list.add(buttonOk);
		}
		// The Yes and No checks are split into two blocks with the same condition so that No is
		// added right after Yes. Only Yes is bold, like OK.
		if (buttons == DialogButtons.YES_NO || buttons == DialogButtons.YES_NO_CANCEL) {
			JButton buttonYes = new JButton();
			buttonYes.setText(Messages.translate("action.Yes[i18n]: Yes"));
			buttonYes.setFont(buttonYes.getFont().deriveFont(Font.BOLD));
			buttonYes.addActionListener(new DismissListener(this));
			buttons_list.add(buttonYes);
		}
		if (buttons == DialogButtons.YES_NO || buttons == DialogButtons.YES_NO_CANCEL) {
			JButton buttonNo = new JButton();
			buttonNo.setText(Messages.translate("action.No[i18n]: No"));
			buttonNo.addActionListener(new NoListener(this));
			buttons_list.add(buttonNo);
		}
		if (buttons == DialogButtons.RETRY_CANCEL) {
			JButton buttonRetry = new JButton();
			buttonRetry.setText(Messages.translate("action.Retry[i18n]: Retry"));
			buttonRetry.addActionListener(new RetryListener(this));
			buttons_list.add(buttonRetry);
		}
		if (buttons == DialogButtons.OK_CANCEL || buttons == DialogButtons.YES_NO_CANCEL || buttons == DialogButtons.CANCEL || buttons == DialogButtons.RETRY_CANCEL) {
			JButton buttonCancel = new JButton();
			buttonCancel.setText(Messages.translate("action.Cancel[i18n]: Cancel"));
			buttonCancel.addActionListener(new CancelListener(this));
			buttons_list.add(buttonCancel);
		}
		if (buttons == DialogButtons.DONE) {
			JButton buttonDone = new JButton();
			buttonDone.setText(Messages.translate("action.Done[i18n]: Done"));
			buttonDone.addActionListener(new DoneListener(this));
			buttons_list.add(buttonDone);
		}

		// layout buttons
		layoutButtons(buttons_list.toArray(new JButton[0]));
	}

	/**
	 * Each label becomes one button, and its position decides which listener it gets. More than
	 * three labels throws before any button is built, and an empty array gives a dialog with no
	 * button row.
	 */
	protected ChoiceDialog(Component owner, String title, DialogIcon dialogIcon, String[] buttons) {
		super(owner, true, title, dialogIcon);
		if (buttons.length > 3) throw new IllegalArgumentException("Only a maximum of three options is allow.");

		// add buttons
		JButton[] jbuttons = new JButton[buttons.length];
		if (buttons.length >= 1) {
			jbuttons[0] = new JButton(buttons[0]);
			jbuttons[0].addActionListener(new FirstOptionListener(this));
		}
		if (buttons.length >= 2) {
			jbuttons[1] = new JButton(buttons[1]);
			jbuttons[1].addActionListener(new CancelButtonListener(this));
		}
		if (buttons.length >= 3) {
			jbuttons[2] = new JButton(buttons[2]);
			jbuttons[2].addActionListener(new CancelActionListener(this));
		}

		// layout buttons
		layoutButtons(jbuttons);
	}

	/**
	 * Sets up a 3x3 or 3x5 grid whose outer columns and rows are 0px wide, so content fills cell
	 * (2,2). With buttons present, a 10px gap row and a preferred-height button row (row 4) are
	 * appended. For example, two buttons give the rows "0px, fill:1px:grow, 10px, pref, 0px".
	 */
	private void layoutButtons(JButton[] buttons) {
		setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, fill:1px:grow, " + (buttons.length > 0? "10px, pref, " : "") + "0px"));

		// buttons panel
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setOpaque(false);
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
		// The panel is added only when there are buttons, which matches the grid above having a
		// row 4 only in that case.
		if (buttons.length > 0) add(buttonsPanel, CC.xy(2, 4));

		// add buttons
		for (int i = 0; i < buttons.length; i++) {
			JButton button = buttons[i];
			// Every button is forced to 110px wide and keeps its own preferred height, so buttons
			// in a row line up whatever their label length.
			button.setPreferredSize(new Dimension(110, button.getPreferredSize().height));
			buttonsPanel.add(button);
		}
	}

	/**
	 * Passing null just removes the current content. Any new component takes the same cell (2,2),
	 * so only one content component is in the dialog at a time.
	 */
	public void setContent(JComponent content) {
		// remove old content
		if (this.content != null) {
			remove(this.content);
		}

		// set content
		this.content = content;

		// add new content
		if (this.content != null) {
			this.add(this.content, CC.xy(2, 2));
		}
	}

	public void addListener(DialogResultListener listener) {
		listeners.add(listener);
	}

	/**
	 * Listeners are called in the order they were registered, on the calling thread. The dialog
	 * has already been hidden by the button listener before this runs.
	 */
	protected void notifyListeners(Choice choice) {
		for (int i = 0; i < listeners.size(); i++) {
			DialogResultListener listener = (DialogResultListener) listeners.get(i);
			listener.onResult(choice);
		}
	}

}
