// Stand-in for Forge's event fired each frame the game outlines the block in view.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;

public class DrawBlockHighlightEvent {
	public final EntityPlayer player;
	public final float partialTicks;

	public DrawBlockHighlightEvent(EntityPlayer player, float partialTicks) {
		this.player = player;
		this.partialTicks = partialTicks;
	}
}
