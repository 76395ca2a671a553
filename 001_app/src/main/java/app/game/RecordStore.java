package app.game;

import java.io.IOException;

/** Server store of the mail messages (Proposal) of an account. */
public interface RecordStore {

	void createMessage(Connection con, Proposal message) throws GameException, IOException;

	void createMessages(Connection con, UniqueCollectionList messages) throws GameException, IOException;

	void saveMessage(Connection con, Proposal message) throws GameException, IOException;

	void deleteMessage(Connection con, Player2 account, Proposal message) throws GameException, IOException;

	long countMessages(Connection con, Player2 account) throws GameException, IOException;

	UniqueCollectionList loadMessages(Connection con, Player2 account, long offset, long limit) throws GameException, IOException;

	UniqueCollectionList loadSentMessages(Connection con, Player2 account, long offset, long limit) throws GameException, IOException;
}
