/* Stand-in of AndEngine's BlendFunctionParticleInitializer (org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class f<T> implements l<T> {
    public f(int source, int destination) {
    }
}
