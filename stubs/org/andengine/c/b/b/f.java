/* Stand-in of AndEngine's BlendFunctionParticleInitializer (org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.b;

public class f<T> implements l<T> {
    private final int engSource, engDestination;

    public f(int source, int destination) {
        engSource = source;
        engDestination = destination;
    }
}
