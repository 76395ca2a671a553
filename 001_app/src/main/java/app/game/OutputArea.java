package app.game;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JScrollPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Scrolling chat output: lines are appended at the end; web addresses and the sender names are
 * links that go to the link listeners (user names as "user://name").
 */
class OutputArea extends JScrollPane {
	/**
	 * Matches http or https followed by any run of non-space characters, so trailing punctuation
	 * such as a full stop becomes part of the link.
	 */
	private static final Pattern URL = Pattern.compile("https?://\\S+");
	final TextComponent text = new TextComponent();

	OutputArea() {
		setViewportView(text);
		setOpaque(false);
		getViewport().setOpaque(false);
		text.setOpaque(false);
	}

	/** Adds a listener for clicked links. */
	public void addLinkListener(StringListener listener) {
		text.addLinkListener(listener);
	}

	public void append(StringHolder holder) {
		append(holder.getText());
	}

	public void append(ChatMessage message) {
		// With no account, the message's string form is printed as an ordinary line, and addresses
		// in it are still linked.
		if (message.getAccount() == null) {
			append(message.toString());
			return;
		}
		String name = message.getAccount().getName();
		text.append(name, link("user://" + name));
		appendLine("> " + message.getText());
	}

	public void append(String line) {
		appendLine(line);
	}

	private void appendLine(String line) {
		Matcher m = URL.matcher(line);
		int at = 0;
		while (m.find()) {
			text.append(line.substring(at, m.start()), text.getBaseStyle());
			text.append(m.group(), link(m.group()));
			at = m.end();
		}
		text.append(line.substring(at) + "\n", text.getBaseStyle());
		text.setCaretPosition(text.getLength());
	}

	private MutableAttributeSet link(String target) {
		MutableAttributeSet s = new SimpleAttributeSet(text.getBaseStyle());
		s.addAttribute("linkAttribute", target);
		StyleConstants.setForeground(s, text.getLinkColor());
		StyleConstants.setUnderline(s, true);
		return s;
	}
}
