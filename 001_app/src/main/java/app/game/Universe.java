/*
 * Assembles and holds the client-side controls for one server. create derives every endpoint from
 * one host and port and builds a remote client for each over an HTTP POST connection. When
 * simulateLag is true it wraps each client in a second type. It then builds controls that all
 * share one ServerSession. Single controls have getters, while realm, asset, score, value, honor
 * and event controls sit in maps keyed by Long ids. The chat and news getters ask for a channel on
 * every call and return null after logging a failure.
 */
package app.game;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.elvovex.lib.cash.order.control.OrderDelegate;
import com.elvovex.lib.cash.order.control.OrderService;
import com.elvovex.lib.data.score.control.RatingControl;
import com.elvovex.lib.data.score.control.RatingFacade;

public final class Universe {

    /**
     * Used only by the chat and news getters to log failures at WARNING.
     */
    private static Logger logger = Logger.getLogger("com.fentador.core");

    // Version.
    public static final Version VERSION = new Version("1.0.13");

    // Admin.
    public static final BitFlags metaAdminFlag = new BitFlags(1);    //0x000001
    public static final BitFlags gameAdminFlag = new BitFlags(2);    //0x000002
    public static final BitFlags userAdminFlag = new BitFlags(4);    //0x000004
    public static final BitFlags clanAdminFlag = new BitFlags(8);    //0x000008
    public static final BitFlags uberAdminFlag = new BitFlags(16);   //0x000010
    public static final BitFlags cashAdminFlag = new BitFlags(32);   //0x000020
    public static final BitFlags dataAdminFlag = new BitFlags(64);   //0x000040
    public static final BitFlags statAdminFlag = new BitFlags(128);  //0x000080
    public static final BitFlags newsAdminFlag = new BitFlags(256);  //0x000100
    /**
     * Bits 9 to 15 are not assigned. These flags take single bits 16 to 23, after the nine flags
     * on bits 0 to 8.
     */
    public static final BitFlags rMobileAdminFlag = new BitFlags(65536);       //0x010000
    public static final BitFlags rCasualAdminFlag = new BitFlags(131072);      //0x020000
    public static final BitFlags rStandardAdminFlag = new BitFlags(262144);    //0x040000
    public static final BitFlags rClanAdminFlag = new BitFlags(524288);        //0x080000
    public static final BitFlags rTourneyAdminFlag = new BitFlags(1048576);    //0x100000
    public static final BitFlags rLeagueAdminFlag = new BitFlags(2097152);     //0x200000
    public static final BitFlags rLadderAdminFlag = new BitFlags(4194304);     //0x400000
    public static final BitFlags rAIWarAdminFlag = new BitFlags(8388608);      //0x800000
    /**
     * Built once during class initialization. Static fields initialize in source order, so this
     * must stay after the flags it reads; above them, it would read null. Each line pairs one
     * flag's bits, passed to HexFormatter.toPaddedHex with 6, with its label, so a new flag needs
     * its own line here.
     */
    public static final String adminLegend = "<html>" +
            "X" + HexFormatter.toPaddedHex(metaAdminFlag.getBits(), 6) + " = Meta Admin<br>" +
            "X" + HexFormatter.toPaddedHex(gameAdminFlag.getBits(), 6) + " = Game Admin<br>" +
            "X" + HexFormatter.toPaddedHex(userAdminFlag.getBits(), 6) + " = User Admin<br>" +
            "X" + HexFormatter.toPaddedHex(clanAdminFlag.getBits(), 6) + " = Clan Admin<br>" +
            "X" + HexFormatter.toPaddedHex(uberAdminFlag.getBits(), 6) + " = Uber Admin<br>" +
            "X" + HexFormatter.toPaddedHex(cashAdminFlag.getBits(), 6) + " = Cash Admin<br>" +
            "X" + HexFormatter.toPaddedHex(dataAdminFlag.getBits(), 6) + " = Data Admin<br>" +
            "X" + HexFormatter.toPaddedHex(statAdminFlag.getBits(), 6) + " = Stat Admin<br>" +
            "X" + HexFormatter.toPaddedHex(newsAdminFlag.getBits(), 6) + " = News Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rMobileAdminFlag.getBits(), 6) + " = R-Mobile Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rCasualAdminFlag.getBits(), 6) + " = R-Casual Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rStandardAdminFlag.getBits(), 6) + " = R-Standard Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rClanAdminFlag.getBits(), 6) + " = R-Clan Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rTourneyAdminFlag.getBits(), 6) + " = R-Tourney Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rLeagueAdminFlag.getBits(), 6) + " = R-League Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rLadderAdminFlag.getBits(), 6) + " = R-Ladder Admin<br>" +
            "X" + HexFormatter.toPaddedHex(rAIWarAdminFlag.getBits(), 6) + " = R-AIWar Admin<br>" +
            "X = D|M, while M = Meta<br>" +
            "</html>";

    /**
     * Every control is set only in create and receives userControl, which is built before the
     * others.
     */
    private ServerSession userControl;
    private MailService mailControl;
    private DataAccessor clanBondControl;
    private ServiceFacade clanControl;
    private GameRecordStore productControl;
    private OrderDelegate orderControl;
    private ExchangeControl exchangeControl;
    private MessageClient chatControl;

    /**
     * These two controls are built from the clients made after the first simulateLag block.
     */
    private GameFactory uberControl;
    private GameContext newsControl;

    /**
     * Each map is filled once in create. The getters below cast whatever they find under the
     * requested id.
     */
    private Map realmMap;
    private Map assetMap;
    private Map scoreMap;
    private Map valueMap;
    private Map honorMap;
    private Map eventMap;

    /**
     * Private, so instances come only from create, which sets every field before returning.
     */
    private Universe() {
    }


    /**
     * safe chooses between two fixed hosts. Both use the same port and turn simulateLag on, so
     * every client that has a lag wrapper gets one.
     */
    public static Universe connect(final boolean safe) {
        if (safe) {
            return create("10.0.2.2", 8081, true);
        } else {
            return create("127.0.0.1", 8081, true);
        }
    }


    /**
     * Uses port 80 and leaves every repository unwrapped, since simulateLag is false.
     */
    public static Universe connectToServer() {
        return create("203.0.113.1", 80, false);
    }


    /**
     * URLs nest as serverUrl, then universeUrl one segment deeper, then connectionUrl. Almost
     * every client appends its own suffix to connectionUrl.
     */
    private static Universe create(final String domain, final int port, final boolean simulateLag) {
        final Universe universe = new Universe();
        final String contentType = "application/octet-stream";
        final String serverUrl = "http://" + domain + ':' + port + '/';
        final String universeUrl = serverUrl + "universe1/";
        final String connectionUrl = universeUrl + "con/";

        // Create repositories.
        GameRepository userRepo = new ServerProxy(new DataSourceFactory(new HttpPostConnection(connectionUrl + "user", contentType)));
        RecordStore mailRepo = new GameCommandClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "mail", contentType)));
        EntryOperations clanBondRepo = new RemoteAccountService(new DataSourceFactory(new HttpPostConnection(connectionUrl + "bond", contentType)));
        // The suffix parts are joined as plain strings, so the three clan clients differ only in
        // the final c, w or v.
        Storage clanRepo = new RemoteServiceClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "clan" + "c", contentType)));
        Clock2 clanClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(connectionUrl + "clan" + "w", contentType)));
        DataStore clanData = new RemoteGameService(new DataSourceFactory(new HttpPostConnection(connectionUrl + "clan" + "v", contentType)));
        MessageStore productRepo = new ServiceClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "product", contentType)));
        OrderService orderRepo = new RemotePaymentService(new DataSourceFactory(new HttpPostConnection(connectionUrl + "order", contentType)));
        // Exchange is the only client not under connectionUrl. Its path sits under the same
        // universe segment with a different sub-path.
        Service exchangeRepo = new ServiceProxy(new DataSourceFactory(new HttpPostConnection(serverUrl + "universe1/svc/exchange2", contentType)));
        TransferService chatRepo = new RemoteClient2(new DataSourceFactory(new HttpPostConnection(connectionUrl + "chat", contentType)));
        // The long literal is appended as its digits, giving endpoints ending in score1, score2
        // and score3. The same ids become the scoreMap keys.
        RatingControl pointControl = new ScoreClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "score" + 1L, contentType)));
        RatingControl powerControl = new ScoreClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "score" + 2L, contentType)));
        RatingControl eloControl = new ScoreClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "score" + 3L, contentType)));
        GameMarker worthRepo = new DelegateHolder(new DataSourceFactory(new HttpPostConnection(connectionUrl + "value" + 1L, contentType)));
        Loader honorRepo = new RequestSender(new DataSourceFactory(new HttpPostConnection(connectionUrl + "honor" + 1L, contentType)));
        // The four event endpoints end in event1 to event4, matching eventMap keys 1L to 4L.
        Fetcher eventGlobalRepo = new RemoteListClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "event" + 1L, contentType)));
        Fetcher eventMobileRepo = new RemoteListClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "event" + 2L, contentType)));
        Fetcher eventCasualRepo = new RemoteListClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "event" + 3L, contentType)));
        Fetcher eventStandardRepo = new RemoteListClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "event" + 4L, contentType)));

        // Wrap the repositories in their delayed forms when simulateLag is set.
        if (simulateLag) {
            // Each variable is reassigned to its wrapper, so the controls built further down
            // capture the wrapped client. This block must stay before those constructors.
            userRepo = new GuardedDataService(userRepo);
            mailRepo = new CachingWriter(mailRepo);
            clanBondRepo = new ThrottledDelegate(clanBondRepo);
            clanRepo = new GuardedStore(clanRepo);
            clanClock = new GuardedChannel(clanClock);
            clanData = new ThrottledMessageService(clanData);
            productRepo = new LockingProxy(productRepo);
            orderRepo = new GuardedOrderControl(orderRepo);
            exchangeRepo = new DelegatingWrapper(exchangeRepo);
            chatRepo = new ThrottledHandler(chatRepo);
            // Each score client gets its own GatedController; no wrapper is shared.
            pointControl = new GatedController(pointControl);
            powerControl = new GatedController(powerControl);
            eloControl = new GatedController(eloControl);
            // The one-argument DefaultingProvider constructor adds a new RandomDelay as its Lock.
            worthRepo = new DefaultingProvider(worthRepo);
            honorRepo = new ThrottledDelegate2(honorRepo);
            eventGlobalRepo = new ThrottledSource(eventGlobalRepo);
            eventMobileRepo = new ThrottledSource(eventMobileRepo);
            eventCasualRepo = new ThrottledSource(eventCasualRepo);
            eventStandardRepo = new ThrottledSource(eventStandardRepo);
        }

        // Add more repositories.
        Clock2 uberClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(connectionUrl + "uber" + "w", contentType)));
        if (simulateLag) {
            uberClock = new GuardedChannel(uberClock);
        }
        Loadable metaRepo = new RemoteSummaryClient(new DataSourceFactory(new HttpPostConnection(connectionUrl + "meta" + "x", contentType)));
        Config newsRepo = new RemoteClient3(new DataSourceFactory(new HttpPostConnection(connectionUrl + "meta" + "i", contentType)));
        Clock2 notifyRepo = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(connectionUrl + "meta" + "w", contentType)));
        if (simulateLag) {
            metaRepo = new GuardedSource(metaRepo);
            newsRepo = new ThrottledConnection(newsRepo);
            notifyRepo = new GuardedChannel(notifyRepo);
        }

        // Realm URLs.
        final DefaultCodec legacySource = new DefaultCodec();
        // Each realm id is appended as a string, so every realm URL is connectionUrl plus realm
        // plus getId(); the same values become realmMap keys. All six json clients below share the
        // single legacySource codec.
        final String mobileUrl = connectionUrl + "realm" + Event.MOBILE.getId();
        final String casualUrl = connectionUrl + "realm" + Event.CASUAL.getId();
        final String standardUrl = connectionUrl + "realm" + Event.STANDARD.getId();
        final String clanUrl = connectionUrl + "realm" + Event.CLAN.getId();
        final String tourneyUrl = connectionUrl + "realm" + Event.TOURNEY.getId();
        final String leagueUrl = connectionUrl + "realm" + Event.LEAGUE.getId();

        // Create realm repositories.
        ItemStore metaJsonRepo;
        // The json, command, clock and marker clients named meta all use mobileUrl and end up
        // under Event.MOBILE in realmMap.
        metaJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(mobileUrl + "g", contentType)), legacySource);
        ItemStore casualJsonRepo;
        casualJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(casualUrl + "g", contentType)), legacySource);
        ItemStore dualJsonRepo;
        dualJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(standardUrl + "g", contentType)), legacySource);
        ItemStore squadJsonRepo;
        squadJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(clanUrl + "g", contentType)), legacySource);
        ItemStore battleJsonRepo;
        battleJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(tourneyUrl + "g", contentType)), legacySource);
        ItemStore conquestJsonRepo;
        conquestJsonRepo = new RemoteProxy(new DataSourceFactory(new HttpPostConnection(leagueUrl + "g", contentType)), legacySource);

        // These are wrapped before the command clients are made. Each NetworkRequestSender and
        // RemoteClient below receives its json client, so it gets the wrapped one when simulateLag
        // is set.
        if (simulateLag) {
            metaJsonRepo = new LockingRecordAccess(metaJsonRepo);
            casualJsonRepo = new LockingRecordAccess(casualJsonRepo);
            dualJsonRepo = new LockingRecordAccess(dualJsonRepo);
            squadJsonRepo = new LockingRecordAccess(squadJsonRepo);
            battleJsonRepo = new LockingRecordAccess(battleJsonRepo);
            conquestJsonRepo = new LockingRecordAccess(conquestJsonRepo);
        }

        // Create remaining realm repositories.
        RemoteCommands metaCommandRepo = new NetworkRequestSender(new DataSourceFactory(new HttpPostConnection(mobileUrl + "m", contentType)), metaJsonRepo);
        // Each of the four GameMessenger realms uses the suffixes m, w and n on its own realm URL:
        // commands over its json client, a Clock2, and a Marker2.
        Clock2 metaClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(mobileUrl + "w", contentType)));
        Marker2 metaMarker = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(mobileUrl + "n", contentType)));
        RemoteCommands casualCommandRepo = new NetworkRequestSender(new DataSourceFactory(new HttpPostConnection(casualUrl + "m", contentType)), casualJsonRepo);
        Clock2 casualClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(casualUrl + "w", contentType)));
        Marker2 casualMarker = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(casualUrl + "n", contentType)));
        RemoteCommands dualCommandRepo = new NetworkRequestSender(new DataSourceFactory(new HttpPostConnection(standardUrl + "m", contentType)), dualJsonRepo);
        Clock2 dualClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(standardUrl + "w", contentType)));
        Marker2 dualMarker = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(standardUrl + "n", contentType)));
        RemoteCommands squadCommandRepo = new NetworkRequestSender(new DataSourceFactory(new HttpPostConnection(clanUrl + "m", contentType)), squadJsonRepo);
        Clock2 squadClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(clanUrl + "w", contentType)));
        Marker2 squadMarker = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(clanUrl + "n", contentType)));
        // Tourney and league repositories.
        NoOpWriter battleListener = new NoOpWriter();
        // Tourney and league realms use a storage client with a listener and an extra "t" proxy,
        // so they are served by TableAccessor rather than GameMessenger.
        StorageInterface battleCacheRepo = new RemoteClient(new DataSourceFactory(new HttpPostConnection(tourneyUrl + "m", contentType)), battleListener, battleJsonRepo);
        // Here battleTimeRepo is the Clock2 and battleClock is the Marker2. TableAccessor receives
        // them in that order, the same as the league pair.
        Clock2 battleTimeRepo = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(tourneyUrl + "w", contentType)));
        Marker2 battleClock = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(tourneyUrl + "n", contentType)));
        // The two t clients keep the concrete RemoteServiceProxy type and are not rewrapped in the
        // simulateLag block below.
        RemoteServiceProxy battleTimerRepo = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(tourneyUrl + "t", contentType)));
        NoOpWriter conquestListener = new NoOpWriter();
        StorageInterface conquestCacheRepo = new RemoteClient(new DataSourceFactory(new HttpPostConnection(leagueUrl + "m", contentType)), conquestListener, conquestJsonRepo);
        Clock2 conquestTimeRepo = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(leagueUrl + "w", contentType)));
        Marker2 conquestMarker = new DataSourceAdapter(new DataSourceFactory(new HttpPostConnection(leagueUrl + "n", contentType)));
        RemoteServiceProxy conquestTimerRepo = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(leagueUrl + "t", contentType)));

        // Same rule as the first block: the wrapping must come before the GameMessenger and
        // TableAccessor constructors capture these variables.
        if (simulateLag) {
            metaCommandRepo = new ThrottledCommands(metaCommandRepo);
            metaClock = new GuardedChannel(metaClock);
            metaMarker = new DelegatingStorage(metaMarker);
            casualCommandRepo = new ThrottledCommands(casualCommandRepo);
            casualClock = new GuardedChannel(casualClock);
            casualMarker = new DelegatingStorage(casualMarker);
            dualCommandRepo = new ThrottledCommands(dualCommandRepo);
            dualClock = new GuardedChannel(dualClock);
            dualMarker = new DelegatingStorage(dualMarker);
            squadCommandRepo = new ThrottledCommands(squadCommandRepo);
            squadClock = new GuardedChannel(squadClock);
            squadMarker = new DelegatingStorage(squadMarker);
            battleCacheRepo = new SynchronizedStorage(battleCacheRepo);
            battleTimeRepo = new GuardedChannel(battleTimeRepo);
            battleClock = new DelegatingStorage(battleClock);
            conquestCacheRepo = new SynchronizedStorage(conquestCacheRepo);
            conquestTimeRepo = new GuardedChannel(conquestTimeRepo);
            conquestMarker = new DelegatingStorage(conquestMarker);
        }

        // Create asset repositories.
        final String id = connectionUrl + "asset" + 1L;
        // All four asset clients share the id prefix ending in asset1, which matches the 1L key in
        // assetMap. Only this binary client uses the longer HttpPostConnection constructor, with
        // 90 * 1000 (90000), true and 2048, and the client itself also takes 2048.
        MapStore remoteBinaryRepo = new RemoteDataClient(new DataSourceFactory(new HttpPostConnection(id + "a", contentType, 90 * 1000, true, 2048)), 2048);
        Clock2 assetClock = new RemoteServiceProxy(new DataSourceFactory(new HttpPostConnection(id + "w", contentType)));
        DataStore assetStore = new RemoteGameService(new DataSourceFactory(new HttpPostConnection(id + "v", contentType)));
        DataSource assetRepo = new DataSourceClient(new DataSourceFactory(new HttpPostConnection(id + "c", contentType)));
        if (simulateLag) {
            remoteBinaryRepo = new ThrottledStorage(remoteBinaryRepo);
            assetClock = new GuardedChannel(assetClock);
            assetStore = new ThrottledMessageService(assetStore);
            assetRepo = new LockedDelegate(assetRepo);
        }

        // Built first because each control after it takes it as an argument.
        universe.userControl = new ServerSession(userRepo);
        universe.mailControl = new MailService(mailRepo, universe.userControl);
        universe.clanBondControl = new DataAccessor(clanBondRepo, universe.userControl);
        universe.clanControl = new ServiceFacade(clanRepo, universe.userControl, clanClock, clanData);
        universe.productControl = new GameRecordStore(productRepo, universe.userControl);
        universe.orderControl = new OrderDelegate(orderRepo, universe.userControl);
        universe.exchangeControl = new ExchangeControl(exchangeRepo, universe.userControl);
        universe.chatControl = new MessageClient(chatRepo, universe.userControl);
        universe.uberControl = new GameFactory(null, universe.userControl, uberClock);
        // The news control combines the meta summary, news and notify clients with a fixed
        // maintenance address string.
        universe.newsControl = new GameContext(metaRepo, universe.userControl, "http://www.game.example/maintenance.info", newsRepo, notifyRepo);

        // Keys are realm codes from getId(). getRealm looks them up with a boxed long, so a
        // lookup only finds an entry when the code's boxed type is Long.
        universe.realmMap = new HashMap();
        universe.realmMap.put(Event.MOBILE.getId(),
                new GameMessenger(metaCommandRepo, universe.userControl, metaClock, metaMarker));
        universe.realmMap.put(Event.CASUAL.getId(),
                new GameMessenger(casualCommandRepo, universe.userControl, casualClock, casualMarker));
        universe.realmMap.put(Event.STANDARD.getId(),
                new GameMessenger(dualCommandRepo, universe.userControl, dualClock, dualMarker));
        universe.realmMap.put(Event.CLAN.getId(),
                new GameMessenger(squadCommandRepo, universe.userControl, squadClock, squadMarker));
        // Tourney and league use TableAccessor, which needs the extra t client; the other four
        // realms use GameMessenger.
        universe.realmMap.put(Event.TOURNEY.getId(),
                new TableAccessor(battleCacheRepo, universe.userControl, battleTimeRepo, battleClock, battleTimerRepo));
        universe.realmMap.put(Event.LEAGUE.getId(),
                new TableAccessor(conquestCacheRepo, universe.userControl, conquestTimeRepo, conquestMarker, conquestTimerRepo));

        // Keys are long literals autoboxed to Long. The long-taking getters box their argument the
        // same way, so an id of 1 finds this entry.
        universe.assetMap = new HashMap();
        universe.assetMap.put(1L,
                new GameServiceFacade(remoteBinaryRepo, universe.userControl, assetClock, assetStore, assetRepo));

        universe.scoreMap = new HashMap();
        universe.scoreMap.put(1L,
                new RatingFacade(pointControl, universe.userControl));
        universe.scoreMap.put(2L,
                new RatingFacade(powerControl, universe.userControl));
        universe.scoreMap.put(3L,
                new RatingFacade(eloControl, universe.userControl));

        // The single value entry wraps worthRepo, which is the DefaultingProvider when simulateLag
        // is set.
        universe.valueMap = new HashMap();
        universe.valueMap.put(1L,
                new ServiceContext(worthRepo, universe.userControl));

        universe.honorMap = new HashMap();
        universe.honorMap.put(1L,
                new ResourceFetcher(honorRepo, universe.userControl));

        // Four event controls, one for each event endpoint created earlier.
        universe.eventMap = new HashMap();
        universe.eventMap.put(1L,
                new ByteRangeSource(eventGlobalRepo, universe.userControl));
        universe.eventMap.put(2L,
                new ByteRangeSource(eventMobileRepo, universe.userControl));
        universe.eventMap.put(3L,
                new ByteRangeSource(eventCasualRepo, universe.userControl));
        universe.eventMap.put(4L,
                new ByteRangeSource(eventStandardRepo, universe.userControl));

        return universe;
    }

    /**
     * Static and independent of the chosen host: the signature path is fixed and ends with
     * user.getId() and a png extension.
     */
    public static String getSignatureUrl(Player2 user) {
        return "http://sig.game.example/universe1/sig/user/" + user.getId() + ".png";
    }


    public ServerSession getUserControl() {
        return userControl;
    }

    public MailService getMailControl() {
        return mailControl;
    }

    public DataAccessor getClanBondControl() {
        return clanBondControl;
    }

    public ServiceFacade getClanControl() {
        return clanControl;
    }

    public GameRecordStore getProductControl() {
        return productControl;
    }

    public OrderDelegate getOrderControl() {
        return orderControl;
    }

    public MessageClient getChatControl() {
        return chatControl;
    }

    /**
     * Calls createChannel on every call. Any exception is logged with its stack trace and null is
     * returned, so callers must check for null.
     */
    public NamedItem getLobbyChat() {
        NamedItem channel = null;
        try {
            channel = chatControl.createChannel("Lobby");
        } catch (Exception e) {
            logger.log(Level.WARNING, "Chat channel error.", e);

        }
        return channel;
    }


    public NamedItem getGameChat(final EntryRecord command) {
        NamedItem channel = null;
        try {
            // The channel name carries both the id and the name. For example, id 42 named Alpha
            // gives Game /ID 42 /N Alpha.
            channel = chatControl.createChannel("Game /ID " + command.getId() + " /N " + command.getName());

        } catch (Exception e) {
            logger.log(Level.WARNING, "Chat channel error.", e);

        }
        return channel;
    }

    public NamedItem getTourneyChat(final Entry table) {
        NamedItem channel = null;
        try {
            // Same format as the game channel, with a Tourney prefix, and the same null-on-failure
            // rule.
            channel = chatControl.createChannel("Tourney /ID " + table.getId() + " /N " + table.getName());

        } catch (Exception e) {
            logger.log(Level.WARNING, "Chat channel error.", e);
        }
        return channel;
    }

    public GameFactory getUberControl() {
        return uberControl;
    }

    public GameContext getNewsControl() {
        return newsControl;
    }

    /**
     * Returns the same GameContext as getNewsControl.
     */
    public GameContext getSocial() { return newsControl; }

    public NameKey getAdminNews() {
        NameKey channel = null;
        try {
            // Opens a new session on each call before asking for the channel. A failure in either
            // step gives null after logging.
            channel = newsControl.createSession().getChannel("Admin");
        } catch (Exception e) {
            logger.log(Level.WARNING, "News channel error.", e);

        }
        return channel;
    }

    public NameKey getPublicNews() {
        NameKey channel = null;
        try {
            channel = newsControl.createSession().getChannel("Public");
        } catch (Exception e) {
            logger.log(Level.WARNING, "News channel error.", e);

        }
        return channel;
    }

    /**
     * An id with no realm gives null. Registered ids are the getId values of the six Event
     * constants used in create.
     */
    public AbstractAccessor getRealm(final long realmId) {
        return (AbstractAccessor) realmMap.get(realmId);
    }

    /**
     * Only id 1 is registered; any other id gives null.
     */
    public GameServiceFacade getAsset(final long assetId) {
        return (GameServiceFacade) assetMap.get(assetId);
    }

    /**
     * Ids 1 to 3 are registered; any other id gives null.
     */
    public RatingFacade getScoreControl(final long scoreId) {
        return (RatingFacade) scoreMap.get(scoreId);
    }

    /**
     * Only id 1 is registered; any other id gives null.
     */
    public ResourceFetcher getHonorControl(final long honorId) {
        return (ResourceFetcher) honorMap.get(honorId);
    }

    /**
     * Ids 1 to 4 are registered; any other id gives null.
     */
    public ByteRangeSource getEventControl(final long eventId) {
        return (ByteRangeSource) eventMap.get(eventId);
    }

}
