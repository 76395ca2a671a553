/*
 * Paints a map image centred in the panel. The image keeps its natural size when it fits and is
 * scaled down with its aspect ratio kept when it does not. It is never scaled up. Drawing goes
 * through MinimapRenderer with the map mode currently chosen in the mode panel.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JPanel;

class MapPreviewPanel extends JPanel
{
	final Image image;
	final MapDefinition map;
	final MapModePanel modePanel;
	
	MapPreviewPanel(MapModePanel modePanel, Image image, MapDefinition map)
	{
		this.modePanel = modePanel;
		this.image = image;
		this.map = map;
	}

	@Override
	public void paintComponent(Graphics graphics)
	{
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);

        int scaledWidth;
        int scaledHeight;
        if((getWidth() >= imageWidth) && (getHeight() >= imageHeight)) {
            scaledWidth = imageWidth;
            scaledHeight = imageHeight;
        }
        else {
            float imageRatio = (float)imageWidth / (float)imageHeight;
            float panelRatio = (float)getWidth() / (float)getHeight();

            // The side that would overflow first sets the scale. For example, a 200x100 image in a
            // 100x100 panel becomes 100x50 and is drawn at y=25.
            if(imageRatio > panelRatio) {
                scaledWidth = getWidth();
                scaledHeight = (scaledWidth * imageHeight) / imageWidth;
            }
            else {
                scaledHeight = getHeight();
                scaledWidth = (scaledHeight * imageWidth) / imageHeight;
            }
        }

        int x = (getWidth() - scaledWidth) / 2;
        int y = (getHeight() - scaledHeight) / 2;
        Rectangle observationBounds = new Rectangle(x, y, scaledWidth, scaledHeight);

        RankCategory mapMode = modePanel.getMapMode();
        MinimapRenderer.drawMinimap(graphics, observationBounds, map, image, modePanel.world, mapMode);
	}
}
