/*
 * Splash screen that draws a background image and fades a second image in and out over it. The
 * constructor loads both images and starts a thread. That thread raises the shared iteration
 * counter and requests repaints. When asked, the constructor also plays an intro sound. Paint
 * turns the counter into an alpha value.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * An animated splash screen.
 */
public final class SplashPanel extends JPanel implements Runnable {
    
    private Image background, animation;
    
    private int iteration;
    
    private SplashPanel(boolean play) {
        // load images
        background = ImageFactory.loadImage("jar:conf/image/gui/splash_screen.jpg");
        animation = ImageFactory.loadImage("jar:conf/image/gui/splash_screen_flash.png");
        
        // start painting
        Thread paint = new Thread(this);
        paint.start();
        
        // play introductory sound
        if (play) {
            SoundClip clip = SoundClip.load("jar:conf/sound/audio_noble_master.mp3");
            clip.play();
        }
    }

    /**
     * Creates a new splash screen.
     * @return The newly created splash screen to be displayed first.
     */
    public static SplashPanel create() {
    	return new SplashPanel(true);
    }

    @Override public Dimension getPreferredSize() {
        return new Dimension(background.getWidth(null), background.getHeight(null));
    }
    
    public void run() {
        try {
            // Waits before the fade starts; any exception, such as an interrupt, ends the thread
            // early.
            Thread.sleep(300);
        } catch (Exception e) { return; }
        
        // 25 steps of 50 ms make the fade last about 1.25 s after the initial pause.
        while (iteration < 25) {
            try {
                Thread.sleep(50);
                repaint();
            } catch (Exception e) { return; }
            iteration++;
        }
    }
    
    @Override public void paint(Graphics g) {
        Graphics2D g2D = (Graphics2D)g;
        g2D.drawImage(background, 0, 0, this);
        
        // get alpha
        float alpha = 0.0f;
        // Alpha rises over steps 0 to 11 and falls over 12 to 23. Step 11 gives 11/41 ≈ 0.27, step
        // 12 gives 12/41 ≈ 0.29, and step 24 or later gives 0, so the image never gets past about
        // 0.3 opacity.
        if (iteration < 12) alpha = (float)iteration/41f;
        else if (iteration < 24) alpha = (float)(24-iteration)/41f;
  
        // draw if needed
        if (alpha > 0.0f) {
            Composite ac = g2D.getComposite();
            g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            g2D.drawImage(animation, 157, 68, this);
            // The old composite is restored so later drawing on this Graphics is not faded.
            g2D.setComposite(ac);
        }
    }
    
}
