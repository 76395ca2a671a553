/*
 * Turns clicks and hovers on the map editor into edits of the map's structure (land and water
 * nodes and their links), its topology (land polygons, locations, water locations, borders), each
 * scenario's per-province lists and the zones, picking the edit by the controller's current mode.
 * State that spans several clicks lives outside this class: the controller's start and node fields
 * hold a grabbed point or the first end of a link, and the map panel's draft polygon and selection
 * hold an outline or link being drawn and a chosen land pair. onHover only drags the last draft
 * point or a grabbed point to the cursor, so it follows the mouse until the next click fixes it.
 * Per-land lists in structure, topology and every scenario are parallel, and the add and delete
 * branches keep their lengths and orders in step.
 */
package app.game;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************************************
 * Listens to events as used in the map editing mode.
 **/
class MapEditListener implements ScrollListener {

    /**
     * Supplies the map, the edit mode, the grab fields start and node, the map panel and
     * fixProvinceNames.
     */
    final MapEditorPanel controller;

    MapEditListener(MapEditorPanel controller) {
        this.controller=controller;
    }

    /**
     * land and water are the indices of the land and water under the cursor, negative when there
     * is none; nothing happens while no map is loaded.
     */
    @Override
    public void onClick(int x, int y, int land, int water) {
        MapDefinition model=controller.getMap();
        if (model!=null) {
            MapStructure struct=model.getStructure();
            MapTopology form=model.getTopology();

            Action2 mode=controller.getEditMode();
            if (mode==Action2.LAND_ADD) {
                // get polygon...
                PointPolygon draft=controller.mapPanel.getDraftPolygon();

                ShortPoint point=new ShortPoint(x,y);
                // The first point goes in twice: the first copy is the outline's start and the
                // second is a moving tail that onHover keeps moving to the cursor.
                if (draft.size()==0) {
                    // nothing... add first point AND duplicate point!
                    draft.add(point);
                    draft.add(point);
                } else if ((point.distance(draft.get(0))<4 && !(draft.area()<50))) {
                    // final point (the duplicate!)
                    draft.remove(draft.size()-1);

                    // new zone
                    LandNode node=new LandNode();
                    // Reached when the click is within 4 of the first point and the draft area is
                    // at least 50; the tail has been dropped, so only placed corners remain in the
                    // outline.
                    node.setLinks(new ConnectionList());
                    node.setWaters(new WaterNodeList());
                    // register...
                    struct.getNames().add("");
                    // Names, lands, land locations and land areas are parallel lists, and each
                    // gets one entry here so the new land has the same index in all of them.
                    struct.getLands().add(node);

                    // add location...
                    form.getLandLocations().add(draft.center());

                    // add polygon to map...
                    form.getLandAreas().add(new PointPolygon(draft));

                    // for all scenarios add owner!
                    ScenarioList scenarioList=model.getScenarioList();
                    // Every scenario gets defaults for the new province so its lists stay aligned
                    // with the lands: owner -1 (none), military 500, no tower, town or
                    // fortification, population 25000 and economy 50000.
                    for (int i=0; i<scenarioList.size(); i++) {
                        ScenarioData scenario=scenarioList.get(i);
                        scenario.getProvinceOwners().add(-1);
                        scenario.getProvinceMilitaries().add(500);
                        scenario.getProvinceTowers().add(false);
                        scenario.getProvinceTowns().add(false);
                        scenario.getProvinceFortifieds().add(false);
                        scenario.getProvincePopulations().add(25000);
                        scenario.getProvinceEconomies().add(50000);
                    }

                    // update!
                    controller.fixProvinceNames(struct.getNames());

                    // clear draft!
                    draft.clear();
                } else {
                    // new point... (NOTE: Always keep the last value repeated!)
                    draft.set(draft.size()-1, point);
                    // The tail is fixed at the click and a fresh tail appended: a draft [A, t]
                    // clicked at B becomes [A, B, B], leaving a last point for onHover to drag.
                    draft.add(point);
                }

                controller.mapPanel.repaint();
            } else if (mode==Action2.LAND_EDT) {
                // pick point and move to new location...
                // NOTE: MUST move away when on point!
                ShortPoint point=new ShortPoint(x, y);

                // A start of 0 or more means a vertex, polygon start at index node, was grabbed by
                // an earlier click; this click drops it at the cursor and releases the grab.
                if (controller.start>=0) {
                    // move
                    PointPolygon polygon=form.getLandAreas().get(controller.start);
                    polygon.set(controller.node, point);
                    controller.start=-1;
                } else {
                    // find point to grab
                    int min=Integer.MAX_VALUE;
                    // Scans every vertex of every land polygon for the one nearest the click;
                    // start and node are left at that vertex even when it turns out to be too far
                    // away.
                    for (int i=0; i<form.getLandAreas().size(); i++) {
                        PointPolygon polygon=form.getLandAreas().get(i);
                        for (int j=0; j<polygon.size(); j++) {
                            if (point.distance(polygon.get(j))<min) {
                                controller.start=i;
                                controller.node=j;
                                min=point.distance(polygon.get(j));
                            }
                        }
                    }

                    // Only a vertex closer than 80 is grabbed, and it jumps to the click at once;
                    // otherwise start is reset so the next click searches again.
                    if (min<80) {
                        // got it...
                        PointPolygon polygon=form.getLandAreas().get(controller.start);
                        polygon.set(controller.node, point);
                    } else {
                        // nothing selected...
                        controller.start=-1;
                    }
                }

                controller.mapPanel.repaint();
            } else if (mode==Action2.LAND_DEL) {
                // Deleting land moves every later land index down by one, so links, borders, the
                // parallel lists, scenario rulers and zone memberships are all rewritten below.
                if (land>=0) {
                    // remove land node from others and map...
                    LandNode node=struct.getLands().get(land);
                    // Each neighbour forgets the deleted land, and the border they shared is
                    // removed while the old indices are still valid.
                    for (LandNode neighbor : node.getLinks()) {
                        neighbor.getLinks().remove(node);
                        form.removeBorder(land, struct.getLands().indexOf(neighbor));
                    }

                    // remove node...
                    ConnectionList lands=struct.getLands();

                    // remap the borders of all following lands
                    Map<Long, BorderInfo> map=new HashMap<>();
                    // Borders of lands after the deleted one are re-keyed: the first index drops
                    // by one, and the second drops by one when it lies past the deleted land. With
                    // land 2 deleted, border (5, 4) gets key 4*1000000+3. Indices must stay below
                    // 1000000 for the key to decode. Moved borders are collected and written back
                    // only after the scan, so the scan never reads a border it has already moved.
                    for (int i=land+1; i<lands.size(); i++) {
                        LandNode current=lands.get(i);
                        for (LandNode linked : current.getLinks()) {
                            int j=lands.indexOf(linked);
                            // map it?
                            BorderInfo info=form.getBorder(i, j);
                            if (info!=null) {
                                form.removeBorder(i, j);
                                if (j>land) {
                                    j=j-1;
                                }
                                map.put((long) (i-1)*1000000+j, info);
                            }
                        }
                    }
                    for (Map.Entry<Long, BorderInfo> entry : map.entrySet()) {
                        // i-1 and j
                        int i=(int) (entry.getKey() % 1000000);
                        int j=(int) (entry.getKey() / 1000000);
                        form.setBorder(i, j, entry.getValue());
                    }

                    // The parallel entries go only now, because the remap above needs
                    // lands.indexOf to still return the old indices.
                    struct.getNames().remove(land);
                    lands.remove(land);

                    // remove area...
                    form.getLandLocations().remove(land);
                    form.getLandAreas().remove(land);

                    // for all scenarios remove owners!
                    ScenarioList scenarios=model.getScenarioList();
                    // Each scenario drops the province at the same index, keeping its lists
                    // aligned with the lands.
                    for (int i=0; i<scenarios.size(); i++) {
                        ScenarioData scenario=scenarios.get(i);
                        scenario.getProvinceOwners().remove(land);
                        scenario.getProvinceMilitaries().remove(land);
                        scenario.getProvinceTowers().remove(land);
                        scenario.getProvinceTowns().remove(land);
                        scenario.getProvinceFortifieds().remove(land);
                        scenario.getProvincePopulations().remove(land);
                        scenario.getProvinceEconomies().remove(land);

                        // any ruler to adjust?
                        List<Integer> rulers=scenario.getEntityRulerPositions();
                        // Ruler positions at or past the deleted land drop by one: with land 3
                        // deleted, 7 becomes 6, 3 becomes 2 and 1 stays.
                        for (int k=0; k<rulers.size(); k++) {
                            if (rulers.get(k)>=land) {
                                // -1
                                rulers.set(k, rulers.get(k)-1);
                            }
                        }
                    }

                    // remove from all zones!
                    NamedItemList<Region> zones=model.getZoneList();
                    // Integer.valueOf makes the removal go by value rather than position; then
                    // higher indices drop by one, so with land 3 deleted a zone holding [1, 3, 5]
                    // ends as [1, 4].
                    for (int i=0; i<zones.size(); i++) {
                        Region zone=zones.get(i);
                        if (zone.getLands().contains(land)) {
                            zone.getLands().remove(Integer.valueOf(land));
                        }
                        // lands after the deleted one move down by one
                        List<Integer> zoneLands=zone.getLands();
                        for (int k=0; k<zoneLands.size(); k++) {
                            if (zoneLands.get(k)>land) {
                                zoneLands.set(k, zoneLands.get(k)-1);
                            }
                        }
                    }

                    // update...
                    controller.fixProvinceNames(struct.getNames());

                    // repaint!
                    controller.mapPanel.repaint();
                }
            } else if (mode==Action2.LAND_MOV) {
                // pick point and move to new location...
                ShortPoint point=new ShortPoint(x, y);

                // Same two-click grab as vertex editing, but over the land locations, with the
                // same 80 limit.
                if (controller.start>=0) {
                    // move
                    form.getLandLocations().set(controller.start, point);
                    controller.start=-1;
                } else {
                    // find point to grab
                    List<ShortPoint> points=form.getLandLocations();
                    int min=Integer.MAX_VALUE;
                    for (int i=0; i<points.size(); i++) {
                        if (point.distance(points.get(i))<min) {
                            controller.start=i;
                            min=point.distance(points.get(i));
                        }
                    }

                    if (min<80) {
                        // got it...
                        form.getLandLocations().set(controller.start, point);
                    } else {
                        // nothing selected...
                        controller.start=-1;
                    }
                }

                controller.mapPanel.repaint();
            } else if (mode==Action2.LAND_NAM) {
                // Opens the name dialog filled with the current name; ConfirmActionListener2
                // receives the land index and the dialog.
                if (land>=0) {
                    ProvinceEditDialog dialog=new ProvinceEditDialog(controller);
                    dialog.setProvinceName(struct.getNames().get(land));
                    dialog.addListener(new ConfirmActionListener2(this, land, dialog));
                    dialog.setVisible(true);
                }
            } else if (mode==Action2.WATER_ADD) {
                // water location...
                NeighborHolder node=new NeighborHolder();
                node.setNeighbors(new WaterNodeList());
                // register...
                struct.getWaters().add(node);
                // register
                form.getWaterLocations().add(new ShortPoint(x, y));

                controller.mapPanel.repaint();
            } else if (mode==Action2.WATER_DEL) {
                // Links store node objects rather than indices, so the water is unlinked from its
                // water neighbours and from lands by object, and later waters need no renumbering.
                if (water>=0) {
                    // remove water node from others and map...
                    NeighborHolder node=struct.getWaters().get(water);
                    for (NeighborHolder neighbor : node.getNeighbors()) {
                        neighbor.getNeighbors().remove(node);
                    }

                    // remove node...
                    List<NeighborHolder> waters=struct.getWaters();
                    waters.remove(water);

                    // remove area...
                    form.getWaterLocations().remove(water);

                    // remove water connection
                    for (LandNode landNode : struct.getLands()) {
                        if (landNode.getWaters().contains(node)) {
                            landNode.getWaters().remove(node);
                        }
                    }

                    // repaint!
                    controller.mapPanel.repaint();
                }
            } else if (mode==Action2.CONNECT_ADD) {
                // first "LandNode" node... then "WaterNode"
                PointPolygon polygon=controller.mapPanel.getDraftPolygon();

                // first get? then later link?
                if (polygon.size()==0) {
                    if (land>=0) {
                        // start records the first end of the link: a land as -land-1 (land 0 gives
                        // -1, land 4 gives -5) and a water as its own index, so its sign gives the
                        // kind. The draft gets that end plus a tail for onHover. A first click on
                        // neither land nor water leaves the draft empty.
                        controller.start=-land-1;
                        polygon.add(form.getLandAreas().get(land).center());
                        polygon.add(new ShortPoint(x, y));
                    } else if (water>=0) {
                        controller.start=water;
                        polygon.add(form.getWaterLocations().get(water));
                        polygon.add(new ShortPoint(x, y));
                    }
                } else {
                    // second... link!
                    if (controller.start>=0) {
                        // A start of 0 or more means the first end was a water. If the second
                        // click hits neither land nor water, no link is made, but the draft is
                        // still cleared.
                        NeighborHolder node=struct.getWaters().get(controller.start);

                        // link...
                        if (land>=0) {
                            // link land to water
                            LandNode target=struct.getLands().get(land);
                            // The contains checks keep link lists free of duplicates; a
                            // land-to-water link is stored only on the land's water list.
                            if (!target.getWaters().contains(node)) {
                                target.getWaters().add(node);
                            }
                        } else if (water>=0) {
                            // link water to water
                            NeighborHolder target=struct.getWaters().get(water);
                            // A water cannot be linked to itself; water-to-water links are added
                            // on both sides.
                            if (node!=target) {
                                if (!node.getNeighbors().contains(target)) {
                                    node.getNeighbors().add(target);
                                }
                                if (!target.getNeighbors().contains(node)) {
                                    target.getNeighbors().add(node);
                                }
                            }
                        }
                    } else {
                        // Undoes the -land-1 encoding: start -5 gives land 4.
                        LandNode node=struct.getLands().get(-controller.start-1);

                        if (land>=0) {
                            // link land to land
                            LandNode target=struct.getLands().get(land);
                            // A land cannot be linked to itself; land-to-land links are added on
                            // both sides.
                            if (node!=target) {
                                if (!node.getLinks().contains(target)) {
                                    node.getLinks().add(target);
                                }
                                if (!target.getLinks().contains(node)) {
                                    target.getLinks().add(node);
                                }
                            }
                        } else if (water>=0) {
                            // link land to water
                            NeighborHolder target=struct.getWaters().get(water);
                            if (!node.getWaters().contains(target)) {
                                node.getWaters().add(target);
                            }
                        }
                    }

                    // clear draft!
                    polygon.clear();
                }

                // repaint!
                controller.mapPanel.repaint();
            } else if (mode==Action2.CONNECT_DEL) {
                // Water is checked first, so a click that reports both a water and a land clears
                // only the water's links. Only the water-to-water links are cleared, on both
                // sides; land-to-water links live on the lands' own lists and are left alone.
                if (water>=0) {
                    NeighborHolder node=struct.getWaters().get(water);

                    // remove neighbor linkage...
                    WaterNodeList neighbors=node.getNeighbors();
                    for (NeighborHolder neighbor : neighbors) {
                        neighbor.getNeighbors().remove(node);
                    }

                    // remove all
                    neighbors.clear();
                } else if (land>=0) {
                    LandNode node=struct.getLands().get(land);

                    // remove neighbor linkage...
                    ConnectionList links=node.getLinks();
                    // The shared border is removed using indexOf before the links are cleared,
                    // since the index lookup needs the neighbour still in the lands list.
                    for (LandNode neighbor : links) {
                        neighbor.getLinks().remove(node);
                        // remove the border as well
                        form.removeBorder(land, struct.getLands().indexOf(neighbor));
                    }

                    // remove all
                    links.clear();
                    // remove water linkage as well...
                    node.getWaters().clear();
                }

                // repaint!
                controller.mapPanel.repaint();
            } else if (mode==Action2.BORDER_ADD || mode==Action2.BORDER_DEL) {
                // A click within 4 of the midpoint between two linked lands' centres selects that
                // pair and returns without touching any border. A pair that is already selected is
                // skipped so the scan can reach another pair at the same spot.
                ConnectionList lands=struct.getLands();
                List<PointPolygon> areas=form.getLandAreas();

                // find point on linkage...
                for (int i=0; i<lands.size(); i++) {
                    LandNode node1=lands.get(i);
                    for (LandNode node2 : node1.getLinks()) {
                        // half way is good?
                        if (areas.get(i).center().midpoint(areas.get(lands.indexOf(node2)).center()).distance(x, y)<=4) {
                            List<Integer> selection=controller.mapPanel.getSelection();
                            if (selection.contains(i) && selection.contains(lands.indexOf(node2))) {
                                // already selected: keep looking
                                continue;
                            }

                            // select...
                            selection=new ArrayList<>();
                            selection.add(i);
                            selection.add(lands.indexOf(node2));
                            // set...
                            controller.mapPanel.setSelection(selection);

                            // repaint!
                            controller.mapPanel.repaint();

                            return;
                        }
                    }
                }

                // Reached only when no midpoint was hit, so the click edits the border of the
                // selected pair; a selection that does not hold exactly two indices does nothing.
                if (mode==Action2.BORDER_ADD) {
                    List<Integer> selection=controller.mapPanel.getSelection();
                    if (selection.size()==2) {
                        BorderInfo border=form.getBorder(selection.get(0), selection.get(1));
                        // The border is created on the first point added; each click appends one
                        // more point.
                        if (border==null) {
                            // new border information
                            border=new BorderInfo();
                            // create new polygon
                            border.setPolygon(new PointPolygon());
                            // register
                            form.setBorder(selection.get(0), selection.get(1), border);
                        }
                        // add...
                        border.getPolygon().add(new ShortPoint(x, y));

                        // repaint!
                        controller.mapPanel.repaint();
                    }
                } else {
                    List<Integer> selection=controller.mapPanel.getSelection();
                    if (selection.size()==2) {
                        BorderInfo border=form.getBorder(selection.get(0), selection.get(1));
                        if (border!=null) {
                            // A border with one point or none is removed whole; otherwise only the
                            // point nearest the click goes, so points at distances 9, 3 and 7 lose
                            // the second.
                            if (border.getPolygon().size()<=1) {
                                // remove...
                                form.removeBorder(selection.get(0), selection.get(1));

                                // repaint!
                                controller.mapPanel.repaint();
                            } else {
                                // find min point x, y to remove!
                                PointPolygon polygon=border.getPolygon();
                                int index=0;
                                int min=polygon.get(0).distance(x, y);
                                for (int i=1; i<polygon.size(); i++) {
                                    if (polygon.get(i).distance(x, y)<min) {
                                        index=i;
                                        min=polygon.get(i).distance(x, y);
                                    }
                                }

                                // now remove...
                                polygon.remove(index);

                                // repaint!
                                controller.mapPanel.repaint();
                            }
                        }
                    }
                }
            } else if (mode==Action2.SCENARIO_EDT) {
                // i is reused three times: the selected scenario, then the loop counter, then the
                // province's owner. An entity counts as a ruler when its ruler position is 0 or
                // more.
                if (land>=0) {
                    int i=controller.getSelectedScenarioIndex();
                    if (i>=0) {
                        ScenarioData scenario=model.getScenarioList().get(i);
                        List<String> entities=scenario.getEntityNames();
                        List<Boolean> ruler=new ArrayList<>();
                        for (i=0; i<entities.size(); i++) {
                            ruler.add(scenario.getEntityRulerPositions().get(i)>=0);
                        }
                        // EDIT information...
                        ProvinceEditDialog2 dialog=new ProvinceEditDialog2(controller, entities, ruler);

                        // set initial state
                        i=scenario.getProvinceOwners().get(land);
                        dialog.setEntityIndex(i);
                        dialog.setTower(scenario.getProvinceTowers().get(land));
                        dialog.setTown(scenario.getProvinceTowns().get(land));
                        dialog.setFortified(scenario.getProvinceFortifieds().get(land));
                        dialog.setMilitary(scenario.getProvinceMilitaries().get(land));
                        dialog.setPopulation(scenario.getProvincePopulations().get(land));
                        dialog.setEconomy(scenario.getProvinceEconomies().get(land));
                        // The province is shown as the ruler's seat only when it has an owner (not
                        // -1) whose ruler position equals this land.
                        if (i>=0) {
                            dialog.setRuler(scenario.getEntityRulerPositions().get(i)==land);
                        } else {
                            dialog.setRuler(false);
                        }

                        // listener...
                        dialog.addListener(new ItemDialogResultListener(this, i, scenario, land, dialog));

                        // show
                        dialog.setVisible(true);
                    }
                }
            } else if (mode==Action2.ZONE_EDT) {
                // The dialog shows whether the land belongs to the selected zone;
                // TerritoryToggleCallback receives that zone and the land.
                if (land>=0) {
                    int i=controller.getSelectedZoneIndex();
                    if (i>=0) {
                        Region selected=model.getZoneList().get(i);

                        // EDIT region...
                        ProvinceEditDialog3 dialog=new ProvinceEditDialog3(controller);

                        // set selected
                        dialog.setIncluded(selected.getLands().contains(land));

                        // listener...
                        dialog.addListener(new TerritoryToggleCallback(this, dialog, selected, land));

                        // show
                        dialog.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Hovering only drags things: the draft tail, a grabbed vertex, a grabbed location or a link's
     * tail follows the cursor, and nothing is added, removed or grabbed.
     */
    @Override
    public void onHover(int x, int y, int land, int water) {
        MapDefinition model=controller.getMap();
        if (model!=null) {
            MapTopology form=model.getTopology();

            Action2 mode=controller.getEditMode();
            if (mode==Action2.LAND_ADD) {
                // get polygon...
                PointPolygon draft=controller.mapPanel.getDraftPolygon();

                // Before the first click there is no tail to drag, so hovering does nothing.
                if (draft.size()>0) {
                    // new point... (NOTE: Always keep the last value repeated!)
                    ShortPoint point=new ShortPoint(x,y);

                    draft.set(draft.size()-1, point);

                    controller.mapPanel.repaint();
                }
            } else if (mode==Action2.LAND_EDT) {
                ShortPoint point=new ShortPoint(x, y);

                if (controller.start>=0) {
                    // move
                    PointPolygon polygon=form.getLandAreas().get(controller.start);
                    polygon.set(controller.node, point);

                    controller.mapPanel.repaint();
                }
            } else if (mode==Action2.LAND_MOV) {
                // pick point and move to new location...
                ShortPoint point=new ShortPoint(x, y);

                if (controller.start>=0) {
                    // move
                    form.getLandLocations().set(controller.start, point);

                    controller.mapPanel.repaint();
                }
            } else if (mode==Action2.CONNECT_ADD) {
                // first "LandNode" node... then "WaterNode"
                PointPolygon polygon=controller.mapPanel.getDraftPolygon();

                // first get? then later link?
                if (polygon.size()>0) {
                    ShortPoint point=new ShortPoint(x, y);
                    // set last
                    polygon.set(polygon.size()-1, point);

                    controller.mapPanel.repaint();
                }
            }
        }
    }

    /**
     * Scrolling leaves the edit state unchanged.
     */
    @Override
    public void scrollChanged(Rectangle2D.Float view) {
    }

}
