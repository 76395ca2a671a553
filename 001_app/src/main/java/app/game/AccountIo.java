/*
 * Serializes a Transaction as a presence boolean followed, when present, by player id, name,
 * notification flags and secondary colour in that order. read mirrors writeOptional and readFields
 * mirrors writeFields, so any field change must be made on both sides.
 */
package app.game;

import java.io.IOException;

public final class AccountIo {

	private AccountIo() {}

	/**
	 * A false flag returns null and reads nothing more from the stream.
	 */
	public static Transaction read(DataReader2 dataX) throws IOException {
		// read exists
		boolean exists = dataX.readBoolean();
		
		// check if exists
		if (exists) {
			// read instance
			final Transaction member = new Transaction();
			readFields(dataX, member);
			return member;
			
		} else {
			// null
		    return null;
		}
	}

	/**
	 * A null object is written as the false flag alone.
	 */
	public static void writeOptional(DataWriter objectOutput, Transaction object) throws IOException {
		boolean exists = (object != null);
		
		objectOutput.writeBoolean(exists);
		if (exists) {
			// write instance
			writeFields(objectOutput, object);
		}
	}
	
	/**
	 * Field order id, name, notification flags and secondary colour must match writeFields exactly.
	 */
	public static void readFields(DataReader2 dataX, Transaction object) throws IOException {
    	object.setPlayerId(dataX.readLong());
    	object.setName(dataX.readString());
    	object.setNotificationFlags(dataX.readFlags());
    	object.setSecondaryColor(dataX.readFlags());
	}

	public static void writeFields(DataWriter objectOutput, Transaction object) throws IOException {
		objectOutput.writeLong(object.getPlayerId());
		objectOutput.writeString(object.getName());
		objectOutput.writeFlags(object.getNotificationFlags());
		objectOutput.writeFlags(object.getSecondaryColor());
	}
}
