package app.game;

import java.io.Serializable;

/** An avatar, given by its code (id), which the avatar layout reads and changes. */
public class Avatar implements Serializable {

	private long id;
	private boolean ready;

	public Avatar() {
	}

	public Avatar(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
