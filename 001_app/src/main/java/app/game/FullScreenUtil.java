package app.game;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Static helpers for switching a window between framed and full screen mode on the default screen
 * device, and for fitting window bounds to the screen.
 */
public final class FullScreenUtil {

	private static Logger log = Logger.getLogger("com.elvovex.lib");

	/** Internal HashMap to store window/mode */
	private static Map windowModes = new HashMap();

	/** This class is not meant to be instantiated by any client! */
	private FullScreenUtil() {}

	/** Returns all resolution using the currently active screen as a reference larger or equal to the given dimension. */
    public static Dimension[] getResolutions(Dimension dimension) {
        
        // check dimensions
        int width = dimension.width;
        int height = dimension.height;

        // collect the distinct resolutions at least as large as the given dimension...
        DisplayMode[] displayModes = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayModes();
        // Dimension implements equals by width and height, so contains drops modes that differ
        // only in bit depth or refresh rate.
        List list = new ArrayList();
        for (int x = 0; x < displayModes.length; x++) {
        	DisplayMode mode = displayModes[x];
        	if ((mode.getWidth() >= width) && (mode.getHeight() >= height)) {
        	Dimension found = new Dimension(mode.getWidth(), mode.getHeight());
                	if (!list.contains(found)) {
                		list.add(found);
                	}
        	}
        }
        
        // translate to array and return
        return (Dimension[]) list.toArray(new Dimension[0]);
    }
    
	/** Returns if a window mode is fullscreen or not. */
    public static boolean isFullScreen() {
    	// Every successful full screen entry stores the prior display mode per window, so a
    	// non-empty map means some window is in full screen mode.
    	return (windowModes.size() > 0);
    }

    /** Returns true if the full screen resolution (above fullscreen mode) can be changed. */
    public static boolean canChangeResolution() {
    	return isWindowsCompatible();
    }

    /** Returns true if not in fullscreen mode or if the OS is windows. */
    public static boolean isWindowsCompatible() {
    	if (isFullScreen()) {
    		// Resolution changes in full screen are allowed only when the OS name contains
    		// "windows"; in window mode the answer is always true.
    		return (System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0);
    	} else {
    		// no fullscreen! so we don't care...
    		return true;
    	}
    }

	/** Set a window bound adjusting to screen conditions (e.g. when the screen resolution becomes too small). */
    public static void setWindowBounds(java.awt.Window window, java.awt.Point point, java.awt.Dimension dimension) {
    	java.awt.Dimension maxDimension = Toolkit.getDefaultToolkit().getScreenSize();

		int x = point.x;
		int y = point.y;
		int width = dimension.width;
		int height = dimension.height;
		
		// check min left/top wrt screen
		if (x < 0) {
			// Negative coordinates are clamped to the screen origin before the size is trimmed, so
			// the trim works from the clamped position.
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		
		// check max width/height wrt screen
		if ((x + width) > maxDimension.width) {
			// Width is cut so the right edge stays on screen, e.g. x=100, width=1300 on a 1280
			// wide screen gives width 1180.
			width = maxDimension.width-x;
		}
		if ((y + height) > maxDimension.height) {
			height = maxDimension.height-y;
		}

		// all set...
    	window.setLocation(new java.awt.Point(x, y));
    	window.setSize(width, height);

    	// check if we need to maximize...
    	if ((width >= maxDimension.width-40) && (height >= maxDimension.height-40)) {
    		if (window instanceof JFrame) {
    			((JFrame)window).setExtendedState(JFrame.MAXIMIZED_BOTH);
    		}
    	}
    }

	/** Enter and leave fullscreen mode for a window. */
    public static void setFullScreen(Component component, boolean fullScreen) {
        setFullScreen(component, fullScreen, null);
    }
    
	/** Enter and leave fullscreen mode for a window. */
    public static void setFullScreen(Component component, boolean fullScreen, Dimension dimension) {
    	// get window from component
    	setFullScreen(SwingUtilities.windowForComponent(component), fullScreen, dimension);
    }

	/** Enter and leave fullscreen mode for a window. */
    public static void setFullScreen(Window window, boolean fullScreen, Dimension dimension) {
    	// hide and dispose the window before changing modes
    	window.setVisible(false);
    	// Disposing releases the native peer, which setUndecorated below requires;
    	// setVisible(true) at the end recreates it.
    	window.dispose();

    	// leaving full screen?
	   	if (windowModes.containsKey(window)) {
			DisplayMode mode = (DisplayMode)windowModes.get(window);
		        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        		GraphicsDevice device = environment.getDefaultScreenDevice();

                // The stored mode is the one active before full screen, and it is restored only if
                // it differs from the current mode.
                if (!device.getDisplayMode().equals(mode)) {
            	    try {
						device.setDisplayMode(mode);

				   	} catch (Exception e) {
						// A failed restore is logged, and the window still leaves full screen and
						// loses its map entry.
						log.log(Level.SEVERE, "Error restoring previous display mode: " + mode.getWidth() + "x" + mode.getHeight(), e);
				   	}	
                }
                device.setFullScreenWindow(null);
    	   		windowModes.remove(window);
    	}
  
    	// are we leaving fullscreen mode?
    	if (!fullScreen) {
    		// leaving fullscreen... going to window mode...
    		if (window instanceof JFrame) {
    			((JFrame)window).setResizable(true);
    			((JFrame)window).setUndecorated(false);
    		}

    		log.log(Level.INFO, "Window mode entered.");

    	} else {
    		
    		// starting fullscreen...
    		if (window instanceof JFrame) {
    			((JFrame)window).setResizable(false);
    			((JFrame)window).setUndecorated(true);
    		}
    		
        	// get the current display mode of the default screen...
	        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    	    GraphicsDevice device = environment.getDefaultScreenDevice();
    	    // This mode is recorded before any change so that leaving full screen can restore it.
    	    DisplayMode mode = device.getDisplayMode(); 
    	    Toolkit t = Toolkit.getDefaultToolkit();

    	    if (device.isFullScreenSupported()) {
                // hardware accelerated full screen mode...
			   	try {
        	        boolean done = false;

	    	        // change resolution if requested...
			   		if ((dimension != null) && ((mode.getWidth() != dimension.width) || (mode.getHeight() != dimension.height))) {
			   	        DisplayMode[] displayModes = device.getDisplayModes();
        	        	List list = new ArrayList();
        	        	for (int x = 0; x < displayModes.length; x++) {
        	        		DisplayMode checkMode = displayModes[x];
        	        		if ((checkMode.getWidth() == dimension.width) && (checkMode.getHeight() == dimension.height)) {
        	        			list.add(checkMode);
        	        		}
        	        	}
        	        	
        	        	// fullscreen with resolution?
        	        	if (list.size() > 0) {
    		    			// standard fullscreen...
    		    			device.setFullScreenWindow(window);
    	            	   	// The mode is stored before the resolution change, so leaving full
    	            	   	// screen restores the original mode and not the new one.
    	            	   	windowModes.put(window, mode);
		    				window.setLocation(0, 0);
		    				window.setSize(t.getScreenSize().width, t.getScreenSize().height);
		   			    	log.log(Level.INFO, "Hardware accelerated full screen mode entered as requested.");

    		    			// go through bit depths until we find one that works...
	    		    		for (int depth = 32; depth > 0; depth -= 8) {
    			    	        for (int x = 0; x < list.size(); x++) {
				   	        		// the display mode is changed only once
	    		    				if (!done) {
		    			    			DisplayMode newMode = (DisplayMode)list.get(x);
						
				   		    			// do exact bit depth match or flexible ("-1")...
				   		    			if (newMode.getBitDepth() == depth || newMode.getBitDepth() == -1) {
    		    						   	try {
    					    				  	log.log(Level.INFO, "Changing screen resolution to: " + newMode.getWidth() + "x" + newMode.getHeight() + "x" + newMode.getBitDepth());
	
					    				   		// try to change screen res...
        	    				        		device.setDisplayMode(newMode);
       			    			    			window.setSize(t.getScreenSize().width, t.getScreenSize().height);
                        				    	
                       			    			// done...							
        	        				    		done = true;

    				    		    		} catch (Exception e) {
    				    		        		// A failed mode change leaves done false, so the
    				    		        		// next candidate or depth is tried.
    				    		        		log.log(Level.SEVERE, "Error changing screen resolution.", e);
    		    						   	}	
    				    		   		}
	    		    			    }
	    		    	    	}
	    		    		}
        	    	   	}
			    	}
	        	
	        	// if we couldn't change the resolution, we simple go with the current one...
	        	if (!done) {
    		    	// standard fullscreen...
        			device.setFullScreenWindow(window);
    	    	   	windowModes.put(window, mode);
					window.setLocation(0, 0);
					window.setSize(t.getScreenSize().width, t.getScreenSize().height);
			   		log.log(Level.INFO, "Harware accelerated full screen mode entered without changing screen resolution.");
	        	}
    		
			} catch (Exception e) {
		    	// On any failure the window is taken out of exclusive full screen and out of the
		    	// map, so isFullScreen reports false while the window still covers the screen.
		    	log.log(Level.SEVERE, "Cannot enter hardware accelerated full screen mode (although it says it's supported); regular full scren mode entered.");

   				// standard fullscreen...
   				device.setFullScreenWindow(null);
       	   		windowModes.remove(window);
       	   		window.setLocation(0, 0);
       	   		window.setSize(t.getScreenSize().width, t.getScreenSize().height);

	    		log.log(Level.INFO, "NON-hardware accelerated full screen mode entered.");
	    	}

    	} else {
    		// standard fullscreen...
   			window.setLocation(0, 0);
       		// This is a plain undecorated window sized to the screen; it is never put in the map.
       		window.setSize(t.getScreenSize().width, t.getScreenSize().height);

       		log.log(Level.INFO, "NON-hardware accelerated full screen mode entered.");
    	}
    	}

    	// now show the window again
    	window.setVisible(true);
    }
}
