package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageLoader;

import java.io.IOException;
import java.io.StringReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.html.parser.ParserDelegator;

/**
 * Text component filled from an HTML string through the Swing parser; images are resolved through
 * the ImageLoader.
 */
public class SimpleHtmlPane extends TextComponent {
	
	private static Logger log = Logger.getLogger("com.elvovex.lib");

	ImageLoader resolver;
	
	public SimpleHtmlPane() {
		this(ImageLoader.getInstance());
	}
	
	public SimpleHtmlPane(ImageLoader resolver) {
		// handle image resolver
		this.resolver = resolver;
	}

	/** Adds the given HTML after the present text; the pane is not cleared first. */
	public void appendHtml(String s) {
		// parse HTML and use a custom callback handler to process the tags
		try {
			// The final false argument makes the parser honour charset declarations rather than
			// ignore them. An IOException is only logged, so the pane keeps whatever content it
			// already had.
			new ParserDelegator().parse(new StringReader(s), new ParseCallback(this), false);
		} catch (IOException e) {
			log.log(Level.SEVERE, "I/O error for simple string.", e);
		}
	}

}
