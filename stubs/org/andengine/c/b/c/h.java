/* Stand-in of AndEngine's IParticleModifier (org.andengine.entity.particle.modifier.IParticleModifier), unnamed in the game. Plain marker: particles are not simulated. */
package org.andengine.c.b.c;

public interface h<T> {
}
