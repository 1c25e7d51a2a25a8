// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag
{
  private final Map<String, Object> values = new TreeMap<>();

  public void m_128405_(String key, int value) { values.put(key, value); }

  public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }

  public void m_128365_(String key, CompoundTag value) { values.put(key, value); }

  public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }

  public void putString(String key, String value) { values.put(key, value); }

  public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

  /**
   * Prints Java map text with sorted keys, not Minecraft's tag text.
   */
  @Override public String toString() { return values.toString(); }
}
