/*
 * Wraps an order service so that every placeOrder call first goes through the gate's acquire and
 * then forwards its arguments unchanged to the delegate, returning the delegate's reply.
 */
package app.game;

import com.elvovex.lib.cash.order.control.OrderException;
import com.elvovex.lib.cash.order.control.OrderService;

import java.io.IOException;

/**
 * Guards the calls to an order service.
 */
public class GuardedOrderControl implements OrderService {

	private Lock gate;
	private OrderService delegate;
	
	public GuardedOrderControl(OrderService delegate) {
		// Without a gate argument, a new RandomDelay is used as the gate.
		this(delegate, new RandomDelay());
	}
	
	public GuardedOrderControl(OrderService delegate, Lock gate) {
		this.delegate = delegate;
		this.gate = gate;
	}
	
	public String placeOrder(Connection connection, EntityInfo game, Player2 region,
			String command) throws OrderException, IOException {
		gate.acquire();
		
		return delegate.placeOrder(connection, game, region, command);
	}
	
	
}
