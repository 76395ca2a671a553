/*
 * Petition form for one clan: a wrapping text area with Send and Cancel buttons. Send calls
 * createDocument in a BackgroundTask. When the task finishes, it either shows the exception's
 * message in an error dialog or hands the returned MailMessage to every EventListener. Cancel is
 * handled by ListenerNotifier.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Form to write and send a membership petition to a clan; listeners get the sent petition, or null on cancel. */
public class PetitionPanel2 extends JPanel {
	/**
	 * Raw list of EventListener objects, read back with casts when a send finishes.
	 */
	List listeners = new ArrayList();
	final Clan clan;
	final JTextArea textArea = new JTextArea(4, 30);
	private static final Color textColor = new Color(0xF0F0F0);

	public PetitionPanel2(Clan clan) {
		this.clan = clan;
		setOpaque(false);
		// One 320px column with 4px margins; the text area row grows, while the label row and the
		// button row keep their preferred heights.
		setLayout(new FormLayout("4px, fill:320px, 4px", "4px, pref, 2px, fill:pref:grow, 4px, pref, 4px"));
		JLabel label = new JLabel(Messages.translate("label.Petition[i18n]: Petition"));
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		// light text on the popup's dark ground
		label.setForeground(textColor);
		add(label, CC.xy(2, 2));
		textArea.setForeground(textColor);
		textArea.setCaretColor(Color.WHITE);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		add(new JScrollPane(textArea), CC.xy(2, 4));
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new FormLayout("0px, 110px, 2px, 110px, 0px", "0px, 27px, 0px"));
		add(buttonPanel, CC.xy(2, 6));
		StyledButton sendButton = new StyledButton(Messages.translate("action.Send[i18n]: Send"));
		sendButton.addActionListener(e -> send());
		buttonPanel.add(sendButton, CC.xy(2, 2));
		StyledButton cancelButton = new StyledButton(Messages.translate("action.Cancel[i18n]: Cancel"));
		cancelButton.addActionListener(new ListenerNotifier(this));
		buttonPanel.add(cancelButton, CC.xy(4, 2));
	}

	private void send() {
		// The text is read on the event thread before the task starts, because compute runs on
		// another thread and must not touch the Swing text area.
		final String text = textArea.getText();
		new BackgroundTask() {
			@Override
			public Object compute() {
				try {
					return App.getGame().getClanControl().createDocument(clan, text);
				} catch (Exception e) {
					PetitionPanel.logger.log(Level.WARNING, "Cannot send petition: " + e.getMessage());
					return e;
				}
			}

			@Override
			public void onFinished() {
				Object result = waitForResult();
				if (result instanceof Exception) {
					// The exception's message is passed to translate as a key, so a message
					// without "[i18n]" is shown unchanged.
					ErrorDialog.show(PetitionPanel2.this, Messages.translate(((Exception) result).getMessage()));
				} else {
					for (int i = 0; i < listeners.size(); i++) ((EventListener) listeners.get(i)).onResult((MailMessage) result);
				}
			}
		}.start();
	}

	public void addListener(EventListener listener) {
		listeners.add(listener);
	}
}
