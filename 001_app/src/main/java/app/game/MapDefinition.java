/*
 * Holds a map's general info, its land and water structure, its on-screen topology, its scenarios
 * and its zones, and turns them into playable data. createDefault fills every part with empty
 * values. createScenario builds a ScenarioData from the land list and from the entity names that
 * stored scenarios already use. exportScenario combines the structure with one ScenarioData into a
 * GameState2, and validate checks the whole map and returns message strings. Lands, names,
 * topology locations and scenario province lists are read as parallel lists joined by index, so
 * province i is names.get(i), lands.get(i) and locations.get(i) in every method here.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/**
 * This is the data holder for the map structure.
 */
public class MapDefinition implements Serializable {

	/* GENERAL INFO */
	
	private String name;
	
	private String author;
	
	private Version version;
	
	private Clock dateTime;
	
	private BitFlags condition;
	
	private String description;

	/* STRUCTURE DATA */
	
	private MapStructure structure;
	
	/**
	 * Map topology, read and written through getTopology and setTopology.
	 */
	private MapTopology formation;
	
	/* SCENARIOS */
	
	private ScenarioList scenarioList;
	
	/* ZONES */
	
	private NamedItemList zoneList;
	
	
	/**
	 * Builds a map with empty general info, a structure and topology holding empty lists and an
	 * empty border map with no horizontal or vertical wrapping, and no scenarios or zones. Every
	 * part is non-null, so validate and the other methods can walk the lists without null checks.
	 * validate still reports the blank name, the blank description, the missing scenario and the
	 * missing zone.
	 */
	public static MapDefinition createDefault() {
		MapDefinition m = new MapDefinition();
		
		/* GENERAL INFO */
		m.setName("");
		m.setAuthor("");
		m.setVersion(Version.getEmpty());
		m.setDateTime(new Clock());
		m.setCondition(new BitFlags());
		m.setDescription("");
		
		/* STRUCTURE */
		MapStructure st = new MapStructure();
		// The structure is attached before its lists are filled; the calls on st below change the
		// same object the map now refers to.
		m.setStructure(st);
		st.setNames(new StringSet());
		st.setWaters(new WaterNodeList());
		st.setLands(new ConnectionList());
		
		/* TOPOLOGY */
		MapTopology to = new MapTopology();
		m.setTopology(to);
		to.setConnectedHorizontal(false);
		to.setConnectedVertical(false);
		to.setLandLocations(new ArrayList());
		to.setLandAreas(new ArrayList());
		to.setWaterLocations(new ArrayList());
		to.setBorderInfo(new TreeMap());
		
		/* SCENARIOS */
		ScenarioList sl = new ScenarioList();
		m.setScenarioList(sl);
		
		/* ZONES */
		NamedItemList zl = new NamedItemList();
		m.setZoneList(zl);
		
		return m;
	}

	
	/**
	 * Builds a GameState2 for one scenario of this map. Provinces are created first so that later
	 * steps can link to them by index. Entity team, ruler position and province owner values are
	 * indexes into the team, province and entity lists built here, and a negative team or owner
	 * means none. Each per-entity list in sd needs at least as many items as there are entity
	 * names, and each per-province list at least as many as there are lands, or get throws.
	 */
	public GameState2 exportScenario(long mapID, ScenarioData sd) {
		GameState2 r = new GameState2();
		
		r.setMap(mapID);
		r.setName(sd.getName());
		r.setMarket(new Costs());
		
		/* MAP ENVIRONMENT */
		/* map connections */
		MapStructure struct = getStructure();
		r.setWaterList(getStructure().getWaters());
		StringSet names = struct.getNames();
		ConnectionList connections = struct.getLands();
		OverlappingList provinceList = new OverlappingList();
		/* create nodes */
		for ( int i = 0; i < connections.size(); i++ ) {
			Nation p = new Nation();
			p.setName(names.get(i));
			p.setNeighbors(new OverlappingList());
			p.setWaters(((LandNode)connections.get(i)).getWaters());
			provinceList.add(p);
		}
		/* connect neighborhood */
		for ( int i = 0; i < connections.size(); i++ ) {
			ConnectionList list = ((LandNode) connections.get(i)).getConnections();
			for ( int j = 0; j < list.size(); j++ ) {
				// A connected node is located by its position in the land list, so every
				// connection must itself be an entry of that list. The neighbor added is the
				// Nation at that index; for example, if land 0 connects to land 3, Nation 0 gets
				// Nation 3 as a neighbor.
				int index = connections.indexOf(list.get(j));
				((Nation)provinceList.get(i)).getNeighbors().add(provinceList.get(index));
			}
		}
		r.setProvinceList(provinceList);
		
		/* ENTITIES */
		/* player/team definition */
		List<String> teamNames = sd.getTeamNames();
		EntityList teamList = new EntityList();
		for ( int i = 0; i < teamNames.size(); i++ ) {
			Team t = new Team();
			t.setName(teamNames.get(i));
			teamList.add(t);
		}
		r.setTeamList(teamList);
		
		List<String> entityNames = sd.getEntityNames();
		List<Integer> entityTeams = sd.getEntityTeams();
		List<Integer> entityColors = sd.getEntityColors();
		List<Long> entityMoneys = sd.getEntityMoneys();
		List<Integer> entityMoves = sd.getEntityMoves();
		List entityRuler = sd.getEntityRulerPositions();
		List<Integer> entityMorale = sd.getEntityMorales();
		List<Integer> entityTax = sd.getEntityTaxRates();
		List<Integer> entityEconomy = sd.getEntitySpendingEconomies();
		List<Integer> entityMilitary = sd.getEntitySpendingMilitaries();
		SlotList entityList = new SlotList();
		for ( int i = 0; i < entityNames.size(); i++ ) {
			Player e = new Player();
			e.setName(entityNames.get(i));
			// A negative team index leaves the player without a team; otherwise the value indexes
			// teamList, so a value of 1 picks the team built from the second team name.
			e.setTeam(entityTeams.get(i) < 0 ? null : (Team)teamList.get(entityTeams.get(i)));
			e.setColor(entityColors.get(i));
			e.setMoney(entityMoneys.get(i));
			e.setMoves(entityMoves.get(i));
			// The ruler position is a province index, so it must be zero or more and below the
			// land count; validate reports negative values.
			e.setRulerPosition((Nation)provinceList.get(((Integer) entityRuler.get(i)).intValue()));
			e.setMorale(entityMorale.get(i));
			e.setTaxRate(entityTax.get(i));
			e.setSpendingEconomy(entityEconomy.get(i));
			e.setSpendingMilitary(entityMilitary.get(i));
			e.setDiplomacy(new Diplomacy());
			e.setNoticeList(new SortedOrderList());
			
			entityList.add(e);
		}
		r.setEntityList(entityList);
		
		/* PROVINCE INFO */
		List<Integer> provinceMilitary = sd.getProvinceMilitaries();
		List<Integer> provinceOwner = sd.getProvinceOwners();
		List<Boolean> provinceTown = sd.getProvinceTowns();
		List<Boolean> provinceTower = sd.getProvinceTowers();
		List<Boolean> provinceFortified = sd.getProvinceFortifieds();
		List<Integer> provincePopulation = sd.getProvincePopulations();
		List<Integer> provinceEconomy = sd.getProvinceEconomies();
		// An owner of -1 leaves a province unowned; any other value indexes the entity list built
		// above. Every province starts hidden.
		for ( int i = 0; i < provinceList.size(); i++ ) {
			Player o = null;
			if ( provinceOwner.get(i) >= 0 ) {
				o = (Player) entityList.get(provinceOwner.get(i));
			}
			Nation p = (Nation) provinceList.get(i);
			p.setOwner(o);
			p.setMilitary(provinceMilitary.get(i));
			p.setTown(provinceTown.get(i));
			p.setTower(provinceTower.get(i));
			p.setFortified(provinceFortified.get(i));
			p.setPopulation(provincePopulation.get(i));
			p.setEconomy(provinceEconomy.get(i));
			p.setVisible(false);
		}
		
		/* DIPLOMACY */
		List sourceEntity = sd.getDiplomacySourceEntities();
		List targetEntity = sd.getDiplomacyTargetEntities();
		List relation = sd.getDiplomacyRelations();
		List duration = sd.getDiplomacyDurations();
		// Each diplomacy entry is spread over four parallel lists at index i, and it sets the
		// relation and the duration in both directions.
		for ( int i = 0; i < sourceEntity.size(); i++ ) {
			Player e1 = (Player) entityList.get(((Integer)sourceEntity.get(i)).intValue());
			Player e2 = (Player) entityList.get(((Integer)targetEntity.get(i)).intValue());
			DiplomaticStance rel = (DiplomaticStance) relation.get(i);
			int dur = ((Integer) duration.get(i)).intValue();
			// For VASSAL_SLAVE the two sides are stored differently: the source holds
			// VASSAL_MASTER toward the target, and the target holds VASSAL_SLAVE toward the
			// source. UpkeepCalculator then has the target collect a tenPercent share of the
			// source's tax, and has the source pay a tenPercent share of its own tax. Every other
			// relation is stored the same on both sides.
			e1.getDiplomacy().setRelation(e2, (rel == DiplomaticStance.VASSAL_SLAVE ? DiplomaticStance.VASSAL_MASTER : rel));
			e1.getDiplomacy().setDuration(e2, dur);
			e2.getDiplomacy().setRelation(e1, rel);
			e2.getDiplomacy().setDuration(e1, dur);
		}
		
		/* EVENTS / PLOTS */
		r.setTriggers(sd.getTriggers());
		
		/* VICTORY CONDITIONS */
		r.setGoal(new StandardScoring());

		/* STATISTICS */
		r.setStats(new StatisticsHistory());
		
		/* MISC GAME SETTINGS */
		MatchSettings ms = new MatchSettings();
		ms.setMap(this.getName());
		ms.setScenario(sd.getName());
		ms.setDescription(sd.getDescription());
		r.setSetup(ms);
		
		return r;
	}
	
	
	/**
	 * Same as createRandomScenario with zero players: no entities, no teams, and every province
	 * unowned.
	 */
	public ScenarioData createEmptyScenario() {
		return createRandomScenario(0);
	}
	
	
	/**
	 * Uses a placeholder scenario name and no author; createScenario stores the missing author as
	 * an empty string.
	 */
	public ScenarioData createRandomScenario(int numRandomPlayers) {
		return createScenario("Scenario Name", null, numRandomPlayers);
	}

	
	/**
	 * Builds a new ScenarioData with up to numRandomPlayers randomly chosen entities. Candidate
	 * names and colors come from the entity lists of every stored scenario, and a name seen more
	 * than once keeps the color from its first occurrence. Each call uses a new Random with no
	 * fixed seed.
	 */
	public ScenarioData createScenario(String scenarioName, Player2 scenarioAuthor, int numRandomPlayers) {
		/* gather available names */
		List<String> names = new ArrayList<String>();
		List<Integer> colors = new ArrayList<Integer>();
		for ( int i = 0; i < scenarioList.size(); i++ ) {
			ScenarioData s = (ScenarioData) scenarioList.get(i);
			List<String> erf = s.getEntityNames();
			for ( int j = 0; j < erf.size(); j++ ) {
				String name = erf.get(j);
				if ( !names.contains(name) ) {
					names.add(name); 
					// colors stays aligned with names by index, and the removal below relies on
					// that.
					colors.add((Integer)s.getEntityColors().get(j));
				}
			}
		}
		Random r = new Random();
		/* create scenario */
		ScenarioData s = new ScenarioData();
		s.setName(scenarioName);
		s.setAuthor(scenarioAuthor == null ? "" : scenarioAuthor.getName());
		s.setDescription("");
		// The player count is the smallest of the request, the number of distinct names and the
		// land count. For example, a request of 5 with 3 names and 10 lands gives 3 players, and a
		// zero or negative request creates none. Capping by lands lets the placement loop below
		// always find a free province.
		int len = numRandomPlayers;
		if ( len > names.size() ) {
			len = names.size();
		}
		if ( len > structure.getLands().size() ) {
			len = structure.getLands().size();
		}
		/* create entities */
		s.setTeamNames(new ArrayList());
		List<String> entityNames = new ArrayList<String>();
		List<Integer> entityTeams = new ArrayList<Integer>();
		List<Integer> entityColors = new ArrayList<Integer>();
		List<Long> entityMoneys = new ArrayList<Long>();
		List<Integer> entityMoves = new ArrayList<Integer>();
		List<Integer> entityMorale = new ArrayList<Integer>();
		List<Integer> entityTax = new ArrayList<Integer>();
		List<Integer> entityEconomy = new ArrayList<Integer>();
		List<Integer> entityMilitary = new ArrayList<Integer>();
		for (int i = 0; i < len; i++ ) {
			// Removing the same index from names and colors draws without repeats and keeps each
			// name with its color.
			int ind = r.nextInt(names.size());
			entityNames.add(names.remove(ind));
			entityTeams.add(-1);
			entityColors.add(colors.remove(ind));
			// Every generated entity gets the same starting values and team -1, meaning no team;
			// the team name list stays empty.
			entityMoneys.add(5000L);
			entityMoves.add(32);
			entityMorale.add(90);
			entityTax.add(10);
			entityEconomy.add(80);
			entityMilitary.add(80);
		}
		s.setEntityNames(entityNames);
		s.setEntityTeams(entityTeams);
		s.setEntityColors(entityColors);
		s.setEntityMoneys(entityMoneys);
		s.setEntityMoves(entityMoves);
		s.setEntityMorales(entityMorale);
		s.setEntityTaxRates(entityTax);
		s.setEntitySpendingEconomies(entityEconomy);
		s.setEntitySpendingMilitaries(entityMilitary);
		/* create province info */
		ConnectionList connections = structure.getLands();
		List<Integer> entityRulers = new ArrayList<Integer>();
		List<Integer> provinceOwners = new ArrayList<Integer>();
		List<Integer> provinceMilitary = new ArrayList<Integer>();
		List<Boolean> provinceTown = new ArrayList<Boolean>();
		List<Boolean> provinceTower = new ArrayList<Boolean>();
		List<Boolean> provinceFortified = new ArrayList<Boolean>();
		List<Integer> provincePopulation = new ArrayList<Integer>();
		List<Integer> provinceEconomy = new ArrayList<Integer>();
		// Every land starts unowned (owner -1) with the same military, population and economy
		// values; only the ruler provinces change below.
		for ( int i = 0; i < connections.size(); i++ ) {
			provinceOwners.add(-1);
			provinceMilitary.add(500);
			provinceTown.add(false);
			provinceTower.add(false);
			provinceFortified.add(false);
			provincePopulation.add(25_000);
			provinceEconomy.add(50_000);
		}
		for (int i = 0; i < entityNames.size(); i++ ) {
			// find unoccupied province
			int ind = r.nextInt(connections.size());
			while ( provinceOwners.get(ind) >= 0 ) {
				ind = r.nextInt(connections.size());
			}
			entityRulers.add(ind);
			// The ruler position and the province owner link through entity index i, and the
			// ruler's province also gets a town and a tower.
			provinceOwners.set(ind, i);
			provinceTown.set(ind, true);
			provinceTower.set(ind, true);
		}
		s.setEntityRulerPositions(entityRulers);
		s.setProvinceOwners(provinceOwners);
		s.setProvinceMilitaries(provinceMilitary);
		s.setProvinceTowns(provinceTown);
		s.setProvinceTowers(provinceTower);
		s.setProvinceFortifieds(provinceFortified);
		s.setProvincePopulations(provincePopulation);
		s.setProvinceEconomies(provinceEconomy);
		/* diplomacy info */
		s.setDiplomacySourceEntities(new ArrayList());
		s.setDiplomacyTargetEntities(new ArrayList());
		s.setDiplomacyRelations(new ArrayList());
		s.setDiplomacyDurations(new ArrayList());
		/* events / plots */
		s.setTriggers(new TriggerList());
		/* music */
		s.setSongs(new SettingsList());
		
		return s;
	}

	
	/**
	 * @return the version
	 */
	public Version getVersion() {
		return version;
	}

	
	/**
	 * @param version the version to set
	 */
	public void setVersion(Version version) {
		this.version = version;
	}

	
	/**
	 * @return the dateTime
	 */
	public Clock getDateTime() {
		return dateTime;
	}

	
	/**
	 * @param dateTime the dateTime to set
	 */
	public void setDateTime(Clock dateTime) {
		this.dateTime = dateTime;
	}

	
	/**
	 * @return the condition
	 */
	public BitFlags getCondition() {
		return condition;
	}

	
	/**
	 * @param condition the condition to set
	 */
	public void setCondition(BitFlags condition) {
		this.condition = condition;
	}

	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	
	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}

	
	/**
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	
	/**
	 * @return the structure
	 */
	public MapStructure getStructure() {
		return structure;
	}

	
	/**
	 * @param structure the structure to set
	 */
	public void setStructure(MapStructure structure) {
		this.structure = structure;
	}

	
	/**
	 * @return the topology
	 */
	public MapTopology getTopology() {
		return formation;
	}

	
	/**
	 * @param topology the topology to set
	 */
	public void setTopology(MapTopology topology) {
		this.formation = topology;
	}

	
	/**
	 * @return the scenarioList
	 */
	public ScenarioList getScenarioList() {
		return scenarioList;
	}

	/**
	 * @param scenarioList the scenarioList to set
	 */
	public void setScenarioList(ScenarioList scenarioList) {
		this.scenarioList = scenarioList;
	}

	
	/**
	 * @return the zoneList
	 */
	public NamedItemList<Region> getZoneList() {
		return zoneList;
	}

	
	/**
	 * @param zoneList the zoneList to set
	 */
	public void setZoneList(NamedItemList zoneList) {
		this.zoneList = zoneList;
	}
	
	
	/**
	 * Validation for map data.
	 * @return error list (empty for success)
	 */
	public List validate() {
		// Collects every problem instead of stopping at the first, so an empty list means the map
		// passed. The checks run in this order: name, description, borders and province spacing,
		// scenarios and ruler positions, then zones. Messages go through Messages.get, with
		// placeholders filled from province, scenario, empire and zone names.
		final List errors = new ArrayList();
		
		// map name must be set
		if ( name == null || name.equals("") ) {
			errors.add(Messages.get("error.MapHasNoName[i18n]: Map has no name."));
		}
		
		if ( description == null || description.equals("") ) {
			errors.add(Messages.get("error.MapHasNoDescription[i18n]: Map has no description."));
		}
		
		// every land node must have all borders defined
		// land nodes must not be too close together
		ConnectionList cl = getStructure().getLands();
		MapTopology mt = getTopology();
		// Land locations are read by the same index as the lands, so this list needs at least as
		// many points as there are lands.
		List locations = mt.getLandLocations();
		boolean bordersOk = true;
		
		for ( int i = 0; i < cl.size(); i++ ) {
			LandNode node = (LandNode) cl.get(i);
			ConnectionList con = node.getConnections();
			for ( int j = 0; j < con.size(); j++ ) {
				LandNode node2 = (LandNode) con.get(j);
				// Both nodes are turned into land indexes, and the topology must hold a border for
				// that pair. Any missing border sets a single flag, which is reported once after
				// the loop.
				int c1 = cl.indexOf(node);
				int c2 = cl.indexOf(node2);
				if ( mt.getBorder(c1, c2) == null ) {
					bordersOk = false;
				}
			}
			
			ShortPoint point1 = (ShortPoint) locations.get(i);
			int x1 = point1.getX();
			int y1 = point1.getY();
			// Starting j at i+1 compares each pair of provinces once. Two info boxes clash when
			// they are less than 50 apart horizontally and less than 40 apart vertically. For
			// example, (100,100) and (140,130) differ by 40 and 30, so an error names both
			// provinces, while (100,100) and (150,100) differ by exactly 50 and pass.
			for ( int j = i+1; j < cl.size(); j++ ) {
				ShortPoint point2 = (ShortPoint) locations.get(j);
				int x2 = point2.getX();
				int y2 = point2.getY();
				if ( Math.abs(x2 - x1) < 50 && Math.abs(y2 - y1) < 40 ) {
					errors.add(Messages.get("error.ProvincesTooClose[i18n]: The province info boxes for province \"{0}\" and \"{1}\" are too close together.", new Object[] {(structure.getNames().get(i)), (structure.getNames().get(j))}));
				}
			}
		}
		if ( bordersOk == false ) {
			errors.add(Messages.get("error.MapHasBordersMissing[i18n]: Map has border points missing."));
		}
		
		// map must have at least one scenario
		ScenarioList sl = getScenarioList();
		if ( sl.size() == 0 ) {
			errors.add(Messages.get("error.MapHasNoScenariosDefined[i18n]: Map has no scenarios defined."));
		}
		
		// scenarios must have all entities with defined ruler position
		Iterator it = sl.iterator();
		while ( it.hasNext() ) {
			ScenarioData s = (ScenarioData) it.next();
			List entities = s.getEntityNames();
			if ( s.getEntityNames().size() == 0 ) {
				errors.add(Messages.get("error.ScenarioHasNoEntitiesDefined[i18n]: Scenario \"{0}\" has no empires defined.", s.getName()));
			}
			List rulers = s.getEntityRulerPositions();
			for ( int i = 0; i < entities.size(); i++ ) {
				int ruler = ((Integer)rulers.get(i)).intValue();
				if ( ruler < 0 ) {
					errors.add(Messages.get("error.ScenarioEntityNoRulerDefined[i18n]: Scenario \"{0}\" has no ruler position defined for empire \"{1}\".", new Object[] {s.getName(), entities.get(i)}));
				}
			}
		}
		
		// map must have at least one zone
		NamedItemList zl = getZoneList();
		if ( zl.size() == 0 ) {
			errors.add(Messages.get("error.MapHasNoZonesDefined[i18n]: Map has no zones defined."));
		}
		
		// zones must have land provinces
		it = zl.iterator();
		while ( it.hasNext() ) {
			Region z = (Region) it.next();
			if ( z.getLands().size() == 0 ) {
				errors.add(Messages.get("error.ZoneDefinesNoProvinces[i18n]: Zone \"{0}\" has no provinces.", z.getName()));
			}
		}
		
		return errors;
	}
	
	
	/**
	 * List display (only name should be shown)
	 */
	@Override
	public String toString() {
		// Returns the bare name, which is empty for a default map.
		return name;
	}
	
}
