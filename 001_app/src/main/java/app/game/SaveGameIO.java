/*
 * Converts a GameState2 to and from a flat binary stream. writeGame writes a version number and
 * then every field in a fixed order, and readGame reads them back in exactly that order, so a
 * change to one method needs the mirror change in the other. References between objects (water
 * nodes, provinces, teams, players, enum constants) are stored as list indices. readGame builds
 * all objects of a kind before it resolves any index into them and checks each index against the
 * list size. Sections added in later versions are read only when the stored version is high
 * enough; otherwise defaults are used.
 */
package app.game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameIO {
	/**
	 * Private constructor: only the static methods are meant to be called.
	 */
	private SaveGameIO() {
	}

	/**
	 * Reads a stream produced by writeGame. It throws IOException for an unknown notice, goal or
	 * event type, and for any stored index outside its list.
	 */
	public static GameState2 readGame(DataReader2 data) throws IOException {
		// The version is checked only near the end: statistics need version 2 or higher, overall
		// rating changes need version 3.
		int version = data.readInt();
		GameState2 game = new GameState2();
		game.setName(data.readString());
		game.setMap(data.readLong());
		//Setup
		MatchSettings s = new MatchSettings();
		s.setMap(data.readString());
		s.setScenario(data.readString());
		s.setDescription(data.readString());
		s.setTeamPlay(data.readBoolean());
		s.setLateJoinable(data.readBoolean());
		s.setRated(data.readBoolean());
		s.setNoClans(data.readBoolean());
		s.setHumanOnly(data.readBoolean());
		s.setRandomPlacement(data.readBoolean());
		s.setRandomFill(data.readBoolean());
		s.setRandomEvents(data.readBoolean());
		s.setSeeAll(data.readBoolean());
		s.setNoManagement(data.readBoolean());
		s.setNoDiplomacy(data.readBoolean());
		s.setNoMessaging(data.readBoolean());
		s.setDeclareWar(data.readBoolean());
		s.setFixedMoney(data.readLong());
		s.setNoRuler(data.readBoolean());
		s.setNoRulerAttacks(data.readBoolean());
		s.setLimitedRecruiting(data.readBoolean());
		s.setTransactions(data.readBoolean());
		s.setNoTrading(data.readBoolean());
		s.setNoLegacy(data.readBoolean());
		s.setNoExtendedActions(data.readBoolean());
		s.setNextTurn(data.readClock());
		// A presence flag comes before the turn constraint; its four ints follow only when the
		// flag is true, matching writeGame, which writes false and nothing more when the
		// constraint is null.
		if(data.readBoolean()) {
			TimeFilter tc = new TimeFilter();
			tc.setDuration(data.readInt());
			tc.setHalfMonths(data.readInt());
			tc.setDays(data.readInt());
			tc.setHours(data.readInt());
			s.setTurnConstraint(tc);
		}
		s.setUpdateEarly(data.readBoolean());
		game.setSetup(s);
		game.setTurn(data.readInt());
		// Water nodes are read in three passes: first the raw neighbor index lists, then one empty
		// node per entry, then the links, so a node can refer to a node that comes later in the
		// list.
		WaterNodeList water = new WaterNodeList();
		//Read water neighbors
		int waterCount = data.readInt();
		List waterNeighbors = new ArrayList();
		for(int i = 0; i < waterCount; i++) {
			int count = data.readInt();
			List links = new ArrayList();
			for(int j = 0; j < count; j++) {
				links.add(Integer.valueOf(data.readInt()));
			}
			waterNeighbors.add(links);
		}
		//Create water fofr later assignments
		for(int i = 0; i < waterCount; i++) {
			NeighborHolder nh = new NeighborHolder();
			nh.setNeighbors(new WaterNodeList());
			water.add(nh);
		}
		//Assign water neighbors
		for(int i = 0; i < waterCount; i++) {
			WaterNodeList wl = ((NeighborHolder)water.get(i)).getNeighbors();
			List links = (List)waterNeighbors.get(i);
			for(int j = 0; j < links.size(); j++) {
				// Each stored index is checked against waterCount; with 4 nodes, a stored 4 or -1
				// raises IOException.
				wl.add(water.get(checkIndex(((Integer)links.get(j)).intValue(), waterCount)));
			}
		}
		game.setWaterList(water);
		OverlappingList provinces = new OverlappingList();
		int provinceCount = data.readInt();
		// Province fields are read first with empty neighbor and water lists, which the next loop
		// fills once every province exists.
		for(int i = 0; i < provinceCount; i++) {
			Nation p = new Nation();
			p.setName(data.readString());
			p.setMilitary(data.readInt());
			p.setTown(data.readBoolean());
			p.setTower(data.readBoolean());
			p.setFortified(data.readBoolean());
			p.setPopulation(data.readInt());
			p.setEconomy(data.readInt());
			p.setVisible(data.readBoolean());
			p.setNeighbors(new OverlappingList());
			p.setWaters(new WaterNodeList());
			provinces.add(p);
		}
		//Read province neighbors
		for(int i = 0; i < provinceCount; i++) {
			OverlappingList rl = ((Nation)provinces.get(i)).getNeighbors();
			int count = data.readInt();
			for(int j = 0; j < count; j++) {
				rl.add(provinces.get(readIndex(data, provinces.size())));
			}
			WaterNodeList wl = ((Nation)provinces.get(i)).getWaters();
			count = data.readInt();
			for(int j = 0; j < count; j++) {
				wl.add(water.get(readIndex(data, water.size())));
			}
		}
		game.setProvinceList(provinces);
		EntityList teams = new EntityList();
		int teamCount = data.readInt();
		for(int i = 0; i < teamCount; i++) {
			Team t = new Team();
			t.setName(data.readString());
			teams.add(t);
		}
		game.setTeamList(teams);
		SlotList players = new SlotList();
		int playerCount = data.readInt();
		// Team and ruler position are each preceded by a presence flag and given as an index into
		// the team or province list.
		for(int i = 0; i < playerCount; i++) {
			Player p = new Player();
			p.setAccount(PairCodec.read(data));
			p.setName(data.readString());
			p.setColor(data.readInt());
			if(data.readBoolean()) {
				p.setTeam((Team)teams.get(readIndex(data, teams.size())));
			}
			p.setMoney(data.readLong());
			p.setMoves(data.readInt());
			if(data.readBoolean()) {
				p.setRulerPosition((Nation)provinces.get(readIndex(data, provinces.size())));
			}
			p.setMorale(data.readInt());
			p.setTaxRate(data.readInt());
			p.setSpendingEconomy(data.readInt());
			p.setSpendingMilitary(data.readInt());
			// This int is read and dropped so that later fields stay aligned with the zero that
			// writeGame writes here.
			data.readInt(); //unimplemented
			p.setDeathTurn(data.readInt());
			p.setRatingSeasonChange(data.readDouble());
			players.add(p);
		}
		//Diplomacy
		for(int i = 0; i < playerCount; i++) {			
			Player p = (Player)players.get(i);
			//Read diplomacy
			Diplomacy d = new Diplomacy();
			int relations = data.readInt();
			for(int j = 0; j < relations; j++) {
				Player other = (Player)players.get(readIndex(data, players.size()));
				// The stance is stored as its enum ordinal and checked against the number of
				// constants, so reordering DiplomaticStance changes what saved files mean.
				d.setRelation(other, DiplomaticStance.values()[readIndex(data, DiplomaticStance.values().length)]);
				d.setDuration(other, data.readInt());
			}
			p.setDiplomacy(d);
			//Read notices
			SortedOrderList notices = new SortedOrderList();
			int noticeCount = data.readInt();
			for(int j = 0; j < noticeCount; j++) {
				PendingOrder po;
				// The type byte picks the notice kind: 0 Message, 1 DiplomacyRequest, 2
				// TradeAction. Kind-specific fields come first, then the shared ally, owner and
				// level. For a Message, ally, owner and level appear twice because writeGame
				// writes both sets.
				byte type = data.readByte();
				if(type == 0) {
					Message m = new Message();
					m.setAlly((Player)players.get(readIndex(data, players.size())));
					m.setOwner((Player)players.get(readIndex(data, players.size())));
					m.setText(data.readString());
					m.setLevel(data.readInt());
					po = m;
				}
				else if(type == 1) {
					DiplomacyRequest r = new DiplomacyRequest();
					r.setRequest(RequestType.values()[readIndex(data, RequestType.values().length)]);
					po = r;
				}
				else if(type == 2) {
					TradeAction t = new TradeAction();
					t.setSource((Nation)provinces.get(readIndex(data, provinces.size())));
					t.setTarget((Nation)provinces.get(readIndex(data, provinces.size())));
					po = t;
				}
				else {
					throw new IOException("Notice type not defined: " + type);
				}
				po.setAlly((Player)players.get(readIndex(data, players.size())));
				po.setOwner((Player)players.get(readIndex(data, players.size())));
				po.setLevel(data.readInt());
				notices.add(po);
			}
			p.setNoticeList(notices);
		}
		game.setEntityList(players);
		//Read province owners
		for(int i = 0; i < provinceCount; i++) {
			Nation p = (Nation)provinces.get(i);
			if(data.readBoolean()) {
				p.setOwner((Player)players.get(readIndex(data, players.size())));
			}
		}
		// The market is not stored; each loaded game gets a new Costs.
		game.setMarket(new Costs());
		// The goal type byte picks the goal kind. Types 2 and 4 carry extra data ending in one
		// count per player, in player order, so the player list read above must have the length it
		// had when written.
		byte goalType = data.readByte();
		if(goalType == 0) {
			game.setGoal(new StandardScoring());
		}
		else if(goalType == 1) {
			game.setGoal(new DominationGoal());
		}
		else if(goalType == 2) {
			Ruler r = new Ruler();
			r.setZone(data.readString());
			OverlappingList pzones = new OverlappingList();
			int count = data.readInt();
			for(int i = 0; i < count; i++) {
				pzones.add(provinces.get(readIndex(data, provinces.size())));
			}
			r.setProvinces(pzones);
			r.setContinuous(data.readBoolean());
			r.setOccupation(data.readInt());
			game.setGoal(r);
			for(int i = 0; i < players.size(); i++) {
				r.setCount((Player)players.get(i), data.readInt());
			}
		}
		else if(goalType == 3) {
			game.setGoal(new TownMasterGoal());
		}
		else if(goalType == 4) {
			TownBuilderGoal tb = new TownBuilderGoal();
			tb.setTowns(data.readInt());
			game.setGoal(tb);
			for(int i = 0; i < players.size(); i++) {
				tb.setCount((Player)players.get(i), data.readInt());
			}
		}
		else {
			throw new IOException("Goal type not defined: " + goalType);	
		}
		// The maximum turn follows for every goal type.
		game.getGoal().setMaxTurn(data.readInt());
		TriggerList events = new TriggerList();
		int eventCount = data.readInt();
		for(int i = 0; i < eventCount; i++) {
			TurnTrigger e;
			byte type = data.readByte();
			// Each event is a type byte and its payload (0 text, 1 float effect, 2 long
			// adjustment), then its turn and random flag.
			switch(type) {
			case 0:
				Announcement m = new Announcement();
				m.setText(data.readString());
				e = m;
				break;
			case 1:
				PlagueEffect p = new PlagueEffect();
				p.setEffect(data.readFloat());
				e = p;
				break;
			case 2:
				EconomyAdjustment r = new EconomyAdjustment();
				r.setAdjustment(data.readLong());
				e = r;
				break;
			default:
				throw new IOException("Event not implemented: " + type);
			}
			e.setTurn(data.readInt());
			e.setRandom(data.readBoolean());
			events.add(e);
		}
		game.setTriggers(events);
		// Statistics exist only from version 2; older files get an empty StatisticsHistory.
		if(version >= 0x00000002) {
			StatisticsHistory sh = new StatisticsHistory();
			sh.setBeginTurn(data.readInt());
			if(data.readBoolean()) {
				List points = new ArrayList();
				int sl = data.readInt();
				for(int i = 0; i < sl; i++) {
					FloatList series = new FloatList();
					int sll = data.readInt();
					for(int j = 0; j < sll; j++)	 {
						series.addValue(data.readFloat());
					}
					points.add(series);
				}
				sh.setPoints(points);
			}
			game.setStats(sh);
		}
		else {
			game.setStats(new StatisticsHistory());
		}
		// Overall rating changes exist only from version 3; for a version 2 file the stream ends
		// after the statistics and every player gets 0.0.
		if(version >= 0x00000003) {
			for(int i = 0; i < playerCount; i++) {
				((Player)players.get(i)).setRatingOverallChange(data.readDouble());
			}
		}
		else {
			for(int i = 0; i < playerCount; i++) {
				((Player)players.get(i)).setRatingOverallChange(0.0);
			}			
		}
		return game;
	}

	/**
	 * Reads one int and checks it as an index into a list of the given size.
	 */
	private static int readIndex(DataReader2 data, int size) throws IOException {
		return checkIndex(data.readInt(), size);
	}

	/**
	 * Valid indices run from 0 to size minus 1; with size 3, 2 passes while 3 or -1 throws, and
	 * with size 0 every index throws.
	 */
	private static int checkIndex(int index, int size) throws IOException {
		if(index < 0 || index >= size) {
			throw new IOException("Index out of range: " + index);
		}
		return index;
	}
	
	/**
	 * Writes the game state.
	 * 
	 * @param data the data writer
	 * @param state the game state
	 */
	public static void writeGame(DataWriter data, GameState2 state) throws IOException {
		// Always writes version 3, so every new file carries the statistics and overall rating
		// sections.
		data.writeInt(0x00000003); //version
		data.writeString(state.getName());
		data.writeLong(state.getMap());
		//Setup
		MatchSettings s = state.getSetup();
		data.writeString(s.getMap());
		data.writeString(s.getScenario());
		data.writeString(s.getDescription());
		data.writeBoolean(s.isTeamPlay());
		data.writeBoolean(s.isLateJoinable());
		data.writeBoolean(s.isRated());
		data.writeBoolean(s.isNoClans());
		data.writeBoolean(s.isHumanOnly());
		data.writeBoolean(s.isRandomPlacement());
		data.writeBoolean(s.isRandomFill());
		data.writeBoolean(s.isRandomEvents());
		data.writeBoolean(s.isSeeAll());
		data.writeBoolean(s.isNoManagement());
		data.writeBoolean(s.isNoDiplomacy());
		data.writeBoolean(s.isNoMessaging());
		data.writeBoolean(s.isDeclareWar());
		data.writeLong(s.getFixedMoney());
		data.writeBoolean(s.isNoRuler());
		data.writeBoolean(s.isNoRulerAttacks());
		data.writeBoolean(s.isLimitedRecruiting());
		data.writeBoolean(s.isTransactions());
		data.writeBoolean(s.isNoTrading());
		data.writeBoolean(s.isNoLegacy());
		data.writeBoolean(s.isNoExtendedActions());
		data.writeClock(s.getNextTurn());
		// A null constraint is written as a single false flag.
		if(s.getTurnConstraint() != null) {
			data.writeBoolean(true);
			TimeFilter tc = s.getTurnConstraint();
			data.writeInt(tc.getDuration());
			data.writeInt(tc.getHalfMonths());
			data.writeInt(tc.getDays());
			data.writeInt(tc.getHours());
		}
		else {
			data.writeBoolean(false);
		}
		data.writeBoolean(s.isUpdateEarly());
		//Turn
		data.writeInt(state.getTurn());
		//Watter nodes
		WaterNodeList water = state.getWaterList();
		data.writeInt(water.size());
		// Each water node's neighbors are written as positions in the water list, found with
		// indexOf.
		for(int i = 0; i < water.size(); i++) {
			WaterNodeList wl = ((NeighborHolder)water.get(i)).getNeighbors();
			data.writeInt(wl.size());
			for(int j = 0; j < wl.size(); j++) {
				data.writeInt(water.indexOf(wl.get(j)));
			}
		}
		//Provinces
		OverlappingList provinces = state.getProvinceList();
		// All province fields are written before any neighbor lists, matching the reader's two
		// passes.
		data.writeInt(provinces.size());
		for(int i = 0; i < provinces.size(); i++) {
			Nation p = (Nation)provinces.get(i);
			data.writeString(p.getName());
			data.writeInt(p.getMilitary());
			data.writeBoolean(p.isTown());
			data.writeBoolean(p.isTower());
			data.writeBoolean(p.isFortified());
			data.writeInt(p.getPopulation());
			data.writeInt(p.getEconomy());
			data.writeBoolean(p.isVisible());
		}
		for(int i = 0; i < provinces.size(); i++) {
			OverlappingList rl = ((Nation)provinces.get(i)).getNeighbors();
			data.writeInt(rl.size());
			for(int j = 0; j < rl.size(); j++) {
				data.writeInt(provinces.indexOf(rl.get(j)));
			}
			WaterNodeList wl = ((Nation)provinces.get(i)).getWaters();
			data.writeInt(wl.size());
			for(int j = 0; j < wl.size(); j++) {
				data.writeInt(water.indexOf(wl.get(j)));
			}
		}
		//Teams
		EntityList teams = state.getTeamList();
		data.writeInt(teams.size());
		for(int i = 0; i < teams.size(); i++) {
			data.writeString(((Team)teams.get(i)).getName());
		}
		//Players
		SlotList players = state.getEntityList();
		data.writeInt(players.size());
		for(int i = 0; i < players.size(); i++) {
			Player p = (Player)players.get(i);
			PairCodec.write(data, p.getAccount());
			data.writeString(p.getName());
			data.writeInt(p.getColor());
			// Team and ruler position are written as a presence flag plus an index, or as false
			// alone when null.
			if(p.getTeam() != null) {
				data.writeBoolean(true);
				data.writeInt(teams.indexOf(p.getTeam()));
			}
			else {
				data.writeBoolean(false);
			}
			data.writeLong(p.getMoney());
			data.writeInt(p.getMoves());
			if(p.getRulerPosition() != null) {
				data.writeBoolean(true);
				data.writeInt(provinces.indexOf(p.getRulerPosition()));
			}
			else {
				data.writeBoolean(false);
			}
			data.writeInt(p.getMorale());
			data.writeInt(p.getTaxRate());
			data.writeInt(p.getSpendingEconomy());
			data.writeInt(p.getSpendingMilitary());
			data.writeInt(0); //unimplemented
			data.writeInt(p.getDeathTurn());
			data.writeDouble(p.getRatingSeasonChange());
		}
		//Diplomacy
		for(int i = 0; i < players.size(); i++) {			
			Player p = (Player)players.get(i);
			//Write diplomacy
			Diplomacy d = p.getDiplomacy();
			SlotList relations = d.getRelations();
			data.writeInt(relations.size());
			// Each relation is written as the other player's index, the stance ordinal and its
			// duration.
			for(int j = 0; j < relations.size(); j++) {
				Player other = (Player)relations.get(j);
				data.writeInt(players.indexOf(other));
				data.writeInt(d.getRelation(other).ordinal());
				data.writeInt(d.getDuration(other));
			}
			//Write notices
			SortedOrderList notices = p.getNoticeList();
			data.writeInt(notices.size());
			// The notice kind is chosen by instanceof; an unlisted kind throws IOException,
			// leaving a partly written stream.
			for(int j = 0; j < notices.size(); j++) {
				PendingOrder po = (PendingOrder)notices.get(j);
				if(po instanceof Message) {
					data.writeByte((byte)0);
					Message m = (Message)po;
					data.writeInt(players.indexOf(m.getAlly()));
					data.writeInt(players.indexOf(m.getOwner()));
					data.writeString(m.getName());
					data.writeInt(m.getLevel());
				}
				else if(po instanceof DiplomacyRequest) {
					data.writeByte((byte)1);
					DiplomacyRequest r = (DiplomacyRequest)po;
					data.writeInt(r.getRequest().ordinal());
				}
				else if(po instanceof TradeAction) {
					data.writeByte((byte)2);
					TradeAction t = (TradeAction)po;
					data.writeInt(provinces.indexOf(t.getSource()));
					data.writeInt(provinces.indexOf(t.getTarget()));
				}
				else {
					throw new IOException("Notice not defined: " + po);
				}
				data.writeInt(players.indexOf(po.getAlly()));
				data.writeInt(players.indexOf(po.getOwner()));
				data.writeInt(po.getLevel());
			}
		}
		//Write province owners
		for(int i = 0; i < provinces.size(); i++) {
			Nation p = (Nation)provinces.get(i);
			if(p.getOwner() != null) {
				data.writeBoolean(true);
				data.writeInt(players.indexOf(p.getOwner()));
			}
			else {
				data.writeBoolean(false);
			}
		}
		VictoryRule goal = state.getGoal();
		// The goal type byte matches readGame's mapping; Ruler and TownBuilderGoal also write one
		// count per player in player order.
		if(goal instanceof StandardScoring) {
			data.writeByte((byte)0);
		}
		else if(goal instanceof DominationGoal) {
			data.writeByte((byte)1);
		}
		else if(goal instanceof Ruler) {
			Ruler r = (Ruler)goal;
			data.writeByte((byte)2);
			data.writeString(r.getZone());
			OverlappingList pzones = r.getProvinces();
			data.writeInt(pzones.size());
			for(int j = 0; j < pzones.size(); j++) {
				data.writeInt(provinces.indexOf(pzones.get(j)));
			}
			data.writeBoolean(r.isContinuous());
			data.writeInt(r.getOccupation());
			for(int j = 0; j < players.size(); j++) {
				data.writeInt(r.getCount((Player)players.get(j)));
			}
		}
		else if(goal instanceof TownMasterGoal) {
			data.writeByte((byte)3);
		}
		else if(goal instanceof TownBuilderGoal) {
			TownBuilderGoal tb = (TownBuilderGoal)goal;
			data.writeByte((byte)4);
			data.writeInt(tb.getTowns());
			for(int j = 0; j < players.size(); j++) {
				data.writeInt(tb.getCount((Player)players.get(j)));
			}
		}
		data.writeInt(goal.getMaxTurn());
		TriggerList events = state.getTriggers();
		data.writeInt(events.size());
		// Each event writes its type byte and payload, then its turn and random flag.
		for(int i = 0; i < events.size(); i++) {
			TurnTrigger e = (TurnTrigger)events.get(i);
			if(e instanceof Announcement) {
				Announcement m = (Announcement)e;
				data.writeByte((byte)0);
				data.writeString(m.getText());
			}
			else if(e instanceof PlagueEffect) {
				data.writeByte((byte)1);
				PlagueEffect p = (PlagueEffect)e;
				data.writeFloat(p.getEffect());
			}
			else if(e instanceof EconomyAdjustment) {
				data.writeByte((byte)2);
				EconomyAdjustment m = (EconomyAdjustment)e;
				data.writeLong(m.getAdjustment());
			}
			data.writeInt(e.getTurn());
			data.writeBoolean(e.isRandom());
		}
		StatisticsHistory sh = state.getStats();
		// Statistics are always written: the first turn, then a flag and, if present, each series
		// as its length from value() followed by that many floats.
		data.writeInt(sh.getFirstTurn());
		List points = sh.getPoints();
		if(points != null) {
			data.writeBoolean(true);
			data.writeInt(points.size());
			for(int i = 0; i < points.size(); i++) {
				FloatList f = (FloatList)points.get(i);
				data.writeInt(f.value());
				for(int j = 0; j < f.value(); j++) {
					data.writeFloat(f.getValue(j));
				}
			}
		}
		else {
			data.writeBoolean(false);
		}
		//Players overall rating
		for(int i = 0; i < players.size(); i++) {
			data.writeDouble(((Player)players.get(i)).getRatingOverallChange());
		}
	}
}
