/*
 * Panel that draws the podium panel's background image at its top-left corner and asks to be
 * exactly as large as that image.
 */
package app.game;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel5 extends JPanel
{

    final PodiumPanel podiumPanel;

    BackgroundPanel5(PodiumPanel podiumpanel)
    {
        super();
        podiumPanel = podiumpanel;
    }

    @Override
    public void paintComponent(Graphics g)
    {
    	g.drawImage(podiumPanel.BACKGROUND, 0, 0, null);
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Image returns -1 for a width or height that is not yet known.
        return new Dimension(podiumPanel.BACKGROUND.getWidth(null), podiumPanel.BACKGROUND.getHeight(null));
    }
}
