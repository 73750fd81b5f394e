/*
 * Exercises the mod's client side end to end through the stubs. receive builds a packet of
 * discriminator 10, a show flag and the ints dimension, x1, y1, z1, x2, y2, z2, then hands it to
 * the ZSCUI channel. draw posts a highlight event and returns the strips GL11 recorded. The mod is
 * initialised once for the class, and a new player is installed before each test. Selection state
 * is static and is not reset here, so every test sends its own packet first.
 */
package com.melvaren.zs.cui;

import static org.junit.Assert.*;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class CUITest {
	/**
	 * Each recorded strip starts with its RGB and then its alpha, so these values are matched as
	 * prefixes.
	 */
	private static final String YELLOW = "1.00 1.00 0.00", RED = "1.00 0.00 0.00", BLUE = "0.00 0.00 1.00";
	private EntityClientPlayerMP player;

	@BeforeClass
	public static void load() {
		new CUI().init(new FMLInitializationEvent());
	}

	@Before
	public void reset() {
		player = Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP();
	}

	/**
	 * A hide packet carries no ints, and the tests expect the corners from the last show packet to
	 * be kept.
	 */
	private static void receive(boolean show, int... ints) {
		ByteBuf packet = Unpooled.buffer().writeByte(10).writeBoolean(show);
		for (int i : ints) {
			packet.writeInt(i);
		}
		NetworkRegistry.INSTANCE.getChannel("ZSCUI").receive(packet);
	}

	/**
	 * GL11.lines is static and grows with every draw, so it is cleared first. The returned list is
	 * that same object, so read it before the next draw.
	 */
	private List<String> draw(float partialTicks) {
		GL11.lines.clear();
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, partialTicks));
		return GL11.lines;
	}

	private static int[] selection() {
		return new int[]{CUI.Selection.dimension, CUI.Selection.x1, CUI.Selection.y1, CUI.Selection.z1, CUI.Selection.x2, CUI.Selection.y2, CUI.Selection.z2};
	}

	/**
	 * Matches on the colour prefix and the last vertices only, which ignores the alpha and any
	 * earlier vertices.
	 */
	private static boolean has(List<String> lines, String colour, String ends) {
		return lines.stream().anyMatch(line -> line.startsWith(colour) && line.endsWith(ends));
	}

	@Test
	public void packetShowsSelection() {
		receive(true, 7, 1, 2, 3, 4, 5, 6);
		assertTrue(CUI.Selection.getDraw());
		assertArrayEquals(new int[]{7, 1, 2, 3, 4, 5, 6}, selection());
	}

	@Test
	public void packetHidesSelectionAndKeepsIt() {
		receive(true, 7, 1, 2, 3, 4, 5, 6);
		receive(false);
		assertFalse(CUI.Selection.getDraw());
		assertArrayEquals(new int[]{7, 1, 2, 3, 4, 5, 6}, selection());
	}

	@Test
	public void eventDrawsBoxAndCorners() {
		// Corners (0,64,0) and (2,65,1) give a yellow box spanning 0..3, 64..66 and 0..2. They
		// also give a red one-block box at the first corner (0..1, 64..65, 0..1) and a blue one at
		// the second (2..3, 65..66, 1..2).
		receive(true, 0, 0, 64, 0, 2, 65, 1);
		List<String> lines = draw(0);
		assertEquals(88, lines.size());
		assertTrue(has(lines, YELLOW, "0.00,64.00,0.00 3.00,64.00,0.00"));
		assertTrue(has(lines, YELLOW, "3.00,66.00,0.00 3.00,66.00,2.00"));
		assertTrue(has(lines, RED, "0.00,64.00,0.00 1.00,64.00,0.00"));
		assertTrue(has(lines, RED, "1.00,65.00,0.00 1.00,65.00,1.00"));
		assertTrue(has(lines, BLUE, "2.00,65.00,1.00 3.00,65.00,1.00"));
		assertTrue(has(lines, BLUE, "3.00,66.00,1.00 3.00,66.00,2.00"));
	}

	@Test
	public void nothingDrawnInAnotherDimensionOrWhenHidden() {
		receive(true, 0, 0, 64, 0, 2, 65, 1);
		// Dimension -1 differs from the selection's 0, and a hidden selection draws nothing even
		// in the right dimension.
		player.field_71093_bK = -1;
		assertTrue(draw(0).isEmpty());
		player.field_71093_bK = 0;
		receive(false);
		assertTrue(draw(0).isEmpty());
	}

	@Test
	public void oneBlockDrawsYellowBoxAlone() {
		receive(true, 0, 5, 5, 5, 5, 5, 5);
		List<String> lines = draw(0);
		assertEquals(24, lines.size());
		assertTrue(lines.stream().allMatch(line -> line.startsWith(YELLOW)));
	}

	@Test
	public void reversedCornersCoverBothEndBlocks() {
		// With the corners swapped, the yellow box still covers both end blocks, 0..3, 64..66 and
		// 0..2, but its vertices run from the other side, for example 3.00 to 0.00.
		receive(true, 0, 2, 65, 1, 0, 64, 0);
		List<String> lines = draw(0);
		assertTrue(has(lines, YELLOW, "3.00,64.00,0.00 0.00,64.00,0.00"));
		assertTrue(has(lines, YELLOW, "0.00,66.00,2.00 0.00,64.00,2.00"));
		assertTrue(has(lines, YELLOW, "2.00,64.00,2.00 2.00,64.00,0.00"));
	}

	@Test
	public void outlineFollowsInterpolatedPlayer() {
		// The previous position is 10 and the current one 11, so partial tick 0.25 places the
		// player at 10.25, and the block at 5 is drawn at 5 - 10.25 = -5.25. The leading space
		// makes the match start at a whole vertex.
		player.field_70169_q = player.field_70167_r = player.field_70166_s = 10;
		player.field_70165_t = player.field_70163_u = player.field_70161_v = 11;
		receive(true, 0, 5, 5, 5, 5, 5, 5);
		assertTrue(has(draw(0.25f), YELLOW, " -5.25,-5.25,-5.25 -4.25,-5.25,-5.25"));
	}

	@Test
	public void alphaPulsesBetweenBounds() {
		receive(true, 0, 5, 5, 5, 5, 5, 5);
		StringBuilder alphas = new StringBuilder();
		for (int i = 0; i < 60; i++) {
			// Characters 15 to 19 of a strip hold the alpha and the space after it, for example
			// "0.30 ".
			alphas.append(draw(0).get(0).substring(15, 20));
		}
		// Alpha rises by 0.05 from 0.30 to 1.00 and falls back again. Asserting a window rather
		// than a start lets the pulse begin at any phase.
		assertTrue(alphas.toString(), alphas.toString().contains("0.30 0.35 0.40 0.45 0.50 0.55 0.60 0.65 0.70 0.75 0.80 0.85 0.90 1.00 0.95 0.90 0.85 0.80 0.75 0.70 0.65 0.60 0.55 0.50 0.45 0.40 0.35 0.30 0.30 0.35 "));
	}
}
