// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128362_(String key, UUID value) { values.put(key, value); }
	/**
	 * A missing key gives null here, whereas Minecraft's throws.
	 */
	public UUID m_128342_(String key) { return (UUID) values.get(key); }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void m_128365_(String key, Tag value) { values.put(key, value); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public Set<String> getAllKeys() { return values.keySet(); }
}
