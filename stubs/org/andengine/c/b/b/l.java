/* Stand-in of AndEngine's IParticleInitializer (org.andengine.entity.particle.initializer.IParticleInitializer), unnamed in the game. Plain marker: particles are not simulated. */
package org.andengine.c.b.b;

public interface l<T> {
}
