package app.game;

import java.io.IOException;

public class RemoteClient3 implements Config {
  
  private ContentLoader loader;
  
  public RemoteClient3(ContentLoader loader) {
    this.loader = loader;
  }

  /** Sends the card and stores the returned id in it. */
  @Override
  public void apply(Connection user, NewsItem card) throws GameException4, IOException {
    // Each call uses a fresh connection, closed in finally on success, server error and exception
    // alike.
    GameConnection connection = null;
    try {
      // create a connection
      connection = this.loader.load();
      
      DataWriter out = connection.getWriter();
      
      // send add command
      out.writeByte((byte) 0);
  
      // send user and card
      PayloadCodec.write(out, user);
      GameStateIO.writeOptionalState(out, card);
      // The request is complete once the writer is closed; the reply is read only after that.
      out.close();
      
      // receive result
      DataReader2 in = connection.getReader();
      // The reply is a success flag followed by the new id, or by error text that is thrown as
      // GameException4.
      boolean success = in.readBoolean();
      if (success == true) {
        // read the new id
        card.setId(in.readLong());
      } else {
        // or the error
        throw new GameException4(in.readString());
      }
    } finally {
      // close connection
      CloseUtil.closeResource(connection);
    }
  }

  /**
   * Sends one list request and returns the decoded reply read from the same connection.
   */
  @Override
  public TypedList fetch(Connection user, NameKey start, long offset, long limit) throws IOException {
    GameConnection connection = null;
    try {
      // create new connection
      connection = this.loader.load();
      
      DataWriter out = connection.getWriter();
      
      // send list command
      out.writeByte((byte) 3);
      
      // send the definitions
      PayloadCodec.write(out, user);
      // The order is user, start, offset, limit.
      OptionalSerializer.write(out, start);
      out.writeLong(offset);
      out.writeLong(limit);
      out.close();
      
      // read the results
      return ListReader10.readList(connection.getReader());
    } finally {
      // close connection if set
      CloseUtil.closeResource(connection);
    }
  }
}
