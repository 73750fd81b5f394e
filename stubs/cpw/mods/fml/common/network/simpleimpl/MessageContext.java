// Stand-in for Forge's context handed to a message handler.
package cpw.mods.fml.common.network.simpleimpl;

public class MessageContext {}
