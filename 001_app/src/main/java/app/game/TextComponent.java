/*
 * Stores font, size, color and alignment settings. getBaseStyle reads them when it is called, so
 * changing a setting does not restyle text already appended. Alignment is the exception: setting
 * it reapplies it to the whole document at once. Link listeners sit in a raw, package-visible list
 * that the mouse listener added in the constructor can reach.
 */
package app.game;

import java.awt.Color;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Read-only styled text pane: text is appended with attributes; a click on text carrying the link
 * attribute goes to the link listeners (see LinkClickListener).
 */
public class TextComponent extends JTextPane {

	/**
	 * Shared by all instances; failed removes and appends are logged as warnings instead of being
	 * thrown to the caller.
	 */
	static Logger logger = Logger.getLogger("com.elvovex.lib");

	final List listeners = new ArrayList();
	private Color textColor;
	private Color linkColor = Color.BLUE;
	private String fontFamily;
	private int fontSize;
	private int alignment = StyleConstants.ALIGN_LEFT;

	public TextComponent() {
		// Read-only for the user, but the pane still gets the mouse clicks that links need.
		setEditable(false);
		addMouseListener(new LinkClickListener(this));
	}

	public void setTextColor(Color color) {
		textColor = color;
	}

	public void setLinkColor(Color color) {
		linkColor = color;
	}

	Color getLinkColor() {
		return linkColor;
	}

	public void setFontFamily(String family) {
		fontFamily = family;
	}

	public void setFontSize(int size) {
		fontSize = size;
	}

	/** One of the StyleConstants.ALIGN_* values, applied to all paragraphs. */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
		applyAlignment();
	}

	public void setMargin(int margin) {
		setMargin(new Insets(margin, margin, margin, margin));
	}

	public void addLinkListener(StringListener listener) {
		listeners.add(listener);
	}

	public int getLength() {
		return getDocument().getLength();
	}

	public void removeRange(int offset, int length) {
		try {
			getDocument().remove(offset, length);
		} catch (BadLocationException e) {
			logger.log(Level.WARNING, "Cannot remove text.", e);
		}
	}

	public void clear() {
		// On an empty document this removes zero characters.
		removeRange(0, getLength());
	}

	/** The attributes of text without markup: the set font, size and text color. */
	MutableAttributeSet getBaseStyle() {
		SimpleAttributeSet style = new SimpleAttributeSet();
		if (fontFamily != null) {
			StyleConstants.setFontFamily(style, fontFamily);
		}
		// The default of zero, or any negative size, leaves the size out of the style.
		if (fontSize > 0) {
			StyleConstants.setFontSize(style, fontSize);
		}
		if (textColor != null) {
			StyleConstants.setForeground(style, textColor);
		}
		return style;
	}

	/** Adds the text at the end. */
	void append(String text, AttributeSet style) {
		try {
			getStyledDocument().insertString(getLength(), text, style);
		} catch (BadLocationException e) {
			logger.log(Level.WARNING, "Cannot append text.", e);
		}
		// Realigned after every insert because the appended text can start new paragraphs that do
		// not yet carry the alignment.
		applyAlignment();
	}

	private void applyAlignment() {
		SimpleAttributeSet paragraph = new SimpleAttributeSet();
		StyleConstants.setAlignment(paragraph, alignment);
		// False merges the alignment into each paragraph's existing attributes instead of
		// replacing them.
		getStyledDocument().setParagraphAttributes(0, getLength(), paragraph, false);
	}
}
