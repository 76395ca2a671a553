/*
 * Converts a MapDefinition to and from a UTF-8 line-based text format and back. The order is a
 * version line, name, author and description, then the land, water and border counts. Next come
 * land names, water and land adjacency, topology, the scenarios, the zones and a version-dependent
 * tail. readState must read lines in exactly the order writeState writes them, because no line
 * carries a label. Node links are stored as list indexes. The reader creates all nodes first and
 * links them in a second pass.
 */
package app.game;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GameStateIO2  {

	private GameStateIO2() {
		// no instance
	}

	/**
	 * Any malformed number throws NumberFormatException. An index outside its list throws from the
	 * list access. An unknown trigger type throws IOException. A file cut short makes readLine
	 * return null, and the next split or parse on it throws.
	 */
	public static MapDefinition readState(InputStream in) throws IOException {
		// version
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"), 512);
		// The first line gates the optional sections at the end. Lines are added at version 2, 3
		// and 4. writeState always writes 4.
		int version = Integer.parseInt(reader.readLine());
		
		MapDefinition state = new MapDefinition();
		
		state.setName(reader.readLine());
		state.setAuthor(reader.readLine());
		state.setDescription(reader.readLine());
		
		// This is the land-node count, since writeState writes lands.size() in this position. It
		// sets the number of name lines, land-adjacency lines, water-neighbor lines, land
		// locations and land areas. It also sets the number of province lines in each scenario.
		int height = Integer.parseInt(reader.readLine());
		int waterSize = Integer.parseInt(reader.readLine());
		int borderSize = Integer.parseInt(reader.readLine());
		
		MapStructure structure = new MapStructure();
		state.setStructure(structure);
		
		StringSet names = new StringSet();
		// One name is read per land node. The file has to hold exactly as many names as lands, or
		// every later section is misaligned.
		for (int i = 0; i < height; i++) {
			names.addName(reader.readLine());
		}
		structure.setNames(names);
		
		WaterNodeList allWaters = new WaterNodeList();
		// All water nodes exist before any neighbor line is parsed, so a line can refer to a node
		// with a higher index.
		for (int i = 0; i < waterSize; i++) {
			NeighborHolder waterNode = new NeighborHolder();
			waterNode.setNeighbors(new WaterNodeList());
			allWaters.add(waterNode);
		}

		// read the neighbors
		for (int i = 0; i < waterSize; i++) {
			// Each line starts with the node's own index, which is skipped because j starts at 1.
			// For example, "3,0,5" gives node i the neighbors 0 and 5. The leading value is not
			// compared with i, so lines are matched to nodes only by their order.
			String[] values = reader.readLine().split(",");
			for (int j = 1; j < values.length; j++) {
				int index = Integer.parseInt(values[j]);
				((NeighborHolder)allWaters.get(i)).getNeighbors().add(allWaters.get(index));
			}
		}
		structure.setWaters(allWaters);

		// initialize the nodes
		ConnectionList allLands = new ConnectionList();
		// Built the same way as the waters: create every land node first, then link them in the
		// two passes below.
		for (int i = 0; i < height; i++) {
			LandNode node = new LandNode();
			node.setLandNeighbors(new ConnectionList());
			node.setWaterNeighbors(new WaterNodeList());
			allLands.add(node);
		}
		
		// read the land neighbors
		for (int i = 0; i < height; i++) {
			String[] values = reader.readLine().split(",");
			for (int j = 1; j < values.length; j++) {
				int index = Integer.parseInt(values[j]);
				((LandNode)allLands.get(i)).getLandNeighbors().add(allLands.get(index));
			}
		}
		
		// read the water neighbors
		for (int i = 0; i < height; i++) {
			// These indexes point into the water list, so the waters above must be fully built
			// before this pass.
			String[] values = reader.readLine().split(",");
			for (int j = 1; j < values.length; j++) {
				int index = Integer.parseInt(values[j]);
				((LandNode)allLands.get(i)).getWaterNeighbors().add(allWaters.get(index));
			}
		}
		structure.setLands(allLands);

		// read formation
		MapTopology formation = new MapTopology();
		state.setTopology(formation);
		
		// Boolean.parseBoolean returns true only for "true" in any case and returns false for
		// anything else, including null.
		formation.setConnectedHorizontal(Boolean.parseBoolean(reader.readLine()));
		formation.setConnectedVertical(Boolean.parseBoolean(reader.readLine()));

		// land locations
		List<ShortPoint> landLocations = new ArrayList<ShortPoint>();
		for (int i = 0; i < height; i++) {
			String[] values = reader.readLine().split(",");
			// Each line is "x,y"; any fields after the first two are ignored.
			landLocations.add(new ShortPoint(Integer.parseInt(values[0]), Integer.parseInt(values[1])));
		}
		formation.setLandLocations(landLocations);
		
		// land areas
		List<PointPolygon> landAreas = new ArrayList<PointPolygon>();
		for (int i = 0; i < height; i++) {
			String[] values =reader.readLine().split(",");
			
			int index = 0;
			// The leading field is parsed and thrown away (writeState always writes 1). It still
			// has to be a valid integer.
			Integer.parseInt(values[index++]);
			// The second field is the point count, and each point takes two more fields. For
			// example, "1,3,0,0,10,0,10,10" gives a triangle with corners (0,0), (10,0) and
			// (10,10).
			int length = Integer.parseInt(values[index++]);
			PointPolygon polygon = new PointPolygon();
			
			for (int j = 0; j < length; j += 1) {
				ShortPoint point = new ShortPoint(Integer.parseInt(values[index++]), Integer.parseInt(values[index++]));
				polygon.add(point);
			}
			landAreas.add(polygon);
		}
		formation.setLandAreas(landAreas);

		// water locations
		List<ShortPoint> waterLocations = new ArrayList<ShortPoint>();
		for (int i = 0; i < waterSize; i++) {
			String[] values = reader.readLine().split(",");
			waterLocations.add(new ShortPoint(Integer.parseInt(values[0]), Integer.parseInt(values[1])));
		}
		formation.setWaterLocations(waterLocations);
		
		// border info
		TreeMap<Long,BorderInfo> borderInfo = new TreeMap<Long,BorderInfo>();
		for (int i = 0; i < borderSize; i++) {
			String[] values = reader.readLine().split(",");
			int index = 0;
			
			// A border line has the same layout as a land area, except the first field is the long
			// map key.
			long key = Long.parseLong(values[index++]);
			BorderInfo info = new BorderInfo();

			PointPolygon polygon = new PointPolygon();
			int length = Integer.parseInt(values[index++]);
			for (int j = 0; j < length; j++) {
				ShortPoint point = new ShortPoint(Integer.parseInt(values[index++]), Integer.parseInt(values[index++]));
				polygon.add(point);
			}
			info.setPolygon(polygon);
			// TreeMap keeps entries sorted by key. A repeated key replaces the earlier polygon, so
			// the map can end up smaller than borderSize.
			borderInfo.put(key, info);
		}
		formation.setBorderInfo(borderInfo);
		
		// read the scenarios
		int scenarioSize = Integer.parseInt(reader.readLine());
		ScenarioList scenarioList = new ScenarioList();
		for (int s = 0; s < scenarioSize; s++) {
			ScenarioData scenario = new ScenarioData();

			// scenario stuff
			scenario.setName(reader.readLine());
			scenario.setAuthor(reader.readLine());
			scenario.setDescription(reader.readLine());
			
			// team stuff
			int teamSize = Integer.parseInt(reader.readLine());
			List<String> teamNames = new ArrayList<String>();
			for (int p = 0; p < teamSize; p++) {
				teamNames.add(reader.readLine());
			}
			scenario.setTeamNames(teamNames);
			
			// entity stuff
			int entitySize = Integer.parseInt(reader.readLine());
			List<String> entityNames = new ArrayList<String>();
			List<Integer> entityTeams = new ArrayList<Integer>();
			List<Integer> entityColors = new ArrayList<Integer>();
			List<Long> entityMoneys = new ArrayList<Long>();
			List<Integer> entityMoves = new ArrayList<Integer>();
			List<Integer> entityRulerPositions = new ArrayList<Integer>();
			List<Integer> entityMorales = new ArrayList<Integer>();
			List<Integer> entityTaxRates = new ArrayList<Integer>();
			List<Integer> entitySpendingEconomies = new ArrayList<Integer>();
			List<Integer> entitySpendingMilitaries = new ArrayList<Integer>();
			for (int p = 0; p < entitySize; p++) {
				entityNames.add(reader.readLine());
				entityTeams.add(Integer.parseInt(reader.readLine()));
				// The color is read as hex into a long and then cast to int, so 8-digit values
				// with the top bit set still fit. For example, "ff336699" becomes a negative int.
				// Integer.parseInt with radix 16 would throw on that value.
				entityColors.add((int)Long.parseLong(reader.readLine(), 16));
				entityMoneys.add(Long.parseLong(reader.readLine()));
				entityMoves.add(Integer.parseInt(reader.readLine()));
				entityRulerPositions.add(Integer.parseInt(reader.readLine()));
				entityMorales.add(Integer.parseInt(reader.readLine()));
				entityTaxRates.add(Integer.parseInt(reader.readLine()));
				entitySpendingEconomies.add(Integer.parseInt(reader.readLine()));
				entitySpendingMilitaries.add(Integer.parseInt(reader.readLine()));
				// Each entity takes eleven lines. The eleventh is read and thrown away; writeState
				// writes 0 there.
				reader.readLine();
			}
			scenario.setEntityNames(entityNames);
			scenario.setEntityTeams(entityTeams);
			scenario.setEntityColors(entityColors);
			scenario.setEntityMoneys(entityMoneys);
			scenario.setEntityMoves(entityMoves);
			scenario.setEntityRulerPositions(entityRulerPositions);
			scenario.setEntityMorales(entityMorales);
			scenario.setEntityTaxRates(entityTaxRates);
			scenario.setEntitySpendingEconomies(entitySpendingEconomies);
			scenario.setEntitySpendingMilitaries(entitySpendingMilitaries);

			// province stuff
			List<Integer> provinceOwners = new ArrayList<Integer>();
			List<Integer> provinceMilitaries = new ArrayList<Integer>();
			List<Boolean> provinceTowns = new ArrayList<Boolean>();
			List<Boolean> provinceTowers = new ArrayList<Boolean>();
			List<Boolean> provinceFortifieds = new ArrayList<Boolean>();
			List<Integer> provincePopulations = new ArrayList<Integer>();
			List<Integer> provinceEconomies = new ArrayList<Integer>();
			// One province line per land node, in land-list order.
			for (int p = 0; p < height; p++) {
				String[] nodes = reader.readLine().split(",");
				provinceOwners.add(Integer.parseInt(nodes[0]));
				provinceMilitaries.add(Integer.parseInt(nodes[1]));
				provinceTowns.add(Boolean.parseBoolean(nodes[2]));
				provinceTowers.add(Boolean.parseBoolean(nodes[3]));
				// The fortified flag is the optional seventh field. Lines with only six fields
				// default it to false. Population and economy stay at fields 4 and 5, which are
				// read next.
				if (nodes.length >= 7) {
					provinceFortifieds.add(Boolean.parseBoolean(nodes[6]));
				} else {
					provinceFortifieds.add(Boolean.valueOf(false));
				}
				provincePopulations.add(Integer.parseInt(nodes[4]));
				provinceEconomies.add(Integer.parseInt(nodes[5]));
			}
			scenario.setProvinceOwners(provinceOwners);
			scenario.setProvinceMilitaries(provinceMilitaries);
			scenario.setProvinceTowns(provinceTowns);
			scenario.setProvinceTowers(provinceTowers);
			scenario.setProvinceFortifieds(provinceFortifieds);
			scenario.setProvincePopulations(provincePopulations);
			scenario.setProvinceEconomies(provinceEconomies);
			
			// diplomacy stuff
			int diploSize = Integer.parseInt(reader.readLine());
			List<Integer> diploSources = new ArrayList<Integer>();
			List<Integer> diploTargets = new ArrayList<Integer>();
			List<DiplomaticStance> diploRelations = new ArrayList<DiplomaticStance>();
			List<Integer> diploDurations = new ArrayList<Integer>();
			for (int d = 0; d < diploSize; d++) {
				String[] nodes = reader.readLine().split(",");
				diploSources.add(Integer.parseInt(nodes[0]));
				diploTargets.add(Integer.parseInt(nodes[1]));
				// The stance is stored as the enum ordinal. Reordering the DiplomaticStance
				// constants changes the meaning of saved files, and an ordinal out of range throws
				// ArrayIndexOutOfBoundsException.
				diploRelations.add(DiplomaticStance.values()[Integer.parseInt(nodes[2])]);
				diploDurations.add(Integer.parseInt(nodes[3]));
			}
			scenario.setDiplomacySourceEntities(diploSources);
			scenario.setDiplomacyTargetEntities(diploTargets);
			scenario.setDiplomacyRelations(diploRelations);
			scenario.setDiplomacyDurations(diploDurations);
			
			// triggers
			int triggerSize = Integer.parseInt(reader.readLine());
			TriggerList triggerList = new TriggerList();
			for (int t = 0; t < triggerSize; t++) {
				// The type code chooses the subclass and how its value line is parsed: 0 is text,
				// 1 is a float, 2 is a long.
				int type = Integer.parseInt(reader.readLine());
				
				TurnTrigger trigger = null;
				switch (type) {
				case 0: {
					trigger = new Announcement();
					((Announcement)trigger).setText(reader.readLine());
				} break;
	
				case 1: {
					trigger = new PlagueEffect();
					((PlagueEffect)trigger).setEffect(Float.parseFloat(reader.readLine()));
				} break;
	
				case 2: {
					trigger = new EconomyAdjustment();
					((EconomyAdjustment)trigger).setAdjustment(Long.parseLong(reader.readLine()));
				} break;
				
				default: throw new IOException("Event not implemented: " + type);
				}
	
				// load fields from input
				String[] fields = reader.readLine().split(",");
				int f = 0;
				trigger.setTurn(Integer.parseInt(fields[f++]));
				trigger.setRandom(Boolean.parseBoolean(fields[f++]));
	
				triggerList.add(trigger);
			}
			scenario.setTriggers(triggerList);
			
			// songs
			int songSize = Integer.parseInt(reader.readLine());
			SettingsList songList = new SettingsList();
			for (int s0 = 0; s0 < songSize; s0++) {
				String songPath = reader.readLine();
				NamedValue value = new NamedValue();
				value.setName(songPath);
				songList.add(value);
			}
			scenario.setSongs(songList);

			scenarioList.add(scenario);
		}
		state.setScenarioList(scenarioList);

		// region stuff
		int zoneSize = Integer.parseInt(reader.readLine());
		NamedItemList zoneList = new NamedItemList();
		for (int z = 0; z < zoneSize; z++) {
			Region zone = new Region();
			zone.setName(reader.readLine());

			// A zone line is a count followed by that many land indexes. For example, "3,4,7,9"
			// gives lands 4, 7 and 9. f is already 1 after the count is read, so f0 + f skips past
			// the count.
			String[] fields = reader.readLine().split(",");
			int f = 0;
			int fieldSize = Integer.parseInt(fields[f++]);
			List<Integer> lands = new ArrayList<Integer>();
			for (int f0 = 0; f0 < fieldSize; f0++) {
				lands.add(Integer.parseInt(fields[f0 + f]));
			}
			zone.setLands(lands);

			zoneList.add(zone);
		}
		state.setZoneList(zoneList);
		
		// version
		if (version >= 2) {
			reader.readLine();
		}
		
		// version specific
		if (version >= 3) {
			// Files before version 3 have no version line and get Version.getEmpty().
			state.setVersion(new Version(reader.readLine()));
		} else {
			state.setVersion(Version.getEmpty());
		}

		// version specific
		if (version >= 4) {
			// Version 4 and later store the date as a long and the condition bits as an int. Older
			// files get the no-argument Clock and BitFlags.
			state.setDateTime(new Clock(Long.parseLong(reader.readLine())));
			state.setCondition(new BitFlags(Integer.parseInt(reader.readLine())));
		} else {
			state.setDateTime(new Clock());
			state.setCondition(new BitFlags());
		}

		return state;
	}

	/**
	 * Writes the sections in the order readState expects, starting with the format number 4.
	 */
	public static void writeState(OutputStream out, MapDefinition state) throws IOException {
		// The writer is flushed at the end but not closed, so the caller still owns out and must
		// close it.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
		
		// version
		writer.write(4 + "\n");

		writer.write(state.getName() + "\n");
		writer.write(state.getAuthor() + "\n");
		writer.write(state.getDescription() + "\n");

		MapStructure structure = state.getStructure();
		// The counts come before the data because the reader uses them to size its loops. The land
		// count also sets how many names and province lines the reader takes.
		writer.write(structure.getLands().size() + "\n");
		writer.write(structure.getWaters().size() + "\n");
		MapTopology formation = state.getTopology();
		writer.write(formation.getBorderInfo().size() + "\n");

		StringSet names = structure.getNames();
		// This writes names.count() lines, but readState reads one name per land. The two counts
		// must be equal for the file to read back correctly.
		for (int i = 0; i < names.count(); i++) {
			writer.write(names.getName(i) + "\n");
		}
		
		// water nodes
		WaterNodeList allWaters = structure.getWaters();
		for (int i = 0; i < allWaters.size(); i++) {
			// The node's own index comes first, then each neighbor's position found with indexOf.
			// A neighbor that is missing from allWaters would be written as -1.
			writer.write("" + i);
			WaterNodeList list = ((NeighborHolder)allWaters.get(i)).getNeighbors();
			for (int j = 0; j < list.size(); j++) {
				writer.write("," + allWaters.indexOf(list.get(j)));
			}
			writer.write("\n");
		}
		
		// land nodes
		ConnectionList allLands = structure.getLands();
		for (int i = 0; i < allLands.size(); i++) {
			writer.write("" + i);
			ConnectionList list = ((LandNode)allLands.get(i)).getLandNeighbors();
			for (int j = 0; j < list.size(); j++) {
				writer.write("," + allLands.indexOf(list.get(j)));
			}
			writer.write("\n");
		}
		// This second pass writes the water neighbors of each land node as indexes into allWaters,
		// matching the reader's third adjacency pass.
		for (int i = 0; i < allLands.size(); i++) {
			writer.write("" + i);
			WaterNodeList list = ((LandNode)allLands.get(i)).getWaterNeighbors();
			for (int j = 0; j < list.size(); j++) {
				writer.write("," + allWaters.indexOf(list.get(j)));
			}
			writer.write("\n");
		}
		
		// write formation
		writer.write(formation.isConnectedHorizontal() + "\n");
		writer.write(formation.isConnectedVertical() + "\n");

		// land locations
		List<ShortPoint> landLocations = formation.getLandLocations();
		for (int i = 0; i < landLocations.size(); i++) {
			ShortPoint point = landLocations.get(i);
			writer.write(point.getX() + "," + point.getY() + "\n");
		}

		// land areas
		List<PointPolygon> landAreas = formation.getLandAreas();
		for (int i = 0; i < landAreas.size(); i++) {
			PointPolygon polygon = landAreas.get(i);
			// The leading 1 fills the field readState parses and discards.
			writer.write(1 + "," + polygon.size());
			for (int j = 0; j < polygon.size(); j++) {
				ShortPoint point = (ShortPoint)polygon.get(j);
				writer.write("," + point.getX() + "," + point.getY());
			}
			writer.write("\n");
		}

		// water locations
		List<ShortPoint> waterLocations = formation.getWaterLocations();
		for (int i = 0; i < waterLocations.size(); i++) {
			ShortPoint point = waterLocations.get(i);
			writer.write(point.getX() + "," + point.getY() + "\n");
		}

		// border info
		Map<Long,BorderInfo> borderInfo = formation.getBorderInfo();
		// Entries are written in the map's iteration order. The reader loads them into a TreeMap,
		// so the order does not affect lookup after reading.
		for (Map.Entry<Long,BorderInfo> entry : (borderInfo.entrySet())) {
			long key = entry.getKey();
			BorderInfo info = entry.getValue();

			PointPolygon polygon = info.getPolygon();

			writer.write(key + "," + polygon.size());
			for (int j = 0; j < polygon.size(); j++) {
				ShortPoint point = (ShortPoint)polygon.get(j);
				writer.write("," + point.getX() + "," + point.getY());
			}
			writer.write("\n");
		}
		
		// scenario stuff
		ScenarioList scenarioList = state.getScenarioList();
		writer.write(scenarioList.size() + "\n");
		for (int s = 0; s < scenarioList.size(); s++) {
			ScenarioData scenario = (ScenarioData)scenarioList.get(s);
			
			// scenario stuff
			writer.write(scenario.getName() + "\n");
			writer.write(scenario.getAuthor() + "\n");
			writer.write(scenario.getDescription() + "\n");
			
			// team stuff
			List<String> teamNames = scenario.getTeamNames();
			writer.write(teamNames.size() + "\n");
			for (int p = 0; p < teamNames.size(); p++) {
				writer.write(teamNames.get(p) + "\n");
			}
			
			// entity stuff
			List<String> entityNames = scenario.getEntityNames();
			List<Integer> entityTeams = scenario.getEntityTeams();
			List<Integer> entityColors = scenario.getEntityColors();
			List<Long> entityMoneys = scenario.getEntityMoneys();
			List<Integer> entityMoves = scenario.getEntityMoves();
			List<Integer> entityRulerPositions = scenario.getEntityRulerPositions();
			List<Integer> entityMorales = scenario.getEntityMorales();
			List<Integer> entityTaxRates = scenario.getEntityTaxRates();
			List<Integer> entitySpendingEconomies = scenario.getEntitySpendingEconomies();
			List<Integer> entitySpendingMilitaries = scenario.getEntitySpendingMilitaries();
			writer.write(entityNames.size() + "\n");
			for (int p = 0; p < entityNames.size(); p++) {
				
				// save per player stuff
				writer.write(entityNames.get(p) + "\n");
				writer.write(entityTeams.get(p) + "\n");
				// toHexString writes negative ints as unsigned 8-digit hex, which the reader's
				// Long.parseLong(..., 16) and int cast turn back into the same value.
				writer.write(Integer.toHexString(entityColors.get(p)) + "\n");
				writer.write(entityMoneys.get(p) + "\n");
				writer.write(entityMoves.get(p) + "\n");
				writer.write(entityRulerPositions.get(p) + "\n");
				writer.write(entityMorales.get(p) + "\n");
				writer.write(entityTaxRates.get(p) + "\n");
				writer.write(entitySpendingEconomies.get(p) + "\n");
				writer.write(entitySpendingMilitaries.get(p) + "\n");
				// This constant 0 line fills the eleventh per-entity line that readState reads and
				// discards.
				writer.write(0 + "\n");
			}

			// province stuff
			List<Integer> provinceOwners = scenario.getProvinceOwners();
			List<Integer> provinceMilitaries = scenario.getProvinceMilitaries();
			List<Boolean> provinceTowns = scenario.getProvinceTowns();
			List<Boolean> provinceTowers = scenario.getProvinceTowers();
			List<Integer> provincePopulations = scenario.getProvincePopulations();
			List<Integer> provinceEconomies = scenario.getProvinceEconomies();
			List<Boolean> provinceFortifications = scenario.getProvinceFortifieds();
			// Fortified is written as the seventh field, so files from this method always take the
			// reader's seven-field branch.
			for (int p = 0; p < provinceOwners.size(); p++) {
				writer.write(provinceOwners.get(p) + "," + provinceMilitaries.get(p) + "," + provinceTowns.get(p) + "," + provinceTowers.get(p) + "," + provincePopulations.get(p) + "," + provinceEconomies.get(p) + ","+ provinceFortifications.get(p) + "\n");
			}
			
			// diplomacy
			List<Integer> diplomacySources = scenario.getDiplomacySourceEntities();
			List<Integer> diplomacyTargets = scenario.getDiplomacyTargetEntities();
			List<DiplomaticStance> diplomacyRelations = scenario.getDiplomacyRelations();
			List<Integer> diplomacyDurations = scenario.getDiplomacyDurations();
			writer.write(diplomacySources.size() + "\n");
			for (int d = 0; d < diplomacySources.size(); d++) {
				// Relations are written as ordinals, which the reader turns back with
				// DiplomaticStance.values().
				writer.write(diplomacySources.get(d) + "," + diplomacyTargets.get(d) + "," + diplomacyRelations.get(d).ordinal() + "," + diplomacyDurations.get(d) + "\n");
			}

			// triggers
			TriggerList triggerList = scenario.getTriggers();
			writer.write(triggerList.size() + "\n");
			for (int t = 0; t < triggerList.size(); t++) {
				TurnTrigger trigger = (TurnTrigger)triggerList.get(t);

				// write to output
				if (trigger instanceof Announcement) {
					Announcement textTrigger = (Announcement)trigger;
					writer.write(0 + "\n");
					writer.write(textTrigger.getText() + "\n");
				} else if (trigger instanceof PlagueEffect) {
					PlagueEffect floatTrigger = (PlagueEffect)trigger;
					writer.write(1 + "\n");
					writer.write(floatTrigger.getEffect() + "\n");
				} else if (trigger instanceof EconomyAdjustment) {
					EconomyAdjustment longTrigger = (EconomyAdjustment)trigger;
					writer.write(2 + "\n");
					writer.write(longTrigger.getAdjustment() + "\n");
				}

				// save fields from input
				writer.write(trigger.getTurn() + "," + trigger.isRandom() + "\n");
			}
			
			// songs
			SettingsList songList = scenario.getSongs();
			writer.write(songList.size() + "\n");
			for (int s0 = 0; s0 < songList.size(); s0++) {
				NamedValue song = (NamedValue)songList.get(s0);
				writer.write(song.getName() + "\n");
			}
		}
		
		// zones
		NamedItemList zoneList = state.getZoneList();
		writer.write(zoneList.size() + "\n");
		for (int z = 0; z < zoneList.size(); z++) {
			Region zone = (Region)zoneList.get(z);

			writer.write(zone.getName() + "\n");
			List<Integer> lands = zone.getLands();

			// The count comes first, then the land indexes, matching the zone parsing in
			// readState.
			writer.write("" + lands.size());
			for (int f0 = 0; f0 < lands.size(); f0++) {
				writer.write("," + lands.get(f0));
			}
			writer.write("\n");
		}
		
		// version
		writer.write("0\n");

		// version specific
		writer.write(state.getVersion().toString() + "\n");

		// version specific
		writer.write(state.getDateTime().getTime() + "\n");
		// The time as a long and the condition bits as an int are the two version-4 lines
		// readState parses last.
		writer.write(state.getCondition().getBits() + "\n");
		
		// DONE
		writer.flush();
	}
}
