package com.elvovex.lib.cash.order.control;

import java.io.IOException;

import app.game.Connection;
import app.game.EntityInfo;
import app.game.Player2;

/** Places product orders; returns the server's answer (e.g. the licence text). */
public interface OrderService {

	String placeOrder(Connection connection, EntityInfo product, Player2 payer, String name) throws OrderException, IOException;
}
