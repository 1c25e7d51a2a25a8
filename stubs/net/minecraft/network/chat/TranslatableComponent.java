// Stand-in for Minecraft's TranslatableComponent.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

public class TranslatableComponent implements Component
{
  private static final Map<String, String> LANG = new HashMap<>();
  private final String key;

  public TranslatableComponent(String key) { this.key = key; }

  /**
   * Reads only one namespace's en_us file; Minecraft loads the selected language from every
   * namespace.
   */
  public static void load(String namespace) throws IOException
  {
    try (InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"))
    {
      Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      while (entry.find())
      {
        LANG.put(entry.group(1), entry.group(2));
      }
    }
  }

  @Override public String getString() { return LANG.getOrDefault(key, key); }
}
