package app.game;

import java.io.IOException;

/**
 * The real server proxy used to talk with the real server.
 */
public class ServerProxy implements GameRepository {

    /**
     * Yields a new GameConnection for every request.
     */
    private ContentLoader loader;

    public ServerProxy(final ContentLoader loader) {
        this.loader = loader;
    }

	/**
	 * Every request follows one pattern. Open a new connection, write a one-byte command code,
	 * then write the arguments in exactly the order the server reads them. Close the writer and
	 * read the reply. Most replies start with a success flag. After it comes either the result or
	 * an error text, and the error text is thrown as GameException9.
	 */
	public Connection login(final String name, final String password, final ServerSettings model) throws GameException9, IOException {
        // open connection
		GameConnection connection = null;
		
		try {
			// Stays null if load() fails; the finally block then passes null to closeResource.
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 0); // command
			// -- data --
			// send name and password...
			dataWriter.writeString(name);
			dataWriter.writeString(password);
			// The settings may be null, which is why writeNullable is used rather than a plain
			// write.
			RecordWriter.writeNullable(dataWriter, model);
			// The writer is closed before the reader is taken, so the whole request is written
			// before any reply is read.
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			// On success the reply holds the logged-in Connection; otherwise it holds an error
			// string.
			if (result) {
				// read user...
                Connection user = PayloadCodec.read(dataReader);
                return user;
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
			// Runs after success, a server error or an I/O failure alike, so every request
			// releases its connection.
			CloseUtil.closeResource(connection);
		}
	}

	/**
	 * Command 100 sends the current session and then the account name and password. It returns the
	 * Connection the server sends back.
	 */
	public Connection createSession(final Connection session, final String name, final String password) throws GameException9, IOException {
        // open connection
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 100); // command
			// -- data --
			// send session...
			PayloadCodec.write(dataWriter, session);
			// -- data --
            // send name+password...
			dataWriter.writeString(name);
			dataWriter.writeString(password);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
                return PayloadCodec.read(dataReader);
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

    /**
     * Command 2. A successful reply carries no data, so only the flag is checked.
     */
    public void register(final String user, final String password,
                        final String email, final String country, final ServerSettings login) throws GameException9, IOException {
        GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
            dataWriter.writeByte((byte) 2); // register
            dataWriter.writeString(user);
            dataWriter.writeString(password);
            dataWriter.writeString(email);
            dataWriter.writeString(country);
            RecordWriter.writeNullable(dataWriter, login);
            // done writing...
            dataWriter.close();
			
			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// done
			}
			else {
				// read error
				final String error = dataReader.readString();
                throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 7 sends the session, then the user record, then the new password, in that order.
     */
    public void setPassword(final Connection owner, final Player2 user, final String password) throws GameException9, IOException {
		GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 7); // command
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
			// -- data --
			// send user data...
			PairCodec.write(dataWriter, user);
            // -- data --
            dataWriter.writeString(password);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();

            // check success...
            boolean result = dataReader.readBoolean();
            if (result) {
                // done
            }
            else {
                // read error
                final String error = dataReader.readString();
                throw new GameException9(error);
            }
        }
        finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 8 sends only the email, with no session ahead of it.
     */
    public void retrieveAccount(final String email) throws GameException9, IOException {
        GameConnection connection = null;

        try {
            connection = this.loader.load();

            // send data...
            DataWriter dataWriter = connection.getWriter();
            // -- command --
            dataWriter.writeByte((byte) 8); // command
            // -- data --
            // send email...
            dataWriter.writeString(email);
            dataWriter.close();

            // read result...
            DataReader dataReader = connection.getReader();
            // check success...
            boolean result = dataReader.readBoolean();
            if (result) {
                // done
            }
            else {
                // read error
                final String error = dataReader.readString();
                throw new GameException9(error);
            }

        }
        finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * The reply to command 11 has no success flag, and the user record is read at once. No
     * GameException9 can come from this method; failures show up only as IOException.
     */
    public Player2 findItem(final Connection owner, final String name) throws IOException {
        GameConnection connection = null;

        try {
            connection = this.loader.load();

            // send data...
            DataWriter dataWriter = connection.getWriter();
            dataWriter.writeByte((byte) 11); // command
            PayloadCodec.write(dataWriter, owner);
            dataWriter.writeString(name);
            dataWriter.close();

            DataReader dataReader = connection.getReader();
            final Player2 user = PairCodec.read(dataReader);

            return user;
        }
        finally {
            CloseUtil.closeResource(connection);
        }

    }

    /**
     * Command 18 reads the stored ServerInfo for a user. Command 20 below writes one back.
     */
    public ServerInfo getRecord(final Connection owner, final Player2 user) throws GameException9, IOException {
        GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 18);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send user...
            PairCodec.write(dataWriter, user);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// read status...
				ServerInfo model = StatsCodec.read(dataReader);
				// return..
				return model;
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    public void saveRecord(final Connection owner, final ServerInfo record) throws GameException9, IOException {
        GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 20);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send model...
            StatsCodec.write(dataWriter, record);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// done
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	/**
	 * Like findItem, command 21 has no success flag before its result.
	 */
	public MapSummary getProfile(final Connection owner, final Player2 user) throws IOException {
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 21);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send user...
            PairCodec.write(dataWriter, user);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// read status...
			MapSummary model = ProfileIo.readProfile(dataReader);

			// return..
			return model;
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

    /**
     * Command 22 has no success flag. The location may be null and goes through writeNullableList.
     */
    public EntryList listProfiles(final Connection owner, final AccountKey location) throws IOException {
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 22);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
			// send location...
			ListCodec2.writeNullableList(dataWriter, location);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// read status...
			EntryList list = ListCodec4.readList(dataReader);

			// return..
			return list;
		}
		finally {
            CloseUtil.closeResource(connection);
		}
	}

    /**
     * Command 23 writes the model through writeOptionalProfile, then expects the usual success
     * flag.
     */
    public void saveProfile(final Connection owner, final MapSummary model) throws GameException9, IOException {
        GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			// send command...
			dataWriter.writeByte((byte) 23);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send model...
			ProfileIo.writeOptionalProfile(dataWriter, model);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// done
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 24 has no success flag before the Transaction.
     */
    public Transaction getDetails(final Connection owner, final Player2 user) throws IOException {
		GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 24);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send user...
            PairCodec.write(dataWriter, user);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			// read status...
            Transaction model = AccountIo.read(dataReader);

			// return..
			return model;
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

    /**
     * Command 26 writes the model through writeOptional, then expects the usual success flag.
     */
    public void saveDetails(final Connection owner, final Transaction model) throws GameException9, IOException {
        GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			// send command...
			dataWriter.writeByte((byte) 26);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send model...
            AccountIo.writeOptional(dataWriter, model);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// done
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 30 has no success flag before the record.
     */
    public GameOptions getSummary(final Connection owner, final Player2 user) throws IOException {
		GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 30);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send user...
            PairCodec.write(dataWriter, user);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			// read status...
            GameOptions model = RecordCodec3.readRecord(dataReader);

			// return..
			return model;
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 31 has no success flag. The location is written as in listProfiles.
     */
    public History listSummaries(final Connection owner, final AccountKey location) throws IOException {
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
            dataWriter.writeByte((byte) 31);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
			// send location...
			ListCodec2.writeNullableList(dataWriter, location);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
            // read status...
            History list = SummaryListReader.readSummaryList(dataReader);

			// return..
			return list;
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

    public void saveSummary(final Connection owner, final GameOptions model) throws GameException9, IOException {
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 32);
			// -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send model...
            RecordCodec3.writeRecord(dataWriter, model);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// done
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 33 sends start and end as two longs after the user. The list is read only when the
     * flag reports success.
     */
    public ObjectList2 getRange(final Connection owner, final Player2 user, final long start, final long end) throws GameException9, IOException {
		GameConnection connection = null;
		
		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 33);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send user...
            PairCodec.write(dataWriter, user);
			// send region..
			dataWriter.writeLong(start);
			dataWriter.writeLong(end);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// read full list...
                ObjectList2 list = ListReader4.readList(dataReader);
				// return..
				return list;
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 37 has no success flag. The range goes through writeFlags, followed by the lower
     * and upper score bounds.
     */
    public AccountKey listRange(final Connection owner, final BitFlags range, final long startScore, final long endScore) throws IOException {
		GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 37);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send range...
			dataWriter.writeFlags(range);
			// send start and end score...
			dataWriter.writeLong(startScore);
			dataWriter.writeLong(endScore);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();

			// read full list...
            AccountKey list = ListCodec2.readList(dataReader);

			// return..
			return list;
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 44 sends the search name, then start and end. Unlike command 37, its reply starts
     * with a success flag.
     */
    public AccountKey listRangeByName(final Connection owner, final String user, final long start, final long end) throws GameException9, IOException {
		GameConnection connection = null;

		try {
			connection = this.loader.load();

			// send data...
			DataWriter dataWriter = connection.getWriter();
			// -- command --
			dataWriter.writeByte((byte) 44);
            // -- data --
            // send session...
            PayloadCodec.write(dataWriter, owner);
            // -- data --
			// send search key and ranges...
			dataWriter.writeString(user);
            dataWriter.writeLong(start);
            dataWriter.writeLong(end);
			dataWriter.close();

			// read result...
			DataReader dataReader = connection.getReader();
			
			// check success...
			boolean result = dataReader.readBoolean();
			if (result) {
				// read full list...
				AccountKey list = ListCodec2.readList(dataReader);
				// return..
				return list;
			}
			else {
				// read error
				final String error = dataReader.readString();
				throw new GameException9(error);
			}
		}
		finally {
            CloseUtil.closeResource(connection);
        }
    }
}
