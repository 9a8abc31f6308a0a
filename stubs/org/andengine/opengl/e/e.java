/* Stand-in of AndEngine's VertexBufferObjectManager (org.andengine.opengl.vbo.VertexBufferObjectManager), under the
   obfuscated name the game calls. Plain: there are no GL buffers; it is only handed around. */
package org.andengine.opengl.e;

public class e {
}
