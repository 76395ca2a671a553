package gameserver;

import app.game.Connection;
import app.game.DataReader;
import app.game.DataWriter;
import app.game.DataWriter2;
import app.game.Event;
import app.game.PayloadCodec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for the game's server, not the real one: a plain HTTP server on this machine that
 * answers the client's wire requests (POST to universe1/con/NAME, a command byte, then the
 * arguments in the client's own codecs) from memory, so the program's online jobs can run. It
 * keeps accounts, sessions and the data the services below store; a request it does not serve
 * gets HTTP 501, which the client reports as an I/O error.
 *
 * Start: java -cp stubs/server/target/classes:001_app/target/classes gameserver.GameServerStandIn [port]
 * (port 8081 by default, the one the client uses when conf/app.properties says TEST=true).
 */
public class GameServerStandIn {

	static final Logger logger = Logger.getLogger("gameserver");

	/** One command of a service: reads the arguments from in, writes the reply to out. */
	interface Command {
		void run(DataReader in, DataWriter out) throws IOException;
	}

	/** The commands of each service, by the service's path below universe1/. */
	final Map<String, Map<Byte, Command>> services = new HashMap<>();

	final Accounts accounts = new Accounts();

	public GameServerStandIn() {
		accounts.register(this);
		new Meta(accounts).register(this);
		new Shop().register(this);
		new Clans().register(this);
		new Messaging().register(this);
		Rankings rankings = new Rankings();
		rankings.register(this);
		new Realms(rankings).register(this);
		new Assets().register(this);
		for (String wall : new String[] {"con/clanw", "con/uberw", "con/metaw", "con/asset1w"}) {
			new Walls().register(this, wall);
		}
		for (Event realm : new Event[] {Event.MOBILE, Event.CASUAL, Event.STANDARD, Event.CLAN, Event.TOURNEY, Event.LEAGUE}) {
			new Walls().register(this, "con/realm" + realm.getId() + "w");
		}
	}

	void serve(String path, int command, Command handler) {
		services.computeIfAbsent(path, p -> new HashMap<>()).put((byte) command, handler);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
		new GameServerStandIn().start(port);
		logger.info("Game server stand-in listening on 127.0.0.1:" + port);
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/universe1/", this::handle);
		server.start();
		return server;
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/universe1/".length());
		byte[] body = exchange.getRequestBody().readAllBytes();
		Command command = body.length == 0 ? null : services.getOrDefault(path, Map.of()).get(body[0]);
		if (command == null) {
			logger.warning("Not served: " + path + " command " + (body.length == 0 ? "none" : body[0]));
			exchange.sendResponseHeaders(501, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataWriter out = new DataWriter2(reply);
		synchronized (this) {
			command.run(new DataReader(new ByteArrayInputStream(body, 1, body.length - 1)), out);
		}
		out.flush();
		exchange.sendResponseHeaders(200, reply.size());
		try (OutputStream stream = exchange.getResponseBody()) {
			reply.writeTo(stream);
		}
	}

	/** Writes the failure reply most commands share: false, then the error text. */
	static void fail(DataWriter out, String error) throws IOException {
		out.writeBoolean(false);
		out.writeString(error);
	}

	/** Reads the caller's session; null unless it is one that login handed out. */
	Accounts.Account session(DataReader in) throws IOException {
		Connection session = PayloadCodec.read(in);
		return session == null ? null : accounts.bySession(session.getName());
	}
}
