// Stand-in of the GPU's shader and object calls for runs and tests under Robolectric: it hands out
// ids, answers that shaders compile and programs link, and that there are no extensions. Other
// GLES20 calls do nothing.
package standin;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
	private static int lastId = 0;

	@Implementation
	protected static int glCreateShader(int type) {
		return ++lastId;
	}

	@Implementation
	protected static int glCreateProgram() {
		return ++lastId;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
		// Any parameter other than compile status, such as the info log length, reads 0 in this
		// stub, where a real GL writes the actual value.
		params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int name, IntBuffer params) {
		params.put(params.position(), name == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static String glGetShaderInfoLog(int shader) {
		return "";
	}

	@Implementation
	protected static String glGetProgramInfoLog(int program) {
		return "";
	}
}
