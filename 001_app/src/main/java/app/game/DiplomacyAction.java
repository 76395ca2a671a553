/*
 * Represents a diplomatic proposal from one player to another as a game action. create stores both
 * players as indexes into the state's entity list. cost prices the proposal by its request type.
 * createResult records and applies a cost event. doApply turns the indexes back into players and
 * posts a notice to the recipient.
 */
package app.game;

public class DiplomacyAction extends EntityAction2 {

	/**
	 * This evaluates to 10, the lowest value costOf returns, the one for request types that are
	 * not listed.
	 */
	public static final int MIN_COST = Math.min(20, Math.min(15, Math.min(10, 20)));
	
	public static DiplomacyAction create(GameState2 state, Player send, int sendSequenceNumber, Player receive, RequestType request) {
		DiplomacyAction action = new DiplomacyAction();
		// indexOf returns -1 for a player that is not in the entity list; doApply's get(recipient)
		// would then throw, so both players must already be in the state.
		action.entity = state.getEntityList().indexOf(send);
		action.sequence = sendSequenceNumber;
		action.recipient = state.getEntityList().indexOf(receive);
		action.request = request;
		return action;
	}
	
	// data
	private int recipient;
	private RequestType request;
	
	public int getRecipient() {
		return recipient;
	}
	
	public RequestType getRequest() {
		return request;
	}

	@Override
	protected CommandList createResult(GameState2 state) {
		// The event is applied to the state here, before the list is returned, and the list holds
		// that same event object.
		CommandList list = new CommandList();
		ActionCostEvent command = new ActionCostEvent();
		command.setEntity(entity);
		command.setRecipient(recipient);
		command.setRequest(request);
		list.add(command);
		command.apply(state);
		return list;
	}

	/**
	 * Prices by request type: ALLIANCE 20, PEACE 15, VASSALIZATION 20, and 10 for any other type,
	 * including null, because the comparisons use == and fall through to the else branch.
	 */
	public static int costOf(RequestType request) {
		if (request == RequestType.ALLIANCE) {
			return 20;
		} else if (request == RequestType.PEACE) {
			return 15;
		} else if (request == RequestType.VASSALIZATION) {
			return 20;
		} else {
			return 10;
		}
	}

	@Override
	public int cost() {
		return costOf(request);
	}
	
	@Override
	protected boolean checkApply(GameState2 state) {
		// No precondition is checked, so the apply step never rejects a proposal on the state's
		// contents.
		return true;
	}
	
	@Override
	protected void doApply(GameState2 state) {
		Player send = entityOf(state);
		Player receive = (Player)state.getEntityList().get(recipient);
		
		// create request
		DiplomacyRequest req = new DiplomacyRequest();
		req.setRecipient(receive);
		req.setSender(send);
		req.setTurn(state.getTurn());
		req.setRequest(this.request);

		// create notice
		Message notice = new Message();
		notice.setOwner(receive);
		notice.setAlly(send);
		// The notice text comes from the request's title, so the request fields set above must be
		// filled in before this call.
		notice.setText(req.getTitle());
		notice.setLevel(state.getTurn());
		// getOwner returns the recipient set at the top of this block, so the notice goes onto the
		// recipient's list and not the sender's.
		notice.getOwner().getNoticeList().add(notice);
	}
	
	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 action) {
		// Reports no conflict with any other action.
		return false;
	}
}
