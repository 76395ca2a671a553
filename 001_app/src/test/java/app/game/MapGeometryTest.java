/*
 * Checks polygon geometry (area, centroid, containment, translate and scale), border lookup and
 * removal in MapTopology, overlap between water node lists, and lookup by name in NamedItemList.
 * The polygon helper turns a flat list of x,y pairs into a PointPolygon.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class MapGeometryTest {

	private static PointPolygon polygon(int... xy) {
		PointPolygon p = new PointPolygon();
		// The values are read in x,y pairs, so the list must have an even length.
		for (int i = 0; i < xy.length; i += 2) {
			p.add(new ShortPoint(xy[i], xy[i + 1]));
		}
		return p;
	}

	@Test
	public void areaCenterAndContainment() {
		PointPolygon square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
		assertEquals(100.0, square.area(), 0.0);
		assertEquals(5, square.center().getX());
		assertEquals(5, square.center().getY());
		assertTrue(square.contains(5, 5));
		assertFalse(square.contains(15, 5));
		// the editor closes a draft only from area 50 on
		assertTrue(polygon(0, 0, 10, 0, 0, 5).area() < 50);
		// an L shape: the centroid, not the mean of the corners
		PointPolygon l = polygon(0, 0, 20, 0, 20, 10, 10, 10, 10, 20, 0, 20);
		// The L has area 400 - 100 = 300. Its centroid is (400·10 - 100·15) / 300 = 8.33 on each
		// axis, which reads as 8, while the mean of its corners would be 10.
		assertEquals(8, l.center().getX());
		assertEquals(8, l.center().getY());
	}

	@Test
	public void centerOfLineIsMeanOfPoints() {
		PointPolygon line = polygon(0, 0, 10, 10);
		// A two-point line has zero area, so its center is the mean of its points, (5, 5).
		assertEquals(0.0, line.area(), 0.0);
		assertEquals(5, line.center().getX());
		assertEquals(5, line.center().getY());
	}

	@Test
	public void translateAndScaleMoveEveryPoint() {
		PointPolygon p = polygon(2, 4, 6, 8);
		// (2,4) becomes (3,3) and then (6,6). (6,8) becomes (7,7) and then (14,14). Translating
		// before scaling gives these values.
		p.translate(1, -1);
		p.scale(2.0);
		assertEquals(6, p.get(0).getX());
		assertEquals(6, p.get(0).getY());
		assertEquals(14, p.get(1).getX());
		assertEquals(14, p.get(1).getY());
	}

	@Test
	public void bordersAreFoundFromEitherSide() {
		MapTopology topology = new MapTopology();
		// The topology's maps and lists are set to empty ones first, so the calls below have
		// collections to work on.
		topology.setBorderInfo(new HashMap());
		topology.setLandLocations(new ArrayList());
		topology.setWaterLocations(new ArrayList());
		topology.setLandAreas(new ArrayList(Arrays.asList(polygon(0, 0, 4, 0, 4, 4))));
		BorderInfo border = new BorderInfo();
		border.setPolygon(polygon(1, 1));
		topology.setBorder(7, 3, border);
		// A border stored under (7, 3) must be the same object when looked up as (3, 7).
		assertSame(border, topology.getBorder(3, 7));
		topology.setWorldMap(true);
		assertTrue(topology.isWrapX());
		topology.remapProvinces(2, 3);
		// After remapProvinces(2, 3), the border point that started at x 1 and the first land-area
		// point that started at y 0 are both expected to read 3.
		assertEquals(3, topology.getBorder(3, 7).getPolygon().get(0).getX());
		assertEquals(3, topology.getPolygons().get(0).get(0).getY());
		topology.removeBorder(3, 7);
		// Removing the border by one order of the pair must also remove it for the other order.
		assertNull(topology.getBorder(7, 3));
	}

	@Test
	public void watersAndZones() {
		NeighborHolder a = new NeighborHolder(), b = new NeighborHolder();
		WaterNodeList one = new WaterNodeList(), two = new WaterNodeList();
		one.add(a);
		two.add(b);
		// The lists overlap only once they share a holder, so adding a to two changes intersects
		// from false to true.
		assertFalse(one.intersects(two));
		two.add(a);
		assertTrue(one.intersects(two));
		NamedItemList<Region> zones = new NamedItemList<Region>();
		Region north = new Region();
		north.setName("North");
		zones.add(north);
		assertSame(north, zones.find("North"));
		assertNull(zones.find("South"));
	}
}
