package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Image;
import java.util.List;

class MapScenarioCallback implements DialogResultListener {

	final MapDefinition mapState;
	final MapEditDialog source;

	/**
	 * The owner.
	 */
	final MapDialogAction owner;

	MapScenarioCallback(MapDialogAction owner, MapDefinition mapState, MapEditDialog source) {
		this.owner = owner;
		this.mapState = mapState;
		this.source = source;
	}

	public void onResult(Choice choice) {
		if (choice == Choice.OK) {
			// set scenario strings
			this.mapState.setName(this.source.getMapName());
			this.mapState.setAuthor(this.source.getMapAuthor());
			this.mapState.setDescription(this.source.getMapDescription());

			// Image, thumbnail and preview are only replaced and positions only checked when a new
			// image was chosen.
			if (this.source.getMapImage() != null) {
				// set image (main)
				this.owner.source.getMapFile().setThumbnail(this.source.getMapThumb());
				this.owner.source.getMapFile().setPreview(this.source.getMapPreview());
				this.owner.source.getMapFile().setMapImage(this.source.getMapImage());

				// take the image only loaded (but not displayed) for execution of checks
				Image mapImage = ImageFactory.createImage2(this.owner.source.getMapFile().getMapImage());
				// These dimensions bound every center, polygon and border point below.
				int w = mapImage.getWidth(null);
				int h = mapImage.getHeight(null);

				// move positions outside of the image back to its center
				ConnectionList land = this.mapState.getStructure().getLands();
				List center = this.mapState.getTopology().getCenters();
				List polygon = this.mapState.getTopology().getPolygons();
				// Centers and polygons are indexed in step with the land nodes, so the lists must
				// be the same length.
				for (int p=0; p<land.size(); p++) {
					LandNode node = (LandNode) land.get(p);


					ShortPoint point = (ShortPoint) center.get(p); 
					PointPolygon poly = (PointPolygon) polygon.get(p);

					// check center
					int x = point.getX();
					int y = point.getY();
					// A center outside the image is moved to the image center, for example (w/2,
					// h/2) = (400, 300) for 800 by 600.
					if (x < 0 || y < 0 || x >= w || y >= h) {
						point.setX(w/2);
						point.setY(h/2);
					}

					// check polygon position
					x = poly.center().getX();
					y = poly.center().getY();
					if (x < 0 || y < 0 || x >= w || y >= h) {
						// Shifting by the offset to the middle moves the whole polygon so its
						// center lands at the image center.
						poly.translate(w/2-x, h/2-y); // x&y is center
					}

					// check end points
					for (LandNode n : (Iterable<LandNode>) node.getNeighbors()) {
						// get border to this neighbor
						int b = this.mapState.getStructure().getLands().indexOf(n);
						BorderInfo border = this.mapState.getTopology().getBorder(p, b);

						if (border != null) {
							// get polygon
							PointPolygon borderPolygon = border.getPolygon();

							for (int i=0; i<borderPolygon.size(); i++) {
								ShortPoint borderPoint = (ShortPoint) borderPolygon.get(i);
								x = borderPoint.getX();
								y = borderPoint.getY();
								// Border points outside the image collapse individually onto the
								// image center.
								if (x < 0 || y < 0 || x >= w || y >= h) {
									borderPoint.setX(w/2);
									borderPoint.setY(h/2);
								}
							}
						} 
					}
				}

				// set new map (was loaded above)
				this.owner.parent.mapPanel.setMap(this.mapState, mapImage);
			}

			// set world map mode
			this.mapState.getTopology().setWorldMap(this.source.isWorldMap());

			this.owner.parent.mapPanel.repaint();
		}
	}
}
