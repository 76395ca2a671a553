/*
 * ItemStore that forwards each operation to a remote end over a GameConnection from the
 * ContentLoader. Every method follows one exchange: a one-byte command, the Connection via
 * PayloadCodec, the EntryRecord via EntryRecordCodec and any extra argument are written, the
 * writer is closed, and then a boolean status is read. A false status is followed by an error
 * string that is raised as a DataException. The EventHub encodes written values and decodes
 * replies, and the connection is closed in finally whether the exchange succeeds or throws.
 */
package app.game;

import java.io.IOException;

public class RemoteProxy extends AbstractRemoteGateway implements ItemStore {
   private ContentLoader connections;
   private EventHub serializer;

   public RemoteProxy(ContentLoader connections, EventHub serializer) {
      // The same loader is handed to the superclass and kept here for opening connections.
      super(connections);
      this.connections = connections;
      this.serializer = serializer;
   }

   public EventHub getRegistry() {
      return serializer;
   }

   public Object read(Connection connection, EntryRecord ref) throws DataException, IOException {
      GameConnection conn = null;
      try {
         // Each call gets its connection from the loader and closes it before returning.
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         // Command bytes are 9 plus an offset: read 9, readAt 10, write 12, delete 13, reset 15,
         // submitTurn 16.
         writer.writeByte((byte) (9 + 0));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         // The writer is closed before the status is read; every method in this class keeps that
         // order.
         writer.close();

         DataReader reader = conn.getReader();
         // On failure the next field is the error text, which becomes the DataException message.
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }

         // The reply is decoded with readState here, but with readEvents in readAt.
         return serializer.readState(reader);
      } finally {
         // Runs on success and on any exception; conn is still null if load threw.
         CloseUtil.closeResource(conn);
      }
   }

   public Object readAt(Connection connection, EntryRecord ref, long id) throws DataException, IOException {
      GameConnection conn = null;
      try {
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         writer.writeByte((byte) (9 + 1));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         // The id is written after the record, so the remote side reads it last.
         writer.writeLong(id);
         writer.close();

         DataReader reader = conn.getReader();
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }

         return serializer.readEvents(reader);
      } finally {
         CloseUtil.closeResource(conn);
      }
   }

   public void write(Connection connection, EntryRecord ref, Object value) throws DataException, IOException {
      GameConnection conn = null;
      try {
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         writer.writeByte((byte) (9 + 3));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         // The value follows the record and is encoded by the EventHub through onResult.
         serializer.onResult(writer, value);
         writer.close();

         // A successful write returns nothing, so only the status is read.
         DataReader reader = conn.getReader();
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }
      } finally {
         CloseUtil.closeResource(conn);
      }
   }

   public void delete(Connection connection, EntryRecord ref) throws DataException, IOException {
      GameConnection conn = null;
      try {
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         // Same request shape as read with no extra fields; only the status comes back.
         writer.writeByte((byte) (9 + 4));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         writer.close();

         DataReader reader = conn.getReader();
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }
      } finally {
         CloseUtil.closeResource(conn);
      }
   }

   public void reset(Connection connection, EntryRecord ref) throws DataException, IOException {
      GameConnection conn = null;
      try {
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         // Same shape as delete; only the command byte differs.
         writer.writeByte((byte) (9 + 6));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         writer.close();

         DataReader reader = conn.getReader();
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }
      } finally {
         CloseUtil.closeResource(conn);
      }
   }

   public void submitTurn(Connection connection, EntryRecord ref) throws DataException, IOException {
      GameConnection conn = null;
      try {
         conn = connections.load();
         DataWriter writer = conn.getWriter();
         // Same shape as delete and reset; only the command byte differs.
         writer.writeByte((byte) (9 + 7));
         PayloadCodec.write(writer, connection);
         EntryRecordCodec.write(writer, ref);
         writer.close();

         DataReader reader = conn.getReader();
         if (!reader.readBoolean()) {
            throw new DataException(reader.readString());
         }
      } finally {
         CloseUtil.closeResource(conn);
      }
   }
}
