/*
 * Image loader that resolves every requested url through SmileyImages instead of reading it; the
 * owning chat panel is only held.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageLoader;
import com.elvovex.lib.base.gui.swing.image.SmileyImages;

import java.awt.Image;

class ClasspathImageLoader extends ImageLoader {

	final ChatPanel3 owner;
	
	ClasspathImageLoader(ChatPanel3 owner) {
		this.owner = owner;
	}

	@Override
	public Image readImage(String url) {
		return SmileyImages.getImage(url);
	}
}
