/*
 * Mouse handling for the scrollable map. Hover and click positions are turned into map coordinates
 * and sent to the map's listeners, together with the land and water found there. When Settings
 * enables flick, press, drag and release scroll the map. Press records the start point and scroll
 * offset, drag adds samples and scrolls relative to the start, and release either treats a small
 * move as a click or sets a fling velocity from the samples. The sample lists and deceleration
 * fields are only touched while holding map.threadSync.
 */
package app.game;

import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

class MapMouseListener implements MouseInputListener {

	final MapPanel2 map;
	
	MapMouseListener(MapPanel2 map) {
		this.map = map;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (Settings.isFlickEnabled()) {
			// flick...
			synchronized(map.threadSync) {
				// Stops any running fling. The three sample lists are cleared together so they
				// stay index-aligned; entry 0 is the press point that drag and release measure
				// from.
				map.decelerating = false;
				map.xSelects.clear();
				map.ySelects.clear();
				map.scrollStartTimes.clear();
				map.xScroll0 = map.scrollX;
				map.yScroll0 = map.scrollY;
		        map.xSelects.add(Math.round(e.getX()));
		        map.ySelects.add(Math.round(e.getY()));
		        map.scrollStartTimes.add(System.nanoTime());
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Screen position plus scroll offset, divided by the scale. At scroll 100, mouse x 50 and
		// scale 2, the map x is 75.
		int x = (int)Math.round((map.scrollX + e.getX()) / map.scaleFactor);
		int y = (int)Math.round((map.scrollY + e.getY()) / map.scaleFactor);

		// normalize x,y in case of multiverse...
		Image image = map.mapImage;
	    if (image != null) {
    		// Wraps positions past the image edge back onto it: x 1030 on a 1000-wide image
    		// becomes 30.
    		x = x % image.getWidth(null);
            y = y % image.getHeight(null);
	    }
		
		int area = map.findLandAt(x,y);
		int water = map.findWaterAt(x, y);
		for (int i=0; i<map.listeners.size(); i++) {
			map.listeners.get(i).onHover(x, y, area, water);
		}
		
		// Repaints only when the hovered area changes, not on every move.
		if (map.rollover != area) {
			map.rollover = area;
			map.repaint();
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (Settings.isFlickEnabled()) {
			// drag...
			int newX = -1;
			int newY = -1;
			synchronized(map.threadSync) {
				// With no recorded press samples, the current scroll position is reapplied
				// unchanged.
				if (map.scrollStartTimes.size() > 0) {
			        int x = Math.round(e.getX());
			        int y = Math.round(e.getY());
			        int deltaX = x - map.xSelects.get(0);
			        int deltaY = y - map.ySelects.get(0);
			        // The map follows the pointer: dragging 30 pixels right from a start offset of
			        // 200 gives 170.
			        newX = map.xScroll0 - deltaX;
			        newY = map.yScroll0 - deltaY;
			        map.xSelects.add(x);
			        map.ySelects.add(y);
			        map.scrollStartTimes.add(System.nanoTime());
				} else {
					newX = map.scrollX;
					newY = map.scrollY;
				}
			}
			// Called outside the lock, with the position computed inside it.
			map.setScrollPosition(newX, newY);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// check if click...
        int x = Math.round(e.getX());
        int y = Math.round(e.getY());
        int xOrig;
        int yOrig;
		synchronized(map.threadSync) {
			if (map.scrollStartTimes.size() > 0) {
		        xOrig = map.xSelects.get(0);
		        yOrig = map.ySelects.get(0);
			} else {
				xOrig = x;
				yOrig = y;
			}
		}

		// check if "click" tolerance...
		int symbolSize = 12;
		// A move under 12 pixels on both axes counts as a click. Without samples the origin is the
		// release point itself, so a release then always counts as a click.
		if ((Math.abs(x - xOrig) < symbolSize) && (Math.abs(y - yOrig) < symbolSize)) {
			// click!
			int x0 = (int)Math.round((map.scrollX + e.getX()) / map.scaleFactor);
			int y0 = (int)Math.round((map.scrollY + e.getY()) / map.scaleFactor);

			// normalize x,y in case of multiverse...
			Image image = map.mapImage;
		    if (image != null) {
	    		x0 = x0 % image.getWidth(null);
	            y0 = y0 % image.getHeight(null);
		    }
			
			int area = map.findLandAt(x0,y0);
			int water = map.findWaterAt(x0, y0);
			for (int i=0; i<map.listeners.size(); i++) {
				map.listeners.get(i).onClick(x0, y0, area, water);
			}
			
			if (map.rollover != area) {
				map.rollover = area;
				map.repaint();
			}
		} else {
			// check if need to decelerate...
			synchronized(map.threadSync) {
				if (map.scrollStartTimes.size() > 0) {
					long now = System.nanoTime();
					// Chooses the sample taken closest to 160 ms before release, so the velocity
					// reflects recent motion rather than the whole drag.
					long sampleAge = 1000000L * 160;
					long best = now - sampleAge;
					int winner = 0;
					long difference = Long.MAX_VALUE;
					for (int i=0; i<map.scrollStartTimes.size(); i++) {
						long d = Math.abs(best - map.scrollStartTimes.get(i));
						if (d < difference) {
							difference = d;
							winner = i;
						}
					}
					map.decelerating = true;
					// elapsed milliseconds
					float time = (now - map.scrollStartTimes.get(winner)) / 1000000f;
					// Velocity in pixels per millisecond, with its sign opposite the pointer
					// motion like the scroll offset. Moving 80 pixels right over 160 ms gives vx =
					// -0.5.
					map.vx = (float)(map.xSelects.get(winner) - x) / time;
					map.vy = (float)(map.ySelects.get(winner) - y) / time;
				}
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
