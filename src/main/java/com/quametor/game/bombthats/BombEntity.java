/*
 * A bomb placed on a grid of 50-unit tiles. The constructor copies its Cell, attaches an effect
 * sprite chosen by type, and adds a trail child. countdown() runs in two stages and ends in
 * explode(), which passes the blast to GameWorld by type and then calls h_(). g_() clears the
 * bomb's reserved tile, zeroes the fuse of any Bomb in GameWorld.lights on that tile, plays a
 * short bounce on the owner PowerUp and its counter, and removes the owner and target from their
 * world lists.
 */
package com.quametor.game.bombthats;

import android.graphics.Point;
import android.graphics.PointF;

import org.andengine.c.a.h;
import org.andengine.c.a.k;
import org.andengine.c.a.p;
import org.andengine.c.a_2;
import org.andengine.c.f.d;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.e.e;

public class BombEntity extends org.andengine.c.f.e {
	/**
	 * A new Cell built from the argument's fields, so later changes to the caller's Cell object
	 * don't reach this bomb.
	 */
	Cell bombData;
	d effectSprite;
    /**
     * Removed from GameWorld.creatures in g_(); while null, nothing is removed.
     */
    Creature target = null;
    /**
     * Bounced and then removed from GameWorld.ambientSprites in g_(); while null, that step is
     * skipped.
     */
    PowerUp owner = null;
	a_2 pathTrail = new a_2();

	public BombEntity(Cell bombData, c pTextureRegion, e vertexBufferManager) {
        super(bombData.x, bombData.y, pTextureRegion, vertexBufferManager);
	    
	    // Sets e() to Q() + 50 - an(): with an() of 40 the value rises by 10, and with an() of 50
	    // it is unchanged.
	    e(Q() + 50 - an());
	    this.bombData = new Cell(bombData.state, bombData.type, bombData.x, bombData.y);
	    
		// An OLD cell gets the same c(1) step that countdown() applies on its first pass.
		if (this.bombData.state == Cell.State.OLD) {
			c(1);
		}

		attachEffect();
		b(pathTrail);
	}

    /**
     * Each type takes its own texture region and offset: BOMBPOISON uses (1, -13), SNOW uses (4,
     * -9) and the rest use (4, -7). A type with no case leaves effectSprite null, so nothing is
     * attached.
     */
    void attachEffect() {
        switch (bombData.type) {
            case BOMB:
                effectSprite = new d(4, -7, GameResources.getInstance().mapRegion3, at());
                break;
            case BOMBRED:
                effectSprite = new d(4, -7, GameResources.getInstance().mapRegion5, at());
                break;
            case BOMBPOISON:
                effectSprite = new d(1, -13, GameResources.getInstance().mapRegion4, at());
                break;
            case BUBBLES:
                effectSprite = new d(4, -7, GameResources.getInstance().mapRegion6, at());
                break;
            case SNOW:
                effectSprite = new d(4, -9, GameResources.getInstance().mapRegion11, at());
                break;
            default:
                break;
        }
        if (effectSprite != null) {
            b(effectSprite);
        }
    }

	/**
	 * While n() is 0, a call only applies c(1). Any call made when n() is not 0 runs explode().
	 */
	public void countdown() {
		if (n() == 0) {
			c(1);
		} else {
			explode();
		}
	}

	public void explode() {

		switch (bombData.type) {
		case BOMB:
			// The blast origin is found by integer division by 50, so P() 175 and Q() 260 give
			// cell (3, 5). BOMB and BOMBRED pass a reach of 3 and BOMBPOISON passes 2.
			GameWorld.spreadRays((int)(P() / 50), (int)(Q() / 50), 3);
			break;
		case BOMBRED:
			GameWorld.spreadExplosion((int)(P() / 50), (int)(Q() / 50), 3);
			break;
		case BOMBPOISON:
			GameWorld.spawnPoisonBlast((int)(P() / 50), (int)(Q() / 50), 2);
			break;
		case BUBBLES:
			for (Creature.Direction dir : Creature.Direction.values()) {
			    if (dir != Creature.Direction.NONE) {
			        // Takes one pooled Projectile per direction other than NONE and launches it
			        // from getTilePosition() scaled back up by 50, passing this bomb as source.
			        Projectile bubble = (Projectile) GameWorld.itemPool.d();
			        bubble.launch(getTilePosition().x * 50, getTilePosition().y * 50, dir, this);
			    }
			}
			break;
		case SNOW:
		    // Measures from P() plus half of am(): P() 100 with am() 40 gives (100 + 20) / 50 = 2.
		    int appliedPositionX = (int)(P() + am() / 2) / 50;
		    int appliedPositionY = (int)(Q() + an() / 2) / 50;
		    
		    boolean timerExists = false;
		    
		    // Walk outward in each direction, placing or refreshing timers until a wall or reserved tile
		    for (Creature.Direction dir : Creature.Direction.values()) {
		        boolean hitBlock = false;
		        int offsetX = 0;
		        int offsetY = 0;
		        // Each direction reaches at most 20 tiles. A solid or reserved tile ends that
		        // direction before any timer is placed on it.
		        for (int range = 1; range <= 20 && !hitBlock; range++) {
		            switch (dir) {
		                case UP:
		                    offsetY = -1 * range;
		                    break;
		                case DOWN:
		                    offsetY = 1 * range;
		                    break;
		                case LEFT:
		                    offsetX = -1 * range;
		                    break;
		                case RIGHT:
		                    offsetX = 1 * range;
		                    break;
		                case NONE:
		                    offsetX = 0;
		                    offsetY = 0;
		                    
		                    // NONE works on the bomb's own tile: it refreshes or adds a patch
		                    // there and ends after a single step.
		                    for (SnowPatch timer : GameWorld.timers) {
                                if (timer.tileX == appliedPositionX + offsetX && timer.tileY == appliedPositionY + offsetY) {
                                    timer.refresh(30);
                                    timerExists = true;
                                    break;
                                }
                            }
                            if (!timerExists) {
                                GameWorld.timers.add(new SnowPatch(appliedPositionX + offsetX, appliedPositionY + offsetY, 30));
                            }
		                    hitBlock = true;
		                    break;
		            }
		            
		            if (GameWorld.grid.solid[appliedPositionX + offsetX][appliedPositionY + offsetY] || GameWorld.grid.reserved[appliedPositionX + offsetX][appliedPositionY + offsetY]) {
                        hitBlock = true;
                        continue;
                    }
                    
                    // An existing SnowPatch on the tile is refreshed to 30; if there is none, a
                    // new one is added. This keeps one patch per tile in this walk.
                    timerExists = false;
                    for (SnowPatch timer : GameWorld.timers) {
                        if (timer.tileX == appliedPositionX + offsetX && timer.tileY == appliedPositionY + offsetY) {
                            timer.refresh(30);
                            timerExists = true;
                            break;
                        }
                    }
                    if (!timerExists) {
                        GameWorld.timers.add(new SnowPatch(appliedPositionX + offsetX, appliedPositionY + offsetY, 30));
                    }
		        }
		    }
		    
			break;
		default:
			break;
		}

		// Runs for every type, including those with no case.
		h_();
	}

	@Override
	public void g_() {
        // Snow walks and blast spreads stop at reserved tiles, so clearing this flag lets them
        // pass the bomb's tile again.
        int tileX = (int)P() / 50;
        int tileY = (int)Q() / 50;
        GameWorld.grid.reserved[tileX][tileY] = false;
        
		// Every Bomb in GameWorld.lights whose tile matches this one has its fuse set to 0.
		for (int i = 0; i < GameWorld.lights.Z(); i++) {
			Bomb b = (Bomb) GameWorld.lights.f(i);
			if (b.getTileX() == tileX && b.getTileY() == tileY) {
				b.setFuseTimer(0);
			}
		}

        if (owner != null) {
            // Queues a move to Q() - 10 and back on the owner, and a move to +10 and back on its
            // counter, each leg taking 0.5. The owner is then removed from ambientSprites.
            owner.a(
                    new h(new p(new k(0.5f, owner.Q(), owner.Q() - 10),
                                                     new k(0.5f, owner.Q() - 10, owner.Q()))));
            owner.counter.a(
                    new h(new p(new k(0.5f, owner.counter.Q(), owner.counter.Q() + 10),
                                               new k(0.5f, owner.counter.Q() + 10, owner.counter.Q()))));

            GameWorld.ambientSprites.b(owner);
        }
        
        if (target != null) {
            GameWorld.creatures.b(target);
        }
		
		// Called last, after the tile, fuse and list cleanup above.
		super.g_();
	}

	@Override
	public boolean h_() {
        d(true);
        af();
        ad();
		return super.h_();
	}

	/**
	 * Adds half of f() and g() of the frame chosen by n(): P() 100 with f() 40 gives x 120.
	 */
	public Point getScreenPoint() {
		return new Point((int) (P() + l().a(n()).f() / 2),
				(int) (Q() + l().a(n()).g() / 2));
	}

	/**
	 * Returns unrounded quotients, so P() 75 gives 1.5, unlike the int casts used by explode() and
	 * g_().
	 */
	public PointF getTilePosition() {
		return new PointF(P()/50, Q()/50);
	}
	
	public void setOwner(PowerUp owner) {
	    this.owner = owner;
	}
	 
	/**
	 * Adds the target's creatureType to GameWorld.creatureTypes only if it isn't there yet. target
	 * is read directly, so it must not be null.
	 */
	public void setTarget(Creature target) {
        this.target = target;
        if (!GameWorld.creatureTypes.contains(target.creatureType)) {
            GameWorld.creatureTypes.add(target.creatureType);
        }
    }
	

}
