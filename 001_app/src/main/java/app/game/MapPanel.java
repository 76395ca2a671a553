/*
 * Draws a scaled preview image of a map and fills each land province over it with a tint chosen by
 * the chart mode, then frames the part of the map in view. Each setter drops the painted chart;
 * paintComponent rebuilds it only when it is missing or the drawn size has changed, and otherwise
 * reuses it. Province outlines are given in full-image coordinates and scaled onto the drawn size.
 * A mouse handler created with this panel receives its events.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Small overview chart of a map: the preview image with the provinces tinted by the chart mode.
 * Clicks are passed to the listeners as fractions of the image size.
 */
public class MapPanel extends JLabel {
	/**
	 * ARGB tint for provinces with no owner, and in entity and diplomacy modes for those the
	 * chosen entity does not share.
	 */
	private static final int NOBODY = 0x90AAAAAA;
	final List listeners = new ArrayList();
	private ChartMode mode = ChartMode.WORLD;
	private MapDefinition map;
	private Image image;
	private Dimension imageSize;
	private GameLoop director;
	private GameState2 state;
	/**
	 * -1 means no scenario or entity is chosen.
	 */
	private int scenario = -1;
	private int entity = -1;
	/**
	 * The chart painted at the current drawn size; null until drawn or after a setter changes what
	 * it shows.
	 */
	private BufferedImage cache;
	private Rectangle2D.Float view;

	public MapPanel() {
		MapMouseHandler handler = new MapMouseHandler(this);
		addMouseListener(handler);
		addMouseMotionListener(handler);
	}

	public void setMode(ChartMode mode) { this.mode = mode; invalidateCache(); }

	public void setMap(MapDefinition map) { this.map = map; invalidateCache(); }

	public void setImage(Image image) { this.image = image; invalidateCache(); }

	public void setPreview(Image image) { setImage(image); }

	/** The size of the full map image the province outlines are given in. */
	public void setImageSize(Dimension imageSize) { this.imageSize = imageSize; invalidateCache(); }

	public void setMapSize(Dimension size) { setImageSize(size); }

	public void setDirector(GameLoop director) { this.director = director; invalidateCache(); }

	/** Shows this game state instead of the director's turn. */
	public void setGameState(GameState2 state) { this.state = state; invalidateCache(); }

	/**
	 * An explicitly set state takes precedence over the director's turn; null when neither is set.
	 */
	public GameState2 getGameState() { return state != null ? state : director != null ? director.getTurn() : null; }

	public void setScenario(int scenario) { this.scenario = scenario; invalidateCache(); }

	public void setEntity(int entity) { this.entity = entity; invalidateCache(); }

	public void selectEntity(int entity) { setEntity(entity); }

	/** The part of the map in view, as fractions of the map size; drawn as a frame. */
	public void onRectangleSelected(Rectangle2D.Float view) {
		this.view = view;
		repaint();
	}

	public void addListener(CoordinateListener listener) { listeners.add(listener); }

	/** Drops the painted chart, so it is drawn anew from the current state. */
	public void invalidateCache() {
		cache = null;
		repaint();
	}

	/** Where the image is drawn: scaled to fit inside the insets, keeping its aspect ratio, placed by the alignments. */
	Rectangle computeImageBounds() {
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		int iw = image != null ? image.getWidth(null) : 0, ih = image != null ? image.getHeight(null) : 0;
		// With no image or no room, the whole inner area is used, at least 1x1.
		if (iw <= 0 || ih <= 0 || w <= 0 || h <= 0) return new Rectangle(in.left, in.top, Math.max(w, 1), Math.max(h, 1));
		// Example: 200x100 inner area, 400x400 image gives k = min(0.5, 0.25) = 0.25, so the image
		// is drawn at 100x100, and centred it starts 50px in.
		double k = Math.min((double)w / iw, (double)h / ih);
		int sw = Math.max(1, (int)(iw * k)), sh = Math.max(1, (int)(ih * k));
		int x = in.left + align(getHorizontalAlignment(), w - sw, SwingConstants.LEFT, SwingConstants.RIGHT);
		int y = in.top + align(getVerticalAlignment(), h - sh, SwingConstants.TOP, SwingConstants.BOTTOM);
		return new Rectangle(x, y, sw, sh);
	}

	private static int align(int alignment, int space, int start, int end) {
		// Any alignment value other than the given start or end centres the image.
		return alignment == start ? 0 : alignment == end ? space : space / 2;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null) return;
		Rectangle b = computeImageBounds();
		// A resize changes the bounds and so forces a repaint of the chart even without a setter
		// call.
		if (cache == null || cache.getWidth() != b.width || cache.getHeight() != b.height) {
			cache = new BufferedImage(b.width, b.height, BufferedImage.TYPE_INT_ARGB);
			paintChart(cache.createGraphics(), b.width, b.height);
		}
		g.drawImage(cache, b.x, b.y, null);
		if (view != null) {
			g.setColor(Color.WHITE);
			// View fractions map onto the drawn image, e.g. x 0.25 on a 200px-wide image starts
			// 50px from its left.
			g.drawRect(b.x + (int)(view.x * b.width), b.y + (int)(view.y * b.height), (int)(view.width * b.width), (int)(view.height * b.height));
		}
	}

	private void paintChart(Graphics2D g, int w, int h) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, w, h, null);
		if (map != null && imageSize != null && imageSize.width > 0 && imageSize.height > 0) {
			// Example: a 1000px-wide full image drawn 200px wide scales outlines by 0.2.
			g.scale((double)w / imageSize.width, (double)h / imageSize.height);
			List<PointPolygon> land = map.getTopology().getLandPolygons();
			// Province i is matched by index with the i-th land polygon, the scenario owner list
			// and the state's province list.
			for (int i = 0; i < land.size(); i++) {
				Integer color = provinceColor(i);
				if (color == null) continue;
				PointPolygon polygon = land.get(i);
				int[] xs = new int[polygon.size()], ys = new int[polygon.size()];
				for (int n = 0; n < xs.length; n++) {
					xs[n] = polygon.get(n).getX();
					ys[n] = polygon.get(n).getY();
				}
				g.setColor(new Color(color, true));
				g.fillPolygon(xs, ys, xs.length);
			}
		}
		// Releases the graphics created for the cache in paintComponent.
		g.dispose();
	}

	/** The tint of a province in the current mode, or null when it stays untinted. */
	private Integer provinceColor(int i) {
		if (mode == ChartMode.SCENARIO) {
			// Scenario mode reads the map's scenario data, not the game state; an out-of-range
			// scenario leaves every province untinted.
			if (scenario < 0 || scenario >= map.getScenarioList().size()) return null;
			ScenarioData data = map.getScenarioList().get(scenario);
			if (i >= data.getProvinceOwners().size()) return null;
			int owner = data.getProvinceOwners().get(i);
			if (owner < 0) return NOBODY;
			int rgb = ((Integer)data.getEntityColors().get(owner)).intValue();
			// Owner colour at alpha 0x90 for the chosen entity, or for all when none is chosen,
			// else 0x30, e.g. rgb 0x123456 for another owner gives 0x30123456.
			return (entity < 0 || owner == entity ? 0x90000000 : 0x30000000) | (rgb & 0xFFFFFF);
		}
		GameState2 state = getGameState();
		if (state == null) return null;
		if (i >= state.getProvinces().size()) return null;
		Player owner = ((Nation)state.getProvinces().get(i)).getOwner();
		if (owner == null) return NOBODY;
		// An out-of-range entity index counts as no entity chosen.
		Player self = entity >= 0 && entity < state.getEntityList().size() ? state.getEntityList().get(entity) : null;
		switch (mode) {
		case ENTITY:
			return owner == self ? 0x90000000 | (owner.getColor() & 0xFFFFFF) : NOBODY;
		case DIPLOMACY:
			if (self == null) return NOBODY;
			if (owner == self) return 0x90000000 | (owner.getColor() & 0xFFFFFF);
			// Other owners are tinted by the colour of the chosen entity's relation to them.
			return 0x90000000 | (self.getDiplomacy().getRelation(owner).getColor() & 0xFFFFFF);
		default:
			// Other modes, such as the default world mode, dim only provinces that belong to
			// someone other than a chosen entity.
			return (self == null || owner == self ? 0x90000000 : 0x30000000) | (owner.getColor() & 0xFFFFFF);
		}
	}
}
