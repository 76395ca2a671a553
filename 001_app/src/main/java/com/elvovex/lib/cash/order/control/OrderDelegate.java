package com.elvovex.lib.cash.order.control;

import java.io.IOException;

import app.game.EntityInfo;
import app.game.ModelProvider;
import app.game.Player2;

/** Places orders as the current session. */
public class OrderDelegate {

	private OrderService service;
	private ModelProvider session;

	public OrderDelegate(OrderService service, ModelProvider session) {
		this.service = service;
		this.session = session;
	}

	/** Orders a licence of the product for the payer, made out to name; returns the licence. */
	public String createLicense(EntityInfo product, Player2 payer, String name) throws OrderException, IOException {
		return service.placeOrder(session.getModel(), product, payer, name);
	}
}
