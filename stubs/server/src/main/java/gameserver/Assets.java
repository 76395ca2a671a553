/*
 * Keeps uploaded maps in memory, keyed by id in upload order, and registers the handlers for
 * con/asset1a (upload, update, download, lookups, paging and count), con/asset1v (ratings) and
 * con/asset1c (download counts) on the server passed to register. An upload takes the next id,
 * starting from 8, and a new Version. An update needs the caller to own the map, adds one to the
 * third part of its version and keeps its active flag and type. Both go through store, which sets
 * the owner, time and size. Each download adds one to the map's count. A rating keeps one choice
 * from 0 to 5 per player per map, replacing any earlier one, and rating counts are worked out
 * again from these votes on each request. Paging sorts a copy of all maps and cuts offset and
 * limit to its size. Refusals are written as false followed by an error text.
 */
package gameserver;

import app.game.ByteChunk;
import app.game.ChoiceTally;
import app.game.Clock;
import app.game.ContentRef;
import app.game.DataTransfer;
import app.game.DataWriter;
import app.game.InfoCodec2;
import app.game.LoadOptions;
import app.game.PairCodec;
import app.game.Player2;
import app.game.Profile;
import app.game.Row;
import app.game.SortOrder;
import app.game.Version;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the uploaded maps (universe1/con/asset1a: map info and bytes),
 * their ratings (con/asset1v) and download counts (con/asset1c).
 */
class Assets {

	/** One uploaded map: its info, bytes, download count and each player's rating (by player id). */
	static class Asset {
		Profile info;
		byte[] data;
		long downloads;
		final Map<Long, Integer> votes = new HashMap<>();
	}

	final Map<Long, Asset> assets = new LinkedHashMap<>();
	/** Uploads are numbered after the maps the client ships (data.zip: ids 1 and 7). */
	private long nextId = 8;

	static final String NO_PERMISSION = "error.NoPermission[i18n]: No permission.";
	static final String NOT_FOUND = "error.AssetNotFound[i18n]: No matching map found.";

	void register(GameServerStandIn server) {
		String binary = "con/asset1a";
		// Upload of a new map: the server gives it its id, date and version.
		server.serve(binary, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Profile info = InfoCodec2.read(in);
			ByteChunk chunk = DataTransfer.read(in, null, 0, 1);
			if (caller == null) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (info == null || chunk == null || chunk.getData() == null) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else {
				Asset asset = new Asset();
				info.setId(nextId++);
				info.setVersion(new Version());
				store(asset, info, caller, chunk);
				assets.put(info.getId(), asset);
				out.writeBoolean(true);
				out.writeLong(info.getId());
			}
		});
		// Update of the caller's own map: new bytes and info, next version; active and type stay.
		server.serve(binary, 1, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Profile info = InfoCodec2.read(in);
			ByteChunk chunk = DataTransfer.read(in, null, 0, 1);
			Asset asset = info == null ? null : assets.get(info.getId());
			if (caller == null) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (asset == null) {
				GameServerStandIn.fail(out, NOT_FOUND);
			} else if (asset.info.getPlayer().getId() != caller.id.getId()) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (chunk == null || chunk.getData() == null) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else {
				String[] v = asset.info.getVersion().getString().split("\\.");
				info.setVersion(new Version(v[0] + "." + v[1] + "." + (Integer.parseInt(v[2]) + 1)));
				info.setActive(asset.info.isActive());
				info.setType(asset.info.getType());
				store(asset, info, caller, chunk);
				out.writeBoolean(true);
			}
		});
		// Download: the bytes, counted as one download.
		server.serve(binary, 3, (in, out) -> {
			server.session(in);
			Asset asset = assets.get(in.readLong());
			ByteChunk chunk = null;
			if (asset != null) {
				asset.downloads++;
				chunk = new ByteChunk();
				chunk.setOffset(asset.info.getId());
				chunk.setData(asset.data);
			}
			DataTransfer.write(out, chunk, null, 0, 1, Integer.MAX_VALUE);
		});
		server.serve(binary, 5, (in, out) -> {
			server.session(in);
			Asset asset = assets.get(in.readLong());
			InfoCodec2.write(out, asset == null ? null : asset.info);
		});
		server.serve(binary, 6, (in, out) -> {
			server.session(in);
			String name = in.readString();
			InfoCodec2.write(out, assets.values().stream().map(a -> a.info)
					.filter(i -> i.getName() != null && i.getName().equals(name)).findFirst().orElse(null));
		});
		server.serve(binary, 7, (in, out) -> {
			server.session(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			List<Asset> found = new ArrayList<>();
			for (int i = 0; ids != null && i < ids.value(); i++) {
				found.add(assets.get(ids.get(i)));
			}
			writeInfos(out, found);
		});
		// A page of maps, newest first or by name; of the range only the order is set by the client.
		server.serve(binary, 8, (in, out) -> {
			server.session(in);
			SortOrder order = null;
			if (in.readBoolean()) {
				PairCodec.read(in);
				if (in.readBoolean()) {
					in.readBoolean();
				}
				in.readFlags();
				in.readFlags();
				order = in.readBoolean() ? SortOrder.values()[in.readInt()] : null;
			}
			long offset = in.readLong();
			long limit = in.readLong();
			Comparator<Asset> sort = order == SortOrder.NAME
					? Comparator.comparing((Asset a) -> a.info.getName(), String.CASE_INSENSITIVE_ORDER)
					: Comparator.comparing((Asset a) -> a.info.getDateTime().getTime()).thenComparing(a -> a.info.getId()).reversed();
			writeInfos(out, page(sort, offset, limit));
		});
		server.serve(binary, 11, (in, out) -> {
			server.session(in);
			out.writeLong(assets.size());
		});

		String ratings = "con/asset1v";
		server.serve(ratings, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 player = PairCodec.read(in);
			Asset asset = assets.get(in.readLong());
			int choice = in.readInt();
			if (caller == null || player == null || player.getId() != caller.id.getId()) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (asset == null) {
				GameServerStandIn.fail(out, NOT_FOUND);
			} else if (choice < 0 || choice > 5) {
				GameServerStandIn.fail(out, "error.ChoiceOutOfRange[i18n]: Your selected choice is out of the valid range.");
			} else {
				asset.votes.put(caller.id.getId(), choice);
				out.writeBoolean(true);
			}
		});
		// The player's own rating of each map, -1 for none.
		server.serve(ratings, 2, (in, out) -> {
			server.session(in);
			Player2 player = PairCodec.read(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			Row row = new Row();
			for (int i = 0; ids != null && i < ids.value(); i++) {
				Asset asset = assets.get(ids.get(i));
				row.add(asset == null || player == null ? -1 : asset.votes.getOrDefault(player.getId(), -1));
			}
			out.writeMetric(row);
		});
		server.serve(ratings, 6, (in, out) -> {
			server.session(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			List<Asset> found = new ArrayList<>();
			for (int i = 0; ids != null && i < ids.value(); i++) {
				found.add(assets.get(ids.get(i)));
			}
			writeTallies(out, found);
		});
		// A page of maps, best rated first.
		server.serve(ratings, 7, (in, out) -> {
			server.session(in);
			long offset = in.readLong();
			long limit = in.readLong();
			writeTallies(out, page(Comparator.comparingDouble((Asset a) -> tally(a).getWeightedAverage())
					.thenComparingLong(a -> tally(a).getTotal()).reversed(), offset, limit));
		});

		String downloads = "con/asset1c";
		server.serve(downloads, 0, (in, out) -> {
			server.session(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			List<Asset> found = new ArrayList<>();
			for (int i = 0; ids != null && i < ids.value(); i++) {
				found.add(assets.get(ids.get(i)));
			}
			writeDownloads(out, found);
		});
		// A page of maps, most downloaded first.
		server.serve(downloads, 1, (in, out) -> {
			server.session(in);
			long offset = in.readLong();
			long limit = in.readLong();
			writeDownloads(out, page(Comparator.comparingLong((Asset a) -> a.downloads).reversed(), offset, limit));
		});
	}

	private static void store(Asset asset, Profile info, Accounts.Account caller, ByteChunk chunk) {
		info.setPlayer(caller.id);
		info.setDateTime(new Clock(System.currentTimeMillis()));
		info.setSize(chunk.getData().length);
		if (info.getThumbnail() instanceof ContentRef thumb) {
			thumb.setId(info.getId());
		}
		asset.info = info;
		asset.data = chunk.getData();
	}

	private List<Asset> page(Comparator<Asset> sort, long offset, long limit) {
		List<Asset> all = new ArrayList<>(assets.values());
		all.sort(sort);
		return all.subList((int) Math.min(offset, all.size()), (int) Math.min(offset + limit, all.size()));
	}

	private static ChoiceTally tally(Asset asset) {
		ChoiceTally tally = new ChoiceTally(asset.info.getId());
		for (int choice = 0; choice <= 5; choice++) {
			tally.setCount(choice, votes(asset, choice));
		}
		return tally;
	}

	private static long votes(Asset asset, int choice) {
		return asset.votes.values().stream().filter(v -> v == choice).count();
	}

	/** The layout ListReader8 reads: a list of map infos. */
	private static void writeInfos(DataWriter out, List<Asset> found) throws IOException {
		out.writeBoolean(true);
		out.writeInt(found.size());
		for (Asset asset : found) {
			InfoCodec2.write(out, asset == null ? null : asset.info);
		}
	}

	/** The layout ListIo reads: per map its id and the count of each rating. */
	private static void writeTallies(DataWriter out, List<Asset> found) throws IOException {
		out.writeBoolean(true);
		out.writeInt(found.size());
		for (Asset asset : found) {
			out.writeBoolean(asset != null);
			if (asset != null) {
				out.writeLong(asset.info.getId());
				for (int choice = 0; choice <= 5; choice++) {
					out.writeLong(votes(asset, choice));
				}
			}
		}
	}

	/** The layout ListReader6 reads: per map its id and download count. */
	private static void writeDownloads(DataWriter out, List<Asset> found) throws IOException {
		out.writeBoolean(true);
		out.writeInt(found.size());
		for (Asset asset : found) {
			out.writeBoolean(asset != null);
			if (asset != null) {
				out.writeLong(asset.info.getId());
				out.writeLong(asset.downloads);
			}
		}
	}
}
