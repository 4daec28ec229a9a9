// Stand-in for Forge's ForgeConfigSpec: keys with defaults and validators, loaded from a TOML file and corrected as Forge does.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	public final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
			config.load();
			boolean corrected = false;
			for (ConfigValue<?> value : values) {
				// The key is one entry, never split at dots into nested tables as Forge's paths
				// are.
				Object read = config.get(List.of(value.key));
				if (!value.validator.test(read)) {
					read = value.defaultSupplier.get();
					config.set(List.of(value.key), read);
					corrected = true;
				}
				value.value = read;
			}
			// Keys in the file that the spec does not define are left in place, whereas Forge's
			// correction removes them.
			if (corrected) {
				config.save();
			}
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T result = consumer.apply(this);
			return Pair.of(result, build());
		}

		public <T> ConfigValue<T> define(String key, Supplier<T> defaultSupplier, Predicate<Object> validator) {
			return add(new ConfigValue<>(key, defaultSupplier, validator));
		}

		public IntValue defineInRange(String key, Supplier<Integer> defaultSupplier, int min, int max) {
			return add(new IntValue(key, defaultSupplier, o -> o instanceof Integer i && i >= min && i <= max));
		}

		public DoubleValue defineInRange(String key, Supplier<Double> defaultSupplier, double min, double max) {
			return add(new DoubleValue(key, defaultSupplier, o -> o instanceof Double d && d >= min && d <= max));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
	}

	public static class ConfigValue<T> {
		public final String key;
		private final Supplier<T> defaultSupplier;
		private final Predicate<Object> validator;
		private Object value;

		ConfigValue(String key, Supplier<T> defaultSupplier, Predicate<Object> validator) {
			this.key = key;
			this.defaultSupplier = defaultSupplier;
			this.validator = validator;
		}

		@SuppressWarnings("unchecked")
		public T get() {
			if (value == null) {
				throw new IllegalStateException("Cannot get config value before config is loaded");
			}
			return (T) value;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String key, Supplier<Integer> defaultSupplier, Predicate<Object> validator) {
			super(key, defaultSupplier, validator);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String key, Supplier<Double> defaultSupplier, Predicate<Object> validator) {
			super(key, defaultSupplier, validator);
		}
	}
}
