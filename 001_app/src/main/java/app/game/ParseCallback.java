/*
 * Turns HTML parser callbacks into styled appends on the pane, using a stack of attribute sets.
 * Each start tag pushes a changed copy of the top style, each end tag pops one, and text is
 * appended in the top style. The base style at the bottom is never popped, so stray end tags leave
 * it in place.
 */
package app.game;

import java.awt.Color;
import java.awt.Image;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Appends parsed HTML to a SimpleHtmlPane: b, i, u, code, font (face, size in points, color), a
 * (link), br, p, li and img (through the pane's image loader).
 */
class ParseCallback extends HTMLEditorKit.ParserCallback {

	final SimpleHtmlPane pane;
	private final LinkedList<AttributeSet> styles = new LinkedList<>();

	ParseCallback(SimpleHtmlPane pane) {
		this.pane = pane;
		styles.push(pane.getBaseStyle());
	}

	@Override
	public void handleText(char[] data, int pos) {
		pane.append(new String(data), styles.peek());
	}

	@Override
	public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		// Every start tag pushes a style, including tags not handled here, so that the matching
		// end tag pops the right one; an unhandled tag just repeats the enclosing style.
		SimpleAttributeSet s = new SimpleAttributeSet(styles.peek());
		if (t == HTML.Tag.B || t == HTML.Tag.STRONG) {
			StyleConstants.setBold(s, true);
		} else if (t == HTML.Tag.I || t == HTML.Tag.EM) {
			StyleConstants.setItalic(s, true);
		} else if (t == HTML.Tag.U) {
			StyleConstants.setUnderline(s, true);
		} else if (t == HTML.Tag.CODE) {
			StyleConstants.setFontFamily(s, "Monospaced");
		} else if (t == HTML.Tag.FONT) {
			Object face = a.getAttribute(HTML.Attribute.FACE);
			if (face != null) {
				StyleConstants.setFontFamily(s, face.toString());
			}
			try {
				Object size = a.getAttribute(HTML.Attribute.SIZE);
				if (size != null) {
					StyleConstants.setFontSize(s, Integer.parseInt(size.toString().trim()));
				}
				Object color = a.getAttribute(HTML.Attribute.COLOR);
				if (color != null) {
					// Color.decode reads forms such as "#FF0000". A colour name like "red" throws
					// and keeps the enclosing colour. Because size and colour share one try block,
					// a bad size also skips the colour.
					StyleConstants.setForeground(s, Color.decode(color.toString().trim()));
				}
			} catch (NumberFormatException e) {
				// a malformed size or color keeps the enclosing one
			}
		} else if (t == HTML.Tag.A) {
			Object href = a.getAttribute(HTML.Attribute.HREF);
			if (href != null) {
				s.addAttribute("linkAttribute", href.toString());
				StyleConstants.setForeground(s, pane.getLinkColor());
				StyleConstants.setUnderline(s, true);
			}
		} else if (t == HTML.Tag.P) {
			newLine();
		} else if (t == HTML.Tag.LI) {
			newLine();
			pane.append("\u2022 ", s);
		}
		styles.push(s);
	}

	@Override
	public void handleEndTag(HTML.Tag t, int pos) {
		if (styles.size() > 1) {
			styles.pop();
		}
	}

	@Override
	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		if (t == HTML.Tag.BR) {
			pane.append("\n", styles.peek());
		} else if (t == HTML.Tag.P) {
			newLine();
		} else if (t == HTML.Tag.IMG) {
			Object src = a.getAttribute(HTML.Attribute.SRC);
			// An image that is missing or cannot be loaded falls back to printing its source path
			// as text; a tag without src adds nothing.
			Image image = src != null ? pane.resolver.readImage(src.toString()) : null;
			if (image != null) {
				SimpleAttributeSet s = new SimpleAttributeSet(styles.peek());
				StyleConstants.setIcon(s, new ImageIcon(image));
				// The icon is attached to a single space character, which the text view shows as
				// the image.
				pane.append(" ", s);
			} else if (src != null) {
				pane.append(src.toString(), styles.peek());
			}
		}
	}

	/** Starts a new line unless the text is empty or already ends with one. */
	private void newLine() {
		int len = pane.getLength();
		try {
			// Checking the last character means that two p tags in a row give one line break, not
			// an empty line.
			if (len > 0 && !"\n".equals(pane.getDocument().getText(len - 1, 1))) {
				pane.append("\n", styles.peek());
			}
		} catch (javax.swing.text.BadLocationException e) {
			// cannot happen: the offset lies within the text
		}
	}
}
