// Stand-in for Forge's simple channel: reads a received packet into its message and hands it to the handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;

public class SimpleNetworkWrapper {
	private final Map<Byte, Class<? extends IMessageHandler>> handlers = new HashMap<>();
	private final Map<Byte, Class<? extends IMessage>> messages = new HashMap<>();

	/**
	 * The side argument is ignored in this stub, while Forge registers the handler only for that
	 * side.
	 */
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		handlers.put((byte) discriminator, messageHandler);
		messages.put((byte) discriminator, requestMessageType);
	}

	@SuppressWarnings("unchecked")
	public void receive(ByteBuf buf) {
		byte discriminator = buf.readByte();
		try {
			IMessage message = messages.get(discriminator).newInstance();
			message.fromBytes(buf);
			handlers.get(discriminator).newInstance().onMessage(message, new MessageContext());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
