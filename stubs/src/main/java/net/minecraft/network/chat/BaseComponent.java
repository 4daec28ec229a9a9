// Stand-in for Minecraft's BaseComponent: own contents, then the appended parts.
package net.minecraft.network.chat;

public abstract class BaseComponent implements MutableComponent {
	private final StringBuilder appended = new StringBuilder();

	protected abstract String contents();

	@Override
	public MutableComponent m_130946_(String text) {
		appended.append(text);
		return this;
	}

	@Override
	public String getString() { return contents() + appended; }
}
