/*
 * Sprite for a collectible item. create builds an anonymous subclass for each ItemType with its
 * own texture region, and each override applies its effect and then calls the base onPickedUp. The
 * frame callback a calls onPickedUp once the pickup conditions hold; the base onPickedUp sets
 * taken and runs a modifier whose finish callback sets pendingRemoval. The next frame callbacks
 * then hand a Runnable to the activity that calls h_ on the counter child and on the item.
 * getLabel and getDescription return resource strings for each kind.
 */
package com.quametor.game.bombthats;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.d.b;

public class PowerUp extends org.andengine.c.f.d {

	/**
	 * Each trailing number matches the itemsStrokeSmallRegion suffix that create uses for that
	 * kind; the counter child uses region 15.
	 */
	public enum ItemType {
		MAXBOMBS, //3
		SPEED, //6
		RANGE, //12
		HEALTH, //8
		BOMBRED, //5
		BOMBPOISON, //13
		BAT, //2
		BANDAGE, //1
		COINS, //7
		GLASSES3D, //0
		WINGS, //14
		KEY, //9
		LATERN //10
	}
	
	/**
	 * Set either by the finish callback of the modifier from onPickedUp or by flagForRemoval, and
	 * checked on every frame in a.
	 */
	public boolean pendingRemoval = false;
	/**
	 * Stops a second pickup while the modifier from the first one is still running.
	 */
	public boolean taken = false;
	/**
	 * Child sprite created in initCounter; the same Runnable that calls h_ on the item calls h_ on
	 * it.
	 */
	org.andengine.c.f.d counter;

	public PowerUp(float pX, float pY, b pTextureRegion, org.andengine.opengl.e.e pVertexBufferManager) {
		super(pX, pY, pTextureRegion, pVertexBufferManager);
		l(0.7f);
		initCounter();
	}

	@Override
	protected void a(final float pSecondsElapsed) {

		// Short-circuit order matters: the player is read only when there is no kill mission, and
		// hitBox.a(this) is called only for a living player and an item that is not yet taken.
		// GameWorld.player must be non-null whenever hasKillMission is false.
		if (!GameWorld.hasKillMission && !GameWorld.player.dead && !taken && GameWorld.player.hitBox.a(this)) 
			onPickedUp(GameWorld.player);
		
		if (pendingRemoval)
			GameResources.getInstance().activity.a(new Runnable() {

				@Override
				public void run() {
					counter.h_();
					h_();	
				}});
		
		super.a(pSecondsElapsed);
	}

	private void initCounter() {
		// X is half the difference between this sprite's am() and region 15's f(); for example, 60
		// and 20 give X = 20, and y is fixed at 45.
		float X = (am() - GameResources.getInstance().itemsStrokeSmallRegion15.f())/ 2;
		counter = new org.andengine.c.f.d( X, 45, GameResources.getInstance().itemsStrokeSmallRegion15, GameResources.getInstance().vertexBufferManager);
		counter.e(-1);
		b(counter);
		ac();
	}

	/**
	 * The class check is true only when the winner's class is BombPlayer or a supertype of it.
	 * showHappy is called on GameWorld.player, not on pWinner.
	 */
	public void onPickedUp(final Creature pWinner){
		taken = true;
		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
			GameWorld.player.showHappy(0.8f);
		// Both parts of the modifier last 0.2 seconds. The overridden a calls super.a before
		// setting pendingRemoval, so removal is flagged from the finish callback, not from
		// onPickedUp itself.
		org.andengine.c.a.l takenAnim = new org.andengine.c.a.l(new org.andengine.c.a.i(0.2f, P(), pWinner.P(), Q(), pWinner.Q()), new org.andengine.c.a.o(0.2f, 1, 0))
		{
		    @Override
		    protected void a(org.andengine.c.b_2 pItem) {
		    		super.a(pItem);
		            pendingRemoval = true;
		    }

		};
		a(takenAnim);
	}

	/**
	 * The KEY item overrides this with an empty body, yet its pickup still sets pendingRemoval
	 * through the modifier callback.
	 */
	public void flagForRemoval() {
		pendingRemoval = true;
	}
	
	// tiles are 50 pixels wide
	public int getTileX() {
		// The sum is cast to int before the integer division. For example, 130 gives tile 2; a sum
		// of -10 truncates to 0.
		return (int) (P() + am() / 2) / 50;
	}

	public int getTileY() {
		return (int) (Q() + an() / 2) / 50;
	}

	/**
	 * The effect in each override runs before super.onPickedUp, so it is applied before taken is
	 * set. MAXBOMBS adds bombs to the cast winner, while the other kinds act on GameWorld.player
	 * or add a timed HUD item with the value 180. The default branch returns null, and a null
	 * powerKind makes the switch throw NullPointerException.
	 */
	public static PowerUp create(float pX, float pY, ItemType powerKind)
	{
		PowerUp item = null;
		switch (powerKind) {
			case MAXBOMBS:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion3, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    ((BombPlayer) pWinner).addBombs(1);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case SPEED:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion6, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.changeSpeed(5);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case RANGE:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion12, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.changeRange(1);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case HEALTH:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion8, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.changeHealth(1);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case BOMBRED:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion5, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.addSpecialBomb(Bonus.BonusKind.BOMBRED);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case BOMBPOISON:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion13, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.addSpecialBomb(Bonus.BonusKind.BOMBPOISON);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case BAT:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion2, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.hudScene.addItem(TimedItem.ItemKind.BAT, 180);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case BANDAGE:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion1, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.hudScene.addItem(TimedItem.ItemKind.BANDAGE, 180);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case COINS:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion7, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		pWinner.getClass().isAssignableFrom(BombPlayer.class);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case GLASSES3D:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion0, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.hudScene.addItem(TimedItem.ItemKind.GLASSES3D, 180);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case WINGS:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion14, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.hudScene.addItem(TimedItem.ItemKind.WINGS, 180);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
			case KEY:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion9, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		// Picking up the key calls explode on the player; the empty flagForRemoval
		        		// below means outside calls cannot flag this item for removal.
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.player.explode();
		                super.onPickedUp(pWinner);
		            }
		            
		            @Override
		            public void flagForRemoval()
		            {
		            	
		            }
				};
		        break;
			case LATERN:
				item = new PowerUp(pX, pY, GameResources.getInstance().itemsStrokeSmallRegion10, GameResources.getInstance().vertexBufferManager)
				{
		            @Override
		            public void onPickedUp(final Creature pWinner){
		        		if (pWinner.getClass().isAssignableFrom(BombPlayer.class))
		                    GameWorld.hudScene.addItem(TimedItem.ItemKind.LATERN, 180);
		                super.onPickedUp(pWinner);
		            }
				};
		        break;
		default:
			break;
		}
		return item;
	}

	/**
	 * COINS gets the literal "COINS" instead of a resource string. null is returned only if no
	 * case matches.
	 */
	public static String getLabel(ItemType itemType)
	{
		String card = null;
		switch (itemType) {
			case MAXBOMBS:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_MAXBOMBS0);
				break;
			case SPEED:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_SPEED0);
				break;
			case RANGE:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_RANGE0);
				break;
			case HEALTH:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_HEALTH0);
				break;
			case BOMBRED:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBRED0);
				break;
			case BOMBPOISON:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBPOISON0);
				break;
			case BAT:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_BAT0);
				break;
			case BANDAGE:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_BANDAGE0);
				break;
			case COINS:
				card = "COINS";
				break;
			case GLASSES3D:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_GLASSES3D0);
				break;
			case WINGS:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_WINGS0);
				break;
			case KEY:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_KEY0);
				break;
			case LATERN:
				card = GameResources.getInstance().activity.getResources().getString(R.string.item_LATERN0);
				break;
		default:
			break;
		}
		return card;
	}

	/**
	 * Each kind yields two lines, except COINS, which yields an empty array of length 0, so
	 * callers must handle zero lines.
	 */
	public static String[] getDescription(ItemType itemType)
	{
		List<String> card = new ArrayList<String>();
		switch (itemType) {
			case MAXBOMBS:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_MAXBOMBS1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_MAXBOMBS2)); 
				break;
			case SPEED:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_SPEED1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_SPEED2)); 
				break;
			case RANGE:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_RANGE1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_RANGE2)); 
				break;
			case HEALTH:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_HEALTH1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_HEALTH2)); 
				break;
			case BOMBRED:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBRED1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBRED2)); 
				break;
			case BOMBPOISON:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBPOISON1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BOMBPOISON2));
				break;
			case BAT:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BAT1)); 
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BAT2)); 
				break;
			case BANDAGE:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BANDAGE1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_BANDAGE2));
				break;
			case COINS:
				break;
			case GLASSES3D:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_GLASSES3D1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_GLASSES3D2));
				break;
			case WINGS:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_WINGS1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_WINGS2));
				break;
			case KEY:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_KEY1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_KEY2));
				break;
			case LATERN:
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_LATERN1));
				card.add(GameResources.getInstance().activity.getResources().getString(R.string.item_LATERN2));
				break;
		default:
			break;
		}
		// Because the array is sized to card.size(), toArray fills it in place instead of
		// allocating another.
		String[] retval = new String[card.size()];
		card.toArray(retval);
		return retval;
	}


}
