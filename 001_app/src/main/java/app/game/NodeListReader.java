/*
 * Decodes an optional account list: a boolean presence flag, then an int count and that many
 * MailMessage states read through StateSerializer.
 */
package app.game;

import java.io.IOException;

public final class NodeListReader  {

	private NodeListReader() {
		// only static methods.
	}
	
	public static AccountList read(DataReader2 in) throws IOException {
        boolean exists = in.readBoolean();
        if (exists) {
            // read accounts
            AccountList list = new AccountList();
            readInto(in, list);
            return list;
        } else {
        	// A false flag returns null rather than an empty AccountList.
        	return null;
        }
	}

	public static void readInto(DataReader2 in, AccountList list) throws IOException {
	    // read total size
	    int size = in.readInt();
        // A zero or negative count leaves the list unchanged.
        for (int i=0; i < size; i++) {
	        MailMessage node = StateSerializer.readState(in);
	        list.add(node);
	    }
	}
	
}
