// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;

public class IEventBus
{
  private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

  @SuppressWarnings("unchecked")
  public <T> void addListener(Consumer<T> listener)
  {
    listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
  }

  /**
   * Returns nothing here, while Forge's post reports whether the event was cancelled.
   */
  public void post(Object event)
  {
    listeners.forEach((listener, type) ->
    {
      if (type.isInstance(event))
      {
        listener.accept(event);
      }
    });
  }
}
