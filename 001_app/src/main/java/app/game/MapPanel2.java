/*
 * Draws a scrollable, zoomable map image with overlays chosen by the current Action2 mode and by
 * which data is present: the director's current turn, a scenario, or a region. Overlays include
 * land polygons, owner colors, borders, province icons, editor connections, and blinking
 * source/target, troop and ruler boxes. A background thread started in addNotify runs once per
 * display frame. It applies flick deceleration or edge-of-window scrolling, and it flips the blink
 * flag every 500 ms. Scroll requests go through setScrollPosition, which wraps or clamps the
 * position, tells ScrollListeners, stores the request in newScrollX/newScrollY and queues the
 * repainter on the event thread. paintComponent translates by scrollX/scrollY, scales, and calls
 * paintMap, which treats index i of the land polygons, the topology centers and the turn's
 * province list as the same province.
 */
package app.game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

/**
 * Displays the entire game.
 */
public class MapPanel2 extends JPanel implements ActionHandler, Runnable {
	
	/**
	 * Shared logger for font loading, refresh-rate detection and scroller sleep failures; the
	 * constructor and the scroller thread both write to it.
	 */
	private static Logger logger = Logger.getLogger("com.fentador.desktop");
	
	// listeners
	List<ScrollListener> listeners = new ArrayList<ScrollListener>();
	
	// font
	private final Font FONT_MICRO;
	/**
	 * Both fonts are final yet assigned in the constructor, either derived from the bundled
	 * TrueType font or falling back to SansSerif. FONT_MICRO draws small counters and names;
	 * FONT_LARGE draws troop numbers.
	 */
	private final Font FONT_LARGE;
	/**
	 * Fixed font and light grey color for the short action labels inside the ruler and troop
	 * boxes.
	 */
	private final Font FONT_INFO = new Font("SansSerif", Font.PLAIN, 11);
	private final Color INFO_COLOR = new Color(0xFFE0E0E0);
	    
	// the map
	private MapDefinition map; 
	/**
	 * Package-visible base image, drawn at the map origin; its unscaled size sets the scroll
	 * limits and the wrap width. setMap flushes the previous image before replacing it.
	 */
	Image mapImage;
	/**
	 * Supplies the flag images drawn in the ruler box and in the box for an attacking entity, so
	 * it must be set before those overlays are shown.
	 */
	private ImageCache flagResource;
	
	// the province indicators
	private List sources = new ArrayList();
	/**
	 * sources and targets hold Integer land indices. setSourcesAndTargets stores the caller's
	 * lists by reference, and clearIndicators empties them in place, so those same list objects
	 * are cleared too.
	 */
	private List targets = new ArrayList();
	
	// troop move indicator
	private boolean showTroops = false;
	/**
	 * Filled together by showTroopMove; they are painted only while showTroops is true, blink is
	 * on and the mode is WORLD_VIEW or WORLD_EDIT.
	 */
	private Player troopEntity;
	private boolean troopAttack;
	private int troopMilitary;
	private boolean troopRuler;
	
	// indicator to highlight a province
	private Nation showProvince = null;
	
	// ruler indicator
	private boolean showRuler = false;
	/**
	 * Ruler box data set by showRuler; rulerKilled picks the killed icon and label over the
	 * captured ones.
	 */
	private Player rulerEntity;
	private boolean rulerKilled;
	
	// thread for scrolling / animation
	private volatile Thread thread;
	/**
	 * Wall-clock time in ms of the next blink flip; Long.MAX_VALUE disables blinking. The scroller
	 * adds 500 per flip, so after a stall it flips once per tick until it has caught up.
	 */
	private long nextBlink = Long.MAX_VALUE;
	/**
	 * Phase of the source/target highlights and the troop/ruler overlays: they are drawn only
	 * while this is true, and setting new indicators starts it true.
	 */
	private boolean blink = false;
	
	// keep track of panel scrolling
	int scrollX, scrollY;
	/**
	 * Scroll position most recently requested by setScrollPosition. The scroller adds its per-tick
	 * step to these rather than to scrollX/scrollY, so successive steps build on the last request
	 * even before scrollX/scrollY change.
	 */
	int newScrollX, newScrollY;
	/**
	 * Lock guarding decelerating, vx and vy between the scroller thread and any other code that
	 * changes the flick state.
	 */
	Object threadSync = new Object();

	// keep track of the drag positions sampled for flick scrolling
	List<Integer> xSelects = new ArrayList<Integer>();
	List<Integer> ySelects = new ArrayList<Integer>();
	
	// keep track of the drag sample times and the flick scroll state
	List<Long> scrollStartTimes = new ArrayList<Long>();
	int xScroll0;
	int yScroll0;
	/**
	 * While true, the scroller moves by vx/vy each tick instead of edge scrolling; it clears
	 * itself once the speed is no larger than one tick's deceleration.
	 */
	boolean decelerating;
	/**
	 * Flick velocity in pixels per millisecond: the scroller multiplies it by the tick period in
	 * ms to get each tick's displacement.
	 */
	float vx;
	float vy;
	
	// the current mode
	private Action2 mode = null;
	
	// the province we are currently rolling over
	int rollover = -1;
	
	// the currently selected provinces
	private List selection = new ArrayList();
	
	// zoom
	double scaleFactor = 1.0;
	
	// the director
	private GameLoop director = null;
	/**
	 * paintMap colors land from the director's turn if there is one, and uses the scenario only
	 * when no turn is available.
	 */
	private ScenarioData scenario = null;
	/**
	 * Region whose lands get the target marker in ZONE_EDT mode; nothing is drawn for it while it
	 * is null.
	 */
	private Region zone = null;
	
	// the land that we are currently editing (POTENTIALLY INCOMPLETE)
	private PointPolygon path = new PointPolygon();
	
	// image stuff
	private Image townImage = ImageFactory.loadImage("jar:conf/image/act/structure_town.png");
	private Image towerImage = ImageFactory.loadImage("jar:conf/image/act/structure_tower.png");
	private Image rulerImage = ImageFactory.loadImage("jar:conf/image/act/unit_ruler.png");
	private Image shipImage = ImageFactory.loadImage("jar:conf/image/act/unit_ship.png");
	private Image unitBoxImage = ImageFactory.loadImage("jar:conf/image/act/unit_box.png");	
	private Image unitBoxWideImage = ImageFactory.loadImage("jar:conf/image/act/unit_box_wide.png");
	private Image infoBoxImage = ImageFactory.loadImage("jar:conf/image/act/info_box.png");
	private Image wallFrontImage = ImageFactory.loadImage("jar:conf/image/act/wall_front.png");
	private Image wallBackImage = ImageFactory.loadImage("jar:conf/image/act/wall_back.png");
    /**
     * Five defense sprites, indexed by getDefenseLevel, which maps a troop count to 0 through 4.
     */
    private Image[] defenseImages = new Image[] {
		ImageFactory.loadImage("jar:conf/image/act/unit_defense_1.png"),
		ImageFactory.loadImage("jar:conf/image/act/unit_defense_2.png"),
		ImageFactory.loadImage("jar:conf/image/act/unit_defense_3.png"),
		ImageFactory.loadImage("jar:conf/image/act/unit_defense_4.png"),
		ImageFactory.loadImage("jar:conf/image/act/unit_defense_5.png")
	};
    /**
     * Five population sprites; paintMap turns a population on a 0-100000 scale into an index using
     * populationOffset and populationInterval.
     */
    private Image[] populationImages = new Image[] {
    	ImageFactory.loadImage("jar:conf/image/act/population_1.png"),
		ImageFactory.loadImage("jar:conf/image/act/population_2.png"),
		ImageFactory.loadImage("jar:conf/image/act/population_3.png"),
		ImageFactory.loadImage("jar:conf/image/act/population_4.png"),
		ImageFactory.loadImage("jar:conf/image/act/population_5.png")
	};
    /**
     * Five economy sprites, indexed by economy value in the same way as the population sprites.
     */
    private Image[] economyImages = new Image[] {
		ImageFactory.loadImage("jar:conf/image/act/economy_1.png"),
		ImageFactory.loadImage("jar:conf/image/act/economy_2.png"),
		ImageFactory.loadImage("jar:conf/image/act/economy_3.png"),
		ImageFactory.loadImage("jar:conf/image/act/economy_4.png"),
		ImageFactory.loadImage("jar:conf/image/act/economy_5.png")
	};
    /**
     * Indexed by the DiplomaticStance ordinal in the game border loop, so the array needs at least
     * as many entries as that enum; the last four entries load the same image. Entry 0 is also
     * used for every scenario and editor border and sets the centering offset for all border
     * sprites.
     */
    private Image[] borderImages = new Image[] {
		ImageFactory.loadImage("jar:conf/image/act/border_neutral.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_alliance.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_at_war.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_at_peace.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_at_peace.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_at_peace.png"),
		ImageFactory.loadImage("jar:conf/image/act/border_at_peace.png")
	};
    
    // indicators
	private Image moveImage = ImageFactory.loadImage("jar:conf/image/act/indicator_move.png");
	/**
	 * Markers drawn at province icon offsets: move on a single target, attack on provinces hit by
	 * queued commands, target on zone lands.
	 */
	private Image attackImage = ImageFactory.loadImage("jar:conf/image/act/indicator_attack.png");
	private Image targetImage = ImageFactory.loadImage("jar:conf/image/act/indicator_target.png");
	
	/**
	 * Boxes and icons for the troop overlay. The boxes are mirrored vertically when the overlay is
	 * placed above the province.
	 */
	private Image militaryMoveBoxImage = ImageFactory.loadImage("jar:conf/image/act/military_move_box.png");
	private Image militaryMoveIconImage = ImageFactory.loadImage("jar:conf/image/act/military_move_icon.png");
	private Image militaryAttackBoxImage = ImageFactory.loadImage("jar:conf/image/act/military_attack_box.png");
	private Image militaryAttackIconImage = ImageFactory.loadImage("jar:conf/image/act/military_attack_icon.png");
	
	private Image rulerBoxImage = ImageFactory.loadImage("jar:conf/image/act/ruler_box.png");
	private Image rulerKilledIconImage = ImageFactory.loadImage("jar:conf/image/act/ruler_killed_icon.png");
	private Image rulerCapturedIconImage = ImageFactory.loadImage("jar:conf/image/act/ruler_captured_icon.png");
	
	// vassal shaders
	private Paint level1VassalShader = new TexturePaint(ImageFactory.loadBufferedImage("jar:conf/image/act/shader_vassal_level1.png", ImageTransparency.TRANSLUCENT), new Rectangle(0, 0, 32, 32));
	/**
	 * Tiled translucent textures laid over provinces whose owner has vassal status 1 (32-px tiles)
	 * or any higher status (24-px tiles).
	 */
	private Paint level2VassalShader = new TexturePaint(ImageFactory.loadBufferedImage("jar:conf/image/act/shader_vassal_level2.png", ImageTransparency.TRANSLUCENT), new Rectangle(0, 0, 24, 24));
	
	// colors
	private final Color ROLLOVER_COLOR = new Color(0x60FFFFFF, true);
	/**
	 * Rollover and selection share the same translucent white, so a hovered province that is also
	 * selected gets brightened twice.
	 */
	private final Color SELECTION_COLOR = new Color(0x60FFFFFF, true);	
	private final Color MARGIN_FILL_COLOR = new Color(0x60FF0000, true);
	private final Color MARGIN_BORDER_COLOR = new Color(0xFFFF0000);
	private final Color EDITABLE_LAND_COLOR = new Color(0x5F0000FF, true);
	
	/**
	 * Editor connection lines: land-to-land green, land-to-water yellow, water-to-water blue, all
	 * at alpha 0xA0.
	 */
	private final Color CONNECTION_LAND_COLOR = new Color(0xA000FF00, true);
	private final Color CONNECTION_LAND_WATER_COLOR = new Color(0xA0FFFF00, true);
	private final Color CONNECTION_WATER_COLOR = new Color(0xA00000FF, true);
	
	/**
	 * Source and target shading: brighten a source that has no targets and every target; darken
	 * sources when targets exist.
	 */
	private final Color PROVINCE_BRIGHTEN_COLOR = new Color(0x50FFFFFF, true);
	private final Color PROVINCE_DARKEN_COLOR = new Color(0x60000000, true);
	
	// the move colors
	private final Color EMPIRE_NEUTRAL_COLOR = new Color(0xFFB0B0B0);
	/**
	 * Troop text colors: neutral grey for unowned, yellow for the player's own provinces and for
	 * moves, red for attacks by other entities.
	 */
	private final Color EMPIRE_PLAYER_COLOR = new Color(0xFFFFFF00);
	private final Color MOVE_ATTACK_BY_US_COLOR = new Color(0xFFFF4040);
	private final Color MOVE_OTHER_COLOR = new Color(0xFFFFFF00);
	
	// constructor
	public MapPanel2() {
		// initialize this
		setOpaque(true);
	    // Null layout: the panel paints everything itself and places no child components.
	    setLayout(null);
	    setBackground(Color.BLACK);
		
	    // prevent flickering
	    setDoubleBuffered(true);
	    // Ignores paint requests coming from the system; the panel is redrawn through repaint
	    // calls and the repainter task.
	    setIgnoreRepaint(true);
	    
	    // use the bundled font except on Windows
	    Font font = null;
	    // Off Windows, tries the bundled TrueType font; any exception leaves font null, which
	    // selects the SansSerif fallback below.
	    if (System.getProperty("os.name").toLowerCase().indexOf("windows") < 0) {
	    	InputStream fontStream = null;
	    	try {
	    		// The stream is closed in the finally block whether or not createFont succeeds; a
	    		// close failure is only logged.
	    		fontStream = ResourceLocator.openStream("jar:conf/font/francophil_sans.ttf");
				font = Font.createFont(Font.TRUETYPE_FONT, fontStream);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Cannot load font; using default font.", e);
			} finally {
				if (fontStream != null) {
					try {
						fontStream.close();
					} catch (IOException e) {
						logger.log(Level.WARNING, "Cannot close font stream.", e);
					}
				}
			}
	    }
	    // Derives 9-pt plain and 14-pt bold variants, matching the sizes of the SansSerif
	    // fallback.
	    if (font != null) {
	    	FONT_MICRO = font.deriveFont(Font.PLAIN, 9f);
	    	FONT_LARGE = font.deriveFont(Font.BOLD, 14f);
	    } else {
		    FONT_MICRO = new Font("SansSerif", Font.PLAIN, 9);
		    FONT_LARGE = new Font("SansSerif", Font.BOLD, 14);
	    }
	    
	    // initialize the mouse events
		MapMouseListener mouseListener = new MapMouseListener(this);
		// A single MapMouseListener handles both button and motion events and gets this panel so
		// it can call back into it.
		this.addMouseListener(mouseListener);
		this.addMouseMotionListener(mouseListener);
		
		// initialize component resize listeners
		this.addComponentListener(new ChildResizeListener(this));
	}
	
	/**
	 * Notifies this component that it has been added to a container. It starts the scroller and loop thread.
	 */
	public void addNotify() {
		// Chains to JPanel first so the component is displayable before the thread starts and
		// repaint is requested.
		super.addNotify();
		// Registers again with the director because removeNotify unregistered it; the hasListener
		// check prevents a double registration when setDirector already added it.
		if (director != null) {
			if (!director.hasListener(this)) {
				director.addListener(this);
			}
		}
		
		// (re)start the thread
		thread = new Thread(this);
		// A fresh thread on every add: run loops only while the thread field refers to its own
		// thread, so replacing the field ends any earlier loop.
		thread.start();
		
		repaint();
	}
	
	/**
	 * Notifies this component that it has been removed from a container. It stops the scroller and animation threads.
	 */
	public void removeNotify() {
		// Clearing the field ends run's loop at its next check. The thread is not interrupted, so
		// it can still finish one sleep of up to a frame first.
		thread = null;
		if (director != null) {
			director.removeListener(this);
		}
		super.removeNotify();
	}
	
	/**
	 * Replaces the map definition and image together and releases the old image's resources. It
	 * then resets scrolling to (0,0), which setScrollPosition wraps, clamps or centers for the new
	 * map.
	 */
	public void setMap(MapDefinition map, Image mapImage) {
		this.map = map;
		if (this.mapImage != null) {
			this.mapImage.flush();
		}
		this.mapImage = mapImage;
		setScrollPosition(0, 0);
	}
	
	public void setFlagResource(ImageCache flagResource) {
		this.flagResource = flagResource;
	}
	
	int getScrollX() {
		return scrollX;
	}
	
	int getScrollY() {
		return scrollY;
	}
	
	/**
	 * Unscaled image size in pixels; these getters need setMap to have supplied an image.
	 */
	int getMapWidth() {
		return mapImage.getWidth(null);
	}
	
	int getMapHeight() {
		return mapImage.getHeight(null);
	}
	
	public Action2 getMode() {
		return mode;
	}
	
	public void setMode(Action2 mode) {
		this.mode = mode;
	}
	
	/**
	 * Keeps the view center fixed while zooming: the current center in scaled pixels is divided by
	 * the old factor and multiplied by the new one. Example: scrollX 100, width 400, factor 1.0 to
	 * 2.0 gives center (100 + 200) / 1.0 * 2.0 = 600, and centerAt then scrolls to 600 - 200 =
	 * 400.
	 */
	public void setScale(double scale) {
		// get center of panel
		int x = (int)Math.round((scrollX + getWidth() / 2) / scaleFactor * scale);
		int y = (int)Math.round((scrollY + getHeight() / 2) / scaleFactor * scale);
		
		// scale and center the panel
		scaleFactor = scale;
		// scaleFactor must be updated before centerAt, because setScrollPosition computes the map
		// extent from it.
		centerAt(x, y);
	}
	
	/**
	 * Setting a director subscribes this panel to its notifications, each of which only requests a
	 * repaint. A director replaced here stays subscribed until removeNotify.
	 */
	public void setDirector(GameLoop director) {
		this.director = director;
		if (director != null) {
			if (!director.hasListener(this)) {
				director.addListener(this);
			}
		}
	}
	
	public void setScenario(ScenarioData scenario) {
		this.scenario = scenario;
	}
	
	public void setZone(Region zone) {
		this.zone = zone;
	}
	
	public List getSelection() {
		return selection;
	}
	
	/**
	 * Integer land indices kept by reference. paintMap shades each of them, and the border and
	 * connection editors filter by this list.
	 */
	public void setSelection(List selection) {
		this.selection = selection;
	}
	
	/**
	 * Same object as getPath: the draft polygon that paintMap draws as a red polyline.
	 */
	public PointPolygon getDraftPolygon() { return getPath(); }

	public PointPolygon getPath() {
		return path;
	}
	
	/**
	 * Linear scan that returns the first land polygon containing the point, so overlaps go to the
	 * lowest index. Returns -1 with no map or no hit. The point is tested in the polygons' own map
	 * coordinates, without scroll or scale.
	 */
	final int findLandAt(int x, int y) {
		if (map != null) {
			List land = map.getTopology().getLandPolygons();
			for (int i = 0; i < land.size(); i++) {
				if (((PointPolygon)land.get(i)).contains(x, y)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}
	
	/**
	 * Returns the first water position closer than 20 by ShortPoint.distance, scanning in list
	 * order; -1 when there is no map or no position is that close.
	 */
	final int findWaterAt(int x, int y) {
		if (map != null) {
			ShortPoint position = new ShortPoint(x, y);
			List positions = map.getTopology().getWaterPositions();
			for (int i = 0; i < positions.size(); i++) {
				if (position.distance((ShortPoint)positions.get(i)) < 20) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Finds the province's index in the current turn and centers on the topology center with the
	 * same index. Does nothing without a director turn or if the province is not in that turn's
	 * list.
	 */
	public void scrollToProvince(Nation province) {
		GameState2 turn = director != null ? director.getTurn() : null;
		if (turn != null) {
			int index = turn.getProvinces().indexOf(province);
			if (index >= 0) {
				ShortPoint center = (ShortPoint)map.getTopology().getCenters().get(index);
				centerAt(center.getX(), center.getY());
			}
		}
	}
	
	/**
	 * Scrolls to the fraction of the map specified (0.0 <= x <= 1.0 and 0.0 <= y <= 1.0). 
	 */
	public void scrollToFraction(Point2D.Double fraction) {
		// Nothing happens until a map image is set; fractions are multiplied by the unscaled image
		// size.
		if (mapImage != null) {
			centerAt((int)Math.round(fraction.x * mapImage.getWidth(null)), (int)Math.round(fraction.y * mapImage.getHeight(null)));			
		}
	}
	
	/**
	 * Turns a desired center into a top-left scroll position by subtracting half the panel size,
	 * using integer division.
	 */
	private void centerAt(int x, int y) {
		setScrollPosition(x - getWidth() / 2, y - getHeight() / 2);
	}
	
	/**
	 * Works in scaled pixels: the map extent is the image size times scaleFactor. The scroller
	 * thread calls this as well as event-thread callers, so listeners and the stored request can
	 * be updated from either thread.
	 */
	final void setScrollPosition(int x, int y) {
		// Uses one image reference for the whole computation even if setMap swaps the field
		// meanwhile.
		Image mapImage = this.mapImage;
		
		if (mapImage != null) {
			// get the real map size
			
			int width = Math.round(((float)scaleFactor * mapImage.getWidth(this)));
			int height = Math.round(((float)scaleFactor * mapImage.getHeight(this)));
			
			// the panel size
			int panelWidth = this.getWidth();
			int panelHeight = this.getHeight();
			
			// keep within range
			if (map.getTopology().isWrapX()) {
				// Adds the width until x is at least the width, then takes the remainder, which
				// leaves x in [0, width). Example: width 1500, x -200 becomes 1300, then 2800, and
				// 2800 % 1500 = 1300.
				while (x < width) {
					x += width;
				}
				x %= width;
			} else {
				// Without horizontal wrap, x is held in [0, width - panelWidth]. The lower bound
				// is tested first; maps narrower than the panel are re-centered below.
				if (x < 0) {
					x = 0;
				} else {
					if (x > width - panelWidth) {
						x = width - panelWidth;
					}
				}
			}
			// Vertical wrap and clamp follow the same rules as the horizontal ones.
			if (map.getTopology().isWrapY()) {
				while (y < height) {
					y += height;
				}
				y %= height;
			} else {
				if (y < 0) {
					y = 0;
				} else {
					if (y > height - panelHeight) {
						y = height - panelHeight;
					}
				}
			}
			
			// pin small maps to the center
			if (width < panelWidth) {
				x = -(panelWidth - width) / 2;
			}
			if (height < panelHeight) {
				y = -(panelHeight - height) / 2;
			}
			
			// alert the scroll listeners
			if ((scrollX != x) || (scrollY != y)) {
				Rectangle2D.Float rect = new Rectangle2D.Float(
					(float)x / width,
					(float)y / height,
					(float)panelWidth / width,
					(float)panelHeight / height
				); 
				for (int i = 0; i < listeners.size(); i++) {
					((ScrollListener)listeners.get(i)).scrollChanged(rect);
				}
			}
			
			// update the scrolling positions, and request a redraw
			newScrollX = x;
			newScrollY = y;
			// Queued on the event thread so painting happens there even when the scroller thread
			// asked for the move.
			SwingUtilities.invokeLater(repainter);
		}
	}
	
	/**
	 * Scroller and blink loop on its own thread, paced to one tick per display refresh period, or
	 * 33 ms when the rate is unknown.
	 */
	public void run() {
		// match the scrolling frame rate to the display refresh rate
		long period = 33;
		// Queries the default screen; if the query throws, for example with no display, the 33 ms
		// default stays.
		try {
			GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
			int refresh = device.getDisplayMode().getRefreshRate();
			if (refresh == 0) {
				// unknown refresh rate
				logger.log(Level.INFO, "Display refresh rate unknown.");
			} else {
				// Integer division: 60 Hz gives 16 ms and 75 Hz gives 13 ms.
				period = 1000 / refresh;
				logger.log(Level.INFO, "Display refresh rate for scrolling: " + refresh + "hz");
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error querying the display refresh rate (using default).", e);
		}
		
		// Pointer within 2 px of a root pane edge triggers edge scrolling.
		int scrollMargin = 2;
		// Edge scroll step in pixels per tick is two thirds of the period, about 0.67 px per ms at
		// any refresh rate. Example: 16 ms gives 32 / 3 = 10 px.
		int scrollRate = (int)period * 2 / 3;
		// Period in nanoseconds for System.nanoTime scheduling; timerPeriod holds the absolute
		// deadline of the next tick.
		long scrollPeriod = period * 1000 * 1000;
		long timerPeriod = System.nanoTime() + scrollPeriod;
		
		int scrollDX;
		int scrollDY;
			
		Thread currentThread = Thread.currentThread();
		// The loop exits once removeNotify clears the field or addNotify replaces it with a newer
		// thread.
		while (thread == currentThread) {
			// grab the containers
			JRootPane rootPane = getRootPane();
			Image mapImage = this.mapImage;

			// Without a root pane or map image, no scroll or blink work is done, but the loop
			// keeps its pacing.
			if ((rootPane != null) && (mapImage != null)) {
				// get the scroll-distance for that iteration
				scrollDX = 0;
				scrollDY = 0;
				
				// first, make sure no two-finger scrolling is running
				synchronized (threadSync) {
					if (decelerating) {
						// decelerate the scroll
						float decelerationRate = 0.0007f * period;
						// Lowers speed by 0.0007 px/ms per ms of tick along the current direction.
						// Example: period 16 gives 0.0112, so vx 0.5, vy 0 becomes 0.4888 and
						// moves round(0.4888 * 16) = 8 px this tick.
						float speed = (float)Math.sqrt(vx * vx + vy * vy);
						// Once speed is no larger than one decrement, deceleration stops and this
						// tick's step stays zero.
						if (speed > decelerationRate) {
							vx = vx - decelerationRate * vx / speed;
							vy = vy - decelerationRate * vy / speed;
							scrollDX = Math.round(vx * period);
							scrollDY = Math.round(vy * period);
						} else {
							decelerating = false;
						}
					}
				}
				// Read after the lock is released; if deceleration ended on this tick, edge
				// scrolling takes over on the same tick.
				if (!decelerating) {
					// no two finger scrolling does run so we feed from the mouse pointer
					
					// get the mouse pointer position
					Point mousePos = MouseInfo.getPointerInfo().getLocation();
					SwingUtilities.convertPointFromScreen(mousePos, rootPane);
					int width = rootPane.getWidth();
					int height = rootPane.getHeight();
	
					// if required, scroll the map
					if (mousePos.x < scrollMargin) {
						// Each axis gives -rate, 0 or +rate on its own, so a pointer in a window
						// corner scrolls diagonally.
						scrollDX = -scrollRate;
					} else if (mousePos.x > width - scrollMargin) {
						scrollDX = scrollRate;
					}
					if (mousePos.y < scrollMargin) {
						scrollDY = -scrollRate;
					} else if (mousePos.y > height - scrollMargin) {
						scrollDY = scrollRate;
					}
				}
				if ((scrollDX != 0) || (scrollDY != 0)) {
					// Builds on the last request rather than on scrollX/scrollY, so consecutive
					// steps add up even if painting lags.
					setScrollPosition(newScrollX + scrollDX, newScrollY + scrollDY);
				}
				
				// if required, blink selection
				if (System.currentTimeMillis() >= nextBlink) {
					// Flip and reschedule relative to the previous deadline, giving 500 ms on and
					// 500 ms off while blinking is enabled.
					blink = !blink;
					nextBlink += 500;
					SwingUtilities.invokeLater(repainter);
				}
			}
			
			// wait for next tick
			long wait = (timerPeriod - System.nanoTime()) / 1000 / 1000;
			// Sleeps until the deadline; an interrupt is only logged and the loop goes on.
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "Sleep error.", e);
				}
				// The deadline advances from the previous deadline, not from now, which keeps a
				// steady tick rate despite sleep jitter.
				timerPeriod += scrollPeriod;
			} else {
				// Behind schedule: the next tick runs without sleeping. If even the advanced
				// deadline is past, it resets to now, so the loop does not burst through every
				// missed tick.
				timerPeriod += scrollPeriod;
				if (timerPeriod < System.nanoTime()) {
					timerPeriod = System.nanoTime();
				}
			}
		}
	}
	
	// actions
	
	public int getSelectedProvince() {
		// A single target takes priority over a single source; otherwise -1. Example: sources [3],
		// targets [7] gives 7; sources [3], targets [7, 8] gives 3; sources [3, 4], targets []
		// gives -1.
		if (targets.size() == 1) {
			return ((Integer)targets.get(0)).intValue();
		} else if (sources.size() == 1) {
			return ((Integer)sources.get(0)).intValue();
		} else {
			return -1;
		}
	}
	
	public int getFirstSource() {
		return getEndpoint(true);
	}
	
	/**
	 * First entry of the chosen list, or -1 when that list is empty.
	 */
	public int getEndpoint(boolean source) {
		if (source) {
			if (sources.size() > 0) {
				return ((Integer)sources.get(0)).intValue();
			} else {
				return -1;
			}
		} else {
			if (targets.size() > 0) {
				return ((Integer)targets.get(0)).intValue();
			} else {
				return -1;
			}
		}
	}
	
	/**
	 * Selects one source and no targets; a negative index leaves both lists empty but still
	 * restarts the blink.
	 */
	public void selectProvince(int index) {
		setSourceTarget(index, -1);
	}
	
	/**
	 * A negative target leaves the target list empty; the source is handled by setSourceTargets.
	 */
	public void setSourceTarget(int source, int target) {
		List targets = new ArrayList();
		if (target >= 0) {
			targets.add(Integer.valueOf(target));
		}
		setSourceTargets(source, targets);
	}
	
	/**
	 * Wraps a non-negative source in a new list; the targets list is passed on as given and kept
	 * by reference.
	 */
	public void setSourceTargets(int source, List targets) {
		List sources = new ArrayList();
		if (source >= 0) {
			sources.add(Integer.valueOf(source));
		}
		setSourcesAndTargets(sources, targets);
	}
	
	/**
	 * Replaces both lists by reference and restarts the blink, visible now with the first flip 500
	 * ms later.
	 */
	public void setSourcesAndTargets(List sources, List targets) {
		this.sources = sources;
		this.targets = targets;
		this.blink = true;
		this.nextBlink = System.currentTimeMillis() + 500;
		repaint();
	}
	
	public void clearIndicators() {
		// Clears the current lists in place, which empties the objects handed to
		// setSourcesAndTargets as well.
		sources.clear();
		targets.clear();
		blink = false;
		nextBlink = Long.MAX_VALUE;
		repaint();
	}
	
	/**
	 * Only stores the overlay data and requests no repaint, so the box appears on the next
	 * repaint, such as a blink flip.
	 */
	public void showTroopMove(Player entity, boolean attack, int military, boolean ruler) {
		this.showTroops = true;
		this.troopEntity = entity;
		this.troopAttack = attack;
		this.troopMilitary = military;
		this.troopRuler = ruler;
	}
	
	/**
	 * Only clears the flag; the overlay disappears on the next repaint.
	 */
	public void hideTroops() {
		this.showTroops = false;
	}
	
	public boolean isTroopAttack() {
		return troopAttack;
	}
	
	/**
	 * The highlighted province shows its defense sprite and unit box in world modes even when it
	 * is hidden from the player. It is matched by identity.
	 */
	public void highlightProvince(Nation province) {
		this.showProvince = province;
	}
	
	public void clearHighlightedProvince() {
		this.showProvince = null;
	}
	
	/**
	 * The box is drawn at getSelectedProvince, so a single target or source has to be set while it
	 * is shown.
	 */
	public void showRuler(Player entity, boolean killed) {
		this.showRuler = true;
		this.rulerEntity = entity;
		this.rulerKilled = killed;
	}
	
	public void hideRuler() {
		this.showRuler = false;
	}
	
	// ActionHandler (repaints panel upon director news)
	
	public void onMessage(GameState message) {
		// Every director notification only requests a repaint; paintMap reads the director's
		// current turn afresh each time.
		repaint();
	}

	public void onStatusChanged(Effect status, boolean isFinished) {
		repaint();
	}

	public void onError(CommandList commands) {
		repaint();
	}

	public void onAction(Action action) {
		repaint();
	}

	public void onRefresh() {
		repaint();
	}
	
	// painting
	
	private final Runnable repainter = new RepaintTask3(this);
	
	/**
	 * Translates by the scroll position before scaling, so the scroll offset is in scaled pixels
	 * and paintMap draws in unscaled map coordinates.
	 */
	public void paintComponent(Graphics graphics) {
		// paint the base map
		Graphics2D g = (Graphics2D)graphics;

		// set graphics on
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// adjust the map to be painted (move to viewport and scale)
		g.translate(-scrollX, -scrollY);
		if (scaleFactor != 1.0) {
			g.scale(scaleFactor, scaleFactor);
		}
		
		// paint map
		Image mapImage = this.mapImage;
		// Reads the image field once so the null check and the drawing use the same image.
		if (mapImage != null) {
			// paint the map
			paintMap(g);
			// paint the map two times if this is a cylinder and we are on the border
			if (map.getTopology().isWrapX()) {
				// When the view's right edge passes the scaled map end, a second copy is drawn one
				// unscaled width to the right, inside the scaled space. Example: image 1000, scale
				// 1, panel 800, scrollX 500 > 200, so the copy starting at 1000 fills the right
				// part of the view.
				int width = mapImage.getWidth(null);
				int scaledWidth = Math.round(((float)scaleFactor * width));
				if (scrollX > scaledWidth - getWidth()) {
					// draw map to the left copied to the right
					g.translate(width, 0);
					paintMap(g);
					g.translate(-width, 0);
				}
			}
		}
			
		// restore our graphic position
		g.translate(scrollX, scrollY);
	}
	
	// caches
	private final int[] xPoints = new int[100];
	/**
	 * Vertex buffers reused for every polygon draw; polygons with more than 100 points are drawn
	 * from their first 100 points only.
	 */
	private final int[] yPoints = new int[100];
	
	/**
	 * Draws in layers: base image, land fill by mode, land-move margins, rollover, selection,
	 * blinking indicators, draft path, borders, editor water and connections, per-province icons,
	 * then the troop and ruler overlays. Each icon translation is undone before the next province.
	 */
	public void paintMap(Graphics2D g) {
		Image mapImage = this.mapImage;
		if (mapImage != null) {
			g.drawImage(mapImage, 0, 0, this);
		}
		
		// see if there's anything to paint
		if (map != null) {
			// determine status
			GameState2 state = director != null ? director.getTurn() : null;
			
			// get the land data
			List landPolygons = map.getTopology().getLandPolygons();
			
			// paint land
			if ((mode == Action2.LAND_ADD) || (mode == Action2.LAND_EDT) || (mode == Action2.LAND_DEL) || 
					(mode == Action2.CONNECT_ADD) || (mode == Action2.CONNECT_DEL) ||
					(mode == Action2.BORDER_ADD) || (mode == Action2.BORDER_DEL)) {
				// editor mode: draw land in light blue just so the user can see what's there
				for (int i = 0; i < landPolygons.size(); i++) {
					// get the land polygon
					PointPolygon polygon = (PointPolygon)landPolygons.get(i);
					// Editor modes draw every land polygon in translucent blue with a black
					// outline so the shapes show over the image.
					int size;
					
					// paint
					size = Math.min(polygon.size(), xPoints.length);
					for (int n = 0; n < size; n++) {
						xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
						yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
					}
					
					// paint the actual area with an "alpha" color
					g.setColor(EDITABLE_LAND_COLOR);
					g.fillPolygon(xPoints, yPoints, size);
					
					// outline in black
					g.setColor(Color.BLACK);
					g.drawPolygon(xPoints, yPoints, size);
				}
			} else if (state != null) {
				// game state mode: paint provinces with province color
				OverlappingList provinces = state.getProvinces();
				// Land polygon i is treated as province i of the turn, so both lists must share
				// order and length.
				for (int i = 0; i < landPolygons.size(); i++) {
					// get the land polygon and display order
					PointPolygon polygon = (PointPolygon)landPolygons.get(i);
					int size;
	
					// paint
					size = Math.min(polygon.size(), xPoints.length);
					for (int n = 0; n < size; n++) {
						xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
						yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
					}
					
					// paint the actual area with an "alpha" color
					// note: we use a grey color to represent provinces owned by nobody
					int alphaRGBColor = 0x90AAAAAA;
					Nation nation = (Nation)provinces.get(i); 
					Player owner = nation.getOwner();
					if (owner != null) {
						// Keeps the owner's RGB and forces alpha 0x90. Example: owner color
						// 0xFF3366CC becomes 0x903366CC.
						alphaRGBColor = 0x90000000 | (owner.getColor() & 0xFFFFFF);
					}
					g.setColor(new Color(alphaRGBColor, true));
					g.fillPolygon(xPoints, yPoints, size);
					
					// shade vassals diagonally
					if (owner != null) {
						// Status 1 gets the 32-px texture and any higher status the 24-px one; 0
						// or below adds no overlay.
						int vassalLevel = owner.getDiplomacy().getVassalStatus();
						if (vassalLevel > 0) {
							g.setPaint(vassalLevel == 1 ? level1VassalShader : level2VassalShader);
							g.fillPolygon(xPoints, yPoints, size);
							// Restores a plain paint so later fills and images are not textured.
							g.setPaint(Color.BLACK);
						}
					}
				}
			} else if (scenario != null) {
				// scenario mode: paint provinces with province color
				
				if (mode == Action2.SCENARIO_EDT) {
					// Each province's owner index selects its ruler color with alpha 0x90; -1
					// means unowned, drawn grey.
					List rulerColors = scenario.getEntityColors();
					List rulerAssignments = scenario.getProvinceOwners();
					for (int i = 0; i < landPolygons.size(); i++) {
						// get the land polygon and display order
						PointPolygon polygon = (PointPolygon)landPolygons.get(i);
						int size;
		
						// paint
						size = Math.min(polygon.size(), xPoints.length);
						for (int n = 0; n < size; n++) {
							xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
							yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
						}
						
						// paint the actual area with an "alpha" color
						// note: we use a grey color to represent provinces owned by nobody
						int alphaRGBColor = 0x90AAAAAA;
						int rulerIndex = (Integer)rulerAssignments.get(i);
						if (rulerIndex >= 0) {
							// & binds tighter than |, so this equals 0x90000000 | (color &
							// 0xFFFFFF).
							alphaRGBColor = 0x90000000 | ((Integer)rulerColors.get(rulerIndex)).intValue() & 0xFFFFFF;
						}
						g.setColor(new Color(alphaRGBColor, true));
						g.fillPolygon(xPoints, yPoints, size);
					}
				} else if (mode == Action2.DIPLOMACY_EDT) {
					// Provinces whose owner index appears in either diplomacy list are drawn
					// magenta; every other province, owned or not, stays grey.
					List offensiveIndices = scenario.getDiplomacySourceEntities();
					List defensiveIndices = scenario.getDiplomacyTargetEntities();
					List rulerAssignments = scenario.getProvinceOwners();
					for (int i = 0; i < landPolygons.size(); i++) {
						// get the land polygon and display order
						PointPolygon polygon = (PointPolygon)landPolygons.get(i);
						int size;
		
						// paint
						size = Math.min(polygon.size(), xPoints.length);
						for (int n = 0; n < size; n++) {
							xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
							yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
						}
						
						// paint the actual area with an "alpha" color
						// note: we use a grey color to represent provinces owned by nobody
						int alphaRGBColor = 0x90AAAAAA;
						int rulerIndex = (Integer)rulerAssignments.get(i);
						if (rulerIndex >= 0) {
							// The int owner index is boxed for contains, so matching uses Integer
							// equality.
							if ((offensiveIndices.contains(rulerIndex)) || (defensiveIndices.contains(rulerIndex))) {
								alphaRGBColor = 0x90FF00FF;
							}
						}
						g.setColor(new Color(alphaRGBColor, true));
						g.fillPolygon(xPoints, yPoints, size);
					}
				}
			}

			// paint the margins in land-move mode
			if ((mode == Action2.LAND_MOV) && (mapImage != null)) {
				// Red strips of 10 px at the top and 30 px at the bottom, plus 20-px side strips
				// when the map does not wrap horizontally, in unscaled image coordinates.
				int topMargin = 10;
				int bottomMargin = 30;
				int imageWidth = mapImage.getWidth(null);
				int imageHeight = mapImage.getHeight(null);
				g.setColor(MARGIN_FILL_COLOR);
				g.fillRect(0, 0, imageWidth, topMargin);
				g.fillRect(0, imageHeight - bottomMargin, imageWidth, bottomMargin);
				if (!map.getTopology().isWrapX()) {
					// paint the sides if the map is not a cylinder
					int sideMargin = 20;
					g.setColor(MARGIN_FILL_COLOR);
					g.fillRect(0, topMargin, sideMargin, imageHeight - bottomMargin);
					g.fillRect(imageWidth - sideMargin, topMargin, imageWidth, imageHeight - bottomMargin);
					g.setColor(MARGIN_BORDER_COLOR);
					g.drawLine(sideMargin, topMargin, sideMargin, imageHeight - bottomMargin);
					g.drawLine(imageWidth - sideMargin, topMargin, imageWidth - sideMargin, imageHeight - bottomMargin);
				}
				g.setColor(MARGIN_BORDER_COLOR);
				g.drawLine(0, topMargin, imageWidth, topMargin);
				g.drawLine(0, imageHeight - bottomMargin, imageWidth, imageHeight - bottomMargin);
			}
			
			// shade the province under the mouse
			if (((mode == Action2.WORLD_EDIT) || (mode == Action2.SCENARIO_EDT) || (mode == Action2.ZONE_EDT) || (mode == Action2.LAND_NAM)) && (rollover >= 0)) {
				// Only WORLD_EDIT, SCENARIO_EDT, ZONE_EDT and LAND_NAM show the hover highlight;
				// rollover is a land index, -1 meaning none.
				PointPolygon polygon = (PointPolygon)landPolygons.get(rollover);
				int size = Math.min(polygon.size(), xPoints.length);
				for (int n = 0; n < size; n++) {
					xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
					yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
				}
				g.setColor(ROLLOVER_COLOR);
				g.fillPolygon(xPoints, yPoints, size);
			}
			
			// if the user selects provinces, shade them
			for (Iterator i = selection.iterator(); i.hasNext(); ) {
				// Each selection entry is an Integer land index; any index beyond the polygon list
				// would make get throw.
				int p = ((Integer)i.next()).intValue();
				PointPolygon polygon = (PointPolygon)landPolygons.get(p);
				int size = Math.min(polygon.size(), xPoints.length);
				for (int n = 0; n < size; n++) {
					xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
					yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
				}
				g.setColor(SELECTION_COLOR);
				g.fillPolygon(xPoints, yPoints, size);
			}
			
			// draw the selected provinces from the director
			if (blink && ((mode == Action2.WORLD_EDIT) || (mode == Action2.WORLD_VIEW))) {
				// Local references so one paint uses one pair of lists even if the fields are
				// replaced meanwhile.
				List sources = this.sources;
				List targets = this.targets;
				
				for (int i = 0; i < sources.size(); i++) {
					// get the polygon at the given index
					PointPolygon polygon = (PointPolygon)landPolygons.get(((Integer)sources.get(i)).intValue());
					int size = Math.min(polygon.size(), xPoints.length);
					for (int n = 0; n < size; n++) {
						xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
						yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
					}
					
					// paint the actual area with an "alpha" color (if there are no targets, make the source bright; otherwise dark)  
					g.setColor(targets.size() == 0 ? PROVINCE_BRIGHTEN_COLOR : PROVINCE_DARKEN_COLOR);
					// A source is brightened only while it has no targets; with targets it is
					// darkened so the targets stand out.
					g.fillPolygon(xPoints, yPoints, size);
				}
				
				for (int i = 0; i < targets.size(); i++) {
					// get the polygon at the given index
					PointPolygon polygon = (PointPolygon)landPolygons.get(((Integer)targets.get(i)).intValue());
					int size = Math.min(polygon.size(), xPoints.length);
					for (int n = 0; n < size; n++) {
						xPoints[n] = ((ShortPoint)polygon.get(n)).getX();
						yPoints[n] = ((ShortPoint)polygon.get(n)).getY();
					}
					
					// paint the actual area with an "alpha" color (always make the target bright)  
					g.setColor(PROVINCE_BRIGHTEN_COLOR);
					g.fillPolygon(xPoints, yPoints, size);
				}
			}
			
			// draw the currently edited path
			if (path.size() > 0) {
				// The draft path is drawn open as a red polyline and capped at 100 points like the
				// fill buffers.
				int size = Math.min(path.size(), xPoints.length);
				for (int i = 0; i < size; i++) {
					xPoints[i] = ((ShortPoint)path.get(i)).getX();
					yPoints[i] = ((ShortPoint)path.get(i)).getY();
				}
				g.setColor(Color.RED);
				g.drawPolyline(xPoints, yPoints, size);
				
				if (mode == Action2.LAND_ADD) {
					// In LAND_ADD, the label beside the last point shows how many points still fit
					// the 100-point buffer. Example: 37 points shows 63.
					int hit = 100 - size;
					g.setFont(FONT_MICRO);
					g.drawString(String.valueOf(hit), xPoints[size - 1] + 2, yPoints[size - 1] - 7);
				}
			}
			
			// Game borders come before scenario borders, and the editor-only border display is
			// used only when neither a turn nor a scenario exists.
			if (state != null) {
				// draw borders
				int borderOffsetX = borderImages[0].getWidth(null) / 2;
				int borderOffsetY = borderImages[0].getHeight(null) / 2;
				OverlappingList provinces = state.getProvinces();
				MapTopology mapTopology = map.getTopology();
				// Setups with diplomacy turned off draw every border with the neutral sprite.
				boolean allPeace = state.getSetup().isNoDiplomacy();
				// Each ordered neighbor pair is visited, so a border can be drawn once from each
				// side.
				for (int i = 0; i < provinces.size(); i++) {
					Nation source = (Nation)provinces.get(i);
					OverlappingList neighbors = source.getNeighbors();
					for (int n = 0; n < neighbors.size(); n++) {
						Nation target = (Nation)neighbors.get(n);
						Player sourcePlayer = source.getOwner();
						Player targetPlayer = target.getOwner();
						// Owners are compared by identity; borders between two provinces of the
						// same owner, or between two unowned ones, are skipped.
						if (sourcePlayer != targetPlayer) {
							BorderInfo borderInfo = mapTopology.getBorder(i, provinces.indexOf(target));
							if (borderInfo != null) {
								PointPolygon polygon = borderInfo.getPoints();
								for (int point = 0; point < polygon.size(); point++) {
									int relation = DiplomaticStance.NEUTRAL.ordinal();
									if (!allPeace) {
										// The source owner's stance toward the target owner
										// selects the sprite; an unowned source stays neutral.
										relation = sourcePlayer == null ? DiplomaticStance.NEUTRAL.ordinal() : sourcePlayer.getDiplomacy().getRelation(targetPlayer).ordinal();
									}
									// Draws one sprite per border point, so a border's sprites are
									// spaced by its stored points.
									g.drawImage(borderImages[relation], ((ShortPoint)polygon.get(point)).getX() - borderOffsetX, ((ShortPoint)polygon.get(point)).getY() - borderOffsetY, this);
								}									
							}
						}
					}
				}
			} else if (scenario != null) {
				// draw scenario borders
				ConnectionList allLand = map.getStructure().getLands();
				int borderOffsetX = borderImages[0].getWidth(null) / 2;
				int borderOffsetY = borderImages[0].getHeight(null) / 2;
				for (int i = 0; i < allLand.size(); i++) {
					ConnectionList connections = ((LandNode)allLand.get(i)).getLandNeighbors();
					for (int n = 0; n < connections.size(); n++) {
						// The neighbor's position in the land list serves as its land index for
						// the border lookup and the owner lists.
						int otherIndex = allLand.indexOf((LandNode)connections.get(n));
						BorderInfo borderInfo = map.getTopology().getBorder(i, otherIndex);
						if (borderInfo != null) {
							// Owner indices are compared with equals, so boxed values outside the
							// small Integer cache still match.
							if (!scenario.getProvinceOwners().get(i).equals(scenario.getProvinceOwners().get(otherIndex))) {
								PointPolygon polygon = borderInfo.getPoints();
								for (Iterator p = polygon.iterator(); p.hasNext(); ) {
									ShortPoint point = (ShortPoint)p.next();
									g.drawImage(borderImages[0], point.getX() - borderOffsetX, point.getY() - borderOffsetY, this);
								}									
							}
						}
					}
				}
			} else if ((mode == Action2.BORDER_ADD) || (mode == Action2.BORDER_DEL)) {
				// draw editor borders
				ConnectionList allLand = map.getStructure().getLands();
				int borderOffsetX = borderImages[0].getWidth(null) / 2;
				int borderOffsetY = borderImages[0].getHeight(null) / 2;
				for (int i = 0; i < allLand.size(); i++) {
					ConnectionList connections = ((LandNode)allLand.get(i)).getLandNeighbors();
					for (int n = 0; n < connections.size(); n++) {
						int otherIndex = allLand.indexOf((LandNode)connections.get(n));
						BorderInfo borderInfo = map.getTopology().getBorder(i, otherIndex);
						if (borderInfo != null) {
							// With no selection every border is shown; otherwise only borders
							// whose two lands are both selected.
							if ((selection.size() == 0) || (selection.contains(i) && selection.contains(otherIndex))) {
								PointPolygon polygon = borderInfo.getPoints();
								for (Iterator p = polygon.iterator(); p.hasNext(); ) {
									ShortPoint point = (ShortPoint)p.next();
									g.drawImage(borderImages[0], point.getX() - borderOffsetX, point.getY() - borderOffsetY, this);
								}									
							}
						}
					}
				}
			}
			
			// if we are in the editor, draw the positions
			if ((mode == Action2.CONNECT_ADD) || (mode == Action2.CONNECT_DEL) || (mode == Action2.WATER_ADD) || (mode == Action2.WATER_DEL)) {
				// Blue discs mark water positions, with a 1-based number centered below each.
				List positions = map.getTopology().getWaterPositions();
				if ((mode != Action2.BORDER_ADD) && (mode != Action2.BORDER_DEL)) {
					for (int i = 0; i < positions.size(); i++) {
						int x = ((ShortPoint)positions.get(i)).getX() - 6;
						int y = ((ShortPoint)positions.get(i)).getY() - 6;
						g.setColor(Color.BLUE);
						g.fillOval(x, y, 12, 12);

						// Numbers start at 1 for display, while the list index starts at 0.
						String number = String.valueOf(i + 1);
						int width = g.getFontMetrics().stringWidth(number);
						g.setColor(Color.BLACK);
						g.drawString(number, x + 6 - width / 2, y + 25);
					}
				}
			}
			
			// if we are not in game, draw land connections
			if ((mode == Action2.CONNECT_ADD) || (mode == Action2.CONNECT_DEL) || 
				(mode == Action2.BORDER_ADD) || (mode == Action2.BORDER_DEL) ||
				(mode == Action2.WATER_ADD) || (mode == Action2.WATER_DEL)) {
				// draw province centers
				g.setColor(Color.BLACK);
				// Province dots use each polygon's computed center, not the topology centers used
				// for game icons.
				for (int i = 0; i < landPolygons.size(); i++) {
					ShortPoint point = ((PointPolygon)landPolygons.get(i)).center();
					g.fillOval(point.getX() - 6, point.getY() - 6, 12, 12);
				}
				
				// get the connections for each land
				ConnectionList allLand = map.getStructure().getLands();
				for (int i = 0; i < allLand.size(); i++) {
					LandNode landNode = (LandNode)allLand.get(i);
					ShortPoint point1 = ((PointPolygon)landPolygons.get(i)).center();
					
					// draw connections to land
					ConnectionList connections = landNode.getLandNeighbors();
					for (int n = 0; n < connections.size(); n++) {
						int otherIndex = allLand.indexOf((LandNode)connections.get(n));
						BorderInfo borderInfo = map.getTopology().getBorder(i, otherIndex);
						// Connections between two selected lands are skipped, hiding them while
						// both are selected.
						if ((selection.contains(i)) && (selection.contains(otherIndex))) {
							continue;
						}

						ShortPoint point2 = ((PointPolygon)landPolygons.get(otherIndex)).center();
						// A red line marks land neighbors with no border defined; a green line
						// marks those with a border.
						if (borderInfo == null) {
							g.setColor(Color.RED);
						} else {
							g.setColor(CONNECTION_LAND_COLOR);
						}
						g.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY());
						// In border modes a dot at the connection's midpoint marks each neighbor
						// pair.
						if ((mode == Action2.BORDER_ADD) || (mode == Action2.BORDER_DEL)) {
							ShortPoint mid = point1.midpoint(point2);
							g.fillOval(mid.getX() - 4, mid.getY() - 4, 8, 8);
						}
					}
				}

				// get all connections
				List positions = map.getTopology().getWaterPositions();
				WaterNodeList allWater = map.getStructure().getWaters();
				
				// draw connections from land to water
				if ((mode != Action2.BORDER_ADD) && (mode != Action2.BORDER_DEL)) {
					// Land-to-water lines are drawn only outside the border modes.
					g.setColor(CONNECTION_LAND_WATER_COLOR);
					for (int i = 0; i < allLand.size(); i++) {
						LandNode landNode = (LandNode)allLand.get(i);
						ShortPoint point1 = ((PointPolygon)landPolygons.get(allLand.indexOf(landNode))).center();
	
						// draw connections to water
						WaterNodeList connections = landNode.getWaterNeighbors();
						for (int n = 0; n < connections.size(); n++) {
							// A water neighbor's index in the structure's water list selects its
							// position, so water nodes and topology positions must share order.
							ShortPoint point2 = (ShortPoint)positions.get(allWater.indexOf((NeighborHolder)connections.get(n)));
							g.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY());
						}
					}
				}
				
				// draw connections from water to water
				if ((mode != Action2.BORDER_ADD) && (mode != Action2.BORDER_DEL)) {
					// Water-to-water lines use the same index lookup into the positions list.
					g.setColor(CONNECTION_WATER_COLOR);
					for (int i = 0; i < allWater.size(); i++) {
						NeighborHolder waterNode = (NeighborHolder)allWater.get(i);
						ShortPoint point1 = (ShortPoint)positions.get(allWater.indexOf(waterNode));
		
						// draw connections to water
						WaterNodeList connections = waterNode.getWaterNeighbors();
						for (int n = 0; n < connections.size(); n++) {
							ShortPoint point2 = (ShortPoint)positions.get(allWater.indexOf((NeighborHolder)connections.get(n)));
							g.drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY());
						}
					}
				}
			}
			
			// if we are in game, draw the icons
			List governments = map.getTopology().getCenters();
			// Levels use a 0-100000 scale. With 5 images the offset is 100000 / 9 = 11111 and the
			// interval 20000; a value of 50000 gives (50000 - 11111) / 20000 = 1, and icons appear
			// only above 11111.
			int populationOffset = 100000 / (populationImages.length * 2 - 1);
			int populationInterval = 100000 / populationImages.length;
			int economyOffset = 100000 / (economyImages.length * 2 - 1);
			int economyInterval = 100000 / economyImages.length;
			// Icon drawing is chosen by mode; only the world modes read the turn and the queued
			// commands.
			if ((mode == Action2.WORLD_VIEW) || (mode == Action2.WORLD_EDIT)) {
				// draw government
				if (state != null) {
					Player player = director.getPlayer();
					ItemList items = director.getCommands();
					// Provinces hit by queued commands get the attack marker, and provinces with a
					// tower under construction are drawn as if they had a tower.
					Set towerGovernments = new HashSet();
					Set attackGovernments = new HashSet();
					// Only transfer, attack, province and tower-building commands add markers;
					// other command kinds are ignored.
					for (int i = 0; i < items.size(); i++) {
						Action item = (Action)items.get(i);
						if (item instanceof TransferFactory) {
							attackGovernments.add(((TransferFactory)item).getTarget(state));
						} else if (item instanceof AttackOrder) {
							attackGovernments.add(((AttackOrder)item).findProvince(state));
						} else if (item instanceof ProvinceAction) {
							attackGovernments.add(((ProvinceAction)item).getProvince(state));
						} else if (item instanceof BuildingCommand) {
							BuildingCommand construct = (BuildingCommand)item;
							if (construct.getBuilding() == BuildingKind.TOWER) {
								towerGovernments.add(construct.getProvinceFor(state));
							}
						}
					}

					// determine the zone to highlight, if any
					Region rulerZone = null;
					if (state.getObjective() instanceof Ruler) {
						Ruler ruler = (Ruler)state.getObjective();
						// With a ruler objective, the lands of the named zone get the target
						// marker.
						rulerZone = map.getZoneList().find(ruler.getZone());
					}
					
					// paint the items
					OverlappingList governmentList = state.getProvinces();
					
					// offset the icons relative to the province position
					g.translate(-39, -13);
					
					// Icons are laid out from a point 39 px left of and 13 px above each province
					// center; each pass translates in and back out.
					for (int i = 0; i < governments.size(); i++) {
						// get the government
						Nation government = (Nation)governmentList.get(i);
						
						// get the position
						int x = ((ShortPoint)governments.get(i)).getX();
						int y = ((ShortPoint)governments.get(i)).getY();
						
						// translate graphic into the province
						g.translate(x, y);
						
						// draw base map icons
						int defense = government.getMilitary();
						// Military is the province's troop count and feeds both the defense sprite
						// and the number in the unit box.
						boolean fortified = government.isFortified();
						// Details are revealed if the province is visible to the player, is a
						// target while the troop overlay is on, or is the highlighted province.
						boolean reveal = government.isVisibleTo(player) || ((showTroops) && (targets.contains(Integer.valueOf(i)))) || (showProvince == government);
						// The back wall comes first so tower, town and defense sprites sit in
						// front of it, and the front wall is drawn later over them.
						if (fortified) {
							g.drawImage(wallBackImage, 0, 0, this);
						}
						if (government.isTower() || towerGovernments.contains(government)) {
							g.drawImage(towerImage, 16, -7, this);
						}
						if (government.isTown()) {
							g.drawImage(townImage, 27, -10, this);
						}
						// The defense sprite is drawn only for revealed provinces with troops.
						if (reveal && (defense > 0)) {
							g.drawImage(defenseImages[getDefenseLevel(defense)], 4, 0, this);
						}

						// highlight if the province lies in the zone
						if (rulerZone != null) {
							// Zone lands are matched by province index i.
							if (rulerZone.getLands().contains(i)) {
								g.drawImage(targetImage, 46, -4, this);
							}
						}

						// highlight if this government is attacked by an order
						if (attackGovernments.contains(government)) {
							// Attack markers compare province objects, so the command lookups must
							// return the same instances as the turn's list.
							g.drawImage(attackImage, 42, 0, this);
						}
						
						// draw box image
						if (fortified) {
							// The front wall is drawn before the unit box so the box stays on top.
							g.drawImage(wallFrontImage, 5, 23, this);
						}
						if (reveal) {
							// Without walls the box moves 7 px left; the shift is undone before
							// the ruler icon.
							if (!fortified) {
								g.translate(-7, 0);
							}
							
							// draw the actual box and military
							g.drawImage(unitBoxImage, 37, 30, this);
							
							// get the player of the government
							Player owner = government.getOwner();
							
							// color-code
							if (owner == null) {
								// Unowned provinces are grey, the player's own yellow, and others
								// use the color of the player's stance toward their owner.
								g.setColor(EMPIRE_NEUTRAL_COLOR);
							} else if (owner == player) {
								g.setColor(EMPIRE_PLAYER_COLOR);
							} else {
								int relation = player.getDiplomacy().getRelation(owner).getColor();
								g.setColor(new Color(relation));
							}

							// draw the troops
							if (defense < 100000) {
								// Counts under 100000 use one large number; larger counts show the
								// thousands in the large font next to a zero-padded remainder in
								// the small font.
								String troopsText = String.valueOf(defense);
								g.setFont(FONT_LARGE);
								int textWidth = g.getFontMetrics().stringWidth(troopsText);
								g.drawString(troopsText, -textWidth + 79, 42);
							} else {
								// Example: 1234567 shows 1234 and 567; 120005 shows 120 and 005.
								String milText = String.valueOf(defense % 1000);
								if (milText.length() == 1) {
									milText = "00" + milText;
								} else if (milText.length() == 2) {
									milText = "0" + milText;
								}
								g.setFont(FONT_MICRO);
								int textWidth = g.getFontMetrics().stringWidth(milText);
								g.drawString(milText, -textWidth + 79, 42);
								String megText = String.valueOf(defense / 1000);
								g.setFont(FONT_LARGE);
								textWidth = g.getFontMetrics().stringWidth(megText);
								g.drawString(megText, -textWidth + 63, 42);
							}
							
							// draw the ruler
							if (!fortified) {
								g.translate(7, 0);
							}
							// The ruler icon marks capital provinces.
							if (government.isCapital()) {
								g.drawImage(rulerImage, 47, 15, this);
							}
							
							// get population level
							int population = government.getPopulation();
							int populationIndex = (population - populationOffset) / populationInterval;
							
							// get economy level
							int economy = government.getEconomy();
							int economyIndex = (economy - economyOffset) / economyInterval;
							
							// draw population and economy levels
							if (fortified) {
								g.drawImage(infoBoxImage, 3, 30, this);
							}
							// An icon is drawn only above the offset, which also keeps the index
							// from going negative.
							if (population > populationOffset) {
								Image populationImage = populationImages[populationIndex];
								// Right-aligned so the icon ends at x 29.
								g.drawImage(populationImage, 29 - populationImage.getWidth(this), 30, this);
							}
							if (economy > economyOffset) {
								Image economyImage = economyImages[economyIndex];
								g.drawImage(economyImage, 29 - economyImage.getWidth(this), 36, this);
							}
						}

						// translate graphic back
						g.translate(-x, -y);
					}
					
					// undo the icon offset
					g.translate(39, 13);
				}
			} else if (mode == Action2.SCENARIO_EDT) {
				// draw government
				if (scenario != null) {
					// Same layout as world mode, but read from the scenario's per-province lists;
					// every province is revealed and the text is always neutral grey.
					List rulerLocations = scenario.getEntityRulerPositions();
					List defenseLevels = scenario.getProvinceMilitaries();
					List towers = scenario.getProvinceTowers();
					List towns = scenario.getProvinceTowns();
					List walls = scenario.getProvinceFortifieds();
					List populationLevels = scenario.getProvincePopulations();
					List economyLevels = scenario.getProvinceEconomies();
					
					// offset the icons relative to the province position
					g.translate(-39, -13);
					
					// paint
					for (int i = 0; i < governments.size(); i++) {
						// get the position
						int x = ((ShortPoint)governments.get(i)).getX();
						int y = ((ShortPoint)governments.get(i)).getY();
						
						// translate graphic into the province
						g.translate(x, y);
						
						// draw base map icons
						int defense = ((Integer)defenseLevels.get(i)).intValue();
						// Boolean entries are unboxed, so every list needs an entry for each
						// center.
						if (((Boolean)walls.get(i)).booleanValue()) {
							g.drawImage(wallBackImage, 0, 0, this);
						}
						if (((Boolean)towers.get(i)).booleanValue()) {
							g.drawImage(towerImage, 16, -7, this);
						}
						if (((Boolean)towns.get(i)).booleanValue()) {
							g.drawImage(townImage, 27, -10, this);
						}
						if (defense > 0) {
							g.drawImage(defenseImages[getDefenseLevel(defense)], 4, 0, this);
						}
						if (((Boolean)walls.get(i)).booleanValue()) {
							g.drawImage(wallFrontImage, 5, 23, this);
						}
						// Same 7-px shift for unwalled provinces as in world mode, undone before
						// the ruler icon.
						if (!((Boolean)walls.get(i)).booleanValue()) {
							g.translate(-7, 0);
						}
						
						// draw the actual box and military
						g.drawImage(unitBoxImage, 37, 30, this);
						
						// color the text
						g.setColor(new Color(EMPIRE_NEUTRAL_COLOR.getRGB()));
						
						// draw the troops
						if (defense < 100000) {
							String troopsText = String.valueOf(defense);
							g.setFont(FONT_LARGE);
							int textWidth = g.getFontMetrics().stringWidth(troopsText);
							g.drawString(troopsText, -textWidth + 79, 42);
						} else {
							String milText = String.valueOf(defense % 1000);
							if (milText.length() == 1) {
								milText = "00" + milText;
							} else if (milText.length() == 2) {
								milText = "0" + milText;
							}
							g.setFont(FONT_MICRO);
							int textWidth = g.getFontMetrics().stringWidth(milText);
							g.drawString(milText, -textWidth + 79, 42);
							String megText = String.valueOf(defense / 1000);
							g.setFont(FONT_LARGE);
							textWidth = g.getFontMetrics().stringWidth(megText);
							g.drawString(megText, -textWidth + 63, 42);
						}

						// draw the ruler
						if (!((Boolean)walls.get(i)).booleanValue()) {
							g.translate(7, 0);
						}
						// Ruler positions are province indices, matched with boxed contains.
						if (rulerLocations.contains(i)) {
							g.drawImage(rulerImage, 47, 15, this);
						}

						// draw the population level
						int population = ((Integer)populationLevels.get(i)).intValue();
						// Scenario levels use the same 0-100000 scale and offsets as the game.
						int populationIndex = (population - populationOffset) / populationInterval;
						int economy = ((Integer)economyLevels.get(i)).intValue();
						int economyIndex = (economy - economyOffset) / economyInterval;

						// do the info box
						if (((Boolean)walls.get(i)).booleanValue()) {
							g.drawImage(infoBoxImage, 3, 30, this);
						}
						
						// draw info icons
						if (population > populationOffset) {
							Image populationImage = populationImages[populationIndex];
							g.drawImage(populationImage, 29 - populationImage.getWidth(this), 30, this);
						}
						if (economy > economyOffset) {
							Image economyImage = economyImages[economyIndex];
							g.drawImage(economyImage, 29 - economyImage.getWidth(this), 36, this);
						}
						
						// translate graphic back
						g.translate(-x, -y);
					}
					
					// undo the icon offset
					g.translate(39, 13);
				}
			} else if (mode == Action2.ZONE_EDT) {
				// draw zone
				if (zone != null) {
					// offset the icons relative to the province position
					g.translate(-39, -13);
					
					// draw zone
					for (int i = 0; i < governments.size(); i++) {
						// Only lands of the current region get the target marker; the others draw
						// nothing.
						if (zone.getLands().contains(i)) {
							// get the position
							int x = ((ShortPoint)governments.get(i)).getX();
							int y = ((ShortPoint)governments.get(i)).getY();
							
							// translate graphic into the province
							g.translate(x, y);
							
							// draw
							g.drawImage(targetImage, 46, -4, this);
							
							// translate graphic back
							g.translate(-x, -y);
						}
					}
					
					// undo the icon offset
					g.translate(39, 13);
				}
			} else if (mode == Action2.LAND_MOV) {
				// offset the icons relative to the province position
				g.translate(-39, -13);
				
				// paint
				for (int i = 0; i < governments.size(); i++) {
					// get the position
					int x = ((ShortPoint)governments.get(i)).getX();
					int y = ((ShortPoint)governments.get(i)).getY();
					
					// translate graphic into the province
					g.translate(x, y);
					
					// draw base map icons (fortified, with tower, with town, target, attack)
					g.drawImage(wallBackImage, 0, 0, this);
					g.drawImage(towerImage, 16, -7, this);
					g.drawImage(townImage, 27, -10, this);
					g.drawImage(targetImage, 46, -4, this);
					g.drawImage(attackImage, 42, 0, this);
					
					// box image
					g.drawImage(defenseImages[4], 4, 0, this);
					g.drawImage(wallFrontImage, 5, 23, this);
					g.drawImage(unitBoxImage, 37, 30, this);

					// draw the ruler
					g.drawImage(rulerImage, 44, 15, this);
					
					// draw the info box
					g.drawImage(infoBoxImage, 3, 30, this);
	
					// draw the population and economy level
					Image populationImage = populationImages[4];
					// Index 4 is the top population and economy level.
					g.drawImage(populationImage, 29 - populationImage.getWidth(this), 30, this);
					Image economyImage = economyImages[4];
					g.drawImage(economyImage, 29 - economyImage.getWidth(this), 36, this);
					
					// translate graphic back and onto next
					g.translate(-x, -y);
				}
				
				// undo the icon offset
				g.translate(39, 13);
			} else if (mode == Action2.LAND_NAM) {
				// Name labels use a fixed 12-pt SansSerif font instead of the bundled fonts.
				g.setFont(new Font("SansSerif", Font.PLAIN, 12));
				for (int i = 0; i < governments.size(); i++) {
					// get the position
					int x = ((ShortPoint)governments.get(i)).getX();
					int y = ((ShortPoint)governments.get(i)).getY();
					// The name is looked up by the center's index in the map structure's name
					// list.
					String name = map.getStructure().getNames().getName(i);
					
					// draw the name label below the position
					int width = g.getFontMetrics().stringWidth(name);
					g.setColor(Color.LIGHT_GRAY);
					// A rounded box 6 px wider than the text and 16 px tall, with its top edge at
					// the center point.
					g.fillRoundRect(x - width / 2 - 3, y, width + 6, 16, 8, 8);
					g.setColor(Color.BLACK);
					g.drawRoundRect(x - width / 2 - 3, y, width + 6, 16, 8, 8);
					g.drawString(name, x - width / 2, y + 13);
				}
			}
			
			// paint troops at the end
			if ((blink) && ((mode == Action2.WORLD_VIEW) || (mode == Action2.WORLD_EDIT))) {
				// Overlays need a turn and the blink-on phase of a world mode.
				if (state != null) {
					Player player = director.getPlayer();
					OverlappingList governmentList = state.getProvinces();
					List sources = this.sources;
					List targets = this.targets;
					// The move icon is drawn only without the troop overlay and with exactly one
					// source and one target.
					if (!showTroops) {
						if ((sources.size() == 1) && (targets.size() == 1)) {
							// draw move icon on target
							int x = ((ShortPoint)governments.get(((Integer)targets.get(0)).intValue())).getX();
							int y = ((ShortPoint)governments.get(((Integer)targets.get(0)).intValue())).getY();
							// Placed without the icon offset: at the target center, 28 px down.
							g.drawImage(moveImage, x, y + 28, null);
						}
					}
					
					// draw sail icon on sources
					g.translate(-39, -13);
					// For each source, a ship marks a pair that is not adjacent, and it is drawn
					// only when there is exactly one target.
					for (int i = 0; i < sources.size(); i++) {
						// get the government
						int index = ((Integer)sources.get(i)).intValue();
						Nation government = (Nation)governmentList.get(index);
						// The ship's position depends on whether the unit box is shown.
						boolean reveal = government.isVisibleTo(player);
						
						// get the position
						int x = ((ShortPoint)governments.get(index)).getX();
						int y = ((ShortPoint)governments.get(index)).getY();
						
						// translate graphic into the position in the province
						g.translate(x, y);
						
						// draw, if we have 1 (!) target and the source is not a neighbor of it
						if (!showTroops) {
							if (targets.size() == 1) {
								Nation target = (Nation)governmentList.get(((Integer)targets.get(0)).intValue());
								if (!government.getNeighbors().contains(target)) {
									if (reveal) {
										// draw on upper border
										g.drawImage(shipImage, 71, 26, null);
									} else {
										g.drawImage(shipImage, 41, 18, null);
									}
								}
							}
						}
						
						// translate graphic back onto next
						g.translate(-x, -y);
					}
					// Restores the offset before the target loop applies it again.
					g.translate(39, 13);
					
					// draw sail icons on targets
					g.translate(-39, -13);
					// Mirror of the source loop: each target gets a ship when it is not a neighbor
					// of the single source.
					for (int i = 0; i < targets.size(); i++) {
						// get the government
						int index = ((Integer)targets.get(i)).intValue();
						Nation government = (Nation)governmentList.get(index);
						// showTroops is always false where the ship is drawn, so this reveal
						// depends on visibility alone.
						boolean reveal = government.isVisibleTo(player) || showTroops;
						
						// get the position
						int x = ((ShortPoint)governments.get(index)).getX();
						int y = ((ShortPoint)governments.get(index)).getY();
						
						// translate graphic into the position in the province
						g.translate(x, y);
						
						// draw, if we have 1 (!) source and the target is not a neighbor of it
						if (!showTroops) {
							if (sources.size() == 1) {
								Nation source = (Nation)governmentList.get(((Integer)sources.get(0)).intValue());
								if (!source.getNeighbors().contains(government)) {
									if (reveal) {
										// draw on upper border
										g.drawImage(shipImage, 71, 26, null);
									} else {
										g.drawImage(shipImage, 41, 18, null);
									}
								}
							}
						}
						
						// translate graphic back onto next
						g.translate(-x, -y);
					}
					// The icon offset is removed again before the ruler and troop boxes, which
					// apply their own.
					g.translate(39, 13);

					// paint ruler
					if (showRuler) {
						// get the position
						int x = ((ShortPoint)governments.get(getSelectedProvince())).getX();
						// Both boxes sit at the center of getSelectedProvince, which must not be
						// -1 while they are shown.
						int y = ((ShortPoint)governments.get(getSelectedProvince())).getY();
						
						// translate graphic into position
						g.translate(x - 39, y - 13);
	
						// draw box
						g.drawImage(rulerBoxImage, -5, -14, null);
						
						// draw result icon
						if (rulerKilled) {
							// The icon and label show whether the ruler was killed or captured.
							g.drawImage(rulerKilledIconImage, 67, -6, null);
							g.setFont(FONT_INFO);
							g.setColor(INFO_COLOR);
							g.drawString(Messages.get("label.Killed[i18n]: Killed"), 21, 4);
						} else {
							g.drawImage(rulerCapturedIconImage, 67, -6, null);
							g.setFont(FONT_INFO);
							g.setColor(INFO_COLOR);
							g.drawString(Messages.get("label.Capture[i18n]: Capture"), 21, 4);
						}
						
						// draw flag
						g.drawImage(flagResource.getImage(rulerEntity), 3, -5, null);

						// draw details
						g.setColor(Color.WHITE);
						g.setFont(FONT_MICRO);
						// Entity name, then the account name on a second line only when the entity
						// has an account.
						g.drawString(rulerEntity.getName(), 3, 19);
						if (rulerEntity.getAccount() != null) {
							g.drawString(rulerEntity.getAccount().getName(), 3, 32);
						}
						
						// translate graphic back onto next
						g.translate(-x + 39, -y + 13);
					}
					
					// paint troops
					if (showTroops) {
						// get the position
						int x = ((ShortPoint)governments.get(getSelectedProvince())).getX();
						// showBelow is true when the province is more than 10 px below the middle
						// of the view. The box then goes above it, 40 px up for the player's own
						// box and 52 px for others, and otherwise 40 px below.
						int y = ((ShortPoint)governments.get(getSelectedProvince())).getY();
						
						// check whether the province lies in the lower half of the viewport
						boolean showBelow = y > scrollY + getHeight() / 2 + 10; 
						
						// translate graphic into position
						g.translate(x - 39, y + (showBelow ? (troopEntity.equals(player) ? -40 : -52) : 40));
						
						// draw stuff and retrieve whether to show attack or move info
						if (troopEntity.equals(player)) {
							// The box is mirrored vertically around the origin and the mirror is
							// undone right after, so only the box image is flipped.
							if (showBelow) {
								g.scale(1, -1);
								g.drawImage(militaryMoveBoxImage, -5, -39, null);
								g.scale(1, -1);
							} else {
								g.drawImage(militaryMoveBoxImage, -5, -14, null);
							}							
							
							// The icon and label depend on troopAttack; the other entity's box
							// starts its label further right, next to the flag.
							g.drawImage(troopAttack ? militaryAttackIconImage : militaryMoveIconImage, 67, -2, null);
							g.setFont(FONT_INFO);
							g.setColor(INFO_COLOR);
							g.drawString(Messages.get(troopAttack ? "label.Attack[i18n]: Attack" : "label.Transfer[i18n]: Transfer"), 4, 8);
						} else {
							if (showBelow) {
								g.scale(1, -1);
								g.drawImage(militaryAttackBoxImage, -5, -51, null);
								g.scale(1, -1);
							} else {
								g.drawImage(militaryAttackBoxImage, -5, -14, null);
							}
							g.drawImage(troopAttack ? militaryAttackIconImage : militaryMoveIconImage, 67, -2, null);
							g.setFont(FONT_INFO);
							g.setColor(INFO_COLOR);
							g.drawString(Messages.get(troopAttack ? "label.Attack[i18n]: Attack" : "label.Transfer[i18n]: Transfer"), 21, 8);
						}
						
						// draw flag (if attacked)
						if ((!troopEntity.equals(player)) && (troopAttack)) {
							// A flag is drawn only when another entity attacks.
							g.drawImage(flagResource.getImage(troopEntity), 3, -1, null);
						}
						
						// draw black little box
						g.drawImage(unitBoxWideImage, 3, 12, null);
						
						// Red for another entity's attack; yellow for the player's own moves and
						// for other entities' transfers.
						if (troopAttack && (!troopEntity.equals(director.getPlayer()))) {
							g.setColor(MOVE_ATTACK_BY_US_COLOR);
						} else {
							g.setColor(MOVE_OTHER_COLOR);
						}
						
						// draw military
						String troopsText = String.valueOf(troopMilitary);
						g.setFont(FONT_LARGE);
						int textWidth = g.getFontMetrics().stringWidth(troopsText);
						// The troop count is right-aligned to x 78 in the large font.
						g.drawString(troopsText, -textWidth + 78, 24);
						
						// troopRuler adds the ruler icon at the left of the unit box.
						if (troopRuler) {
							g.drawImage(rulerImage, 3, 10, null);
						}
						
						// An attacking entity's account name goes below the box when the entity
						// has an account.
						if ((!troopEntity.equals(player)) && (troopAttack)) {
							if (troopEntity.getAccount() != null) {
								g.setColor(Color.WHITE);
								g.setFont(FONT_MICRO);
								g.drawString(troopEntity.getAccount().getName(), 3, 36);
							}
						}
						
						// translate graphic back onto next
						g.translate(-x + 39, -y - (showBelow ? (troopEntity.equals(player) ? -40 : -52) : 40));
					}
				}
			}
		}
	}
	
	/**
	 * Thresholds 1000, 4000, 10000 and 20000 map a count to indices 0 to 4 of defenseImages.
	 * Example: 3999 gives 1, 4000 gives 2, 25000 gives 4.
	 */
	private int getDefenseLevel(long defense) {
		if (defense < 1000) {
			return 0;
		} else if (defense < 4000) {
			return 1;
		} else if (defense < 10000) {
			return 2;
		} else if (defense < 20000) {
			return 3;
		} else { 
			return 4;
		}
	}
	
	/**
	 * Listeners are called from setScrollPosition, which the scroller thread also calls, so they
	 * can run off the event thread.
	 */
	public void addScrollListener(ScrollListener l) {
		listeners.add(l);
	}
	
}
