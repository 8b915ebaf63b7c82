// Stand-in for the game's PlayerEntity, at x = z = 0 facing +z; messages and uses go to its log.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657
{
  public class_1937 world = new class_1937();
  public class_1661 inventory = new class_1661();
  public List<String> log = new ArrayList<>();
  public double y, velocityY;
  public float pitch;
  public boolean onGround, inWater, inLava, creative, spectator, alive = true;

  public void method_7353(class_2561 message, boolean overlay)
  {
    log.add((overlay ? "action bar: " : "chat: ") + ((class_5250) message).text());
  }

  public boolean method_7337()
  {
    return creative;
  }

  public boolean method_7325()
  {
    return spectator;
  }

  public class_1661 method_31548()
  {
    return inventory;
  }

  public boolean method_24828()
  {
    return onGround;
  }

  public boolean method_5799()
  {
    return inWater;
  }

  public boolean method_5771()
  {
    return inLava;
  }

  public class_243 method_18798()
  {
    return new class_243(velocityY);
  }

  public void method_36457(float pitch)
  {
    this.pitch = pitch;
  }

  /**
   * Ignores tickDelta and includeFluids and finds only solid blocks on the x = 0 line ahead, while
   * the game's raycast also stops at fluids when they are included.
   */
  public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids)
  {
    for (double step = 0; step <= maxDistance; step += 0.05)
    {
      double angle = Math.toRadians(pitch);
      class_2338 pos = new class_2338(0, (int) Math.floor(y + 1.62 - step * Math.sin(angle)), (int) Math.floor(step * Math.cos(angle)));
      if (!world.method_8320(pos).method_26215()) return new class_3965(pos);
    }
    return new class_3965(null);
  }

  public class_1937 method_37908()
  {
    return world;
  }

  public boolean method_5805()
  {
    return alive;
  }
}
