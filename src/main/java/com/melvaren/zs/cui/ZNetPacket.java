/*
 * Carries a draw flag, a dimension and two block corners decoded from a ByteBuf for ZNetHandler.
 */
package com.melvaren.zs.cui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class ZNetPacket implements IMessage  {

	private int x1,y1,z1,x2,y2,z2; private boolean draw; private int dimension;
	public ZNetPacket() {}

	public Object[] getVal() {
		return new Object[]{draw,dimension,x1,y1,z1,x2,y2,z2};
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		draw = buf.readBoolean();
		// With the flag cleared the body is empty, and the other fields keep their zero defaults.
		if (!draw) return;
		dimension = buf.readInt();
		x1 = buf.readInt();
		y1 = buf.readInt();
		z1 = buf.readInt();
		x2 = buf.readInt();
		y2 = buf.readInt();
		z2 = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {}

}
