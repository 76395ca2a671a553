/*
 * Client stub for placing an order. Command 5 sends the session, the payment record, the payer and
 * the product id over a pooled connection. On a true success flag the server's reply string is
 * returned; otherwise the next string becomes the OrderException message. The connection is closed
 * in finally on both paths.
 */
package app.game;

import java.io.IOException;

public class RemotePaymentService implements com.elvovex.lib.cash.order.control.OrderService {

    private ContentLoader pool;
    
    public RemotePaymentService(ContentLoader pool) {
        this.pool = pool;
    }

	public String placeOrder(Connection session, EntityInfo payment, Player2 payer, String productId) throws com.elvovex.lib.cash.order.control.OrderException, IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 5); // order
            
            // parameter...
            PayloadCodec.write(data, session);
            RecordCodec.write(data, payment);
            PairCodec.write(data, payer);
            data.writeString(productId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            boolean success = in.readBoolean();
            if (success) {
                return in.readString();
            } else {
                throw new com.elvovex.lib.cash.order.control.OrderException(in.readString());
            }
        } finally {
            CloseUtil.closeResource(connection);
        }
	}
}
