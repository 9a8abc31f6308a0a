/*
 * Shows a passive item sprite of one of five kinds with a child text label counting its seconds.
 * create picks the texture region by kind; addSeconds and reduceSeconds change the float seconds
 * and rewrite the label as minutes and seconds.
 */
package com.quametor.game.bombthats;

import org.andengine.opengl.c.d.b;

public class TimedItem extends org.andengine.c.f.d {
	float seconds;
	ItemKind kind;

	org.andengine.c.a.o topColor = new org.andengine.c.a.o(1, 1, 1, org.andengine.g.i.a.d.a());
	org.andengine.c.a.o bottomColor = new org.andengine.c.a.o(1,1,1);

	org.andengine.c.a.p gradient = new org.andengine.c.a.p(topColor, bottomColor);
	
	public TimedItem(ItemKind kind, int seconds, float pX, float pY, b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.seconds = seconds;
		this.kind = kind;


		// Until the first add or reduce, the label shows the plain whole seconds, e.g. 90 shows
		// "90", not "01:30".
		label = new org.andengine.c.g.b_2(0, 40, GameResources.getInstance().labelFont, String.valueOf((int)this.seconds), 5, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS,ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
		label.l(0.85f);

		b(770,771);
		label.b(770,771);
		b_(0.7f);
		label.b_(0.7f);
		b(label);

	}

	public static enum ItemKind{
		BAT,
		BANDAGE,
		GLASSES3D,
		WINGS,
		LATERN
	}

	org.andengine.c.g.b_2 label;

	public void addSeconds(int n){
		seconds += n;
		updateLabel();
	}

	public void reduceSeconds(float n){
		seconds -= n;
		updateLabel();
	}

	void updateLabel(){
		// Both parts come from truncated seconds, e.g. 125.7 gives min 2 and sec 5, shown "02:05";
		// a fractional value such as 9.7 shows "00:09".
		int min = ((int)seconds) / 60;
		int sec = ((int)seconds) % 60;
		String time = String.format("%02d:%02d", min,sec);
		
		label.a(time);
	}

	public static TimedItem create(ItemKind kind, int seconds){
		TimedItem item = null;

		// A null kind throws NullPointerException at this switch; each of the five kinds gets its
		// own passive region.
		switch(kind){
			case GLASSES3D: item = new TimedItem(kind,seconds,0,0,GameResources.getInstance().passiveRegion1,GameResources.getInstance().vertexBufferManager);break;
			case BANDAGE: item = new TimedItem(kind,seconds,0,0,GameResources.getInstance().passiveRegion3,GameResources.getInstance().vertexBufferManager);break;
			case BAT: item = new TimedItem(kind,seconds,0,0,GameResources.getInstance().passiveRegion5,GameResources.getInstance().vertexBufferManager);break;
			case LATERN: item = new TimedItem(kind,seconds,0,0,GameResources.getInstance().passiveRegion7,GameResources.getInstance().vertexBufferManager);break;
			case WINGS: item = new TimedItem(kind,seconds,0,0,GameResources.getInstance().passiveRegion8,GameResources.getInstance().vertexBufferManager);break;

		}

		return item;

	}

}
