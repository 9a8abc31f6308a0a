/*
 * A sprite that shows an integer count, for one Bonus.BonusKind, in a right-aligned child text
 * label. add() and consume() change count and rewrite the label. consume() calls h_() instead once
 * the count falls below 1.
 */
package com.quametor.game.bombthats;

import org.andengine.c.f.d;
import org.andengine.c.g.a_2;
import org.andengine.c.g.b_2;
import org.andengine.c.g.c;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.e.e;

public class CounterSprite extends d {
	public Bonus.BonusKind owner;
	b_2 label;
	public int count = 1;

	public CounterSprite(Bonus.BonusKind owner, float x, float y, b textureRegion, e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.b(770, 32970);
		this.owner = owner;

		label = new b_2(-30, an() - 60, GameResources.getInstance().font46Neucha, String.valueOf("0123456789"), 10, new c(a_2.WORDS,
				ao(), org.andengine.g.b_2.RIGHT), GameResources.getInstance().activity.r());
		label.b_(0.75f);
		label.j(8);
		label.l(1.2f);
		label.b(770, 32970);
		b(label);
		// Shows the starting count of 1 straight away.
		refreshLabel();
	}

	public void onTick() {
	}

	public void refreshLabel() {
		label.a(String.valueOf(count));
	}

	public void add(int i) {
		count += i;
		refreshLabel();
    }
    
    /**
     * Taking 2 from a count of 1 leaves -1 and calls h_(). In that case the label is not
     * rewritten.
     */
    public void consume(int i) {
        count -= i;
        if (count < 1) {
            h_();
        } else {
            refreshLabel();
        }
    }
}
