// Stand-in for Minecraft's TranslatableComponent: the en_us.json lang files under assets/*/lang on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class TranslatableComponent extends BaseComponent {
	private static Map<String, String> language;
	private final String key;
	private final Object[] args;

	public TranslatableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}


	@Override
	protected String contents() {
		String translation = language().get(key);
		// Uses String.format, whereas Minecraft's parses only %s, %n$s and %%.
		return translation == null ? key : String.format(translation, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				// Always loads en_us from the class path, whereas Minecraft's uses the selected
				// language.
				for (URL assets : Collections.list(TranslatableComponent.class.getClassLoader().getResources("assets"))) {
					try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
						for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
							try (Reader reader = Files.newBufferedReader(file)) {
								Map<?, ?> entries = new Gson().fromJson(reader, Map.class);
								entries.forEach((k, v) -> language.put((String) k, (String) v));
							}
						}
					}
				}
			} catch (IOException | URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		}
		return language;
	}
}
