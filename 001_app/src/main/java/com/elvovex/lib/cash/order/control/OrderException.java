package com.elvovex.lib.cash.order.control;

/** An order the server refused; the message is the server's reason. */
public class OrderException extends Exception {

	public OrderException(String message) {
		super(message);
	}
}
