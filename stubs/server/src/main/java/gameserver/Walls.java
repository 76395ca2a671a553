package gameserver;

import app.game.Clock;
import app.game.PairCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the walls of posts (the universe1/con/...w services), one
 * wall per game or clan id, each post numbered in turn.
 */
class Walls {

	/** A post as the client sends it: author, time and text, and the number the wall gave it. */
	record Post(long turn, app.game.Player2 owner, Clock time, String label) {
	}

	final Map<Long, List<Post>> walls = new HashMap<>();

	void register(GameServerStandIn server, String path) {
		server.serve(path, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			List<Post> wall = walls.computeIfAbsent(in.readLong(), id -> new ArrayList<>());
			PairCodec.read(in);
			in.readClock();
			String label = in.readString();
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				Post post = new Post(wall.size() + 1, caller.id, new Clock(System.currentTimeMillis()), label);
				wall.add(post);
				out.writeBoolean(true);
				out.writeLong(post.turn());
			}
		});
		server.serve(path, 1, (in, out) -> {
			server.session(in);
			List<Post> wall = walls.getOrDefault(in.readLong(), List.of());
			long offset = in.readLong();
			long limit = in.readLong();
			// Newest first.
			List<Post> page = new ArrayList<>(wall).reversed();
			page = page.subList((int) Math.min(offset, page.size()), (int) Math.min(offset + limit, page.size()));
			out.writeBoolean(true);
			out.writeInt(page.size());
			for (Post post : page) {
				out.writeBoolean(true);
				out.writeLong(post.turn());
				PairCodec.write(out, post.owner());
				out.writeClock(post.time());
				out.writeString(post.label());
			}
		});
		server.serve(path, 2, (in, out) -> {
			server.session(in);
			List<Post> wall = walls.getOrDefault(in.readLong(), List.of());
			Clock since = in.readClock();
			out.writeLong(wall.stream().filter(p -> since == null || p.time().getTime() > since.getTime()).count());
		});
	}
}
