/*
 * Serializes a Player2 as its id followed by its name. read and write wrap this in a leading
 * presence flag, so a null player round-trips as a single false boolean.
 */
package app.game;

import java.io.IOException;

public final class PairCodec
{
  private PairCodec()
  {
  }

  public static Player2 read( DataReader2 source ) throws IOException
  {
    if ( source.readBoolean() )
    {
      Player2 value = new Player2();
      readInto( source, value );
      return value;
    }

    return null;
  }

  public static void write( DataWriter target, Player2 value ) throws IOException
  {
    if ( value != null )
    {
      target.writeBoolean( true );
      writeInto( target, value );
    }
    else
    {
      target.writeBoolean( false );
    }
  }

  public static void readInto( DataReader2 source, Player2 value ) throws IOException
  {
    // The order, id then name, must mirror writeInto, or every later value in the stream is
    // misread.
    value.setId( source.readLong() );
    value.setName( source.readString() );
  }

  public static void writeInto( DataWriter target, Player2 value ) throws IOException
  {
    target.writeLong( value.getId() );
    target.writeString( value.getName() );
  }
}
