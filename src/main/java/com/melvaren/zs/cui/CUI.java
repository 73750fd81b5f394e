/*
 * Draws a pulsing wireframe around a block region received on the "ZSCUI" channel, as an overlay
 * in the world render. init registers this object on both event buses and binds ZNetHandler to
 * ZNetPacket; the handler copies each packet into the static Selection fields. On each block
 * highlight event, onDrawBlockHighlightEvent reads Selection under the Selection.class lock, steps
 * the alpha, shifts the origin by the player's interpolated position and outlines the corner
 * blocks and the whole region through drawRectangleWithGL, which emits each grid segment through
 * drawLineWithGL.
 */
package com.melvaren.zs.cui;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

@Mod(modid = CUI.MODID, version = CUI.VERSION)
public class CUI {
	public static final String MODID = "zscui";
	public static final String VERSION = "1.0";
	public static final Logger LOGGER = LogManager.getFormatterLogger(CUI.MODID);
	/**
	 * Static state shared by the network handler and the renderer. Fields start at zero and draw
	 * at false, so nothing shows until a packet with the flag set arrives.
	 */
	public static class Selection {
		private static boolean draw = false;
		public static int x1,y1,z1,x2,y2,z2,dimension;
		public static void setDraw(boolean v) {draw = v;}
		public static boolean getDraw() {return draw;}
		public static boolean checkWorld(int d) {return dimension==d;}
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		minecraft = Minecraft.func_71410_x();		
		MinecraftForge.EVENT_BUS.register(this);
		FMLCommonHandler.instance().bus().register(this);
		// Discriminator 10 ties ZNetPacket to ZNetHandler, registered to receive on the client
		// side.
		NetworkRegistry.INSTANCE.newSimpleChannel("ZSCUI").registerMessage(ZNetHandler.class, ZNetPacket.class, 10, Side.CLIENT);
	}

    Minecraft minecraft;
    /**
     * Pulse state kept between frames: alpha is the outline opacity and inc says whether it is
     * rising.
     */
    private float alpha = 0.3f; private boolean inc = false;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDrawBlockHighlightEvent(DrawBlockHighlightEvent event) {
    	// ZNetHandler writes Selection on the network thread under this lock.
    	synchronized (Selection.class) {
    	if (!Selection.getDraw()) return;
		// Skips drawing when the stored dimension differs from the value read through minecraft.
		if (!Selection.checkWorld(minecraft.field_71439_g.field_71093_bK)) return;

    	// Pulse the outline alpha between 0.3 and 1.0
    	if (inc) {
    		if (alpha>=0.9f) {alpha=1.0f;inc=false;
    		} else alpha+=0.05f;
    	} else {
    		if (alpha<=0.3f) {alpha=0.3f;inc=true;
    		} else alpha-=0.05f;
    	}

    	GL11.glPushMatrix();
    	GL11.glPushAttrib(GL11.GL_ENABLE_BIT);

    	// Blends two stored player positions by partialTicks, e.g. 10 and 11 at 0.5 give 10.5, so
    	// the box holds still in the world between ticks; the translate makes coordinates
    	// camera-relative.
    	double interpX = event.player.field_70169_q + (event.player.field_70165_t-event.player.field_70169_q)*event.partialTicks;
		double interpY = event.player.field_70167_r + (event.player.field_70163_u-event.player.field_70167_r)*event.partialTicks;
		double interpZ = event.player.field_70166_s + (event.player.field_70161_v-event.player.field_70166_s)*event.partialTicks;
		GL11.glTranslated(-interpX, -interpY, -interpZ);

    	GL11.glDisable(GL11.GL_LIGHTING);
    	GL11.glDisable(GL11.GL_TEXTURE_2D);
    	// With depth test off the outline shows through blocks; the attribute pop restores these
    	// enable flags.
    	GL11.glDisable(GL11.GL_DEPTH_TEST);
    	GL11.glEnable(GL11.GL_BLEND);
    	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

    	// Corner markers appear only when the corners differ: red for the first corner block, blue
    	// for the second, each a one-block box.
    	if (Selection.x1!=Selection.x2 || Selection.y1!=Selection.y2 || Selection.z1!=Selection.z2) {
        	GL11.glColor4f(1.0f, 0.0f, 0.0f, alpha);
        	drawRectangleWithGL(Selection.x1,Selection.y1,Selection.z1,Selection.x1,Selection.y1,Selection.z1);
        	GL11.glColor4f(0.0f, 0.0f, 1.0f, alpha);
        	drawRectangleWithGL(Selection.x2,Selection.y2,Selection.z2,Selection.x2,Selection.y2,Selection.z2);
    	}
    	GL11.glColor4f(1.0f, 1.0f, 0.0f, alpha);
    	drawRectangleWithGL(Selection.x1,Selection.y1,Selection.z1,Selection.x2,Selection.y2,Selection.z2);

    	GL11.glPopAttrib();
    	GL11.glPopMatrix();
    	}
    }

    /**
     * Draws lines on all six faces of the box between two block corners, one line at every block
     * boundary, so each face shows the grid of blocks it covers.
     */
    private void drawRectangleWithGL(int x1, int y1, int z1, int x2, int y2, int z2) {
    	int mx1,my1,mz1, mx2,my2,mz2;
    	// Extend the larger corner by one so the box covers the whole block
    	if (y2<y1) {
    		y1++; my1 = y2; my2 = y1;
    	} else {
    		y2++; my1 = y1; my2 = y2;
    	}
    	// Example x1=5, x2=3: x2<x1, so x1 becomes 6 and the x loop runs 3 to 6; equal values 5
    	// and 5 become 5 to 6, a single block.
    	if (x2<x1) {
    		x1++; mx1 = x2; mx2 = x1;
    	} else {
    		x2++; mx1 = x1; mx2 = x2;
    	}
    	if (z2<z1) {
    		z1++; mz1 = z2; mz2 = z1;
    	} else {
    		z2++; mz1 = z1; mz2 = z2;
    	}
    	Vec3 posA,posB;
    	// Each y level gets the four edges of the horizontal rectangle at that height.
    	for (int i=my1;i<=my2;i++) {
    		posA = Vec3.func_72443_a(x1, i, z1);
    		posB = Vec3.func_72443_a(x2, i, z1);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(x1, i, z2);
    		posB = Vec3.func_72443_a(x2, i, z2);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(x1, i, z1);
    		posB = Vec3.func_72443_a(x1, i, z2);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(x2, i, z1);
    		posB = Vec3.func_72443_a(x2, i, z2);
    		drawLineWithGL(posA,posB);
    	}
    	// Each x gets lines down the two z faces and across the top and bottom.
    	for (int i=mx1;i<=mx2;i++) {
    		posA = Vec3.func_72443_a(i, y1, z1);
    		posB = Vec3.func_72443_a(i, y2, z1);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(i, y1, z2);
    		posB = Vec3.func_72443_a(i, y2, z2);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(i, y2, z1);
    		posB = Vec3.func_72443_a(i, y2, z2);
    		drawLineWithGL(posA,posB);
    	    posA = Vec3.func_72443_a(i, y1, z1);
    		posB = Vec3.func_72443_a(i, y1, z2);
    		drawLineWithGL(posA,posB);
    	}
    	// Each z gets lines down the two x faces and across the top and bottom.
    	for (int i=mz1;i<=mz2;i++) {
    		posA = Vec3.func_72443_a(x1, y1, i);
    		posB = Vec3.func_72443_a(x1, y2, i);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(x2, y1, i);
    		posB = Vec3.func_72443_a(x2, y2, i);
    		drawLineWithGL(posA,posB);
    		posA = Vec3.func_72443_a(x1, y2, i);
    		posB = Vec3.func_72443_a(x2, y2, i);
    		drawLineWithGL(posA,posB);
    	    posA = Vec3.func_72443_a(x1, y1, i);
    		posB = Vec3.func_72443_a(x2, y1, i);
    		drawLineWithGL(posA,posB);
    	}
    }

	/**
	 * Each segment is its own two-vertex strip in the caller's current color.
	 */
	private void drawLineWithGL(Vec3 blockA,Vec3 blockB){
        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex3d(blockA.field_72450_a, blockA.field_72448_b, blockA.field_72449_c);
        GL11.glVertex3d(blockB.field_72450_a, blockB.field_72448_b, blockB.field_72449_c);
        GL11.glEnd();
	}

}
