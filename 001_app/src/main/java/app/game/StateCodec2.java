/*
 * Serializes a Proposal field by field: id, sender and recipient as flagged Player2 values through
 * PairCodec, then timestamp, subject, text and read flag. read and write add an outer presence
 * flag, so a null proposal is one false boolean. readInto and writeInto must keep the same field
 * order, since the stream carries no field names.
 */
package app.game;

import java.io.IOException;

public final class StateCodec2
{
  private StateCodec2()
  {
  }

  public static Proposal read( DataReader2 source ) throws IOException
  {
    if ( source.readBoolean() )
    {
      Proposal value = new Proposal();
      readInto( source, value );
      return value;
    }

    return null;
  }

  public static void write( DataWriter target, Proposal value ) throws IOException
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

  public static void readInto( DataReader2 source, Proposal value ) throws IOException
  {
    value.setId( source.readLong() );
    // Sender and recipient may each be null; PairCodec then reads or writes just a false flag for
    // them.
    value.setSender( PairCodec.read( source ) );
    value.setRecipient( PairCodec.read( source ) );
    value.setDateTime( source.readClock() );
    value.setSubject( source.readString() );
    value.setText( source.readString() );
    value.setRead( source.readBoolean() );
  }

  public static void writeInto( DataWriter target, Proposal value ) throws IOException
  {
    target.writeLong( value.getId() );
    PairCodec.write( target, value.getSender() );
    PairCodec.write( target, value.getRecipient() );
    target.writeClock( value.getDateTime() );
    target.writeString( value.getSubject() );
    target.writeString( value.getText() );
    target.writeBoolean( value.isRead() );
  }
}
