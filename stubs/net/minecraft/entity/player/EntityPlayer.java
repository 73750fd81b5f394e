// Stand-in for the game's player: position now and a tick ago, and dimension.
package net.minecraft.entity.player;

public abstract class EntityPlayer {
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public int field_71093_bK;
}
