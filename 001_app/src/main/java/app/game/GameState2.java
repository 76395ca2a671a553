package app.game;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The GameState class stores a game's current state. All game state variables are private and need
 * to be accessed using getter and setter methods.
 */
public class GameState2 implements Serializable {

    //
    // Private members
    //

    private String name;
    private long map;
    private MatchSettings setup;
    private VictoryRule goal;
    private StatisticsHistory stats;
    private int turn;

    /**
     * Per-entity lists and the market; the query methods below scan provinceList and assume it has
     * been set.
     */
    private SlotList entityList;
    private EntityList teamList;
    private OverlappingList provinceList;
    private WaterNodeList waterList;
    private Costs market;
    private TriggerList triggers;

    //
    // Getters and setters
    //

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMap() {
        return map;
    }

    public void setMap(long map) {
        this.map = map;
    }

    public MatchSettings getSetup() {
        return setup;
    }

    public void setSetup(MatchSettings setup) {
        this.setup = setup;
    }

    public VictoryRule getGoal() {
        return goal;
    }

    /**
     * The goal and the stats are told which state owns them before being stored; null clears the
     * field without a back-link.
     */
    public void setGoal(VictoryRule goal) {
        if(goal != null) {
            goal.setWorld(this);
        }
        this.goal = goal;
    }

    public StatisticsHistory getStats() {
        return stats;
    }

    public void setStats(StatisticsHistory stats) {
        if(stats != null) {
            stats.setWorld(this);
        }
        this.stats = stats;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public SlotList getEntityList() {
        return entityList;
    }

    public void setEntityList(SlotList entityList) {
        this.entityList = entityList;
    }

    public EntityList getTeamList() {
        return teamList;
    }

    public void setTeamList(EntityList teamList) {
        this.teamList = teamList;
    }

    public OverlappingList getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(OverlappingList provinceList) {
        this.provinceList = provinceList;
    }

    public WaterNodeList getWaterList() {
        return waterList;
    }

    public void setWaterList(WaterNodeList waterList) {
        this.waterList = waterList;
    }

    public Costs getMarket() {
        return market;
    }

    public void setMarket(Costs market) {
        this.market = market;
    }

    public TriggerList getTriggers() {
        return triggers;
    }

    // Other names callers use for the accessors above.
    public MatchSettings getSettings() { return setup; }
    public MatchSettings getRules() { return setup; }
    public SlotList getSlots() { return entityList; }
    public OverlappingList getProvinces() { return provinceList; }
    public OverlappingList getNations() { return provinceList; }
    public EntityList getTeams() { return teamList; }
    public int getRound() { return turn; }
    public int getNumber() { return turn; }
    public StatisticsHistory getStatistics() { return stats; }
    public Costs getCosts() { return market; }
    public VictoryRule getObjective() { return goal; }
    public SlotList getTeamSlots(Team team) { return entitiesOfType(team); }

    public void setTriggers(TriggerList triggers) {
        this.triggers = triggers;
    }

    //
    // Utiliy methods
    //

    public SlotList entitiesOfType(Team playerType) {
        // the game data
        SlotList playerList = new SlotList();

        // create list of all
        for(Player p : (Iterable<Player>) entityList) {
            // Every item of entityList is cast to Player, so any other element type fails here
            // with ClassCastException.
            if (p.getTeam() == playerType) playerList.add(p);
        }

        // return sublist
        return playerList;
    }

    /**
     * Returns the sum of the population of all provinces of the given player.
     */
    public long sumPopulation(Player player) {
        // sum over all provinces
        long total = 0;
        OverlappingList provinceList = provincesOf(player);
        for(int i=0; i<provinceList.size(); i++) {
            Nation prov = (Nation) provinceList.get(i);
            total += prov.getPopulation();
        }
        return total;
    }

    /**
     * Sums economy times population divided by 50000 for each province; economy 10 with population
     * 100000 adds 20. Integer division drops each remainder, so small provinces can add 0.
     */
    public long economyPower(Player player) {
        // sum over all provinces
        long total = 0;
        long weight = 50000;
        OverlappingList provinceList = provincesOf(player);
        for(int i=0; i<provinceList.size(); i++) {
            Nation prov = (Nation) provinceList.get(i);
            // The cast to long comes before the multiply, so the product cannot overflow int.
            total += (long)prov.getEconomy()*prov.getPopulation()/weight;
        }
        return total;
    }

    /**
     * Adds up each province's military value.
     */
    public long sumMilitary(Player player) {
        // sum over all provinces
        long total = 0;
        OverlappingList provinceList = provincesOf(player);
        for(int i=0; i<provinceList.size(); i++) {
            Nation prov = (Nation) provinceList.get(i);
            total += prov.getMilitary();
        }
        return total;
    }

    /**
     * Owner match by identity; passing null collects the unowned provinces.
     */
    public OverlappingList provincesOf(Player player) {
        // all provinces of
        OverlappingList provinceList = new OverlappingList();
        for(int i=0; i<this.provinceList.size(); i++) {
            Nation province = (Nation) this.provinceList.get(i);
            if(province.getOwner()==player) provinceList.add(province);
        }

        // all provinces
        return provinceList;
    }

    /**
     * Result contains the start province itself when the player owns it, since neighborsWithin
     * includes it.
     */
    public OverlappingList regionNeighbors(Player player, Nation province, int rounds) {
        // get neighbors
        OverlappingList neighborList = neighborsWithin(province, rounds);

        // remove non-player provinces
        for(int i=neighborList.size()-1; i>=0 ; i--) {
            Nation neighbor = (Nation) neighborList.get(i);
            if(neighbor.getOwner() != player) neighborList.remove(i);
        }
        return neighborList;
    }

    /**
     * Breadth expansion: rounds 0 returns only the province, rounds 1 adds its direct land
     * neighbors, and so on. Water links are not followed here.
     */
    public OverlappingList neighborsWithin(Nation province, int rounds) {
        // get neighbors (expanded once per round)
        Set neighborSet = new HashSet();
        neighborSet.add(province);
        for(int i=0; i<rounds; i++) {
            // Snapshot of the set, because adding to a HashSet while iterating it would throw
            // ConcurrentModificationException.
            OverlappingList list = new OverlappingList(neighborSet);
            for(int k=0; k<list.size(); k++) {
                Nation neighbor = (Nation) list.get(k);
                neighborSet.addAll(neighbor.getNeighbors());
            }
        }

        // create list
        return new OverlappingList(neighborSet);
    }

    /**
     * Secure means no neighbor, land or water, is owned by another player whose stance toward this
     * owner is hostile; unowned neighbors never count.
     */
    public boolean isSecure(Nation province) {
        // this player
        Player player = province.getOwner();

        // check all neighbors
        OverlappingList neighbors = allNeighbors(province);
        for(int i=0; i<neighbors.size(); i++) {
            Nation neighbor = (Nation) neighbors.get(i);
            Player neighborPlayer = neighbor.getOwner();

            // is this an opponent?
            if (neighborPlayer!=player && neighborPlayer!=null) {
                // Looks at the neighbor's view of this owner, while hostileNeighbors checks the
                // owner's view of the neighbor.
                DiplomaticStance diplomaticRelation = neighborPlayer.getDiplomacy().getRelation(player);

                // hostile neighbor makes it insecure
                if (diplomaticRelation.isAttackable()) return false;
            }
        }

        // secured 
        return true;
    }

    public OverlappingList securedProvincesOf(Player player) {
        // all provinces of
        OverlappingList provinceList = provincesOf(player);

        // get safe provinces
        int i = 0;
        // The index only advances when the item is kept, so removals do not skip the element that
        // shifts into place.
        while(i<provinceList.size()) {
            Nation prov = (Nation) provinceList.get(i);

            // safe?
            if (isSecure(prov)) {
                i++;
            } else {
                provinceList.remove(i);
            }
        }

        // return secure provinces
        return provinceList;
    }

    /**
     * Any neighbor with a different owner counts, including an unowned one (null owner).
     */
    public boolean hasForeignNeighbor(Nation province) {
        // this players
        Player player = province.getOwner();

        // check all neighbors
        OverlappingList neighbors = allNeighbors(province);
        for(int i=0; i<neighbors.size(); i++) {
            Nation neighbor = (Nation) neighbors.get(i);

            // another player?
            if (neighbor.getOwner()!=player) return true;
        }

        // secured
        return false;
    }

    public OverlappingList borderProvincesOf(Player player) {
        // all viewer's provinces
        OverlappingList providerList = provincesOf(player);

        // get border provinces
        int i = 0;
        while(i<providerList.size()) {
            Nation prov = (Nation) providerList.get(i);

            // border?
            if (hasForeignNeighbor(prov)) {
                i++;
            } else {
                providerList.remove(i);
            }
        }

        // return border provinces
        return providerList;
    }

    /**
     * Each hostile province is listed once even when it borders several of this player's
     * provinces.
     */
    public OverlappingList hostileNeighborsOf(Player player) {
        // container for hostiles found
        OverlappingList hostileList = new OverlappingList();

        // get all border provinces
        OverlappingList borderList = borderProvincesOf(player);
        for(int i=0; i<borderList.size(); i++) {
            Nation borderProvince = (Nation) borderList.get(i);

            // get all neighbors
            OverlappingList neighborList = allNeighbors(borderProvince);
            for(int k=0; k<neighborList.size(); k++) {
                Nation neighborProvince = (Nation) neighborList.get(k);
                Player neighborPlayer = neighborProvince.getOwner();

                // hostile?
                if (neighborPlayer != player) {
                    // Unlike isSecure, neighborPlayer may be null here and is passed on to
                    // getRelation unchecked.
                    DiplomaticStance relation = player.getDiplomacy().getRelation(neighborPlayer);
                    if (relation.isAttackable()) {
                        // not yet added?
                        if (!hostileList.contains(neighborProvince)) {
                            hostileList.add(neighborProvince);
                        }
                    }
                }
            }
        }

        // all hostile neighbors
        return hostileList;
    }

    /**
     * Uses the owner's view of each neighbor's player; an unowned province has no owner view and
     * yields an empty list.
     */
    public OverlappingList hostileNeighbors(Nation province) {
        // container for hostiles found
        OverlappingList hostileList = new OverlappingList();

        // this player
        Player player = province.getOwner();
        if (player == null) return hostileList;

        // check all neighbors
        OverlappingList neighborList = allNeighbors(province);
        for(int i=0; i<neighborList.size(); i++) {
            Nation neighbor = (Nation) neighborList.get(i);
            Player neighborPlayer = neighbor.getOwner();

            // is this an opponent?
            if(neighborPlayer != player) {
                DiplomaticStance relation = player.getDiplomacy().getRelation(neighborPlayer);

                if(relation.isAttackable()) {
                    if (!hostileList.contains(neighbor)) hostileList.add(neighbor);
                }
            }
        }

        // return list
        return hostileList;
    }

    /**
     * Capitals are the provinces whose isTown is true.
     */
    public OverlappingList capitalProvinces() {
        // get all capitals
        OverlappingList capitalList = new OverlappingList();
        for(int i=0; i<provinceList.size(); i++) {
            Nation province = (Nation) provinceList.get(i);
            if(province.isTown()) capitalList.add(province);
        }

        // return capitals 
        return capitalList;
    }

    public OverlappingList capitalsOf(Player player) {
        // get all capitals
        OverlappingList capitalList = new OverlappingList();
        OverlappingList provinceList = provincesOf(player);
        for(int i=0; i<provinceList.size(); i++) {
            Nation province = (Nation) provinceList.get(i);
            if(province.isTown()) capitalList.add(province);
        }

        // return capitals 
        return capitalList;
    }

    /**
     * Union of land neighbors and every province touching the same water regions or their
     * neighbors, with no duplicates; order is not defined because it comes from a HashSet.
     */
    public OverlappingList allNeighbors(Nation province) {
        // container for neighbors
        Set neighborSet = new HashSet();

        // all neighbors and water neighbors
        neighborSet.addAll(province.getNeighbors());
        OverlappingList waterNeighborList = provincesInRegions(province.getWaters());
        for(int i=0; i<waterNeighborList.size(); i++) {
            Nation neighbor = (Nation) waterNeighborList.get(i);

            // not yet added?
            if (!neighborSet.contains(neighbor)) neighborSet.add(neighbor);
        }

        // a province is not its own neighbor
        neighborSet.remove(province);

        // return all neighbors
        return new OverlappingList(neighborSet);
    }

    /**
     * Includes the region's neighboring waters too, so provinces one water step away also count.
     */
    public OverlappingList provincesInRegion(NeighborHolder region) {
        // container for all provinces found
        OverlappingList provinceList = new OverlappingList();

        // this region and all neighbors
        WaterNodeList regionList = new WaterNodeList();
        regionList.add(region);
        WaterNodeList neighborList = region.getNeighbors();
        for(int i=0; i<neighborList.size(); i++) regionList.add(neighborList.get(i));

        // find provinces
        OverlappingList list = this.provinceList;
        for(int i=0; i<list.size(); i++) {
            Nation province = (Nation) list.get(i);

            // does this province touch any of the region or its neighbors?
            if (province.getWaters().intersects(regionList)) provinceList.add(province);
        }

        // return result
        return provinceList;
    }

    /**
     * Duplicates across regions are dropped through the set; the result order is undefined.
     */
    public OverlappingList provincesInRegions(WaterNodeList regionList) {
        // all provinces found
        Set provinceSet = new HashSet();

        // loop regions
        for(int i=0; i<regionList.size(); i++) {
            NeighborHolder region = (NeighborHolder) regionList.get(i);

            // get provinces for this region
            OverlappingList list = provincesInRegion(region);

            // add provinces
            for(int k=0; k<list.size(); k++) {
                Nation province = (Nation) list.get(k);
                if (!provinceSet.contains(province)) provinceSet.add(province);
            }
        }

        // return all provinces found
        return new OverlappingList(provinceSet);
    }

    /**
     * Deep copy made by serializing this state and reading it back.
     */
    @Override
    public GameState2 clone() {
	// Deep copy by a write and read round trip, so the copy shares no objects with this state; the
	// province and entity lists must be set or the size estimate throws NullPointerException.
	try {
	    //clone game state
	    ValueBuffer buffer = new ValueBuffer(50 + getProvinceList().size()*15 + getEntityList().size()*25);	     // initial capacity estimate
	    SaveGameIO.writeGame(buffer, this);
	    ValueReader reader = new ValueReader(buffer.getValues());
	    return SaveGameIO.readGame(reader);

	} catch (IOException e) {
	    // Checked IOException is turned unchecked so clone can keep the plain signature.
	    throw new RuntimeException("Cloning failed: " + e);
	}
    }
}
