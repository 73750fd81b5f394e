/*
 * Applies each received ZNetPacket to the shared CUI.Selection state that the renderer reads,
 * under the same lock.
 */
package com.melvaren.zs.cui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

public class ZNetHandler implements IMessageHandler<ZNetPacket, IMessage> {

	@Override
	public IMessage onMessage(ZNetPacket message, MessageContext ctx) {
		// The render thread reads Selection under this lock.
		synchronized (CUI.Selection.class) {
			Object[] vals = message.getVal();
			// A cleared flag only hides the outline; earlier coordinates and dimension stay as
			// they were.
			if (!((boolean)vals[0])) {
				CUI.Selection.setDraw(false);
				return null;
			}
			// Indices follow getVal's order: 0 flag, 1 dimension, 2 to 7 the two corners.
			CUI.Selection.x1 = (int) vals[2];
			CUI.Selection.y1 = (int) vals[3];
			CUI.Selection.z1 = (int) vals[4];
			CUI.Selection.x2 = (int) vals[5];
			CUI.Selection.y2 = (int) vals[6];
			CUI.Selection.z2 = (int) vals[7];
			CUI.Selection.dimension = (int) vals[1];
			CUI.Selection.setDraw((boolean) vals[0]);
			return null;
		}
	}

}
