// Stand-in of Android's GL binding for runs and tests under Robolectric, which has no GPU: the real
// class needs native code. It does nothing.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Empty in this stub and implementing only GL, unlike Android's class, which also implements GL10
 * and GL11.
 */
public class GLImpl implements GL {
}
