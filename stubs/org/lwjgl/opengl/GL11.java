// Stand-in for the OpenGL renderer: records each line strip, in colour and moved by the translation, instead of drawing it.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GL11 {
	public static final int GL_LINE_STRIP = 0x0003;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_LIGHTING = 0x0B50;
	public static final int GL_DEPTH_TEST = 0x0B71;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_TEXTURE_2D = 0x0DE1;
	public static final int GL_ENABLE_BIT = 0x2000;
	public static final List<String> lines = new ArrayList<>();
	private static final List<double[]> saved = new ArrayList<>();
	private static double[] translation = new double[3];
	private static String colour, strip;

	public static void glPushMatrix() {
		saved.add(translation.clone());
	}

	public static void glPopMatrix() {
		translation = saved.remove(saved.size() - 1);
	}

	public static void glTranslated(double x, double y, double z) {
		translation[0] += x;
		translation[1] += y;
		translation[2] += z;
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
		colour = String.format(Locale.ROOT, "%.2f %.2f %.2f %.2f", red, green, blue, alpha);
	}

	/**
	 * The mode is ignored, so every strip becomes one recorded string, whatever primitive OpenGL
	 * would draw.
	 */
	public static void glBegin(int mode) {
		strip = colour;
	}

	public static void glVertex3d(double x, double y, double z) {
		strip += String.format(Locale.ROOT, " %.2f,%.2f,%.2f", x + translation[0], y + translation[1], z + translation[2]);
	}

	public static void glEnd() {
		lines.add(strip);
	}

	/**
	 * Attribute, capability and blend calls do nothing here, whereas OpenGL saves, toggles or
	 * changes render state.
	 */
	public static void glPushAttrib(int mask) {}

	public static void glPopAttrib() {}

	public static void glEnable(int cap) {}

	public static void glDisable(int cap) {}

	public static void glBlendFunc(int sfactor, int dfactor) {}
}
