package gameserver;

import app.game.AccountKey;
import app.game.ContextInfo;
import app.game.DataWriter;
import app.game.ListCodec2;
import app.game.PairCodec;
import app.game.Player2;
import app.game.ResultHandler3;
import app.game.Score;
import app.game.Scores;

import com.elvovex.lib.data.score.control.RatingStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the score tables (con/score1..3: overall, season player,
 * season team), the honor lists (con/honor1) and the event streams (con/event1..4). The client
 * only reads them; GameRules fills ratings and winners (stream 1) at a game's end through the
 * RatingStore and ResultHandler3 its GameAccess gives, here ratings(id) and events(id). con/value1 has no client
 * call (DelegateHolder has no method), so nothing is served there.
 */
class Rankings {

	/** A stored rating and the time it was saved. */
	record Rated(Score score, long time) {
	}

	/** Ratings by table id, then by account id. */
	final Map<Long, Map<Long, Rated>> tables = new HashMap<>();
	/** Event entries by stream id, oldest first. */
	final Map<Long, List<ContextInfo>> streams = new HashMap<>();
	private long nextKey = 1;

	Map<Long, Rated> table(long id) {
		return tables.computeIfAbsent(id, t -> new LinkedHashMap<>());
	}

	/** The store GameRules saves a game's new ratings to. */
	RatingStore ratings(long id) {
		return new RatingStore() {
			public Scores loadRatings(AccountKey keys) {
				Scores scores = new Scores();
				for (Object key : keys) {
					Rated r = table(id).get(((Player2) key).getId());
					if (r != null) scores.add(r.score());
				}
				return scores;
			}

			public void saveRatings(Scores ratings) {
				for (Object o : ratings) {
					Score s = (Score) o;
					if (s.getKey() == 0) s.setKey(nextKey++);
					table(id).put(s.getTarget().getId(), new Rated(s, System.currentTimeMillis()));
				}
			}
		};
	}

	/** The recorder GameRules hands a game's winners to (stream 1). */
	ResultHandler3 events(long id) {
		return info -> {
			if (info.getTimestamp() == 0) info.setTimestamp(System.currentTimeMillis());
			streams.computeIfAbsent(id, s -> new ArrayList<>()).add(info);
		};
	}

	static void writeScore(DataWriter out, Score s) throws IOException {
		out.writeBoolean(true);
		out.writeLong(s.getKey());
		PairCodec.write(out, s.getTarget());
		// The client reads level and weight as single bytes: larger values are capped.
		out.writeByte((byte) Math.min(127, s.getLevel()));
		out.writeByte((byte) Math.min(127, s.getWeight()));
		out.writeDouble(s.getScore());
	}

	void register(GameServerStandIn server) {
		for (long id = 1; id <= 3; id++) {
			String path = "con/score" + id;
			Map<Long, Rated> table = table(id);
			server.serve(path, 0, (in, out) -> {
				server.session(in);
				Rated r = table.get(PairCodec.read(in).getId());
				if (r == null) {
					out.writeBoolean(false);
				} else {
					writeScore(out, r.score());
				}
			});
			server.serve(path, 1, (in, out) -> {
				server.session(in);
				AccountKey keys = new AccountKey();
				ListCodec2.readListInto(in, keys);
				List<Score> found = new ArrayList<>();
				for (Object key : keys) {
					Rated r = table.get(((Player2) key).getId());
					if (r != null) found.add(r.score());
				}
				out.writeBoolean(true);
				out.writeInt(found.size());
				for (Score s : found) {
					writeScore(out, s);
				}
			});
			server.serve(path, 2, (in, out) -> {
				server.session(in);
				Player2 account = PairCodec.read(in);
				Rated r = table.get(account.getId());
				if (r == null) {
					out.writeBoolean(false);
				} else {
					// Rank 1 is the best rating.
					long rank = 1 + table.values().stream().filter(o -> o.score().getScore() > r.score().getScore()).count();
					out.writeBoolean(true);
					out.writeLong(rank);
					PairCodec.write(out, r.score().getTarget());
					out.writeLong(r.time());
				}
			});
		}
		// Honors (awards won) of an account: no client call stores any, so the list is empty.
		server.serve("con/honor1", 8, (in, out) -> {
			server.session(in);
			PairCodec.read(in);
			in.readLong();
			in.readLong();
			out.writeBoolean(true);
			out.writeInt(0);
		});
		for (long id = 1; id <= 4; id++) {
			List<ContextInfo> stream = streams.computeIfAbsent(id, s -> new ArrayList<>());
			String path = "con/event" + id;
			// The callers pass an offset and a count.
			server.serve(path, 3, (in, out) -> {
				server.session(in);
				int from = (int) Math.max(0, Math.min(in.readLong(), stream.size()));
				List<ContextInfo> page = stream.subList(from, (int) Math.max(from, Math.min(stream.size(), from + in.readLong())));
				out.writeBoolean(true);
				out.writeInt(page.size());
				for (ContextInfo e : page) {
					out.writeBoolean(true);
					out.writeLong(e.getTimestamp());
					// ContextInfo keeps its user unreadable; GameRules leaves it null.
					PairCodec.write(out, null);
					out.writeClock(e.getCalendar());
					out.writeString(e.getTitle());
				}
			});
			server.serve(path, 4, (in, out) -> {
				server.session(in);
				out.writeLong(stream.size());
			});
		}
	}
}
