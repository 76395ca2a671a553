package gameserver;

import app.game.Clock;
import app.game.GameStateIO;
import app.game.NameKey;
import app.game.NewsItem;
import app.game.OptionalSerializer;
import app.game.Universe;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the meta services, the server's version (universe1/con/metax)
 * and the news pages (universe1/con/metai).
 */
class Meta {

	final Accounts accounts;
	final List<NewsItem> news = new ArrayList<>();

	Meta(Accounts accounts) {
		this.accounts = accounts;
	}

	void register(GameServerStandIn server) {
		// The stand-in serves the version of the client it is built with.
		server.serve("con/metax", 1, (in, out) -> out.writeVersion(Universe.VERSION));
		server.serve("con/metai", 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			NewsItem item = GameStateIO.readOptionalState(in);
			if (caller == null || item == null || !caller.options.getRules().containsAll(Universe.newsAdminFlag)) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				item.setId(news.size() + 1);
				item.setAuthor(caller.id);
				item.setDateTime(new Clock(System.currentTimeMillis()));
				news.add(item);
				out.writeBoolean(true);
				out.writeLong(item.getId());
			}
		});
		server.serve("con/metai", 3, (in, out) -> {
			server.session(in);
			NameKey channel = OptionalSerializer.read(in);
			long offset = in.readLong();
			long limit = in.readLong();
			List<NewsItem> page = new ArrayList<>();
			// Newest first.
			for (int i = news.size() - 1; i >= 0; i--) {
				if (news.get(i).getChannel() != null && news.get(i).getChannel().equals(channel)) {
					page.add(news.get(i));
				}
			}
			page = page.subList((int) Math.min(offset, page.size()), (int) Math.min(offset + limit, page.size()));
			out.writeBoolean(true);
			out.writeInt(page.size());
			for (NewsItem item : page) {
				GameStateIO.writeOptionalState(out, item);
			}
		});
	}
}
