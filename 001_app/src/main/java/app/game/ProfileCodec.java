/*
 * Reads a Handle from a stream: a presence flag, then active users, message number and the message
 * list through ListReader7. A false flag yields null and consumes nothing more.
 */
package app.game;

import java.io.IOException;

public final class ProfileCodec
{
  private ProfileCodec()
  {
  }

  public static Handle read( DataReader2 source ) throws IOException
  {
    if ( source.readBoolean() )
    {
      Handle value = new Handle();
      readInto( source, value );
      return value;
    }

    return null;
  }

  public static void readInto( DataReader2 source, Handle value ) throws IOException
  {
    // The stream order active users, message number, messages must match the writer.
    value.setActiveUsers( source.readInt() );
    value.setMessageNumber( source.readLong() );
    value.setMessages( ListReader7.readList( source ) );
  }
}
