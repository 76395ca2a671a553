/*
 * Renders chat, info and admin lines as colored HTML in a scrolling pane and keeps the pane under
 * a character cap. Each public append method builds an HTML fragment and passes it to appendHtml.
 * appendHtml records how many characters each fragment added, so the oldest fragments can be cut
 * from the front once the total exceeds the cap. The append methods are synchronized on the panel,
 * so the pane and lenList change together. Player names and chat text are escaped before smileys
 * become img tags and URLs become links.
 */
package app.game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.text.StyleConstants;

import com.elvovex.lib.base.gui.swing.image.SmileyImages;

class ChatPanel3 extends JPanel {

	/**
	 * Upper bound on the pane length as reported by getLength. appendHtml removes whole earlier
	 * fragments until the length is at or below this value.
	 */
	private int maxLen = 4096;
	/**
	 * Holds the length each appendHtml call added, as Integer values, oldest first. Truncation
	 * pops from the front, so the order must follow the order of appends.
	 */
	private LinkedList lenList = new LinkedList();
	private SimpleHtmlPane textPane;
	
	// message colors
	private Color answerColor = (UIManager.getColor("ChatPanel.answerColor") != null) ? UIManager.getColor("ChatPanel.answerColor") : new Color(0x4f6e);
	/**
	 * Like answerColor above, each color reads its UIManager key and falls back to a fixed value
	 * when the key is unset.
	 */
	private Color adminColor = (UIManager.getColor("ChatPanel.adminColor") != null) ? UIManager.getColor("ChatPanel.adminColor") : new Color(0x6e2c2c);
	private Color messageUsColor = (UIManager.getColor("ChatPanel.messageUsColor") != null) ? UIManager.getColor("ChatPanel.messageUsColor") : new Color(0x004f6e);
	private Color messageOtherColor = (UIManager.getColor("ChatPanel.messageOtherColor") != null) ? UIManager.getColor("ChatPanel.messageOtherColor") : Color.DARK_GRAY;

	
	public ChatPanel3() {
		setOpaque(false);
		setLayout(new BorderLayout());
		
		textPane = new SimpleHtmlPane(new ClasspathImageLoader(this));
		textPane.setOpaque(false);
		textPane.setFontFamily("${sans-serif}");
		textPane.setFontSize(11);
		textPane.setAlignment(StyleConstants.ALIGN_CENTER);
		textPane.setMargin(3);
		
		add(new JScrollPane(textPane), BorderLayout.CENTER);
		
		// show initial help message
		this.appendAdminMessage(Messages.get("text.TypeSlashHelpForHelp[i18n]: Type /help for help!"));
	}
	

	public synchronized void appendInfo(StringHolder text) {
		String info = TextUtil.newlinesToBr(text.getText());

		// append message
		textPane.setTextColor(answerColor);
		appendHtml("<font color=\"#" + toHex(answerColor) + "\">" + info + "</font><br>");
	}

	public synchronized void appendChat(ChatMessage message, boolean me) {
		Player2 account = message.getAccount();
		
		// A message with no account is formatted as given, without escaping, in adminColor and
		// with no name link.
		if (account != null) {
			// Escaping runs before formatMessage, so the img and link tags it adds stay markup
			// while angle brackets typed by the user show as text.
			String text = formatMessage(escapeHtml(message.getText()));
			String name = escapeHtml(account.getName());
			if (me) {
				// append message
				textPane.setTextColor(messageUsColor);
				appendHtml("<font color=\"#" + toHex(messageUsColor) + "\"><a href=\"user://" + name + "\">" + name + "</a>: " + text + "</font><br>");
			}
			else {
				// append message
				textPane.setTextColor(messageOtherColor);
				appendHtml("<font color=\"#" + toHex(messageOtherColor) + "\"><a href=\"user://" + name + "\">" + name + "</a>: " + text + "</font><br>");
			}
		}
		else {
			String text = formatMessage(message.getText());
			// append message
			textPane.setTextColor(adminColor);
			appendHtml("<font color=\"#" + toHex(adminColor) + "\">" + text + "</font><br>");
		}
	}

	/**
	 * Replaces the four HTML-special characters with entities; for example, a<b becomes a&lt;b.
	 * Single quotes pass through unchanged. A null input gives an empty string, so a missing name
	 * or text renders as nothing.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public synchronized void appendAdminMessage(String adminMessage) {
		// construct message
		String message = formatMessage(adminMessage);
		
		// append message
		textPane.setTextColor(adminColor);
		appendHtml("<font color=\"#" + toHex(adminColor) + "\">" + message + "</font><br>");
	}

	
	private synchronized void appendHtml(String html) {
		int initLen = textPane.getLength();
	
		// append message
		textPane.appendHtml(html);
		
		// Measures the growth from getLength before and after the append, so lenList records
		// exactly what this fragment added. An append that adds nothing is not recorded.
		int len = textPane.getLength() - initLen;
		if (len > 0) {
			lenList.add(Integer.valueOf(len));
		}
		
		// truncate
		while (textPane.getLength() > maxLen) {
			len = ((Integer) lenList.removeFirst()).intValue();
			textPane.removeRange(0, len);
		}
	}
	
	
	/**
	 * Converts newlines to br tags, replaces each smiley string with an img tag whose src is that
	 * same string, then turns URLs into links.
	 */
	private String formatMessage(String text) {
		String message = text;
		message = TextUtil.newlinesToBr(message);
		
		StringSet smileys = SmileyImages.getSmileys();
		// The loop bound is smileys.value(), used as the number of entries read through get(i).
		for (int i = 0; i < smileys.value(); i++) {
			String smiley = smileys.get(i);
			message = message.replace(smiley, "<img src=\"" + smiley + "\">");
		}
		
		return TextUtil.linkifyUrls(message);
	}
	
	
	/**
	 * Drops the alpha byte and left-pads to six hex digits for a font color attribute. For
	 * example, 0x4f6e gives "4f6e", which is padded to "004f6e".
	 */
	private String toHex(Color color) {
		int rgb = color.getRGB() & 0x00ffffff;
		String hex = Integer.toHexString(rgb);
		while (hex.length() < 6) {
			hex = "0" + hex;
		}
		return hex;
	}
	
	
	/**
	 * Only registers linkListener on the text pane; it changes no style.
	 */
	public void setTextStyle(StringListener linkListener) {
		textPane.addLinkListener(linkListener);
	}
	
	

}
