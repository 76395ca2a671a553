package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServerStandIn;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The online jobs as the program joins them (App's universe from conf/app.properties, TEST=true:
 * 127.0.0.1:8081) against the game server stand-in.
 */
public class OnlineJobsTest {

	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		AppEnvironment.init();
		// The stand-in's setting: these accounts are admins (news editors among them).
		System.setProperty("gameserver.admins", "ned,ada,abe");
		server = new GameServerStandIn().start(8081);
		App.loadConfig();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Registers and logs in a new user; returns the universe the program talks through. */
	static Universe login(String name) throws Exception {
		return join(App.getGame(), name);
	}

	/** Another user at another client (the program connects the same way, Universe.connect). */
	static Universe other(String name) throws Exception {
		return join(Universe.connect(false), name);
	}

	static Universe join(Universe game, String name) throws Exception {
		game.getUserControl().register(name, "pw-" + name, name + "@example.com", null, null);
		game.getUserControl().login(name, "pw-" + name, null);
		return game;
	}

	static Player2 id(Universe game) {
		return game.getUserControl().getUserId();
	}

	@Test
	public void registerThenLoginOnlyWithTheRightPassword() throws Exception {
		ServerSession users = App.getGame().getUserControl();
		users.register("ann", "secret", "ann@example.com", null, null);
		try {
			users.register("ann", "other", "x@example.com", null, null);
			fail("a taken name registers again");
		} catch (GameException9 expected) {
		}
		try {
			users.login("ann", "wrong", null);
			fail("a wrong password logs in");
		} catch (GameException9 expected) {
		}
		users.login("ann", "secret", null);
		assertTrue(users.isLoggedIn());
		assertEquals("ann", users.getUserId().getName());
		// LaunchDialog refuses to go on unless the server runs the client's version.
		assertEquals(Universe.VERSION, App.getGame().getNewsControl().getServerVersion());
	}

	@Test
	public void publishedNewsOpensTheFirstPageNewestFirst() throws Exception {
		ServiceGateway news = login("ned").getNewsControl().createSession();
		for (String title : new String[] {"old", "new"}) {
			NewsItem item = new NewsItem();
			item.setChannel(App.getGame().getPublicNews());
			item.setTitle(title);
			news.publish(item);
		}
		TypedList page = news.fetch(App.getGame().getPublicNews(), 0L, 25L);
		assertEquals(2, page.size());
		assertEquals("new", ((NewsItem) page.get(0)).getTitle());
		assertEquals("ned", ((NewsItem) page.get(0)).getAuthor().getName());
	}

	@Test
	public void savedProfileAndNotificationsComeBackAtAnotherLogin() throws Exception {
		ServerSession me = login("amy").getUserControl();
		MapSummary profile = me.getProfile(me.getUserId());
		profile.setLocation("Zurich");
		profile.setStatement("Peace through strength");
		me.saveProfile(profile);
		// SaveNotificationSettingsTask: the notification flags go with the account details.
		Transaction details = me.getDetails(me.getUserId());
		BitFlags flags = new BitFlags();
		flags.setBit(StateCodes.NOTIFY_ENABLED, true);
		flags.setBit(StateCodes.NOTIFY_GAME_TURN, true);
		details.setNotificationFlags(flags);
		me.saveDetails(details);
		ServerSession again = Universe.connect(false).getUserControl();
		again.login("amy", "pw-amy", null);
		assertEquals("Zurich", again.getProfile(again.getUserId()).getLocation());
		assertEquals("Peace through strength", again.getProfile(again.getUserId()).getStatement());
		assertTrue(again.getDetails(again.getUserId()).getNotificationFlags().hasBit(StateCodes.NOTIFY_GAME_TURN));
		assertFalse(again.getDetails(again.getUserId()).getNotificationFlags().hasBit(StateCodes.NOTIFY_NEWSLETTER));
	}

	@Test
	public void adminsListFindsEachAdminsProfileByTheAccountId() throws Exception {
		Universe abe = login("abe");
		// ListLoadTask, as the Admins list and the report dialog load it; AccountPanel shows each
		// admin with the profile EntryList.findById finds for the account.
		Object[] list = (Object[]) new ListLoadTask(new PlayerListPanel(ContentScope.BOTH, false, true)).compute();
		assertTrue(((AccountKey) list[0]).contains(id(abe)));
		assertNotNull(((EntryList) list[2]).findById(id(abe)));
	}

	@Test
	public void changedPasswordReplacesTheOldOne() throws Exception {
		ServerSession me = login("pat").getUserControl();
		me.setPassword(me.getUserId(), "new-secret");
		// SaveAccountTask goes on with the renewed session.
		assertEquals("pat@example.com", me.getRecord(me.getUserId()).getName());
		ServerSession fresh = Universe.connect(false).getUserControl();
		try {
			fresh.login("pat", "pw-pat", null);
			fail("the old password still logs in");
		} catch (GameException9 expected) {
		}
		fresh.login("pat", "new-secret", null);
		assertEquals("pat", fresh.getUserId().getName());
	}

	@Test
	public void statusPostedOnTheDashboardWallIsReadBackNewestFirst() throws Exception {
		GameSession wall = login("wes").getNewsControl().getWall();
		wall.sendMessage("first post");
		wall.sendMessage("Hello world");
		CardList posts = other("vic").getNewsControl().getWall().fetchRange(0, 10);
		Status newest = (Status) posts.get(0);
		assertEquals("Hello world", newest.getText());
		assertEquals("wes", newest.getOwner().getName());
		assertEquals("first post", ((Status) posts.get(1)).getText());
	}

	@Test
	public void lobbyLineOfOneUserReachesAnotherAtTheNextPoll() throws Exception {
		Universe cara = login("cara"), dave = other("dave");
		MessageClient daveChat = dave.getChatControl();
		NamedItem lobby = dave.getLobbyChat();
		daveChat.poll(lobby);
		cara.getChatControl().sendMessage(cara.getLobbyChat(), "hi all");
		List<?> lines = daveChat.poll(lobby).getMessages();
		ChatMessage last = (ChatMessage) lines.get(lines.size() - 1);
		assertEquals("hi all", last.getText());
		assertEquals("cara", last.getAccount().getName());
		assertTrue(daveChat.poll(lobby).getMessages().isEmpty());
	}

	@Test
	public void mailCountsUnreadUntilTheRecipientOpensIt() throws Exception {
		Universe mia = login("mia"), max = other("max");
		max.getMailControl().createMessage(max.getUserControl().findIdentifier("mia"), "Alliance?", "Shall we?");
		assertEquals(1L, new MailCheckTask(null).compute());
		Proposal mail = (Proposal) mia.getMailControl().loadMessages(0, 100).get(0);
		assertEquals("Alliance?", mail.getSubject());
		assertEquals("max", mail.getSender().getName());
		assertFalse(mail.isRead());
		// MessageManagerPanel: opening an unread inbox mail marks it read through BackgroundTask3.
		assertTrue(mail.getId() > 0);
		mail.setRead(true);
		new BackgroundTask3(null, mail).compute();
		assertEquals(0L, new MailCheckTask(null).compute());
	}

	@Test
	public void acceptedPetitionMakesThePetitionerAMember() throws Exception {
		Universe olga = login("olga");
		assertNull(new ClanRegisterTask(null, null, "Knights", null, "KN").compute());
		ServiceFacade clans = olga.getClanControl();
		Clan clan = clans.readEntry("Knights");
		assertEquals("KN", clans.getMeta(clan).getStatement());
		other("pete").getClanControl().createDocument(clan, "Let me in");
		MailMessage petition = (MailMessage) clans.readBlock(clan, 0L, Long.MAX_VALUE).get(0);
		assertEquals("pete", petition.getAccount().getName());
		// PetitionAcceptAction, then PetitionUpdateTask.
		petition.setAnswered(new Clock());
		petition.setAccepted(true);
		clans.saveDocument(petition);
		AccountKey members = clans.getMembers(clan, 0L, Integer.MAX_VALUE).getPlayers();
		assertEquals(new HashSet<>(Arrays.asList("olga", "pete")), names(members));
	}

	@Test
	public void editedClanLogoComesBackAtAnotherLogin() throws Exception {
		login("lou");
		assertNull(new ClanRegisterTask(null, null, "Lancers", null, "LA").compute());
		// GameSetupDialog's Save: the logo panel's picture goes with the other fields
		ContentRef logo = PictureConverter.toPicture(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB));
		javax.swing.JTextField text = new javax.swing.JTextField();
		javax.swing.JComboBox<Integer> box = new javax.swing.JComboBox<>();
		new SaveGameTask(new SaveGameListener(null, new PicturePanel(logo), text, box, box, box, text, text, text)).compute();
		Universe fresh = Universe.connect(false);
		fresh.getUserControl().login("lou", "pw-lou", null);
		ServiceFacade again = fresh.getClanControl();
		assertArrayEquals(logo.getData(), ((ContentRef) again.getMeta(again.readEntry("Lancers")).getPicture()).getData());
	}

	@Test
	public void friendIsAddedAndRemovedAndAnAccountBlockedAndUnblocked() throws Exception {
		other("gus");
		Universe fay = login("fay");
		Player2 gus = fay.getUserControl().findIdentifier("gus");
		DataAccessor bonds = fay.getClanBondControl();
		bonds.addFriend(gus);
		assertTrue(bonds.isFriend(gus));
		assertTrue(bonds.listFriends(0, 200).contains(gus));
		bonds.removeFriend(gus);
		assertFalse(bonds.isFriend(gus));
		assertFalse(bonds.listFriends(0, 200).contains(gus));
		bonds.block(gus);
		assertTrue(bonds.isBlocked(gus));
		bonds.unblock(gus);
		assertFalse(bonds.isBlocked(gus));
	}

	@Test
	public void casualGameIsJoinedStartedAndPlayedIntoTheNextTurn() throws Exception {
		Universe alice = login("alice"), bob = other("bob");
		GameMessenger realmA = (GameMessenger) alice.getRealm(Event.CASUAL.getId());
		GameMessenger realmB = (GameMessenger) bob.getRealm(Event.CASUAL.getId());
		realmA.createGame("Duel", null, twoPlayerGame()); // CreateGameTask
		EntryRecord game = realmA.fetchEntry("Duel");
		realmA.joinGame(game, null, new Integer[] {0, -1}); // JoinGameTask
		realmB.joinGame(game, null, new Integer[] {1, -1});
		GameHost hostA = (GameHost) realmA.createHandler(game), hostB = (GameHost) realmB.createHandler(game);
		hostA.reset(); // the owner starts the game
		assertEquals(1, ((GameState2) hostB.load()).getTurn());
		// GameSetupWorker: the player's profile among the game's profiles, found by the account id.
		AccountKey players = ((GameState2) hostB.load()).getEntityList().getPlayerIds();
		assertNotNull(bob.getUserControl().listProfiles(players).findById(id(bob)));
		for (GameHost host : new GameHost[] {hostA, hostB}) {
			GameState2 state = (GameState2) host.load();
			Player me = state.getSlots().findByPlayer(host == hostA ? id(alice) : id(bob));
			ActionExecutor orders = new ActionExecutor(state, me);
			assertTrue(orders.recruit(me.getRulerPosition(), 10));
			host.submit(orders.getOrders());
			host.next();
		}
		GameState2 next = (GameState2) hostB.load();
		assertEquals(2, next.getTurn());
		// GameLoop replays the turn's commands on the loaded state.
		assertTrue(hostB.loadCommands(next.getTurn()) instanceof CommandList);
	}

	@Test
	public void uploadedMapIsListedDownloadedAndRated() throws Exception {
		GameServiceFacade maps = login("mapper").getAsset(1L);
		Profile map = new Profile();
		map.setName("Europe");
		map.setDescription("The old world");
		map.setPlayer(id(App.getGame()));
		map.setActive(true);
		map.setType(new BitFlags());
		map.setThumbnail(new ContentRef(0, new byte[] {1, 2, 3}));
		byte[] bytes = new byte[5000];
		Arrays.fill(bytes, (byte) 7);
		ByteChunk data = new ByteChunk();
		data.setData(bytes);
		maps.uploadNewMap(map, data, null);
		GameServiceFacade theirs = other("player").getAsset(1L);
		OrderInfo byDate = new OrderInfo();
		byDate.setOrder(SortOrder.DATE_TIME);
		ObjectList2 listed = theirs.findItems(byDate, 0, 10);
		assertEquals("Europe", ((Profile) listed.get(0)).getName());
		assertTrue(Arrays.equals(bytes, theirs.loadItem(((Profile) listed.get(0)).getId(), null).getData()));
		// InfoListLoader offers "Install" for a map no installed one has the id of; the bundled Plain
		// Map (id 1, data.zip) stays itself.
		LoadOptions ids = new LoadOptions();
		ids.add(1L);
		ids.add(((Profile) listed.get(0)).getId());
		ObjectList2 installed = App.getMap(1L).loadInfos(ids);
		assertEquals("Plain Map", ((Profile) installed.get(0)).getName());
		assertNull(installed.get(1));
		theirs.performAction((Profile) listed.get(0), 4);
		// The list shows the user's own rating and the vote count (an average only from 7 votes on).
		assertEquals(4, ((Number) theirs.queryStatuses(listed).get(0)).intValue());
		assertEquals(1, ((ChoiceTally) theirs.queryObjects(listed).get(0)).getTotal());
	}

	/** Install from the map list (MapListPanel.onSelected), with the download ended before the listener is added and the dialog shown. */
	@Test
	public void downloadEndedBeforeItsDialogShowsClosesItAndTellsTheListenerOnTheEventThread() throws Exception {
		GameServiceFacade maps = login("quick").getAsset(1L);
		Profile map = new Profile();
		map.setName("Quick");
		map.setPlayer(id(App.getGame()));
		map.setType(new BitFlags());
		ByteChunk data = new ByteChunk();
		data.setData(new byte[] {1, 2, 3});
		maps.uploadNewMap(map, data, null);
		long mapId = maps.getItemByName("Quick").getId();
		boolean[] told = new boolean[2];
		MapDownloadDialog[] dialog = new MapDownloadDialog[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			javax.swing.JPanel list = new javax.swing.JPanel();
			new javax.swing.JFrame().add(list);
			dialog[0] = new MapDownloadDialog(list, mapId);
			for (Thread loader : Thread.getAllStackTraces().keySet()) {
				try {
					if (loader instanceof ProgressLoader) loader.join();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			dialog[0].addListener(ok -> {
				told[0] = ok;
				told[1] = javax.swing.SwingUtilities.isEventDispatchThread();
			});
			dialog[0].setVisible(true);
		});
		javax.swing.SwingUtilities.invokeAndWait(() -> {});
		assertTrue(told[0] && told[1]);
		assertFalse(dialog[0].isVisible());
	}

	@Test
	public void licencePurchaseIsRefusedAsUnpaid() throws Exception {
		login("buyer");
		LicenseCodePanel panel = new LicenseCodePanel();
		panel.licenseField.setText("Buyer's copy");
		Object result = new LicenseGenerationTask(new OpenDialogListener5(panel), panel).compute();
		assertTrue("no refusal: " + result, result instanceof com.elvovex.lib.cash.order.control.OrderException);
		assertEquals("Not paid.", Messages.translate(((Exception) result).getMessage()));
	}

	@Test
	public void forgottenAccountIsFoundOnlyByAKnownEmail() throws Exception {
		other("rita");
		RetrieveCredentialsDialog dialog = new RetrieveCredentialsDialog(null);
		dialog.emailField.setText("rita@example.com");
		assertNull(new AccountRetrievalWorker(new ParentDialog(dialog), dialog).compute());
		dialog.emailField.setText("nobody@example.com");
		assertTrue(new AccountRetrievalWorker(new ParentDialog(dialog), dialog).compute() instanceof GameException9);
	}

	static HashSet<String> names(List<?> accounts) {
		HashSet<String> names = new HashSet<>();
		for (Object account : accounts) {
			names.add(((Player2) account).getName());
		}
		return names;
	}

	/** A two-player game state, as NewGamePanel.createGame builds one from a map: two empires, four provinces. */
	static GameState2 twoPlayerGame() {
		Player red = player("Red"), blue = player("Blue");
		Nation a1 = nation("A1", red), a2 = nation("A2", red), b1 = nation("B1", blue), x = nation("X", null);
		a1.setNeighbors(new OverlappingList(List.of(a2, x)));
		a2.setNeighbors(new OverlappingList(List.of(a1, b1)));
		b1.setNeighbors(new OverlappingList(List.of(a2, x)));
		x.setNeighbors(new OverlappingList(List.of(a1, b1)));
		red.setRulerPosition(a1);
		blue.setRulerPosition(b1);
		GameState2 state = new GameState2();
		SlotList slots = new SlotList();
		slots.add(red);
		slots.add(blue);
		state.setEntityList(slots);
		state.setProvinceList(new OverlappingList(List.of(a1, a2, b1, x)));
		state.setSetup(new MatchSettings());
		state.getSetup().setDescription("A duel"); // the description field's text
		state.setMarket(new Costs());
		DominationGoal goal = new DominationGoal();
		goal.setWorld(state);
		state.setGoal(goal);
		state.setWaterList(new WaterNodeList());
		state.setTeamList(new EntityList());
		state.setTriggers(new TriggerList());
		state.setStats(new StatisticsHistory());
		return state;
	}

	static Player player(String name) {
		Player player = new Player();
		player.setName(name);
		player.setDiplomacy(new Diplomacy());
		player.setNoticeList(new SortedOrderList());
		player.setMoves(30);
		player.setMoney(5000);
		return player;
	}

	static Nation nation(String name, Player owner) {
		Nation nation = new Nation();
		nation.setName(name);
		nation.setOwner(owner);
		nation.setPopulation(1000);
		nation.setMilitary(100);
		nation.setWaters(new WaterNodeList());
		return nation;
	}

	@Test
	public void userAdminBansAnAccountThatThenCannotLogIn() throws Exception {
		Universe troll = other("tom");
		ServerSession admin = login("ada").getUserControl();
		GameOptions security = admin.getSummary(id(troll));
		// SecurityBannedListener: the banned box.
		security.setBanned(true);
		try {
			troll.getUserControl().saveSummary(security);
			fail("an account that is no user admin changes security");
		} catch (GameException9 expected) {
		}
		admin.saveSummary(security);
		try {
			Universe.connect(false).getUserControl().login("tom", "pw-tom", null);
			fail("a banned account logs in");
		} catch (GameException9 expected) {
		}
	}

	/** The editor's Upload button, logged in: New Map, then Update of the map, both listed for another user. */
	@Test
	public void mapUploadedFromTheEditorAsNewThenAsUpdateIsListedForOthers() throws Exception {
		login("maker");
		java.io.File file = java.io.File.createTempFile("isles", ".map");
		Files.copy(App.getMap(1L).dataFile(1L).toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		LoadMapCallback state = new LoadMapCallback();
		state.setMapFile(new MapArchive(file));
		MapEditorPanel[] editor = new MapEditorPanel[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			new javax.swing.JFrame().add(editor[0] = new MapEditorPanel(state));
			editor[0].map.setName("Isles");
		});
		GameServiceFacade theirs = other("viewer").getAsset(1L);
		for (String[] upload : new String[][] {{"New Map", "1.0.0"}, {"Update", "1.0.1"}}) {
			javax.swing.SwingUtilities.invokeAndWait(() -> {
				editor[0].openMapUtility();
				assertTrue(press(javax.swing.SwingUtilities.getRootPane(editor[0]), upload[0]));
			});
			for (int i = 0; i < 100 && !uploaded(theirs, upload[1], file); i++) {
				Thread.sleep(100);
			}
			assertTrue(upload[0], uploaded(theirs, upload[1], file));
		}
		OrderInfo byDate = new OrderInfo();
		byDate.setOrder(SortOrder.DATE_TIME);
		assertEquals(1, theirs.findItems(byDate, 0, 10).stream().filter(m -> "Isles".equals(((Profile) m).getName())).count());
	}

	/** On the server in that version, which MapUploadThread also wrote with the server's date into the map file. */
	static boolean uploaded(GameServiceFacade maps, String version, java.io.File file) throws Exception {
		Profile info = maps.getItemByName("Isles");
		MapDefinition local = new MapArchive(file).getMap();
		return info != null && local != null && info.getVersion().getString().equals(version)
				&& local.getVersion().equals(info.getVersion()) && local.getDateTime().equals(info.getDateTime());
	}

	/** Clicks the first button with that text. */
	static boolean press(java.awt.Container c, String text) {
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) k).getText())) {
				((javax.swing.AbstractButton) k).doClick();
				return true;
			}
			if (k instanceof java.awt.Container && press((java.awt.Container) k, text)) {
				return true;
			}
		}
		return false;
	}
}
