package app.game;

import java.io.IOException;

/**
 * Clan service client: each call opens a connection, sends the command byte, the session and the
 * arguments, and reads the reply. Changes answer a success flag, followed by the error text on
 * failure (thrown as GameException3). Lists come as a presence flag, a count and the items.
 */
public class RemoteServiceClient implements Storage {

	private interface Body {
		void write(DataWriter out) throws IOException;
	}

	private interface Reply<T> {
		T read(DataReader in) throws IOException;
	}

	private ContentLoader loader;

	public RemoteServiceClient(ContentLoader loader) {
		this.loader = loader;
	}

	private <T> T call(int command, Connection con, Body body, Reply<T> reply) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = c.getWriter();
			out.writeByte((byte) command);
			PayloadCodec.write(out, con);
			body.write(out);
			out.flush();
			return reply.read(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	private void change(int command, Connection con, Body body) throws GameException3, IOException {
		String error = call(command, con, body, in -> in.readBoolean() ? null : in.readString());
		if (error != null) {
			throw new GameException3(error);
		}
	}

	private static ItemList4 readClans(DataReader in) throws IOException {
		if (!in.readBoolean()) return null;
		ItemList4 list = new ItemList4();
		for (int i = in.readInt(); i > 0; i--) list.add(RecordSerializer.readOptional(in));
		return list;
	}

	private static ItemList3 readSlots(DataReader in) throws IOException {
		if (!in.readBoolean()) return null;
		ItemList3 list = new ItemList3();
		for (int i = in.readInt(); i > 0; i--) list.add(MapFileCodec.read(in));
		return list;
	}

	private static Body range(long start, long limit) {
		return out -> {
			out.writeLong(start);
			out.writeLong(limit);
		};
	}

	public void writeFile(Connection con, String namespace, Player2 entry) throws GameException3, IOException {
		change(0, con, out -> {
			out.writeString(namespace);
			PairCodec.write(out, entry);
		});
	}

	public Clan readFile(Connection con, String namespace) throws IOException {
		return call(1, con, out -> out.writeString(namespace), RecordSerializer::readOptional);
	}

	public ItemList4 query(Connection con, long start, long limit) throws IOException {
		return call(2, con, range(start, limit), RemoteServiceClient::readClans);
	}

	public long getLength(Connection con) throws IOException {
		return call(3, con, out -> { }, DataReader::readLong);
	}

	public void writeRecord(Connection con, Slot room) throws GameException3, IOException {
		change(4, con, out -> MapFileCodec.write(out, room));
	}

	public void deleteRecord(Connection con, Slot room) throws GameException3, IOException {
		change(5, con, out -> MapFileCodec.write(out, room));
	}

	public Slot readRecord(Connection con, Player2 identifier) throws IOException {
		return call(6, con, out -> PairCodec.write(out, identifier), MapFileCodec::read);
	}

	public ItemList3 openStream(Connection con, AccountKey key) throws IOException {
		return call(7, con, out -> ListCodec2.writeList(out, key), RemoteServiceClient::readSlots);
	}

	public ItemList3 openRange(Connection con, Clan context, long start, long limit) throws IOException {
		return call(8, con, out -> {
			RecordSerializer.writeOptional(out, context);
			range(start, limit).write(out);
		}, RemoteServiceClient::readSlots);
	}

	public long getEntryLength(Connection con, Clan context) throws IOException {
		return call(9, con, out -> RecordSerializer.writeOptional(out, context), DataReader::readLong);
	}

	public ItemList3 openFilteredStream(Connection con, Clan context, ClanRole role, long start, long limit) throws IOException {
		return call(10, con, out -> {
			RecordSerializer.writeOptional(out, context);
			NullableEnumIo.writeNullableEnum(out, role);
			range(start, limit).write(out);
		}, RemoteServiceClient::readSlots);
	}

	public void writeNode(Connection con, MailMessage node) throws GameException3, IOException {
		change(11, con, out -> StateSerializer.writeOptional(out, node));
	}

	public void updateNode(Connection con, MailMessage node) throws GameException3, IOException {
		change(12, con, out -> StateSerializer.writeOptional(out, node));
	}

	public MailMessage readNode(Connection con, Clan context, Player2 key) throws IOException {
		return call(13, con, out -> {
			RecordSerializer.writeOptional(out, context);
			PairCodec.write(out, key);
		}, StateSerializer::readState);
	}

	public AccountList listEntries(Connection con, Clan context, long start, long limit) throws IOException {
		return call(14, con, out -> {
			RecordSerializer.writeOptional(out, context);
			range(start, limit).write(out);
		}, NodeListReader::read);
	}

	public PlayerProfile getMetadata(Connection con, Clan owner) throws IOException {
		return call(15, con, out -> RecordSerializer.writeOptional(out, owner), SnapshotCodec::read);
	}

	public Copy query(Connection con, ItemList4 filter) throws IOException {
		return call(16, con, out -> {
			out.writeInt(filter.size());
			for (int i = 0; i < filter.size(); i++) RecordSerializer.writeOptional(out, (Clan) filter.get(i));
		}, ListReader5::readList);
	}

	public void writeSnapshot(Connection con, PlayerProfile metadata) throws GameException3, IOException {
		change(17, con, out -> SnapshotCodec.write(out, metadata));
	}
}
