// Stand-in for Forge's ForgeConfigSpec: night-config checks the values and writes the TOML file.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

import org.apache.commons.lang3.tuple.*;

public class ForgeConfigSpec
{
  private final ConfigSpec spec = new ConfigSpec();
  private final Map<String, String> comments = new HashMap<>();
  private CommentedFileConfig config;

  public void load(Path file) throws IOException
  {
    Files.createDirectories(file.getParent());
    CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
    loaded.load();
    spec.correct(loaded);
    comments.forEach(loaded::setComment);
    loaded.save();
    config = loaded;
  }

  public static class Builder
  {
    private final ForgeConfigSpec built = new ForgeConfigSpec();
    private String comment;

    public Builder comment(String... lines)
    {
      // The text stays set after each define here, so later values reuse it, while Forge clears it
      // once a value is defined.
      comment = String.join("\n", lines);
      return this;
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max)
    {
      built.spec.defineInRange(path, defaultValue, min, max);
      return value(new DoubleValue(), path);
    }

    public BooleanValue define(String path, boolean defaultValue)
    {
      built.spec.define(path, defaultValue);
      return value(new BooleanValue(), path);
    }

    private <V extends ConfigValue<?>> V value(V value, String path)
    {
      value.spec = built;
      value.path = path;
      built.comments.put(path, comment);
      return value;
    }

    public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), built); }
  }

  public static class ConfigValue<T>
  {
    ForgeConfigSpec spec;
    String path;

    public T get() { return spec.config.get(path); }
  }

  public static class DoubleValue extends ConfigValue<Double>
  {
  }

  public static class BooleanValue extends ConfigValue<Boolean>
  {
  }
}
