// Stand-in for Forge's RegistryObject: the value once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
	T value;

	public RegistryObject(T value) { this.value = value; }

	@Override
	public T get() {
		if (value == null) {
			throw new IllegalStateException("Registry object not present");
		}
		return value;
	}
}
