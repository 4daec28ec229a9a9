// Stand-in for Forge's ForgeRegistry: values by ResourceLocation.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

	@Override
	public void register(ResourceLocation key, V value) { values.put(key, value); }

	/**
	 * A missing key gives null; Forge's item registry gives its default instead.
	 */
	@Override
	public V getValue(ResourceLocation key) { return values.get(key); }

	@Override
	public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }

	@Override
	public ResourceLocation getKey(V value) {
		return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	@Override
	public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
