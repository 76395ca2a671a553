/*
 * Moves troops from one province to another, or attacks with them, in a GameState2. Source and
 * target are indices into the state's province list and are cast to Nation. The requested troop
 * count is capped by what the source holds. doApply moves troops between provinces of the same
 * owner. Against an attackable foreign owner it declares war if needed, then resolves the fight by
 * comparing strengths. The ruler flag adds an attack bonus and moves the owner's ruler when troops
 * leave a capital.
 */
package app.game;

public class CombatAction extends EntityAction 
{
	private int source;
	private int target;
	private boolean ruler;
	private int military;
	
	public CombatAction()
	{
	}
	
	public void setSource(int source) 
	{
		this.source = source;
	}

	public void setTarget(int target) 
	{
		this.target = target;
	}

	public boolean isRuler() 
	{
		return ruler;
	}

	public void setRuler(boolean ruler) 
	{
		this.ruler = ruler;
	}

	public int getMilitary() 
	{
		return military;
	}

	public void setMilitary(int military) 
	{
		this.military = military;
	}

	public Nation getSourceNation(GameState2 state)
	{
		return (Nation)state.getProvinceList().get(source);
	}
	
	public Nation getTargetNation(GameState2 state)
	{
		return (Nation)state.getProvinceList().get(target);
	}
	
	/**
	 * Returns the capped count, while the no-argument getMilitary returns the uncapped request.
	 */
	public int getMilitary(GameState2 state) { return getMovingTroops(state); }

	public int getMovingTroops(GameState2 state)
	{
		Nation tn = getSourceNation(state);
		
		int military = getMilitary();
		
		// For example, a request of 50 from a source holding 30 moves 30.
		if(military > tn.getMilitary()) military = tn.getMilitary();
		
		return military;
	}
	
	@Override
	protected int getAmount()
	{
		return 10;
	}

	@Override
	protected void doApply(GameState2 g)
	{	
		final Nation source = getSourceNation(g);
		final Nation target = getTargetNation(g);
		
		int military = getMovingTroops(g);
		
		// Owners are compared by reference, so this branch is a transfer between one owner's
		// provinces, with no combat.
		if(source.getOwner() == target.getOwner())
		{
			source.setMilitary(source.getMilitary() - military);
			target.setMilitary(target.getMilitary() + military);
			
			if(source.isCapital() && isRuler())
			{
				source.getOwner().setRulerPosition(target);
			}

			// Moving to a province that is not a neighbour costs the owner a shipping fee based on
			// the number of troops moved.
			if(!source.getNeighbors().contains(target))
			{
				long c = g.getMarket().shippingCost(military);
				source.getOwner().setMoney(source.getOwner().getMoney() - c);
			}
		}
		else
		{
			// If the relation is not attackable, nothing changes, not even the source's troops.
			if(!source.getOwner().getDiplomacy().getRelation(target.getOwner()).isAttackable())
			{
				return;
			}

			Player p0 = source.getOwner();
			Player p1 = target.getOwner();
			
			// attacking a player we are not yet at war with declares war on both sides
			if(!g.getSetup().isNoDiplomacy() && p1 != null && p0.getDiplomacy().getRelation(p1) != DiplomaticStance.AT_WAR)
			{
				p0.getDiplomacy().setRelation(p1, DiplomaticStance.AT_WAR);
				p0.getDiplomacy().setDuration(p1, 0);
				
				p1.getDiplomacy().setRelation(p0, DiplomaticStance.AT_WAR);
				p1.getDiplomacy().setDuration(p0, 0);
			}
			
			// The attackers leave the source before the fight, so troops lost in a failed attack
			// are gone for good.
			source.setMilitary(source.getMilitary() - military);

			if(!source.getNeighbors().contains(target))
			{
				long c = g.getMarket().shippingCost(military);
				source.getOwner().setMoney(source.getOwner().getMoney() - c);
			}
		
			// The ruler leaving a capital gives a 1.3 bonus, so 100 troops count as 130.
			boolean attack = source.isCapital() && isRuler();
			
			float attackers = (float)military * (attack ? 1.3f : 1.0f);
			float defenders = target.getEffectiveMilitary();

			// Ties go to the defender because the comparison below is strict. For example, 100
			// against an effective 100 fails.
			float attackStrength = (float)Math.pow(attackers, 1.019);
			float defenseStrength = (float)Math.pow(defenders, 1.019);
		
			if(attackStrength > defenseStrength)
			{
				if(target.getMilitary() > 0)
				{
					// Fortification is lifted only if the target still held troops.
					target.setFortified(false);
				}
		
				if(attackStrength != 0.0f)
				{
					// Survivors shrink by the strength ratio. With 100 troops, an attack strength
					// of 200 and a defense strength of 50, 100 - 100*50/200 leaves 75. The
					// compound assignment truncates the result to an int.
					military -= (military * defenseStrength) / attackStrength;
				}
				
				target.setMilitary(military);
				target.setOwner(source.getOwner());
				
				if(attack)
				{
					source.getOwner().setRulerPosition(target);
				}
			}
			else
			{
				if(defenseStrength != 0.0f)
				{
					// Defender losses use the target's raw military. For example, 80 defenders
					// with an attack strength of 40 against a defense strength of 100 keep 80 -
					// 80*40/100 = 48.
					military = (int)(target.getMilitary() - (target.getMilitary() * attackStrength) / defenseStrength);
				}
					
				target.setMilitary(military);
			}
		}	
	}
}
