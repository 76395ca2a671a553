/*
 * Forwards game data requests to five injected services, passing the current session model as the
 * first argument on every call. Methods that take a list of records first turn it into a
 * LoadOptions of ids in list order, then ask the action or ranking service. The range lookups work
 * the other way round: they read ids from range results and resolve them to full records through
 * the object service. getSession decides whether queryStatuses calls the action service or fills
 * in placeholders.
 */
package app.game;

import java.io.IOException;
import java.util.logging.Logger;

public class GameServiceFacade {
	
	private static Logger LOGGER = Logger.getLogger("com.elvovex.lib");
	
	// -- fields --
	
	private MapStore objectService;
	private ModelProvider sessionProvider;
	private Clock2 queryService;
	private DataStore actionService;
	private DataSource rankingService;
	
	// -- methods --

	public GameServiceFacade(MapStore objectService, ModelProvider sessionProvider, Clock2 queryService, DataStore actionService, DataSource rankingService) {
		this.objectService = objectService;
		this.sessionProvider = sessionProvider;
		this.queryService = queryService;
		this.actionService = actionService;
		this.rankingService = rankingService;
	}

	public Player2 getSession() {
		// Null when the provider has no model, which queryStatuses treats as having no session.
		return (sessionProvider.getModel() != null)?sessionProvider.getModel().getPlayer():null;
	}

	// -- record --
	
	public void performAction(Profile record, int score) throws ValidationException, IOException {
		// perform action for record
		actionService.writeRecord(sessionProvider.getModel(), getSession(), record.getId(), score);
	}
	
	
	/**
	 * The result has one entry per input record. Without a session, no service call is made and
	 * every entry is -1, e.g. three records give -1, -1, -1.
	 */
	public Row queryStatuses(ObjectList2 records) throws IOException {
		// check session
		if (getSession() != null) { 
			// obtain recorded actions
			LoadOptions recordIds = new LoadOptions();
			// Each element must be a Profile, and the ids keep the input order.
			for (int i = 0; i < records.size(); i++) recordIds.add(((Profile)records.get(i)).getId());
			return actionService.readRecord(sessionProvider.getModel(), getSession(), recordIds);
			
		} else {
			// set all actions to none
			Row actions = new Row(); 
			for (int i = 0; i < records.size(); i++) actions.add(Integer.valueOf(-1));
			return actions;
		}
	}
	
	public ObjectList queryObjects(ObjectList2 records) throws IOException {
		// obtain record info
		LoadOptions recordIds = new LoadOptions();
		for (int i = 0; i < records.size(); i++) recordIds.add(((Profile)records.get(i)).getId());
		return actionService.openCursor(sessionProvider.getModel(), recordIds);
	}

	// -- ranking --
	
	public ObjectList2 findIdsInRange(long rangeOrderBy, long rangeIncludingId) throws IOException {
		// find values for range
		ObjectList values = actionService.openRangeCursor(sessionProvider.getModel(), rangeOrderBy, rangeIncludingId);
		
		// create ids
		LoadOptions recordIds = new LoadOptions();
		// Range entries are ChoiceTally values whose value serves as the record id; the object
		// service then loads those records.
		for (int i = 0; i < values.size(); i++) recordIds.add(((ChoiceTally)values.get(i)).getValue());

		// return actual records
		return objectService.getInfos(sessionProvider.getModel(), recordIds);
	}
	
	public GameData queryRankings(ObjectList2 records) throws IOException {
		// obtain record info
		LoadOptions recordIds = new LoadOptions();
		for (int i = 0; i < records.size(); i++) recordIds.add(((Profile)records.get(i)).getId());
		return rankingService.read(sessionProvider.getModel(), recordIds);
	}

	public ObjectList2 findRankingIds(long rangeOrderBy, long rangeIncludingId) throws IOException {
		// find ranking values for range
		GameData values = rankingService.readRange(sessionProvider.getModel(), rangeOrderBy, rangeIncludingId);
		
		// create ids
		LoadOptions recordIds = new LoadOptions();
		// Ranking entries give their id directly, unlike the tally values above.
		for (int i = 0; i < values.size(); i++) recordIds.add(((DownloadStats)values.get(i)).getId());
		
		// return actual records
		return objectService.getInfos(sessionProvider.getModel(), recordIds);
	}

	// -- object --
	
	public void uploadNewMap(Profile v, ByteChunk data, Options options) throws ValidationException, IOException {
		// save object
		objectService.save(sessionProvider.getModel(), v, data, options);
	}

	/**
	 * Uploads the caller's own map again through update on the store, unlike uploadNewMap, which calls save.
	 */
	public void updateMap(Profile v, ByteChunk data, Options options) throws ValidationException, IOException {
		// replace object
		objectService.update(sessionProvider.getModel(), v, data, options);
	}
	
	public ByteChunk loadItem(long id, Options options) throws IOException {
		// load object
		return objectService.readBlock(sessionProvider.getModel(), id, options);
	}

	public Profile getItem(long id) throws IOException {
		// get object
		return objectService.getInfo(sessionProvider.getModel(), id);
	}

	public Profile getItemByName(String name) throws IOException {
		// get object for name
		return objectService.getInfoByName(sessionProvider.getModel(), name);
	}
	
	/**
	 * range, criteria and startingFrom are passed through unchanged.
	 */
	public ObjectList2 findItems(OrderInfo range, long criteria, long startingFrom) throws IOException {
		// get list of records
		return objectService.getRange(sessionProvider.getModel(), range, criteria, startingFrom);
	}
	
	/**
	 * Reports the count the object service gives for the current model.
	 */
	public long getCount() throws IOException {
		// get count from server/service/data
		return objectService.size(sessionProvider.getModel());
	}

}
