package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

/**
 * Caches flag images by player name.
 */
public class ImageCache {

    /**
     * One shared grey 16x11 image stands in for every player without a flag.
     */
    private Image image;
    private Map images = new HashMap(); // note: image store by player names

    /**
     * Images are loaded up front for each slot, keyed by player name, so players with the same
     * name share one entry.
     */
    public ImageCache(MapArchive archive, SlotList slots) {
        this.initBlankImage(); // init the "blank" image...

        // create map...
        for (int i = 0; i < slots.size(); i++) {
            final String playerName = ((Player) slots.get(i)).getName();
            this.loadImage(archive, playerName); // load each specific image
        }
    }

    private void initBlankImage() {
        // init image...
        image = ImageFactory.createBufferedImage(16, 11, ImageTransparency.OPAQUE);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x707070));
        g.fillRect(0, 0, 16, 11);
    }

    private void loadImage(MapArchive archive, String playerName) {
        byte[] imageBytes = archive.getFlagImage(playerName);
        if (imageBytes == null) { // use blank image for this one...
            images.put(playerName, image);
        } else {
            Image flagImage = ImageFactory.createImage2(imageBytes);
            images.put(playerName, flagImage);
        }
    }

    /**
     * Gives null for a name that was not in the slots at construction.
     */
    public Image getImage(Player player) {
        return (Image) images.get(player.getName());
    }

    public Image getImage(String playerName) {
        return (Image) images.get(playerName);
    }
}
