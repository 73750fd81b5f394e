// Stand-in for the game's start: loads the mod, receives the server's packet from the arguments, fires one highlight event.
package net.minecraft.client.main;

import com.melvaren.zs.cui.CUI;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.GL11;

public class Main {
	/**
	 * The game's real entry point launches the client, while this one only prints the lines a
	 * single highlight event records.
	 */
	public static void main(String[] args) {
		Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP();
		new CUI().init(new FMLInitializationEvent());
		ByteBuf packet = Unpooled.buffer().writeByte(10).writeBoolean(args.length > 0);
		for (String arg : args) {
			packet.writeInt(Integer.parseInt(arg));
		}
		NetworkRegistry.INSTANCE.getChannel("ZSCUI").receive(packet);
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(Minecraft.func_71410_x().field_71439_g, 0));
		GL11.lines.forEach(System.out::println);
		System.out.println(GL11.lines.size() + " lines");
	}
}
